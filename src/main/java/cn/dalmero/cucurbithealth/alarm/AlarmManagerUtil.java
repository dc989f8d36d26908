/*
 * Schedules a repeating RTC_WAKEUP alarm that wakes the device and broadcasts LOCATION_CLOCK to
 * AlarmReceiver every INTERVAL, first firing one interval after the call.
 */
package cn.dalmero.cucurbithealth.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * 跑步期间的定时检查：每分钟发一次 LOCATION_CLOCK 广播，{@link AlarmReceiver} 据此在跑步服务被杀后重新拉起它
 */
public class AlarmManagerUtil {

    public static final String ACTION_LOCATION_CLOCK = "LOCATION_CLOCK";
    /** 间隔，毫秒（系统允许的最短重复间隔） */
    static final long INTERVAL = 60 * 1000;

    public static void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(ACTION_LOCATION_CLOCK);
        // The fixed request code 0 plus FLAG_UPDATE_CURRENT gives the same PendingIntent on every
        // call, so calling setAlarm again replaces the existing alarm instead of adding a second
        // one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + INTERVAL, INTERVAL, pendingIntent);
    }
}
