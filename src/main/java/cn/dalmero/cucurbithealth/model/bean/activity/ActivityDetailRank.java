/*
 * Groups three rankings, each a position number paired with a list of entries: two lists hold
 * ActivityDetailRankDetail objects and the third holds ActivityTeamRank objects. Every value moves
 * only through its own setter and getter.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;
import java.util.List;

/**
 * 每日、总计和战队排行
 */
public class ActivityDetailRank implements Serializable {

    private int dayRank;
    private List<ActivityDetailRankDetail> dayRankList;

    private int totalRank;
    private List<ActivityDetailRankDetail> totalRankList;


    private int teamRank;
    private List<ActivityTeamRank> teamRankList;

    public void setDayRank(int dayRank) {
        this.dayRank = dayRank;
    }

    /**
     * Lists are stored and returned as the same reference with no copy, and nothing ties a rank
     * number to its list, so dayRank is never checked against the size or contents of dayRankList;
     * all lists are null and all ranks 0 until set.
     */
    public void setDayRankList(List<ActivityDetailRankDetail> dayRankList) {
        this.dayRankList = dayRankList;
    }

    public void setTotalRank(int totalRank) {
        this.totalRank = totalRank;
    }

    public void setTotalRankList(List<ActivityDetailRankDetail> totalRankList) {
        this.totalRankList = totalRankList;
    }


    public int getDayRank() {
        return dayRank;
    }

    public List<ActivityDetailRankDetail> getDayRankList() {
        return dayRankList;
    }

    public int getTotalRank() {
        return totalRank;
    }

    public List<ActivityDetailRankDetail> getTotalRankList() {
        return totalRankList;
    }

    public int getTeamRank() {
        return teamRank;
    }

    public void setTeamRank(int teamRank) {
        this.teamRank = teamRank;
    }

    public List<ActivityTeamRank> getTeamRankList() {
        return teamRankList;
    }

    public void setTeamRankList(List<ActivityTeamRank> teamRankList) {
        this.teamRankList = teamRankList;
    }
}
