/*
 * Pairs a next-stage description with a plan-adjustment text. StageSummaryDetailResult keeps a
 * list of these, and both strings are stored unchanged and may be null.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

public class NextStage implements Serializable {

    /**
     * 下个阶段的内容
     */
    private String nextStage;

    /**
     * 方案调整
     */
    private String solution;

    public String getNextStage() {
        return nextStage;
    }

    public void setNextStage(String nextStage) {
        this.nextStage = nextStage;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
