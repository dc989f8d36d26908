/*
 * Builds the POST request for the micro action plan list. The constructor fixes the path and code
 * on the PostApi base, and getObservable passes the base's request body to
 * ActionService.microActPlanList.
 */
package cn.dalmero.cucurbithealth.model.http.api.action;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActionService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 微动作计划列表
 */
public class MicroActPlanListApi extends PostApi {

    public MicroActPlanListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/microAction/plan/list");
        setHmpCode("206010");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ActionService actionService = retrofit.create(ActionService.class);
        // getRequestBody is evaluated at this point, so any request state it reads must be set
        // before getObservable is called.
        return actionService.microActPlanList(getRequestBody());
    }
}
