/*
 * Holds a list of messages of one type together with a total count and an array of strings for
 * unread messages. totalSize is stored on its own and is not derived from the size of messageList.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import java.io.Serializable;
import java.util.List;

public class MessageList implements Serializable {
    private int totalSize;
    private List<MessageOneTypeListBean> messageList;
    private String[] unreadMessages;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<MessageOneTypeListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageOneTypeListBean> messageList) {
        this.messageList = messageList;
    }

    public String[] getUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(String[] unreadMessages) {
        this.unreadMessages = unreadMessages;
    }
}
