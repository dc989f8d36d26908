/*
 * Requests the totals of one GPS record, named by the summary holder passed to create, and decodes
 * the watch's reply into a FileGpsCountDataHolder. The newWatch flag chosen at creation picks
 * which of the two reply layouts onParse reads. prepare attaches the summary to the holder, and
 * onParse fills distance, calories, duration, step and heart-rate fields. onComplete then marks
 * the layout and returns the holder.
 */
package com.zalvelio.sportwatch.ble.action.gps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsCountDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsSummaryHolder;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

public class GpsFileCountAction extends AbstractBleAction<FileGpsCountDataHolder> {
	private FileGpsSummaryHolder summaryHolder;
	private boolean newWatch = false;
	private FileGpsCountDataHolder countHolder = new FileGpsCountDataHolder(); 

	private GpsFileCountAction() {
		setCode(9);
	}

	@Override
	public void fillData(byte[] packet) {
		packet[0]=67;
		packet[1]=7;
		// Bytes 2 to 8 carry the record's 7-byte name code, so create must set summaryHolder
		// before sending.
		System.arraycopy(summaryHolder.getFileNameCode(), 0, packet, 2, 7);
	}
	

	@Override
	public void onParse(byte[] packet) {
		String prefix = BleUtils.byteArrayToString(packet, 1);
		/**
		 * response: "C", 7, then
		 * new watch: distance(4) calorie(4) sec(1) min(1) hour(1) data length(2) max bpm(1) avg bpm(1) first steps(1) last not sport steps(1)
		 * old watch: distance(2) calorie(4) data length(2)
		 */
		InnerLog.innerError("countData :" + BleUtils.byteArrayToHexString(packet));
		InnerLog.innerInfo("prefix :" + prefix);
		if ("C".equals(prefix)&& packet[1]==7) {
			if (newWatch) {
				int distance = ByteUtil.getInt(packet, 2);
				int calorie  = ByteUtil.getInt(packet, 6);
				int s = BleUtils.byte2Int(packet[10]);
				int m = BleUtils.byte2Int(packet[11]);
				int h = BleUtils.byte2Int(packet[12]);
				short length = ByteUtil.getShort(packet, 13);
				int dis = distance;
				int maxBpm =BleUtils.byte2Int(packet[15]);
				int minBpm =BleUtils.byte2Int(packet[16]);
				int stride = BleUtils.byte2Int(packet[17]);
				int insteps = BleUtils.byte2Int(packet[18]);
				
				countHolder.setFirstSteps(stride);
				countHolder.setLastNotSportSteps(insteps);
				countHolder.setAvgBpm(minBpm);
				countHolder.setMaxBpm(maxBpm);
				// Distance is scaled by ten unless it reaches 655350, which yields 0; a reading of
				// 1234 becomes 12340.
				countHolder.setDistance(dis>=65535*10?0:dis*10);
				// Integer division drops the last digit, so 1234 becomes 123.
				countHolder.setKcal(calorie/10);
				countHolder.setDataLen(length);
				int total = s+m*60+h*60*60;
				// 5 s, 2 min and 1 h give 5+120+3600 = 3725; if all three are zero, the data
				// length times ten is used instead.
				countHolder.setTotalSec(total==0?length*10:total);
			}
			else{
				short distance = ByteUtil.getShort(packet, 2);
				int calorie = ByteUtil.getInt(packet, 4);
				short totalTime =ByteUtil.getShort(packet, 8);
				// The short is read unsigned; 65535 yields 0, and any other value is scaled by
				// 100, so 16 becomes 1600.
				countHolder.setDistance((distance&0xffff)==65535?0:(distance&0xffff)*100);
				countHolder.setKcal(calorie/10);
				countHolder.setDataLen(totalTime);
				countHolder.setTotalSec(totalTime*10);
			}
		}
	}

	@Override
	public boolean isValidResult(byte[] packet) {
		// A FILENAMEERROR reply is rejected here, so onParse never sees it and the holder keeps
		// the values it already had.
		String filenameError = BleUtils.byteArrayToString(packet, "FILENAMEERROR".length());
		if ("FILENAMEERROR".equals(filenameError)) {
			return false;
		}
		String prefix = BleUtils.byteArrayToString(packet, 1);
		return "C".equals(prefix)&& packet[1]==7;
	}

	@Override
	public void prepare() {
		countHolder.setFileNameHolder(summaryHolder);
	}
	
	public static GpsFileCountAction create(FileGpsSummaryHolder summaryHolder,boolean newWatch) {
		GpsFileCountAction model = new GpsFileCountAction();
		model.summaryHolder = summaryHolder;
		model.newWatch = newWatch;
		return model;
	}

	@Override
	protected void onComplete() {
		countHolder.setNewWatch(newWatch);
		onResultSuccess(countHolder);
	}
}
