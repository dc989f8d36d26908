/*
 * Builds the POST request that changes the user's password: the constructor stores the path and
 * code on PostApi, and getObservable sends the request body through UserService's modifyPassword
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
 * 修改密码
 */
public class ModifyPasswordApi extends PostApi {

    public ModifyPasswordApi(HttpOnNextListener onNextListener,
                               RxFragmentActivity activity) {
        // Only the listener and activity go to the base class, so the request fields are not set
        // in this constructor.
        super(onNextListener, activity);
        setMethod("v2/user/modifyPassword");
        setHmpCode("202007");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        UserService userService = retrofit.create(UserService.class);
        return userService.modifyPassword(getRequestBody());
    }
}
