/*
 * Judges the watch's reply to one calibration packet and publishes the outcome to its
 * PushCalDataRunner.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.protocbuf.entity.Agps;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.util.InnerLog;

class PushCalDataCallback implements OnBleRequestCallback<Agps.SetAGPSPull> {
    final PushCalDataRunner runner;

    PushCalDataCallback(PushCalDataRunner context) {
        this.runner = context;
    }

    @Override
    public void onCallback(int code, Agps.SetAGPSPull result) {
    	InnerLog.i("Syncer syncSonyAgpsCal pushAGPSData onCallback status ："+(code == 0)+", sendFileIndex :"+runner.syncer.sendFileIndex+",sendDataIndex :"+runner.syncer.sendDataIndex+",fileLength :"+runner.fileLength+",agpsTime:"+runner.agpsTime+",readLen :"+runner.readLength);
    	InnerLog.i("Syncer syncSonyAgpsCal pushAGPSData onCallback result :"+result);
		// Same outcome rules as the AGPS push, except that progress goes through
		// updateProgressAfterSend rather than updateProgressBeforeSend.
		if (code == 0) {
			// Only code 0 with isSuc counts as a delivered packet whose file length goes to the
			// progress update.
			if (result.getIsSuc()) {
                runner.syncer.updateProgressAfterSend(runner.fileLength);
				runner.publish(true);
			} else if (result.getErrorTypeValue() == 2){
				//忽略错误
				runner.publish(true);
			} else if (result.getErrorTypeValue() == 1) {
				//全文件校验错误
				InnerLog.i("Syncer syncSonyAgpsCal pushAGPSData 全文件校验错误");
				// A whole-file check error marks the task's fileSendSuccess false and calls
				// retryLoopEnd before publishing false.
				runner.syncer.fileSendSuccess = false;
				runner.retryLoopEnd();
				runner.publish(false);
			} else {
				runner.publish(false);
			}
		} else {
			// Any non-zero code also calls retryLoopEnd; the result object is read only when code
			// is 0.
			runner.retryLoopEnd();
			runner.publish(false);
		}
    }

}
