/*
 * Shows a resting-heart-rate reminder each time the service is started, then stops itself; the
 * static removeAlarmTrigger cancels a scheduled start. Tapping the reminder opens the app's launch
 * activity. Each start gets its own notification because startId is both the notification id and
 * the request code of the tap PendingIntent. Cancelling only works when the PendingIntent built
 * there matches the one used to schedule, which is why the alarm id is cast to the same request
 * code.
 */
package cn.dalmero.cucurbithealth.alarm;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import cn.dalmero.cucurbithealth.R;

/**
 * 定时提醒：闹钟到时启动本服务，显示一条提醒（测量静息心率），点击打开应用。
 * 每个闹钟以其 id 作为 PendingIntent 的请求码。
 */
public class AlarmNotificationService extends Service {

    private static final String CHANNEL_ID = "alarm_remind";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Channels exist only from API 26; re-creating an existing channel leaves it
            // unchanged, so it is done on every start.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.alarm_remind_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.alarm_rest_hr_remind_text))
                    .setAutoCancel(true);
            // getLaunchIntentForPackage can return null, in which case the notification is shown
            // without a tap action.
            if (launch != null) {
                builder.setContentIntent(PendingIntent.getActivity(this, startId, launch, PendingIntent.FLAG_UPDATE_CURRENT));
            }
            manager.notify(startId, builder.build());
        }
        // stopSelf(startId) stops the service only if no later start has arrived; START_NOT_STICKY
        // means the system does not restart it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * 取消 id 对应的闹钟
     */
    public static void removeAlarmTrigger(Context context, long id) {
        Intent intent = new Intent(context, AlarmNotificationService.class);
        // With FLAG_NO_CREATE this returns null when no matching PendingIntent exists, so nothing
        // is cancelled; the id is cast to int, e.g. 4294967297L becomes request code 1.
        PendingIntent pendingIntent = PendingIntent.getService(context, (int) id, intent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        pendingIntent.cancel();
    }
}
