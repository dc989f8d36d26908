/*
 * Request body for querying monitoring records by month; the month is a free-form string whose
 * format is not checked here.
 */
package cn.dalmero.cucurbithealth.model.http.request.monitor;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 按月查询监测记录
 */
public class MonthRequest extends UserRequest {

    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
