/*
 * Inserts heart-rate samples into the RunHeartRate table through the shared DataBaseHelper. The
 * constructor fetches the Dao once. SQL errors in the constructor or in add are printed and
 * reported but never thrown, so a failed insert gives the caller no signal.
 */
package cn.dalmero.cucurbithealth.database.dao;

import android.content.Context;

import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class RunHeartRateDao {
    private Context context;
    private DataBaseHelper helper;
    private Dao<RunHeartRate, Integer> runHeartRateDao;

    public RunHeartRateDao(Context context) {
        this.context = context;
        try {
            this.helper = DataBaseHelper.getHelper(context);
            // If this throws, runHeartRateDao stays null and every later add fails with a
            // NullPointerException, not an SQLException.
            this.runHeartRateDao = helper.getDao(RunHeartRate.class);

        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    public void add(RunHeartRate runHeartRate) {
        try {
            runHeartRateDao.create(runHeartRate);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }
}
