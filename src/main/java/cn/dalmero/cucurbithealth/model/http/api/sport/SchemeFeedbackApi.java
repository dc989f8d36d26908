/*
 * Wraps the "v2/train/feedback" POST: the constructor stores the path and code "209003" on the
 * PostApi base, and getObservable passes the base's multipart body to SportService.schemeFeedback.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class SchemeFeedbackApi extends PostApi {
    public SchemeFeedbackApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/train/feedback");
        setHmpCode("209003");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        // Unlike the other calls in this package, this one sends getMultipartBody instead of
        // getRequestBody, so multipart content must be on the base before getObservable is called.
        return sportService.schemeFeedback(getMultipartBody());
    }
}
