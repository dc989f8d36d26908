/*
 * Asks the user to turn Bluetooth on. requestEnable registers this enabler with AsistActivity and
 * starts it from the application context. launchEnableIntent opens the system enable dialog with
 * request code 999, and onActivityResult reports to the stored listener whether the adapter is now
 * on. While the requesting flag is set, further requests start nothing.
 */
package com.zalvelio.sportwatch.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.zalvelio.sportwatch.ble.marker.BleMarker;
import com.zalvelio.sportwatch.ble.marker.BleSecureMarker;

/**
 * 蓝牙开启辅助
 */
public class BluetoothEnabler implements BleEnableRequest {

    private BleSecureMarker listener;

    private boolean requesting = false;

    protected BluetoothEnabler() { }

    /**
     * 请求启动蓝牙
     */
    public void requestEnable(BleSecureMarker listener) {
        // The listener is replaced even when a request is already pending, so the latest caller
        // receives the result.
        this.listener = listener;
        if (requesting)
            return;
        requesting = true;

        // This enabler is handed to AsistActivity before it starts.
        AsistActivity.setCallback(this);
        Intent startIntent = new Intent(BleManager2.getApplication(),
                AsistActivity.class);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BleManager2.getApplication().startActivity(startIntent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 999) {
            requesting = false;
            // The stored listener must implement BluetoothStateListener, and it gets true only if
            // the adapter reports enabled afterwards, whatever resultCode says.
            if (BleManager2.getInstance().isBluetoothEnabled()) {
                ((BluetoothStateListener) listener).onStateChanged(true);
            } else {
                ((BluetoothStateListener) listener).onStateChanged(false);
            }
        }
    }

    public void launchEnableIntent(Activity activity) {
        activity.startActivityForResult(new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE),
                999);
    }

    public int getRequestCode() {
        return 999;
    }

}
