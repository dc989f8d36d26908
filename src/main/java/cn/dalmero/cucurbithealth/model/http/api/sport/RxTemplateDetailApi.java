/*
 * Fetches the detail of a template under v2/scheme/rxTemplate: two constructors cover both
 * activity types, and getObservable builds the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 查询课程详情
 */

public class RxTemplateDetailApi extends PostApi {

    /**
     * Overload for an RxFragmentActivity host; its path and code match the overload below, so both
     * must change together.
     */
    public RxTemplateDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/scheme/rxTemplate/detail");
        setHmpCode("204004");
    }

    /**
     * Overload for an RxAppActivity host.
     */
    public RxTemplateDetailApi(HttpOnNextListener onNextListener, RxAppActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/scheme/rxTemplate/detail");
        setHmpCode("204004");
    }

    /**
     * Creates a SportService proxy from the given Retrofit and returns its detail call.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.rxTemplateDetail(getRequestBody());
    }
}
