/*
 * Wraps the v2/archives/cardType/list call: the constructor stores the path and code on the base,
 * and getObservable passes the base's request body to CardService.archivesCardTypeList.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 历史记录列表
 */
public class ArchivesCardTypeList extends PostApi {

    /**
     * The listener and activity go unchanged to PostApi, so only the path and code are fixed by
     * this class.
     */
    public ArchivesCardTypeList(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/archives/cardType/list");
        setHmpCode("211004");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        return cardService.archivesCardTypeList(getRequestBody());
    }
}
