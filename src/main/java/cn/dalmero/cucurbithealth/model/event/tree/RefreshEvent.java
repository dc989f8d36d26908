/*
 * Immutable refresh signal for follow changes. The tab index is stored without any bounds check.
 */
package cn.dalmero.cucurbithealth.model.event.tree;

/**
 * 好友关注变更后刷新；index 为要切换到的页签，-1 为不切换
 */
public class RefreshEvent {

    private int index;

    public RefreshEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
