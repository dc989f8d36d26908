/*
 * Requests run training statistics: two constructors accept either activity type, and
 * getObservable builds the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.run;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 训练统计数据
 */

public class RunTrainStatisticsApi extends PostApi {

    /**
     * Overload for an RxAppActivity host; it sets the same path and code as the other constructor,
     * so a change to either value must be made in both.
     */
    public RunTrainStatisticsApi(HttpOnNextListener onNextListener, RxAppActivity activity) {
        super(onNextListener, activity);
        setMethod("run/train/statistics");
        setHmpCode("190004");
    }

    /**
     * Overload for an RxFragmentActivity host.
     */
    public RunTrainStatisticsApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("run/train/statistics");
        setHmpCode("190004");
    }

    /**
     * Creates a SportService proxy from the given Retrofit and returns its statistics call.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.runTrainStatistics(getRequestBody());
    }
}
