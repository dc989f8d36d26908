/*
 * Requests the list of BPM files on the watch and collects their five-byte name codes from replies
 * that span several packets. Each reply starting with "FILE" carries a package index and three
 * name entries. onParse decodes each entry's date and timezone, skips all-zero slots and
 * duplicates, and adds the rest to a shared list. prepare clears that list and the packet counter,
 * and onComplete sorts the list by date before reporting it.
 */
package com.zalvelio.sportwatch.ble.bpm.transfer;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.FileBPMNameHolder;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BpmFileNameListFetcher extends AbstractBleAction<List<FileBPMNameHolder>> {
	private List<FileBPMNameHolder> fileNameHolders = new ArrayList<FileBPMNameHolder>();
	private int validCount = 0;
	private int packetCount = 0;
	
	private BpmFileNameListFetcher(){
		this.setCode(5);
	}
	
	public static BpmFileNameListFetcher create(){
		return new BpmFileNameListFetcher();
	}

	@Override
	public void fillData(byte[] data) {
		data[0] = (byte) 0x43;
		data[1] = (byte) 0x21;
	}

	@Override
	public void onParse(byte[] data) {
		byte[] temp = new byte[4];
		System.arraycopy(data, 0, temp, 0, 4);
		if (!"FILE".equals(new String(temp))) {
			return;
		}
		int filePackageIndex = BleUtils.byteToHexInt(data[4]);
		for (int i = 1; i < 4; i++) {
			FileBPMNameHolder fileNameHolder = new FileBPMNameHolder();
			byte[] fileNameCode = new byte[5];
			// Entries sit at offsets 5, 10 and 15 (i * 5), after the four "FILE" bytes and the
			// index byte, and each fills fileNameCode bytes 0-4.
			System.arraycopy(data, i * 0x5, fileNameCode, 0, fileNameCode.length);
			StringBuffer sb = new StringBuffer();
			// yyMMdd

			int year = BleUtils.byteToHexInt(fileNameCode[0]);
			int month = BleUtils.byteToHexInt(fileNameCode[1]);
			int day = BleUtils.byteToHexInt(fileNameCode[2]);
			
			// Each field is zero-padded to two digits, so year 7, month 3, day 15 becomes
			// "070315".
			if (year<10) {
				sb.append("0");
			}
			sb.append(year);
			
			if (month<10) {
				sb.append("0");
			}
			sb.append(month);
			
			if (day<10) {
				sb.append("0");
			}
			sb.append(day);
			
			SimpleDateFormat formatter = BleUtils.getFormatter();
			try {
				Date date = formatter.parse(sb.toString());
				fileNameHolder.setDate(formatter,date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			fileNameHolder.setFilePackageIndex(filePackageIndex);
			fileNameHolder.setFileNameCode(fileNameCode);
			// Bytes 3 and 4 of the entry are read as a short for the timezone.
			fileNameHolder.setTimezone(ByteUtil.getShort(fileNameCode, 3));
			InnerLog.innerInfo("fileName :" + new String(fileNameCode));
			// All-zero entries are empty slots and are neither counted nor stored; duplicates
			// found by equals are counted but stored only once.
			if (!BleUtils.isAllZeroBytes(fileNameCode)) {
				validCount++;
				boolean isRepeate = false;
				for(int k=0; k<fileNameHolders.size(); k++){
					if(fileNameHolders.get(k).equals(fileNameHolder)){
						isRepeate = true;
						break;
					}
				}
				if(!isRepeate){
					fileNameHolders.add(fileNameHolder);
				}
				fileNameHolder.diyplay();
			}
		}
		// The check runs before the increment, so the fifth accepted packet (counter 4) ends
		// collection through onTimeout.
		if (packetCount >= 4) {
			onTimeout();
		}
		packetCount++;
	}

	@Override
	public boolean isValidResult(byte[] data) {
		byte[] temp = new byte[4];
		System.arraycopy(data, 0, temp, 0, 4);
		if ("FILE".equals(new String(temp))) {
			return true;
		}
		return false;
	}

	@Override
	public void prepare() {
		packetCount = 0;
		fileNameHolders.clear();
	}

	@Override
	protected void onComplete() {
		Collections.sort(fileNameHolders, new FileNameDateComparator());
		onResultSuccess(fileNameHolders);
	}

	@Override
	public boolean isMultiResult() {
		return true;
	}
}
