/*
 * Parcelable creator for DisplayNodeEntity. createFromParcel unmarshals one node through its
 * Parcel constructor, and newArray allocates an empty array of the requested length for
 * typed-array reads.
 */
package com.zalvelio.sportwatch.ble.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the entity through its Parcel constructor, which reads the fields in writeToParcel's
 * order.
 */
final class DisplayNodeEntityCreator implements Parcelable.Creator<DisplayNodeEntity> {
    @Override
    public DisplayNodeEntity createFromParcel(Parcel source) {
        return new DisplayNodeEntity(source);
    }

    @Override
    public DisplayNodeEntity[] newArray(int size) {
        return new DisplayNodeEntity[size];
    }
}
