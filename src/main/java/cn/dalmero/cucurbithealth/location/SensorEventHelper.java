/*
 * Turns a map marker to follow the phone's heading from the orientation sensor. The owner
 * registers and unregisters the listener around its own lifecycle and sets the marker to turn.
 * onSensorChanged drops events that come too soon or change too little. It adds the screen
 * rotation to the heading, normalizes the result and stores it in angle before turning the marker.
 * angle and lastTime carry state from one event to the next.
 */
package cn.dalmero.cucurbithealth.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

/**
 * 按手机朝向转动地图上的定位图标
 */
public class SensorEventHelper implements SensorEventListener {

    /** 两次转动的最小间隔，毫秒 */
    private static final long MIN_INTERVAL = 100;
    /** 朝向变化小于此角度不转动 */
    private static final float MIN_ANGLE_CHANGE = 3.0f;

    private final Context context;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    private long lastTime = 0;
    private float angle;
    private Marker marker;

    public SensorEventHelper(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // sensor stays null when the sensor service or an orientation sensor is missing; register
        // and unregister then do nothing.
        sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        if (sensor != null) {
            sensorManager.unregisterListener(this, sensor);
        }
    }

    /**
     * 要转动的图标；null 表示不转动任何图标
     */
    public void setCurrentMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events within 100 ms of the last applied turn are dropped. lastTime is set only after a
        // turn, so ignored small changes do not restart the interval.
        if (SystemClock.uptimeMillis() - lastTime < MIN_INTERVAL) {
            return;
        }
        // Normalizes to the range -180 to 180. For example, heading 300 with no rotation becomes
        // -60, and heading 350 with the screen at 90 gives 440 % 360 = 80.
        float x = (event.values[0] + getScreenRotationOnPhone()) % 360.0f;
        if (x > 180.0f) {
            x -= 360.0f;
        } else if (x < -180.0f) {
            x += 360.0f;
        }
        // Changes under 3 degrees from the last applied angle are skipped. A NaN x fails this
        // comparison, so it goes on and is stored as 0.
        if (Math.abs(angle - x) < MIN_ANGLE_CHANGE) {
            return;
        }
        angle = Float.isNaN(x) ? 0 : x;
        if (marker != null) {
            // The marker is turned by 360 minus the heading; for example, angle -60 gives 420.
            marker.setRotateAngle(360 - angle);
        }
        lastTime = SystemClock.uptimeMillis();
    }

    /**
     * 屏幕相对自然方向转过的角度
     */
    private int getScreenRotationOnPhone() {
        // Maps the display rotation to degrees, giving 270 as -90; an unknown value or a missing
        // window service gives 0.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
            default:
                return 0;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
