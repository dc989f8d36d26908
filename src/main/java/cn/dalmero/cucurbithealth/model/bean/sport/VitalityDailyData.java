/*
 * One day's vitality value paired with its Date. The Date is stored and returned as the same
 * mutable instance, so changing it outside this object also changes this record.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;
import java.util.Date;

public class VitalityDailyData implements Serializable{
	private static final long serialVersionUID = 3540554569963840232L;
	private Date dataDate;
	private Integer vitalityValue;

	public Date getDataDate() {
		return dataDate;
	}

	public void setDataDate(Date dataDate) {
		this.dataDate = dataDate;
	}

	public Integer getVitalityValue() {
		return vitalityValue;
	}

	public void setVitalityValue(Integer vitalityValue) {
		this.vitalityValue = vitalityValue;
	}
}
