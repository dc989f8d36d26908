/*
 * Lets a registered callback run a request from inside an Activity. onCreate hands this Activity
 * to the static callback, cast to BleEnableRequest, so it can launch its enable intent.
 * onActivityResult reports back and, for request code 999, posts an ActivityResultRunnable. With
 * no callback set, the Activity finishes at once, so setCallback must run before it starts.
 */
package com.zalvelio.sportwatch.ble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zalvelio.sportwatch.ble.marker.BleMarker;

public class AsistActivity extends Activity {
    /**
     * Static and shared by every instance, so only the last registered callback is used.
     */
    static BleMarker callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once into a local so the null check and the cast see the same object even if
        // setCallback runs meanwhile.
        BleMarker l = callback;
        if (l != null) {
            ((BleEnableRequest) l).launchEnableIntent(this);
        } else {
            finish();
        }
    }

    public static void setCallback(BleMarker batteryListener) {
        callback = batteryListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BleMarker l = callback;
        if (l == null) {
            finish();
        } else {
            ((BleEnableRequest) l).onEnableResult();
            if (requestCode == 999) {
                // The runnable is posted after 50 ms on RESULT_OK and after 2000 ms on any other
                // result code.
                int delay = 2000;
                if (resultCode == RESULT_OK) {
                    delay = 50;
                }
                new Handler().postDelayed(new ActivityResultRunnable(this,requestCode,resultCode,data), delay);
            }
        }
    }
}
