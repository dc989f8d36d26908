/*
 * Serializable pair of two int readings, hr and strength, with getters and setters and no checks
 * on their ranges.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;

public class CyclePoint implements Serializable {

    private int hr;
    private int strength;

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }
}
