/*
 * Event carrying a training step together with a flag for entering or leaving it; the step is
 * fixed at construction, while setStart can still change the flag.
 */
package cn.dalmero.cucurbithealth.training.event;

import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;

public class ActionChangeEvent {

    private RxDetailStep step;
    private boolean isStart;// 进去 or 退出

    public ActionChangeEvent(RxDetailStep step, boolean isStart) {
        this.step = step;
        this.isStart = isStart;
    }

    public RxDetailStep getStep() {
        return step;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }
}
