/*
 * Wraps the request that cancels a like on a challenge, pairing the path
 * "v2/activity/user/praise/cancel" and code "214014" with an ActivityService call that carries the
 * request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.challenge;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 该接口主要用来挑战取消点赞(取消赞)功能
 */
public class ActivityUserPraiseCancelApi extends PostApi {

    /**
     * The superclass is built from the listener and activity, and then the cancel endpoint's path
     * and code are set on this object.
     */
    public ActivityUserPraiseCancelApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/user/praise/cancel");
        setHmpCode("214014");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // activityUserPraiseCancel runs on a Retrofit-made ActivityService and sends the body that
        // getRequestBody returns at call time.
        return retrofit.create(ActivityService.class)
                .activityUserPraiseCancel(getRequestBody());
    }
}
