/*
 * Serializable holder for hrRest, relative and absolute max oxy values, a cardiac Float and a
 * cardiacFunction string.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class Smt implements Serializable {

	/**
	 * Held as a String, not the int that HrRest uses, so it is not parsed or range-checked here.
	 */
	private String hrRest;
	/**
	 * The relative value is an Integer while the absolute one is a Float, and both may be null.
	 */
	private Integer maxOxyRelative;
	private Float maxOxyAbsolute;
	private Float cardiac;
	private String cardiacFunction;

	public Float getCardiac() {
		return cardiac;
	}

	public void setCardiac(Float cardiac) {
		this.cardiac = cardiac;
	}

	public String getCardiacFunction() {
		return cardiacFunction;
	}

	public void setCardiacFunction(String cardiacFunction) {
		this.cardiacFunction = cardiacFunction;
	}

	public String getHrRest() {
		return hrRest;
	}

	public void setHrRest(String hrRest) {
		this.hrRest = hrRest;
	}

	public Float getMaxOxyAbsolute() {
		return maxOxyAbsolute;
	}

	public void setMaxOxyAbsolute(Float maxOxyAbsolute) {
		this.maxOxyAbsolute = maxOxyAbsolute;
	}

	public Integer getMaxOxyRelative() {
		return maxOxyRelative;
	}

	public void setMaxOxyRelative(Integer maxOxyRelative) {
		this.maxOxyRelative = maxOxyRelative;
	}

}
