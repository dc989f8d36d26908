/*
 * Builds the POST request that lists the user's step records: the constructor sets the path and
 * code on PostApi, and getObservable sends the request body through UserService's userStepList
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
 *  查询步数列表（当天走势）
 */
public class UserStepListApi extends PostApi {

    public UserStepListApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        setMethod("v2/user/steps/list");
        setHmpCode("202008");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The proxy is built from whichever Retrofit instance the caller passes, and the
        // Observable sends the request only when subscribed.
        UserService userService = retrofit.create(UserService.class);
        return userService.userStepList(getRequestBody());
    }
}
