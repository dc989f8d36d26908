/*
 * Serializable result of saving a cardiovascular assessment. It carries the chosen risk factor
 * ids, body figures such as BMI and basal metabolism, the activity and risk levels, the
 * recommended exercise intensity, classification ids and names, and a list of
 * QuestionCvdSaveOptionPlan entries. It has no logic: each field is read and written through a
 * plain getter and setter. Numeric fields are 0 and reference fields are null until set, and
 * nothing checks ranges or links between fields.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 保存心血管评测
 */
public class QuestionCvdSave implements Serializable {

    /**
     * Ids are kept as strings, as in the sample ["1","2","3","4"]. The getter hands out the stored
     * list itself, so edits made through it change this object.
     */
    private List<String> riskFackorList; //危险因素id="riskFackorList": ["1","2","3","4"],

    /**
     * A float holds one-decimal values such as 23.5. The value is stored as given and never
     * computed here from other fields.
     */
    private float bmi; //"bmi": 23.5,//bmi指数
    private int basalMetabolic; //"basalMetabolic": 1067,//基础代谢
    private String activityLevel; //"activityLevel": "中等强度活动",//活动等级
    /**
     * An int with no enforced range; the sample value is 18.
     */
    private int riskLevel; //"riskLevel": 18,//风险等级
    private int recommend; //"recommend": 4,//推荐运动强度
    private String feature; //特征分型名称

    private String sportManager; //"sportManager": "目前健康状况不佳无法进行运动",//运动禁忌
    private int isSportPlan; //计划是否已存在
    /**
     * Int flag whose meaning is not fixed in this class; it reads 0 until set.
     */
    private int isCover;
    /**
     * The note gives 1 and -1 as values, so an unset instance holds 0, which matches neither.
     */
    private int isDiff; //"isDiff	是否存在分群合并"：1: -1
    private String crownId; //"crownId": "hw20180917001", 冠心病分群id
    private String classifyId; //"classifyId": "hw20180122001",//分群
    /**
     * Display name paired with classifyId. The two are set separately and nothing keeps them
     * consistent.
     */
    private String classifyName;
    private String recommendRemark; //运动处方备注
    private int  recommendType; //如果该值为1，则当前包为风险人群2
    /**
     * Null until set. Serializing this object also serializes each plan, so the plan elements must
     * be serializable.
     */
    private List<QuestionCvdSaveOptionPlan> optionPlan;

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public int getBasalMetabolic() {
        return basalMetabolic;
    }

    public void setBasalMetabolic(int basalMetabolic) {
        this.basalMetabolic = basalMetabolic;
    }

    public String getActivityLevel() {
        return activityLevel;
    }

    public void setActivityLevel(String activityLevel) {
        this.activityLevel = activityLevel;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }

    public List<String> getRiskFackorList() {
        return riskFackorList;
    }

    public void setRiskFackorList(List<String> riskFackorList) {
        this.riskFackorList = riskFackorList;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getSportManager() {
        return sportManager;
    }

    public void setSportManager(String sportManager) {
        this.sportManager = sportManager;
    }

    public int getIsSportPlan() {
        return isSportPlan;
    }

    public void setIsSportPlan(int isSportPlan) {
        this.isSportPlan = isSportPlan;
    }

    public int getIsCover() {
        return isCover;
    }

    public void setIsCover(int isCover) {
        this.isCover = isCover;
    }

    public int getIsDiff() {
        return isDiff;
    }

    public void setIsDiff(int isDiff) {
        this.isDiff = isDiff;
    }

    public String getCrownId() {
        return crownId;
    }

    public void setCrownId(String crownId) {
        this.crownId = crownId;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public List<QuestionCvdSaveOptionPlan> getOptionPlan() {
        return optionPlan;
    }

    public void setOptionPlan(List<QuestionCvdSaveOptionPlan> optionPlan) {
        this.optionPlan = optionPlan;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getRecommendRemark() {
        return recommendRemark;
    }

    public void setRecommendRemark(String recommendRemark) {
        this.recommendRemark = recommendRemark;
    }
}
