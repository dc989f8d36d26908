package com.alibaba.sdk.android.push.notification;

import android.util.SparseArray;

/** Stand-in for the Alibaba push SDK (not served): the notification styles, by id. */
public class CustomNotificationBuilder {

    private static final CustomNotificationBuilder INSTANCE = new CustomNotificationBuilder();

    private final SparseArray<BasicCustomPushNotification> notifications = new SparseArray<BasicCustomPushNotification>();

    public static CustomNotificationBuilder getInstance() {
        return INSTANCE;
    }

    /** Ids must be positive. */
    public boolean setCustomNotification(int id, BasicCustomPushNotification notification) {
        if (id <= 0 || notification == null) {
            return false;
        }
        notifications.put(id, notification);
        return true;
    }
}
