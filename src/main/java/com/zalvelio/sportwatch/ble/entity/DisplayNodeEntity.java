/*
 * Describes one display entry by an int type, drawn from the constants 0 to 7 for main entries and
 * 8 to 15 for sub entries, plus an optional list of sub types. As a Parcelable it writes the type,
 * the list size, then the list as an int array only when the list is non-empty, and the Parcel
 * constructor reads back that same layout.
 */
package com.zalvelio.sportwatch.ble.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** 显示属性实体 */
public class DisplayNodeEntity implements Parcelable {
    /** 大类显示-计步体征 */
    public static final int MainHomeDisplay = 0;
    /** 大类显示-步数 */
    public static final int MainStepDisplay = 1;
    /** 大类显示-运动强度合计 */
    public static final int MainSportStrengthDisplay = 2;
    /** 大类显示-消耗卡路里 */
    public static final int MainKcalDisplay = 3;
    /** 大类显示-心率 */
    public static final int MainHrDisplay = 4;
    /** 大类显示-运动概要 */
    public static final int MainSportDisplay = 5;
    /** 大类显示-天气 */
    public static final int MainWeatherDisplay = 6;
    /** 大类显示-设置 */
    public static final int MainSetDisplay = 7;


    /** 小类显示-跑步 */
    public static final int SubSportRun = 8;
    /** 小类显示-骑车 */
    public static final int SubSportRide = 9;
    /** 小类显示-步行 */
    public static final int SubSportWalk = 10;
    /** 小类显示-羽毛球 */
    public static final int SubSportBadminton = 11;
    /** 小类显示-登山 */
    public static final int SubSportClimb = 12;
    /** 小类显示-游泳 */
    public static final int SubSportSwimming = 13;

    /** 小类显示-室内跑 */
    public static final int SubSportIndoor = 14;
    /** 小类显示-健身房 */
    public static final int SubSportGym = 15;

    /**
     * Meant to hold one of the Main* or Sub* constants; nothing here checks the range.
     */
    private int type;
    /** 小类显示需要子类型 */
    private List<Integer> subTypeList = new ArrayList<Integer>();

    public DisplayNodeEntity() {
        super();
    }

    public DisplayNodeEntity(int type) {
        super();
        this.type = type;
    }
    public DisplayNodeEntity(int type, List<Integer> subTypeList) {
        super();
        this.type = type;
        // Stores the caller's list itself, so later changes the caller makes to it show up in this
        // entity.
        this.subTypeList = subTypeList;
    }

    public static final Parcelable.Creator<DisplayNodeEntity> CREATOR = new DisplayNodeEntityCreator();

    protected DisplayNodeEntity(Parcel in) {
        this.type = in.readInt();
            // A size of 0 means no array follows, which matches writeToParcel skipping
            // writeIntArray for an empty list.
            int size = in.readInt();
            if (size > 0){
                int sub[] = new int[size];
                in.readIntArray(sub);
                for (int y : sub) {
                    // Entries equal to 0 are dropped, so a list such as [8, 0, 9] comes back as
                    // [8, 9].
                    if (y != 0)
                        this.subTypeList.add(y);
                }
        }
    }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.subTypeList.size());
        if (this.subTypeList.size() >0) {
            int[] sub = new int[this.subTypeList.size()];
            // Copies the boxed list into an int[] for writeIntArray; a null element would throw a
            // NullPointerException on unboxing here.
            for (int n = 0 ; n < this.subTypeList.size(); ++n) {
                sub[n] = this.subTypeList.get(n);
            }
            dest.writeIntArray(sub);
        }

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Integer> getSubTypeList() {
        return subTypeList;
    }

    public void setSubTypeList(List<Integer> subTypeList) {
        this.subTypeList = subTypeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
