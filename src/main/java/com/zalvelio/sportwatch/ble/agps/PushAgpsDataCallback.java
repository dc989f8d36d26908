/*
 * Judges the watch's reply to one AGPS packet and reports it to its runner. Success advances
 * progress and publishes true, error type 2 also publishes true, and every other outcome publishes
 * false.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.protocbuf.entity.Agps;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.util.InnerLog;

class PushAgpsDataCallback implements OnBleRequestCallback<Agps.SetAGPSPull> {
    final PushAgpsDataRunner runner;

    PushAgpsDataCallback(PushAgpsDataRunner context) {
        this.runner = context;
    }

    @Override
    public void onCallback(int code, Agps.SetAGPSPull result) {
    	InnerLog.i("Syncer syncAGPS pushAGPSData onCallback status ："+(code == 0)+", sendFileIndex :"+runner.syncer.sendFileIndex+",sendDataIndex :"+runner.syncer.sendDataIndex+",fileLength :"+runner.fileLength+",agpsTime:"+runner.agpsTime+",readLen :"+runner.readLength);
    	InnerLog.i("Syncer syncAGPS pushAGPSData onCallback result :"+result);
		if (code == 0) {
			if (result.getIsSuc()) {
                // Progress advances only on real success, not on the ignored error of type 2.
                runner.syncer.updateProgressBeforeSend(runner.fileLength);
				runner.publish(true);
			} else if (result.getErrorTypeValue() == 2){
				//忽略错误
				runner.publish(true);
			} else if (result.getErrorTypeValue() == 1) {
				//全文件校验错误
				InnerLog.i("Syncer syncAGPS pushAGPSData 全文件校验错误");
				// A whole-file check error clears the task's fileSendSuccess and calls
				// retryLoopEnd, which the plain error branch below does not.
				runner.syncer.fileSendSuccess = false;
				runner.retryLoopEnd();
				runner.publish(false);
			} else {
				runner.publish(false);
			}
		} else {
			// The result object is read only when code is 0; any other code ends the retry loop
			// and publishes false.
			runner.retryLoopEnd();
			runner.publish(false);
		}
    }

}
