/*
 * Fetches one BPM file's packets and re-requests any that are missing. The request carries the
 * file's name code, which is set through create. Replies prefixed "P" are stored by packet number
 * in a shared data holder, and progress is measured against 240 packets. onTimeout lists up to 18
 * missing numbers in a frame from BpmFrameBuilder and sends it, repeating until nothing is missing
 * or the same list keeps recurring. onComplete then attaches the name holder and reports the data.
 */
package com.zalvelio.sportwatch.ble.bpm.transfer;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.FileBPMDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.FileBPMNameHolder;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.ArrayList;
import java.util.List;

public class BpmMissingPacketFetcher extends AbstractBleAction<FileBPMDataHolder> {

	private FileBPMNameHolder fileNameHolder;
	private int receivedPackageCount = 0;
	private FileBPMDataHolder dataHolder;
	private int retryCount = 0;
	private byte[] lastFrame;
	
	private BpmMissingPacketFetcher(){
		this.setCode(4);
		this.dataHolder = new FileBPMDataHolder();
	}

	@Override
	public void fillData(byte[] data) {
		data[0] = (byte)0x43;
		data[1] = 0x22;
		System.arraycopy(fileNameHolder.getFileNameCode(), 0, data, 2, 5);
	}

	@Override
	public void onParse(byte[] data) {
		String prefix = BleUtils.byteArrayToString(data,1);
		InnerLog.innerInfo("prefix :" + prefix);
		if ("P".equals(prefix)) {
			int packageNo = BleUtils.byteToHexInt(data[1]);
			// Packet numbers are stored as strings and a repeat is ignored, so 120 distinct
			// packets give progress 120*100/240 = 50.
			if (!dataHolder.containPackageNo(packageNo+"")) {
				List<Integer> bytes = new ArrayList<Integer>(18);
				for (int i = 2; i < data.length; i++) {
					bytes.add(BleUtils.byte2Int(data[i]));
				}
				dataHolder.addSinglePackage(packageNo+"", bytes);
				receivedPackageCount = dataHolder.getReviceMap().size();
				InnerLog.innerInfo("packageSum :" + receivedPackageCount +", packageNo:" + packageNo);
				onProgressChanged(receivedPackageCount*100/240);
			}
		}
		// When all 240 packets have arrived, onTimeout is called at once; it finds nothing missing
		// and defers to the base class.
		if (receivedPackageCount == 240) {
			onTimeout();
		}
	}

	@Override
	public boolean isValidResult(byte[] data) {
		if ("FILENAMEERROR".equals(BleUtils.byteArrayToString(data, "FILENAMEERROR".length()))) {
			return false;
		}else{
			return "P".equals(BleUtils.byteArrayToString(data,1));
		}
	}

	@Override
	public void onTimeout() {
		byte[] files = new byte[18];
		int misBPMPkg = 0;
		for(int i=0; i<240; i++){
			if(dataHolder.getReviceMap().get(i+"") == null){
				InnerLog.innerError("misBPMPkg :" + i);
				files[misBPMPkg] = BleUtils.int2Byte(i);
				misBPMPkg++;
			}
			// A frame holds 18 payload bytes after its two-byte header, so the scan stops at the
			// 18th missing number.
			if(misBPMPkg >= 18){
				break;
			}
		}
		if (misBPMPkg != 0) {
			byte[] newData = BpmFrameBuilder.buildFrame(files);
			// The first four resends go out unchecked. After that, an unchanged missing list means
			// no progress and the fetch fails, while any change resets the counter.
			if (this.lastFrame != null && retryCount>3) {
				int diffCount = 0;
				for (int i = 0; i < lastFrame.length; i++) {
					if (newData[i] != lastFrame[i]) {
						diffCount++;
					}
				}
				if (diffCount == 0) {
					InnerLog.innerError("misBPMPkg retry :" + retryCount +", fail");
					onResultFail();
					return;
				}else {
					retryCount = 0;
				}
			}
			lastFrame = new byte[newData.length];
			System.arraycopy(newData, 0, lastFrame, 0, newData.length);
			sendData(newData);
			retryCount++;
		}else {
			super.onTimeout();
		}
	}

	@Override
	public void prepare() {
		receivedPackageCount = 0;
		dataHolder.clear();
		super.prepare();
	}
	
	public static BpmMissingPacketFetcher create(FileBPMNameHolder fileNameHolder){
		BpmMissingPacketFetcher fetcher = new BpmMissingPacketFetcher();
		fetcher.fileNameHolder = fileNameHolder;
		return fetcher;
	}

	@Override
	protected void onComplete() {
		dataHolder.setFileNameHolder(fileNameHolder);
		onResultSuccess(dataHolder);
	}

	@Override
	public boolean isMultiResult() {
		return true;
	}

}
