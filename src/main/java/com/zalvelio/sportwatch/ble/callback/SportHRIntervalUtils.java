/*
 * Maps a heart-rate zone code to a label: codes 0 to 7 index the table, and any other code, such
 * as -1 or 8, gets the last entry.
 */
package com.zalvelio.sportwatch.ble.callback;

public class SportHRIntervalUtils {

    private static final String[] decription = {"生活日常",
            "热身运动",
            "燃脂运动",
            " 心肺强化",
            "肌力强化",
            "极限运动",
            "预警提醒",
            "无效"
    };

    public static String getSportHRIntervalDescription(int code) {
        if (code >= 0 && code < decription.length) {
            return decription[code];
        } else {
            return decription[decription.length - 1];
        }
    }
}
