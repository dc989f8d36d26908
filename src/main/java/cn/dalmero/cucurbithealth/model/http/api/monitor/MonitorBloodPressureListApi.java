/*
 * Wraps the v2/monitor/bloodPressure/list call. The path and code are set at construction, and
 * getObservable forwards the inherited request body to MonitorService.monitorBloodPressureList.
 */
package cn.dalmero.cucurbithealth.model.http.api.monitor;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MonitorService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 血压测量
 */
public class MonitorBloodPressureListApi extends PostApi {

    public MonitorBloodPressureListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/monitor/bloodPressure/list");
        setHmpCode("203004");
    }

    /**
     * The raw Observable return type leaves the response type unchecked at compile time, so
     * callers must cast what it emits.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        MonitorService monitorService = retrofit.create(MonitorService.class);
        return monitorService.monitorBloodPressureList(getRequestBody());
    }
}
