/*
 * Lists templates under v2/scheme/rxTemplate: the constructor fixes the path and code, and
 * getObservable returns the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *
 * 查询课程模板列表
 */

public class RxTemplateListApi extends PostApi {

    /**
     * The v2/scheme/rxTemplate path root is shared with the template detail request.
     */
    public RxTemplateListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/scheme/rxTemplate/list");
        setHmpCode("204003");
    }

    /**
     * A new SportService proxy is made on each call and given the inherited request body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.rxTemplateList(getRequestBody());
    }
}
