/*
 * Wraps the "v2/scheme/history/list" POST: the constructor records the path and code "204010" on
 * PostApi, and getObservable hands the base's request body to SportService.schemeHistoryList.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class SchemeHistoryListApi extends PostApi {
    public SchemeHistoryListApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/scheme/history/list");
        setHmpCode("204010");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The service interface is re-created from the given Retrofit on each call instead of
        // being kept in a field.
        SportService sportService = retrofit.create(SportService.class);
        return sportService.schemeHistoryList(getRequestBody());
    }
}
