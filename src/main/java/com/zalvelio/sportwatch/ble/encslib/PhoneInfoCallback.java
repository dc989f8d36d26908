/*
 * Callback for the older watches' phone-info request; it keeps nothing from the manager and
 * ignores the result.
 */
package com.zalvelio.sportwatch.ble.encslib;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class PhoneInfoCallback implements OnBleRequestCallback<Boolean> {
    PhoneInfoCallback(EncsNotificationManager manager) {
    }

    @Override
    public void onCallback(int resultCode, Boolean value) {
    }
}
