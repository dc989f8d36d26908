/*
 * Collects per-package check-in records for one step file named by a summary entry, as a
 * multi-result action under code 8. fillData sends sub-command 5 followed by the file's five-byte
 * name code. Each "P" reply carries a package number and is stored once, while progress is
 * reported against 30 expected packages. On timeout, up to 18 package numbers in 0–29 that are
 * still missing are requested again in a FileStepPackageFetcher frame. Only when none are missing
 * does the base timeout handling run, and onComplete then returns the map.
 */
package com.zalvelio.sportwatch.ble.filestep;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepCheckinHolder;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepSummaryHolder;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.HashMap;
import java.util.Map;

public class FileStepCheckinAction extends AbstractBleAction<Map<String, FileStepCheckinHolder>> {
    /**
     * Keyed by the package number as a decimal string, so a resent package that is already stored
     * is ignored.
     */
    private Map<String, FileStepCheckinHolder> checkinHolders;
    private FileStepSummaryHolder summary;
    /**
     * Size of checkinHolders after the latest new package; prepare resets it to 0.
     */
    private int packageCount;

    private FileStepCheckinAction() {
        this.checkinHolders = new HashMap<String, FileStepCheckinHolder>();
        this.packageCount = 0;
        this.setCode(8);
    }

    public static FileStepCheckinAction create(final FileStepSummaryHolder summary) {
        final FileStepCheckinAction fileStepCheckinAction = new FileStepCheckinAction();
        fileStepCheckinAction.summary = summary;
        return fileStepCheckinAction;
    }

    @Override
    public void fillData(final byte[] array) {
        array[0] = 67;
        array[1] = 5;
        // summary must be set through create before the request is filled, and its name code must
        // hold at least five bytes.
        System.arraycopy(this.summary.getFileNameCode(), 0, array, 2, 5);
    }

    @Override
    public void onParse(final byte[] array) {
        final String string = BleUtils.byteArrayToString(array, 1);
        InnerLog.innerInfo("prefix :" + string);
        if ("P".equals(string)) {
            final int byte2Int = BleUtils.byte2Int(array[1]);
            if (!this.checkinHolders.containsKey("" + byte2Int)) {
                final FileStepCheckinHolder value = new FileStepCheckinHolder();
                value.setPackageNo(byte2Int);
                // A first time byte of 0xff marks an empty package, so no times or step count are
                // read.
                if ("ff".equals(BleUtils.byteToHexString(array[2]))) {
                    value.setHasData(false);
                } else {
                    value.setHasData(true);
                    // The start time comes from bytes 2–4 and the end time from bytes 5–7; the
                    // step count is the four-byte int at offset 8.
                    value.setStartTime(this.toDateString(array, 2));
                    value.setEndTime(this.toDateString(array, 5));
                    value.setStep(ByteUtil.getInt(array, 8));
                }
                this.checkinHolders.put(byte2Int + "", value);
                this.packageCount = this.checkinHolders.size();
                InnerLog.innerInfo("packageSum :" + this.packageCount);
                // Integer percentage against 30 packages: with 15 received, 15*100/30 = 50.
                this.onProgressChanged(this.packageCount * 100 / 30);
            }
        }
    }

    /**
     * Joins three unsigned bytes as zero-padded decimal fields, so bytes 9, 30 and 5 become
     * "093005"; a value of 100 or more gives three digits.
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
    public boolean isValidResult(final byte[] array) {
        // A reply spelling FILENAMEERROR means the device rejected the file name code, so it is
        // not taken as a package.
        if ("FILENAMEERROR".equals(BleUtils.byteArrayToString(array, "FILENAMEERROR".length()))) {
            return false;
        }
        return "P".equals(BleUtils.byteArrayToString(array, 1));
    }

    @Override
    public void onTimeout() {
        final byte[] array = new byte[18];
        int n = 0;
        // Scans 0–29 in order and keeps at most 18 missing numbers, the slots left after the two
        // header bytes of the 20-byte frame.
        for (int i = 0; i < 30; ++i) {
            if (!this.checkinHolders.containsKey("" + i)) {
                array[n++] = BleUtils.int2Byte(i);
            }
            if (n >= 18) {
                break;
            }
        }
        // When nothing is missing, the base timeout handling runs; otherwise the missing-package
        // request is sent in its place.
        if (n != 0) {
            final FileStepPackageFetcher fileStepPackageFetcher = new FileStepPackageFetcher();
            this.sendData(fileStepPackageFetcher.wrapPacket(array));
        } else {
            super.onTimeout();
        }
    }

    @Override
    public void prepare() {
        // Clears the map and counter from an earlier run before the base prepare, so a reused
        // action starts empty.
        this.packageCount = 0;
        this.checkinHolders.clear();
        super.prepare();
    }

    @Override
    protected void onComplete() {
        this.onResultSuccess(this.checkinHolders);
    }

    @Override
    public boolean isMultiResult() {
        return true;
    }
}
