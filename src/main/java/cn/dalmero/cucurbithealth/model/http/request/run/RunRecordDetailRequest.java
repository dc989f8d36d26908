/*
 * Asks for one running record's details, identified only by a trainId string on top of
 * UserRequest's fields.
 */
package cn.dalmero.cucurbithealth.model.http.request.run;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 跑步记录详情
 */
public class RunRecordDetailRequest extends UserRequest {

    private String trainId;

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }
}
