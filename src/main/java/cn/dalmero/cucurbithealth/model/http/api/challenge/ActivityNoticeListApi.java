/*
 * Wraps one request for the challenge notice list, pairing the path "v2/activity/notice/list" and
 * code "214019" with an ActivityService call that carries the request body.
 */
package cn.dalmero.cucurbithealth.model.http.api.challenge;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.ActivityService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取挑战通知列表
 */
public class ActivityNoticeListApi extends PostApi {

    /**
     * After the superclass takes the listener and activity, the path and code that pick the notice
     * list endpoint are stored.
     */
    public ActivityNoticeListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/activity/notice/list");
        setHmpCode("214019");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // activityNoticeList is invoked on an ActivityService implementation from Retrofit, with
        // the body that getRequestBody produces when this method is called.
        return retrofit.create(ActivityService.class)
                .activityNoticeList(getRequestBody());
    }
}
