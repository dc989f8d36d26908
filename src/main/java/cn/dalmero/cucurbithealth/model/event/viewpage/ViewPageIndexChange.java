/*
 * Immutable event carrying the target pager position, stored without a range check.
 */
package cn.dalmero.cucurbithealth.model.event.viewpage;

/**
 * ViewPager 页签切换
 */
public class ViewPageIndexChange {

    private int pos;

    public ViewPageIndexChange(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
