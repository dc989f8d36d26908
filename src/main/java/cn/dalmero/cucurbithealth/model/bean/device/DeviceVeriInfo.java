/*
 * Holds an int type code and a long startTime. Both are primitives that read 0 until set, and
 * nothing interprets them here.
 */
package cn.dalmero.cucurbithealth.model.bean.device;

public class DeviceVeriInfo {

    private int type;
    private long startTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
