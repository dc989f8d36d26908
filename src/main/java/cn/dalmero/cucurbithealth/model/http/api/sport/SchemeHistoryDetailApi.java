/*
 * Wraps the "v2/train/detail" POST: the constructor fixes the path and code "209004" on PostApi,
 * and getObservable sends the base's request body through SportService.schemeHistoryDetail.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class SchemeHistoryDetailApi extends PostApi {
    public SchemeHistoryDetailApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/train/detail");
        setHmpCode("209004");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        // getRequestBody is read at the moment getObservable runs, so request parameters must be
        // set on the base before then to be sent.
        return sportService.schemeHistoryDetail(getRequestBody());
    }
}
