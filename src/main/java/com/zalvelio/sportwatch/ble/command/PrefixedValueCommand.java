/*
 * Writes a caller-given ASCII prefix plus up to two value bytes, and reports true once a reply
 * starting with the expected string has been parsed. Validity and success both test that same
 * expected prefix, so any valid reply counts as success.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

public class PrefixedValueCommand extends AbstractBleAction<Boolean> {

	private String prefix;
	private String expected;
	private boolean flagBit;
	/**
	 * -1 means unset: fillData then skips that byte and leaves the buffer as it was at that index.
	 */
	private int value = -1;
	private int second = -1;
	private boolean ok = false;
	
	private PrefixedValueCommand() {}

	@Override
	public void fillData(byte[] data) {
		for (int i = 0; i < prefix.length(); i++) {
			data[i] = (byte)prefix.charAt(i);
		}

		// When flagBit is set, 16 is added before conversion, e.g. value 3 is sent as 19; the byte
		// sits just after the prefix.
		if (value != -1)
			data[prefix.length()] = BleUtils.int2Byte(value + (flagBit ? 16 : 0));
		if (second != -1)
			data[prefix.length() + 1] = BleUtils.int2Byte(second);
	}

	@Override
	public void onParse(byte[] data) {
		String okStr = expected;
		if(BleUtils.byteArrayToString(data, okStr.length()).equals(okStr)){
			ok = true;
		}
	}
	
	@Override
	protected void onComplete() {
		onResultSuccess(ok);
	}

	public static PrefixedValueCommand create(String prefix, int value, String expected) {
		PrefixedValueCommand command = new PrefixedValueCommand();
		command.prefix = prefix;
		command.value = value;
		command.expected = expected;
		return command;
	}
	
	@Override
	public boolean isValidResult(byte[] data) {
		String okStr = expected;
		return BleUtils.byteArrayToString(data, okStr.length()).equals(okStr);
	}
}
