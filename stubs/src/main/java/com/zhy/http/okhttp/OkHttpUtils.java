package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.WbUsersApi;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): builds a GET
 * request with query parameters and runs it on okhttp3, calling back on the main thread. Weibo's
 * web API is answered by its stand-in, {@link WbUsersApi}.
 */
public class OkHttpUtils {

    /**
     * Unlike okhttputils, whose default client adds no interceptor, every request here first
     * passes through WbUsersApi.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new WbUsersApi()).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String mUrl;
        private final Map<String, String> mParams = new LinkedHashMap<>();

        public GetBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public GetBuilder addParams(String key, String value) {
            mParams.put(key, value);
            return this;
        }

        public RequestCall build() {
            HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            return new RequestCall(new Request.Builder().url(url.build()).get().build());
        }
    }

    public static class RequestCall {
        private final Request mRequest;

        RequestCall(Request request) {
            mRequest = request;
        }

        /**
         * A null callback here fails on the main thread once the answer arrives, whereas
         * okhttputils replaces a null callback with a default one that does nothing.
         */
        public void execute(final StringCallback callback) {
            final int id = 0;
            CLIENT.newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, id);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response code: " + response.code());
                        }
                        final String body = response.body().string();
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(body, id);
                            }
                        });
                    } catch (IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
