/*
 * Parcelable factory for scan results: createFromParcel delegates to the protected Parcel
 * constructor, and newArray allocates an empty typed array of the requested size.
 */
package com.zalvelio.sportwatch.ble.callback;

import android.os.Parcel;
import android.os.Parcelable;

final class BluetoothDeviceSearchResultCreator implements Parcelable.Creator<BluetoothDeviceSearchResult> {
    @Override
    public BluetoothDeviceSearchResult createFromParcel(Parcel source) {
        return new BluetoothDeviceSearchResult(source);
    }

    @Override
    public BluetoothDeviceSearchResult[] newArray(int size) {
        return new BluetoothDeviceSearchResult[size];
    }
}
