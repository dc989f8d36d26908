/*
 * Stores per-minute StepData rows, matched by dataTime and tagged with a today date string,
 * through an ORMLite Dao from DataBaseHelper. Every range query returns rows sorted by dataTime
 * ascending with exclusive bounds. getUploadList stops before the start of the current minute,
 * which getMinuteMil computes, and getTodayListStep sums steps with raw SQL over the step table.
 * SQLExceptions are printed and reported through MyCrashReport.reportCaughtException; reads then
 * return null, or 0 for the sum.
 */
package cn.dalmero.cucurbithealth.database.dao;

import android.content.Context;

import cn.dalmero.cucurbithealth.database.model.StepData;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.List;

public class StepDao {

    private DataBaseHelper helper;
    private Dao<StepData, Integer> stepDataDao;
    private Context context;

    public StepDao(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            stepDataDao = helper.getDao(StepData.class);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    public StepData update(StepData stepData) {
        try {
            stepDataDao.update(stepData);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return stepData;
    }

    public void add(StepData stepData) {
        try {
            stepDataDao.create(stepData);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    public StepData listByToday(String today) {
        try {
            // today must equal the stored string exactly; when several rows carry it, the one with
            // the largest id wins.
            List<StepData> list = stepDataDao.queryBuilder().orderBy("id", false).limit(1L).where().eq("today", today).query();
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public StepData listByMinute(long dataTime) {
        try {
            List<StepData> list = stepDataDao.queryBuilder().where().eq("dataTime", dataTime).query();
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<StepData> getList(long dataTime) {
        try {
            // The bound is strictly greater than dataTime, so a row at exactly dataTime is left
            // out, unlike in RunStepDao.getList.
            return stepDataDao.queryBuilder().orderBy("dataTime", true).where().gt("dataTime", dataTime).query();
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<StepData> getList(long startTime, long endTime) {
        try {
            // Both ends are exclusive, so rows at exactly startTime or endTime are not returned.
            return stepDataDao.queryBuilder().orderBy("dataTime", true).where().gt("dataTime", startTime).and().lt("dataTime", endTime).query();
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<StepData> getUploadList(long lastTime) {
        try {
            // Cutting off at the start of the current minute leaves out the minute still being
            // counted: at 12:34:56 only rows before 12:34:00 qualify, because the bound is strict.
            // Rows with zero steps are skipped as well.
            long currentTime = getMinuteMil(System.currentTimeMillis());
            return stepDataDao.queryBuilder().orderBy("dataTime", true).where().gt("dataTime", lastTime).and().lt("dataTime", currentTime).and().gt("steps", 0).query();
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public int getTodayListStep(long dataTime) {
        try {
            // Today's date as yyyy-MM-dd, compared as text with the today column.
            String currentTime = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
            GenericRawResults<String[]> genericRawResults  = stepDataDao.queryRaw("select sum(steps) from step where dataTime >" + dataTime + " and today='" + currentTime + "'");
            List<String[]> list = genericRawResults.getResults();
            // sum over no matching rows is SQL NULL, which arrives here as a null string and is
            // read as 0.
            String str = list.get(0)[0];
            return Integer.parseInt(str == null ? "0" : str);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return 0;
    }

    // Truncates a timestamp to the start of its minute.
    private long getMinuteMil(long currentTime) {
        long minMil = 60 * 1000L;
        // Integer division drops the seconds and milliseconds: 125000 ms divides to 2 minutes,
        // which becomes 120000 ms.
        return (currentTime / minMil) * 1000L * 60L;
    }

}
