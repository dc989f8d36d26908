/*
 * Immutable failure signal carrying the report type and the position that together identify which
 * report request failed.
 */
package cn.dalmero.cucurbithealth.model.event.user;

/**
 * 报告数据加载失败
 */
public class ErrorNetEvent {

    private int type;
    private int position;

    public ErrorNetEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
