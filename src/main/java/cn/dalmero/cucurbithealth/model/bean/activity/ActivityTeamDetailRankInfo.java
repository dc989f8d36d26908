/*
 * Carries two rankings, one daily and one overall, each as a rank number plus a list of
 * ActivityDetailRankDetail entries. The getters return the stored list reference directly, and a
 * list left unset is null, not empty.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActivityTeamDetailRankInfo implements Serializable {

    /**
     * A primitive int, so an absent rank reads as 0, not null.
     */
    private int dayRank;
    private List<ActivityDetailRankDetail> dayRankList;

    private int totalRank;
    private List<ActivityDetailRankDetail> totalRankList;

    public int getDayRank() {
        return dayRank;
    }

    public void setDayRank(int dayRank) {
        this.dayRank = dayRank;
    }

    public List<ActivityDetailRankDetail> getDayRankList() {
        return dayRankList;
    }

    public void setDayRankList(List<ActivityDetailRankDetail> dayRankList) {
        this.dayRankList = dayRankList;
    }

    public int getTotalRank() {
        return totalRank;
    }

    public void setTotalRank(int totalRank) {
        this.totalRank = totalRank;
    }

    public List<ActivityDetailRankDetail> getTotalRankList() {
        return totalRankList;
    }

    public void setTotalRankList(List<ActivityDetailRankDetail> totalRankList) {
        this.totalRankList = totalRankList;
    }
}
