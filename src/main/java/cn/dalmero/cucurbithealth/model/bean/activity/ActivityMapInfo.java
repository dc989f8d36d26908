/*
 * Serializable bean for a whole activity map: id, type code, total target, speed, two level bounds
 * and the station list.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActivityMapInfo implements Serializable {

    private int id;
    private int type;//4=跑步，5=骑车，其它=步数
    private int totalTarget;
    /**
     * speed is held as a long, while the level bounds are floats.
     */
    private long speed;
    /**
     * minLevel and maxLevel are stored independently; nothing here keeps min below max.
     */
    private float minLevel;
    private float maxLevel;
    /**
     * mapDataList holds ActivityMapData stations in the order they were set and may be null.
     */
    private List<ActivityMapData> mapDataList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTotalTarget() {
        return totalTarget;
    }

    public void setTotalTarget(int totalTarget) {
        this.totalTarget = totalTarget;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public float getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(float minLevel) {
        this.minLevel = minLevel;
    }

    public float getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(float maxLevel) {
        this.maxLevel = maxLevel;
    }

    public List<ActivityMapData> getMapDataList() {
        return mapDataList;
    }

    public void setMapDataList(List<ActivityMapData> mapDataList) {
        this.mapDataList = mapDataList;
    }
}
