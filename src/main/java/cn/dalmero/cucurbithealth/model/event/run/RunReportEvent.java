/*
 * Carries one RunReport database model; the reference is stored as given and can be swapped later
 * through the setter, so receivers see whatever was set last.
 */
package cn.dalmero.cucurbithealth.model.event.run;

import cn.dalmero.cucurbithealth.database.model.RunReport;

public class RunReportEvent {

    public RunReportEvent(RunReport runReport){
        this.runReport=runReport;
    }

    private RunReport runReport;

    public RunReport getRunReport() {
        return runReport;
    }

    public void setRunReport(RunReport runReport) {
        this.runReport = runReport;
    }
}
