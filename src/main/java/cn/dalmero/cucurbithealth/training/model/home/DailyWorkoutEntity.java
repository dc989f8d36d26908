/*
 * Wraps a single DailyWorkout in its data field, which stays null until setData is called;
 * toString nests the workout's own text.
 */
package cn.dalmero.cucurbithealth.training.model.home;

import java.io.Serializable;

public class DailyWorkoutEntity implements Serializable {

    private DailyWorkout data;

    public DailyWorkout getData() {
        return data;
    }

    public void setData(DailyWorkout data) {
        this.data = data;
    }

    public String toString() {
        return "DailyWorkoutEntity(data=" + this.getData() + ")";
    }
}
