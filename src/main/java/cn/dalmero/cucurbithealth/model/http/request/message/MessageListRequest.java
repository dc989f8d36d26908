/*
 * Extends ListRequest with a message type, so one object carries the type together with
 * currentPage and pageSize.
 */
package cn.dalmero.cucurbithealth.model.http.request.message;

import cn.dalmero.cucurbithealth.model.http.request.ListRequest;

/**
 * 某一类型消息的分页请求（v2/message/list）；未读消息（v2/message/unread/list）取该类型最新的 pageSize 条未读
 */
public class MessageListRequest extends ListRequest {

    /**
     * 消息类型 1~9
     */
    private int messageType;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
