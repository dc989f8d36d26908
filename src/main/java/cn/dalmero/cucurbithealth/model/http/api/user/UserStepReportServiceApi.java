/*
 * Reports steps from an Android Service rather than an activity. The constructor sets the path and
 * code on PostServiceApi, and getObservable sends the request body through UserService's
 * stepReport call.
 */
package cn.dalmero.cucurbithealth.model.http.api.user;

import android.app.Service;

import cn.dalmero.cucurbithealth.http.api.PostServiceApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.UserService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *  上报步数-服务上报
 */
public class UserStepReportServiceApi extends PostServiceApi {

    public UserStepReportServiceApi(HttpOnNextListener onNextListener, Service service) {
        // A Service is passed in place of an activity, so this class extends PostServiceApi
        // instead of PostApi.
        super(onNextListener, service);
        setMethod("v2/user/steps/report");
        setHmpCode("202005");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        UserService userService = retrofit.create(UserService.class);
        return userService.stepReport(getRequestBody());
    }
}
