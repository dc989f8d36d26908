/*
 * Fetches the detail of one cycle training record: two constructors cover both activity types, and
 * getObservable builds the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 查看训练记录
 */

public class CycleTrainDetailApi extends PostApi {

    /**
     * Overload for an RxAppActivity host; it sets the same path and code as the overload below, so
     * keep the two in step.
     */
    public CycleTrainDetailApi(HttpOnNextListener onNextListener, RxAppActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/cycle/train/detail");
        setHmpCode("215002");
    }

    /**
     * Overload for an RxFragmentActivity host.
     */
    public CycleTrainDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/cycle/train/detail");
        setHmpCode("215002");
    }

    /**
     * Makes a SportService proxy from the given Retrofit and returns its detail call.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.cycleTrainDetail(getRequestBody());
    }
}
