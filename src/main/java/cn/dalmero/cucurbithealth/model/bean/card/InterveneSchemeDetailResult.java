/*
 * Serializable result that gathers one intervention scheme's details: an id, a risk level in raw
 * and named form, start and end dates, several lists of child beans and strings, monitor
 * configuration, one device configuration and an integer level. It only stores what callers set.
 * Every getter returns the same reference the setter received, with no copying and no null checks.
 * Collections stay null, not empty, until assigned, so callers must check for null before
 * iterating.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InterveneSchemeDetailResult implements Serializable {

    private String interveneSchemeId;
    /**
     * riskLevelName and riskLevel are set independently, and nothing here keeps them in step.
     */
    private String riskLevelName;

    /**
     * java.util.Date is mutable and is stored by reference, so changing a Date after passing it in
     * also changes this object's dates.
     */
    private Date startDate;
    private Date endDate;

    private String riskLevel;

    private List<String> interactRates;
    private List<String> guidances;
    private List<IllIndex> illIndexList;
    private List<DemandTarget> demandList;
    private List<RiskFactor> riskFactorList;


    /**
     * The nested scheme object is held as given, alongside the flat fields, and nothing copies
     * values between them.
     */
    private InterveneScheme interveneScheme;

    private List<MonitorConfig> monitorConfigList;
    /**
     * Despite its name, this field holds a single DeviceConfig, not a list.
     */
    private DeviceConfig deviceConfigList;

    /**
     * Primitive int, so an unset level reads as 0 rather than null, unlike the boxed and reference
     * fields above.
     */
    private int icvdLevel;

    public String getInterveneSchemeId() {
        return interveneSchemeId;
    }

    public void setInterveneSchemeId(String interveneSchemeId) {
        this.interveneSchemeId = interveneSchemeId;
    }

    public String getRiskLevelName() {
        return riskLevelName;
    }

    public void setRiskLevelName(String riskLevelName) {
        this.riskLevelName = riskLevelName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public List<String> getInteractRates() {
        return interactRates;
    }

    public void setInteractRates(List<String> interactRates) {
        this.interactRates = interactRates;
    }

    public List<String> getGuidances() {
        return guidances;
    }

    public void setGuidances(List<String> guidances) {
        this.guidances = guidances;
    }

    public List<IllIndex> getIllIndexList() {
        return illIndexList;
    }

    public void setIllIndexList(List<IllIndex> illIndexList) {
        this.illIndexList = illIndexList;
    }

    public List<DemandTarget> getDemandList() {
        return demandList;
    }

    public void setDemandList(List<DemandTarget> demandList) {
        this.demandList = demandList;
    }

    public List<RiskFactor> getRiskFactorList() {
        return riskFactorList;
    }

    public void setRiskFactorList(List<RiskFactor> riskFactorList) {
        this.riskFactorList = riskFactorList;
    }

    public InterveneScheme getInterveneScheme() {
        return interveneScheme;
    }

    public void setInterveneScheme(InterveneScheme interveneScheme) {
        this.interveneScheme = interveneScheme;
    }

    public List<MonitorConfig> getMonitorConfigList() {
        return monitorConfigList;
    }

    public void setMonitorConfigList(List<MonitorConfig> monitorConfigList) {
        this.monitorConfigList = monitorConfigList;
    }

    public DeviceConfig getDeviceConfigList() {
        return deviceConfigList;
    }

    public void setDeviceConfigList(DeviceConfig deviceConfigList) {
        this.deviceConfigList = deviceConfigList;
    }

    public int getIcvdLevel() {
        return icvdLevel;
    }

    public void setIcvdLevel(int icvdLevel) {
        this.icvdLevel = icvdLevel;
    }
}
