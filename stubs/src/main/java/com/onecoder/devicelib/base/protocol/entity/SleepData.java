package com.onecoder.devicelib.base.protocol.entity;

/** Stand-in for the OneCoder tracker SDK (not served): one 5-minute sleep sample: its start in seconds and its value (0 awake). */
public class SleepData {

    private final long sleeptime;
    private final int sleepdata;

    public SleepData(long sleeptime, int sleepdata) {
        this.sleeptime = sleeptime;
        this.sleepdata = sleepdata;
    }

    public long getSleeptime() {
        return sleeptime;
    }

    public int getSleepdata() {
        return sleepdata;
    }
}
