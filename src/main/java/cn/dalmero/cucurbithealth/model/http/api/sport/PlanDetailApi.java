/*
 * Fetches the detail of a sport plan: the constructor fixes the path and code, and getObservable
 * returns the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *
 * 查看课程计划详情
 */

public class PlanDetailApi extends PostApi {

    /**
     * Path and code are set after super, since Java requires super to run first.
     */
    public PlanDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/sport/plan/detail");
        setHmpCode("208001");
    }

    /**
     * A new SportService proxy is made on each call and given the inherited request body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.planDetail(getRequestBody());
    }
}
