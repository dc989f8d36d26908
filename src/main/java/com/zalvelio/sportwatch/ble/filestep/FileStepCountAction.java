/*
 * Reads the distance and calorie totals of one step file under action code 9. fillData sends
 * sub-command 7 or 23, chosen by secondary, followed by the file's five-byte name code.
 * isValidResult only accepts a "C" reply that echoes the same sub-command. onParse fills
 * countData, prepare attaches the summary to it, and onComplete returns it.
 */
package com.zalvelio.sportwatch.ble.filestep;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepCountDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepSummaryHolder;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

public class FileStepCountAction extends AbstractBleAction<FileStepCountDataHolder> {

    private FileStepCountDataHolder countData;
    private boolean secondary;
    private FileStepSummaryHolder summary;

    private FileStepCountAction() {
        this.secondary = false;
        this.countData = new FileStepCountDataHolder();
        this.setCode(9);
    }

    @Override
    public void fillData(final byte[] array) {
        array[0] = 67;
        // secondary selects 7 and otherwise 23; isValidResult checks the echoed second byte
        // against the same choice.
        array[1] = (byte) (this.secondary ? 7 : 23);
        System.arraycopy(this.summary.getFileNameCode(), 0, array, 2, 5);
    }

    @Override
    public void onParse(final byte[] array) {
        final String string = BleUtils.byteArrayToString(array, 1);
        InnerLog.innerInfo("prefix :" + string);
        if ("C".equals(string)) {
            // Distance is the unsigned 16-bit value at offset 2 times 100, so 0x0012 (18) becomes
            // 1800; kcal is the four-byte int at offset 4.
            final int n = ByteUtil.getShort(array, 2) & 0xFFFF;
            final int int1 = ByteUtil.getInt(array, 4);
            this.countData.setDistance(n * 100);
            this.countData.setKcal(int1);
            // Set only when a "C" reply was parsed.
            this.countData.setSuccess(true);
        }
    }

    @Override
    public boolean isValidResult(final byte[] array) {
        if ("FILENAMEERROR".equals(BleUtils.byteArrayToString(array, "FILENAMEERROR".length()))) {
            return false;
        }
        final String string = BleUtils.byteArrayToString(array, 1);
        return this.secondary ? ("C".equals(string) && array[1] == 7) : ("C".equals(string) && array[1] == 23);
    }

    @Override
    public void prepare() {
        this.countData.setFileStepSummaryHolder(this.summary);
    }

    public static FileStepCountAction create(final FileStepSummaryHolder summary, final boolean secondary) {
        final FileStepCountAction fileStepCountAction = new FileStepCountAction();
        fileStepCountAction.summary = summary;
        fileStepCountAction.secondary = secondary;
        return fileStepCountAction;
    }

    @Override
    protected void onComplete() {
        this.onResultSuccess(this.countData);
    }
}
