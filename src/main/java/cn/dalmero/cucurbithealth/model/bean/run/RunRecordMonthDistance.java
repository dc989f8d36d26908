/*
 * Sums the runs of one calendar month as a month key plus a total distance and a total duration.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

public class RunRecordMonthDistance {

    /**
     * Both parts of the key are zero-padded, so comparing these strings as text puts them in date
     * order.
     */
    private String month;//yyyy-MM
    private int totalDistance;
    private int totalDuration;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
