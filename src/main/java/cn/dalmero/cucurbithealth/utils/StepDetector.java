/*
 * Counts steps from accelerometer events by peak detection. onSensorChanged turns each sample into
 * a magnitude and a millisecond time for onAcceleration, which tracks rises and the latest valley.
 * When a rise of at least two samples turns down, checkPeak applies the amplitude and timing
 * tests, bumps the shared static count and notifies the listener.
 */
package cn.dalmero.cucurbithealth.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 用加速度传感器计步：取三轴合加速度，找出波峰，满足下面的条件就记一步。
 * <ul>
 * <li>波峰前至少连续上升两次（滤掉抖动）；</li>
 * <li>波峰值在 {@link #PEAK_MIN} 与 {@link #PEAK_MAX} 之间（高于静止时的重力，低于甩动）；</li>
 * <li>波峰比之前的波谷高出至少 {@link #MIN_PEAK_VALLEY_DIFF}；</li>
 * <li>离上一步至少 {@link #MIN_STEP_INTERVAL} 毫秒。</li>
 * </ul>
 * 累计步数在 {@link #CURRENT_STEP}，每记一步把它交给监听。
 */
public class StepDetector implements SensorEventListener {

    /** 累计步数，几个计步来源共用 */
    public static int CURRENT_STEP = 0;

    /** 波峰下限，m/s² */
    static final float PEAK_MIN = 11.0f;
    /** 波峰上限（约 2g），m/s² */
    static final float PEAK_MAX = 19.6f;
    /** 波峰与波谷的最小差，m/s² */
    static final float MIN_PEAK_VALLEY_DIFF = 2.0f;
    /** 两步的最小间隔，毫秒 */
    static final long MIN_STEP_INTERVAL = 250;

    private OnSensorChangeListener onSensorChangeListener;

    /**
     * These fields hold detection state across samples. onAcceleration is synchronized on this
     * instance to guard them.
     */
    private boolean hasValue = false;
    private float lastValue;
    private float lastValley;
    private int riseCount = 0;
    private long lastStepTime = 0;

    public interface OnSensorChangeListener {
        void onChange(int step);
    }

    public StepDetector(Context context) {
    }

    public void setOnSensorChangeListener(OnSensorChangeListener onSensorChangeListener) {
        this.onSensorChangeListener = onSensorChangeListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events with no sensor attached are still processed.
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // event.timestamp 单位为纳秒
        onAcceleration((float) Math.sqrt(x * x + y * y + z * z), event.timestamp / 1000000L);
    }

    /**
     * 送入一个合加速度值，记了一步时返回 true
     *
     * @param value  合加速度，m/s²
     * @param timeMs 采样时间，毫秒
     */
    synchronized boolean onAcceleration(float value, long timeMs) {
        if (!hasValue) {
            hasValue = true;
            lastValue = value;
            lastValley = value;
            return false;
        }
        boolean step = false;
        // Equal values count as rising, so a flat stretch extends a rise.
        if (value >= lastValue) {
            if (riseCount == 0) {
                // 开始上升，上一个值就是波谷
                lastValley = lastValue;
            }
            riseCount++;
        } else {
            // Trace 9.5, 10.5, 12.0, 11.0: the valley is 9.5 and two rises reach 12.0. The drop
            // then tests 12.0, which is in range and 2.5 above the valley.
            if (riseCount >= 2) {
                step = checkPeak(lastValue, timeMs);
            }
            riseCount = 0;
        }
        lastValue = value;
        return step;
    }

    private boolean checkPeak(float peak, long timeMs) {
        if (peak < PEAK_MIN || peak > PEAK_MAX) {
            return false;
        }
        if (peak - lastValley < MIN_PEAK_VALLEY_DIFF) {
            return false;
        }
        // lastStepTime 0 means no step has been counted yet, so the first qualifying peak always
        // counts.
        if (lastStepTime != 0 && timeMs - lastStepTime < MIN_STEP_INTERVAL) {
            return false;
        }
        lastStepTime = timeMs;
        // The counter is static, so every detector instance adds to the same total.
        CURRENT_STEP++;
        if (onSensorChangeListener != null) {
            onSensorChangeListener.onChange(CURRENT_STEP);
        }
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
