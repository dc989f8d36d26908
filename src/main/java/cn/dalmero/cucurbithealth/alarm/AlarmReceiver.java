/*
 * On each "LOCATION_CLOCK" broadcast, reads the most recent run report and, when its run data type
 * is 2, starts RunStepService for that report with the start, run and map flags all true.
 */
package cn.dalmero.cucurbithealth.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.service.RunStepService;

/**
 * 轨迹收集定时器
 */

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("LOCATION_CLOCK")) {
            RunReportDao runReportDao = new RunReportDao(context);
            RunReport run = runReportDao.getLastRunReport();
            // No stored report gives null and nothing is started; any type other than 2 is also
            // ignored.
            if (run != null && run.getRunDataType() == 2) {
                Intent outintent = new Intent(context, RunStepService.class);
                outintent.putExtra("run_report_id", run.getId());
                outintent.putExtra("start_flag", true);
                outintent.putExtra("run_flag", true);
                outintent.putExtra("map_flag", true);
                // If the service is already running, each alarm still delivers a fresh start
                // command carrying these extras.
                context.startService(outintent);
            }
        }
    }
}
