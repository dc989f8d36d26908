/*
 * Serializable bean with a fixed serialVersionUID of 1L, so the stream identifier stays the same
 * across compatible field additions. type is an int stored without any check.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * 最近的一份体适能报告（档案首页轮播）：id 和类型（1、3机械 2、4体感 5体姿体态 6人体成分）
 */
public class NewestFitness implements Serializable {

    private static final long serialVersionUID = 1L;
    private int id;
    private int type;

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
}
