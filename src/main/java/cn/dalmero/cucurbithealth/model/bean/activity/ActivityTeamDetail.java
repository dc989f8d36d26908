/*
 * Serializable bean for a team's details: name, nick, flag, slogan, a count, and nested config,
 * rank, total and today objects. Default Java serialization writes every non-transient field and
 * fails with NotSerializableException when a field's class does not implement Serializable.
 * TodayData implements it for that reason.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;

public class ActivityTeamDetail implements Serializable {

    private String name;
    /**
     * name and nick are separate Strings; neither falls back to the other here.
     */
    private String nick;
    private String guidon;//队旗
    private String slogan;
    /**
     * num is a plain int that defaults to 0 when absent.
     */
    private int num;
    /**
     * teamConfig, rankInfo and totalData are held by reference and stay null until set, so callers
     * must check them.
     */
    private ActivityTeamConfig teamConfig;
    private ActivityTeamDetailRankInfo rankInfo;
    private ActivityTeamDetailTotalData totalData;
    /**
     * todayData is also null until set, even though its type is defined inside this class.
     */
    private TodayData todayData;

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

    public ActivityTeamConfig getTeamConfig() {
        return teamConfig;
    }

    public void setTeamConfig(ActivityTeamConfig teamConfig) {
        this.teamConfig = teamConfig;
    }

    public ActivityTeamDetailRankInfo getRankInfo() {
        return rankInfo;
    }

    public void setRankInfo(ActivityTeamDetailRankInfo rankInfo) {
        this.rankInfo = rankInfo;
    }

    public ActivityTeamDetailTotalData getTotalData() {
        return totalData;
    }

    public void setTotalData(ActivityTeamDetailTotalData totalData) {
        this.totalData = totalData;
    }

    public TodayData getTodayData() {
        return todayData;
    }

    public void setTodayData(TodayData todayData) {
        this.todayData = todayData;
    }

    /**
     * The team's figures for today: a score, a participation rate as a float and a participation
     * count, plus distance, cycling distance and steps as ints.
     */
    public static class TodayData implements Serializable {

        private int score;
        /**
         * participationRate is stored apart from participationNum; this class does not derive one
         * from the other.
         */
        private float participationRate;
        private int participationNum;
        /**
         * distance, cycleDistance and steps are separate ints, each 0 when absent; no total of
         * them is kept here.
         */
        private int distance;
        private int cycleDistance;
        private int steps;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public float getParticipationRate() {
            return participationRate;
        }

        public void setParticipationRate(float participationRate) {
            this.participationRate = participationRate;
        }

        public int getParticipationNum() {
            return participationNum;
        }

        public void setParticipationNum(int participationNum) {
            this.participationNum = participationNum;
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
    }
}
