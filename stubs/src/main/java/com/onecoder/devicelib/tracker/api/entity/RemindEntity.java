package com.onecoder.devicelib.tracker.api.entity;

/** Stand-in for the OneCoder tracker SDK (not served): which phone events the tracker shows (1 on, 0 off). */
public class RemindEntity {

    private int missedCall;
    private int shortMessage;
    private int weChat;
    private int qq;

    public void setMissedCall(int missedCall) {
        this.missedCall = missedCall;
    }

    public void setShortMessage(int shortMessage) {
        this.shortMessage = shortMessage;
    }

    public void setWeChat(int weChat) {
        this.weChat = weChat;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }
}
