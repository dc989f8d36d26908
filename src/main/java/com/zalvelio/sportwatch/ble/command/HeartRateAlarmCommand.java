/*
 * Sends a heart rate alarm setting made of an ASCII prefix, an enabled flag and two limit bytes.
 * It reports success once a reply beginning "SHRALOK" has been parsed. Replies starting "SHRAL"
 * already count as valid, but only the longer "SHRALOK" sets the result to true.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

/**
 * 心率报警
 */
public class HeartRateAlarmCommand extends AbstractBleAction<Boolean>{
	
	/**
	 * Set only by onParse and reported by onComplete, so it stays false if no matching reply was
	 * parsed.
	 */
	private boolean ok;
	
	private boolean isEen;
	private int min;
	private int max;
	
	private HeartRateAlarmCommand() {
		
	}
	
	public static HeartRateAlarmCommand create(boolean isEnabled,int min,int max){
		HeartRateAlarmCommand command = new HeartRateAlarmCommand();
		command.isEen = isEnabled;
		command.min = min;
		command.max = max;
		return command;
	}

	@Override
	public void fillData(byte[] data) {
		// Frame: "SHRAL", then E or D for the enabled flag, then min and max as single bytes at
		// offsets 6 and 7.
		StringBuffer sb = new StringBuffer();
		sb.append("SHRAL");
		sb.append(isEen?"E":"D");
		for (int i = 0;i<sb.toString().length();i++){
			data[i]=(byte) sb.toString().charAt(i);
		}
		// Each limit is turned into one byte by BleUtils.int2Byte, so the buffer must hold at
		// least 8 bytes.
		data[sb.toString().length()] = BleUtils.int2Byte(min);
		data[sb.toString().length()+1] = BleUtils.int2Byte(max);
	}

	@Override
	public void onParse(byte[] data) {
		String okStr = "SHRALOK";
		if(BleUtils.byteArrayToString(data,okStr.length()).equals(okStr)){
			ok=true;
		}
	}

	@Override
	protected void onComplete() {
		onResultSuccess(ok);
	}

	@Override
	public boolean isValidResult(byte[] data) {
		String okStr = "SHRAL";
		return BleUtils.byteArrayToString(data, okStr.length()).equals(okStr);
	}
}
