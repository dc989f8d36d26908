/*
 * Immutable alarm settings, filled once through the constructor and read back through getters. The
 * class checks none of the values, so the callers must supply a valid time text, repeat bits and
 * type codes.
 */
package com.zalvelio.sportwatch.ble.entity;

/**
 * 闹钟
 */
public class AlarmEntity {
    /** HH:mm */
    private String time;
    private boolean enable;
    /** 重复的星期, 按位 */
    private int repeatType;
    /** 0 起床, 1 运动计划, 2 睡觉, 3 读书, 4 会议, 5 自定义 */
    private int type;
    /** 自定义闹钟的名字 */
    private String name;
    /** 0 声音, 1 振动, 2 声音和振动 */
    private int remindType;

    public AlarmEntity(String time, boolean enable, int repeatType, int type, String name, int remindType) {
        this.time = time;
        this.enable = enable;
        this.repeatType = repeatType;
        this.type = type;
        this.name = name;
        this.remindType = remindType;
    }

    public String getTime() {
        return time;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Returned as the raw bit mask. Bits are not decoded or range-checked here.
     */
    public int getRepeatType() {
        return repeatType;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getRemindType() {
        return remindType;
    }
}
