/*
 * Describes one video entry: its name, URL, length, size, status, gender string, thumbnail, CRC
 * string and its own list of Cover records. It is a plain Serializable holder. Values pass through
 * setters and getters with no conversion or checks, and toString prints every field, including
 * each nested cover.
 */
package cn.dalmero.cucurbithealth.training.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. That id
 * changes when members are added or removed, and older serialized instances can then no longer be
 * read.
 */
public class DailyExerciseDataVideo implements Serializable {

    private String name;
    private String url;
    /**
     * This is a float, while videosize below is a double. This class fixes no unit for either, and
     * both read 0 until set.
     */
    private float videolength;
    private int status;
    private String gender;
    private String _id;
    private String thumbnail;
    private double videosize;
    private String crc32;
    private List<Cover> covers;

    public List<Cover> getCovers() {
        return covers;
    }

    public String getCrc32() {
        return crc32;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public float getVideolength() {
        return videolength;
    }

    public double getVideosize() {
        return videosize;
    }

    public String get_id() {
        return _id;
    }

    public void setCovers(List<Cover> covers) {
        this.covers = covers;
    }

    public void setCrc32(String crc32) {
        this.crc32 = crc32;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideolength(float videolength) {
        this.videolength = videolength;
    }

    public void setVideosize(double videosize) {
        this.videosize = videosize;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "DailyExerciseDataVideo(name=" + this.getName() + ", url=" + this.getUrl() + ", videolength=" + this.getVideolength() + ", status=" + this.getStatus() + ", gender=" + this.getGender() + ", _id=" + this.get_id() + ", thumbnail=" + this.getThumbnail() + ", videosize=" + this.getVideosize() + ", crc32=" + this.getCrc32() + ", covers=" + this.getCovers() + ")";
    }
}
