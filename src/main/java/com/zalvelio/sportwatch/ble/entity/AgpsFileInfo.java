/*
 * Plain record of a downloaded AGPS file: its download time, its stored path and a cacheDay count.
 */
package com.zalvelio.sportwatch.ble.entity;

/**
 * agps文件类
 * 
 */
public class AgpsFileInfo{
    public long srcDownloadTime; // 下载时间
    public String srcFilePath;
    public int cacheDay;

    public AgpsFileInfo( long srcDownloadTime, String srcFilePath, int cacheDay) {
        this.srcDownloadTime = srcDownloadTime;
        this.cacheDay = cacheDay;
        this.srcFilePath = srcFilePath;
    }

    
    
    public AgpsFileInfo(long srcDownloadTime, String srcFilePath) {
        // cacheDay defaults to 7 when it is not given.
        this(srcDownloadTime,srcFilePath,7);
    }



    @Override
    public String toString() {
        // cacheDay is not part of the returned string.
        return "AgpsFileInfo{" +
                "srcDownloadTime=" + srcDownloadTime +
                ", srcFilePath='" + srcFilePath + '\'' +
                '}';
    }
}
