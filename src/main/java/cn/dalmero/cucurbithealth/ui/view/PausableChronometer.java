/*
 * Chronometer that can pause and resume. stoppedElapsed holds the shown time while stopped, and
 * start rebuilds the base from it so counting carries on from that point. running records whether
 * ticking is on; it decides whether stop measures from the base and whether getTimerSecond reads
 * the live clock or the stored value.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * 可暂停的计时器：stop 后记住已计时长，start 从记住的时长继续；justStart 只开始走动，不改起点。
 */
public class PausableChronometer extends Chronometer {

    private boolean running;
    /** elapsed milliseconds when the timer was stopped */
    private long stoppedElapsed;

    public PausableChronometer(Context context) {
        super(context);
    }

    public PausableChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PausableChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Continues from the time shown when it was stopped (a running timer just keeps running).
     */
    @Override
    public void start() {
        if (!running) {
            // This uses super.setBase so stoppedElapsed is not recomputed. E.g. if stopped at
            // 65000 ms, the base becomes now minus 65000 and the display resumes at 01:05.
            super.setBase(SystemClock.elapsedRealtime() - stoppedElapsed);
        }
        justStart();
    }

    /**
     * Starts ticking from the current base.
     */
    public void justStart() {
        super.start();
        running = true;
    }

    @Override
    public void stop() {
        if (running) {
            // The time is measured only while running, so a second stop keeps the value from the
            // first.
            stoppedElapsed = SystemClock.elapsedRealtime() - getBase();
        }
        super.stop();
        running = false;
    }

    /**
     * Back to zero; a running timer keeps running from zero.
     */
    public void reset() {
        setCurrentTime(0);
    }

    /**
     * Shows the given elapsed time, in milliseconds (negative values count up to zero first).
     */
    public void setCurrentTime(long millis) {
        stoppedElapsed = millis;
        super.setBase(SystemClock.elapsedRealtime() - millis);
    }

    @Override
    public void setBase(long base) {
        super.setBase(base);
        stoppedElapsed = SystemClock.elapsedRealtime() - base;
    }

    /**
     * Whole seconds counted so far.
     */
    public int getTimerSecond() {
        long elapsed = running ? SystemClock.elapsedRealtime() - getBase() : stoppedElapsed;
        // Integer division drops the fraction: 65999 ms gives 65.
        return (int) (elapsed / 1000);
    }
}
