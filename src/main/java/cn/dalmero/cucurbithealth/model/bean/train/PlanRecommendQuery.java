/*
 * Serializable holder describing a plan advance: stage and type values before and after, a flag
 * for each kind of advance, a comment and a classify name. The two flags are boxed Boolean, so
 * each can be null as well as true or false, and code that reads them must handle null before
 * unboxing.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class PlanRecommendQuery implements Serializable {

    private int advanceStage; //提升的阶段

    /**
     * Pairs with advanceStage the way sourceType pairs with advanceType; as an int it reads 0
     * until set.
     */
    private int sourceStage;

    private Boolean isStageAdvance;//是否提升阶段

    private String typeAdvanceComment;//升级说明

    private int advanceType; //提升的类型

    private int sourceType;//提升的类型来源

    /**
     * Boxed like isStageAdvance, so it stays null until setIsTypeAdvance is called.
     */
    private Boolean isTypeAdvance;

    private String classifyName;//分类名称
    public Boolean getIsTypeAdvance() {
        return isTypeAdvance;
    }

    public void setIsTypeAdvance(Boolean typeAdvance) {
        isTypeAdvance = typeAdvance;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getAdvanceType() {
        return advanceType;
    }

    public void setAdvanceType(int advanceType) {
        this.advanceType = advanceType;
    }

    public String getTypeAdvanceComment() {
        return typeAdvanceComment;
    }

    public void setTypeAdvanceComment(String typeAdvanceComment) {
        this.typeAdvanceComment = typeAdvanceComment;
    }

    public Boolean getIsStageAdvance() {
        return isStageAdvance;
    }

    public void setIsStageAdvance(Boolean stageAdvance) {
        isStageAdvance = stageAdvance;
    }

    public int getSourceStage() {
        return sourceStage;
    }

    public void setSourceStage(int sourceStage) {
        this.sourceStage = sourceStage;
    }

    public int getAdvanceStage() {
        return advanceStage;
    }

    public void setAdvanceStage(int advanceStage) {
        this.advanceStage = advanceStage;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }
}
