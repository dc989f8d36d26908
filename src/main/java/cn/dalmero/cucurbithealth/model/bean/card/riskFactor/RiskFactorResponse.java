/*
 * Serializable pair of a risk factor name and a boxed status code.
 */
package cn.dalmero.cucurbithealth.model.bean.card.riskFactor;

import java.io.Serializable;

public class RiskFactorResponse implements Serializable {

    private String riskFactorName;
    /**
     * Boxed, so a missing status is null, and unboxing it, as in status == 1, throws
     * NullPointerException.
     */
    private Integer status;//1=存在

    public String getRiskFactorName() {
        return riskFactorName;
    }

    public void setRiskFactorName(String riskFactorName) {
        this.riskFactorName = riskFactorName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
