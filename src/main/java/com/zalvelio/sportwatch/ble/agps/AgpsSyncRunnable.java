/*
 * Runs one blocking AGPS sync with the connected watch on the calling thread. It validates the
 * location and two cached files, sets the time, opens a GPS file session, reads the watch's stored
 * timestamps and writes the location. It then streams the AGPS file and the calibration file in
 * fixed-size packets and closes the session. Each BLE request is followed by threadWait from
 * BaseSyncRunnable, so the thread sleeps until threadWakeup is called and steps run strictly in
 * order. Failures set the shared isFail flag, which later steps check, and resultCode; both are
 * reported through the result callback.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.BleManager2;
import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.entity.AgpsFileInfo;
import com.zalvelio.sportwatch.ble.entity.AgpsTimestampEntity;
import com.zalvelio.sportwatch.ble.entity.LocationData;
import com.zalvelio.sportwatch.ble.outercallback.OnBleProgressListener;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.EzonWatchUtils;
import com.zalvelio.sportwatch.ble.util.FileUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

public class AgpsSyncRunnable extends BaseSyncRunnable {
	
	/**
	 * Inputs checked by checkParams before any BLE request is sent.
	 */
	private final LocationData locationData;
	private final AgpsFileInfo agpsFileInfo;
	private final AgpsFileInfo agpsCalFileInfo;

	private OnBleRequestCallback<Integer> resultCallback;
	/**
	 * Detail code passed as the second callback argument: 0 done, 1 AGPS time already matches the
	 * watch, -2 bad location, -3 AGPS file missing, -4 calibration file missing, -5 AGPS packet
	 * write failed, -6 calibration packet write failed.
	 */
	private int resultCode = 0;
	/**
	 * Last progress value forwarded; it starts at 0, so a report of 0 is never passed on.
	 */
	private int lastProgress = 0;
	private OnBleProgressListener progressListener;
	/**
	 * Watch's stored AGPS and calibration times; it is not assigned in this class, and both file
	 * transfers are skipped while it is null.
	 */
	AgpsTimestampEntity deviceAgpsInfo;
	
	private BluetoothDeviceSearchResult searchResult;
	
	public AgpsSyncRunnable(LocationData locationData, AgpsFileInfo agpsFileInfo, AgpsFileInfo agpsCalFileInfo, OnBleRequestCallback<Integer> resultCallback, OnBleProgressListener progressListener) {
		this.locationData = locationData;
		this.agpsFileInfo = agpsFileInfo;
		this.agpsCalFileInfo = agpsCalFileInfo;
		this.resultCallback = resultCallback;
		this.progressListener = progressListener;
	}

	@Override
	public void run() {
		InnerLog.i("AgpsSyncRunnable 同步AGPS");
		// Looked up once per run; the location, expanded-packet and calibration feature checks all
		// use this result.
		searchResult = BleManager2.getInstance().getConnectedDevice();
		InnerLog.i("AgpsSyncRunnable 同步AGPS locationData :"+locationData);
		if (checkParams()) {
			syncTime();
			syncGpsStart();
			requestTimestamp();
			writeAgpsLocation();
			pushAgpsData();
			syncSonyAgpsCal();
			InnerLog.i("AgpsSyncRunnable 同步AGPS getDataEnd");
			syncGpsEnd();
		}
		// Runs whether or not validation passed, so rejected input still reports isFail and its
		// code.
		callbackResult();
		InnerLog.i("AgpsSyncRunnable 同步AGPS 完成 isFail :"+isFail+" , resultInt:"+resultCode);
	}
	

	/**
	 * Checks run in order and the first failure decides the code; with a null location and a
	 * missing file the result is -2, not -3.
	 */
	private boolean checkParams() {
		if (locationData == null) {
			markFail();
			resultCode = -2;
			return false;
		}
		// Time must be non-zero, time zone within ±720 (12*60), latitude within ±90 and longitude
		// within ±180, all bounds inclusive.
		if (locationData.getTime() == 0 || locationData.getTimeZone() > 12 * 60 || locationData.getTimeZone() < -12 * 60 || locationData.getLatitude() > 90 || locationData.getLatitude() < -90
				|| locationData.getLongitude() > 180 || locationData.getLongitude() < -180) {
			markFail();
			resultCode = -2;//参数错误
			return false;
		}
		if (agpsFileInfo == null) {
			markFail();
			resultCode = -3;//数据不存在
			return false;
		}
		// A file counts as present only with a non-zero download time, a non-zero cacheDay and an
		// existing path.
		if (agpsFileInfo.srcDownloadTime == 0 || agpsFileInfo.cacheDay == 0 || !FileUtil.existPathFile(agpsFileInfo.srcFilePath)) {
			markFail();
			resultCode = -3;//数据不存在
			return false;
		}
		if (agpsCalFileInfo == null) {
			markFail();
			resultCode = -4;//数据不存在
			return false;
		}
		if (agpsCalFileInfo.srcDownloadTime == 0 || agpsCalFileInfo.cacheDay == 0 || !FileUtil.existPathFile(agpsCalFileInfo.srcFilePath)) {
			markFail();
			resultCode = -4;//数据不存在
			return false;
		}
		return true;
	}
	
	

	private void syncTime() {
		// 校准时间
		InnerLog.i("AgpsSyncRunnable Syncer 同步时间");
		new UserSetTimeRunner(this, this).startRun();
	}
	
	
	/**
	 * onEnd receives !isFail as it stands then, so a failure in any earlier step reports the
	 * session end as failed.
	 */
	private void hadFinishStartEnd(boolean isStart) {
		if (progressListener != null) {
			if (isStart)
				progressListener.onStart();
			else
				progressListener.onEnd(!isFail);
		}
	}
	
	void hadFinishProgress(int progressInt) {
		if (progressListener != null) {
			// Repeated values are dropped, so calling with the same percentage twice notifies
			// once.
			if (lastProgress != progressInt) {
				progressListener.onProgress(progressInt);
				lastProgress = progressInt;
			}
		}
	}
	
	
	/**
	 * Clearing both references means no later progress or onEnd call reaches the caller through
	 * this object.
	 */
	private void callbackResult() {
		if (resultCallback != null)
			resultCallback.onCallback(isFail ? -1 : 0, resultCode);
		resultCallback = null;
		progressListener = null;
	}
	
	
	
	
	private void syncGpsStart() {
		BluetoothLERequest.getGpsFileStart(new ThreadWakeupCallback(this));
		threadWait();
		// onStart fires once the wait returns, even if the start request itself failed.
		hadFinishStartEnd(true);
	}

	private void syncGpsEnd() {
		// Called after every earlier step regardless of isFail, so closing the session is still
		// attempted after a failure.
		BluetoothLERequest.getGpsFileEnd(new ThreadWakeupCallbackAlt(this));
		threadWait();
		hadFinishStartEnd(false);
	}
	
	private void requestTimestamp() {
		BluetoothLERequest.getAGPSTimestampEntity(new AgpsTimestampCallback(this));
		threadWait();
	}
	
	private void writeAgpsInfo(final int timestamp, final int packageCount, final int dataSize, int check) {
		BluetoothLERequest.writeAGPSInfo(timestamp, packageCount, dataSize, check, new AgpsTimestampWriteCallback(this));
		threadWait();
	}
	
	
	private void writeAgpsLocation() {
		if (EzonWatchUtils.supportAGPSLocation(searchResult)) {
			InnerLog.i("AgpsSyncRunnable Syncer writeAGPSLocation  写定位信息  locationData :"+locationData);
			BluetoothLERequest.writeAGPSLocation(locationData.getLatitude(), locationData.getLongitude(), 0, locationData.getTimeZone(), new AgpsLocationWriteCallback(this));
			threadWait();
		}
	}
	
	private void pushAgpsData() {
		if (isFail) {
			return;
		}
		if (deviceAgpsInfo == null) {
			return;
		}
		// The file's download time, narrowed to int, is compared with the watch's stored time;
		// equal values mean the watch already has this file.
		int agpsTime = (int) agpsFileInfo.srcDownloadTime;
		
		int deviceAgpsTime = deviceAgpsInfo.getAgpsTime();

		InnerLog.i("AgpsSyncRunnable Syncer agpsTime :" + agpsTime + " , deviceAgpsTime :" + deviceAgpsTime);
		if (deviceAgpsTime == agpsTime) {
			InnerLog.i("AgpsSyncRunnable Syncer time == agpsTime return");
			// Returns before the 90 progress report, leaving code 1 unless the calibration step
			// later sets 0.
			resultCode = 1;//已同步
			return;
		}

		byte[] agpsData = readFileData(agpsFileInfo);
		InnerLog.i("AgpsSyncRunnable Syncer pushAGPSData Device agpsTime :" + deviceAgpsTime + ", agpsTime:" + agpsTime + ",agpsData is null :" + (agpsData == null));

		if (agpsData != null) {
			// 计算总帧数
			int bufferSize = 256;
			if (EzonWatchUtils.supportExpandAGPSData(searchResult))
				bufferSize = 512;
			
			final int allLength = agpsData.length;
			// Ceiling division: 1000 bytes at 256 gives 1000 % 256 = 232, so 1 + 3 = 4 packets; at
			// 512 it gives 2.
			int packageCount = (agpsData.length % bufferSize == 0) ? agpsData.length / bufferSize : 1 + agpsData.length / bufferSize;
			// A CRC of the whole file is sent only to watches with expanded packets; others get 0.
			writeAgpsInfo(agpsTime, packageCount, allLength, EzonWatchUtils.supportExpandAGPSData(searchResult) ? BleUtils.genCrcInt(agpsData) : 0);

			// If the header write failed, no packets are sent and resultCode keeps its previous
			// value.
			if (isFail)
				return;

			// 发送文件
			int sendFileIndex = 0;
			for (int i = 0; i < allLength;) {
				int readLen = Math.min(bufferSize, allLength - i);
				// Every packet is a full bufferSize array, so the tail is zero-padded; for 1000
				// bytes at 256 the last packet carries 232 bytes plus 24 zeros.
				final byte[] agpsDataToSend = new byte[bufferSize];
				InnerLog.i("AgpsSyncRunnable Syncer pushAGPSData  sendFileIndex :" + sendFileIndex + ",sendDataIndex :" + i + ",allLength :" + allLength + ",agpsTime:" + agpsTime + ",readLen :" + readLen);
				System.arraycopy(agpsData, i, agpsDataToSend, 0, readLen);
				final int sendDataIndex = i;
				// The callback gets this packet's start offset and the total file length.
				BluetoothLERequest.writeAGPSData(sendFileIndex, agpsDataToSend, new AgpsDataWriteCallback(this, sendDataIndex, allLength));
				this.threadWait();
				if (isFail) {
					resultCode = -5;//写文件失败
					return;
				}
				// Advances by the bytes actually copied, so the loop ends exactly at allLength.
				i += readLen;
				sendFileIndex++;
			}
			// Reached only after every packet was acknowledged without failure.
			resultCode = 0;
		}
		// Also reached when the file read returned null, with no packets sent.
		hadFinishProgress(90);
	}
	
	private void writeAgpsCalInfo(final int timestamp, final int packageCount, final int dataSize, int check) {
		BluetoothLERequest.writeAGPSCalInfo(timestamp, packageCount, dataSize, check, new AgpsCalTimestampWriteCallback(this));
		threadWait();
	}
	
	private void syncSonyAgpsCal() {
		if (isFail)
			return;
		
		String version = BleManager2.getInstance().getFirmwareVersion();
		// Gated on both the device and its firmware version; unsupported watches leave resultCode
		// untouched.
		if (!EzonWatchUtils.supportSonyAgpsCalSync(searchResult, version)) {
			//不支持
			return;
		}
		if (deviceAgpsInfo == null) {
			return;
		}
		
		int agpsCalTime = (int) agpsCalFileInfo.srcDownloadTime;
		
		// The watch's calibration time is only logged; unlike the AGPS step there is no equality
		// check, so a supported watch gets the file on every run.
		int deviceAgpsCalTime = deviceAgpsInfo.getAgpsCalTime();
		InnerLog.i("AgpsSyncRunnable Syncer agpsCalTime :" + agpsCalTime + " , deviceAgpsCalTime :" + deviceAgpsCalTime);

		byte[] agpsData = readFileData(agpsCalFileInfo);
		InnerLog.i("AgpsSyncRunnable Syncer syncAgpsCal Device deviceAgpsCalTime :" + deviceAgpsCalTime + ", agpsCalTime:" + agpsCalTime + ",agpsData is null :" + (agpsData == null));

		if (agpsData != null) {

			// 计算总帧数
			final int allLength = agpsData.length;
			// Always 512-byte packets: 1300 bytes gives 1300 % 512 = 276, so 1 + 2 = 3 packets.
			int packageCount = (agpsData.length % 512 == 0) ? agpsData.length / 512 : 1 + agpsData.length / 512;

			// The CRC here always comes from genCrc, unlike the AGPS header, which uses genCrcInt
			// or 0.
			writeAgpsCalInfo(agpsCalTime, packageCount, allLength, BleUtils.genCrc(agpsData));
			if (isFail)
				return;
			

			// 发送文件
			int sendFileIndex = 0;
			for (int i = 0; i < allLength;) {
				int readLen = Math.min(512, allLength - i);
				final byte[] agpsDataToSend = new byte[512];
				InnerLog.i("AgpsSyncRunnable Syncer writeAGPSCalData  sendFileIndex :" + sendFileIndex + ",sendDataIndex :" + i + ",allLength :" + allLength + ",agpsCalTime:" + agpsCalTime + ",readLen :" + readLen);
				System.arraycopy(agpsData, i, agpsDataToSend, 0, readLen);
				// Calibration packets use the same writeAGPSData request as AGPS packets; only the
				// header request and the callback differ.
				BluetoothLERequest.writeAGPSData(sendFileIndex, agpsDataToSend, new AgpsCalDataWriteCallback(this));
				this.threadWait();
				if (isFail) {
					resultCode = -6;//写文件失败
					return;
				}
				i += readLen;
				sendFileIndex++;
			}
			// Replaces a code of 1 left by the AGPS step once calibration data was sent.
			resultCode = 0;
			}
		// Also reached when the calibration file read returned null.
		hadFinishProgress(99);
	}

	/**
	 * Returns null for a null file info, otherwise whatever FileUtil reads from the path, which
	 * the callers check for null.
	 */
	private byte[] readFileData(AgpsFileInfo dataFile) {
		if (dataFile == null) {
			return null;
		}
		InnerLog.i("Syncer getFileData fileInfo : " + dataFile.srcFilePath + ", " + dataFile.srcDownloadTime);
		return FileUtil.readDataFromSDCard(dataFile.srcFilePath);
	}
}
