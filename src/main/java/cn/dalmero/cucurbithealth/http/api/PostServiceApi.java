/*
 * Base for requests sent from a Service; it uses the page-less constructor, so both activity
 * getters return null.
 */
package cn.dalmero.cucurbithealth.http.api;

import android.app.Service;

import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;

/**
 * Service 中发出的请求：没有页面，不显示进度，出错时不提示
 */
public abstract class PostServiceApi extends PostApi {

    public PostServiceApi(HttpOnNextListener listener, Service service) {
        super(listener);
    }
}
