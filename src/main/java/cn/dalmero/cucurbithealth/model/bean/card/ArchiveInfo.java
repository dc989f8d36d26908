/*
 * Gathers one user's profile into a single Serializable object. picture, userName, sex, age,
 * height and isVip are plain values, alongside CardInfo, NewestWeightMonitor,
 * NewestBloodPressureMonitor, NewestBloodSugarMonitor, HrRest, Fitness, NewestCruxIndex and
 * RiskFactorResult references. The accessors only store and return values, without checks. Because
 * sex, age, height and isVip are primitive ints, a missing value reads as 0, whereas an absent
 * nested object reads as null.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.RiskFactorResult;

import java.io.Serializable;

/**
 * 用户信息
 */

public class ArchiveInfo implements Serializable {

    /**
     * The fixed serialVersionUID keeps previously serialized instances readable after compatible
     * edits; changing it makes deserializing older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -5084528944075512493L;
    private String picture;
    private String userName;
    private int sex;
    private int age;
    private int height;
    private int isVip;
    /**
     * Java serialization writes each non-null nested object below, so each must belong to a
     * Serializable class, or writing this object throws NotSerializableException.
     */
    private CardInfo cardInfo;
    private NewestWeightMonitor weightMonitor;
    private NewestBloodPressureMonitor bloodPressureMonitor;
    private NewestBloodSugarMonitor bloodSugarMonitor;
    private HrRest hrRest;
    private Fitness customFitness;
    private NewestCruxIndex cruxIndex;
    private RiskFactorResult riskFactor;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUserName() {
        return userName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public NewestWeightMonitor getWeightMonitor() {
        return weightMonitor;
    }

    public void setWeightMonitor(NewestWeightMonitor weightMonitor) {
        this.weightMonitor = weightMonitor;
    }

    public NewestBloodPressureMonitor getBloodPressureMonitor() {
        return bloodPressureMonitor;
    }

    public void setBloodPressureMonitor(NewestBloodPressureMonitor bloodPressureMonitor) {
        this.bloodPressureMonitor = bloodPressureMonitor;
    }

    public NewestBloodSugarMonitor getBloodSugarMonitor() {
        return bloodSugarMonitor;
    }

    public void setBloodSugarMonitor(NewestBloodSugarMonitor bloodSugarMonitor) {
        this.bloodSugarMonitor = bloodSugarMonitor;
    }

    public HrRest getHrRest() {
        return hrRest;
    }

    public void setHrRest(HrRest hrRest) {
        this.hrRest = hrRest;
    }

    public Fitness getCustomFitness() {
        return customFitness;
    }

    public void setCustomFitness(Fitness customFitness) {
        this.customFitness = customFitness;
    }

    public NewestCruxIndex getCruxIndex() {
        return cruxIndex;
    }

    public void setCruxIndex(NewestCruxIndex cruxIndex) {
        this.cruxIndex = cruxIndex;
    }

    public RiskFactorResult getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(RiskFactorResult riskFactor) {
        this.riskFactor = riskFactor;
    }
}
