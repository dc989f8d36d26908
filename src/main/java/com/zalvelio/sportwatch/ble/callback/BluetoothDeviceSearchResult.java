/*
 * Holds one BLE scan result: the advertised name, an optional explicit type, the signal strength
 * and the device, and it can be passed through a Parcel. Most queries read the name as a type
 * prefix and an id suffix, split at the first underscore. getType and getUUid return those two
 * halves, and getRealType prefers the stored type. The capability checks build on these, or pass
 * the whole object to the shared watch utilities.
 */
package com.zalvelio.sportwatch.ble.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalvelio.sportwatch.ble.util.EzonWatchUtils;

public class BluetoothDeviceSearchResult implements Parcelable {
    public static final Creator<BluetoothDeviceSearchResult> CREATOR = new BluetoothDeviceSearchResultCreator();
    private String name;
    private String realType;
    private int rssi;
    private BluetoothDevice device;

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BluetoothDevice getDevice() {
        return this.device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    /**
     * A null or empty stored type falls back to the name prefix, so a result named "G3_1A2B" with
     * no type set reports "G3".
     */
    public String getRealType() {
        if (TextUtils.isEmpty(this.realType)) {
            return getType();
        }
        return this.realType;
    }

    public void setRealType(String realType) {
        this.realType = realType;
    }

    /**
     * Checks the raw name, not getRealType, so a stored type has no effect here; "G2_x" and "G3"
     * pass, "g3" does not.
     */
    public boolean isAltitudeSetEnable() {
        if (TextUtils.isEmpty(this.name)) {
            return false;
        }
        if (name.startsWith("G2") || name.startsWith("G3")) {
            return true;
        }
        return false;
    }

    /**
     * The empty-name guard returns false even when a type was set explicitly.
     */
    public boolean isGSerise() {
        if (TextUtils.isEmpty(this.name)) {
            return false;
        }
        return EzonWatchUtils.isGSerise(getRealType());
    }

    public boolean isHaveHeartRate() {
        return EzonWatchUtils.haveHeartRate(this);
    }

    /**
     * True only when the part of the name before the first underscore equals type and everything
     * after that underscore equals binding; for name "G3_AB_12", compare("G3", "AB_12") is true
     * while compare("G3", "AB") is false.
     */
    public boolean compare(String type, String binding) {
        if (TextUtils.isEmpty(binding)) {
            return false;
        } else if (TextUtils.isEmpty(type)) {
            return false;
        }
        if (TextUtils.isEmpty(this.name)) {
            return false;
        }

        String[] sa = this.name.split("_");
        if (sa.length < 2) {
            return false;
        }
        // Taking the substring rather than sa[1] keeps later underscores in the id.
        String id = name.substring(name.indexOf("_") + 1);
        if (sa[0].equals(type) && id.equals(binding)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "BluetoothDeviceSearchResult{" + "name='" + name + '\''
                + ", realType='" + realType + '\'' + ", rssi=" + rssi
                + ", device=" + device + '}';
    }

    public boolean isE2Protocol() {
        return EzonWatchUtils.isNewDeviceProtocol(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.realType);
        dest.writeInt(this.rssi);
        dest.writeParcelable(this.device, flags);
    }

    public BluetoothDeviceSearchResult() {
    }

    protected BluetoothDeviceSearchResult(Parcel in) {
        this.name = in.readString();
        this.realType = in.readString();
        this.rssi = in.readInt();
        this.device = in.readParcelable(BluetoothDevice.class
                .getClassLoader());
    }

    /**
     * 廣播中的uuid
     */
    public String getUUid() {
        // Returns the part after the first underscore, the whole name when there is no underscore,
        // and an empty string for a null or empty name.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (name.contains("_")) {
            return name.substring(name.indexOf("_") + 1);
        }
        return name;
    }

    public String getType() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (name.contains("_")) {
            return name.substring(0, name.indexOf("_"));
        }
        return name;
    }
}
