/*
 * Serializable pair of a last-added timestamp and a list of BloodPressure records; the two are set
 * separately, so nothing ties the timestamp to the list contents.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;

import java.io.Serializable;
import java.util.List;

public class NewestBloodPressureMonitor implements Serializable {

	private static final long serialVersionUID = -8417814905361240266L;

    private long lastAddTime;//最后添加时间
    /**
     * Returned by reference and null until set.
     */
    private List<BloodPressure> monitorRecordList;

    public long getLastAddTime() {
        return lastAddTime;
    }

    public void setLastAddTime(long lastAddTime) {
        this.lastAddTime = lastAddTime;
    }

    public List<BloodPressure> getMonitorRecordList() {
        return monitorRecordList;
    }

    public void setMonitorRecordList(List<BloodPressure> monitorRecordList) {
        this.monitorRecordList = monitorRecordList;
    }
}
