/*
 * Records one body composition test as a timestamp plus measured values and a score, each kept as
 * given with plain accessors. StageSummaryDetailResult keeps a list of these.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

/**
 * 身体成分检测
 */
public class InBody implements Serializable {
    /**
     * 日期
     */
    private long testDate;

    /**
     * 基础代谢
     */
    private Float bmr;

    /**
     * 体脂肪率
     */
    private Float pbf;

    /**
     * 骨骼肌
     */
    private Float smm;

    /**
     * 脂肪量
     */
    private Float bfm;

    /**
     * 总体水
     */
    private Float tbw;

    /**
     * 评分
     */
    private Integer score;

    /**
     * testDate is a primitive long, so a date that was never set reads as 0 rather than null.
     */
    public long getTestDate() {
        return testDate;
    }

    public void setTestDate(long testDate) {
        this.testDate = testDate;
    }

    /**
     * The measurements and the score are boxed, so any of them may be null. Unboxing a null result
     * into a float or int throws NullPointerException, so callers check before doing arithmetic.
     */
    public Float getBmr() {
        return bmr;
    }

    public void setBmr(Float bmr) {
        this.bmr = bmr;
    }

    public Float getPbf() {
        return pbf;
    }

    public void setPbf(Float pbf) {
        this.pbf = pbf;
    }

    public Float getSmm() {
        return smm;
    }

    public void setSmm(Float smm) {
        this.smm = smm;
    }

    public Float getBfm() {
        return bfm;
    }

    public void setBfm(Float bfm) {
        this.bfm = bfm;
    }

    public Float getTbw() {
        return tbw;
    }

    public void setTbw(Float tbw) {
        this.tbw = tbw;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
