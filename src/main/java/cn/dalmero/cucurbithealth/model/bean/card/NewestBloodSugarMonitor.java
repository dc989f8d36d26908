/*
 * Serializable pair of a last-added timestamp and a list of BloodSugar records, laid out like the
 * blood-pressure holder, with the timestamp and the list set separately.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugar;

import java.io.Serializable;
import java.util.List;

public class NewestBloodSugarMonitor implements Serializable {

	/**
	 * Serial IDs are matched per class, so sharing this value with the blood-pressure holder has
	 * no effect.
	 */
	private static final long serialVersionUID = -8417814905361240266L;

    private long lastAddTime;//最后添加时间
    private List<BloodSugar> monitorRecordList;

    public long getLastAddTime() {
        return lastAddTime;
    }

    public void setLastAddTime(long lastAddTime) {
        this.lastAddTime = lastAddTime;
    }

    public List<BloodSugar> getMonitorRecordList() {
        return monitorRecordList;
    }

    public void setMonitorRecordList(List<BloodSugar> monitorRecordList) {
        this.monitorRecordList = monitorRecordList;
    }
}
