/*
 * Carries heart-rate warning settings: a master switch, separate low and high warning switches,
 * and the low and high heart-rate limits. It passes through a Parcel as three flag bytes followed
 * by the two ints, in field order.
 */
package com.zalvelio.sportwatch.ble.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 心率预警实体
 * 
 */
public class HrWarningSetEntity implements Parcelable {
    // 开关
    private boolean isOpen;
    // 过低预警
    private boolean hrDownSwitch;
    // 过高预警
    private boolean hrUpSwitch;
    // 最低心率
    private int lowHeartRate;
    // 最高心率
    private int highHeartRate;

    /**
     * Required by the Parcelable contract; unmarshalling goes through HrWarningSetEntityCreator.
     */
    public static final Parcelable.Creator<HrWarningSetEntity> CREATOR = new HrWarningSetEntityCreator();

    /**
     * All switches start false and both limits start at 0 until set.
     */
    public HrWarningSetEntity() {
    }

    protected HrWarningSetEntity(Parcel in) {
        // Read order must mirror writeToParcel exactly, isOpen, hrDownSwitch, hrUpSwitch,
        // lowHeartRate, highHeartRate; swapping two reads puts each value into the other's field.
        this.isOpen = in.readByte() != 0;
        this.hrDownSwitch = in.readByte() != 0;
        this.hrUpSwitch = in.readByte() != 0;
        this.lowHeartRate = in.readInt();
        this.highHeartRate = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.isOpen ? 1 : 0));
        dest.writeByte((byte) (this.hrDownSwitch ? 1 : 0));
        dest.writeByte((byte) (this.hrUpSwitch ? 1 : 0));
        // The limits go out as full ints, so any int value survives the round trip unchanged.
        dest.writeInt(this.lowHeartRate);
        dest.writeInt(this.highHeartRate);
    }

    /**
     * 是否总开关已开启
     * 
     * @return true:开启,false:关闭
     */
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * 修改总开关
     * 
     * @param isOpen true:开启,false:关闭
     */
    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isHrDownSwitch() {
        return hrDownSwitch;
    }

    public void setHrDownSwitch(boolean hrDownSwitch) {
        this.hrDownSwitch = hrDownSwitch;
    }

    public boolean isHrUpSwitch() {
        return hrUpSwitch;
    }

    public void setHrUpSwitch(boolean hrUpSwitch) {
        this.hrUpSwitch = hrUpSwitch;
    }

    public int getLowHeartRate() {
        return lowHeartRate;
    }

    /**
     * Not checked against highHeartRate or any range; the value is stored as given.
     */
    public void setLowHeartRate(int lowHeartRate) {
        this.lowHeartRate = lowHeartRate;
    }

    public int getHighHeartRate() {
        return highHeartRate;
    }

    public void setHighHeartRate(int highHeartRate) {
        this.highHeartRate = highHeartRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
