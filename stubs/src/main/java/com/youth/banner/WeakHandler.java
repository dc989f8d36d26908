package com.youth.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Stand-in for banner 1.4's WeakHandler (com.youth.banner, not served by any registry): a Handler
 * whose queued messages reach the callback only through a weak reference, so pending messages do
 * not keep its owner alive. The WeakHandler itself holds the callback, so it lives as long as the
 * owner keeps the WeakHandler.
 */
public class WeakHandler {

    private final Handler.Callback mCallback;
    private final Handler mHandler;

    public WeakHandler(Looper looper, Handler.Callback callback) {
        mCallback = callback;
        mHandler = new Handler(looper, new WeakCallback(callback));
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean hasMessages(int what) {
        return mHandler.hasMessages(what);
    }

    public final void removeMessages(int what) {
        mHandler.removeMessages(what);
    }

    private static class WeakCallback implements Handler.Callback {
        private final WeakReference<Handler.Callback> mRef;

        WeakCallback(Handler.Callback callback) {
            mRef = new WeakReference<>(callback);
        }

        @Override
        public boolean handleMessage(Message msg) {
            Handler.Callback callback = mRef.get();
            return callback != null && callback.handleMessage(msg);
        }
    }
}
