/*
 * Configures a PostApi for the v2/monitor/hrRest/list path under a fixed HmpCode, then, once
 * handed a Retrofit instance, returns the MonitorService call built from the body that PostApi
 * supplies.
 */
package cn.dalmero.cucurbithealth.model.http.api.monitor;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MonitorService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 静息心率测量
 */
public class MonitorHrRestListApi extends PostApi {

    public MonitorHrRestListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/monitor/hrRest/list");
        setHmpCode("203010");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit generates a fresh MonitorService proxy on every call; nothing here caches it,
        // so each request rebuilds it from the given Retrofit.
        MonitorService monitorService = retrofit.create(MonitorService.class);
        return monitorService.monitorHrRestList(getRequestBody());
    }
}
