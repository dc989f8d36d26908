/*
 * Sends a unit system tag as "UN" followed by the caller's string, and reports true once a reply
 * reads "UN" then "OK" in its first four bytes.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

/**
 * 米英制
 */
public class UnitCommand extends AbstractBleAction<Boolean>{
	
	private boolean ok;
	
	private String tag;
	
	private UnitCommand() {
		ok=false;
	}
	
	public static UnitCommand create(String str){
		UnitCommand command = new UnitCommand();
		command.tag = str;
		return command;
	}

	@Override
	public void fillData(byte[] data) {
		StringBuffer sb = new StringBuffer();
		sb.append("UN");
		// The tag is copied one char per byte with no length byte, so its length alone sets the
		// frame size; a null tag appends "null".
		sb.append(tag);
		for (int i = 0;i<sb.toString().length();i++){
			data[i]=(byte) sb.toString().charAt(i);
		}
	}

	@Override
	public void onParse(byte[] data) {
		String okStr = "OK";
		// Bytes 2 and 3 are copied out so the same two-character check can test them, so data must
		// hold at least four bytes.
		byte abc[] = new byte[2];
		abc[0]=data[2];
		abc[1]=data[3];
		if(BleUtils.byteArrayToString(data,2).equals("UN") && 
				BleUtils.byteArrayToString(abc,2).equals(okStr)){
			ok=true;
		}
	}

	@Override
	protected void onComplete() {
		onResultSuccess(ok);
	}

	@Override
	public boolean isValidResult(byte[] data) {
		return BleUtils.byteArrayToString(data, 2).equals("UN");
	}
}
