/*
 * Wraps the call to v2/archives/interveneScheme/detail: the path and code are set on PostApi at
 * construction, and getObservable routes the base's request body to CardService.archivesISDetail.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 干预详情
 */
public class ArchivesISDetailApi extends PostApi {

    public ArchivesISDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/archives/interveneScheme/detail");
        setHmpCode("211011");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        // getRequestBody runs each time this method is called, so the body is taken when the
        // observable is built.
        return cardService.archivesISDetail(getRequestBody());
    }
}
