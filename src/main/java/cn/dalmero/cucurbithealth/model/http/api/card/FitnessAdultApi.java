/*
 * Wraps the call to v2/fitness/younglighting/adult. The path and code are set at construction, and
 * getObservable forwards the inherited request body to CardService.fitnessAdult.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 体能成绩
 */
public class FitnessAdultApi extends PostApi {

    public FitnessAdultApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/fitness/younglighting/adult");
        setHmpCode("211018");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        // The body is fetched here on every getObservable call, together with a fresh CardService
        // proxy, rather than captured once at construction.
        return cardService.fitnessAdult(getRequestBody());
    }
}
