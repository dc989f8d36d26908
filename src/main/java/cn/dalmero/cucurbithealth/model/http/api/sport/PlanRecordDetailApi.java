/*
 * Fetches the detail of a past plan schedule through train/history/plan/detail, and getObservable
 * returns the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *
 * 计划课程历史安排
 */

public class PlanRecordDetailApi extends PostApi {

    /**
     * Path and code are constants set after super.
     */
    public PlanRecordDetailApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("train/history/plan/detail");
        setHmpCode("160009");
    }

    /**
     * The service method name here starts with a capital letter, PlanRecordDetail, and must be
     * called by that exact name.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.PlanRecordDetail(getRequestBody());
    }
}
