/*
 * Builds the POST request that fetches the micro action banner detail. The constructor stores the
 * endpoint path and code on the PostApi base. getObservable turns the base's request body into a
 * call on ActionService.
 */
package cn.dalmero.cucurbithealth.model.http.api.action;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActionService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 微动作详情banner
 */
public class BannerDetailApi extends PostApi {

    public BannerDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/microAction/banner/detail");
        setHmpCode("206013");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates a proxy implementing ActionService from the instance the caller passes
        // in. That instance decides the base URL and converters.
        ActionService actionService = retrofit.create(ActionService.class);
        return actionService.bannerDetail(getRequestBody());
    }
}
