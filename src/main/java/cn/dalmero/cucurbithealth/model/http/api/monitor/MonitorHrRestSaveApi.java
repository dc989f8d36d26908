/*
 * Sets up a PostApi for the v2/monitor/hrRest/save path with its own HmpCode and, when given
 * Retrofit, sends the inherited request body through MonitorService's resting heart rate save
 * call.
 */
package cn.dalmero.cucurbithealth.model.http.api.monitor;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MonitorService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 静息心率测量保存
 */
public class MonitorHrRestSaveApi extends PostApi {

    public MonitorHrRestSaveApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/monitor/hrRest/save");
        setHmpCode("203011");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The returned Observable is raw-typed, so subscribers get no compile-time check on the
        // response type of monitorHrRestSave.
        MonitorService monitorService = retrofit.create(MonitorService.class);
        return monitorService.monitorHrRestSave(getRequestBody());
    }
}
