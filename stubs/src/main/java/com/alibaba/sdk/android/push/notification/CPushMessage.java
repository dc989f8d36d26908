/*
 * Immutable holder of a push message's id, title, content and trace info.
 */
package com.alibaba.sdk.android.push.notification;

/** Stand-in for the Alibaba push SDK (not served): a pass-through message. */
public class CPushMessage {

    private final String messageId;
    private final String title;
    private final String content;
    private final String traceInfo;

    public CPushMessage(String messageId, String title, String content, String traceInfo) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.traceInfo = traceInfo;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTraceInfo() {
        return traceInfo;
    }
}
