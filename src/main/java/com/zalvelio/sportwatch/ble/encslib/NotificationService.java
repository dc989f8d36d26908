/*
 * Listens to posted status-bar notifications and forwards those from packages AppCategoryManager
 * knows as ENCSNotification broadcasts under the notify action that EncsNotificationManager's
 * receiver handles.
 */
package com.zalvelio.sportwatch.ble.encslib;

import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.zalvelio.sportwatch.ble.encslib.manager.AppCategoryManager;
import com.zalvelio.sportwatch.ble.encslib.entity.ENCSNotification;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.EZLog;

public class NotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Only notifications with a non-empty ticker text are used; the ticker is split into title
        // and text.
        if (sbn == null) return;
        CharSequence ticker = sbn.getNotification().tickerText;
        if (TextUtils.isEmpty(ticker)) return;
        String tricker = ticker.toString();
        EZLog.d("pkg :" + sbn.getPackageName() + " , tricker  :" + tricker);
        if (AppCategoryManager.getInstance().containsPackage(sbn.getPackageName())) {
            // Without any colon the whole ticker becomes the text under a fixed title. Otherwise
            // it is split at the first separator: "Sender: hi" gives title "Sender" and text "
            // hi", leading space kept.
            if (!tricker.contains(":") && !tricker.contains("\uff1a")) {
                postEncsNotification("QQ", tricker, sbn.getPackageName(), System.currentTimeMillis());
            } else {
                // full-width colon takes precedence over the ASCII one
                String seprator = tricker.contains("\uff1a") ? "\uff1a" : ":";
                String title = tricker.substring(0, tricker.indexOf(seprator));
                String text = tricker.substring(tricker.indexOf(seprator) + 1);
                EZLog.d("title :>>" + title + "<<");
                EZLog.d("text :>>" + text + "<<");
                EZLog.d("pkg :" + sbn.getPackageName() + ", have :" + AppCategoryManager.getInstance().containsPackage(sbn.getPackageName()));
                postEncsNotification(title, text, sbn.getPackageName(), System.currentTimeMillis());
            }
        }
    }

    /**
     * The category comes from AppCategoryManager for the package; unlike calls and SMS no phone
     * number is set, and the intent names no target package.
     */
    private void postEncsNotification(String title, String text, String pkg, long postTime) {
        ENCSNotification encsNotify = new ENCSNotification();
        encsNotify.setTitle(title);
        encsNotify.setText(text);
        encsNotify.setCategoryId(BleUtils.int2Byte(AppCategoryManager.getInstance().getCategory(pkg)));
        encsNotify.setPackageName(pkg);
        encsNotify.setPostTime(postTime);
        Intent mIntentEncsNotify = new Intent("com.zalvelio.www.ezonlib.ACTION_ENCS_NOTIFY");
        mIntentEncsNotify.putExtra("KEY_ENCS_NOTIFY_PACKAGE", encsNotify);
        sendBroadcast(mIntentEncsNotify);
        EZLog.d("ENCS NotificationService writeToDevice >>>>>>>>>>>");
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        EZLog.d("onBind");
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppCategoryManager is initialised here as well as in register, so package lookups work
        // whichever of the two runs first.
        AppCategoryManager.getInstance().init(this);
        EZLog.d("NotificationService Created...");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to restart the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EZLog.d("NotificationService Destroy...");
    }
}
