/*
 * Builds the POST request that adds a micro action, pairing the path and code set in the
 * constructor with ActionService.microActAdd. The request body is read from the base class only
 * when getObservable runs.
 */
package cn.dalmero.cucurbithealth.model.http.api.action;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActionService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 微动作添加
 */
public class MicroActAddApi extends PostApi {

    public MicroActAddApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/microAction/add");
        setHmpCode("206006");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ActionService actionService = retrofit.create(ActionService.class);
        // The returned Observable is a raw type, so the response type is set by ActionService, not
        // here.
        return actionService.microActAdd(getRequestBody());
    }
}
