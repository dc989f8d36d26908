/*
 * Wraps the call to v2/archives/riskFactor/list. The path and code are fixed at construction, and
 * getObservable passes the inherited request body to CardService.archivesRiskFacktorList.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 风险因子列表
 */
public class RiskFacktorListApi extends PostApi {

    public RiskFacktorListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/archives/riskFactor/list");
        setHmpCode("211008");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        // getRequestBody is called each time getObservable runs, so the body is read when the
        // observable is built.
        return cardService.archivesRiskFacktorList(getRequestBody());
    }
}
