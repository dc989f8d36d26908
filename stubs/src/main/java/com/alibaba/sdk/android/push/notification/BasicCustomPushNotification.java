package com.alibaba.sdk.android.push.notification;

/** Stand-in for the Alibaba push SDK (not served): how notifications of one style are built, kept as set. */
public class BasicCustomPushNotification {

    /**
     * Only stored here; nothing builds a notification from these settings, unlike the SDK.
     */
    private boolean buildWhenAppInForeground;
    private boolean serverOptionFirst;

    public void setBuildWhenAppInForeground(boolean build) {
        buildWhenAppInForeground = build;
    }

    public void setServerOptionFirst(boolean first) {
        serverOptionFirst = first;
    }
}
