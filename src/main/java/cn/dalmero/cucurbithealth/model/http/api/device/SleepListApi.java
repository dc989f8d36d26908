/*
 * Wraps one request for the bracelet sleep list, pairing the path "v2/user/bracelet/sleep/list"
 * and code "213010" with a DeviceService call that carries the request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class SleepListApi extends PostApi {

    /**
     * The listener and activity are handed to the superclass before the sleep list path and code
     * are recorded.
     */
    public SleepListApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/user/bracelet/sleep/list");
        this.setHmpCode("213010");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit builds the DeviceService, and sleepList is given the body that getRequestBody
        // returns at the moment this method runs.
        return retrofit.create(DeviceService.class).sleepList(getRequestBody());
    }
}
