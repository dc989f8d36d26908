/*
 * Wraps the "v2/train/result/report" POST with code "209001". Overloaded constructors accept an
 * RxAppActivity or an RxFragmentActivity host and store identical values on PostApi. getObservable
 * then passes the base's request body to SportService.trainResultReport.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class TrainResultReportApi extends PostApi {
    /**
     * Both constructors repeat the same path and code, so the two must be kept in step when either
     * value changes.
     */
    public TrainResultReportApi(HttpOnNextListener listener, RxAppActivity activity) {
        super(listener, activity);
        setMethod("v2/train/result/report");
        setHmpCode("209001");
    }

    public TrainResultReportApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/train/result/report");
        setHmpCode("209001");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The body is read from the base when this runs, and nothing here subscribes to the
        // returned Observable.
        SportService sportService = retrofit.create(SportService.class);
        return sportService.trainResultReport(getRequestBody());
    }
}
