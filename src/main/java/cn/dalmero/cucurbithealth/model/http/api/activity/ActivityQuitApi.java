/*
 * Builds the POST request for quitting an activity. The constructor sets the path and code on the
 * PostApi base, and getObservable hands getRequestBody to ActivityService.activityQuit.
 */
package cn.dalmero.cucurbithealth.model.http.api.activity;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 退出活动
 */
public class ActivityQuitApi extends PostApi {

    public ActivityQuitApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/quit");
        setHmpCode("214020");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ActivityService activityService = retrofit.create(ActivityService.class);
        // The raw Observable takes its response type from ActivityService.activityQuit, not from
        // this class.
        return activityService.activityQuit(getRequestBody());
    }
}
