package com.zalvelio.sportwatch.ble.util;

/**
 * Switches shared by the request queue and the actions.
 */
public class BLEConst {

    /**
     * 测速模式: actions are not executed and the parser uses shorter timeouts.
     */
    public static boolean isSpeedTest = false;
}
