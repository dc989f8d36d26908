package com.onecoder.devicelib.tracker.api.entity;

/** Stand-in for the OneCoder tracker SDK (not served): a sedentary reminder: morning and afternoon windows and the interval in minutes. */
public class HealthSetEntity {

    private int amStartHH;
    private int amStartMM;
    private int amEndHH;
    private int amEndMM;
    private int pmStartHH;
    private int pmStartMM;
    private int pmEndHH;
    private int pmEndMM;
    private int intervalTime;

    public void setAmStartHH(int amStartHH) {
        this.amStartHH = amStartHH;
    }

    public void setAmStartMM(int amStartMM) {
        this.amStartMM = amStartMM;
    }

    public void setAmEndHH(int amEndHH) {
        this.amEndHH = amEndHH;
    }

    public void setAmEndMM(int amEndMM) {
        this.amEndMM = amEndMM;
    }

    public void setPmStartHH(int pmStartHH) {
        this.pmStartHH = pmStartHH;
    }

    public void setPmStartMM(int pmStartMM) {
        this.pmStartMM = pmStartMM;
    }

    public void setPmEndHH(int pmEndHH) {
        this.pmEndHH = pmEndHH;
    }

    public void setPmEndMM(int pmEndMM) {
        this.pmEndMM = pmEndMM;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }
}
