/*
 * Sends the phone's current local date and time to the device in one frame starting "TIME",
 * together with a call flag, the time zone value and a mode letter. The offset field is a write
 * cursor shared by fillData and writeDigits, so the fields must be written in this order. Any
 * reply is accepted, and parsing it sets success, so the result is true whenever onParse runs
 * before completion.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间同步
 * 
 */
public class SyncTimeCommand extends AbstractBleAction<Boolean>{
	
	private boolean ok=false;
	/**
	 * Reset to 4 at the start of each fillData call, so a reused command rewrites from the same
	 * positions.
	 */
	private int offset=0;
	
	private boolean flag=false;
	private boolean mode =false;
	
	private SyncTimeCommand() {
	}
	
	public static SyncTimeCommand create(boolean isCall,boolean mode){
		SyncTimeCommand command = new SyncTimeCommand();
		command.flag = isCall;
		command.mode = mode;
		return command;
	}
	
	@Override
	public void fillData(byte[] data) {
		for (int i = 0;i< "TIME".length();i++){
			data[i]=(byte) "TIME".charAt(i);
		}
		offset="TIME".length();
		// The pattern yields 14 digits: the year is written as a short at indices 4 and 5, then
		// month, day, hour, minute and second go one byte each at indices 6 to 10.
		SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());       
		String date    =   sDateFormat.format(new Date()); 
        InnerLog.innerInfo("date :" + date);
        
        BleUtils.putShortReverse(data, Short.parseShort(date.substring(0, 4)), offset);
        offset+=2;
        for (int i=4;i<date.length();){
        	writeDigits(data, date, i, i+2);
        	i+=2;
        }
		
		// Index 11 holds 1 or 0 for the call flag, the time zone short sits at 12 and 13, 'E' at
		// 14, hour, minute and second at 15 to 17, and the mode letter at 18, so the buffer needs
		// 19 bytes.
		data[offset] = BleUtils.int2Byte(flag?1:0);
		offset++;
		ByteUtil.putShort(data, (short) BleUtils.getTimeZoneInt(), offset);
		offset+=2;
		int sportMode = offset;
		data[sportMode] = (byte) 'E';
		offset++;
		// The time of day is written a second time, in 24-hour form, from a fresh Calendar read.
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int min = c.get(Calendar.MINUTE);
		int second = c.get(Calendar.SECOND);
		data[offset] = BleUtils.int2Byte(hour);
		offset++;
		data[offset] = BleUtils.int2Byte(min);
		offset++;
		data[offset] = BleUtils.int2Byte(second);
		offset++;
		if(mode)
			data[offset]=(byte) 'C';
		else
			data[offset]=(byte) 'E';
	}
	
	/**
	 * Parses the two digits between start and end as one number, writes it as a single byte at the
	 * shared cursor, then advances the cursor by one.
	 */
	private void writeDigits(byte[] data,String date,int start,int end){
		String numStr = date.substring(start, end);
		data[offset] = BleUtils.int2Byte(Integer.parseInt(numStr));
		offset++;
	}

	@Override
	public void onParse(byte[] data) {
		ok = true;
	}

	@Override
	public boolean isValidResult(byte[] data) {
		return true;
	}

	@Override
	protected void onComplete() {
		onResultSuccess(ok);
	}
}
