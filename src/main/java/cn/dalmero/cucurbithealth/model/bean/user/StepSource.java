/*
 * Serializable pair of a source code and a step count; both are ints that default to 0.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.io.Serializable;

/**
 * 步数来源
 */
public class StepSource implements Serializable {

    private int source;
    private int step;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
