/*
 * Implements IWifiAutoCloseDelegate by tracking when location last succeeded and, on a failure
 * while both flags are false, waking the screen once at least FAIL_TIME has passed since then,
 * after which the wait starts over.
 */
package cn.dalmero.cucurbithealth.service;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.dalmero.cucurbithealth.listener.IWifiAutoCloseDelegate;
import cn.dalmero.cucurbithealth.location.PowerManagerUtil;

/**
 * 部分手机熄屏后会断开 WiFi，使网络定位失败。熄屏、WiFi 未连接且连续定位失败超过
 * {@link #FAIL_TIME} 毫秒时，短暂点亮屏幕让 WiFi 重连。
 */
public class WifiAutoCloseDelegate implements IWifiAutoCloseDelegate {

    /** 连续定位失败多久后点亮屏幕，毫秒 */
    static final long FAIL_TIME = 30 * 1000;

    /**
     * Reset on service start, on every success and after each wake-up, so wake-ups are spaced at
     * least FAIL_TIME apart.
     */
    private long lastSuccessTime;

    /**
     * 有 WiFi 的设备才需要
     */
    @Override
    public boolean isUseful(Context context) {
        return context.getApplicationContext().getSystemService(Context.WIFI_SERVICE) instanceof WifiManager;
    }

    @Override
    public void initOnServiceStarted(Context context) {
        lastSuccessTime = System.currentTimeMillis();
    }

    /**
     * @param bSetTask  屏幕是否亮着
     * @param bOpenWifi 移动网络是否可用
     */
    @Override
    public void onLocateSuccess(Context context, boolean bSetTask, boolean bOpenWifi) {
        lastSuccessTime = System.currentTimeMillis();
    }

    /**
     * @param bSetTask  屏幕是否亮着
     * @param bOpenWifi WiFi 是否已连接
     */
    @Override
    public void onLocateFail(Context context, int failCode, boolean bSetTask, boolean bOpenWifi) {
        if (bSetTask || bOpenWifi) {
            return;
        }
        // Example: a success at 0 s, then failures at 10 s and 25 s do nothing; a failure at 31 s
        // wakes the screen and resets the clock, so the next wake-up comes no earlier than 61 s.
        if (System.currentTimeMillis() - lastSuccessTime >= FAIL_TIME) {
            PowerManagerUtil.getInstance().wakeUpScreen(context);
            lastSuccessTime = System.currentTimeMillis();
        }
    }
}
