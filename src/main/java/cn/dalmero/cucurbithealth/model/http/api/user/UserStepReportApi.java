/*
 * Builds the POST request that reports steps from an activity: the constructor sets the path and
 * code on PostApi, and getObservable maps the request body onto UserService's stepReport call.
 */
package cn.dalmero.cucurbithealth.model.http.api.user;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.UserService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *  上报步数
 */
public class UserStepReportApi extends PostApi {

    public UserStepReportApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        // This path and code are also used by UserStepReportServiceApi, so a change here should be
        // checked against that class.
        setMethod("v2/user/steps/report");
        setHmpCode("202005");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        UserService userService = retrofit.create(UserService.class);
        return userService.stepReport(getRequestBody());
    }
}
