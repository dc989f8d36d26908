package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba push SDK (not served): the base of the app's push receiver. It turns
 * the push broadcasts into the callbacks below. Nothing is sent by itself; a test delivers a
 * notification, message or open with the static {@code deliver...} methods, which broadcast to
 * the receivers the manifest registers.
 */
public class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_MESSAGE_ID = "message_id";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SUMMARY = "summary";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_MAP = "extraMap";
    private static final String TYPE_NOTIFICATION = "notification";
    private static final String TYPE_MESSAGE = "message";

    /** Test hook: a notification arrives (reaches {@link #onNotification}). */
    public static void deliverNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Intent intent = intent(context, ACTION_RECEIVE).putExtra(EXTRA_TYPE, TYPE_NOTIFICATION)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SUMMARY, summary)
                .putExtra(EXTRA_MAP, extraMap == null ? new HashMap<String, String>() : new HashMap<String, String>(extraMap));
        context.sendBroadcast(intent);
    }

    /** Test hook: a pass-through message arrives (reaches {@link #onMessage}). */
    public static void deliverMessage(Context context, String messageId, String title, String content) {
        Intent intent = intent(context, ACTION_RECEIVE).putExtra(EXTRA_TYPE, TYPE_MESSAGE)
                .putExtra(EXTRA_MESSAGE_ID, messageId).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_CONTENT, content);
        context.sendBroadcast(intent);
    }

    /** Test hook: the user opens a notification; {@code extraMap} is its extras as a JSON string (reaches {@link #onNotificationOpened}). */
    public static void deliverNotificationOpened(Context context, String title, String summary, String extraMap) {
        Intent intent = intent(context, ACTION_NOTIFICATION_OPENED)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SUMMARY, summary).putExtra(EXTRA_MAP, extraMap);
        context.sendBroadcast(intent);
    }

    private static Intent intent(Context context, String action) {
        return new Intent(action).setPackage(context.getPackageName());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY),
                    intent.getStringExtra(EXTRA_MAP));
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
        } else if (ACTION_RECEIVE.equals(action)) {
            if (TYPE_MESSAGE.equals(intent.getStringExtra(EXTRA_TYPE))) {
                onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), intent.getStringExtra(EXTRA_TITLE),
                        intent.getStringExtra(EXTRA_CONTENT), null));
            } else {
                onNotification(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY),
                        (Map<String, String>) intent.getSerializableExtra(EXTRA_MAP));
            }
        }
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    /**
     * Never called by this stub's onReceive, unlike the SDK, which calls it when a notification
     * without an action is clicked.
     */
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    /**
     * Never called by this stub's onReceive, unlike the SDK, which calls it for notifications that
     * arrive while the app is in the foreground.
     */
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}
