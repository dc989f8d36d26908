package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.entity.AgpsTimestampEntity;

/**
 * Converts the AGPS timestamp entity to its holder form. When no entity arrives, the delegate
 * receives the result code with a null holder.
 */
final class EntityUnwrapCallback implements OnBleRequestCallback<AgpsTimestampEntity> {

    final OnBleRequestCallback delegate;

    EntityUnwrapCallback(OnBleRequestCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCallback(int resultCode, AgpsTimestampEntity responseParam) {
        if(delegate != null)
            delegate.onCallback(resultCode, responseParam == null ? null : responseParam.toHolder());
    }

}
