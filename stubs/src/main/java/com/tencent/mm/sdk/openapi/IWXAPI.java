package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Stand-in for the old WeChat SDK (not served): the app's handle on WeChat. */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** Returns whether the request reached WeChat. */
    boolean sendReq(BaseReq req);

    /** Hands WeChat's request or answer carried by the intent to the handler; false when the intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
