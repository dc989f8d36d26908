/*
 * Holds a team's aggregate result: its current and previous-day rank, total score, average
 * participation, summed activity totals and a completion rate per activity. All values are stored
 * as received, with no derivation or range checks, and fields default to zero until set. The total
 * fields share their names with the per-person totals in ActivityPersonInfo.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;

public class ActivityTeamDetailTotalData implements Serializable {

    /**
     * Both ranks are stored independently, and nothing here computes the change. A caller
     * comparing them reads, for example, rank 3 against yesterdayRank 5 as a rise of two places,
     * since lower numbers come first.
     */
    private int rank;
    private int yesterdayRank;
    private int totalScore;
    /**
     * This is a float with no fixed scale here, so whether it is a fraction or a percentage
     * depends on the data source.
     */
    private float avgParticipationRate;

    /**
     * These are integer sums, so fractional distances or minutes cannot be held, and large step
     * totals stay within int range only if the source keeps them there.
     */
    private int signNum;
    private int duration;
    private int steps; // 总步数
    private int distance; // 总跑步
    private int cycleDistance; // 总骑车

    /**
     * Each completion rate is a float stored exactly as received. None is clamped, so values
     * outside 0 to 1 or 0 to 100 pass through unchanged.
     */
    private float completeRate; // 健康参与度
    private float runCompleteRate; // 跑步达成度
    private float trainCompleteRate; // 无氧达成度
    private float stepsCompleteRate; // 步数达成度
    /**
     * signCompleteRate follows the same float convention as the other rates, even though it pairs
     * with the integer signNum total above.
     */
    private float signCompleteRate;
    private float cycleCompleteRate; // 骑车达成度


    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getYesterdayRank() {
        return yesterdayRank;
    }

    public void setYesterdayRank(int yesterdayRank) {
        this.yesterdayRank = yesterdayRank;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public float getAvgParticipationRate() {
        return avgParticipationRate;
    }

    public void setAvgParticipationRate(float avgParticipationRate) {
        this.avgParticipationRate = avgParticipationRate;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCycleDistance() {
        return cycleDistance;
    }

    public void setCycleDistance(int cycleDistance) {
        this.cycleDistance = cycleDistance;
    }

    public float getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(float completeRate) {
        this.completeRate = completeRate;
    }

    public float getRunCompleteRate() {
        return runCompleteRate;
    }

    public void setRunCompleteRate(float runCompleteRate) {
        this.runCompleteRate = runCompleteRate;
    }

    public float getTrainCompleteRate() {
        return trainCompleteRate;
    }

    public void setTrainCompleteRate(float trainCompleteRate) {
        this.trainCompleteRate = trainCompleteRate;
    }

    public float getStepsCompleteRate() {
        return stepsCompleteRate;
    }

    public void setStepsCompleteRate(float stepsCompleteRate) {
        this.stepsCompleteRate = stepsCompleteRate;
    }

    public float getSignCompleteRate() {
        return signCompleteRate;
    }

    public void setSignCompleteRate(float signCompleteRate) {
        this.signCompleteRate = signCompleteRate;
    }

    public float getCycleCompleteRate() {
        return cycleCompleteRate;
    }

    public void setCycleCompleteRate(float cycleCompleteRate) {
        this.cycleCompleteRate = cycleCompleteRate;
    }

}
