/*
 * Gathers one assessment report: the agency name, the client, an overall comment, one object per
 * test section, radar-chart data, a modules array and a report generation time. Each section is an
 * independent object set by its own setter, and any of them may be left null. Getters return the
 * stored references themselves, so a caller that modifies a returned section or array changes this
 * report.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * Because it is Serializable, each non-null field it holds, including Client, OverallComment and
 * the section types, must also be serializable. Otherwise Java serialization of a report throws
 * NotSerializableException.
 */
public class YounglightingAdult implements Serializable{
    private String agencyName;
    private Client client;
    private OverallComment overallComment;
    private BodyComposition bodyComposition;
    private Cardiovascular cardiovascular;
    private Flexibility flexibility;
    private Reaction reaction;
    private Muscular muscular;
    private Balance balance;
    private MuscularGrip muscularGrip;
    private RadarChart radarChart;

    /**
     * Stored and returned as the same array reference. A caller writing into the array after
     * setModules or getModules alters this object's contents, so pass a copy when that must not
     * happen.
     */
    private String[] modules;

    /**
     * A Long rather than a long, so an unset time is null rather than 0.
     */
    private Long reportGenTime;

    public Long getReportGenTime() {
        return reportGenTime;
    }

    public void setReportGenTime(Long reportGenTime) {
        this.reportGenTime = reportGenTime;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public OverallComment getOverallComment() {
        return overallComment;
    }

    public void setOverallComment(OverallComment overallComment) {
        this.overallComment = overallComment;
    }

    public BodyComposition getBodyComposition() {
        return bodyComposition;
    }

    public void setBodyComposition(BodyComposition bodyComposition) {
        this.bodyComposition = bodyComposition;
    }

    public Cardiovascular getCardiovascular() {
        return cardiovascular;
    }

    public void setCardiovascular(Cardiovascular cardiovascular) {
        this.cardiovascular = cardiovascular;
    }

    public Flexibility getFlexibility() {
        return flexibility;
    }

    public void setFlexibility(Flexibility flexibility) {
        this.flexibility = flexibility;
    }

    public Reaction getReaction() {
        return reaction;
    }

    public void setReaction(Reaction reaction) {
        this.reaction = reaction;
    }

    public Muscular getMuscular() {
        return muscular;
    }

    public void setMuscular(Muscular muscular) {
        this.muscular = muscular;
    }

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public MuscularGrip getMuscularGrip() {
        return muscularGrip;
    }

    public void setMuscularGrip(MuscularGrip muscularGrip) {
        this.muscularGrip = muscularGrip;
    }

    public RadarChart getRadarChart() {
        return radarChart;
    }

    public void setRadarChart(RadarChart radarChart) {
        this.radarChart = radarChart;
    }

    public String[] getModules() {
        return modules;
    }

    public void setModules(String[] modules) {
        this.modules = modules;
    }

}
