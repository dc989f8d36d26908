/*
 * Queries recommended plans through plan/recommend/query: the constructor fixes the path and code,
 * and getObservable returns the SportService call.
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
 * 查询课程推荐
 */

public class PlanRecommendQueryApi extends PostApi {

    /**
     * Unlike the recommendation view request, this path has no v2/ prefix.
     */
    public PlanRecommendQueryApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("plan/recommend/query");
        setHmpCode("150007");
    }

    /**
     * Creates a SportService proxy and passes it the inherited request body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.planRecommendQuery(getRequestBody());
    }
}
