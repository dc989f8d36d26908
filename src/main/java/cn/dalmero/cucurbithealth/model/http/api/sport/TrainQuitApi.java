/*
 * Wraps the "v2/scheme/quit" POST: the constructor stores the path and code "204005" on the
 * PostApi base, and getObservable passes the base's request body to SportService.trainQuit.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class TrainQuitApi extends PostApi {
    public TrainQuitApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/scheme/quit");
        setHmpCode("204005");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        // Nothing here subscribes to the returned Observable, so subscribing to it is up to the
        // caller.
        return sportService.trainQuit(getRequestBody());
    }
}
