/*
 * Wraps the v2/fitness/younglighting/posture call. The constructor sets the path and code, and
 * getObservable sends the base's request body through CardService.fitnessPosture.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 健身体态分析
 */
public class FitnessPostureApi extends PostApi {

    /**
     * The listener and activity are forwarded to PostApi unchanged, and this class contributes
     * only the fixed path and code.
     */
    public FitnessPostureApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/fitness/younglighting/posture");
        setHmpCode("211017");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        return cardService.fitnessPosture(getRequestBody());
    }
}
