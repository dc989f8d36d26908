/*
 * Immutable event asking the main screen to switch tabs. Both indices are stored exactly as given,
 * with no range check, so the receiver must make sure they fit its tab counts.
 */
package cn.dalmero.cucurbithealth.model.event.activity;

/**
 * 切换主页面的页签：mainIndex 主页签，childIndex 子页签
 */
public class ActivityChangeMainEvent {

    private int mainIndex;
    private int childIndex;

    public ActivityChangeMainEvent(int mainIndex, int childIndex) {
        this.mainIndex = mainIndex;
        this.childIndex = childIndex;
    }

    public int getMainIndex() {
        return mainIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }
}
