/*
 * Process-wide holder of a cached thread pool. getInstance lazily creates it, submit runs tasks on
 * it, and shundown stops it and clears the instance so the next getInstance builds a fresh pool.
 */
package com.zalvelio.sportwatch.ble.util;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class HttpEnvironment {

    private ExecutorService mThreadPool = null;
    private static HttpEnvironment mInstance;

    private HttpEnvironment() {
        mThreadPool = Executors.newCachedThreadPool();
    }

    public static HttpEnvironment getInstance() {
        if (mInstance == null) {
            mInstance = new HttpEnvironment();
        }
        return mInstance;
    }


    public WeakReference<Future<?>> submit(Runnable runnable) {
        // The Future comes back only through a WeakReference, so get() can return null once
        // nothing else holds it.
        return new WeakReference<Future<?>>(mThreadPool.submit(runnable));
    }

    public void shundown() {
        if (mThreadPool != null) {
            mThreadPool.shutdown();
            mInstance = null;
        }
    }
}
