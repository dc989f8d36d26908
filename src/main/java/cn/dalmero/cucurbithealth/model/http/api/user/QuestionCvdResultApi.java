/*
 * Builds the POST request for the CVD question result: the constructor sets the path and code on
 * PostApi, and getObservable sends the base's request body through UserService's questionCvdResult
 * call.
 */
package cn.dalmero.cucurbithealth.model.http.api.user;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.UserService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class QuestionCvdResultApi extends PostApi {

    public QuestionCvdResultApi(HttpOnNextListener onNextListener, RxFragmentActivity rxFragmentActivity) {
        super(onNextListener, rxFragmentActivity);
        // Unlike most paths in this package, this one has no "v2/" prefix.
        setMethod("question/cvd/result");
        setHmpCode("140004");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        UserService userService = retrofit.create(UserService.class);
        return userService.questionCvdResult(getRequestBody());
    }

}
