/*
 * Holds one test result with score, rating, age, an Integer times count, a comment and a Standards
 * array. Unlike Balance, it stores a single count instead of three float readings.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * 肌耐力（仰卧起坐）
 */
public class Muscular implements Serializable {

    private Integer score;
    private String rating;
    private Integer age;
    /**
     * A nullable Integer, so an unset count reads as null rather than 0.
     */
    private Integer times;
    private String comment;
    private Standards[] standards;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the held array itself, not a copy.
     */
    public Standards[] getStandards() {
        return standards;
    }

    public void setStandards(Standards[] standards) {
        this.standards = standards;
    }
}
