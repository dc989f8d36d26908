/*
 * Wraps the call to v2/archives/stageSummary/detail. The path and code are fixed in the
 * constructor, and getObservable routes the inherited request body to
 * CardService.archivesStageSummaryDetail.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 阶段总结详情
 */
public class StageSummaryDetailApi extends PostApi {

    public StageSummaryDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/archives/stageSummary/detail");
        setHmpCode("211013");
    }

    /**
     * Returns a raw Observable, so nothing checks the response type at compile time and any cast
     * falls to the caller.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        return cardService.archivesStageSummaryDetail(getRequestBody());
    }
}
