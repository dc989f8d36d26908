/*
 * Holds the result returned after a home-page vitality action: an overall vitalityValue plus a
 * list of per-day HealthActionVitality entries.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.util.List;

/**
 * 首页健康运动活力值操作成功后返回的对象
 */
public class HealthActionVitalityResponse {

    private int vitalityValue;
    /**
     * Null until set. Nothing here checks that the daily values relate to vitalityValue or come in
     * date order.
     */
    private List<HealthActionVitality> dailyDataList;

    public int getVitalityValue() {
        return vitalityValue;
    }

    public void setVitalityValue(int vitalityValue) {
        this.vitalityValue = vitalityValue;
    }

    public List<HealthActionVitality> getDailyDataList() {
        return dailyDataList;
    }

    public void setDailyDataList(List<HealthActionVitality> dailyDataList) {
        this.dailyDataList = dailyDataList;
    }
}
