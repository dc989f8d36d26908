/*
 * Bean for activity lists, keeping the user's own activities and history activities in separate
 * lists alongside three counters.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.util.List;

public class ActivityList {

    private List<Activity> myActivityList;
    private List<Activity> historyActivityList;
    /**
     * currentPage, totalPage and totalSize are plain ints that default to 0. Any comparison
     * between them, such as checking whether more pages remain, is left to callers.
     */
    private int currentPage;
    private int totalPage;
    private int totalSize;

    public List<Activity> getMyActivityList() {
        return myActivityList;
    }

    public void setMyActivityList(List<Activity> myActivityList) {
        this.myActivityList = myActivityList;
    }

    public List<Activity> getHistoryActivityList() {
        return historyActivityList;
    }

    public void setHistoryActivityList(List<Activity> historyActivityList) {
        this.historyActivityList = historyActivityList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
