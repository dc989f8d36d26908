/*
 * Posts to v2/run/train/rpe: the constructor fixes the path and code, and getObservable returns
 * the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 训练后调查
 */

public class RunTrainRpeApi extends PostApi {


    /**
     * Although this class is in the sport package, its path is under v2/run/train.
     */
    public RunTrainRpeApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/run/train/rpe");
        setHmpCode("205006");
    }

    /**
     * Creates a SportService proxy and passes it the inherited request body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.runTrainRpe(getRequestBody());
    }
}
