/*
 * Bundles one training upload: a summary report, a list of run reports and a list of integer ids.
 * checkBrackerSource fills the summary's heart-rate source from the run reports. It reads both at
 * call time, so it has to run after both are set.
 */
package cn.dalmero.cucurbithealth.model.http.request.train;

import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.model.http.request.sport.TrainResultReportRequest;

import java.io.Serializable;
import java.util.List;

public class TrainUploadRequest implements Serializable {
    private TrainResultReportRequest trainResult;
    private List<RunReport> runTrainResultList;
    private List<Integer> trainIds;

    public TrainResultReportRequest getTrainResult() {
        return trainResult;
    }

    public void setTrainResult(TrainResultReportRequest trainResult) {
        this.trainResult = trainResult;
    }

    public List<RunReport> getRunTrainResultList() {
        return runTrainResultList;
    }

    public void setRunTrainResultList(List<RunReport> runTrainResultList) {
        this.runTrainResultList = runTrainResultList;
    }

    public List<Integer> getTrainIds() {
        return trainIds;
    }

    public void setTrainIds(List<Integer> trainIds) {
        this.trainIds = trainIds;
    }

    /**
     * Does nothing when there is no summary or its source is already nonzero; otherwise it copies
     * the first nonzero source found. For example, run sources 0, 2, 3 set the summary to 2, while
     * all zeros or a null list leave it at 0.
     */
    public void checkBrackerSource() {
        List<RunReport> runReports = getRunTrainResultList();
        TrainResultReportRequest resultReport = getTrainResult();
        if (resultReport == null) return;
        // 无心率来源时取第一个非 0 的心率来源
        if (resultReport.getRateSource() == 0) {
            if (runReports != null) {
                for (RunReport runReport : runReports) {
                    if (runReport.getRateSource() != 0) {
                        resultReport.setRateSource(runReport.getRateSource());
                        break;
                    }
                }
            }
        }
    }
}
