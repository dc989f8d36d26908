/*
 * Reads and writes RunTrack points through an ORMLite Dao from DataBaseHelper. Points belong to a
 * report through trainReportId, and a report's first and last points are chosen by smallest and
 * largest id, so id order stands for the order in which points were stored. None of the queries
 * filters by user. SQLExceptions are printed and reported through
 * MyCrashReport.reportCaughtException; reads then return null and writes return normally.
 */
package cn.dalmero.cucurbithealth.database.dao;

import android.content.Context;

import cn.dalmero.cucurbithealth.database.model.RunTrack;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class RunTrackDao {

    private DataBaseHelper helper;
    private Dao<RunTrack, Integer> runTrackDao;
    private Context context;

    public RunTrackDao(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            runTrackDao = helper.getDao(RunTrack.class);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    public RunTrack getLast() {
        try {
            // Takes the highest id across all reports, not tied to any one trainReportId.
            List<RunTrack> list = runTrackDao.queryBuilder().orderBy("id", false).limit(1L).query();
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public RunTrack getFirstTrack(int rid) {
        try {
            // Ascending id with a limit of 1 gives the report's first stored point; getLastTrack
            // runs the same query sorted descending.
            List<RunTrack> list = runTrackDao.queryBuilder().orderBy("id", true).limit(1L).where().eq("trainReportId", rid).query();
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public RunTrack getLastTrack(int rid) {
        try {
            List<RunTrack> list = runTrackDao.queryBuilder().orderBy("id", false).limit(1L).where().eq("trainReportId", rid).query();
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<RunTrack> getTrack(int rid) {
        try {
            // There is no orderBy, so points come in whatever order the database returns them. An
            // rid with no points gives an empty list, while null means the query failed.
            return runTrackDao.queryBuilder().where().eq("trainReportId", rid).query();
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }

        return null;
    }

    public RunTrack update(RunTrack runTrack) {
        try {
            // The argument is returned even when the update failed.
            runTrackDao.update(runTrack);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return runTrack;
    }

    public void add(RunTrack runTrack) {
        try {
            runTrackDao.create(runTrack);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }
}
