/*
 * Asks for one record's details by trainId, with the same shape as RunRecordDetailRequest but as a
 * separate type.
 */
package cn.dalmero.cucurbithealth.model.http.request.run;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 骑行记录详情
 */
public class RunRecyleRecordDetailRequest extends UserRequest {

    private String trainId;

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }
}
