/*
 * Abstract countdown whose callbacks run on the main looper through one Handler message that
 * reschedules itself. start records the end time on the elapsed-realtime clock and posts the first
 * message; each message calls onFinish once the end is reached, or else onTick and queues the
 * next. start, cancel and the handler share the object's lock.
 */
package cn.dalmero.cucurbithealth.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时器：start() 后每隔 countDownInterval 回调 onTick，到时回调 onFinish。
 * 回调都在主线程；在回调里 cancel() 之后不再有回调。
 */
public abstract class CountDownTimer {

    private static final int MSG = 1;

    private final long millisInFuture;
    private final long countDownInterval;
    private long stopTimeInFuture;
    private boolean cancelled = false;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                    return;
                }
                long tickStart = SystemClock.elapsedRealtime();
                onTick(millisLeft);
                // Checked again because a cancel() inside onTick cannot remove a message that has
                // not yet been sent.
                if (cancelled) {
                    return;
                }
                // 扣掉 onTick 自身的耗时，最后一次只等到结束时刻
                long delay = Math.min(countDownInterval, millisLeft) - (SystemClock.elapsedRealtime() - tickStart);
                sendMessageDelayed(obtainMessage(MSG), Math.max(0, delay));
            }
        }
    };

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 回调 onTick 的间隔（毫秒）
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG);
    }

    public final synchronized CountDownTimer start() {
        cancelled = false;
        // A zero or negative duration calls onFinish directly on the calling thread, with no
        // onTick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
