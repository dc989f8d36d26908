/*
 * Wraps the request that saves bracelet configuration, pairing the path
 * "v2/user/bracelet/config/save" and code "213005" with a DeviceService call that carries the
 * request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class ConfigSaveApi extends PostApi {

    /**
     * After the superclass takes the listener and activity, the save endpoint's path and code are
     * set on this object.
     */
    public ConfigSaveApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/user/bracelet/config/save");
        this.setHmpCode("213005");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates the DeviceService, and configSave receives the body that getRequestBody
        // yields when this method runs.
        return retrofit.create(DeviceService.class).configSave(getRequestBody());
    }
}
