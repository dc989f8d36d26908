/*
 * Holds one stage in a serializable bean: an int id, a name, start and end times and an isNew
 * flag. InterveneSchemeResult keeps a list of these.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class InterveneStageSchemeList implements Serializable {

    private int id;
    private String name;
    private long startTime;
    private long endTime;
    /**
     * All the primitive fields default to 0, so an unset endTime reads as 0, and it is never
     * checked against startTime.
     */
    private int isNew;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
