/*
 * Carries a training history: a total count, a list of training entries and per-month duration
 * totals, as plain accessor pairs.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.util.List;

public class SchemeHistoryResponse {
    /**
     * Set on its own; nothing here keeps it equal to the size of trainList.
     */
    private int totalNum;
    private List<SchemeHistory> trainList;
    private List<SchemeHistoryMonthDuration> monthDurationList;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<SchemeHistory> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<SchemeHistory> trainList) {
        this.trainList = trainList;
    }

    public List<SchemeHistoryMonthDuration> getMonthDurationList() {
        return monthDurationList;
    }

    public void setMonthDurationList(List<SchemeHistoryMonthDuration> monthDurationList) {
        this.monthDurationList = monthDurationList;
    }
}
