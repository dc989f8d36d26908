/*
 * Parcelable creator for HrWarningSetEntity. Android uses createFromParcel to rebuild one setting
 * from a Parcel and newArray to allocate the array slots when reading a typed array.
 */
package com.zalvelio.sportwatch.ble.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the entity through its Parcel constructor, which reads the fields in writeToParcel's
 * order.
 */
final class HrWarningSetEntityCreator implements Parcelable.Creator<HrWarningSetEntity> {
    @Override
    public HrWarningSetEntity createFromParcel(Parcel source) {
        return new HrWarningSetEntity(source);
    }

    @Override
    public HrWarningSetEntity[] newArray(int size) {
        return new HrWarningSetEntity[size];
    }
}
