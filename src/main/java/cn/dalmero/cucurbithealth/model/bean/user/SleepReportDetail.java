/*
 * Sleep report segment with a type code, start and end times, and a duration in milliseconds.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

public class SleepReportDetail {

    private int type;//9=清醒，10=浅睡，11=深睡
    private long startTime;
    private long endTime;
    /**
     * A long in milliseconds, so 45 minutes is 2,700,000. SleepChartData keeps its duration as
     * float minutes, so converting means dividing by 60,000.
     */
    private long duration;//毫秒

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
