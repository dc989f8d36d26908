/*
 * Carries one team's ranking entry as a serializable bean whose fields are set and read through
 * plain accessors, with no validation or derived values.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure, and any field
 * change breaks reading of instances serialized before it.
 */
public class ActivityTeamRank implements Serializable {

    private int id;
    private String name;
    private String nick;
    private String guidon;//队旗
    private int rank;
    private int score;
    /**
     * Stored as received and null when never set, unlike the int fields beside it, which default
     * to 0.
     */
    private String reward;
    private int distance;
    private int cycleDistance;
    private int steps;
    /**
     * A float with no bounds check, so whatever scale the source uses passes through unchanged.
     */
    private float completeRate;
    /**
     * index is kept apart from rank, and nothing here ties one to the other, so setting one leaves
     * the other untouched.
     */
    private int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getGuidon() {
        return guidon;
    }

    public void setGuidon(String guidon) {
        this.guidon = guidon;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCycleDistance() {
        return cycleDistance;
    }

    public void setCycleDistance(int cycleDistance) {
        this.cycleDistance = cycleDistance;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(float completeRate) {
        this.completeRate = completeRate;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
