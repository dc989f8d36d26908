/*
 * Reports whether a time sync with the device succeeded.
 */
package com.zalvelio.sportwatch.ble.callback;

public interface OnSyncTimeListener {
    void onSyncTime(boolean successful);
}
