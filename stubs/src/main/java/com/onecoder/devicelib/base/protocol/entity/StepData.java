package com.onecoder.devicelib.base.protocol.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the OneCoder tracker SDK (not served): one step record: its time (seconds, and as local "yyyy-MM-dd HH:mm:ss"), steps and calories. */
public class StepData {

    private final long utctime;
    private final String steptime;
    private final int stepdata;
    private final int caloriedata;

    public StepData(long utctime, int stepdata, int caloriedata) {
        this.utctime = utctime;
        this.steptime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(utctime * 1000L));
        this.stepdata = stepdata;
        this.caloriedata = caloriedata;
    }

    public long getUtctime() {
        return utctime;
    }

    public String getSteptime() {
        return steptime;
    }

    public int getStepdata() {
        return stepdata;
    }

    public int getCaloriedata() {
        return caloriedata;
    }
}
