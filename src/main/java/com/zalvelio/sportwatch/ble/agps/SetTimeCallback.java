/*
 * Publishes success when the set-time reply code is 0; the Boolean result value itself is not
 * consulted.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class SetTimeCallback implements OnBleRequestCallback<Boolean> {
    final SetTimeRunner runner;

    SetTimeCallback(SetTimeRunner context) {
        this.runner = context;
    }

    @Override
    public void onCallback(int code, Boolean result) {
    	runner.publish(code == 0);
    }

}
