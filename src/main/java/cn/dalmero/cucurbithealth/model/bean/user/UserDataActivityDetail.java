/*
 * Pairs one timestamp string in yyyy-MM-dd HH:mm:ss form with a step count; the string is stored
 * as given and never parsed here.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

/**
 * 用户每天步数明细
 */
public class UserDataActivityDetail {

    private String dataTime; //"yyyy-MM-dd HH:mm:ss"
    private int step;

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
