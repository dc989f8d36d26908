/*
 * Sends an enable flag and a colon-separated hour and minute string as "STIME", then 'E' or 'D',
 * then hour and minute bytes. It reports true once a reply starting "STIMEOK" has been parsed.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

/**
 * 设置时间
 */
public class SetTimeCommand extends AbstractBleAction<Boolean>{
	
	private boolean ok;
	private String time;
	
	private boolean enabled;
	
	private SetTimeCommand() {
		
	}
	
	public static SetTimeCommand create(boolean isEnabled,String time){
		SetTimeCommand command = new SetTimeCommand();
		command.time = time;
		command.enabled = isEnabled;
		return command;
	}

	@Override
	public void fillData(byte[] data) {

		for (int i = 0;i<"STIME".length();i++){
			data[i]=(byte) "STIME".charAt(i);
		}

		data["STIME".length()] = (byte) (enabled?'E':'D');

		// The time text is split on ':' and each part is parsed as an int; e.g. "07:30" puts 7 at
		// index 6 and 30 at index 7. Text without ':' or with non-numeric parts throws here.
		data["STIME".length()+1]= BleUtils.int2Byte(Integer.parseInt(time.split(":")[0]));
		data["STIME".length()+2]= BleUtils.int2Byte(Integer.parseInt(time.split(":")[1]));
	}

	@Override
	public void onParse(byte[] data) {
		String okStr = "STIMEOK";
		if(BleUtils.byteArrayToString(data,okStr.length()).equals(okStr)){
			ok=true;
		}
	}

	@Override
	public boolean isValidResult(byte[] data) {
		String okStr = "STIMEOK";
		return BleUtils.byteArrayToString(data,okStr.length()).equals(okStr);
	}

	@Override
	protected void onComplete() {
		onResultSuccess(ok);
	}
}
