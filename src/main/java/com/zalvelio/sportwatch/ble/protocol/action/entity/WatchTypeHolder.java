/*
 * Mutable holder whose three fields are written by setters as the status answer is parsed and read
 * back through getters. Before any setter runs, watchCode is null, gpsOpen is false and type is 0,
 * which is the same as the value for the older watch.
 */
package com.zalvelio.sportwatch.ble.protocol.action.entity;

/**
 * Status answer of an old-protocol watch: its watch code, whether its GPS is on, and its type
 * (1 for the newer watch that sends the longer GPS totals, else 0).
 */
public class WatchTypeHolder {
    private String watchCode;
    private boolean gpsOpen;
    private int type;

    public String getWatchCode() {
        return watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }

    public boolean isGpsOpen() {
        return gpsOpen;
    }

    public void setGpsOpen(boolean gpsOpen) {
        this.gpsOpen = gpsOpen;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
