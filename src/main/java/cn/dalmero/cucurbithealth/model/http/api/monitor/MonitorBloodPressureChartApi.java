/*
 * Wraps the call to v2/monitor/bloodPressure/chart: the constructor stores the path and code on
 * PostApi, and getObservable hands the base's request body to
 * MonitorService.monitorBloodPressureChart.
 */
package cn.dalmero.cucurbithealth.model.http.api.monitor;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MonitorService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 血压测量图标显示
 */
public class MonitorBloodPressureChartApi extends PostApi {

    /**
     * The listener and activity go unchanged to the base, and only the path and code are fixed by
     * this class.
     */
    public MonitorBloodPressureChartApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/monitor/bloodPressure/chart");
        setHmpCode("203006");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        MonitorService monitorService = retrofit.create(MonitorService.class);
        return monitorService.monitorBloodPressureChart(getRequestBody());
    }
}
