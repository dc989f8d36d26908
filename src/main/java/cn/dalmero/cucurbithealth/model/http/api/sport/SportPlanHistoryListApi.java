/*
 * Wraps the "v2/sport/plan/history/list" POST: the constructor records the path and code "208007"
 * on the PostApi base, and getObservable hands the base's request body to
 * SportService.sportPlanHistoryList.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class SportPlanHistoryListApi extends PostApi {
    public SportPlanHistoryListApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/sport/plan/history/list");
        setHmpCode("208007");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A new SportService proxy comes from the supplied Retrofit on every call, and the
        // Observable goes back to the caller without being subscribed.
        SportService sportService = retrofit.create(SportService.class);
        return sportService.sportPlanHistoryList(getRequestBody());
    }
}
