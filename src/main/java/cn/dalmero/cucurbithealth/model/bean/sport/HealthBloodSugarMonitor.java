/*
 * Serializable holder for the blood-sugar section: a visibility flag, a first-time flag and the
 * list of BloodSugar records.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugar;

import java.io.Serializable;
import java.util.List;

public class HealthBloodSugarMonitor implements Serializable{
	private static final long serialVersionUID = -8089658561194561174L;
	
	/**
	 * This is a nullable Integer, unlike the int isShow, which defaults to 0; check it for null
	 * before unboxing.
	 */
	private Integer isFirstTime;
	private int isShow;
	private List<BloodSugar> monitorRecordList;

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public List<BloodSugar> getMonitorRecordList() {
		return monitorRecordList;
	}

	public void setMonitorRecordList(List<BloodSugar> monitorRecordList) {
		this.monitorRecordList = monitorRecordList;
	}

	public Integer getIsFirstTime() {
		return isFirstTime;
	}

	public void setIsFirstTime(Integer isFirstTime) {
		this.isFirstTime = isFirstTime;
	}
}
