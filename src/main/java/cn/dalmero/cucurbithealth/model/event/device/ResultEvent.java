/*
 * Holds a list of RunReport records, set by the constructor and replaceable via setRunReportList;
 * the reference is kept as given, not copied.
 */
package cn.dalmero.cucurbithealth.model.event.device;

import cn.dalmero.cucurbithealth.database.model.RunReport;

import java.util.List;

public class ResultEvent {

    private List<RunReport> runReportList;

    public ResultEvent(List<RunReport> runReportList) {
        this.runReportList = runReportList;
    }

    public List<RunReport> getRunReportList() {
        return runReportList;
    }

    public void setRunReportList(List<RunReport> runReportList) {
        this.runReportList = runReportList;
    }
}
