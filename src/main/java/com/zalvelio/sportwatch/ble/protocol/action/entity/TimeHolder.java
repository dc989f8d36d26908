/*
 * Mutable holder filled field by field from the watch's time answer. time keeps the text the watch
 * gave and is not parsed here. timeNor starts false until setTimeNor is called, so a holder that
 * was never filled reads as an unset clock.
 */
package com.zalvelio.sportwatch.ble.protocol.action.entity;

/**
 * The watch's clock: time as yyMMddHHmmss and time zone. timeNor is false when the watch's time
 * is not set.
 */
public class TimeHolder {
    private String time;
    private short timeZone;
    private boolean timeNor;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeZone(short timeZone) {
        this.timeZone = timeZone;
    }

    public boolean isTimeNor() {
        return timeNor;
    }

    public void setTimeNor(boolean timeNor) {
        this.timeNor = timeNor;
    }
}
