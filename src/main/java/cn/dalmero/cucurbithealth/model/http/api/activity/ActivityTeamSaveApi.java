/*
 * Builds the POST request that saves team info for a team challenge. It is the only request shown
 * here that sends a multipart body instead of getRequestBody. The constructor sets the path and
 * code on PostApi.
 */
package cn.dalmero.cucurbithealth.model.http.api.activity;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 保存队伍信息(团队挑战赛)
 */
public class ActivityTeamSaveApi extends PostApi {

    public ActivityTeamSaveApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/team/save");
        setHmpCode("214009");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ActivityService activityService = retrofit.create(ActivityService.class);
        // getMultipartBody is read at call time, so the parts to upload must be in the form that
        // method expects and set before this runs.
        return activityService.activityTeamSave(getMultipartBody());
    }
}
