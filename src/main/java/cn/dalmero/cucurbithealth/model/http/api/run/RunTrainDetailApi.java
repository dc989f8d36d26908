/*
 * Fetches the detail of one run training record through the v2/run/train/detail path, built on
 * PostApi.
 */
package cn.dalmero.cucurbithealth.model.http.api.run;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 查询训练记录详情
 */

public class RunTrainDetailApi extends PostApi {


    /**
     * Sets the run path and code after PostApi has taken the listener and activity.
     */
    public RunTrainDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/run/train/detail");
        setHmpCode("205005");
    }

    /**
     * The run list and delete requests go through RunService, but this one calls SportService.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.runTrainDetail(getRequestBody());
    }
}
