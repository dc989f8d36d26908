/*
 * Gathers training summary figures into one object: cumulative duration, session count and
 * calories, the current SportPlan, a list of Rx self-help schemes, the latest FitnessData, a risk
 * level, per-activity distances and several int status and recommendation codes. Getters hand back
 * the stored references, so a caller that changes the returned plan or list changes this object
 * too. Unlike the SportPlan it references, it does not implement Serializable.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.util.List;

public class TrainMain {

    // 训练总时长
    private int duration;
    // 累计训练次数
    private int times;
    // 累计消耗的卡路里
    private float calorie;
    // 当前计划
    private SportPlan sportPlan;
    // 训练自助方案
    private List<Rx> selfSchemeList;
    // 风险等级
    private int riskLevel;
    // 体能测试结果
    private FitnessData fitness;
    // 今天的运动状态
    private int todayStatus;
    // 总锻炼次数
    private int trainTimes;
    // 推荐类型
    private int recommendType;
    // 跑步距离
    private int runDistance;
    // 走步距离
    private int walkDistance;
    // 骑行距离
    private int cycleDistance;
    // 智能划船器的距离
    private int ergoCycleDistance;
    // 是否推荐
    private int isRecommend;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    /**
     * Null until setSportPlan is called, so readers must handle a missing current plan.
     */
    public SportPlan getSportPlan() {
        return sportPlan;
    }

    public void setSportPlan(SportPlan sportPlan) {
        this.sportPlan = sportPlan;
    }

    /**
     * Returns the same list instance that was set, or null if none was; it is neither copied nor
     * wrapped.
     */
    public List<Rx> getSelfSchemeList() {
        return selfSchemeList;
    }

    public void setSelfSchemeList(List<Rx> selfSchemeList) {
        this.selfSchemeList = selfSchemeList;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }

    public FitnessData getFitness() {
        return fitness;
    }

    public void setFitness(FitnessData fitness) {
        this.fitness = fitness;
    }

    /**
     * Stored independently of the same-named fields on sportPlan, so setting one does not update
     * the other.
     */
    public int getTodayStatus() {
        return todayStatus;
    }

    public void setTodayStatus(int todayStatus) {
        this.todayStatus = todayStatus;
    }

    public int getTrainTimes() {
        return trainTimes;
    }

    public void setTrainTimes(int trainTimes) {
        this.trainTimes = trainTimes;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public int getRunDistance() {
        return runDistance;
    }

    public void setRunDistance(int runDistance) {
        this.runDistance = runDistance;
    }

    public int getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(int walkDistance) {
        this.walkDistance = walkDistance;
    }

    public int getCycleDistance() {
        return cycleDistance;
    }

    public void setCycleDistance(int cycleDistance) {
        this.cycleDistance = cycleDistance;
    }

    /**
     * An int flag with no range check; any value the caller sets is returned unchanged.
     */
    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * Accessors for the field declared after cycleDistance; its unit, like that of the other
     * distances, is not fixed by this class.
     */
    public int getErgoCycleDistance() {
        return ergoCycleDistance;
    }

    public void setErgoCycleDistance(int ergoCycleDistance) {
        this.ergoCycleDistance = ergoCycleDistance;
    }
}
