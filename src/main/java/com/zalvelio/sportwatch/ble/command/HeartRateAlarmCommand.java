package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

/**
 * 心率报警
 */
public class HeartRateAlarmCommand extends AbstractBleAction<Boolean>{
	
	private boolean ok;
	
	private boolean isEen;
	private int f;
	private int s;
	
	private HeartRateAlarmCommand() {
		
	}
	
	public static HeartRateAlarmCommand create(boolean isEnabled,int f,int s){
		HeartRateAlarmCommand command = new HeartRateAlarmCommand();
		command.isEen = isEnabled;
		command.f = f;
		command.s = s;
		return command;
	}

	@Override
	public void fillData(byte[] data) {
		// Frame: "SHRAL", then E or D for the enabled flag, then f and s as single bytes at
		// offsets 6 and 7.
		StringBuffer sb = new StringBuffer();
		sb.append("SHRAL");
		sb.append(isEen?"E":"D");
		for (int i = 0;i<sb.toString().length();i++){
			data[i]=(byte) sb.toString().charAt(i);
		}
		data[sb.toString().length()] = BleUtils.int2Byte(f);
		data[sb.toString().length()+1] = BleUtils.int2Byte(s);
	}

	@Override
	public void onParse(byte[] data) {
		String okStr = "SHRALOK";
		// Success needs the full "SHRALOK" prefix; a reply with only "SHRAL" passes isValidResult
		// but leaves ok false.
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
