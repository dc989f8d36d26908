/*
 * Event object for a finished training module; the no-argument constructor leaves clickFalg false.
 */
package cn.dalmero.cucurbithealth.training.event;

/**
 * 训练模块结束；clickFalg 为是否由点击结束
 */
public class ModuleFinishEvent {

    private boolean clickFalg;

    public ModuleFinishEvent() {
    }

    public ModuleFinishEvent(boolean clickFalg) {
        this.clickFalg = clickFalg;
    }

    public boolean isClickFalg() {
        return clickFalg;
    }
}
