/*
 * Holds an optional MessageNewestList; the no-argument constructor leaves it null, so receivers
 * must check getNewestList for null before use.
 */
package cn.dalmero.cucurbithealth.model.event.message;

import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;

/**
 通知消息页面刷新的事件
 */

public class MessageNewRefreshEvent {

    private MessageNewestList newestList;

    public MessageNewRefreshEvent() {
    }

    public MessageNewRefreshEvent(MessageNewestList newestList) {

        this.newestList = newestList;
    }

    public MessageNewestList getNewestList() {
        return newestList;
    }

    public void setNewestList(MessageNewestList newestList) {
        this.newestList = newestList;
    }
}
