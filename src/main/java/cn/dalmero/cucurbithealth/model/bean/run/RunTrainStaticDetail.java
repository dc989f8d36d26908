/*
 * Pairs a time label held as text with a distance figure, and serves as one entry in the detail
 * list of RunTrainStatistic.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

public class RunTrainStaticDetail {

    private String time;
    private int distance;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
