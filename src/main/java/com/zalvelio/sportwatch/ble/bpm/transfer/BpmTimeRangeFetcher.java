/*
 * Fetches the BPM samples of one file for a range of minutes, three bytes per minute. fillData
 * asks for at most 85 minutes from the start. The watch answers with 20-byte notifications, which
 * onParse gathers into a block of three header bytes, payload and a two-byte CRC. Once a block
 * ends at the requested end minute, retryWrite asks for the next chunk while samples keep
 * accumulating. onTimeout completes when the byte count matches and no CRC error occurred;
 * otherwise it restarts the whole range, up to three times.
 */
package com.zalvelio.sportwatch.ble.bpm.transfer;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.FileBPMDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.FileBPMNameHolder;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.TimeRange;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.ArrayList;
import java.util.List;

public class BpmTimeRangeFetcher extends AbstractBleAction<FileBPMDataHolder> {
	private int dataCount = 0;
	private int expectedCount = 240;
	private List<Integer> receivedData = new ArrayList<Integer>();
	private boolean crcError = false;
	private List<byte[]> packages = new ArrayList<byte[]>();
	private boolean firstPacket = false;
	private int packageLength = 0;
	private int totalPackages;
	private int packageIndex;
	private int bytesThisRound = 0;
	private int retryCount = 0;
	private FileBPMDataHolder dataHolder;
	private FileBPMNameHolder fileNameHolder;
	private TimeRange startTime,endTime;
	private int startMinute;
	private int endMinute;

	private BpmTimeRangeFetcher() {
		this.setCode(4);
		this.dataHolder = new FileBPMDataHolder();
	}

	@Override
	public void fillData(byte[] data) {
		firstPacket = true;

		packages.clear();
		bytesThisRound = 0;
		int start = startTime.getHour()*60 + startTime.getMin();
		int last = endTime.getHour()*60 + endTime.getMin();
		// From 08:00 to 08:59, start 480 and last 539 give 60*3 = 180 bytes; adding 5 framing
		// bytes gives 185, so totalPackages is 10.
		expectedCount = (last-start+1)*3;

		int totalBytes = expectedCount + 5;
		totalPackages = totalBytes % 20 == 0 ? totalBytes / 20
				: totalBytes / 20 + 1;

		packageIndex = 0;
		writeTimeRange(data, start, last);
	}

	private void writeTimeRange(byte[] data, int start, int last) {
		data[0] = 0x43;
		data[1] = 0x25;
		System.arraycopy(fileNameHolder.getFileNameCode(), 0, data, 2, 5);
		data[7] = BleUtils.int2Byte(start/60);
		data[8] = BleUtils.int2Byte(start%60);
		startMinute = start;
		// A single request spans at most 85 minutes (start to start + 84), so it carries at most
		// 255 payload bytes.
		if((last - start)>84){
			endMinute = start + 84;
		}else {
			endMinute = last;
		}
		
		data[9] = BleUtils.int2Byte(endMinute/60);
		data[10] =BleUtils.int2Byte(endMinute%60);
		InnerLog.innerInfo("start :" + start +",lastEnd :" + endMinute);
		
	}

	@Override
	public void onParse(byte[] data) {
		if (crcError) {
			return;
		}
		InnerLog.innerInfo("prefix :" + BleUtils.byteArrayToString(data, 1));

		// The payload length is read from byte 2 of the first notification of each block only.
		if (firstPacket) {
			firstPacket = false;
			packageLength = BleUtils.byteToHexInt(data[2]);
		}
		InnerLog.innerInfo("thisPackageLen :" + packageLength);
		packages.add(data);

		int progress = packageIndex * 100 / totalPackages;

		InnerLog.innerInfo("indexPackage :" + packageIndex + ",allPackage :"
				+ totalPackages);
		// totalPackages treats the whole range as one block, while packageIndex keeps counting
		// across chunks, so progress is capped at 100.
		onProgressChanged(Math.min(progress, 100));
		packageIndex++;

		// A block is complete when the notifications cover length + 5 bytes; a length of 180 needs
		// 10 notifications.
		if (packages.size() * 20 >= packageLength + 5) {
			bytesThisRound = 0;
			byte[] dataMerged = new byte[packages.size() * 20];

			for (int i = 0; i < packages.size(); i++) {
				System.arraycopy(packages.get(i), 0, dataMerged, i * 20, 20);
			}

			byte[] merged = new byte[packageLength];

			System.arraycopy(dataMerged, 3, merged, 0, merged.length);

			short crcDev = BleUtils.genCrc(merged);
			if (ByteUtil.getShort(dataMerged, packageLength + 3) != crcDev) {
				InnerLog.innerInfo("无效CRC");
				// Further notifications are dropped until onTimeout resends the full range.
				crcError = true;
				return;
			}

			for (int i = 0; i < merged.length; i++) {
				receivedData.add(BleUtils.byteToHexInt(merged[i]));
				dataCount++;
				bytesThisRound++;
			}

			InnerLog.innerInfo("dataSum :" + dataCount + ", MAX_PAGE:"
					+ expectedCount + ",lastStart :"+startMinute + ",lastEnd :"+endMinute);

			if (dataCount != expectedCount) {
				// This is the last minute the block covers. With startMinute 480, endMinute 564
				// and 255 bytes it is 480 + 85 - 1 = 564, so the next chunk starts at 565.
				int start = startMinute + bytesThisRound/3 - 1;
				if (start == endMinute) {
					retryWrite();
				}
			}
		}
	}

	private void retryWrite() {
		InnerLog.innerInfo("写第二次...... ");
		firstPacket = true;
		packages.clear();
		bytesThisRound = 0;
		int last = endTime.getHour()*60 + endTime.getMin();
		byte[] data = new byte[20];
		// dataCount and receivedData are kept, so each chunk appends to the same list.
		writeTimeRange(data, endMinute+1, last);
		sendData(data);
	}

	@Override
	public boolean isValidResult(byte[] data) {
		if ("FILENAMEERROR".equals(BleUtils.byteArrayToString(data, "FILENAMEERROR".length()))) {
			return false;
		}else{
			return true;
		}
	}

	@Override
	public void onTimeout() {
		// After 3 resends the action fails unless all data has arrived.
		if (!crcError && dataCount == expectedCount) {
			onProgressChanged(100);
			super.onTimeout();
		} else if (retryCount >= 3) {
			onResultFail();
		} else if (crcError) {
			// This branch and the last both call resendRequest, which restarts the range from
			// startTime and discards all samples received so far.
			resendRequest();
		} else {
			resendRequest();
		}
	}

	private void resendRequest() {
		dataCount = 0;
		receivedData.clear();
		byte[] data = new byte[20];
		fillData(data);
		// The flag is cleared before sending so that replies to the new request are parsed again.
		crcError = false;
		sendData(data);
		retryCount++;
	}

	@Override
	public void prepare() {
		dataCount = 0;
		receivedData.clear();
		super.prepare();
	}

	public static BpmTimeRangeFetcher create(FileBPMNameHolder fileNameHolder, TimeRange startTime, TimeRange endTime) {
		BpmTimeRangeFetcher fetcher = new BpmTimeRangeFetcher();
		fetcher.fileNameHolder = fileNameHolder;
		fetcher.startTime = startTime;
		fetcher.endTime = endTime;
		return fetcher;
	}

	@Override
	protected void onComplete() {
		dataHolder.setFileNameHolder(fileNameHolder);
		dataHolder.addSinglePackage("0", receivedData);
		onResultSuccess(dataHolder);
	}

	@Override
	public boolean isMultiResult() {
		return true;
	}
}
