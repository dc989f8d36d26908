/*
 * Wraps the request that reads bracelet configuration, pairing the path
 * "v2/user/bracelet/config/info" and code "213006" with a DeviceService call that carries the
 * request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class ConfigInfoApi extends PostApi {

    /**
     * The superclass is built from the listener and activity, and then the configuration read path
     * and code are recorded.
     */
    public ConfigInfoApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/user/bracelet/config/info");
        this.setHmpCode("213006");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // configInfo on a Retrofit-created DeviceService sends whatever getRequestBody returns
        // when this method is called.
        return retrofit.create(DeviceService.class).configInfo(getRequestBody());
    }
}
