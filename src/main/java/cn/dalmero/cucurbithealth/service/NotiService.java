/*
 * Runs as a base Android service for background location: on its first start it listens for the
 * close broadcast and stops itself when one arrives. Subclasses call applyNotiKeepMech to promote
 * the service to the foreground with an ongoing low-importance notification, and
 * unApplyNotiKeepMech to drop back. The receiver is registered at most once per instance and
 * unregistered in onDestroy.
 */
package cn.dalmero.cucurbithealth.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.location.LocationUtils;

/**
 * 后台定位服务的基类：
 * <ul>
 * <li>applyNotiKeepMech 以前台服务加常驻通知的方式运行，使后台时不被系统回收；unApplyNotiKeepMech 撤销；</li>
 * <li>收到 {@link LocationUtils#getCloseBrodecastIntent()} 广播时结束自己。</li>
 * </ul>
 */
public class NotiService extends Service {

    /**
     * Fixed id for the ongoing notification; startForeground needs a non-zero id, and reusing one
     * id lets repeated calls replace the same notification instead of adding more.
     */
    private static final int NOTI_ID = 2001;
    private static final String CHANNEL_ID = "location_service";

    /**
     * Guards both registration and unregistration, since onStartCommand can run many times and
     * unregistering a receiver that was never registered throws.
     */
    private boolean closeReceiverRegistered = false;

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!closeReceiverRegistered) {
            registerReceiver(closeReceiver, new IntentFilter(LocationUtils.CLOSE_BRODECAST_INTENT_ACTION_NAME));
            closeReceiverRegistered = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (closeReceiverRegistered) {
            unregisterReceiver(closeReceiver);
            closeReceiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * 以前台服务运行，显示常驻通知
     */
    public void applyNotiKeepMech() {
        // Notification channels exist only from API 26, and there the channel must exist before a
        // notification posted to it can show; below 26 NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.noti_service_channel_name), NotificationManager.IMPORTANCE_LOW));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.noti_service_running_text))
                .setOngoing(true);
        startForeground(NOTI_ID, builder.build());
    }

    /**
     * 撤销前台运行，去掉常驻通知
     */
    public void unApplyNotiKeepMech() {
        // Passing true also removes the notification shown by applyNotiKeepMech.
        stopForeground(true);
    }
}
