/*
 * Uploads a finished run report to v2/run/train/report through a SportService call built on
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
 * 跑步记录保存
 */

public class RunTrainReportApi extends PostApi {

    /**
     * Path and code are fixed here, and this class holds no report data itself.
     */
    public RunTrainReportApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/run/train/report");
        setHmpCode("205003");
    }

    /**
     * Returns the SportService report call, with the body taken from the inherited getRequestBody.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.runTrainReport(getRequestBody());
    }
}
