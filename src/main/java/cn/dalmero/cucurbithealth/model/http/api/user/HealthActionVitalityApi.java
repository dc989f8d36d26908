/*
 * Builds the POST request that reports action vitality: the constructor sets the path and code on
 * PostApi, and getObservable passes the base's request body to UserService's healthActionVitality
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
 * 上报动作活力
 */
public class HealthActionVitalityApi extends PostApi {

    public HealthActionVitalityApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        setMethod("v2/health/action/vitality");
        setHmpCode("210002");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The proxy comes from whatever Retrofit instance the caller supplies, so that instance's
        // configuration applies to this request.
        UserService userService = retrofit.create(UserService.class);
        return userService.healthActionVitality(getRequestBody());
    }
}
