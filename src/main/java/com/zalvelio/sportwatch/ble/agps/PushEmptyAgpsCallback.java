/*
 * Turns the watch's reply to an empty AGPS packet into a boolean. It is true only when code is 0
 * and the reply reports isSuc, and any non-zero code publishes false.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.protocbuf.entity.Agps;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.util.InnerLog;

class PushEmptyAgpsCallback implements OnBleRequestCallback<Agps.SetAGPSPull> {
    final PushEmptyAgpsRunner runner;

    PushEmptyAgpsCallback(PushEmptyAgpsRunner context) {
        this.runner = context;
    }

    @Override
    public void onCallback(int code, Agps.SetAGPSPull result) {
    	InnerLog.i("Syncer syncAGPS pushAGPSData 发送空包 onCallback status is success ："+(code == 0)+", result :"+result);
		if (code == 0) {
			runner.publish(result.getIsSuc());
		} else {
			runner.publish(false);
		}
    }

}
