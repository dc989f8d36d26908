/*
 * A name and int value pair, set only by the constructor. toString returns the name for display,
 * and getValue returns the number.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

/**
 * 选择器的选项
 */
public class SelectBean {

    private String name;
    private int value;

    public SelectBean(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
