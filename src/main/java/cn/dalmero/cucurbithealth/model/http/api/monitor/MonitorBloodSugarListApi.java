/*
 * Wraps the call to v2/monitor/bloodSugar/list. The path and code are fixed at construction, and
 * getObservable routes the inherited request body to MonitorService.monitorBloodSugarList.
 */
package cn.dalmero.cucurbithealth.model.http.api.monitor;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MonitorService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 血糖测量
 */
public class MonitorBloodSugarListApi extends PostApi {

    /**
     * The listener and activity are passed straight to PostApi, and this class supplies only the
     * fixed path and code.
     */
    public MonitorBloodSugarListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/monitor/bloodSugar/list");
        setHmpCode("203007");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        MonitorService monitorService = retrofit.create(MonitorService.class);
        return monitorService.monitorBloodSugarList(getRequestBody());
    }
}
