/*
 * Wraps the call to v2/diet/list. The path and code are fixed at construction, and getObservable
 * forwards the base's request body to DietService.dietList.
 */
package cn.dalmero.cucurbithealth.model.http.api.diet;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.DietService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 饮食计划列表
 */
public class DietListApi extends PostApi {

    /**
     * The listener and activity are forwarded unchanged to PostApi, and only the path and code
     * come from this class.
     */
    public DietListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/diet/list");
        setHmpCode("207001");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        DietService dietService = retrofit.create(DietService.class);
        return dietService.dietList(getRequestBody());
    }
}
