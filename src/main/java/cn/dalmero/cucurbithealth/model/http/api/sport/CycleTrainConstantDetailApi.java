/*
 * Fetches the detail of a constant cycle training record, can be created from either activity
 * type, and builds its call on SportService.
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
 * 查看恒速训练记录
 */

public class CycleTrainConstantDetailApi extends PostApi {

    /**
     * Overload for an RxAppActivity host; its path and code match the other constructor, so both
     * must change together.
     */
    public CycleTrainConstantDetailApi(HttpOnNextListener onNextListener, RxAppActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/cycle/train/constant/detail");
        setHmpCode("215003");
    }

    /**
     * Overload for an RxFragmentActivity host.
     */
    public CycleTrainConstantDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/cycle/train/constant/detail");
        setHmpCode("215003");
    }

    /**
     * Returns the SportService call for the constant detail, with the inherited request body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.cycleTrainConstantDetail(getRequestBody());
    }
}
