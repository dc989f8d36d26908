/*
 * Serializable grade band with Float upper and lower limits, ordered by grade.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class Standards implements Serializable, Comparable<Standards> {

	private Integer grade;
	private Float limitUpper;
	private Float limitLower;

	public Integer getGrade() {
		return grade;
	}

	public void setGrade(Integer grade) {
		this.grade = grade;
	}

	public Float getLimitUpper() {
		return limitUpper;
	}

	public void setLimitUpper(Float limitUpper) {
		this.limitUpper = limitUpper;
	}

	public Float getLimitLower() {
		return limitLower;
	}

	public void setLimitLower(Float limitLower) {
		this.limitLower = limitLower;
	}

	/**
	 * Sorts ascending by grade: grades 3 and 1 give 2, so the grade-1 band sorts first; a null
	 * grade on either side throws NullPointerException when unboxed.
	 */
	@Override
	public int compareTo(Standards standards) {
		return this.getGrade() - standards.getGrade();
	}

}
