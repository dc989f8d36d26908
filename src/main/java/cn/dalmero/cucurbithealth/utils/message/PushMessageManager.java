/*
 * Turns incoming push events into in-app message dialogs, system notifications and a launcher
 * badge count, and routes taps on them to the right screen. showMsg runs the main path: parse
 * builds a PushMessageBean from the event's extra map and swaps its raw content for the parsed
 * text or an image placeholder, dialogMsg shows it, and the unread counter is raised and written
 * to the badge. All state is static and shared across callers: the current dialog, the unread
 * count and the notification id counter. startPushMessageIntent and userIsNoLogin decide where a
 * tap goes, based on whether a user id is stored.
 */
package cn.dalmero.cucurbithealth.utils.message;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.message.PushMessageBean;
import cn.dalmero.cucurbithealth.model.event.message.PushMessageEvent;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.LaunchActivity;
import cn.dalmero.cucurbithealth.utils.dialog.PushMessageDialog;

import com.dalmero.library.utils.common.StringUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

public class PushMessageManager {

    public static final String RUN_FEEDBACK = "runFeedback";
    public static final String READ_MEASSAGE = "readMessage";
    /**
     * Serves as both the notification id and the PendingIntent request code; notifyMsg increments
     * it first, so each notification gets a distinct id and its own pending intent instead of
     * replacing an earlier one.
     */
    public static int messageId = 1;

    /**
     * Holds the last dialog from showMsg so dismissMsg can close it; it becomes null when parsing
     * fails and no dialog is built.
     */
    private static PushMessageDialog nowDialog;

    /**
     * Static, so it lasts only as long as the process; each change is pushed to the launcher
     * badge.
     */
    private static int unReadMessageCount = 0;

    public static void showMsg(PushMessageEvent event, Context context) {
        PushMessageBean bean = parse(event, context);
        nowDialog = dialogMsg(bean, context);
        // Counted even when parsing returned null and no dialog was shown.
        unReadMessageCount ++;
        setCount(context, getUnReadMessageCount());
    }

    public static void dismissMsg() {
        // Guards against both a null dialog and one that is already closed.
        if(nowDialog != null && nowDialog.isShowing()) {
            nowDialog.dismiss();
        }
    }

    /**
     * Same steps as parse but reads the event's raw data string; an empty string yields null
     * without calling either parser.
     */
    public static PushMessageBean parse2(PushMessageEvent event, Context context) {
        if (StringUtils.isEmpty(event.getData())) {
            return null;
        }
        PushMessageBean bean = MessageTypeParse.parse(event.getData(), context);
        if (bean == null) {
            return null;
        }
        MessageContentParse messageContentBean = MessageContentParse.parse(bean.getContent());
        // Content rule: parsed text replaces the raw content; with no text but an image, the
        // placeholder label is used; with neither, or when the content parser returns null, the
        // raw content stays.
        if( bean != null && messageContentBean != null ) {
            if (StringUtils.isEmpty(messageContentBean.getContent())) {
                if(!StringUtils.isEmpty(messageContentBean.getImage())) {
                    bean.setContent("[图片]");
                }
            } else {
                bean.setContent(messageContentBean.getContent());
            }
        }
        return bean;
    }

    private static PushMessageBean parse(PushMessageEvent event, Context context) {
        // Reads the event's extra map rather than its data string.
        PushMessageBean bean = MessageTypeParse.parse(event.getExtraMap(), context);
        if (bean == null) {
            return null;
        }
        MessageContentParse messageContentBean = MessageContentParse.parse(bean.getContent());
        if( bean != null && messageContentBean != null ) {
            if (StringUtils.isEmpty(messageContentBean.getContent())) {
                if(!StringUtils.isEmpty(messageContentBean.getImage())) {
                    bean.setContent("[图片]");
                }
            } else {
                bean.setContent(messageContentBean.getContent());
            }
        }
        return bean;
    }

    private static void notifyMsg(PushMessageBean message, Context context) {
        messageId ++;
        if (message == null || message.getIntent() == null) {
            return;
        }
        NotificationManager notificationManger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder and the channel below share the id messageChannel, so on Android O and later
        // the notification is posted into that channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "messageChannel");
        // FLAG_UPDATE_CURRENT combined with a per-call request code keeps each notification's
        // intent and extras separate.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, messageId, message.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        // Channels exist only from Android O; the system accepts creating a channel again with an
        // id it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("messageChannel", "消息通知", NotificationManager.IMPORTANCE_HIGH);
            notificationManger.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true).build();

        // Some launchers read the badge count from the notification itself, so the current unread
        // count is attached before posting.
        ShortcutBadger.applyNotification(context, notification, getUnReadMessageCount());        //圆点角标
        notificationManger.notify(messageId, notification);
    }

    /**
     * Builds the dialog from the bean's title, content, date and intent and shows it at once; a
     * null bean shows nothing.
     */
    private static PushMessageDialog dialogMsg(PushMessageBean message, Context context) {
        if (message == null) {
            return null;
        }
        PushMessageDialog messageDialog =  PushMessageDialog.Build.create(context)
                .setTitle(message.getTitle())
                .setContent(message.getContent())
                .setDate(message.getDate())
                .setIntent(message.getIntent())
                .build();
        messageDialog.show();
        return messageDialog;
    }

    private static boolean setCount(Context context, int count) {
        // Returns whether the launcher accepted the badge count.
        return ShortcutBadger.applyCount(context, count);
    }

    public static int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    /**
     * Lets callers reset or sync the count; ShortcutBadger removes the badge for a count of 0, and
     * the badge is refreshed through the application context.
     */
    public static void setUnReadMessageCount(int unReadMessageCount) {
        PushMessageManager.unReadMessageCount = unReadMessageCount;
        setCount(CuApplication.getContext(), getUnReadMessageCount());
    }

    public static void startPushMessageIntent (Context context, Intent intent) {
        if (userIsNoLogin()) {      //未登录跳转登录页
            Intent intent2 = new Intent(context, LaunchActivity.class);
            // NEW_TASK lets this start from a non-Activity context such as the application.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        } else {
            // The given intent is started as is, so the caller must set any flags it needs.
            context.startActivity(intent);      //内容直接跳转
        }
    }

    private static boolean userIsNoLogin() {
        // A missing preference object and an empty user id both count as logged out.
        return CuApplication.getHttpDataPreference() == null ||
                StringUtils.isEmpty(CuApplication.getHttpDataPreference().getUserId());
    }

    /**
     * 判断MainActivity 是否完成创建
     */
    public static void checkMainHadCreate(Activity activity) {
        // Does nothing if the application already reports MainActivity as created; otherwise
        // starts a new MainActivity from the given activity.
        if (CuApplication.isCreateMain()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

}
