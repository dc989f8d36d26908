/*
 * Wraps one request for the newest challenges, pairing the path "v2/activity/new/list" and code
 * "214016" with an ActivityService call that carries the request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.challenge;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取最新挑战
 */
public class ActivityNewListApi extends PostApi {

    /**
     * The superclass is built from the listener and activity first, and then this endpoint's path
     * and code are set.
     */
    public ActivityNewListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/new/list");
        setHmpCode("214016");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A Retrofit-made ActivityService sends the current getRequestBody result through
        // activityNewList, and the resulting Observable is returned to the caller.
        return retrofit.create(ActivityService.class)
                .activityNewList(getRequestBody());
    }
}
