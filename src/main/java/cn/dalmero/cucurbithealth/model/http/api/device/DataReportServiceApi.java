/*
 * Sends the same bracelet data report as DataReportApi, with the same path and code, but it is
 * built from an Android Service through PostServiceApi instead of from an activity.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import android.app.Service;

import cn.dalmero.cucurbithealth.http.api.PostServiceApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import retrofit2.Retrofit;

import rx.Observable;

public class DataReportServiceApi extends PostServiceApi {

    /**
     * The Service takes the place of the RxFragmentActivity in the superclass, so this request can
     * be built where no activity exists.
     */
    public DataReportServiceApi(HttpOnNextListener listener, Service service) {
        super(listener, service);
        this.setMethod("v2/user/bracelet/data/report");
        this.setHmpCode("213007");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Uses the same DeviceService.dataReport call as DataReportApi, with the body that
        // getRequestBody returns at call time.
        return retrofit.create(DeviceService.class).dataReport(getRequestBody());
    }
}
