/*
 * Wraps one request for the blood pressure report list, pairing the path
 * "v2/user/sphygmomanometer/report/list" and code "213013" with a DeviceService call that carries
 * the request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class BPReportListApi extends PostApi {

    /**
     * The listener and activity go to the superclass first, and then the report list path and code
     * are stored on the object.
     */
    public BPReportListApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/user/sphygmomanometer/report/list");
        this.setHmpCode("213013");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // sphygmomanometerReportList on a Retrofit-created DeviceService receives the current
        // getRequestBody result, and its Observable is returned.
        return retrofit.create(DeviceService.class).sphygmomanometerReportList(getRequestBody());
    }
}
