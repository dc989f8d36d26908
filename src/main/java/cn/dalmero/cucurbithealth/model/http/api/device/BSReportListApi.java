/*
 * Wraps one request for the glucometer report list, pairing the path
 * "v2/user/glucometer/report/list" and code "213012" with a DeviceService call that carries the
 * request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class BSReportListApi extends PostApi {

    /**
     * The listener and activity go to the superclass before the glucometer report path and code
     * are stored.
     */
    public BSReportListApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/user/glucometer/report/list");
        this.setHmpCode("213012");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The DeviceService method invoked here is reportList, which is given the body that
        // getRequestBody returns at call time.
        return retrofit.create(DeviceService.class).reportList(getRequestBody());
    }
}
