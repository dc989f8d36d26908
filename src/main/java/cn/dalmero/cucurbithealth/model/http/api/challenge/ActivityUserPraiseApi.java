/*
 * Wraps the request that likes a challenge, pairing the path "v2/activity/user/praise" and code
 * "214013" with an ActivityService call that carries the request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.challenge;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 该接口主要用来挑战点赞功能
 */
public class ActivityUserPraiseApi extends PostApi {

    /**
     * The listener and activity are passed up to the superclass, and then the praise endpoint's
     * path and code are stored on the object.
     */
    public ActivityUserPraiseApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/user/praise");
        setHmpCode("214013");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates the ActivityService, and activityUserPraise sends whatever body
        // getRequestBody yields when this method is invoked.
        return retrofit.create(ActivityService.class)
                .activityUserPraise(getRequestBody());
    }
}
