/*
 * Serializable description of a video: where to fetch it, its cover image, its length in seconds,
 * its size and a CRC-32 value.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class RxDetailVideo implements Serializable {

    private String url;
    private String thumbnail;//封面
    private float duration;//秒
    /**
     * Stored as an int, so it cannot exceed 2,147,483,647.
     */
    private int size;
    /**
     * Held as a long because a CRC-32 is an unsigned 32-bit value that can exceed int's positive
     * range; java.util.zip.CRC32.getValue also returns a long.
     */
    private long crc32;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getCrc32() {
        return crc32;
    }

    public void setCrc32(long crc32) {
        this.crc32 = crc32;
    }
}
