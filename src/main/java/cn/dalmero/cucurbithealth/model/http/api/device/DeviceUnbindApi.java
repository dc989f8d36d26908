/*
 * Wraps the request that unbinds a device from the user, pairing the path "v2/user/device/unbind"
 * and code "213002" with a DeviceService call that carries the request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class DeviceUnbindApi extends PostApi {

    /**
     * The superclass is built from the listener and activity, and then the unbind endpoint's path
     * and code are set.
     */
    public DeviceUnbindApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/user/device/unbind");
        this.setHmpCode("213002");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // deviceUnbind on a Retrofit-made DeviceService sends the current result of getRequestBody
        // and returns its Observable.
        return retrofit.create(DeviceService.class).deviceUnbind(getRequestBody());
    }
}
