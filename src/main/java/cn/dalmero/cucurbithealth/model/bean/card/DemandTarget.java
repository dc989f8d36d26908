/*
 * Holds a name, a remark and a list of Target in a serializable bean with plain accessors.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

public class DemandTarget implements Serializable {

    private String name;
    private String remark;
    /**
     * Serializing with a non-null targetList needs both the list implementation and every Target
     * in it to be serializable, or writeObject throws NotSerializableException.
     */
    private List<Target> targetList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Target> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<Target> targetList) {
        this.targetList = targetList;
    }
}
