/*
 * Updates the aerobic configuration as a POST: the constructor fixes the path and code, and
 * getObservable calls SportService.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class AerobicConfigUpdateApi extends PostApi {


    /**
     * Path and code are set after super, which must be the first statement in Java.
     */
    public AerobicConfigUpdateApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/aerobic/config/update");
        setHmpCode("205002");
    }

    /**
     * A fresh SportService proxy gets the inherited request body, and its call is returned for the
     * caller to subscribe to.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.aerobicConfigUpdate(getRequestBody());
    }
}
