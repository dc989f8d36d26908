/*
 * Wraps the v2/archives/crux/compare call: the constructor sets the path and code on PostApi, and
 * getObservable forwards the inherited request body to CardService.archivesCruxCompare.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 测量值历史记录列表
 */
public class ArchivesCruxCompareApi extends PostApi {

    public ArchivesCruxCompareApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/archives/crux/compare");
        setHmpCode("211007");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates a new CardService proxy on every call rather than one being held in a
        // field.
        CardService cardService = retrofit.create(CardService.class);
        return cardService.archivesCruxCompare(getRequestBody());
    }
}
