/*
 * Builds the POST request that uploads the user's avatar. Both constructors set the same path and
 * code and differ only in the activity type given to PostApi. getObservable then sends the base's
 * multipart body through UserService's userPictureUpload call.
 */
package cn.dalmero.cucurbithealth.model.http.api.user;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.UserService;

import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 个人中心-上传头像
 */
public class UserPictureUploadApi extends PostApi {

    public UserPictureUploadApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        setMethod("v2/user/picture/upload");
        setHmpCode("202005");
    }

    /**
     * This mirrors the fragment-activity constructor, so a change to the path or code must be made
     * in both.
     */
    public UserPictureUploadApi(HttpOnNextListener onNextListener, RxAppActivity rxAppActivity) {
        super(onNextListener, rxAppActivity);
        setMethod("v2/user/picture/upload");
        setHmpCode("202005");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        UserService userService = retrofit.create(UserService.class);
        // The multipart body is used here instead of getRequestBody, as in the feedback request.
        return userService.userPictureUpload(getMultipartBody());
    }
}
