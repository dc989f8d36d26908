/*
 * Builds the POST request for the micro action history list. The constructor stores the path and
 * code on the PostApi base, and getObservable forwards the base's request body to
 * ActionService.micActHistoryList.
 */
package cn.dalmero.cucurbithealth.model.http.api.action;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActionService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 微动作历史列表
 */
public class MicroActionHistoryListApi extends PostApi {

    public MicroActionHistoryListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/microAction/history/list");
        setHmpCode("206011");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates a proxy for ActionService each time this runs; nothing here caches it
        // between calls.
        ActionService actionService = retrofit.create(ActionService.class);
        return actionService.micActHistoryList(getRequestBody());
    }
}
