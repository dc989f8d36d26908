package com.sina.weibo.sdk.auth;

import android.content.Context;

/** Stand-in for the Weibo 4.x SDK (not served): the app key, redirect URL and scope of a sign-in; unused while no Weibo client is present. */
public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
