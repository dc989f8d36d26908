package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import java.util.LinkedList;

/**
 * Stand-in for the Weibo 4.x SDK (not served): Weibo is not installed, so a sign-in ends with the
 * user cancelling, unless a test queued a token with {@link #supplyToken(Oauth2AccessToken)}.
 */
public class SsoHandler {

    private static final LinkedList<Oauth2AccessToken> TOKENS = new LinkedList<Oauth2AccessToken>();

    public SsoHandler(Activity activity) {
    }

    /** Test hook: the next sign-in succeeds with {@code token}. */
    public static void supplyToken(Oauth2AccessToken token) {
        synchronized (TOKENS) {
            TOKENS.add(token);
        }
    }

    /**
     * The Weibo SDK's authorize opens a web sign-in page when no Weibo client is installed; this
     * stub shows nothing and only reports either a cancel or the next queued token.
     */
    public void authorize(final WbAuthListener listener) {
        final Oauth2AccessToken token;
        synchronized (TOKENS) {
            token = TOKENS.poll();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token != null) {
                    listener.onSuccess(token);
                } else {
                    listener.cancel();
                }
            }
        });
    }

    /** No Weibo activity ever returns a result here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
