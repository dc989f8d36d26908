/*
 * Pairs an action id and name with a boolean selection flag, set either all at once through the
 * three-argument constructor or field by field through the setters.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

public class MicroActHistoryList {
    private Integer microActionId;
    private String microActionName;
    private boolean selectFlag;

    /**
     * Leaves microActionId and microActionName null and selectFlag false until the setters run.
     */
    public MicroActHistoryList(){}
    public MicroActHistoryList(Integer microActionId,String microActionName,boolean selectFlag){
        this.microActionId = microActionId;
        this.microActionName = microActionName;
        this.selectFlag = selectFlag;
    }

    public Integer getMicroActionId() {
        return microActionId;
    }

    public void setMicroActionId(Integer microActionId) {
        this.microActionId = microActionId;
    }

    public String getMicroActionName() {
        return microActionName;
    }

    public void setMicroActionName(String microActionName) {
        this.microActionName = microActionName;
    }

    /**
     * The is prefix follows the JavaBeans rule for boolean getters, so the property reads as
     * selectFlag. This class does not implement Serializable, unlike most beans beside it.
     */
    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
