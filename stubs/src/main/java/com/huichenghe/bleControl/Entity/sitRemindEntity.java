package com.huichenghe.bleControl.Entity;

/** Stand-in for the WK bracelet SDK (not served): a sedentary reminder (id, on/off, "HH:mm" window, minutes). */
public class sitRemindEntity {

    private final int id;
    private final int open;
    private final String startTime;
    private final String endTime;
    private final int duration;

    public sitRemindEntity(int id, int open, String startTime, String endTime, int duration) {
        this.id = id;
        this.open = open;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    public int getId() {
        return id;
    }
}
