/*
 * Deletes a run training record through RunService, with the path and code fixed by the
 * constructor and the call built in getObservable.
 */
package cn.dalmero.cucurbithealth.model.http.api.run;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.RunService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *
 * 删除训练记录
 */

public class RunTrainDeleteApi extends PostApi{

    /**
     * The arguments go straight to PostApi, and this subclass stores nothing of its own.
     */
    public RunTrainDeleteApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/run/train/delete");
        setHmpCode("205007");
    }

    /**
     * Uses RunService rather than SportService, so the delete call is declared on that interface.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        RunService runService = retrofit.create(RunService.class);
        return runService.runTrainDelete(getRequestBody());
    }
}
