/*
 * Collects the summaries of the GPS records the watch holds. fillData writes the two-byte list
 * request, and the action accepts several replies. Each reply starting with "FILE" carries a
 * package index and two 7-byte name slots. Every slot that is not all zero is decoded by
 * parseSummary into a FileGpsSummaryHolder, which is kept unless an equal holder is already
 * listed. prepare resets the reply count and the list, and onComplete sorts the list by date and
 * returns it.
 */
package com.zalvelio.sportwatch.ble.action.gps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsSummaryHolder;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileGpsSummaryListAction extends AbstractBleAction<List<FileGpsSummaryHolder>> {
    /**
     * Filled across all replies of one run and cleared by prepare.
     */
    private List<FileGpsSummaryHolder> summaries = new ArrayList<FileGpsSummaryHolder>();
    private int validCount = 0;
    /**
     * It is read before it is incremented, so counts 0, 1 and 2 pass and onTimeout fires while the
     * fourth reply is handled.
     */
    private int responseCount =0;
    private FileGpsSummaryListAction(){
    	setCode(5);
    }
    
    public static FileGpsSummaryListAction create(){
    	return new FileGpsSummaryListAction();
    }

    @Override
    public void fillData(byte[] packet) {
        packet[0] = 67;
        packet[1] = 1;
    }

    @Override
    public void onParse(byte[] packet) {
        byte[] bytes = new byte[4];
        System.arraycopy(packet, 0, bytes, 0, 4);
        if (!"FILE".equals(new String(bytes))) {
            return;
        }
        // Byte 4 is the package index, stored on each holder decoded from this reply.
        int packageIndex = BleUtils.byteToHexInt(packet[4]);
        byte[] fileName = new byte[7];
        System.arraycopy(packet, 5, fileName, 0, 7);
        if (!BleUtils.isAllZeroBytes(fileName)) {
            parseSummary(fileName, packageIndex);
        }

        // The second slot, bytes 12 to 18, directly follows the first.
        byte[] fileName2 = new byte[7];
        System.arraycopy(packet, 12, fileName2, 0, 7);
        if (!BleUtils.isAllZeroBytes(fileName2)) {
            parseSummary(fileName2, packageIndex);
        }
        if(responseCount>=3){
        	onTimeout();
        }
        responseCount++;
    }

    @Override
    public boolean isValidResult(byte[] packet) {
        byte[] bytes = new byte[4];
        System.arraycopy(packet, 0, bytes, 0, 4);
        if ("FILE".equals(new String(bytes))) {
            return true;
        }
        return false;
    }

    private void parseSummary(byte[] fileName, int packageIndex){
        FileGpsSummaryHolder holder = new FileGpsSummaryHolder();
        StringBuffer buffer = new StringBuffer();
        //year,month,day,hour,minute
        int year = BleUtils.byteToHexInt(fileName[0]);
        int month = BleUtils.byteToHexInt(fileName[1]);
        int day = BleUtils.byteToHexInt(fileName[2]);
        int hour = BleUtils.byteToHexInt(fileName[3]);
        int minute = BleUtils.byteToHexInt(fileName[4]);
        // Each field is zero padded to two digits so the string fits yyMMddHHmm; a month of 3
        // becomes "03".
        if (year < 10) {
            buffer.append("0");
        }
        buffer.append(year);
        if (month < 10) {
            buffer.append("0");
        }
        buffer.append(month);
        if (day < 10) {
            buffer.append("0");
        }
        buffer.append(day);
        if (hour < 10) {
            buffer.append("0");
        }
        buffer.append(hour);
        if (minute < 10) {
            buffer.append("0");
        }
        buffer.append(minute);
        SimpleDateFormat format =BleUtils.getFormatter("yyMMddHHmm");
        try {
            // On a ParseException the trace is printed and no date is set here, but the holder is
            // still stored.
            holder.setDate(format,format.parse(buffer.toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.setFilePackageIndex(packageIndex);
        holder.setFileNameCode(fileName);
        // Bytes 5 and 6 of the name hold the timezone, read as a short.
        holder.setTimezone(ByteUtil.getShort(fileName, 5));
        InnerLog.innerInfo("fileName :" + new String(fileName));
        if (!BleUtils.isAllZeroBytes(fileName)) {
        	validCount++;
            boolean isExist = false;
            // 之前有相同记录时不加入列表
            for (int i = 0; i < summaries.size(); i++) {
                if (summaries.get(i).equals(holder)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                summaries.add(holder);
            }
            holder.diyplay();
        }
    }

	@Override
	public void prepare() {
		responseCount =0;
		summaries.clear();
	}

	@Override
	protected void onComplete() {
		// Sorting makes the returned list run from the earliest record to the latest.
		Collections.sort(summaries,new SummaryDateComparator());
        onResultSuccess(summaries);
	}

	@Override
	public boolean isMultiResult() {
		return true;
	}
	

	

}
