/*
 * Wraps the "train/history/list" POST with code "160005". Two constructors let either an
 * RxAppActivity or an RxFragmentActivity host the call. Both store the same values on PostApi, and
 * getObservable sends the base's request body through SportService.trainHistoryList.
 */
package cn.dalmero.cucurbithealth.model.http.api.sport;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class TrainHistoryListApi extends PostApi {
    /**
     * Both constructors set the same path and code, so a change to either value has to be made in
     * both of them.
     */
    public TrainHistoryListApi(HttpOnNextListener listener, RxAppActivity activity) {
        super(listener, activity);
        setMethod("train/history/list");
        setHmpCode("160005");
    }

    public TrainHistoryListApi(HttpOnNextListener listener, RxFragmentActivity activity) {
        super(listener, activity);
        setMethod("train/history/list");
        setHmpCode("160005");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The proxy is built from the given Retrofit on every call and is not cached.
        SportService sportService = retrofit.create(SportService.class);
        return sportService.trainHistoryList(getRequestBody());
    }
}
