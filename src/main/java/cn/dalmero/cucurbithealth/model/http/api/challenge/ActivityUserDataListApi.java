/*
 * Wraps one request for the challenge user data list, pairing the path
 * "v2/activity/user/data/list" and code "214015" with an ActivityService call that carries the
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
 * 获取挑战用户数据列表
 */
public class ActivityUserDataListApi extends PostApi {

    /**
     * The superclass receives the listener and activity before the path and code for the user data
     * list are set.
     */
    public ActivityUserDataListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/user/data/list");
        setHmpCode("214015");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // activityUserDataList on a Retrofit-created ActivityService gets the current
        // getRequestBody result, and the Observable it returns is passed back unchanged.
        return retrofit.create(ActivityService.class)
                .activityUserDataList(getRequestBody());
    }
}
