/*
 * Extends PlanRecommendView with per-user plan state: id, progress, manager, plan type, and
 * finished and trained day counts, so it also inherits the schedule-to-calendar methods. None of
 * these values is derived here; progress is a float set directly and is not computed from
 * finishDays, trainedDays or the inherited days.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class PlanDetail extends PlanRecommendView implements Serializable {
    private String planId;
    private float progress;
    private String sportManager;

    private int planType;

    private int finishDays;

    private int trainedDays;



    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public float getProgress() {
        return progress;
    }

    public int getTrainedDays() {
        return trainedDays;
    }

    public void setTrainedDays(int trainedDays) {
        this.trainedDays = trainedDays;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getSportManager() {
        return sportManager;
    }

    public void setSportManager(String sportManager) {
        this.sportManager = sportManager;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public int getFinishDays() {
        return finishDays;
    }

    public void setFinishDays(int finishDays) {
        this.finishDays = finishDays;
    }
}
