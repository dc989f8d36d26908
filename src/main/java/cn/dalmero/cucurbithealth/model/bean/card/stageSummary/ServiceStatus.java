/*
 * Groups four service counters for a stage summary, held by StageSummaryDetailResult. The
 * accessors only store and return them.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

/**
 * Every field is a boxed Integer, so an unset value reads null rather than 0, unlike the int
 * counters in ExecuteStatus. Unboxing a null throws NullPointerException.
 */
public class ServiceStatus implements Serializable {
    /**
     * 运动评价频度
     */
    private Integer sportEvaluate;

    /**
     * 饮食评价频度
     */
    private Integer dietEvaluate;

    /**
     * 现场指导
     */
    private Integer fieldGuidance;

    /**
     * 服务记录
     */
    private Integer serviceRecord;

    public Integer getSportEvaluate() {
        return sportEvaluate;
    }

    public void setSportEvaluate(Integer sportEvaluate) {
        this.sportEvaluate = sportEvaluate;
    }

    public Integer getDietEvaluate() {
        return dietEvaluate;
    }

    public void setDietEvaluate(Integer dietEvaluate) {
        this.dietEvaluate = dietEvaluate;
    }

    public Integer getFieldGuidance() {
        return fieldGuidance;
    }

    public void setFieldGuidance(Integer fieldGuidance) {
        this.fieldGuidance = fieldGuidance;
    }

    public Integer getServiceRecord() {
        return serviceRecord;
    }

    public void setServiceRecord(Integer serviceRecord) {
        this.serviceRecord = serviceRecord;
    }

}
