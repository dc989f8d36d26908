/*
 * Wraps the "v2/train/rpe" POST: the constructor sets the path and code "209002" on PostApi, and
 * getObservable sends the base's request body through SportService.schemeRpe.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class SchemeRpeApi extends PostApi {
    public SchemeRpeApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("v2/train/rpe");
        setHmpCode("209002");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        // The body is taken from the base when this runs, so parameters added later are not part
        // of this request.
        return sportService.schemeRpe(getRequestBody());
    }
}
