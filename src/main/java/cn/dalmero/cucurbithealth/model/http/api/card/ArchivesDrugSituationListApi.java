/*
 * Wraps the v2/archives/drugSituation/list call, fixing its path and code in the constructor and
 * binding the inherited request body to CardService.archivesDragSituationList in getObservable.
 */
package cn.dalmero.cucurbithealth.model.http.api.card;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.CardService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 间接检验指标列表
 */
public class ArchivesDrugSituationListApi extends PostApi {

    public ArchivesDrugSituationListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/archives/drugSituation/list");
        setHmpCode("211009");
    }

    /**
     * The return type is a raw Observable, so no response type is enforced at compile time.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        CardService cardService = retrofit.create(CardService.class);
        return cardService.archivesDragSituationList(getRequestBody());
    }
}
