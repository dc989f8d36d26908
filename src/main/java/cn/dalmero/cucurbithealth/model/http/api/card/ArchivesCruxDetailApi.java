/*
 * Wraps the call to v2/archives/crux/detail. The constructor records the path and code, and
 * getObservable sends the request body from PostApi through CardService.archivesCruxDetail.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 测量值列表详情
 */
public class ArchivesCruxDetailApi extends PostApi {

    /**
     * The listener and activity are passed through to the base untouched, and this class adds only
     * the fixed path and code.
     */
    public ArchivesCruxDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/archives/crux/detail");
        setHmpCode("211006");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        return cardService.archivesCruxDetail(getRequestBody());
    }
}
