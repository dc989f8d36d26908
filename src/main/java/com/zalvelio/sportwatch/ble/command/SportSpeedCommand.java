/*
 * Sends a speed and stride setting as "SSPEED", an enabled flag, two limit bytes and a trailing
 * constant byte. It reports true once a reply starting "SSPEEDOK" has been parsed. Validity only
 * needs the shorter "SSPEED" prefix, so a valid reply can still leave the result false.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

/**
 * 速度步长
 */
public class SportSpeedCommand extends AbstractBleAction<Boolean>{
	
	private boolean ok;
	
	private boolean isEen;
	private int min;
	private int max;
	
	private SportSpeedCommand() {
		
	}
	
	public static SportSpeedCommand create(boolean isEnabled,int min,int max){
		SportSpeedCommand command = new SportSpeedCommand();
		command.isEen = isEnabled;
		command.min = min;
		command.max = max;
		return command;
	}

	@Override
	public void fillData(byte[] data) {
		StringBuffer sb = new StringBuffer();
		// Frame: "SSPEED", then E or D, then min and max as single bytes at offsets 7 and 8.
		sb.append("SSPEED");
		sb.append(isEen?"E":"D");
		for (int i = 0;i<sb.toString().length();i++){
			data[i]=(byte) sb.toString().charAt(i);
		}
		data[sb.toString().length()] = BleUtils.int2Byte(min);
		data[sb.toString().length()+1] = BleUtils.int2Byte(max);
		// A fixed trailing byte at index 9 makes the frame ten bytes long, so the buffer must hold
		// at least ten.
		data[sb.toString().length()+2]=83;
	}

	@Override
	public void onParse(byte[] data) {
		String okStr = "SSPEEDOK";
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
		String okStr = "SSPEED";
		return BleUtils.byteArrayToString(data, okStr.length()).equals(okStr);
	}
}
