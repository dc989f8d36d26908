/*
 * Bundles int flags, three int values, two answer Strings, a long time and a list of ranking
 * entries into one serializable bean, each reached only through its own getter and setter.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActivityMapBreak implements Serializable {

    private int isQuestion;

    private int isCorrect;

    private String answerAnalysis;

    private int rewardValue;

    private int totalValue;

    private String answerValue;

    private long breakTime;

    private int todayValue;

    /**
     * isQuestion and isCorrect are ints, not booleans, so any int is accepted; both read 0 on a
     * fresh instance.
     */
    public int getIsQuestion() {
        return isQuestion;
    }

    public void setIsQuestion(int isQuestion) {
        this.isQuestion = isQuestion;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getAnswerAnalysis() {
        return answerAnalysis;
    }

    public void setAnswerAnalysis(String answerAnalysis) {
        this.answerAnalysis = answerAnalysis;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(int rewardValue) {
        this.rewardValue = rewardValue;
    }

    /**
     * rewardValue, totalValue and todayValue are set separately; nothing here adds rewardValue
     * into totalValue or todayValue.
     */
    public int getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    public String getAnswerValue() {
        return answerValue;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public long getBreakTime() {
        return breakTime;
    }

    public void setBreakTime(long breakTime) {
        this.breakTime = breakTime;
    }

    public int getTodayValue() {
        return todayValue;
    }

    public void setTodayValue(int todayValue) {
        this.todayValue = todayValue;
    }

    /**
     * Declared after the accessors above; it holds ActivityDetailRankDetail entries by reference
     * and is null until setTotalRankList runs.
     */
    private List<ActivityDetailRankDetail> totalRankList;

    public List<ActivityDetailRankDetail> getTotalRankList() {
        return totalRankList;
    }

    public void setTotalRankList(List<ActivityDetailRankDetail> totalRankList) {
        this.totalRankList = totalRankList;
    }
}
