/*
 * Wraps the call to v2/archives/list. The path and code are fixed in the constructor, and
 * getObservable sends the inherited request body through CardService.archivesList.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 健康档案首页
 */
public class ArchivesListApi extends PostApi {

    public ArchivesListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/archives/list");
        setHmpCode("211015");
    }

    /**
     * The raw Observable return leaves the response type unchecked at compile time, so callers get
     * no typed result from this method.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        return cardService.archivesList(getRequestBody());
    }
}
