/*
 * Downloads the detailed step packages of one file under action code 4, expecting packages
 * numbered 0–79. fillData requests the file with sub-command 2 or 18, chosen by pageMode. Each "P"
 * reply is stored once in dataHolder by package number, together with its remaining bytes.
 * Reaching 80 packages, or a timeout, runs onTimeout, which re-requests up to 18 missing numbers
 * through FileStepPacketBuilder. It fails when the same request repeats after more than three
 * sends, and once nothing is missing the base timeout handling runs and onComplete returns the
 * holder.
 */
package com.zalvelio.sportwatch.ble.filestep;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepSummaryHolder;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.ArrayList;

public class FileStepDataAction extends AbstractBleAction<FileStepDataHolder> {

    private FileStepDataHolder dataHolder;
    private FileStepSummaryHolder summary;
    private int packageCount;
    private boolean pageMode;
    /**
     * Number of re-requests sent since the missing set last changed; it is set back to 0 when a
     * new request differs from the last one.
     */
    private int retryCount;
    /**
     * Copy of the last re-request frame, compared byte by byte to detect that the device filled
     * none of the listed gaps.
     */
    private byte[] lastPacket;

    private FileStepDataAction() {
        this.packageCount = 0;
        this.pageMode = false;
        this.retryCount = 0;
        this.setCode(4);
        this.dataHolder = new FileStepDataHolder();
    }

    @Override
    public void fillData(final byte[] array) {
        array[0] = 67;
        array[1] = (byte) (this.pageMode ? 2 : 18);
        System.arraycopy(this.summary.getFileNameCode(), 0, array, 2, 5);
    }

    @Override
    public void onParse(final byte[] array) {
        final String string = BleUtils.byteArrayToString(array, 1);
        InnerLog.innerInfo("prefix :" + string);
        if ("P".equals(string)) {
            final int byteToHexInt = BleUtils.byteToHexInt(array[1]);
            if (!this.dataHolder.containPackageNo("" + byteToHexInt)) {
                final ArrayList<Integer> list = new ArrayList<Integer>(18);
                // Keeps every byte after the two header bytes, so a 20-byte reply yields 18
                // values.
                for (int i = 2; i < array.length; ++i) {
                    list.add(BleUtils.byteToHexInt(array[i]));
                }
                this.dataHolder.addSinglePackage("" + byteToHexInt, list);
                this.packageCount = this.dataHolder.getReviceMap().size();
                InnerLog.innerInfo("packageSum :" + this.packageCount + ", packageNo:" + byteToHexInt);
                // Integer percentage against 80 packages: with 40 received, 40*100/80 = 50.
                this.onProgressChanged(this.packageCount * 100 / 80);
            }
        }
        // With all 80 present, onTimeout finds nothing missing and goes straight to the base
        // timeout handling instead of waiting for a real timeout.
        if (this.packageCount == 80) {
            this.onTimeout();
        }
    }

    @Override
    public boolean isValidResult(final byte[] array) {
        if ("FILENAMEERROR".equals(BleUtils.byteArrayToString(array, "FILENAMEERROR".length()))) {
            return false;
        }
        return "P".equals(BleUtils.byteArrayToString(array, 1));
    }

    @Override
    public void onTimeout() {
        final byte[] array = new byte[18];
        int index = 0;
        for (int i = 0; i < 80; ++i) {
            if (this.dataHolder.getReviceMap().get("" + i) == null) {
                InnerLog.innerError("misStepPkg :" + i);
                array[index++] = BleUtils.int2Byte(i);
            }
            if (index >= 18) {
                break;
            }
        }
        if (index != 0) {
            final byte[] buildRequest = FileStepPacketBuilder.buildRequest(this.pageMode, array);
            // The comparison starts only after more than three sends. After four sends retryCount
            // is 4, so on the fifth timeout an unchanged request fails the action. A changed
            // request sets retryCount to 0 and retrying goes on.
            if (this.lastPacket != null && this.retryCount > 3) {
                int diffCount = 0;
                for (int i = 0; i < this.lastPacket.length; ++i) {
                    if (buildRequest[i] != this.lastPacket[i]) {
                        ++diffCount;
                    }
                }
                if (diffCount == 0) {
                    InnerLog.innerError("misStepPkg retry :" + this.retryCount + ", fail");
                    this.onResultFail();
                    return;
                }
                this.retryCount = 0;
            }
            // A fresh copy is stored before sending, so the next timeout compares against exactly
            // this frame.
            System.arraycopy(buildRequest, 0, this.lastPacket = new byte[buildRequest.length], 0, buildRequest.length);
            this.sendData(buildRequest);
            ++this.retryCount;
        } else {
            super.onTimeout();
        }
    }

    @Override
    public void prepare() {
        // Clears package data from an earlier run before the base prepare.
        this.packageCount = 0;
        this.dataHolder.clear();
        super.prepare();
    }

    public static FileStepDataAction create(final FileStepSummaryHolder summary, final boolean pageMode) {
        final FileStepDataAction fileStepDataAction = new FileStepDataAction();
        fileStepDataAction.summary = summary;
        fileStepDataAction.pageMode = pageMode;
        return fileStepDataAction;
    }

    @Override
    protected void onComplete() {
        this.dataHolder.setFileStepSummaryHolder(this.summary);
        this.onResultSuccess(this.dataHolder);
    }

    @Override
    public boolean isMultiResult() {
        return true;
    }
}
