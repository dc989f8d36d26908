/*
 * Fetches the detail of one plan schedule entry: either activity type can host it, and
 * getObservable builds the SportService call.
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
 * 查看课程详情
 */

public class PlanScheduleDetailApi extends PostApi {

    /**
     * Overload for an RxAppActivity host; it sets the same path and code as the overload below, so
     * keep both in step.
     */
    public PlanScheduleDetailApi(HttpOnNextListener onNextListener, RxAppActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/sport/plan/schedule/detail");
        setHmpCode("208004");
    }

    /**
     * Overload for an RxFragmentActivity host.
     */
    public PlanScheduleDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/sport/plan/schedule/detail");
        setHmpCode("208004");
    }

    /**
     * Makes a SportService proxy from the given Retrofit and returns its schedule detail call.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.planScheduleDetail(getRequestBody());
    }
}
