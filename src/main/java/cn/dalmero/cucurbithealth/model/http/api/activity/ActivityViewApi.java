/*
 * Wraps the call to v2/activity/view. The path and code are set once in the constructor, and
 * getObservable routes the inherited request body to ActivityService.activityView.
 */
package cn.dalmero.cucurbithealth.model.http.api.activity;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 标识运动员活动上看过
 */
public class ActivityViewApi extends PostApi {

    public ActivityViewApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/view");
        setHmpCode("214003");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates a new service implementation on each getObservable call, and no
        // instance is kept in a field.
        ActivityService activityService = retrofit.create(ActivityService.class);
        return activityService.activityView(getRequestBody());
    }
}
