/*
 * Sends an activity target as "STARGET" plus 'E' or 'D', a short target, the same flag letter
 * again and an int count. It reports true once a reply whose first nine characters equal
 * "STARGETOK" has been parsed. Validity only checks the seven-character "STARGET" prefix.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;

/**
 * 计划
 *
 */
public class TargetCommand extends AbstractBleAction<Boolean>{
	
	private boolean ok;
	
	private short target;
	private boolean enabled;
	/**
	 * Stays 0 when built through create; only createWithCount sets it, and fillData writes it
	 * either way.
	 */
	private int val;
	
	private TargetCommand() {
		
	}
	
	public static TargetCommand create(boolean isEnabled,short target){
		TargetCommand command = new TargetCommand();
		command.target = target;
		command.enabled = isEnabled;
		return command;
	}
	
	public static TargetCommand createWithCount(boolean enabled,short target,int val){
		TargetCommand command = TargetCommand.create(enabled, target);
		command.val=val;
		return command;
	}

	@Override
	public void fillData(byte[] data) {
		final String selectstr = "STARGET"+(enabled?"E":"D");
		final int selectstrLen = selectstr.length(); 
		for (int i = 0;i<selectstrLen;i++){
			data[i]=(byte) selectstr.charAt(i);
		}
		// With the 8-character prefix, the target starts at index 8, the flag letter sits at 10
		// and val starts at index 11.
		ByteUtil.putShort(data, target, selectstrLen);
		data[selectstrLen+2]=(byte) (enabled?'E':'D');
		ByteUtil.putInt(data, val, selectstrLen+3);
	}

	@Override
	public void onParse(byte[] data) {
		String okStr = "STARGETOK";
		// Nine characters are compared because "STARGET".length()+2 equals the length of
		// "STARGETOK".
		if(BleUtils.byteArrayToString(data,"STARGET".length()+2).equals(okStr)){
			ok=true;
		}
	}

	@Override
	protected void onComplete() {
		onResultSuccess(ok);
	}

	@Override
	public boolean isValidResult(byte[] data) {
		String okStr = "STARGET";
		return BleUtils.byteArrayToString(data, okStr.length()).equals(okStr);
	}
}
