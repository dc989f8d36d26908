/*
 * Holds four int step-length settings, a normal value plus low, middle and high ones, and passes
 * them between components as a Parcelable of four ints written and read in the same order.
 */
package com.zalvelio.sportwatch.ble.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 精准运动实体：
 *
 */
public class NewSportSettingEntity implements Parcelable {
    /**正常步长步数*/
    private int stepLen;
    /**低步长步数*/
    private int stepLenLow;
    /**中步长步数*/
    private int stepLenMid;
    /**高步长步数*/
    private int stepLenHigh;

    public static final Parcelable.Creator<NewSportSettingEntity> CREATOR = new NewSportSettingEntityCreator();

    /**
     * All four values start at 0.
     */
    public NewSportSettingEntity() {
    }

    protected NewSportSettingEntity(Parcel in) {
        // The order stepLen, stepLenLow, stepLenMid, stepLenHigh must match writeToParcel; since
        // all four are ints, a mismatch would not fail but would quietly swap values.
        this.stepLen = in.readInt();
        this.stepLenLow = in.readInt();
        this.stepLenMid = in.readInt();
        this.stepLenHigh = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.stepLen);
        dest.writeInt(this.stepLenLow);
        dest.writeInt(this.stepLenMid);
        dest.writeInt(this.stepLenHigh);
    }

    public int getStepLen() {
        return stepLen;
    }

    /**
     * No validation; any int, negative included, is stored.
     */
    public void setStepLen(int stepLen) {
        this.stepLen = stepLen;
    }

    public int getStepLenLow() {
        return stepLenLow;
    }

    public void setStepLenLow(int stepLenLow) {
        this.stepLenLow = stepLenLow;
    }

    public int getStepLenMid() {
        return stepLenMid;
    }

    public void setStepLenMid(int stepLenMid) {
        this.stepLenMid = stepLenMid;
    }

    public int getStepLenHigh() {
        return stepLenHigh;
    }

    public void setStepLenHigh(int stepLenHigh) {
        this.stepLenHigh = stepLenHigh;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
