/*
 * Pairs an answer value with its content text and a selection flag in a serializable bean with
 * getter and setter pairs; selectFlag starts false and changes only through setSelectFlag.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;

public class ActivityMapDataAnswer implements Serializable {

    private String answerValue;

    private String answerContent;

    private boolean selectFlag;

    public String getAnswerValue() {
        return answerValue;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
