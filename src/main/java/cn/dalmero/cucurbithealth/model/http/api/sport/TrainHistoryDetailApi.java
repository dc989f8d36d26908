/*
 * Wraps the "train/history/detail" POST: the constructor stores the path and code "160006" on
 * PostApi, and getObservable passes the base's request body to SportService.trainHistoryDetail.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class TrainHistoryDetailApi extends PostApi {
    public TrainHistoryDetailApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        // Unlike the "v2/" paths used by most classes in this package, this path has no version
        // prefix.
        setMethod("train/history/detail");
        setHmpCode("160006");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.trainHistoryDetail(getRequestBody());
    }
}
