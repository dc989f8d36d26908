/*
 * Wraps one request for device binding information, pairing the path "v2/device/bind/info" and
 * code "213004" with a DeviceService call that carries the request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class DeviceBindInfoApi extends PostApi {

    /**
     * The path sits outside the "v2/user/" prefix that the other device endpoints here use, and it
     * is set after the superclass takes the listener and activity.
     */
    public DeviceBindInfoApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/device/bind/info");
        this.setHmpCode("213004");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // deviceBindInfo is invoked on a Retrofit-created DeviceService with the body that
        // getRequestBody produces at call time.
        return retrofit.create(DeviceService.class).deviceBindInfo(getRequestBody());
    }
}
