/*
 * Queries template class types through rxTemplate/classType: the constructor fixes the path and
 * code, and getObservable returns the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 查询课程类型
 */

public class RxTemplateClassApi extends PostApi{

    /**
     * Unlike the template list and detail requests, this path has no v2/scheme/ prefix.
     */
    public RxTemplateClassApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("rxTemplate/classType");
        setHmpCode("130003");
    }

    /**
     * Returns the SportService rxTemplateClass call with the inherited request body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.rxTemplateClass(getRequestBody());
    }
}
