/*
 * Groups one month's point records: a month label, a total and the detail entries, with plain
 * getters and setters. totalPoint is stored on its own and is not computed from detailList, so the
 * two can disagree if they are set separately.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

import java.io.Serializable;
import java.util.List;

public class PointHistory implements Serializable {

    private String month;
    private int totalPoint;
    private List<PointHistoryDetail> detailList;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public List<PointHistoryDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<PointHistoryDetail> detailList) {
        this.detailList = detailList;
    }
}
