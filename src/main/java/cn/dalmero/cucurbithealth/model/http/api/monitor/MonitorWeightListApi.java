/*
 * Wires a PostApi to v2/monitor/weight/list with its HmpCode and, once Retrofit is supplied,
 * issues MonitorService's weight list call with the request body from PostApi.
 */
package cn.dalmero.cucurbithealth.model.http.api.monitor;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MonitorService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 体重测量
 */
public class MonitorWeightListApi extends PostApi {

    public MonitorWeightListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/monitor/weight/list");
        setHmpCode("203001");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A MonitorService proxy is created per call from the Retrofit passed in, so the base URL
        // and converters come from that instance, not from this class.
        MonitorService monitorService = retrofit.create(MonitorService.class);
        return monitorService.monitorWeightList(getRequestBody());
    }
}
