/*
 * Reports a perceived-exertion rating for one training session, keyed by trainId.
 */
package cn.dalmero.cucurbithealth.model.http.request.sport;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 训练自觉疲劳程度
 */
public class SchemeRpeRequest extends UserRequest {

    private String trainId;
    /**
     * A boxed Integer, so unlike the int fields elsewhere it stays null when no rating was set.
     */
    private Integer rpe;

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public Integer getRpe() {
        return rpe;
    }

    public void setRpe(Integer rpe) {
        this.rpe = rpe;
    }
}
