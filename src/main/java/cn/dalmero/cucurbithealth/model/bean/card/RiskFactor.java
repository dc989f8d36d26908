/*
 * Serializable wrapper for a single risk-factor name, used as the element type of the risk-factor
 * list in InterveneSchemeDetailResult.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class RiskFactor implements Serializable {
    private String riskFactorName;

    public String getRiskFactorName() {
        return riskFactorName;
    }

    public void setRiskFactorName(String riskFactorName) {
        this.riskFactorName = riskFactorName;
    }
}
