/*
 * Listens to every notification posted on the device and relays it twice within the app. One relay
 * is the APP_MESSAGE broadcast that PhoneMessageReceiver forwards to the band. The other is an
 * ENCS notify broadcast carrying an ENCSNotification. When the system binds this listener it also
 * starts AppRunningService, which uses checkNotification to see whether the listener is enabled
 * and restarts it when it is not running.
 */
package cn.dalmero.cucurbithealth.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.zalvelio.sportwatch.ble.encslib.entity.ENCSNotification;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.dalmero.library.utils.common.StringUtils;

public class NotificationDetectService extends NotificationListenerService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When the system binds the listener, AppRunningService starts with the current show_notify
     * preference. If that throws, the listener binder is still returned.
     */
    @Override
    public IBinder onBind(Intent intent) {
        try {
            Intent i = new Intent(this.getApplicationContext(),AppRunningService.class);
            i.putExtra("show_notify",CuApplication.getAppPrivicer().isShowNotify());
            startService(i);
            return super.onBind(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onBind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        int id = sbn.getId();  //该Notification的ID
        String packageName = sbn.getPackageName();  //该Notification所在的Package名称
        // Ticker text comes first. On API 19 and above, EXTRA_TEXT replaces an empty ticker, and
        // EXTRA_TITLE supplies the title, which stays empty on older versions.
        String tickString = sbn.getNotification().tickerText == null ? "" : sbn.getNotification().tickerText.toString();  //该Notification在statusBar的提示文字
        String text = "";
        String title = "";
        if (Build.VERSION.SDK_INT >= 19) {
            if (sbn.getNotification().extras.get(Notification.EXTRA_TEXT) != null) {
                text = sbn.getNotification().extras.get(Notification.EXTRA_TEXT).toString();
                if (StringUtils.isEmpty(tickString)) {
                    tickString = text;
                }
            }
            if (sbn.getNotification().extras.get(Notification.EXTRA_TITLE) != null) {
                title = sbn.getNotification().extras.get(Notification.EXTRA_TITLE).toString();
            }
        }

        //屏蔽点击即可了解详情或停止应用
        if ("点按即可了解详情或停止应用。".equals(tickString)) {
            return;
        }
        sendBroadcast(id, packageName, tickString);
        // The post time is the moment of relay, not the notification's own post time.
        writeToDevice(title, tickString, packageName, System.currentTimeMillis());
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    private void writeToDevice(String title, String text, String packageName, long postTime) {
        ENCSNotification encsNotification = new ENCSNotification();
        encsNotification.setTitle(title);
        encsNotification.setText(text);
        // The category id is fixed at 3 for every relayed notification.
        encsNotification.setCategoryId(BleUtils.int2Byte(3));
        encsNotification.setPackageName(packageName);
        encsNotification.setPostTime(postTime);

        Intent intent = new Intent("com.zalvelio.www.ezonlib.ACTION_ENCS_NOTIFY");
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        intent.putExtra("KEY_ENCS_NOTIFY_PACKAGE", encsNotification);
        sendBroadcast(intent);
    }

    /**
     * 发送第三方
     *
     * @param id      通知的ID
     * @param pack    包名
     * @param message 通知的内容
     */
    private void sendBroadcast(int id, String pack, String message) {
        Intent i = new Intent("cn.hfatec.healthassistant.APP_MESSAGE");
        i.setPackage(getPackageName());
        // Type 0 and a real id pass the -1 checks in PhoneMessageReceiver. An empty ticker text
        // still makes that receiver drop the message.
        i.putExtra("notify_action_TYPE", 0);
        i.putExtra("notify_app_msg_id", id);
        i.putExtra("notify_app_name", pack);
        i.putExtra("notify_app_message", message);
        this.sendBroadcast(i);
    }

    public static boolean checkNotification(Context context) {
        String value = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        LogUtil.e("checkNotivication-->", value);
        // The setting lists the enabled listener components in one string, so a contains check on
        // this class name decides. A null or empty value means no listener is enabled.
        if (StringUtils.isEmpty(value) || !value.contains(NotificationDetectService.class.getName())) {
            return false;
        } else {
            return true;
        }
    }
}
