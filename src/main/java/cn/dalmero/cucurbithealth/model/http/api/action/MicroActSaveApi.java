/*
 * Builds the POST request that saves micro actions. The constructor sets the path and code on
 * PostApi, and getObservable sends getRequestBody through ActionService.microActSave.
 */
package cn.dalmero.cucurbithealth.model.http.api.action;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActionService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 微动作保存
 */
public class MicroActSaveApi extends PostApi {

    public MicroActSaveApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/microAction/save");
        setHmpCode("206004");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ActionService actionService = retrofit.create(ActionService.class);
        // This line only builds the Observable; whoever calls getObservable decides when it is
        // subscribed.
        return actionService.microActSave(getRequestBody());
    }
}
