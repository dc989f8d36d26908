/*
 * Immutable event carrying the chosen option as an int, with only a constructor and a getter.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

/**
 * 切换健康行动页的选项
 */
public class HealthActionSelectEvent {

    private int select;

    public HealthActionSelectEvent(int select) {
        this.select = select;
    }

    public int getSelect() {
        return select;
    }
}
