/*
 * Asks for wristband activity data for one month, given as a yearMonth string whose format is not
 * checked here.
 */
package cn.dalmero.cucurbithealth.model.http.request.user;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 手环活动数据
 */
public class ActivityDataRequest extends UserRequest {

    private String yearMonth;

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
