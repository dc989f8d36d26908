/*
 * Asks for wristband sleep reports for several time points at once, passed as a list of strings in
 * dataTime.
 */
package cn.dalmero.cucurbithealth.model.http.request.user;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

import java.util.List;

/**
 * 手环睡眠报告
 */
public class BraceletSleepReportRequest extends UserRequest {

    /**
     * The list is stored and returned by reference, so later changes by the caller show through.
     */
    private List<String> dataTime;

    public List<String> getDataTime() {
        return dataTime;
    }

    public void setDataTime(List<String> dataTime) {
        this.dataTime = dataTime;
    }
}
