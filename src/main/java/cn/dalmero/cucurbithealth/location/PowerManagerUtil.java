/*
 * Eagerly created singleton that reads whether the screen is on and can light the screen briefly
 * through a timed wake lock.
 */
package cn.dalmero.cucurbithealth.location;

import android.content.Context;
import android.os.PowerManager;

/**
 * 屏幕状态与短暂点亮屏幕
 */
public class PowerManagerUtil {

    /** 点亮屏幕的时长，毫秒 */
    private static final long WAKE_UP_TIME = 3000;

    private static final PowerManagerUtil instance = new PowerManagerUtil();

    public static PowerManagerUtil getInstance() {
        return instance;
    }

    public boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service is reported as screen off.
        return powerManager != null && powerManager.isScreenOn();
    }

    /**
     * 点亮屏幕几秒（熄屏后部分手机会断开 WiFi，亮屏使其重连）
     */
    public void wakeUpScreen(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return;
        }
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; without it the lock
        // would only keep an already lit screen from turning off.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "cucurbithealth:location");
        // The timeout releases the lock by itself after 3000 ms, so no release call is needed and
        // no reference is kept.
        wakeLock.acquire(WAKE_UP_TIME);
    }
}
