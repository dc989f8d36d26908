/*
 * Creates the shared HttpDataPreference once in onCreate and exposes it statically;
 * getHttpDataPreference returns null until onCreate has run, and HttpManager reads it for every
 * request.
 */
package cn.dalmero.cucurbithealth;

import android.app.Application;

import cn.dalmero.cucurbithealth.data.privider.HttpDataPreference;

/**
 * 基础Application：持有HTTP请求相关的信息（token、用户ID、时间差）
 */
public class BaseApplication extends Application {

    private static HttpDataPreference httpDataPreference;

    @Override
    public void onCreate() {
        super.onCreate();
        httpDataPreference = new HttpDataPreference(this);
    }

    public static HttpDataPreference getHttpDataPreference() {
        return httpDataPreference;
    }
}
