/*
 * Models the newest-message summary: the latest content, send time, message type and unread count
 * at the top level, plus a list of per-type summaries in the nested MessageAllTypeListBean. Each
 * nested entry runs its raw content through MessageContentParse in setContent, keeps the parsed
 * image in its own field, and shows a fixed placeholder instead of text when needed. The
 * MESSAGE_TYPE_* codes run from 1 to 9: three feedback kinds followed by six notify kinds.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import cn.dalmero.cucurbithealth.utils.message.MessageContentParse;

import com.dalmero.library.utils.common.StringUtils;

import java.io.Serializable;
import java.util.List;

public class MessageNewestList implements Serializable {
    /**
     * The codes are consecutive, so feedback types are 1 to 3 and notify types are 4 to 9. Keep
     * them distinct so that each type number maps to a single kind.
     */
    public static final int MESSAGE_TYPE_FEEDBACK_1 = 1;
    public static final int MESSAGE_TYPE_FEEDBACK_2 = 2;
    public static final int MESSAGE_TYPE_FEEDBACK_3 = 3;
    public static final int MESSAGE_TYPE_NOTIFY_1 = 4;
    public static final int MESSAGE_TYPE_NOTIFY_2 = 5;
    public static final int MESSAGE_TYPE_NOTIFY_3 = 6;
    public static final int MESSAGE_TYPE_NOTIFY_4 = 7;
    public static final int MESSAGE_TYPE_NOTIFY_5 = 8;
    public static final int MESSAGE_TYPE_NOTIFY_6 = 9;
    private String content;
    private int energyNum;
    private int messageType;
    private long sendTime;
    private int unreadNum;
    private List<MessageAllTypeListBean> messageList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEnergyNum() {
        return energyNum;
    }

    public void setEnergyNum(int energyNum) {
        this.energyNum = energyNum;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public List<MessageAllTypeListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageAllTypeListBean> messageList) {
        this.messageList = messageList;
    }

    public static class MessageAllTypeListBean implements Serializable {
        private String content;
        private int messageType;
        private long sendTime;
        private int status;
        private int unreadNum;

        private String image; //图片地址

        /**
         * Marks every field as unset: -1 for the numbers and empty strings for content and image.
         * Here -1 serves as the unset value, unlike in the other constructor.
         */
        public MessageAllTypeListBean() {
            content = "";
            messageType = -1;
            sendTime = -1;
            status = -1;
            unreadNum = -1;
            image = "";
        }

        /**
         * Sets only messageType. The other fields keep Java defaults, so content and image are
         * null and the numbers are 0, not the -1 values set by the no-arg constructor.
         */
        public MessageAllTypeListBean(int messageType) {
            this.messageType = messageType;
        }

        public String getContent() {
            return content;
        }

        /**
         * Replaces both content and image from a single parse, so any image set earlier through
         * setImage is overwritten. Call setImage after this method if the image must differ.
         */
        public void setContent(String content) {
            MessageContentParse messageContentParse = MessageContentParse.parse(content);
            // Any image, or empty text, makes the stored content the placeholder [图片]. For
            // example, parsed text "hello" with an image stores [图片] as content and keeps the
            // image, while "hello" with no image stays "hello".
            if (StringUtils.isEmpty(messageContentParse.getContent()) || !StringUtils.isEmpty(messageContentParse.getImage())){
                messageContentParse.setContent("[图片]");
            }
            this.content = messageContentParse.getContent();
            setImage(messageContentParse.getImage());
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUnreadNum() {
            return unreadNum;
        }

        public void setUnreadNum(int unreadNum) {
            this.unreadNum = unreadNum;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
