/*
 * Wraps the server call at v2/activity/user/list: the constructor fixes the path and code on the
 * PostApi base, and getObservable binds the request body inherited from the base to the matching
 * ActivityService method.
 */
package cn.dalmero.cucurbithealth.model.http.api.activity;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 活动看板，运动员列表
 */
public class ActivityUserListApi extends PostApi {

    public ActivityUserListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/user/list");
        setHmpCode("214001");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ActivityService activityService = retrofit.create(ActivityService.class);
        // The body is read here, when the observable is built, not when the object is constructed.
        return activityService.activityUserList(getRequestBody());
    }
}
