/*
 * Stores pace records and reads back the newest one for a training report. The constructor takes
 * its Dao from the shared DataBaseHelper. add inserts a row, and getLastPace reads rows back. SQL
 * errors are printed and reported but never thrown, so getLastPace returns null both when there is
 * no data and when the query fails.
 */
package cn.dalmero.cucurbithealth.database.dao;

import android.content.Context;

import cn.dalmero.cucurbithealth.database.model.RunPace;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class RunPaceDao {
    private Context context;
    private DataBaseHelper helper;
    private Dao<RunPace, Integer> runPaceDao;

    public RunPaceDao(Context context) {
        this.context = context;
        try {
            this.helper = DataBaseHelper.getHelper(context);
            this.runPaceDao = helper.getDao(RunPace.class);

        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    public void add(RunPace runReport) {
        try {
            runPaceDao.create(runReport);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    public RunPace getLastPace(int trainReportId) {
        try {
            // Sorted by id descending and limited to one row, so it returns the row with the
            // highest id among those with this trainReportId. Example: rows with ids 5, 9 and 12
            // for report 3 yield the row with id 12.
            List<RunPace> result = runPaceDao.queryBuilder().orderBy("id", false).limit(1L).where().eq("trainReportId", trainReportId).query();
            if (result != null && result.size() > 0) {
                return result.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        // Reached when no pace exists for the report or the query threw.
        return null;
    }
}
