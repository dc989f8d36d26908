/*
 * Requests the time, speed and pace of one GPS record by sending the record's 7-byte name code
 * after command byte 8. onParse decodes a matching reply into a GpsStepPaceInfo tied to the same
 * summary. onComplete returns that object, or fails when no such reply was parsed.
 */
package com.zalvelio.sportwatch.ble.action.gps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsSummaryHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.GpsStepPaceInfo;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

public class GpsStepPaceAction extends AbstractBleAction<GpsStepPaceInfo> {
	private GpsStepPaceInfo stepPaceInfo;
	private FileGpsSummaryHolder summaryHolder;

	private GpsStepPaceAction() {
		setCode(9);
	}

	@Override
	public void fillData(byte[] packet) {
		packet[0]=67;
		packet[1]=8;
		// summaryHolder is set only by create, which must be used before sending.
		System.arraycopy(summaryHolder.getFileNameCode(), 0, packet, 2, 7);
		
	}

	@Override
	public void prepare() {
		
	}

	@Override
	public void onParse(byte[] packet) {
		/**
		 * response: "C", 8, time(4), speed(2), pace as four ASCII digits (minutes tens, minutes, seconds tens, seconds)
		 */
		String prefix = BleUtils.byteArrayToString(packet, 1);
		InnerLog.innerError("countData :" + BleUtils.byteArrayToStringForPrint(packet, packet.length));
		InnerLog.innerInfo("prefix :" + prefix);
		
		if ("C".equals(prefix)&&packet[1]==8) {
			int time = ByteUtil.getInt(packet, 2);
			int speed = ByteUtil.getShort(packet, 6);
			// The raw speed is scaled by 100, so 35 becomes 3500.
			speed*=100;
			// Each pace byte is an ASCII digit turned into its value; bytes below '0' clamp to 0
			// instead of going negative.
			int tm = Math.max(0, BleUtils.byte2Int(packet[8])-'0');
			int m = Math.max(0,BleUtils.byte2Int(packet[9])-'0');
			int ts = Math.max(0,BleUtils.byte2Int(packet[10])-'0');
			int s = Math.max(0,BleUtils.byte2Int(packet[11])-'0');
			// The digits 0, 5, 3 and 0 give (0*10+5)*60 + 3*10+0 = 330 seconds.
			int pace = (tm*10+m)*60+ts*10+s;
			InnerLog.e("GetFileGpsDataStepPaceAction date :"+summaryHolder.getFileDate());
			InnerLog.e("GetFileGpsDataStepPaceAction countData :"+BleUtils.byteArrayToStringForPrint(packet, packet.length));
			InnerLog.e("GetFileGpsDataStepPaceAction speed :"+speed+",tm :"+tm+",m :"+m+",ts :"+ts+",s :"+s+", pace :"+pace);
			stepPaceInfo = new GpsStepPaceInfo(time,speed,pace, summaryHolder);
		}
	}

	@Override
	public boolean isValidResult(byte[] packet) {
		String filenameError = BleUtils.byteArrayToString(packet, "FILENAMEERROR".length());
		if ("FILENAMEERROR".equals(filenameError)) {
			return false;
		}
		String prefix = BleUtils.byteArrayToString(packet, 1);
		return "C".equals(prefix)&&packet[1]==8;
	}
	
	public static GpsStepPaceAction create(FileGpsSummaryHolder summaryHolder) {
		GpsStepPaceAction model = new GpsStepPaceAction();
		model.summaryHolder = summaryHolder;
		return model;
	}

	@Override
	protected void onComplete() {
		// stepPaceInfo is set only by a reply with command byte 8, so a run answered only with
		// FILENAMEERROR ends in failure.
		if (stepPaceInfo != null) {
			onResultSuccess(stepPaceInfo);
		} else {
			onResultFail();
		}
	}
}
