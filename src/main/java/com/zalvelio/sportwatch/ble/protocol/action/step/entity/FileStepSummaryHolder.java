/*
 * Describes one step file from the watch's list: the Date, its text form, the raw name code and
 * the time zone. Identity is the name code alone. equals and hashCode both use Arrays on
 * fileNameCode, so the holder can serve as a hash key, and holders with different dates but the
 * same code are treated as one file.
 */
package com.zalvelio.sportwatch.ble.protocol.action.step.entity;

import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * One step file (one day) in the watch's file list. The 5-byte file name code (year, month, day,
 * time zone) names the file in later requests; two holders with the same code are the
 * same file.
 */
public class FileStepSummaryHolder {
    private Date date;
    private String fileDate;
    private byte[] fileNameCode;
    private short timezone;

    /**
     * Day of the file; fileDate keeps it as format gives it.
     */
    public void setDate(SimpleDateFormat format, Date date) {
        // Date and text are set in one place so they always agree. The formatter is used once and
        // not kept.
        this.date = date;
        this.fileDate = format.format(date);
    }

    public Date getDate() {
        return date;
    }

    public byte[] getFileNameCode() {
        return fileNameCode;
    }

    public void setFileNameCode(byte[] fileNameCode) {
        // The array is kept by reference. Changing its bytes after the holder is placed in a hash
        // set changes its hash and strands it.
        this.fileNameCode = fileNameCode;
    }

    public void setTimezone(short timezone) {
        this.timezone = timezone;
    }

    public void diyplay() {
        // A null code logs as an empty hex string, so this can be called before setFileNameCode.
        InnerLog.innerInfo("FileStepSummaryHolder date :" + fileDate + ", timezone :" + timezone + ", fileNameCode :"
                + BleUtils.byteArrayToHexString(fileNameCode));
    }

    @Override
    public boolean equals(Object o) {
        // Two holders with a null code compare equal.
        return o instanceof FileStepSummaryHolder && Arrays.equals(fileNameCode, ((FileStepSummaryHolder) o).fileNameCode);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode returns 0 for null, which matches the null case in equals.
        return Arrays.hashCode(fileNameCode);
    }
}
