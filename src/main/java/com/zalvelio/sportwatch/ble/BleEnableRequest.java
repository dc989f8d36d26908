/*
 * Package-private and extending BleMarker; an implementer needs to supply only launchEnableIntent,
 * since onEnableResult has an empty default.
 */
package com.zalvelio.sportwatch.ble;

import android.app.Activity;

import com.zalvelio.sportwatch.ble.marker.BleMarker;

/**
 * The Bluetooth enable request AsistActivity runs: it starts the system dialog from the activity
 * and is told when the dialog's result comes back.
 */
interface BleEnableRequest extends BleMarker {
    void launchEnableIntent(Activity activity);

    /**
     * Nothing to do on arrival: ActivityResultRunnable hands the result on a moment later, once
     * the adapter state has settled.
     */
    default void onEnableResult() {
    }
}
