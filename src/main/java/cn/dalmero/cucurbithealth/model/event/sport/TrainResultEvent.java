/*
 * Event wrapping one TrainResult reference, stored as passed and replaceable through its setter;
 * no null check is made, so receivers may get null.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

import cn.dalmero.cucurbithealth.model.bean.train.TrainResult;

public class TrainResultEvent {

    private TrainResult trainResult;

    public TrainResultEvent(TrainResult trainResult) {
        this.trainResult = trainResult;
    }


    public TrainResult getTrainResult() {
        return trainResult;
    }

    public void setTrainResult(TrainResult trainResult) {
        this.trainResult = trainResult;
    }
}
