/*
 * Gathers a page of run records: paging counters, two lists of record items and a list of
 * per-month distance totals, each filled through its own setter.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

import java.util.List;

public class RunRecordList {

    /**
     * The paging counters are stored as given; nothing here checks that currentPage stays within
     * totalPage or that totalNum matches the list lengths.
     */
    private int currentPage;
    private int totalPage;
    private int totalNum;
    /**
     * list and trainList share the item type but are separate references, and each stays null
     * until it is set.
     */
    private List<RunRecordResultItem> list;
    private List<RunRecordResultItem> trainList;
    private List<RunRecordMonthDistance> monthDistanceList;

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

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<RunRecordResultItem> getList() {
        return list;
    }

    public void setList(List<RunRecordResultItem> list) {
        this.list = list;
    }

    public List<RunRecordResultItem> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<RunRecordResultItem> trainList) {
        this.trainList = trainList;
    }

    public List<RunRecordMonthDistance> getMonthDistanceList() {
        return monthDistanceList;
    }

    public void setMonthDistanceList(List<RunRecordMonthDistance> monthDistanceList) {
        this.monthDistanceList = monthDistanceList;
    }
}
