/*
 * Builds the POST request for the health action list. Both constructors set the same path and code
 * and differ only in the activity type passed to PostApi. getObservable then sends the base's
 * request body through UserService.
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
 * 动作列表
 */
public class HealthActionListApi extends PostApi {

    public HealthActionListApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        setMethod("v2/health/action/list");
        setHmpCode("210001");
    }

    /**
     * This mirrors the fragment-activity constructor, so a change to the path or code must be made
     * in both constructors.
     */
    public HealthActionListApi(HttpOnNextListener onNextListener, RxAppActivity rxAppActivity) {
        super(onNextListener, rxAppActivity);
        setMethod("v2/health/action/list");
        setHmpCode("210001");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The Observable from Retrofit's Rx adapter sends nothing until it is subscribed.
        UserService userService = retrofit.create(UserService.class);
        return userService.healthActionList(getRequestBody());
    }
}
