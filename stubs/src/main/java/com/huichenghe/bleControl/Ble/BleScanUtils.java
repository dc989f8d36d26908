package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): holds the scan listener type. */
public class BleScanUtils {

    public interface OnDeviceScanFoundListener {
        void OnDeviceFound(LocalDeviceEntity localDeviceEntity);

        void onScanStateChange(boolean scanning);
    }
}
