/*
 * Holds one risk message as a serializable value: a name and a long timestamp, set and read
 * through plain getters and setters with no checks.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import java.io.Serializable;

public class RiskMessageBean implements Serializable {

    private String riskName;
    private long riskDate;

    public String getRiskName() {
        return riskName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public long getRiskDate() {
        return riskDate;
    }

    public void setRiskDate(long riskDate) {
        this.riskDate = riskDate;
    }
}
