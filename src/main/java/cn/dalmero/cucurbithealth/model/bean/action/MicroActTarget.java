/*
 * Serializable option carrying an int id, a name and a selection flag.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.io.Serializable;

/**
 * 微习惯目标（也用作血糖监测时段的选项）
 */
public class MicroActTarget implements Serializable {

    private int id;
    private String name;
    /**
     * Neither constructor sets selectFlag, so it starts false until setSelectFlag is called.
     */
    private boolean selectFlag;

    /**
     * The no-argument constructor leaves id at 0 and name null.
     */
    public MicroActTarget() {
    }

    public MicroActTarget(int id, String name) {
        this.id = id;
        this.name = name;
    }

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

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
