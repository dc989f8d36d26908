/*
 * Wraps the "train/result/detail" POST: the constructor sets the path and code "160003" on
 * PostApi, and getObservable sends the base's request body through SportService.trainResultDetail.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class TrainResultDetailApi extends PostApi {
    public TrainResultDetailApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("train/result/detail");
        setHmpCode("160003");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A fresh SportService proxy is built from the supplied Retrofit each time this method
        // runs.
        SportService sportService = retrofit.create(SportService.class);
        return sportService.trainResultDetail(getRequestBody());
    }
}
