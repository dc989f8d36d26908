/*
 * Builds the POST request on the plan page detail path for a history entry. The constructor sets
 * that path and its code on PostApi, and getObservable passes the base's request body to
 * ActionService.microActionHistoryPageDetail.
 */
package cn.dalmero.cucurbithealth.model.http.api.action;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActionService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 微动作历史详情动作
 */
public class MicroActionHistoryPageDetailApi extends PostApi {

    public MicroActionHistoryPageDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/microAction/plan/page/detail");
        setHmpCode("206012");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ActionService actionService = retrofit.create(ActionService.class);
        // The Observable comes back as a raw type, so its element type is whatever ActionService
        // declares for this method.
        return actionService.microActionHistoryPageDetail(getRequestBody());
    }
}
