/*
 * Builds the POST request for the carousel picture list: the constructor stores the method path
 * and code on PostApi, and getObservable maps the base's request body onto the matching
 * UserService call.
 */
package cn.dalmero.cucurbithealth.model.http.api.user;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.UserService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 轮播图列表
 */
public class AdPictureListApi extends PostApi {

    /**
     * The listener receives the reply, and the activity is handed to the base class unchanged.
     */
    public AdPictureListApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        setMethod("v2/adPicture/list");
        setHmpCode("201008");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit.create builds a UserService proxy from this Retrofit instance.
        UserService userService = retrofit.create(UserService.class);
        return userService.adPictureList(getRequestBody());
    }
}
