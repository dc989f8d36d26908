/*
 * Serializable vitality summary: an overall Integer value and the per-day VitalityDailyData list,
 * each null until set; the list is kept and returned by reference, not copied.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;
import java.util.List;

public class VitalityData implements Serializable{
	private static final long serialVersionUID = 1805808621213801638L;

	private Integer vitalityValue;
	private List<VitalityDailyData> dailyDataList;

	public Integer getVitalityValue() {
		return vitalityValue;
	}

	public void setVitalityValue(Integer vitalityValue) {
		this.vitalityValue = vitalityValue;
	}

	public List<VitalityDailyData> getDailyDataList() {
		return dailyDataList;
	}

	public void setDailyDataList(List<VitalityDailyData> dailyDataList) {
		this.dailyDataList = dailyDataList;
	}
}
