/*
 * Names the record to delete by its trainId string; nothing here validates the id, so a null or
 * empty one passes through.
 */
package cn.dalmero.cucurbithealth.model.http.request.run;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 删除跑步记录
 */
public class RunTrainDeleteRequest extends UserRequest {

    private String trainId;

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }
}
