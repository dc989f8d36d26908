/*
 * One retryable send of a single calibration packet. It matches PushAgpsDataRunner but is tagged
 * File_Type_Calender, and PushCalDataCallback publishes the reply.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.protocbuf.entity.Agps;
import com.zalvelio.sportwatch.ble.AgpsRequestSender;
import com.zalvelio.sportwatch.ble.util.IRetryCallback;
import com.zalvelio.sportwatch.ble.util.RetryRunner;

class PushCalDataRunner extends RetryRunner {
	final AgpsSyncTask syncer;
	final int fileLength;
	final int agpsTime;
	final byte[] agpsData;
	final int crc;
	final int sendFlag;
	final int readLength;
    PushCalDataRunner(AgpsSyncTask syncer, int retryCount, IRetryCallback retryCallback, boolean waitDuring, int fileLength, int agpsTime, byte[] agpsData, int crc, int sendFlag, int readLength) {
        super(retryCount, retryCallback, waitDuring);
        this.syncer = syncer;
        this.fileLength = fileLength;
        this.agpsTime = agpsTime;
        this.agpsData = agpsData;
        this.crc = crc;
        this.sendFlag = sendFlag;
        this.readLength = readLength;
    }

    @Override
    protected void doInterface() {
		// Passes null where the AGPS send passes location info; the packet index is read from the
		// task at each attempt.
		AgpsRequestSender.sendAgps(syncer.sendFileIndex, fileLength, agpsTime, agpsData, crc, sendFlag, null, Agps.AgpsFileType.File_Type_Calender, new PushCalDataCallback(this));
    }
    
}
