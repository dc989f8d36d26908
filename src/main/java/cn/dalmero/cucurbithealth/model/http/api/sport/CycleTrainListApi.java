/*
 * Lists cycle training records: the constructor fixes the path and code, and getObservable returns
 * the SportService list call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 训练记录列表
 */

public class CycleTrainListApi extends PostApi {

    /**
     * Unlike the cycle detail requests, this one accepts only an RxFragmentActivity host.
     */
    public CycleTrainListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/cycle/train/list");
        setHmpCode("215001");
    }

    /**
     * The list call receives the inherited request body through a fresh service proxy.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.cycleTrainList(getRequestBody());
    }
}
