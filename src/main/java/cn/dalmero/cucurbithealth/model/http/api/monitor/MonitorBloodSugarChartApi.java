/*
 * Wraps the v2/monitor/bloodSugar/chart call: the constructor records the path and code on
 * PostApi, and getObservable sends the base's request body through
 * MonitorService.monitorBloodSugarChart.
 */
package cn.dalmero.cucurbithealth.model.http.api.monitor;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MonitorService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 血糖测量图表显示
 */
public class MonitorBloodSugarChartApi extends PostApi {

    public MonitorBloodSugarChartApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/monitor/bloodSugar/chart");
        setHmpCode("203009");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates a new MonitorService implementation each time this runs, and nothing is
        // cached in a field.
        MonitorService monitorService = retrofit.create(MonitorService.class);
        return monitorService.monitorBloodSugarChart(getRequestBody());
    }
}
