/*
 * Pairs a monitorType code with a monitorTimes count as ints. Both default to 0, which matches
 * none of the codes the field note lists.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class MonitorConfig implements Serializable {

    private int monitorType;//1=血压，2=体重，3=血糖
    private int monitorTimes;//每周监测次数

    public int getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(int monitorType) {
        this.monitorType = monitorType;
    }

    public int getMonitorTimes() {
        return monitorTimes;
    }

    public void setMonitorTimes(int monitorTimes) {
        this.monitorTimes = monitorTimes;
    }
}
