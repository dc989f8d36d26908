/*
 * Queries the plans that can be added through plan/add/view: the constructor fixes the path and
 * code, and getObservable builds the call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 查询可添加的计划
 */

public class PlanAddViewApi extends PostApi{

    /**
     * The path has no v2/ prefix and is passed to setMethod as written.
     */
    public PlanAddViewApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("plan/add/view");
        setHmpCode("150005");
    }

    /**
     * Returns the SportService planAddView call with the inherited body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.planAddView(getRequestBody());
    }
}
