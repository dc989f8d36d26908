/*
 * Builds the POST request that fetches a team's detail for a team challenge. The constructor
 * stores the path and code on PostApi, and getObservable passes the base's request body to
 * ActivityService.activityTeamDetail.
 */
package cn.dalmero.cucurbithealth.model.http.api.activity;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取队伍信息(团队挑战赛)
 */
public class ActivityTeamDetailApi extends PostApi {

    public ActivityTeamDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/team/detail");
        setHmpCode("214005");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The Retrofit instance supplied by the caller determines the base URL and converters of
        // the proxy created here.
        ActivityService activityService = retrofit.create(ActivityService.class);
        return activityService.activityTeamDetail(getRequestBody());
    }
}
