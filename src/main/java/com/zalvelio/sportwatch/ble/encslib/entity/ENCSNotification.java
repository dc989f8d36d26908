/*
 * Mutable value object filled through setters, then written to a Parcel and rebuilt on the
 * receiving side by the protected Parcel constructor. Both methods must handle the six fields in
 * the same order and with the same types, or every later field is read from the wrong position.
 */
package com.zalvelio.sportwatch.ble.encslib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One phone notification (call, SMS or app message) to be shown on the watch. It travels from the
 * listener to the manager inside a broadcast, hence Parcelable.
 */
public class ENCSNotification implements Parcelable {
    public static final Parcelable.Creator<ENCSNotification> CREATOR = new ENCSNotificationCreator();

    /**
     * The text fields default to empty strings, so unset values read as "" rather than null;
     * packageName has no default and stays null until it is set.
     */
    private String title = "";
    private String text = "";
    private String phoneNo = "";
    private String packageName;
    private long postTime;
    /** 通知分类, 见 AppCategoryManager */
    private byte categoryId;

    public ENCSNotification() {
    }

    /**
     * Callable from this package and from subclasses; it reads exactly the six values that
     * writeToParcel writes.
     */
    protected ENCSNotification(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.phoneNo = in.readString();
        this.packageName = in.readString();
        this.postTime = in.readLong();
        this.categoryId = in.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.phoneNo);
        dest.writeString(this.packageName);
        dest.writeLong(this.postTime);
        dest.writeByte(this.categoryId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public byte getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(byte categoryId) {
        this.categoryId = categoryId;
    }
}
