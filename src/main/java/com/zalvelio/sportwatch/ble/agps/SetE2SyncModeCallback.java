/*
 * Reports whether switching the sync mode succeeded, meaning code 0. Only when the runner asked
 * for high-speed mode does it store the reply's device info on the task; the reply to switching
 * the mode off is dropped.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.protocbuf.entity.DeviceInfo;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.util.InnerLog;

class SetE2SyncModeCallback implements OnBleRequestCallback<DeviceInfo.DeviceInfoPull> {
    final SetE2SyncModeRunner runner;

    SetE2SyncModeCallback(SetE2SyncModeRunner context) {
        this.runner = context;
    }

    @Override
    public void onCallback(int code, DeviceInfo.DeviceInfoPull result) {
		if (runner.highSpeedMode)
			runner.syncer.deviceInfoPull = result;
		InnerLog.i("Syncer syncAGPS "+(runner.highSpeedMode?"开启":"关闭")+"高速模式 result ："+(code == 0));
		runner.publish(code == 0);
    }

}
