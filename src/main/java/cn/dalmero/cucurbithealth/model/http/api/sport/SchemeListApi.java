/*
 * Wraps the "v2/scheme/list" POST: the constructor stores the path and code "204001" on the
 * PostApi base, and getObservable passes the base's request body to SportService.schemeList.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class SchemeListApi extends PostApi {

    public SchemeListApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/scheme/list");
        setHmpCode("204001");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        // Nothing here subscribes to the returned Observable, so subscribing to it is up to the
        // caller.
        return sportService.schemeList(getRequestBody());
    }
}
