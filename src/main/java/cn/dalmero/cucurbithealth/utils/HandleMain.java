/*
 * Runs Runnables on the main thread through one shared Handler; removeCallBack drops only pending
 * posts of that same Runnable instance, not one already running.
 */
package cn.dalmero.cucurbithealth.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 把任务切到主线程执行
 */
public class HandleMain {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallBack(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
