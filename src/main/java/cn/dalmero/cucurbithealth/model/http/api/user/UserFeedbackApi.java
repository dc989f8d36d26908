/*
 * Builds the POST request for user feedback: the constructor sets the path and code on PostApi,
 * and getObservable hands UserService the base's multipart body.
 */
package cn.dalmero.cucurbithealth.model.http.api.user;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.UserService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 个人中心-意见反馈
 */
public class UserFeedbackApi extends PostApi {

    public UserFeedbackApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        setMethod("v2/user/feedback");
        setHmpCode("202006");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        UserService userService = retrofit.create(UserService.class);
        // The multipart body is used here instead of getRequestBody, so the feedback is sent as
        // multipart parts rather than a single body.
        return userService.userFeedback(getMultipartBody());
    }
}
