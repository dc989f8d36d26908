/*
 * Parcelable creator that rebuilds ENCSNotification objects from a Parcel through their Parcel
 * constructor and allocates typed arrays of them.
 */
package com.zalvelio.sportwatch.ble.encslib.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ENCSNotificationCreator implements
		Parcelable.Creator<ENCSNotification> {
	@Override
	public ENCSNotification createFromParcel(Parcel source) {
		return new ENCSNotification(source);
	}

	@Override
	public ENCSNotification[] newArray(int size) {
		return new ENCSNotification[size];
	}
}
