/*
 * Wraps one request for the user's device information, pairing the path "v2/user/device/info" and
 * code "213003" with a DeviceService call that carries the request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class DeviceInfoApi extends PostApi {

    /**
     * The listener and activity go to the superclass, and then the device info path and code are
     * stored on the object.
     */
    public DeviceInfoApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/user/device/info");
        this.setHmpCode("213003");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates the DeviceService, and deviceInfo receives the body that getRequestBody
        // returns when this method runs.
        return retrofit.create(DeviceService.class).deviceInfo(getRequestBody());
    }
}
