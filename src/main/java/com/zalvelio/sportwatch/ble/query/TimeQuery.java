/*
 * Reads the watch clock with "RT" and returns it in a TimeHolder. isValidResult accepts every
 * reply, so onParse decides validity itself. It either builds a twelve-digit time string and reads
 * a time zone, or marks the holder as not set.
 */
package com.zalvelio.sportwatch.ble.query;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.entity.TimeHolder;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

public class TimeQuery extends AbstractBleAction<TimeHolder> {
	
	private TimeHolder result = new TimeHolder();
	
	public TimeQuery() {
	}
	
	@Override
	public void fillData(byte[] bytes) {
		bytes[0] = 'R';
		bytes[1] = 'T';
	}

	// Reply: six time bytes from index 3, then a short time zone at index 9.
	// A time byte of 0xAA or more marks the time as not set.
	@Override
	public void onParse(byte[] data) {
		try {
			StringBuffer sb = new StringBuffer();
			for (int i = 3; i < 9; i++) {
				// Each byte is masked to 0–255 and written with at least two decimal digits, so
				// bytes 24, 1, 15, 9, 30, 0 give "240115093000".
				int time = BleUtils.int2Byte(data[i]) & 0xFF;
				if (time < 10) {
					sb.append("0");
				}
				
				if(time >= 0xAA){
					result.setTimeNor(false);
					// Returns before the time zone and time are stored, so only the not-set flag
					// changes.
					return;
				}else{
					sb.append(time);
				}
			}

			// The time zone is the short at bytes 9 and 10, read by ByteUtil.getShort.
			short timeZone = ByteUtil.getShort(data, 9);
			InnerLog.innerInfo("sb :" + sb + ", timezone :" + timeZone);

			result.setTimeNor(true);
			result.setTimeZone(timeZone);
			result.setTime(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
			// A reply too short for these reads ends up here and is reported as not set rather
			// than thrown.
			result.setTimeNor(false);
		}
	}

	@Override
	protected void onComplete() {
		onResultSuccess(result);
	}

	@Override
	public boolean isValidResult(byte[] result) {
		return true;
	}

}
