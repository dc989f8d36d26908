/*
 * Asks the watch for the type of one GPS record by sending command byte 9 with the record's name
 * code. The type read from byte 9 of the matching reply is returned in a GpsTypeInfo that carries
 * the same summary.
 */
package com.zalvelio.sportwatch.ble.action.gps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsSummaryHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.GpsTypeInfo;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

public class GpsTypeAction extends AbstractBleAction<GpsTypeInfo> {
	private GpsTypeInfo typeInfo;
	private FileGpsSummaryHolder summaryHolder;

	private GpsTypeAction() {
		setCode(9);
	}

	@Override
	public void fillData(byte[] packet) {
		packet[0]=67;
		packet[1]=9;
		// Bytes 2 to 8 name the record, so create must supply a summary holder first.
		System.arraycopy(summaryHolder.getFileNameCode(), 0, packet, 2, 7);
		
	}

	@Override
	public void prepare() {
		
	}

	@Override
	public void onParse(byte[] packet) {
		/**
		 * response: "C", 9, ..., type at byte 9
		 */
		String prefix = BleUtils.byteArrayToString(packet, 1);
		InnerLog.innerError("countData :" + BleUtils.byteArrayToStringForPrint(packet, packet.length));
		InnerLog.innerInfo("prefix :" + prefix);
		
		if ("C".equals(prefix)&&packet[1]==9) {
			// Only byte 9 is read; the rest of the reply is ignored.
			int type = BleUtils.byte2Int(packet[9]);
			typeInfo = new GpsTypeInfo(type, summaryHolder);
		}
	}

	@Override
	public boolean isValidResult(byte[] packet) {
		// A FILENAMEERROR reply is rejected before the command check, which leaves typeInfo null
		// so onComplete reports failure.
		String filenameError = BleUtils.byteArrayToString(packet, "FILENAMEERROR".length());
		if ("FILENAMEERROR".equals(filenameError)) {
			return false;
		}
		String prefix = BleUtils.byteArrayToString(packet, 1);
		return "C".equals(prefix)&&packet[1]==9;
	}
	
	public static GpsTypeAction create(FileGpsSummaryHolder summaryHolder) {
		GpsTypeAction model = new GpsTypeAction();
		model.summaryHolder = summaryHolder;
		return model;
	}

	@Override
	protected void onComplete() {
		if (typeInfo != null) {
			onResultSuccess(typeInfo);
		} else {
			onResultFail();
		}
	}
}
