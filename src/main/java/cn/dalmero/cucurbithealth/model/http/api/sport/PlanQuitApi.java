/*
 * Quits a sport plan by POST: the constructor fixes the path and code, and getObservable builds
 * the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 退出训练计划
 */

public class PlanQuitApi extends PostApi {
    /**
     * Only the listener and activity vary, because the path and code are constants.
     */
    public PlanQuitApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/sport/plan/quit");
        setHmpCode("208005");
    }

    /**
     * Returns the quit call built from a fresh SportService proxy and the inherited body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.planQuit(getRequestBody());
    }
}
