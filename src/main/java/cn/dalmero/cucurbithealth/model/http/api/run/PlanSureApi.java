/*
 * Saves a confirmed sport plan: the constructor fixes the path and code, and getObservable returns
 * the SportService planSure call.
 */
package cn.dalmero.cucurbithealth.model.http.api.run;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *
 * 跑步计划确认保存
 */

public class PlanSureApi  extends PostApi{


    /**
     * Path and code are constants, so only the listener and activity differ between callers.
     */
    public PlanSureApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/sport/plan/save");
        setHmpCode("208003");
    }

    /**
     * A new service proxy is created on each call, so this class holds no service instance between
     * requests.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.planSure(getRequestBody());
    }
}
