/*
 * Holds one test result with score, rating, age, separate float readings for leftHand and
 * rightHand, a comment and a Standards array. No combined value of the two hands is stored or
 * computed here.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * 握力
 */
public class MuscularGrip implements Serializable {

    private Integer score;
    private String rating;
    private Integer age;
    /**
     * Primitive floats, so a hand never measured reads as 0.0f, the same as a real zero.
     */
    private float leftHand;
    private float rightHand;
    private String comment;
    /**
     * Serializing with a non-null array needs Standards to be serializable, or writeObject throws
     * NotSerializableException.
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

    public float getLeftHand() {
        return leftHand;
    }

    public void setLeftHand(float leftHand) {
        this.leftHand = leftHand;
    }

    public float getRightHand() {
        return rightHand;
    }

    public void setRightHand(float rightHand) {
        this.rightHand = rightHand;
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
