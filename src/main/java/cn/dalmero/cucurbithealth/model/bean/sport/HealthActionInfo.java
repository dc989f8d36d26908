/*
 * Mutable bean that gathers one user's health summary in a single object: the step count with its
 * source and sync time, a vitality value, a sport plan, a list of micro-action plans, and the
 * diet, weight, blood pressure and blood sugar sections. It holds no logic: each getter returns
 * the field as stored and each setter replaces it, so objects and lists are shared by reference
 * with the caller.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;

import java.io.Serializable;
import java.util.List;

public class HealthActionInfo implements Serializable{
	private static final long serialVersionUID = -553247623572485514L;
	/**
	 * Primitive int and long fields read 0 until set, so a zero value cannot be told apart from a
	 * missing one.
	 */
	private int stepSource;
	private long stepSyncTime;
	private int hasFitness;
	private int vitalityValue;//健康动力值
	private int steps;//今日步数
	/**
	 * Object fields start as null and stay null if never set, so callers must check them before
	 * use.
	 */
	private HealthSportPlan sportPlan;
	private List<MicroActPlanList> microAction;
	private HealthDietRecord dietRecord;//膳食记录
	private HealthWeightMonitor weightMonitor;//体重记录
	private HealthBloodPressureMonitor bloodPressureMonitor;//血压检测
	private HealthBloodSugarMonitor bloodSugarMonitor;//血糖检测

	public int getStepSource() {
		return stepSource;
	}

	public void setStepSource(int stepSource) {
		this.stepSource = stepSource;
	}

	public long getStepSyncTime() {
		return stepSyncTime;
	}

	public void setStepSyncTime(long stepSyncTime) {
		this.stepSyncTime = stepSyncTime;
	}

	public int getHasFitness() {
		return hasFitness;
	}

	public void setHasFitness(int hasFitness) {
		this.hasFitness = hasFitness;
	}

	public int getVitalityValue() {
		return vitalityValue;
	}

	public void setVitalityValue(int vitalityValue) {
		this.vitalityValue = vitalityValue;
	}

	public int getSteps() {
		return steps;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public HealthSportPlan getSportPlan() {
		return sportPlan;
	}

	public void setSportPlan(HealthSportPlan sportPlan) {
		this.sportPlan = sportPlan;
	}

	public List<MicroActPlanList> getMicroAction() {
		return microAction;
	}

	public void setMicroAction(List<MicroActPlanList> microAction) {
		this.microAction = microAction;
	}

	public HealthDietRecord getDietRecord() {
		return dietRecord;
	}

	public void setDietRecord(HealthDietRecord dietRecord) {
		this.dietRecord = dietRecord;
	}

	public HealthWeightMonitor getWeightMonitor() {
		return weightMonitor;
	}

	public void setWeightMonitor(HealthWeightMonitor weightMonitor) {
		this.weightMonitor = weightMonitor;
	}

	public HealthBloodPressureMonitor getBloodPressureMonitor() {
		return bloodPressureMonitor;
	}

	public void setBloodPressureMonitor(HealthBloodPressureMonitor bloodPressureMonitor) {
		this.bloodPressureMonitor = bloodPressureMonitor;
	}

	public HealthBloodSugarMonitor getBloodSugarMonitor() {
		return bloodSugarMonitor;
	}

	public void setBloodSugarMonitor(HealthBloodSugarMonitor bloodSugarMonitor) {
		this.bloodSugarMonitor = bloodSugarMonitor;
	}

	/**
	 * Static accessor for the serialization id; changing serialVersionUID makes previously
	 * serialized instances fail to deserialize.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
