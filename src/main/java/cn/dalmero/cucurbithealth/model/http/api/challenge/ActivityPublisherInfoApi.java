/*
 * Wraps one request for a challenge publisher's information, pairing the path
 * "v2/activity/publisher/info" and code "214018" with an ActivityService call that carries the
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
 * 发布者挑战信息
 */
public class ActivityPublisherInfoApi extends PostApi {

    /**
     * The listener and activity go to the superclass, and then the publisher info path and code
     * are recorded on this object.
     */
    public ActivityPublisherInfoApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/publisher/info");
        setHmpCode("214018");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit builds the ActivityService, and activityPublisherInfo is given the body
        // returned by getRequestBody at the moment this method runs.
        return retrofit.create(ActivityService.class)
                .activityPublisherInfo(getRequestBody());
    }
}
