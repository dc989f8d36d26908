/*
 * Wraps the request that uploads bracelet data from an activity, pairing the path
 * "v2/user/bracelet/data/report" and code "213007" with a DeviceService call that carries the
 * request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class DataReportApi extends PostApi {

    /**
     * The listener and activity are passed to the superclass, and then the data report path and
     * code are stored.
     */
    public DataReportApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/user/bracelet/data/report");
        this.setHmpCode("213007");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // dataReport runs on a Retrofit-made DeviceService and is given the current result of
        // getRequestBody.
        return retrofit.create(DeviceService.class).dataReport(getRequestBody());
    }
}
