package com.onecoder.devicelib.tracker.api.entity;

/** Stand-in for the OneCoder tracker SDK (not served): the live reading a connected tracker sends: today's steps. */
public class RealTimeData {

    private final int step;

    public RealTimeData(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
