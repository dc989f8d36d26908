/*
 * Lazily creates two process-wide singletons, each under the class lock so that concurrent first
 * calls get the same instance. The first is a Handler on the main looper, whose posted work runs
 * on the main thread from any caller. The second is a cached thread pool.
 */
package com.zalvelio.sportwatch.ble.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main-thread handler that delivers callbacks, and the pool that runs the actions' blocking
 * read loops (one thread per running action).
 */
public class HandlerUtils {
    private static Handler handler;
    private static ExecutorService actionThreadPool;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static synchronized ExecutorService getActionThreadPool() {
        if (actionThreadPool == null) {
            // A cached pool starts a thread whenever no idle one is free and ends threads idle for
            // sixty seconds.
            actionThreadPool = Executors.newCachedThreadPool();
        }
        return actionThreadPool;
    }
}
