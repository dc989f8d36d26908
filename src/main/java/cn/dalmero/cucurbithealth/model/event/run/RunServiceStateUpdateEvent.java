/*
 * Carries the new trainState as an int code fixed at construction; this class gives its values no
 * meaning.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 跑步服务状态更新成功事件
 */

public class RunServiceStateUpdateEvent {

    public RunServiceStateUpdateEvent(int trainState) {
        this.trainState = trainState;
    }

    private int trainState;

    public int getTrainState() {
        return trainState;
    }


}
