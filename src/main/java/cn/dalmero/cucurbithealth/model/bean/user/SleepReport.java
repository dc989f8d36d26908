/*
 * Holds one night's sleep summary: the date as a long, the total time, the light, deep and awake
 * time totals, and a list of SleepReportDetail segments. Values are stored exactly as set. Nothing
 * checks that totalTime equals the sum of the three parts, and nothing derives the totals from
 * detailList.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.util.List;

/**
 * 睡眠报告
 */
public class SleepReport {

    private long sleepDate;
    private int totalTime;
    private int totalLightTime;
    private int totalDeepTime;
    /**
     * Awake time is kept apart from light and deep time. For example, light 200, deep 100 and
     * sober 30 add up to 330, but totalTime keeps whatever was set.
     */
    private int totalSoberTime;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<SleepReportDetail> detailList;

    public long getSleepDate() {
        return sleepDate;
    }

    public void setSleepDate(long sleepDate) {
        this.sleepDate = sleepDate;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalLightTime() {
        return totalLightTime;
    }

    public void setTotalLightTime(int totalLightTime) {
        this.totalLightTime = totalLightTime;
    }

    public int getTotalDeepTime() {
        return totalDeepTime;
    }

    public void setTotalDeepTime(int totalDeepTime) {
        this.totalDeepTime = totalDeepTime;
    }

    public int getTotalSoberTime() {
        return totalSoberTime;
    }

    public void setTotalSoberTime(int totalSoberTime) {
        this.totalSoberTime = totalSoberTime;
    }

    public List<SleepReportDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<SleepReportDetail> detailList) {
        this.detailList = detailList;
    }
}
