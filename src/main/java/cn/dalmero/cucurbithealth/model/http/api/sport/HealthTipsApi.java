/*
 * Fetches health tips: the constructor fixes the path and code, and getObservable returns the
 * SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxAppActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 健康提示
 */

public class HealthTipsApi extends PostApi {

    /**
     * Unlike most requests here, the only constructor takes an RxAppActivity host.
     */
    public HealthTipsApi(HttpOnNextListener onNextListener, RxAppActivity activity) {
        super(onNextListener, activity);
        setMethod("health/tips");
        setHmpCode("110009");
    }

    /**
     * Creates a SportService proxy and hands it the inherited request body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.healthTips(getRequestBody());
    }
}
