/*
 * Parcelable creator for ANCSEntity. Android calls createFromParcel to rebuild one entity when
 * unmarshalling, and calls newArray to allocate an array of the requested length when a typed
 * array is read.
 */
package com.zalvelio.sportwatch.ble.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the entity through its Parcel constructor, which reads the fields in writeToParcel's
 * order.
 */
final class ANCSEntityCreator implements Parcelable.Creator<ANCSEntity> {
    @Override
    public ANCSEntity createFromParcel(Parcel source) {
        return new ANCSEntity(source);
    }

    @Override
    public ANCSEntity[] newArray(int size) {
        return new ANCSEntity[size];
    }
}
