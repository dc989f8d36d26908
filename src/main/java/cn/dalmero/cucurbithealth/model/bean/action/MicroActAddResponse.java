/*
 * Carries the result of adding an action: its name, two day counts, a list of SubMicroAct entries
 * and a list of MicroActTarget entries. The setters store the list references given and the
 * getters return those same references, so changes made through a returned list show up in this
 * bean.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.io.Serializable;
import java.util.List;

public class MicroActAddResponse implements Serializable{
    private List<SubMicroAct> subMicroActionList;
    private String name;
    /**
     * totalDay and maxSerialDay are int, so an unset count reads as 0, the same as a real zero.
     */
    private int totalDay;
    private int maxSerialDay;
    private List<MicroActTarget> targetList;

    public List<SubMicroAct> getSubMicroActionList() {
        return subMicroActionList;
    }

    public void setSubMicroActionList(List<SubMicroAct> subMicroActionList) {
        this.subMicroActionList = subMicroActionList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getMaxSerialDay() {
        return maxSerialDay;
    }

    public void setMaxSerialDay(int maxSerialDay) {
        this.maxSerialDay = maxSerialDay;
    }

    public List<MicroActTarget> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<MicroActTarget> targetList) {
        this.targetList = targetList;
    }
}
