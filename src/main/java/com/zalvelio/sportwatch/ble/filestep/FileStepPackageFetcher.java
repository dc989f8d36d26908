/*
 * Builds and handles re-requests for specific check-in packages under action code 7. wrapPacket
 * puts up to 18 package numbers after sub-command 6 in a 20-byte frame, which
 * FileStepCheckinAction sends from its timeout. fillData instead writes the contiguous range from
 * startNo to endNo. Each "P" reply is decoded like a check-in package and stored by number, and a
 * FILENAMEERROR reply fails the action. onComplete returns the collected map.
 */
package com.zalvelio.sportwatch.ble.filestep;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepCheckinHolder;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.HashMap;
import java.util.Map;

public class FileStepPackageFetcher extends AbstractBleAction<Map<String, FileStepCheckinHolder>> {
    private Map<String, FileStepCheckinHolder> checkinHolders;
    private int packetCount;
    private int startNo;
    private int endNo;

    protected FileStepPackageFetcher() {
        this.checkinHolders = new HashMap<String, FileStepCheckinHolder>();
        this.packetCount = 0;
        this.startNo = 0;
        this.endNo = 0;
        this.setCode(7);
    }

    public byte[] wrapPacket(final byte[] array) {
        // Fixed 20 bytes: two header bytes plus up to 18 numbers. Unused slots stay zero, and an
        // input longer than 18 makes System.arraycopy throw.
        final byte[] array2 = new byte[20];
        array2[0] = 67;
        array2[1] = 6;
        System.arraycopy(array, 0, array2, 2, array.length);
        return array2;
    }

    @Override
    public void fillData(final byte[] array) {
        array[0] = 67;
        array[1] = 6;
        // Writes startNo through endNo inclusive from offset 2, so the range 3..5 puts 3, 4 and 5
        // at offsets 2–4.
        for (int i = this.startNo; i <= this.endNo; ++i) {
            array[i - this.startNo + 2] = (byte) i;
        }
    }

    @Override
    public void onParse(final byte[] array) {
        if ("P".equals(BleUtils.byteArrayToString(array, 1))) {
            // Counts every "P" reply, repeats included, while the map keeps only the latest record
            // for each package number.
            ++this.packetCount;
            final FileStepCheckinHolder value = new FileStepCheckinHolder();
            final int byteToHexInt = BleUtils.byteToHexInt(array[1]);
            value.setPackageNo(byteToHexInt);
            // 0xff in the first time byte marks a package without data; otherwise the times and
            // step count are read from the same offsets as in the check-in action.
            if ("ff".equals(BleUtils.byteToHexString(array[2]))) {
                value.setHasData(false);
            } else {
                value.setHasData(true);
                value.setStartTime(this.toDateString(array, 2));
                value.setEndTime(this.toDateString(array, 5));
                value.setStep(ByteUtil.getInt(array, 8));
            }
            this.checkinHolders.put(byteToHexInt + "", value);
            InnerLog.innerInfo("packageSum :" + this.packetCount);
        } else if ("FILENAMEERROR".equals(BleUtils.byteArrayToString(array, "FILENAMEERROR".length()))) {
            this.onResultFail();
        }
    }

    /**
     * Three unsigned bytes are joined as zero-padded two-digit decimal fields, so 7, 45 and 12
     * become "074512".
     */
    private String toDateString(final byte[] array, final int start) {
        final StringBuffer sb = new StringBuffer();
        final int byte2Int = BleUtils.byte2Int(array[start]);
        if (byte2Int < 10) {
            sb.append("0");
        }
        sb.append(byte2Int);
        final int byte2Int2 = BleUtils.byte2Int(array[start + 1]);
        if (byte2Int2 < 10) {
            sb.append("0");
        }
        sb.append(byte2Int2);
        final int byte2Int3 = BleUtils.byte2Int(array[start + 2]);
        if (byte2Int3 < 10) {
            sb.append("0");
        }
        sb.append(byte2Int3);
        return sb.toString();
    }

    @Override
    public void prepare() {
        // Only the reply counter is reset; entries already in the map stay.
        this.packetCount = 0;
    }

    @Override
    protected void onComplete() {
        this.onResultSuccess(this.checkinHolders);
    }

    @Override
    public boolean isMultiResult() {
        return true;
    }

    @Override
    public boolean isValidResult(byte[] data) {
        return true;
    }
}
