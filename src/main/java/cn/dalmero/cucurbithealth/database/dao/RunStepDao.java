/*
 * Wraps an ORMLite Dao from DataBaseHelper for RunStep rows looked up by dataTime. Failures are
 * printed and passed to MyCrashReport.reportCaughtException; writes swallow them and reads return
 * null. Unlike the RunReport lookups, the list queries pass the library's result straight through,
 * so a query with no matches gives an empty list, not null.
 */
package cn.dalmero.cucurbithealth.database.dao;

import android.content.Context;

import cn.dalmero.cucurbithealth.database.model.RunStep;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class RunStepDao {

    private DataBaseHelper helper;
    private Dao<RunStep, Integer> runStepDao;
    private Context context;

    public RunStepDao(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            runStepDao = helper.getDao(RunStep.class);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    public RunStep update(RunStep runStep) {
        try {
            // The argument is returned whether or not the update changed a row.
            runStepDao.update(runStep);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return runStep;
    }

    public void add(RunStep runStep) {
        try {
            runStepDao.create(runStep);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    public RunStep listByMinute(long dataTime) {
        try {
            // Matches dataTime exactly; if several rows share it, the first one the query returns
            // is used.
            List<RunStep> list = runStepDao.queryBuilder().where().eq("dataTime", dataTime).query();
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<RunStep> getList(long dataTime) {
        try {
            // The lower bound is inclusive and rows come oldest first, so a row at exactly
            // dataTime is included.
            return runStepDao.queryBuilder().orderBy("dataTime", true).where().ge("dataTime", dataTime).query();
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<RunStep> getAllList() {
        try {
            // Applies no filter and no order.
            return runStepDao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }
}
