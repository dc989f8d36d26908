/*
 * Fetches the list of run training records: the constructor fixes the path and code, and
 * getObservable calls RunService.
 */
package cn.dalmero.cucurbithealth.model.http.api.run;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.RunService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 查询训练记录列表
 */

public class RunTrainListApi extends PostApi {

    /**
     * Only the listener and activity vary per caller, because the path and code are constants.
     */
    public RunTrainListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/run/train/list");
        setHmpCode("205004");
    }

    /**
     * Creates a RunService proxy each time and hands it the inherited request body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        RunService runService = retrofit.create(RunService.class);
        return runService.runTrainList(getRequestBody());
    }
}
