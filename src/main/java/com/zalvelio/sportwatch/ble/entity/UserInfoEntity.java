/*
 * Immutable user profile, filled only through the constructor and read back through getters. Four
 * getters use snake_case names (is_male, getStep_size, getMax_hr, getRest_hr) for the camelCase
 * fields stepSize, maxHr and restHr and for male.
 */
package com.zalvelio.sportwatch.ble.entity;

/**
 * 用户信息, sent to new-protocol watches.
 */
public class UserInfoEntity {
    private int age;
    /** 厘米 */
    private int height;
    /** 公斤 */
    private int weight;
    private boolean male;
    /** 步长, 厘米 */
    private int stepSize;
    private int maxHr;
    private int restHr;
    /** 公制单位 */
    private boolean metric;

    /**
     * Arguments map to fields in order. None is range-checked, so for example a maxHr below
     * restHr, or a zero height, is stored exactly as passed.
     */
    public UserInfoEntity(int age, int height, int weight, boolean male, int stepSize, int maxHr, int restHr, boolean metric) {
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.male = male;
        this.stepSize = stepSize;
        this.maxHr = maxHr;
        this.restHr = restHr;
        this.metric = metric;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public boolean is_male() {
        return male;
    }

    public int getStep_size() {
        return stepSize;
    }

    public int getMax_hr() {
        return maxHr;
    }

    public int getRest_hr() {
        return restHr;
    }

    public boolean isMetric() {
        return metric;
    }
}
