/*
 * Builds the POST request for the activity list. The constructor stores the path and code on the
 * PostApi base, and getObservable passes the base's request body to ActivityService.activityList.
 */
package cn.dalmero.cucurbithealth.model.http.api.activity;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 活动-获取活动列表
 */
public class ActivityListApi extends PostApi {

    public ActivityListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/list");
        setHmpCode("214012");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ActivityService activityService = retrofit.create(ActivityService.class);
        // getRequestBody is evaluated here, so any paging or filter state it reads must be set on
        // the base before this call.
        return activityService.activityList(getRequestBody());
    }
}
