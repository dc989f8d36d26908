/*
 * Request definition for a POST to v2/system/version with auth switched off, usable from either
 * host activity type. Each constructor configures the PostApi base the same way, and getObservable
 * returns BasicService.checkUpdate with the body the base class assembles.
 */
package cn.dalmero.cucurbithealth.model.http.api.account;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.BasicService;

import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class SystemVersionApi extends PostApi {

    public SystemVersionApi(HttpOnNextListener nextListener, RxAppActivity rxAppActivity) {
        super(nextListener, rxAppActivity);
        setAuth(false);
        setMethod("v2/system/version");
        setHmpCode("201007");
    }

    /**
     * Sets the same auth flag, method and code as the RxAppActivity constructor; only the host
     * type handed to PostApi differs, so changes to one must be mirrored in the other.
     */
    public SystemVersionApi(HttpOnNextListener nextListener, RxFragmentActivity rxFragmentActivity){
        super(nextListener, rxFragmentActivity);
        setAuth(false);
        setMethod("v2/system/version");
        setHmpCode("201007");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        BasicService service = retrofit.create(BasicService.class);
        return service.checkUpdate(getRequestBody());
    }
}
