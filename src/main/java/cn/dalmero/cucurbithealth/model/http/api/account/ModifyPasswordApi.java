/*
 * Request definition for a POST to v2/modifyPassword with auth switched off. The constructor
 * configures the PostApi base, and getObservable returns BasicService.modifyPassword with the body
 * the base class assembles.
 */
package cn.dalmero.cucurbithealth.model.http.api.account;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.BasicService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class ModifyPasswordApi extends PostApi {

    public ModifyPasswordApi(HttpOnNextListener nextListener, RxFragmentActivity rxFragmentActivity) {
        super(nextListener, rxFragmentActivity);
        setAuth(false);
        setMethod("v2/modifyPassword");
        setHmpCode("201005");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        BasicService service = retrofit.create(BasicService.class);
        return service.modifyPassword(getRequestBody());
    }
}
