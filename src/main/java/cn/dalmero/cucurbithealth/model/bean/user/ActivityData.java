/*
 * Serializable holder for one day's activity: the date as a yyyy-MM-dd string, the day's total
 * steps and calories, and a list of ActivityDataDetail entries.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 用户每日运动数据
 */
public class ActivityData implements Serializable {

    private String dataDate; //"yyyy-MM-dd"
    /**
     * Stored as given. Nothing here sums detailList, so the totals can differ from the details if
     * they are set separately.
     */
    private int totalSteps;
    private int totalCalorie;
    /**
     * Null until set. Serializing this object also serializes each element, so the elements must
     * be serializable too.
     */
    private List<ActivityDataDetail> detailList;

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public int getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public List<ActivityDataDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ActivityDataDetail> detailList) {
        this.detailList = detailList;
    }
}
