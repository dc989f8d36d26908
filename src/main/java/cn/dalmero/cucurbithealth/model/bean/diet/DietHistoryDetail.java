/*
 * Serializable record of one diet history entry with id, type, eatTime, eatDuration, comment and a
 * list of DietHistoryPicture items.
 */
package cn.dalmero.cucurbithealth.model.bean.diet;

import java.io.Serializable;
import java.util.List;

public class DietHistoryDetail implements Serializable {

    /**
     * The primitive int id defaults to 0, while the boxed type and eatDuration can be null when
     * absent.
     */
    private int id;
    private Integer type;
    /**
     * Primitive long with no unit fixed by this class; it is 0 when never set.
     */
    private long eatTime;
    private Integer eatDuration;
    private String comment;
    /**
     * Kept by reference, and may be null or empty when an entry has no pictures.
     */
    private List<DietHistoryPicture> pictures;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public long getEatTime() {
        return eatTime;
    }

    public void setEatTime(long eatTime) {
        this.eatTime = eatTime;
    }

    public Integer getEatDuration() {
        return eatDuration;
    }

    public void setEatDuration(Integer eatDuration) {
        this.eatDuration = eatDuration;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<DietHistoryPicture> getPictures() {
        return pictures;
    }

    public void setPictures(List<DietHistoryPicture> pictures) {
        this.pictures = pictures;
    }
}
