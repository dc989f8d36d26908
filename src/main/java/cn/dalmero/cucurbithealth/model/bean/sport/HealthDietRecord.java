/*
 * Keeps today's diet record as four meal flags and an evaluation flag, each an int that is 0 until
 * set.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;

/**
 * 今日膳食记录，各项 1=已记录
 */
public class HealthDietRecord implements Serializable {

    /**
     * If the flags only ever hold 0 or 1, summing the four meal fields counts recorded meals; for
     * example, breakfast 1, lunch 1, dinner 0 and snack 0 give 2.
     */
    private int breakfast;
    private int lunch;
    private int dinner;
    private int snack;
    private int evaluation;//1=有点评

    public int getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(int breakfast) {
        this.breakfast = breakfast;
    }

    public int getLunch() {
        return lunch;
    }

    public void setLunch(int lunch) {
        this.lunch = lunch;
    }

    public int getDinner() {
        return dinner;
    }

    public void setDinner(int dinner) {
        this.dinner = dinner;
    }

    public int getSnack() {
        return snack;
    }

    public void setSnack(int snack) {
        this.snack = snack;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }
}
