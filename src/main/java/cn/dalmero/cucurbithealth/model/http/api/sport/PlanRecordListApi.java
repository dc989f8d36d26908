/*
 * Lists past plan schedules: either activity type can host it, and getObservable builds the
 * SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *
 * 计划课程历史安排列表
 */

public class PlanRecordListApi extends PostApi{

    /**
     * Overload for an RxAppActivity host; its path and code equal the other overload's, so both
     * must change together.
     */
    public PlanRecordListApi(HttpOnNextListener onNextListener, RxAppActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/sport/plan/schedule/history");
        setHmpCode("208006");
    }

    /**
     * Overload for an RxFragmentActivity host.
     */
    public PlanRecordListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/sport/plan/schedule/history");
        setHmpCode("208006");
    }

    /**
     * Creates a SportService proxy and returns its planRecordList call with the inherited body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.planRecordList(getRequestBody());
    }
}
