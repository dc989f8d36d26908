/*
 * Wraps the v2/fitness/younglighting/composition call, fixing the path and code in the constructor
 * and binding the base's request body to CardService.fitnessComposition in getObservable.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 体成分成绩列表
 */
public class FitnessCompositionApi extends PostApi {

    public FitnessCompositionApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/fitness/younglighting/composition");
        setHmpCode("211016");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit builds the CardService implementation on each call, so no service instance is
        // shared between calls on this object.
        CardService cardService = retrofit.create(CardService.class);
        return cardService.fitnessComposition(getRequestBody());
    }
}
