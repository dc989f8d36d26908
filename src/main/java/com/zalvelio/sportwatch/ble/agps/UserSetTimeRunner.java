/*
 * A retry runner whose attempts each send a userSetTime request. The answer comes back through
 * PublishResultCallback, which reports success or failure to this runner via publish.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.util.IRetryCallback;
import com.zalvelio.sportwatch.ble.util.RetryRunner;

/**
 * 可重试地发送 userSetTime 请求
 */
class UserSetTimeRunner extends RetryRunner {

    UserSetTimeRunner(final AgpsSyncRunnable agpsSyncRunnable, IRetryCallback retryCallback) {
        super(retryCallback);
    }

    @Override
    protected void doInterface() {
        BluetoothLERequest.userSetTime(new PublishResultCallback(this));
    }
}
