/*
 * Immutable refresh signal sent after a monitor record is added, carrying an optional record type.
 */
package cn.dalmero.cucurbithealth.model.event.monitor;

/**
 * 新增监测记录后刷新；type 为记录类型，无参时为 0
 */
public class AddRefreshEvent {

    private int type;

    /**
     * type keeps its default, so receivers cannot tell this apart from an explicit type 0.
     */
    public AddRefreshEvent() {
    }

    public AddRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
