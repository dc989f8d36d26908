/*
 * Pairs a month label kept as a String with a total duration for that month. Nothing here parses
 * the label, so its format is whatever the producer supplies.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

public class SchemeHistoryMonthDuration {

    private String month;
    private int totalDuration;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
