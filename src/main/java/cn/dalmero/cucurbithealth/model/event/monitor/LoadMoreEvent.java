/*
 * Asks for another batch of records: type picks the fetch direction and bodyDataType optionally
 * names the BodyDataType involved; both can be changed through setters.
 */
package cn.dalmero.cucurbithealth.model.event.monitor;

import cn.dalmero.cucurbithealth.model.bean.monitor.BodyDataType;

/**
 * 滑动取记录
 */

public class LoadMoreEvent {
    /**
     * With this constructor bodyDataType stays null, so any receiver must cope with a request that
     * names no data type.
     */
    public LoadMoreEvent(int type) {
        this.type = type;
    }

    public LoadMoreEvent(BodyDataType bodyDataType, int type) {
        this.bodyDataType = bodyDataType;
        this.type = type;
    }

    /**
     * Leaves type at 0, which matches neither documented direction until setType is called.
     */
    public LoadMoreEvent() {

    }

    /**
     * @param type 1 滑动到最后取之前数据
     *             2 滑动到最前端取之后数据
     */
    private int type;

    public BodyDataType getBodyDataType() {
        return bodyDataType;
    }

    public void setBodyDataType(BodyDataType bodyDataType) {
        this.bodyDataType = bodyDataType;
    }

    private BodyDataType bodyDataType;

    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }
}
