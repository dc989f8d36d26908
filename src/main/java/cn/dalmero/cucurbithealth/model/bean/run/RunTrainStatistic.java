/*
 * Holds a run training statistic over a span whose start and end are kept as strings, together
 * with a list of detail entries.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

import java.util.List;

public class RunTrainStatistic {

    /**
     * Because the bounds are strings, they are never parsed or compared here, and their format is
     * whatever the caller supplies.
     */
    private String startTime;
    private String endTime;
    private List<RunTrainStaticDetail> detailList;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<RunTrainStaticDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<RunTrainStaticDetail> detailList) {
        this.detailList = detailList;
    }
}
