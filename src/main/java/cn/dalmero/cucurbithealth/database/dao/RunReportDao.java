/*
 * Stores and queries RunReport rows through an ORMLite Dao that the constructor obtains from
 * DataBaseHelper. Most queries filter on the user id read from
 * CuApplication.getHttpDataPreference() at call time, so their results follow whichever user is
 * current at that moment; getRunResport, getAllList, deleteById and delete do not filter by user.
 * Each SQLException is printed and passed to MyCrashReport.reportCaughtException rather than
 * thrown, so callers see null, false or the unchanged argument. Single-report lookups take the
 * matching row with the highest id.
 */
package cn.dalmero.cucurbithealth.database.dao;

import android.content.Context;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class RunReportDao {

    private DataBaseHelper helper;
    /**
     * Stays null if the constructor's getDao call throws, and the methods below use it without a
     * check.
     */
    private Dao<RunReport, Integer> runReportDao;
    private Context context;

    public RunReportDao(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            runReportDao = helper.getDao(RunReport.class);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    /**
     * Returns the same object that was passed in once create succeeds, or null if the insert
     * threw.
     */
    public RunReport add(RunReport runReport) {
        try {
            runReportDao.create(runReport);
            return runReport;
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
            return null;
        }
    }

    public RunReport update(RunReport runReport) {
        try {
            // num is the count of rows the update changed; it is only logged, and the argument is
            // returned whether or not the write succeeded.
            int num = runReportDao.update(runReport);
            LogUtil.e("---->跑步更新", runReport.getId() + runReport.getModuleName() + "===" + num);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return runReport;
    }

    /**
     * Looks up the id column for any user and returns the first match, or null when nothing
     * matches or the query fails.
     */
    public RunReport getRunResport(int id) {
        try {
            List<RunReport> list = runReportDao.queryBuilder(). where().eq("id", id).query();
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public RunReport getLast() {
        try {
            // Sorting by id descending with a limit of 1 yields the current user's report with the
            // largest id, whatever its runDataType.
            List<RunReport> list = runReportDao.queryBuilder().orderBy("id", false).limit(1L).where().eq("userId", CuApplication.getHttpDataPreference().getUserId()).query();
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public RunReport getLastRunReport() {
        try {
            // Same newest-by-id rule as getLast, narrowed to runDataType 2.
            List<RunReport> list = runReportDao.queryBuilder().orderBy("id", false).limit(1L).where().eq("runDataType", 2).and().eq("userId", CuApplication.getHttpDataPreference().getUserId()).query();
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public RunReport getTrainRunReport() {
        try {
            // Same query as getLastRunReport, but for runDataType 5.
            List<RunReport> list = runReportDao.queryBuilder().orderBy("id", false).limit(1L).where().eq("runDataType", 5).and().eq("userId", CuApplication.getHttpDataPreference().getUserId()).query();
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<RunReport> getAllList() {
        try {
            // Returns reports for all users, newest id first; an empty table gives null rather
            // than an empty list, so callers must check for null.
            List<RunReport> list = runReportDao.queryBuilder().orderBy("id", false).query();
            if(list != null && list.size() > 0) {
                return list;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<RunReport> getRunRecordList() {
        try {
            Where<RunReport, Integer> where = runReportDao.queryBuilder().where();
            where.or(where.eq("runDataType", 0), where.eq("runDataType", 1), where.eq("runDataType", 2)).and().eq("userId", CuApplication.getHttpDataPreference().getUserId());
            List<RunReport> list = where.query();
            if(list != null && list.size() > 0) {
                return list;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<RunReport> getUploadRunRecordList() {
        try {
            Where<RunReport, Integer> where = runReportDao.queryBuilder().where();
            where.eq("runDataType", 0).and().eq("userId", CuApplication.getHttpDataPreference().getUserId());
            List<RunReport> list = where.query();
            if(list != null && list.size() > 0) {
                return list;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<RunReport> getRunRecordList(long startTime, long endTime) {
        try {
            Where<RunReport, Integer> where = runReportDao.queryBuilder().where();
            where.or(where.eq("runDataType", 0), where.eq("runDataType", 1), where.eq("runDataType", 2)).and().ge("startTime", startTime).and().le("startTime", endTime).and().eq("userId", CuApplication.getHttpDataPreference().getUserId());
            List<RunReport> list = where.query();
            if(list != null && list.size() > 0) {
                return list;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<RunReport> getRunUploadRecordList() {
        try {
            Where<RunReport, Integer> where = runReportDao.queryBuilder().where();
            where.and(where.eq("runDataType", 1), where.ge("distance", 100)).and().eq("userId", CuApplication.getHttpDataPreference().getUserId());
            List<RunReport> list = where.query();
            if(list != null && list.size() > 0) {
                return list;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<RunReport> getStartTimeRunReport(long startTime) {
        try {
            Where<RunReport, Integer> where = runReportDao.queryBuilder().where();
            where.eq("startTime", startTime).and().eq("userId", CuApplication.getHttpDataPreference().getUserId());
            List<RunReport> list = where.query();
            if(list != null && list.size() > 0) {
                return list;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public boolean deleteById(Integer runReportId) {
        try {
            // The deleted-row count is ignored, so true comes back even when no row had this id;
            // false only means the delete threw.
            runReportDao.deleteById(runReportId);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
            return false;
        }
        return true;
    }

    public boolean delete(){
        try {
            // A DeleteBuilder with no where clause removes every RunReport row for all users.
            DeleteBuilder<RunReport, Integer> deleteBuilder =
                    runReportDao.deleteBuilder();
            deleteBuilder .delete();
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
            return false;
        }
        return true;
    }
}
