/**
 * Replaces the maker's library com.dalmero.library (not to be had): RxRetrofitApp holds the
 * Application and the base URL of the backend for the http layer. CuApplication calls init once.
 */
package com.dalmero.library;

import android.app.Application;

public class RxRetrofitApp {

    private static Application application;
    private static String baseUrl;

    public static void init(Application app, String url) {
        application = app;
        baseUrl = url;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
