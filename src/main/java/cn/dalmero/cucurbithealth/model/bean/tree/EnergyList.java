/*
 * Serializable record holding an id, a type code, a name, content text, an energy amount, a long
 * obtain time and an icon url. EnergyRecordList carries these in a list.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

import java.io.Serializable;

/**
 * 可收取的能量
 */
public class EnergyList implements Serializable {

    private int id;
    /**
     * Type code with no values defined in this class.
     */
    private int type;
    private String name;
    private String content;
    /**
     * Amount as an int, 0 when not set.
     */
    private int energy;
    /**
     * Because the field is named getTime, its accessors are getGetTime and setGetTime. This
     * matters to any tool that maps fields by JavaBeans getter names.
     */
    private long getTime;//获得时间
    private String iconUrl;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public long getGetTime() {
        return getTime;
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
