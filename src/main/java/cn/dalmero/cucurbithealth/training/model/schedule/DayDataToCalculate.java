/*
 * Exposes a day's workout count through one method, getWorkoutCount.
 */
package cn.dalmero.cucurbithealth.training.model.schedule;

public interface DayDataToCalculate {

    int getWorkoutCount();

}
