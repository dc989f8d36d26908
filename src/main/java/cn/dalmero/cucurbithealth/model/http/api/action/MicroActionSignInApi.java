/*
 * Builds the POST request that signs in a planned micro action. The constructor records the path
 * and code on PostApi, and getObservable hands getRequestBody to ActionService.microActionSignIn.
 */
package cn.dalmero.cucurbithealth.model.http.api.action;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActionService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 计划动作打卡
 */
public class MicroActionSignInApi extends PostApi {

    public MicroActionSignInApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/microAction/signIn");
        setHmpCode("206002");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ActionService actionService = retrofit.create(ActionService.class);
        // The body is taken from the base at this moment, so sign-in data must be set on it before
        // getObservable is called.
        return actionService.microActionSignIn(getRequestBody());
    }
}
