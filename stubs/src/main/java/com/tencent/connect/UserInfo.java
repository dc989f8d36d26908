package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.LinkedList;

/**
 * Stand-in for the QQ SDK (not served): asks QQ for the signed-in user's profile. QQ cannot be
 * reached, so the listener gets an error, unless a test queued a profile with
 * {@link #supplyUserInfo(Object)}.
 */
public class UserInfo {

    private static final LinkedList<Object> PROFILES = new LinkedList<Object>();

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Test hook: the next profile request completes with {@code profile} (e.g. a JSONObject). */
    public static void supplyUserInfo(Object profile) {
        synchronized (PROFILES) {
            PROFILES.add(profile);
        }
    }

    public void getUserInfo(final IUiListener listener) {
        final Object profile;
        synchronized (PROFILES) {
            profile = PROFILES.poll();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (profile != null) {
                    listener.onComplete(profile);
                } else {
                    listener.onError(new UiError(-1, "QQ is not available", token.getOpenId()));
                }
            }
        });
    }
}
