/*
 * Pushes an AGPS data file and, on supported watches, an almanac (calibration) file to the
 * connected watch over BLE, then reports one result code through the callback. run() validates the
 * inputs, syncs the time, switches the link to high-speed mode and decides whether an empty packet
 * is needed. It then runs the AGPS push loop and the almanac push loop, each allowed at most two
 * attempts. The chunk counters and retryCount are shared fields so the data runners can call back
 * into the progress methods while a file is being sent.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.protocbuf.entity.Agps;
import com.zalvelio.protocbuf.entity.DeviceInfo;
import com.zalvelio.sportwatch.ble.BleManager2;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.entity.AgpsFileInfo;
import com.zalvelio.sportwatch.ble.entity.LocationData;
import com.zalvelio.sportwatch.ble.outercallback.OnBleProgressListener;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.EzonWatchUtils;
import com.zalvelio.sportwatch.ble.util.FileUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

public class AgpsSyncTask extends BaseSyncRunnable {

	/**
	 * Supplies the time, time zone and position that are packed into agpsLocationInfo before the
	 * AGPS file is sent.
	 */
	private final LocationData locationData;
	private final AgpsFileInfo agpsFileInfo;
	private final AgpsFileInfo agpsCalFileInfo;
	private OnBleRequestCallback<Integer> callback;
	private OnBleProgressListener progressListener;
	
	/**
	 * The second value passed to the callback: 0 on success, -2 for bad location data, -3 or -4
	 * for an invalid AGPS or almanac file, and -5 or -6 when a chunk of either file fails to send.
	 */
	private int resultCode = 0;
	
	DeviceInfo.DeviceInfoPull deviceInfoPull;
	
	Agps.AGPSLocationInfo agpsLocationInfo = null;
	
	/**
	 * Both push loops end once this reaches 2, either through stopRetry() or through a second
	 * failed attempt.
	 */
	private int retryCount = 0;
	boolean fileSendSuccess = true;
	/**
	 * Byte offset of the next chunk, shared with the progress methods while a file is being sent.
	 */
	int sendDataIndex;
	int sendFileIndex;
	/**
	 * Starts at 0, so a report of 0 is never sent to the listener.
	 */
	private int lastProgress = 0;
	
	private boolean sendEmptyData = false;
	
    public AgpsSyncTask(final LocationData locationData, final AgpsFileInfo agpsFileInfo, final AgpsFileInfo agpsCalFileInfo,
    		final OnBleRequestCallback<Integer> callback, final OnBleProgressListener progressListener) {
    	this.locationData = locationData;
    	this.agpsFileInfo = agpsFileInfo;
    	this.agpsCalFileInfo = agpsCalFileInfo;
        this.callback = callback;
        this.progressListener = progressListener;
    }
	
	@Override
	public void run() {
		// When validation fails, no radio work is done, but finishCallback() still reports the
		// failure and resultCode.
		if(checkParamsValid()){
			syncTime();
			
			setHighSpeedMode(true);
			checkNeedSendEmptyData();
			prepareLocationInfo();
			
			// 同步Agps文件
			retryCount = 0;
			// fileSendSuccess is reset before every pass so that a previous attempt cannot
			// suppress the next one.
			do{
				fileSendSuccess = true;
				pushAgpsData();
			}while(retryCount < 2);
			
			// This runs only after the AGPS loop has finished, and it is skipped entirely if that
			// loop marked the task failed.
			syncSonyAgpsCalIfSupported();
			
			// This turns high-speed mode off and fires onEnd(!isFail) before finishCallback(), so
			// the listener always hears the end before the callback arrives.
			setHighSpeedMode(false);
		}
		finishCallback();
	}

	/**
	 * The checks run in order and the first failure decides the code. Bad location data gives -2
	 * and is checked before the AGPS file (-3), which is checked before the almanac file (-4).
	 */
	private boolean checkParamsValid() {
		if(locationData == null){
			markFail();
			resultCode = -2;
			return false;
		}
		
		// A zero time, or a time zone, latitude or longitude outside its inclusive range, rejects
		// the whole location.
		if(locationData.getTime() == 0 ||
				locationData.getTimeZone() > 720 ||
				locationData.getTimeZone() < -720 ||
				locationData.getLatitude() > 90 ||
				locationData.getLatitude() < -90 || 
				locationData.getLongitude() > 180 ||
				locationData.getLongitude() < -180){
			markFail();
			resultCode = -2;
			return false;
		}

		if(agpsFileInfo == null){
			markFail();
			resultCode = -3;
			return false;
		}
		// A file is usable only when it has a nonzero download time, a nonzero cacheDay and a path
		// to an existing file.
		if(agpsFileInfo.srcDownloadTime == 0 || 
				agpsFileInfo.cacheDay == 0 ||
				!FileUtil.existPathFile(agpsFileInfo.srcFilePath)){
			markFail();
			resultCode = -3;
			return false;
		}
		
		if(agpsCalFileInfo == null){
			markFail();
			resultCode = -4;
			return false;
		}
		if(agpsCalFileInfo.srcDownloadTime == 0 || 
				agpsCalFileInfo.cacheDay == 0 ||
				!FileUtil.existPathFile(agpsCalFileInfo.srcFilePath)){
			markFail();
			resultCode = -4;
			return false;
		}
		return true;
	}

	private void syncTime() {
		InnerLog.i("Syncer syncAGPS 同步时间");
        new SetTimeRunner(this, 0, this, false).startRun();
    }
	
	/**
	 * Clearing both references after the single report turns any later progress or callback calls
	 * into no-ops.
	 */
	private void finishCallback(){
		if(callback != null){
			callback.onCallback(isFail ? -1 : 0, resultCode);
		}
		callback = null;
		progressListener = null;
	}
	
	private void setHighSpeedMode(boolean isHighSpeedMode){
		InnerLog.i("Syncer syncAGPS " + (isHighSpeedMode ? "开启":"关闭") + "高速模式");
		new SetE2SyncModeRunner(this, 2, this, false, isHighSpeedMode).startRun();
		notifyProgressStartEnd(isHighSpeedMode);
	}
	
	private void notifyProgressStartEnd(boolean isStart){
		if(progressListener !=null){
			if(isStart){
				progressListener.onStart();
			}else{
				progressListener.onEnd(!isFail);
			}
		}
	}
	
	private void updateProgress(final int progress){
		// Repeated values are dropped, so retries or rounding that produce the same percentage
		// notify the listener only once.
		if(progressListener != null && lastProgress != progress){
			progressListener.onProgress(progress);
			lastProgress = progress;
		}
	}
	
    private void prepareLocationInfo() {
    	InnerLog.i("Syncer syncAGPS readyLocationInfo locationData :" + locationData);
        // The location info is built only once; the second call from pushAgpsData leaves it
        // unchanged.
        if(locationData != null && agpsLocationInfo == null){
        	agpsLocationInfo = Agps.AGPSLocationInfo.newBuilder().
				setLatDegree((int) locationData.getLatitude()).
				setLatMinute((int) ((locationData.getLatitude() - (int) locationData.getLatitude()) * 600000.0)).
				setLonDegree((int) locationData.getLongitude()).
				setLonMinute((int) ((locationData.getLongitude() - (int) locationData.getLongitude()) * 600000.0)).
				setTimezone(locationData.getTimeZone()).
				setCurrTime((int) locationData.getTime()).build();
        }
    }
    
    private void syncSonyAgpsCalIfSupported(){
    	BluetoothDeviceSearchResult result = BleManager2.getInstance().getConnectedDevice();
		String version = BleManager2.getInstance().getFirmwareVersion();
    	// This step is skipped when the task has already failed. A watch without almanac support
    	// jumps straight to 100%.
    	if(!isFail){
	    	if(EzonWatchUtils.supportSonyAgpsCalSync(result,version)){
	    		retryCount = 0;
	    		do{
	    			fileSendSuccess = true;
	    			pushSonyAgpsCalData();
				}while(retryCount < 2);
	    	}else{
				updateProgress(100);
			}
    	}
    }

	private void checkNeedSendEmptyData() {
		// An empty packet is needed when only one of the two files matches the device's version
		if(deviceInfoPull == null || !deviceInfoPull.getIsSupportAgps()){
			InnerLog.i("Syncer syncAGPS checkNeedSendEmptyData 是否需要发送空包 sendEmptyData :" + sendEmptyData);
			return;
		}
		if(agpsFileInfo == null || agpsCalFileInfo == null){
			InnerLog.i("Syncer syncAGPS checkNeedSendEmptyData 是否需要发送空包 sendEmptyData :" + sendEmptyData);
			return;
		}
		int agpsTime = (int) agpsFileInfo.srcDownloadTime;
		int agpsCalTime = (int) agpsCalFileInfo.srcDownloadTime;
		// The condition is an exclusive-or: the empty packet is needed only when exactly one of
		// the two download times equals the time the watch reports. For example, if the AGPS time
		// matches but the almanac time differs, sendEmptyData becomes true.
		if(	((agpsTime == deviceInfoPull.getAgpsUpdateTime())
				&& (agpsCalTime != deviceInfoPull.getGpsCalUpdateTime())) || 
		  	((agpsTime !=  deviceInfoPull.getAgpsUpdateTime())
		  		&& (agpsCalTime == deviceInfoPull.getGpsCalUpdateTime()))){
			sendEmptyData = true;
		}
		InnerLog.i("Syncer syncAGPS checkNeedSendEmptyData 是否需要发送空包 sendEmptyData :" + sendEmptyData);
	}
    
    private void pushAgpsData() {
		int attempt = retryCount + 1;
		InnerLog.i("Syncer syncAGPS 同步AGPS 第 " + attempt + " 次");
		// Without device info or AGPS support, nothing is sent and the loop is stopped after this
		// one pass.
		if(deviceInfoPull == null || !deviceInfoPull.getIsSupportAgps()){
			stopRetry();
			InnerLog.i("Syncer syncAGPS 同步AGPS 第 " + attempt + " 次结束");
			return;
		}
		int deviceAgpsTime = deviceInfoPull.getAgpsUpdateTime();
		InnerLog.i("Syncer syncAGPS pushAGPSData deviceInfoPull :" + deviceInfoPull +  ",time :" + deviceAgpsTime);
		BluetoothDeviceSearchResult result = BleManager2.getInstance().getConnectedDevice();
		String version = BleManager2.getInstance().getFirmwareVersion();
		if(agpsFileInfo == null){
			InnerLog.i("Syncer syncAGPS pushAGPSData fileInfo is null");
			stopRetry();
			return;
		}
		if(agpsFileInfo.srcDownloadTime<= 0){
			InnerLog.i("Syncer syncAGPS pushAGPSData agpsFileInfo.srcDownloadTime :" + agpsFileInfo.srcDownloadTime);
		}
		int agpsTime = (int) agpsFileInfo.srcDownloadTime;
		// The watch already has this file version, so sending is skipped. A 937 watch still gets
		// an empty packet when sendEmptyData is set, and progress jumps to the AGPS half-way mark
		// of 50.
		if(deviceAgpsTime == agpsTime){
			InnerLog.i("Syncer syncAGPS time == agpsTime return");
			if(EzonWatchUtils.is937(result) && sendEmptyData){
				InnerLog.i("Syncer syncAGPS 发送空包给937");
				new PushEmptyAgpsRunner(this, 2, this, false, agpsTime).startRun();
			}
			updateProgress(50);
			stopRetry();
			return;
		}
		// 开始同步AGPS 文件。
		prepareLocationInfo();
		byte[] agpsData = readAgpsFileData(agpsFileInfo);
		InnerLog.i("Syncer syncAGPS pushAGPSData deviceInfoPull deviceAgpsTime :" + deviceAgpsTime + ", agpsTime:" + agpsTime + ",agpsData is null :" + (agpsData == null));
		if (agpsData != null) {
			InnerLog.i("Syncer syncAGPS pushAGPSData agpsData len : " + agpsData.length);
			int cacheDay = agpsFileInfo.cacheDay;
			// The checksum over the whole file is chosen by device and firmware: either the int
			// CRC or the older CRC cast to int.
			int fullCrc = EzonWatchUtils.isNewCrcMethon(BleManager2.getInstance().getConnectedDevice(), version) ? (BleUtils.genCrcInt(agpsData)) : ((int)BleUtils.genCrc(agpsData));
			int byteLen = 200;
			sendDataIndex = 0;
			sendFileIndex = 0;
			InnerLog.i("Syncer syncAGPS pushAGPSData cacheDay : " + cacheDay + ", fullCrc :" + fullCrc);
			// fileLength is the number of 200-byte chunks, rounded up. For example, 450 bytes
			// gives 3 chunks of 200, 200 and 50 bytes.
			int fileLength = (agpsData.length % byteLen == 0 ? (agpsData.length / byteLen) : (agpsData.length / byteLen + 1));
			int len = 200;
			while (sendDataIndex < agpsData.length && fileSendSuccess) {
				int readLen = Math.min(len, agpsData.length - sendDataIndex);
				byte[] sendByteArray = new byte[readLen];
				InnerLog.i("Syncer syncAGPS pushAGPSData  sendFileIndex :" + sendFileIndex + ",sendDataIndex :" + sendDataIndex + ",fileLength :" + fileLength + ",agpsTime:" + agpsTime + ",readLen :" + readLen);
				System.arraycopy(agpsData, sendDataIndex, sendByteArray, 0, readLen);
				new PushAgpsDataRunner(this, 2, this, false, fileLength, agpsTime, sendByteArray, cacheDay, fullCrc, readLen).startRun();
				// isFail is read after each runner returns. One failed chunk ends the sync with -5
				// and stops retrying rather than trying the file again.
				if(isFail){
					fileSendSuccess = false;
					resultCode = -5;
					stopRetry();
					return;
				}else{
					sendDataIndex += readLen;
					sendFileIndex += 1;
				}
			}
			if(fileSendSuccess){
				InnerLog.i("Syncer syncAGPS AGPS 正常结束");
				stopRetry();
				resultCode = 0;
			}else{
				InnerLog.i("Syncer syncAGPS fileSendLoop = false 需要重试");
				retryCount += 1;
			}
		}else{
			// An unreadable file counts as a failed attempt, so the outer loop reads it once more
			// before giving up.
			retryCount += 1;
		}
		InnerLog.i("Syncer syncAGPS 同步AGPS 第 " + attempt + " 次结束");
	}
    
    // Progress of the AGPS file, called by the data runner while sending
    void updateProgressBeforeSend(int fileLength){
    	// On the first attempt, progress spans 0–40; on a retry it spans 40–50, and the result is
    	// capped at 50. For example, with fileLength 4 and sendFileIndex 1, the first attempt
    	// gives 2*40/4 = 20 and a retry gives 2*10/4 + 40 = 45.
    	if(deviceInfoPull == null || !deviceInfoPull.getIsSupportAgps()){
    		return;
    	}
    	int totalProgress = 40;
    	if(this.retryCount == 1){
    		totalProgress = 10;
    	}
    	// Integer division means small files move in coarse steps. With one chunk, the first
    	// attempt jumps straight to 40.
    	int currentProgress = ((sendFileIndex + 1) * totalProgress / fileLength);
    	if(this.retryCount == 1){
    		currentProgress += 40;
    	}
    	currentProgress = Math.min(currentProgress, 50);
    	updateProgress(currentProgress);
    }
    
    // Progress of the almanac file, called by the data runner while sending
    void updateProgressAfterSend(int fileLength){
    	// This uses the same arithmetic as the AGPS progress, shifted into the 50–100 band and
    	// capped at 100. For example, 2*40/4 = 20 becomes 70.
    	if(deviceInfoPull == null || !deviceInfoPull.getIsSupportAgps()){
    		return;
    	}
    	int totalProgress = 40;
    	if(this.retryCount == 1){
    		totalProgress = 10;
    	}
    	int currentProgress = ((sendFileIndex + 1) * totalProgress / fileLength);
    	if(this.retryCount == 1){
    		currentProgress += 40;
    	}
    	currentProgress += 50;
    	currentProgress = Math.min(currentProgress, 100);
    	updateProgress(currentProgress);
    }
    
    private void pushSonyAgpsCalData() {
		int attempt = retryCount + 1;
		InnerLog.i("Syncer syncSonyAgpsCal 同步年历文件 第 " + attempt + " 次");
		if(deviceInfoPull == null || !deviceInfoPull.getIsSupportAgps()){
			stopRetry();
			InnerLog.i("Syncer syncSonyAgpsCal 同步年历文件 第 " + attempt + " 次结束");
			return;
		}
		// The almanac version comes from the separate GPS calibration update time, not the AGPS
		// time.
		int deviceAgpsTime = deviceInfoPull.getGpsCalUpdateTime();
		InnerLog.i("Syncer syncSonyAgpsCal pushAGPSData deviceInfoPull :" + deviceInfoPull +  ",time :" + deviceAgpsTime);
		String version = BleManager2.getInstance().getFirmwareVersion();
		BluetoothDeviceSearchResult result = BleManager2.getInstance().getConnectedDevice();
		if(agpsCalFileInfo == null){
			InnerLog.i("Syncer syncSonyAgpsCal pushAGPSData agpsCalFileInfo is null");
			stopRetry();
			return;
		}
		if(agpsCalFileInfo.srcDownloadTime<= 0){
			InnerLog.i("Syncer syncSonyAgpsCal pushAGPSData agpsCalFileInfo.srcDownloadTime :" + agpsCalFileInfo.srcDownloadTime);
		}
		int agpsTime = (int) agpsCalFileInfo.srcDownloadTime;
		// When the watch is already current, progress is set to 99 rather than 100. The same
		// empty-packet rule for 937 watches applies, using the almanac runner.
		if(deviceAgpsTime == agpsTime){
			InnerLog.i("Syncer syncSonyAgpsCal time == agpsTime return");
			if(EzonWatchUtils.is937(result) && sendEmptyData){
				InnerLog.i("Syncer syncSonyAgpsCal 发送空包给937");
				new PushEmptyCalRunner(this, 2, this, false, agpsTime).startRun();
			}
			updateProgress(99);
			stopRetry();
			return;
		}
		byte[] agpsData = readAgpsFileData(agpsCalFileInfo);
		InnerLog.i("Syncer syncSonyAgpsCal pushAGPSData deviceInfoPull deviceAgpsTime :" + deviceAgpsTime + ", agpsTime:" + agpsTime + ",agpsData is null :" + (agpsData == null));
		if (agpsData != null) {
			InnerLog.i("Syncer syncSonyAgpsCal pushAGPSData agpsData len : " + agpsData.length);
			// cacheDay is taken from the AGPS file info, not from agpsCalFileInfo.
			int cacheDay = agpsFileInfo.cacheDay;
			InnerLog.i("Syncer syncSonyAgpsCal isNewCrcMethon :" + EzonWatchUtils.isNewCrcMethon(BleManager2.getInstance().getConnectedDevice(), version));
			// Unlike the AGPS push, the checksum here is always the int CRC.
			int fullCrc = BleUtils.genCrcInt(agpsData);
			int byteLen = 200;
			sendDataIndex = 0;
			sendFileIndex = 0;
			InnerLog.i("Syncer syncSonyAgpsCal pushAGPSData cacheDay : " + cacheDay + ", fullCrc :" + fullCrc);
			int fileLength = (agpsData.length % byteLen == 0 ? (agpsData.length / byteLen) : (agpsData.length / byteLen + 1));
			int len = 200;
			
			InnerLog.i("BluetoothleConnector onCharacteristicWrite : syncSonyAgpsCal start agpsTime:" + agpsTime);
			while (sendDataIndex < agpsData.length && fileSendSuccess) {
				int readLen = Math.min(len, agpsData.length - sendDataIndex);
				byte[] sendByteArray = new byte[readLen];
				InnerLog.i("Syncer syncSonyAgpsCal pushAGPSData  sendFileIndex :" + sendFileIndex + ",sendDataIndex :" + sendDataIndex + ",fileLength :" + fileLength + ",agpsTime:" + agpsTime + ",readLen :" + readLen);
				System.arraycopy(agpsData, sendDataIndex, sendByteArray, 0, readLen);
				new PushCalDataRunner(this, 2, this, false, fileLength, agpsTime, sendByteArray, cacheDay, fullCrc, readLen).startRun();
				// A failed almanac chunk ends the sync with -6 and no retry.
				if(isFail){
					fileSendSuccess = false;
					resultCode = -6;
					stopRetry();
					return;
				}else{
					sendDataIndex += readLen;
					sendFileIndex += 1;
				}
			}
			InnerLog.i("BluetoothleConnector onCharacteristicWrite : syncSonyAgpsCal done agpsTime:" + agpsTime);
			
			if(fileSendSuccess){
				// Normal completion also stops at 99. The run's onEnd callback follows when
				// high-speed mode is switched off.
				updateProgress(99);
				InnerLog.i("Syncer syncSonyAgpsCal 年历文件 正常结束");
				stopRetry();
				resultCode = 0;
			}else{
				InnerLog.i("Syncer syncSonyAgpsCal fileSendLoop = false 需要重试");
				retryCount += 1;
			}
		}else{
			retryCount += 1;
		}
		InnerLog.i("Syncer syncSonyAgpsCal 同步年历文件 第 " + attempt + " 次结束");
	}
    
    private void stopRetry(){
		// Setting the counter to the loop limit makes the enclosing do-while exit after the
		// current pass.
		retryCount = 2;
	}
	
	/**
	 * A null fileInfo gives null, and the caller treats null the same as an unreadable file, as a
	 * retryable attempt.
	 */
	private byte[] readAgpsFileData(final AgpsFileInfo fileInfo){
		if(fileInfo == null){
			return null;
		}
		InnerLog.i("Syncer getFileData fileInfo : " + fileInfo.srcFilePath + ", " + fileInfo.srcDownloadTime);
    	return FileUtil.readDataFromSDCard(fileInfo.srcFilePath);
	}
	
}
