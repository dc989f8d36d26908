/*
 * Wraps the call to v2/archives/crux/list. It hands the inherited request body to
 * CardService.archivesCruxList when getObservable is called, and the path and code are fixed at
 * construction.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 测量值列表
 */
public class ArchivesCrusListApi extends PostApi {

    public ArchivesCrusListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/archives/crux/list");
        setHmpCode("211005");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        // getRequestBody is called here, each time getObservable runs, rather than once in the
        // constructor.
        return cardService.archivesCruxList(getRequestBody());
    }
}
