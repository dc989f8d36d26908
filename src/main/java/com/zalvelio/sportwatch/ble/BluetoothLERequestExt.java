/*
 * syncTime wraps the flag and callback in a TimeSyncRunnable, submits it to HttpEnvironment, and
 * always returns true.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnSyncTimeListener;
import com.zalvelio.sportwatch.ble.util.HttpEnvironment;

public class BluetoothLERequestExt {
    public static boolean syncTime(boolean isSyncTime, OnSyncTimeListener callback) {
        HttpEnvironment.getInstance().submit(new TimeSyncRunnable(isSyncTime,callback));
        return true;
    }
}
