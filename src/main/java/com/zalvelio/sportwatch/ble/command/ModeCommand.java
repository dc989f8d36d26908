/*
 * Sends a display mode value as the ASCII prefix "SMODE" followed by one byte. It reports true
 * once a reply whose first five characters are "SMODE" has been parsed. Because onParse and
 * isValidResult test the same prefix, any valid reply also marks success.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

/**
 * 显示模式
 */
public class ModeCommand extends AbstractBleAction<Boolean>{
	
	private boolean ok;
	
	private int model;
	
	private ModeCommand() {
		ok=false;
	}
	
	public static ModeCommand create(int model){
		ModeCommand command = new ModeCommand();
		command.model = model;
		return command;
	}

	@Override
	public void fillData(byte[] data) {
		StringBuffer sb = new StringBuffer();
		sb.append("SMODE");
		for (int i = 0;i<sb.toString().length();i++){
			data[i]=(byte) sb.toString().charAt(i);
		}
		// The mode byte goes at index 5, right after the prefix, so the buffer needs at least six
		// bytes.
		data[sb.toString().length()] = BleUtils.int2Byte(model);
	}

	@Override
	public void onParse(byte[] data) {
		String okStr = "SMODE";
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
		String okStr = "SMODE";
		return BleUtils.byteArrayToString(data, okStr.length()).equals(okStr);
	}
}
