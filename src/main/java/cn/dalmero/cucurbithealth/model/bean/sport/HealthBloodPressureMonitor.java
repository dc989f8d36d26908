/*
 * Serializable holder for the blood-pressure section: two Integer flags, an int visibility flag
 * and the list of BloodPressure records, with plain getters and setters.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;

import java.io.Serializable;
import java.util.List;

public class HealthBloodPressureMonitor implements Serializable{
	private static final long serialVersionUID = 69061389826658799L;
	
	/**
	 * This is an Integer, not an int, so it may be null, and unboxing a null into an int throws
	 * NullPointerException; isShow, by contrast, always reads 0 when unset.
	 */
	private Integer isFirstTime;
	private Integer isFirstDeviceEnter;
	private int isShow;
	private List<BloodPressure> monitorRecordList;

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public List<BloodPressure> getMonitorRecordList() {
		return monitorRecordList;
	}

	public void setMonitorRecordList(List<BloodPressure> monitorRecordList) {
		this.monitorRecordList = monitorRecordList;
	}

	public Integer getIsFirstTime() {
		return isFirstTime;
	}

	public void setIsFirstTime(Integer isFirstTime) {
		this.isFirstTime = isFirstTime;
	}

	public Integer getIsFirstDeviceEnter() {
		return isFirstDeviceEnter;
	}

	public void setIsFirstDeviceEnter(Integer isFirstDeviceEnter) {
		this.isFirstDeviceEnter = isFirstDeviceEnter;
	}
}
