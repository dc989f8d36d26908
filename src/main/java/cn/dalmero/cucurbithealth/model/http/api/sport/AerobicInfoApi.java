/*
 * Reads aerobic information: the constructor fixes the path and code, and getObservable returns
 * the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class AerobicInfoApi extends PostApi{


    /**
     * Only the listener and activity come from the caller.
     */
    public AerobicInfoApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/aerobic/info");
        setHmpCode("205001");
    }

    /**
     * Builds the call on a new SportService proxy from the given Retrofit and passes it the
     * inherited body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.aerobicInfo(getRequestBody());
    }
}
