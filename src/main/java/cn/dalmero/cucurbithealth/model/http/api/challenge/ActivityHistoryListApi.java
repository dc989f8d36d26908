/*
 * Wraps one request for the challenge history list, pairing the path "v2/activity/history/list"
 * and code "214017" with an ActivityService call that carries the request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.challenge;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 挑战历史接口
 */
public class ActivityHistoryListApi extends PostApi {

    /**
     * The listener and activity are handed to the superclass before this endpoint's path and code
     * are stored on the object.
     */
    public ActivityHistoryListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/history/list");
        setHmpCode("214017");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit.create yields an ActivityService implementation, and activityHistoryList
        // receives whatever getRequestBody returns at the moment this method runs.
        return retrofit.create(ActivityService.class)
                .activityHistoryList(getRequestBody());
    }
}
