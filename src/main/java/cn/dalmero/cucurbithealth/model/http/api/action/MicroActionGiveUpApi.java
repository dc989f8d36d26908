/*
 * Builds the POST request that gives up a micro action. The path and code go onto the PostApi base
 * in the constructor, and getObservable routes the base's request body to
 * ActionService.microActionGiveUp.
 */
package cn.dalmero.cucurbithealth.model.http.api.action;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActionService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 放弃微动作
 */
public class MicroActionGiveUpApi extends PostApi {

    public MicroActionGiveUpApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/microAction/giveUp");
        setHmpCode("206003");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates the ActionService proxy here from the instance supplied by the caller.
        ActionService actionService = retrofit.create(ActionService.class);
        return actionService.microActionGiveUp(getRequestBody());
    }
}
