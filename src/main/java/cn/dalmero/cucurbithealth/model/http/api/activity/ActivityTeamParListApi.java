/*
 * Builds the POST request for the team board, on the team participation list path. The constructor
 * stores the path and code on PostApi, and getObservable hands getRequestBody to
 * ActivityService.activityTeamParList.
 */
package cn.dalmero.cucurbithealth.model.http.api.activity;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取团队看板
 */
public class ActivityTeamParListApi extends PostApi {

    public ActivityTeamParListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/team/participation/list");
        setHmpCode("214010");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates an ActivityService proxy for each call from the instance the caller
        // passes in.
        ActivityService activityService = retrofit.create(ActivityService.class);
        return activityService.activityTeamParList(getRequestBody());
    }
}
