/*
 * Holds one team's activity data in a mutable bean, with each private field reached through a
 * getter/setter pair that stores or returns the value unchecked. It implements Serializable
 * without a serialVersionUID, so the JVM computes one from the class shape. Adding, removing or
 * retyping a field therefore changes that identifier, and instances serialized earlier fail to
 * deserialize.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;

public class ActivityTeamInfo implements Serializable {

    private int id;
    private String name;
    private String nick;
    private String guidon;//队旗
    private String slogan;
    private int num;
    private int rank;
    private int score;
    private int maxScore;
    private int distance;
    /**
     * Every numeric field is a primitive, so a value never set reads as 0 or 0.0f and looks the
     * same as a real zero.
     */
    private float participationRate;
    /**
     * Kept as an int rather than a boolean, so testing for the case the trailing note names means
     * comparing with 1.
     */
    private int isMyTeam;//1=我的团队
    /**
     * Serializing this bean while teamConfig is non-null also needs ActivityTeamConfig to be
     * serializable, or writeObject throws NotSerializableException.
     */
    private ActivityTeamConfig teamConfig;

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

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public float getParticipationRate() {
        return participationRate;
    }

    public void setParticipationRate(float participationRate) {
        this.participationRate = participationRate;
    }

    public int getIsMyTeam() {
        return isMyTeam;
    }

    public void setIsMyTeam(int isMyTeam) {
        this.isMyTeam = isMyTeam;
    }

    public ActivityTeamConfig getTeamConfig() {
        return teamConfig;
    }

    public void setTeamConfig(ActivityTeamConfig teamConfig) {
        this.teamConfig = teamConfig;
    }
}
