package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.entity.AgpsTimestampEntity;

/**
 * Converts the AGPS timestamp entity to its holder form. toHolder is called for every result code,
 * so responseParam must never be null.
 */
final class EntityUnwrapCallback implements OnBleRequestCallback<AgpsTimestampEntity> {

    final OnBleRequestCallback delegate;

    EntityUnwrapCallback(OnBleRequestCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCallback(int resultCode, AgpsTimestampEntity responseParam) {
        if(delegate != null)
            delegate.onCallback(resultCode, responseParam.toHolder());
    }

}
