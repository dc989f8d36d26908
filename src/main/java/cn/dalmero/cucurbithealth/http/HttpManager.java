/*
 * Sends one PostApi request. A fresh OkHttp client and Retrofit are built for each call from that
 * request's settings, the request's own getObservable creates the call, and the result reaches a
 * ProgressSubscriber on the main thread. All three public entry points share the same deal path.
 * Interceptors run in order: common parameters with the request's auth flag and code, then the
 * timestamp check, then, only for cached requests, a copy of each successful body saved under the
 * full URL.
 */
package cn.dalmero.cucurbithealth.http;

import cn.dalmero.cucurbithealth.BaseApplication;
import cn.dalmero.cucurbithealth.http.api.BaseResultEntity;
import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.api.PostServiceApi;
import cn.dalmero.cucurbithealth.http.converter.FastJsonConverterFactory;
import cn.dalmero.cucurbithealth.http.cookie.CookieResult;
import cn.dalmero.cucurbithealth.http.inteceptor.ParamInterceptor;
import cn.dalmero.cucurbithealth.http.inteceptor.TimestampInterceptor;
import cn.dalmero.cucurbithealth.http.subscribers.ProgressSubscriber;
import cn.dalmero.cucurbithealth.http.utils.CookieDbUtil;

import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.RxRetrofitApp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发出请求：按请求的设置构建 Retrofit（公共参数、时间戳校验、缓存、FastJson 解析），
 * 在 io 线程请求，结果在主线程交给 ProgressSubscriber
 */
public class HttpManager {

    private static final int CONNECTION_TIME = 10;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile HttpManager instance;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * RxAppActivity 发出的请求
     */
    public void doHttpDeal(PostApi api) {
        deal(api);
    }

    /**
     * RxFragmentActivity 发出的请求
     */
    public void doHttpDealF(PostApi api) {
        deal(api);
    }

    /**
     * Service 发出的请求
     */
    public void doHttpDealService(PostServiceApi api) {
        deal(api);
    }

    /**
     * Building the client per request lets each request carry its own interceptor set, chosen from
     * its auth flag, code and cache flag.
     */
    private void deal(PostApi api) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIME, TimeUnit.SECONDS)
                .addInterceptor(new ParamInterceptor(api.isAuth(), api.getHmpCode()))
                .addInterceptor(new TimestampInterceptor());
        if (api.isCache()) {
            builder.addInterceptor(new CacheInterceptor(api.getUrl()));
        }

        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(FastJsonConverterFactory.create(BaseApplication.getHttpDataPreference().getTimeDifferenceVersion()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(RxRetrofitApp.getBaseUrl())
                .build();

        // Subscribing on io keeps the network call off the UI thread; observeOn main means
        // ProgressSubscriber callbacks may touch views.
        Observable observable = api.getObservable(retrofit)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ProgressSubscriber(api));
    }

    /**
     * 成功的返回结果（returnCode 1）原样存入缓存，供 ProgressSubscriber 读取
     */
    private static class CacheInterceptor implements Interceptor {

        private final String url;

        CacheInterceptor(String url) {
            this.url = url;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            // Only HTTP 200 responses are examined; all others are passed on untouched and never
            // cached.
            if (response.code() != 200) {
                return response;
            }
            // A response body can be read only once, so it is read into a string here, and a new
            // body with the same content type is built on return for the converters.
            String body = response.body().string();
            BaseResultEntity resultEntity = JSONObject.parseObject(body, BaseResultEntity.class);
            // Caches only bodies that parse with returnCode 1: a body with returnCode 0 is
            // returned but not saved, while one with returnCode 1 is stored with the current time
            // in milliseconds.
            if (resultEntity != null && resultEntity.getReturnCode() == 1) {
                CookieDbUtil.getInstance().saveCookie(new CookieResult(url, body, System.currentTimeMillis()));
            }
            return response.newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), body))
                    .build();
        }
    }
}
