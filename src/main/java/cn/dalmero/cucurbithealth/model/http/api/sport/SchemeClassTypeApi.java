/*
 * Wraps one POST request: the constructor stores the path "v2/scheme/rxTemplate/classType" and
 * code "204002" on the PostApi base, and getObservable passes the base's request body to
 * SportService.schemeClassType.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class SchemeClassTypeApi extends PostApi {
    public SchemeClassTypeApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/scheme/rxTemplate/classType");
        setHmpCode("204002");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A service proxy is built from the supplied Retrofit on every call and is not cached;
        // nothing subscribes to the result here.
        SportService sportService = retrofit.create(SportService.class);
        return sportService.schemeClassType(getRequestBody());
    }
}
