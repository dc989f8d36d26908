/*
 * Holds one commentary audio clip: its id, URL, play time and CRC-32 checksum value.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

/**
 * 动作解说音频
 */
public class RxDetailActionComment implements Serializable {

    private String audioId;
    private String url;
    private float time;//播放时间点（秒）
    /**
     * Stored as a long because a CRC-32 value is an unsigned 32-bit number that can exceed the int
     * maximum of 2147483647.
     */
    private long crc32;

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public long getCrc32() {
        return crc32;
    }

    public void setCrc32(long crc32) {
        this.crc32 = crc32;
    }
}
