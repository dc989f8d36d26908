/*
 * Carries a set of integer plan-execution counters for a stage summary, and
 * StageSummaryDetailResult holds one of these. Each accessor only stores or returns its field.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

/**
 * All fields are primitive ints, so a field that was never set reads as 0 and can't be told apart
 * from a real zero.
 */
public class ExecuteStatus implements Serializable {

    /**
     * 服务天数
     */
    private int dietDay;
    /**
     * 饮食计划执行率
     */
    private int dietNum;
    /**
     * 用药提醒服从率
     */
    private int rxNum;
    /**
     * 运动计划执行
     */
    private int sportPlanNum;
    /**
     * 膳食报告
     */
    private int breakfastNum;
    /**
     * 膳食报告
     */
    private int lunchNum;
    /**
     * 膳食报告
     */
    private int dinnerNum;
    /**
     * 膳食报告
     */
    private int mealsNum;

    /**
     * mealsNum is stored independently, and nothing here sums the breakfast, lunch and dinner
     * values into it, so whoever fills this object must set it too.
     */
    public int getMealsNum() {
        return mealsNum;
    }

    public void setMealsNum(int mealsNum) {
        this.mealsNum = mealsNum;
    }

    /**
     * rxNum's getter and setter sit apart in the class, but they read and write the one field like
     * every other pair.
     */
    public int getRxNum() {
        return rxNum;
    }

    public int getDietDay() {
        return dietDay;
    }

    public void setDietDay(int dietDay) {
        this.dietDay = dietDay;
    }

    public int getDietNum() {
        return dietNum;
    }

    public void setDietNum(int dietNum) {
        this.dietNum = dietNum;
    }

    public void setRxNum(int rxNum) {
        this.rxNum = rxNum;
    }

    public int getSportPlanNum() {
        return sportPlanNum;
    }

    public void setSportPlanNum(int sportPlanNum) {
        this.sportPlanNum = sportPlanNum;
    }

    public int getBreakfastNum() {
        return breakfastNum;
    }

    public void setBreakfastNum(int breakfastNum) {
        this.breakfastNum = breakfastNum;
    }

    public int getLunchNum() {
        return lunchNum;
    }

    public void setLunchNum(int lunchNum) {
        this.lunchNum = lunchNum;
    }

    public int getDinnerNum() {
        return dinnerNum;
    }

    public void setDinnerNum(int dinnerNum) {
        this.dinnerNum = dinnerNum;
    }
}
