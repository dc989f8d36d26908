/*
 * Serializable holder for a score, rating and age, three float test readings, a comment and an
 * array of Standards. It only stores values and computes nothing from them.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * 反应时
 */
public class Reaction implements Serializable {

    /**
     * Integer rather than a primitive, so score and age can be null when absent.
     */
    private Integer score;
    private String rating;
    private Integer age;
    /**
     * Primitive floats default to 0.0 when never set, so an unset test cannot be told apart from a
     * reading of zero.
     */
    private float test1;
    private float test2;
    private float test3;
    private String comment;
    /**
     * The array is stored and returned by reference, not copied, so callers share it and can
     * change its elements.
     */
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

    public float getTest1() {
        return test1;
    }

    public void setTest1(float test1) {
        this.test1 = test1;
    }

    public float getTest2() {
        return test2;
    }

    public void setTest2(float test2) {
        this.test2 = test2;
    }

    public float getTest3() {
        return test3;
    }

    public void setTest3(float test3) {
        this.test3 = test3;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Standards[] getStandards() {
        return standards;
    }

    public void setStandards(Standards[] standards) {
        this.standards = standards;
    }
}
