/*
 * Caches request results as JSON strings in a private SharedPreferences file, keyed only by each
 * result's URL, so entries survive an app restart. A lazily created singleton gives access. Every
 * call looks up the preferences again through the application context. Writes use apply, so they
 * return before the data reaches disk.
 */
package cn.dalmero.cucurbithealth.http.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dalmero.cucurbithealth.http.cookie.CookieResult;

import com.alibaba.fastjson.JSON;
import com.dalmero.library.RxRetrofitApp;

/**
 * 请求结果缓存，按请求地址保存在 SharedPreferences 中，应用重启后仍然有效
 */
public class CookieDbUtil {

    private static final String PREFERENCES_NAME = "http_cookie";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CookieDbUtil instance;

    private CookieDbUtil() {
    }

    public static CookieDbUtil getInstance() {
        if (instance == null) {
            synchronized (CookieDbUtil.class) {
                if (instance == null) {
                    instance = new CookieDbUtil();
                }
            }
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return RxRetrofitApp.getApplication().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存或覆盖该地址的缓存
     */
    public void saveCookie(CookieResult result) {
        // The URL alone is the key, so a second save for the same URL replaces the earlier entry.
        preferences().edit().putString(result.getUrl(), JSON.toJSONString(result)).apply();
    }

    public void deleteCookie(CookieResult result) {
        preferences().edit().remove(result.getUrl()).apply();
    }

    /**
     * @return 该地址的缓存，没有时返回 null
     */
    public CookieResult queryCookieBy(String url) {
        // Returns null when nothing is stored under the URL; otherwise fastjson rebuilds the
        // CookieResult from the stored JSON.
        String json = preferences().getString(url, null);
        if (json == null) {
            return null;
        }
        return JSON.parseObject(json, CookieResult.class);
    }
}
