package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/** Stand-in for the Weibo 4.x SDK (not served): set-up of the SDK; with no Weibo client present there is nothing to set up. */
public class WbSdk {

    public static void install(Context context, AuthInfo info) {
    }
}
