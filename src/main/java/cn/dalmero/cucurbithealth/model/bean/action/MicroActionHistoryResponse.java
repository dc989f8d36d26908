/*
 * Holds the history of one action plan: the action and sub-action names, day counts, a status
 * code, the plan's time span, a list of SignIn records and a totalSize count. SignIn is
 * Serializable too, so Java serialization can write the whole object as long as the list
 * implementation given to setSignList is itself serializable.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.io.Serializable;
import java.util.List;

public class MicroActionHistoryResponse implements Serializable{
    private String microActionName;
    /**
     * serialDay and totaltDay are Integer here but int in MicroActPlanList, so they may be null
     * and must be checked before unboxing.
     */
    private Integer serialDay;
    private Integer totaltDay;
    private int status;//1-正在进行，2-已经结束
    private long startTime;//计划开始时间
    private long endTime;//计划结束时间
    private List<SignIn> signList;
    private String subMicroActionName;
    /**
     * totalSize is set separately and is not computed from signList, so it can differ from
     * signList.size().
     */
    private int totalSize;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String getMicroActionName() {
        return microActionName;
    }

    public void setMicroActionName(String microActionName) {
        this.microActionName = microActionName;
    }


    public Integer getSerialDay() {
        return serialDay;
    }

    public void setSerialDay(Integer serialDay) {
        this.serialDay = serialDay;
    }

    public Integer getTotaltDay() {
        return totaltDay;
    }

    public void setTotaltDay(Integer totaltDay) {
        this.totaltDay = totaltDay;
    }

    public List<SignIn> getSignList() {
        return signList;
    }

    public void setSignList(List<SignIn> signList) {
        this.signList = signList;
    }

    public String getSubMicroActionName() {
        return subMicroActionName;
    }

    public void setSubMicroActionName(String subMicroActionName) {
        this.subMicroActionName = subMicroActionName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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


}
