/*
 * Values are written through the setters and read straight from the public fields, because the
 * class has no getters.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

/**
 * 睡眠图的一段
 */
public class SleepChartData {

    /**
     * sleepType is an int with no codes defined in this class.
     */
    public int sleepType;
    public long startTime;
    public long endTime;
    public float duration; //分钟
    public int textColor;
    public String des;

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
