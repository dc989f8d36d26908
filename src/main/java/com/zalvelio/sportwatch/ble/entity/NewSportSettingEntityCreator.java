/*
 * Parcelable creator for NewSportSettingEntity. createFromParcel rebuilds one setting through the
 * entity's Parcel constructor, and newArray allocates an array of the requested length when a
 * typed array is unmarshalled.
 */
package com.zalvelio.sportwatch.ble.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the entity through its Parcel constructor, which reads the fields in writeToParcel's
 * order.
 */
final class NewSportSettingEntityCreator implements Parcelable.Creator<NewSportSettingEntity> {
    @Override
    public NewSportSettingEntity createFromParcel(Parcel source) {
        return new NewSportSettingEntity(source);
    }

    @Override
    public NewSportSettingEntity[] newArray(int size) {
        return new NewSportSettingEntity[size];
    }
}
