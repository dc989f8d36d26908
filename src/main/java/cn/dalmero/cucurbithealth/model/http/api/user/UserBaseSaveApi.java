/*
 * Builds the POST request that saves the user's base profile. Both constructors set the same path
 * and code and differ only in the activity type passed to PostApi. getObservable then sends the
 * base's request body through UserService's userBaseSave call.
 */
package cn.dalmero.cucurbithealth.model.http.api.user;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.UserService;

import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 个人中心-保存个人用户信息
 */
public class UserBaseSaveApi extends PostApi {

    public UserBaseSaveApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        setMethod("v2/user/base/save");
        setHmpCode("202004");
    }

    /**
     * This repeats the fragment-activity constructor's setup, so a change to the path or code must
     * be made in both constructors.
     */
    public UserBaseSaveApi(HttpOnNextListener onNextListener, RxAppActivity rxAppActivity) {
        super(onNextListener, rxAppActivity);
        setMethod("v2/user/base/save");
        setHmpCode("202004");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Nothing goes over the network until the returned Observable is subscribed.
        UserService userService = retrofit.create(UserService.class);
        return userService.userBaseSave(getRequestBody());
    }
}
