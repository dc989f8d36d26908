/*
 * Bundles one date's totals with a list of detail entries as a serializable bean, read and written
 * only through getter and setter pairs.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import cn.dalmero.cucurbithealth.model.bean.user.ActivityDataDetail;
import java.io.Serializable;
import java.util.List;

/**
 * 活动数据
 */
public class ActivityData implements Serializable {

    /**
     * 关联的日期
     */
    private String dataDate;

    /**
     * 总步数
     */
    private int totalSteps;

    /**
     * 总消耗热量
     */
    private int totalCalorie;

    /**
     * 详细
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

    /**
     * detailList is stored and returned as the same reference, not a copy, so changes made to the
     * list after setDetailList show through getDetailList; it is null until set.
     */
    public List<ActivityDataDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ActivityDataDetail> detailList) {
        this.detailList = detailList;
    }
}
