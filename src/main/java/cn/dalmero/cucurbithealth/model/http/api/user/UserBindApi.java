/*
 * Builds the POST request that binds user information: the constructor sets the path and code on
 * PostApi, and getObservable sends the request body through UserService's userBind call.
 */
package cn.dalmero.cucurbithealth.model.http.api.user;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.UserService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 个人中心-绑定用户信息
 */
public class UserBindApi extends PostApi {

    public UserBindApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        // Clears the base's auth flag before the path is set; no other request in this package
        // calls setAuth.
        setAuth(false);
        setMethod("v2/user/bind");
        setHmpCode("202001");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        UserService userService = retrofit.create(UserService.class);
        return userService.userBind(getRequestBody());
    }
}
