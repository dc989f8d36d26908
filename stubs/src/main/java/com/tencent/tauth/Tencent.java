package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import java.util.LinkedList;

/**
 * Stand-in for the QQ SDK (not served): QQ is not installed, so sign-in and share end with the
 * user cancelling and the app's own fallbacks run. A test may queue an answer with
 * {@link #supplyResponse(Object)}: the next sign-in or share then completes with it.
 */
public class Tencent {

    private static final LinkedList<Object> RESPONSES = new LinkedList<Object>();

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    /** Test hook: the next sign-in or share completes with {@code response} (e.g. a JSONObject). */
    public static void supplyResponse(Object response) {
        synchronized (RESPONSES) {
            RESPONSES.add(response);
        }
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    /**
     * The activity and scope are ignored and no QQ or web page opens; the QQ SDK shows its
     * authorization screen and answers after the user acts.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        answer(listener);
        return 0;
    }

    public void logout(Context context) {
        qqToken.setAccessToken(null, "0");
        qqToken.setOpenId(null);
    }

    /**
     * The params are ignored here, while the QQ SDK opens QQ's share screen with them.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(listener);
    }

    /** No QQ activity ever returns a result here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void answer(final IUiListener listener) {
        final Object response;
        synchronized (RESPONSES) {
            response = RESPONSES.poll();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (response != null) {
                    listener.onComplete(response);
                } else {
                    listener.onCancel();
                }
            }
        });
    }
}
