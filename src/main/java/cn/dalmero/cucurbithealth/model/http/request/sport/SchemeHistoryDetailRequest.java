/*
 * Asks for one training history record's details, identified only by its trainId string.
 */
package cn.dalmero.cucurbithealth.model.http.request.sport;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 训练记录详情
 */
public class SchemeHistoryDetailRequest extends UserRequest {

    private String trainId;

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }
}
