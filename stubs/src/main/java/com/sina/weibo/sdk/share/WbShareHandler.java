package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Stand-in for the Weibo 4.x SDK (not served): Weibo is not installed, so a share ends with the
 * user cancelling; the activity hears it when it is the {@link WbShareCallback}.
 */
public class WbShareHandler {

    private final Activity activity;
    private int progressColor;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return false;
    }

    public void setProgressColor(int color) {
        progressColor = color;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        // The Weibo SDK returns a share's outcome through the intent that the activity hands to
        // doResultIntent. This stub instead calls the activity directly, and only when it
        // implements WbShareCallback.
        if (!(activity instanceof WbShareCallback)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ((WbShareCallback) activity).onWbShareCancel();
            }
        });
    }

    /** No Weibo client ever answers, so an intent carries no share result. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
    }
}
