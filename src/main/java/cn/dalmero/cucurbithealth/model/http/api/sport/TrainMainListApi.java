/*
 * Wraps the "train/main/list" POST: the constructor records the path and code "160001" on PostApi,
 * and getObservable hands the base's request body to SportService.trainMainList.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class TrainMainListApi extends PostApi {
    public TrainMainListApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("train/main/list");
        setHmpCode("160001");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        // The base's request body is read here, so parameters must be set on it before
        // getObservable is called.
        return sportService.trainMainList(getRequestBody());
    }
}
