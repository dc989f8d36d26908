/*
 * Records three downloaded files, each by its name, a digest string and the time it was fetched.
 * These are a primary group, a parallel group whose fields end in _3, and an alm group that keeps
 * a SHA value where the other two keep MD5. The class only stores these values and nothing here
 * checks a digest against file content.
 */
package cn.dalmero.cucurbithealth.model.bean.device;

public class GpsFileInfo {
    /**
     * Primary file group: its name, MD5 string and download time.
     */
    private String fileName;
    private String md5;
    /**
     * Download times are primitive longs, so a time never set reads as 0.
     */
    private long downloadTime;
    /**
     * The _3 fields mirror the primary group in shape but are set and read on their own, with no
     * link between the two groups.
     */
    private String fileName_3;
    private String md5_3;
    private long downloadTime_3;

    /**
     * The alm group stores its digest in almSha, not in an MD5 field.
     */
    private String almFileName;
    private String almSha;
    private long almDownloadTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getFileName_3() {
        return fileName_3;
    }

    public void setFileName_3(String fileName_3) {
        this.fileName_3 = fileName_3;
    }

    public String getMd5_3() {
        return md5_3;
    }

    public void setMd5_3(String md5_3) {
        this.md5_3 = md5_3;
    }

    public long getDownloadTime_3() {
        return downloadTime_3;
    }

    public void setDownloadTime_3(long downloadTime_3) {
        this.downloadTime_3 = downloadTime_3;
    }

    public String getAlmFileName() {
        return almFileName;
    }

    public void setAlmFileName(String almFileName) {
        this.almFileName = almFileName;
    }

    public String getAlmSha() {
        return almSha;
    }

    public void setAlmSha(String almSha) {
        this.almSha = almSha;
    }

    public long getAlmDownloadTime() {
        return almDownloadTime;
    }

    public void setAlmDownloadTime(long almDownloadTime) {
        this.almDownloadTime = almDownloadTime;
    }
}
