package cn.dalmero.cucurbithealth.model.http.request.message;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * Marks a message as read. Only the fields that match messageType are expected to be filled.
 */
public class MessageReadRequest extends UserRequest {
    /**
     * 消息类型
     */
    private int messageType;
    /**
     * 饮食ID
     */
    private String dietId;
    /**
     * 训练ID
     */
    private String trainId;
    private Long riskDate;

    /**
     * @return MessageType 消息类型
     */
    public int getMessageType() {
        return messageType;
    }

    /**
     * @param messageType 消息类型
     */
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * @return DietId 饮食ID
     */
    public String getDietId() {
        return dietId;
    }

    /**
     * @param dietId 饮食ID
     */
    public void setDietId(String dietId) {
        this.dietId = dietId;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    /**
     * Null until setRiskDate is called; the request body then leaves it out.
     */
    public Long getRiskDate() {
        return riskDate;
    }

    /**
     * Takes a primitive, so once this has been called riskDate is never null.
     */
    public void setRiskDate(long riskDate) {
        this.riskDate = riskDate;
    }
}
