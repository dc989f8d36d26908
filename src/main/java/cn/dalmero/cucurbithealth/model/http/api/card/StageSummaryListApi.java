/*
 * Wraps the v2/archives/stageSummary/list call, fixing the path and code at construction and
 * sending the base's request body through CardService.archivesStageSummaryList in getObservable.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 阶段总结通过阶段干预方案id获取阶段总结列表
 */
public class StageSummaryListApi extends PostApi {

    /**
     * The listener and activity pass straight to PostApi, so only the path and code are set by
     * this class.
     */
    public StageSummaryListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/archives/stageSummary/list");
        setHmpCode("211012");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        return cardService.archivesStageSummaryList(getRequestBody());
    }
}
