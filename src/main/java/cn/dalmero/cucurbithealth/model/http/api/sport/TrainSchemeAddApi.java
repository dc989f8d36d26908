/*
 * Wraps the "v2/scheme/add" POST: the constructor records the path and code "204005" on the
 * PostApi base, and getObservable hands the base's request body to SportService.trainSchemeAdd.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class TrainSchemeAddApi extends PostApi {
    public TrainSchemeAddApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/scheme/add");
        setHmpCode("204005");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        // Parameters set on the base after this call are not included, because the body is taken
        // at this point.
        return sportService.trainSchemeAdd(getRequestBody());
    }
}
