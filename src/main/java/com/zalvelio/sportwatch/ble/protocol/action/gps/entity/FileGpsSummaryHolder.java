/*
 * Describes one GPS file from the watch's list: the start Date and its text form, the raw file
 * name code, a package index and the time zone. equals and hashCode look only at fileNameCode. The
 * holder can therefore key a HashMap or HashSet, and holders with the same code but different
 * dates count as one file.
 */
package com.zalvelio.sportwatch.ble.protocol.action.gps.entity;

import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * One GPS file in the watch's file list. The 7-byte file name code (year, month, day, hour,
 * minute, time zone) names the file in later requests; two holders with the same code are the
 * same file.
 */
public class FileGpsSummaryHolder {
    private Date date;
    private String fileDate;
    private byte[] fileNameCode;
    private int filePackageIndex;
    private short timezone;

    /**
     * Start time of the sport; fileDate keeps it as format gives it.
     */
    public void setDate(SimpleDateFormat format, Date date) {
        this.date = date;
        // Setting date and text together keeps them matching. The format is not kept, and because
        // SimpleDateFormat holds state while formatting, one instance must not be used from two
        // threads at once.
        this.fileDate = format.format(date);
    }

    public Date getDate() {
        return date;
    }

    public String getFileDate() {
        return fileDate;
    }

    public byte[] getFileNameCode() {
        return fileNameCode;
    }

    public void setFileNameCode(byte[] fileNameCode) {
        // Stored by reference, not copied. Editing the bytes after the holder is in a hash set
        // changes its hash and leaves it unreachable there.
        this.fileNameCode = fileNameCode;
    }

    public void setFilePackageIndex(int filePackageIndex) {
        this.filePackageIndex = filePackageIndex;
    }

    public void setTimezone(short timezone) {
        this.timezone = timezone;
    }

    public void diyplay() {
        InnerLog.innerInfo("FileGpsSummaryHolder date :" + fileDate + ", timezone :" + timezone + ", packageIndex :"
                + filePackageIndex + ", fileNameCode :" + BleUtils.byteArrayToHexString(fileNameCode));
    }

    @Override
    public boolean equals(Object o) {
        // Two holders whose code is still null are equal under Arrays.equals.
        return o instanceof FileGpsSummaryHolder && Arrays.equals(fileNameCode, ((FileGpsSummaryHolder) o).fileNameCode);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode returns 0 for null, which stays consistent with the null case in equals.
        return Arrays.hashCode(fileNameCode);
    }
}
