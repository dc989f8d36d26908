/*
 * Groups a list of MotionPlanDate entries under a date string; nothing here checks that the string
 * matches the dates in the list.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.util.List;

public class MotionPlanWeekDate {
    private String dateStr;
    private List<MotionPlanDate> motionPlanDates;

    public List<MotionPlanDate> getMotionPlanDates() {
        return motionPlanDates;
    }

    public void setMotionPlanDates(List<MotionPlanDate> motionPlanDates) {
        this.motionPlanDates = motionPlanDates;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
