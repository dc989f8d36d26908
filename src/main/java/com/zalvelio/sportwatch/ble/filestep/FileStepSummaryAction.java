/*
 * Fetches the list of step files on the device under action code 5, with sub-command 1 or 17
 * chosen by pageMode. Each reply that starts with "FILE" holds three five-byte entries at offsets
 * 5, 10 and 15. onParse turns each entry into a FileStepSummaryHolder with a date and timezone,
 * skips all-zero entries and adds ones not already listed. After four replies it calls onTimeout
 * itself, and onComplete sorts the list by date, earliest first, before returning it.
 */
package com.zalvelio.sportwatch.ble.filestep;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepSummaryHolder;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//获取文件列表
public class FileStepSummaryAction extends AbstractBleAction<List<FileStepSummaryHolder>> {

    private List<FileStepSummaryHolder> summaryList;
    /**
     * Counts every non-zero entry seen, duplicates included.
     */
    private int filelen;
    private boolean pageMode;
    /**
     * Number of "FILE" replies parsed in the current run; reaching 4 ends collection.
     */
    private int packageCount;

    private FileStepSummaryAction() {
        this.summaryList = new ArrayList<FileStepSummaryHolder>();
        this.filelen = 0;
        this.pageMode = false;
        this.packageCount = 0;
        this.setCode(5);
    }

    public static FileStepSummaryAction create(final boolean pageMode) {
        final FileStepSummaryAction fileStepSummaryAction = new FileStepSummaryAction();
        fileStepSummaryAction.pageMode = pageMode;
        return fileStepSummaryAction;
    }

    @Override
    public void fillData(final byte[] array) {
        array[0] = 67;
        array[1] = (byte) (this.pageMode ? 1 : 17);
    }

    @Override
    public void onParse(final byte[] array) {
        final byte[] dst = new byte[4];
        System.arraycopy(array, 0, dst, 0, 4);
        if (!"FILE".equals(new String(dst))) {
            return;
        }
        BleUtils.byteToHexInt(array[4]);
        // Entries start at i*5 for i = 1..3. Each has three date bytes followed by a two-byte
        // timezone.
        for (int i = 1; i < 4; ++i) {
            final FileStepSummaryHolder fileStepSummaryHolder = new FileStepSummaryHolder();
            final byte[] array2 = new byte[5];
            System.arraycopy(array, i * 5, array2, 0, 5);
            final StringBuffer sb = new StringBuffer();
            final int byteToHexInt = BleUtils.byteToHexInt(array2[0]);
            final int byteToHexInt2 = BleUtils.byteToHexInt(array2[1]);
            final int byteToHexInt3 = BleUtils.byteToHexInt(array2[2]);
            // Each value under 10 gets a leading zero so the shared formatter sees fixed-width
            // fields; values 5, 12 and 9 give "051209".
            if (byteToHexInt < 10) {
                sb.append("0");
            }
            sb.append(byteToHexInt);
            if (byteToHexInt2 < 10) {
                sb.append("0");
            }
            sb.append(byteToHexInt2);
            if (byteToHexInt3 < 10) {
                sb.append("0");
            }
            sb.append(byteToHexInt3);
            final SimpleDateFormat formatter = BleUtils.getFormatter();
            try {
                // If the text does not parse, setDate is skipped and the stack trace printed, but
                // a non-zero entry is still listed.
                fileStepSummaryHolder.setDate(formatter, formatter.parse(sb.toString()));
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            // The raw five bytes become the file name code that the count, data and check-in
            // actions copy into their requests.
            fileStepSummaryHolder.setFileNameCode(array2);
            fileStepSummaryHolder.setTimezone(ByteUtil.getShort(array2, 3));
            InnerLog.innerInfo("fileName :" + new String(array2) + ", hex :" + BleUtils.byteArrayToHexString(array2));
            if (!BleUtils.isAllZeroBytes(array2)) {
                ++this.filelen;
                boolean b = false;
                // Duplicates are found with FileStepSummaryHolder.equals, so an entry repeated
                // across replies is listed once.
                for (int j = 0; j < this.summaryList.size(); ++j) {
                    if (this.summaryList.get(j).equals(fileStepSummaryHolder)) {
                        b = true;
                        break;
                    }
                }
                if (!b) {
                    this.summaryList.add(fileStepSummaryHolder);
                }
                fileStepSummaryHolder.diyplay();
            }
        }
        ++this.packageCount;
        // The fourth reply triggers onTimeout directly instead of waiting for a timer.
        if (this.packageCount >= 4) {
            this.onTimeout();
        }
    }

    @Override
    public boolean isValidResult(final byte[] array) {
        final byte[] dst = new byte[4];
        System.arraycopy(array, 0, dst, 0, 4);
        // True only for replies whose first four bytes read "FILE".
        return "FILE".equals(new String(dst)) ? ((byte) 1) != 0x0 : ((byte) 0) != 0x0;
    }

    @Override
    public void prepare() {
        this.packageCount = 0;
        // Resets the reply counter and the list so a reused action starts empty.
        this.summaryList.clear();
    }

    @Override
    protected void onComplete() {
        Collections.sort(this.summaryList, new FileStepDateComparator(this));
        this.onResultSuccess(this.summaryList);
    }

    @Override
    public boolean isMultiResult() {
        return true;
    }
}
