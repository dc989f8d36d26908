/*
 * Records one bracelet activity segment: its time, its step count and its calorie value, each a
 * plain field that defaults to 0.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

/**
 * 手环活动详情（每段步数）
 */
public class BraceletActivityDetailData {

    private long dataTime;
    /**
     * Steps belong to a single segment, so a total over several segments is their sum; for
     * example, 1200 plus 800 gives 2000.
     */
    private int steps;
    private int calorie;

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }
}
