/*
 * Serializable step summary: a source code, today's total step count and a list of per-day
 * StepDailyData entries. All three are object types, so each is null until set, and the list is
 * stored and returned by reference.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;
import java.util.List;

public class StepsData implements Serializable{
	private static final long serialVersionUID = 1805808621213801638L;
	private Integer source;
	private Integer todayStep;
	private List<StepDailyData> detailList;

	public Integer getSource() {
		return source;
	}

	public void setSource(Integer source) {
		this.source = source;
	}

	public Integer getTodayStep() {
		return todayStep;
	}

	public void setTodayStep(Integer todayStep) {
		this.todayStep = todayStep;
	}

	public List<StepDailyData> getDetailList() {
		return detailList;
	}

	public void setDetailList(List<StepDailyData> detailList) {
		this.detailList = detailList;
	}
}
