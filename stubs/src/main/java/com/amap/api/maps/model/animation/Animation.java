package com.amap.api.maps.model.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.amap.api.maps.model.Marker;

/** Stand-in for the AMap SDK (not served): a marker animation that runs on the main thread over its duration. */
public abstract class Animation {

    /** Told when an animation starts and ends. */
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private static final long FRAME_MS = 16;

    private long duration = 500;
    private Interpolator interpolator;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Called by {@link Marker#startAnimation()}. */
    public void start(final Marker marker) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final long startTime = SystemClock.uptimeMillis();
        onStart(marker);
        if (listener != null) {
            listener.onAnimationStart();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                float fraction = duration <= 0 ? 1f : Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
                apply(marker, interpolator == null ? fraction : interpolator.getInterpolation(fraction));
                if (fraction < 1f) {
                    handler.postDelayed(this, FRAME_MS);
                } else if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
    }

    /** Remembers where the marker starts. */
    abstract void onStart(Marker marker);

    /** Moves the marker to the given fraction (0..1) of the way. */
    abstract void apply(Marker marker, float fraction);
}
