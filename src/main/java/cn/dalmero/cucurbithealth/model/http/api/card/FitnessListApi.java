/*
 * Wraps the call to v2/fitness/list: the constructor records the path and code on PostApi, and
 * getObservable hands the inherited request body to CardService.fitnessList.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 体能评估历史记录列表
 */
public class FitnessListApi extends PostApi {

    public FitnessListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/fitness/list");
        setHmpCode("211001");
    }

    /**
     * The raw Observable return type leaves the response type unchecked at compile time, so any
     * cast happens at the caller.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        return cardService.fitnessList(getRequestBody());
    }
}
