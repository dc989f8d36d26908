/*
 * Builds the POST request that uploads saved user steps: the constructor sets the path and code on
 * PostApi, and getObservable sends the base's request body through UserService's stepUploadReport
 * call.
 */
package cn.dalmero.cucurbithealth.model.http.api.user;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.UserService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *  保存用户步数
 */
public class UserUploadStepReportApi extends PostApi {

    public UserUploadStepReportApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        // The path differs from the steps/report path, and the call maps to stepUploadReport
        // rather than stepReport.
        setMethod("v2/user/upload/step");
        setHmpCode("202009");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        UserService userService = retrofit.create(UserService.class);
        return userService.stepUploadReport(getRequestBody());
    }
}
