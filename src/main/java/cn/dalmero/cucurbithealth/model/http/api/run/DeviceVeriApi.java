/*
 * Sends device record verification as a POST: the constructor fixes the path and code, and
 * getObservable builds the SportService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.run;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.SportService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 设备记录验证
 */

public class DeviceVeriApi extends PostApi {

    /**
     * The path and code are set after super, because Java requires super to run first.
     */
    public DeviceVeriApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/user/device/record/verification");
        setHmpCode("213014");
    }

    /**
     * Makes a SportService proxy from the given Retrofit and passes it the inherited request body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        SportService sportService = retrofit.create(SportService.class);
        return sportService.deviceRecordVeri(getRequestBody());
    }
}
