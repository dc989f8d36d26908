/*
 * Shows the detail of a recommended plan: the constructor fixes the path and code, and
 * getObservable returns the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 课程计划推荐详情
 */

public class PlanRecommendViewApi extends PostApi{
    /**
     * The path sits under v2/sport/plan, next to the plan detail, save and quit paths.
     */
    public PlanRecommendViewApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/sport/plan/recommend/view");
        setHmpCode("208002");
    }

    /**
     * Builds the call on a new SportService proxy with the inherited body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.planRecommendView(getRequestBody());
    }
}
