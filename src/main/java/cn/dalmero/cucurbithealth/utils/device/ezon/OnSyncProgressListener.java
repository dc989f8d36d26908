/*
 * Callback contract for syncing run data: progress updates tagged with one of the SYNC_STATE
 * codes, failures with a negative code and a message, and the final run reports.
 */
package cn.dalmero.cucurbithealth.utils.device.ezon;

import cn.dalmero.cucurbithealth.database.model.RunReport;

import java.util.List;

public interface OnSyncProgressListener {
    int SYNC_STATE_FAIL_GPS_OPEN = -1;
    int SYNC_STATE_FAIL_CONNECT_INTERRUPT = -2;
    int SYNC_STATE_DONE = 0;
    int SYNC_STATE_ING = 1;
    int SYNC_STATE_INIT = 2;

    void onSync(int state, int progress, String message, int isFirst);

    void onSyncFail(int state, String message);

    void onResult(List<RunReport> runReportList);
}
