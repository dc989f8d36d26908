/*
 * Holds one page of blood pressure reports: the report list, a total count and the current page
 * number, each set and read through plain accessors. The class is Serializable, so an instance can
 * be serialized whole as long as its list and BloodPressure entries can be too.
 */
package cn.dalmero.cucurbithealth.model.bean.device;

import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;

import java.io.Serializable;
import java.util.List;

public class BPListBean implements Serializable{

    /**
     * Kept apart from reportList and never derived from its size, so it can differ from the number
     * of reports held.
     */
    private int totalSize;
    private List<BloodPressure> reportList;
    private int currentPage;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<BloodPressure> getReportList() {
        return reportList;
    }

    public void setReportList(List<BloodPressure> reportList) {
        this.reportList = reportList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
