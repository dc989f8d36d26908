/*
 * Wraps the request that uploads glucometer data, pairing the path
 * "v2/user/glucometer/data/report" and code "213011" with a DeviceService call that carries the
 * request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class BSDataReportApi extends PostApi {

    /**
     * The superclass gets the listener and activity, and then this upload endpoint's path and code
     * are set.
     */
    public BSDataReportApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/user/glucometer/data/report");
        this.setHmpCode("213011");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit builds the DeviceService, and bsDataReport is handed the body that
        // getRequestBody produces when this method runs.
        return retrofit.create(DeviceService.class).bsDataReport(getRequestBody());
    }
}
