/*
 * Counts registered screens and hands the application Context to the crash report library while
 * any remain. Caught exceptions are printed and posted to the same library.
 */
package cn.dalmero.cucurbithealth.utils;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 捕获异常的上报。崩溃上报库未配置 appId，不会上传；未初始化时它只记一条日志。
 */
public class MyCrashReport {

    /** 已登记且未销毁的页面数 */
    private static int registerCount = 0;

    /**
     * 页面创建时登记，把应用的 Context 交给上报库。
     */
    public static synchronized void register(Context context) {
        if (context == null) {
            return;
        }
        // Each register must be matched by one unregister, because the count decides when the
        // Context is released.
        registerCount++;
        CrashReport.setContext(context.getApplicationContext());
    }

    /**
     * 页面销毁时注销；最后一个页面注销后上报库不再持有 Context。
     */
    public static synchronized void unregister() {
        // Guarding the decrement keeps an extra unregister from driving the count below zero.
        if (registerCount > 0) {
            registerCount--;
        }
        if (registerCount == 0) {
            CrashReport.setContext(null);
        }
    }

    /**
     * 打印并上报一个已被捕获的异常
     */
    public static void reportCaughtException(Context context, Exception e) {
        if (e == null) {
            return;
        }
        e.printStackTrace();
        CrashReport.postCatchedException(e);
    }
}
