/*
 * Holds one planting task's sport progress. For running, walking, cycling and training it keeps
 * the amount done so far and the target, all as plain ints with getters and setters. According to
 * the block comment, run and cycle values are in metres and walk and train values are in seconds.
 * A progress share is the amount divided by its matching target: walkDuration 2700 against
 * walkDurationTarget 5400 is one half. That needs floating point, because int division of 2700 by
 * 5400 gives 0. A target left at 0 makes int division throw ArithmeticException.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

/**
 * 种瓜任务中运动数据
 */
public class TaskSport {

    /*
    新运动接口任务时间变化
    "runDistance": 0,//跑步目前完成量，单位米
	"walkDuration": 0,//走路目前完成量，单位秒
	"cycleDistance": 0,//骑行目前完成量，单位米
	"trainDuration": 0,//训练目前完成量，单位秒
	"runDistanceTarget": 1250,//跑步目标值，单位米
	"walkDurationTarget": 5400,//走路目标值，单位秒
	"cycleDistanceTarget": 1250,//骑行目标值，单位米
	"trainDurationTarget": 1800,//训练目标值，单位秒
     */

    private int runDistance;
    private int walkDuration;
    private int cycleDistance;
    private int trainDuration;
    /**
     * Each target pairs with the done amount of the same prefix. Nothing caps a done amount at its
     * target, so a run of 1500 against a target of 1250 is stored as is.
     */
    private int runDistanceTarget;
    private int walkDurationTarget;
    private int cycleDistanceTarget;
    private int trainDurationTarget;

    public int getRunDistance() {
        return runDistance;
    }

    public void setRunDistance(int runDistance) {
        this.runDistance = runDistance;
    }

    public int getWalkDuration() {
        return walkDuration;
    }

    public void setWalkDuration(int walkDuration) {
        this.walkDuration = walkDuration;
    }

    public int getCycleDistance() {
        return cycleDistance;
    }

    public void setCycleDistance(int cycleDistance) {
        this.cycleDistance = cycleDistance;
    }

    public int getTrainDuration() {
        return trainDuration;
    }

    public void setTrainDuration(int trainDuration) {
        this.trainDuration = trainDuration;
    }

    public int getRunDistanceTarget() {
        return runDistanceTarget;
    }

    public void setRunDistanceTarget(int runDistanceTarget) {
        this.runDistanceTarget = runDistanceTarget;
    }

    public int getWalkDurationTarget() {
        return walkDurationTarget;
    }

    public void setWalkDurationTarget(int walkDurationTarget) {
        this.walkDurationTarget = walkDurationTarget;
    }

    public int getCycleDistanceTarget() {
        return cycleDistanceTarget;
    }

    public void setCycleDistanceTarget(int cycleDistanceTarget) {
        this.cycleDistanceTarget = cycleDistanceTarget;
    }

    public int getTrainDurationTarget() {
        return trainDurationTarget;
    }

    public void setTrainDurationTarget(int trainDurationTarget) {
        this.trainDurationTarget = trainDurationTarget;
    }
}
