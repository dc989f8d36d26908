/*
 * Bundles three int codes, targetType, runTarget and runType; the only constructor needs all
 * three, and each can be replaced through a setter.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 开始跑步
 */

public class StartRunEvent {
    private int targetType;

    /**
     * Stored as a plain int with no unit or range check, so zero or a negative passes straight
     * through.
     */
    private int runTarget;

    private int runType;

    public StartRunEvent(int targetType, int runTarget, int runType) {
        this.targetType = targetType;
        this.runTarget = runTarget;
        this.runType = runType;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getRunTarget() {
        return runTarget;
    }

    public void setRunTarget(int runTarget) {
        this.runTarget = runTarget;
    }

    public int getRunType() {
        return runType;
    }

    public void setRunType(int runType) {
        this.runType = runType;
    }
}
