/*
 * Builds the POST request that fetches the user's profile: the constructor stores the path and
 * code on PostApi, and getObservable passes the request body to UserService's userInfo call.
 */
package cn.dalmero.cucurbithealth.model.http.api.user;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.UserService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 个人中心-获取个人信息
 */
public class UserInfoApi extends PostApi {

    public UserInfoApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        setMethod("v2/user/info");
        setHmpCode("202002");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A UserService proxy is created from the supplied Retrofit instance, and the request is
        // sent only when the Observable is subscribed.
        UserService userService = retrofit.create(UserService.class);
        return userService.userInfo(getRequestBody());
    }
}
