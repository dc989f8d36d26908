/*
 * Builds a handshake request of the byte 'H' followed by a short number, and reports true only
 * when a reply starting with 'H' has been parsed before completion.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.ByteUtil;

/**
 *握手
 */
public class HandshakeCommand extends AbstractBleAction<Boolean>{
	
	private boolean ok=false;
	private short num;
	
	private HandshakeCommand() {
		
	}
	
	/**
	 * The int is narrowed to short, so out-of-range values wrap; e.g. 65537 becomes 1.
	 */
	public static HandshakeCommand create(int num){
		HandshakeCommand c = new HandshakeCommand();
		c.num=(short) num;
		return c;
	}

	@Override
	public void fillData(byte[] data) {
		data[0]=(byte) 'H';
		ByteUtil.putShort(data, this.num, 1);
	}

	@Override
	public void onParse(byte[] data) {
		if(data[0]==(byte) 'H'){
			ok=true;
		}
	}

	@Override
	protected void onComplete() {
		onResultSuccess(ok);
	}

	@Override
	public boolean isValidResult(byte[] data) {
		return data[0]==(byte) 'H';
	}
}
