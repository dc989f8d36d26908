/*
 * Serializable sub-item with an int id, a name and a selection flag.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.io.Serializable;

public class SubMicroAct implements Serializable {

    private int subMicroActionId;
    private String name;
    /**
     * selectFlag starts false and is changed only through setSelectFlag.
     */
    private boolean selectFlag;

    public int getSubMicroActionId() {
        return subMicroActionId;
    }

    public void setSubMicroActionId(int subMicroActionId) {
        this.subMicroActionId = subMicroActionId;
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
