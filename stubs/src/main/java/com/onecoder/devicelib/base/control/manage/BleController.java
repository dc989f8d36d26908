package com.onecoder.devicelib.base.control.manage;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the OneCoder tracker SDK (not served): the link controller; runs the connect timeout. */
public class BleController {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable connectTimeout;

    public void startConnectTimer(Runnable onTimeout, long delayMs) {
        clearTimerTask();
        connectTimeout = onTimeout;
        handler.postDelayed(onTimeout, delayMs);
    }

    private void clearTimerTask() {
        if (connectTimeout != null) {
            handler.removeCallbacks(connectTimeout);
            connectTimeout = null;
        }
    }

    public void cancelTimers() {
        clearTimerTask();
    }
}
