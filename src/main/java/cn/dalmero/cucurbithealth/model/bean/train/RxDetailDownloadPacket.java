/*
 * Describes one download as a URL, an MD5 digest string and an int size, serializable and with no
 * checks.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class RxDetailDownloadPacket implements Serializable {

    private String url;
    private String md5;
    /**
     * As an int, size cannot exceed 2147483647.
     */
    private int size;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
