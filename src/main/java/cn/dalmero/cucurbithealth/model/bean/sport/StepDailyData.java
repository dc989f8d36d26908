/*
 * Serializable pair of a date-time string and that day's step count; step is an Integer and may be
 * null when unset.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;

public class StepDailyData implements Serializable{
	private static final long serialVersionUID = 3540554569963840232L;
	private String dataTime;
	private Integer step;

	public String getDataTime() {
		return dataTime;
	}

	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}

	public Integer getStep() {
		return step;
	}

	public void setStep(Integer step) {
		this.step = step;
	}
}
