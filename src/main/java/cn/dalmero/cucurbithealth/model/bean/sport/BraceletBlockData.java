/*
 * Marks one typed block of bracelet data between a start time and an end time.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

/**
 * 手环常规数据块（睡眠等）
 */
public class BraceletBlockData {

    private int type;//9=无数据，10=浅睡，11=深睡
    /**
     * The block length is endTime minus startTime; for example, 4600 minus 1000 gives 3600 in the
     * same unit, and nothing here checks the order.
     */
    private long startTime;
    private long endTime;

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
}
