package com.onecoder.devicelib.base.protocol.entity;

/** Stand-in for the OneCoder tracker SDK (not served): one day's step total; {@code utc} is the day's start in seconds. */
public class DaysTotal {

    private final long utc;
    private final int totalStpe;

    public DaysTotal(long utc, int totalStpe) {
        this.utc = utc;
        this.totalStpe = totalStpe;
    }

    public long getUtc() {
        return utc;
    }

    public int getTotalStpe() {
        return totalStpe;
    }
}
