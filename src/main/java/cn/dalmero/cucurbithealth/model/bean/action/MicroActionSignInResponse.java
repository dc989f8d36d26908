/*
 * Holds the outcome of one sign-in: the sign and plan ids, the serialDay and planSerialDay counts,
 * the plan's targetDay, a completion status, a vitality value, and the current and previous
 * sign-in times. Every field is a primitive, so each getter returns a value and any unset field
 * reads as 0.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.io.Serializable;

public class MicroActionSignInResponse implements Serializable {
    private int signId;
    private int planId;
    private int serialDay;
    /**
     * planSerialDay is kept apart from serialDay, and the class never relates the two or compares
     * either with targetDay.
     */
    private int planSerialDay;
    private int targetDay;
    private int status;//1-完成计划，0-未完成计划
    private int vitalityValue;//生命力
    private long signTime;//签到时间（毫秒）
    /**
     * As a primitive long, a missing previous time arrives as 0 rather than null, unlike the Long
     * lastSignTime in MicroActPlanList.
     */
    private long lastSignTime;//上次签到时间（毫秒）

    public int getSignId() {
        return signId;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getSerialDay() {
        return serialDay;
    }

    public void setSerialDay(int serialDay) {
        this.serialDay = serialDay;
    }

    public int getTargetDay() {
        return targetDay;
    }

    public void setTargetDay(int targetDay) {
        this.targetDay = targetDay;
    }

    public int getPlanSerialDay() {
        return planSerialDay;
    }

    public void setPlanSerialDay(int planSerialDay) {
        this.planSerialDay = planSerialDay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVitalityValue() {
        return vitalityValue;
    }

    public void setVitalityValue(int vitalityValue) {
        this.vitalityValue = vitalityValue;
    }

    public long getSignTime() {
        return signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public long getLastSignTime() {
        return lastSignTime;
    }

    public void setLastSignTime(long lastSignTime) {
        this.lastSignTime = lastSignTime;
    }
}
