/*
 * Serializable pair of two strings, name and shift, with plain accessors; both start null and
 * nothing validates them.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class PositionSymptom implements Serializable {

    private String name;
    private String shift;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }
}
