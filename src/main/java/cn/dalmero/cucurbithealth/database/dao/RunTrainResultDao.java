/*
 * Inserts RunTrainResult rows through an ORMLite Dao obtained from DataBaseHelper; the class
 * offers no reads.
 */
package cn.dalmero.cucurbithealth.database.dao;

import android.content.Context;

import cn.dalmero.cucurbithealth.database.model.RunTrainResult;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class RunTrainResultDao {

    private DataBaseHelper helper;
    private Dao<RunTrainResult, Integer> trainResultsDao;
    private Context context;

    public RunTrainResultDao(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            trainResultsDao = helper.getDao(RunTrainResult.class);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    public void add(RunTrainResult runTrainResult) {
        try {
            // A failed insert is printed and passed to MyCrashReport.reportCaughtException instead
            // of being thrown, so the caller cannot tell it apart from a successful one.
            trainResultsDao.create(runTrainResult);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }
}
