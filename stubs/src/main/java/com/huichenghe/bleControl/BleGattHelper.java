package com.huichenghe.bleControl;

import android.content.Context;

import com.huichenghe.bleControl.Ble.BleGattHelperListener;

/** Stand-in for the WK bracelet SDK (not served): hands the bracelet's link changes and live values to one listener. */
public class BleGattHelper {

    private static BleGattHelper instance;

    private BleGattHelperListener listener;

    private BleGattHelper() {
    }

    /** The one helper; its listener becomes the one given. */
    public static synchronized BleGattHelper getInstance(Context context, BleGattHelperListener listener) {
        if (instance == null) {
            instance = new BleGattHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public BleGattHelperListener getListener() {
        return listener;
    }
}
