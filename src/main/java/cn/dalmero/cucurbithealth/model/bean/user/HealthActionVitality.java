/*
 * Holds one day's vitality value with its date stored as a long, and builds a display label from
 * that date.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import cn.dalmero.cucurbithealth.utils.DateUtils;

/**
 * 活力值对象
 */
public class HealthActionVitality {

    private long dataDate;
    private int vitalityValue;
    private String label;

    public long getDataDate() {
        return dataDate;
    }

    public void setDataDate(long dataDate) {
        this.dataDate = dataDate;
    }

    public int getVitalityValue() {
        return vitalityValue;
    }

    public void setVitalityValue(int vitalityValue) {
        this.vitalityValue = vitalityValue;
    }

    /**
     * Never reads the label field, which has no setter. It passes dataDate and the pattern
     * yyyy-MM-dd to DateUtils.getStringByFormat and returns the result, so the label always
     * follows the current dataDate.
     */
    public String getLabel() {
        return DateUtils.getStringByFormat(getDataDate(), "yyyy-MM-dd");
    }
}
