/*
 * Wraps the request that binds a device to the user, pairing the path "v2/user/device/bind" and
 * code "213001" with a DeviceService call that carries the request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class DeviceBindApi extends PostApi {

    /**
     * The superclass receives the listener and activity, and then the bind endpoint's path and
     * code are set.
     */
    public DeviceBindApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/user/device/bind");
        this.setHmpCode("213001");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit builds the DeviceService, and deviceBind sends whatever body getRequestBody
        // returns when this method runs.
        return retrofit.create(DeviceService.class).deviceBind(getRequestBody());
    }
}
