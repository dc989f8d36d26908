/*
 * Builds the broadcast intent that asks the location service to stop.
 */
package cn.dalmero.cucurbithealth.location;

import android.content.Intent;

/**
 * 定位服务相关的广播
 */
public class LocationUtils {

    /** 关闭定位/跑步服务的广播，NotiService 收到后结束自己 */
    public static final String CLOSE_BRODECAST_INTENT_ACTION_NAME = "cn.dalmero.cucurbithealth.CLOSE_LOCATION_SERVICE";

    /**
     * Each call returns a new Intent that carries only the action, so callers can add extras
     * without affecting one another.
     */
    public static Intent getCloseBrodecastIntent() {
        return new Intent(CLOSE_BRODECAST_INTENT_ACTION_NAME);
    }
}
