/*
 * Wraps the v2/archives/stageInterveneScheme/detail call: the constructor stores the path and code
 * on PostApi, and getObservable forwards the base's request body to
 * CardService.archivesStageInterveneSchemeDetail.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 阶段干预计划详情
 */
public class StageInterveneSchemeApi extends PostApi {

    public StageInterveneSchemeApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/archives/stageInterveneScheme/detail");
        setHmpCode("211014");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates a fresh CardService proxy on every call instead of one being held in a
        // field.
        CardService cardService = retrofit.create(CardService.class);
        return cardService.archivesStageInterveneSchemeDetail(getRequestBody());
    }
}
