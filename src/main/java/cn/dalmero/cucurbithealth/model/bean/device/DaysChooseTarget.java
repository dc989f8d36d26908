/*
 * Pairs a day count with a selection flag. The count is kept both as an int and as a string, which
 * are set separately and never derived from each other. The class is Serializable so instances can
 * be passed whole.
 */
package cn.dalmero.cucurbithealth.model.bean.device;

import java.io.Serializable;

public class DaysChooseTarget implements Serializable{

    private int intDays;
    private String stringDays;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The field isSelect is exposed as the boolean property select, read with isSelect() and
     * written with setSelect().
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getStringDays() {
        return stringDays;
    }

    public void setStringDays(String stringDays) {
        this.stringDays = stringDays;
    }

    public int getIntDays() {
        return intDays;
    }

    public void setIntDays(int intDays) {
        this.intDays = intDays;
    }
}
