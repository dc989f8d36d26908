/*
 * Wraps one request for the bracelet activity list, pairing the path
 * "v2/user/bracelet/activity/list" and code "213008" with a DeviceService call that carries the
 * request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.device;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DeviceService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class ActivityListApi extends PostApi {

    /**
     * The superclass receives the listener and activity before this endpoint's path and code are
     * recorded.
     */
    public ActivityListApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        this.setMethod("v2/user/bracelet/activity/list");
        this.setHmpCode("213008");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // DeviceService is created through Retrofit, and activityList is passed whatever
        // getRequestBody returns at this moment.
        return retrofit.create(DeviceService.class).activityList(getRequestBody());
    }
}
