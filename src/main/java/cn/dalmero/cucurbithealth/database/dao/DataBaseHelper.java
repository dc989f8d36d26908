/*
 * Opens the SQLite database "dalmero.db" at schema version 12 through ORMLite. It creates all
 * eleven tables on a fresh install and adds columns or tables on upgrade. getHelper hands out one
 * helper built on the application context, and the DAO classes call getDao on it. getDao caches
 * one Dao per entity class, and the typed getters keep their own reference as well. Creation and
 * migration errors are printed, reported through MyCrashReport and swallowed, so callers still
 * receive a helper even if a table or column is missing.
 */
package cn.dalmero.cucurbithealth.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.dalmero.cucurbithealth.database.model.CrashPlanData;
import cn.dalmero.cucurbithealth.database.model.CrashPlayData;
import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.database.model.RunPace;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.RunStep;
import cn.dalmero.cucurbithealth.database.model.RunTrack;
import cn.dalmero.cucurbithealth.database.model.RunTrainResult;
import cn.dalmero.cucurbithealth.database.model.StepData;
import cn.dalmero.cucurbithealth.database.model.StepDetailData;
import cn.dalmero.cucurbithealth.database.model.TrainResultRequest;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库帮助类，创建和升级跑步、计步等数据表
 */
public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Changing this name makes the app open a new, empty database file.
     */
    private static final String DATABASE_NAME = "dalmero.db";

    /**
     * onUpgrade runs only when the stored version is lower than this, so adding a migration block
     * needs a matching increase here.
     */
    private static final int DATABASE_VERSION = 12;

    private static DataBaseHelper instance;

    /**
     * Keyed by the entity's simple class name, not the fully qualified one.
     */
    private Map<String,Dao> daos = new HashMap<>();
    private Dao<RunReport, Integer> runReportDao;
    private Dao<RunPace, Integer> runPaceDao;
    private Dao<RunTrack, Integer> runTrackDao;
    private Dao<StepData, Integer> stepDao;
    private Dao<StepDetailData, Integer> stepDetailDao;

    /**
     * Kept for crash reporting in the catch blocks.
     */
    private Context context;

    public DataBaseHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // SQLiteOpenHelper opens the database lazily. Calling this here makes onCreate or
        // onUpgrade run during construction rather than on the first query.
        getWritableDatabase();//打开数据库，触发建表或升级
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        LogUtil.d("db", "DatabaseHelper onCreate");
        try {
            // Each call is a no-op for a table that already exists. All eleven share one try, so a
            // failure skips every table after it in this list.
            TableUtils.createTableIfNotExists(connectionSource, RunReport.class);
            TableUtils.createTableIfNotExists(connectionSource, RunPace.class);
            TableUtils.createTableIfNotExists(connectionSource, RunTrack.class);
            TableUtils.createTableIfNotExists(connectionSource, RunTrainResult.class);
            TableUtils.createTableIfNotExists(connectionSource, RunHeartRate.class);
            TableUtils.createTableIfNotExists(connectionSource, StepData.class);
            TableUtils.createTableIfNotExists(connectionSource, RunStep.class);
            TableUtils.createTableIfNotExists(connectionSource, StepDetailData.class);
            TableUtils.createTableIfNotExists(connectionSource, CrashPlanData.class);
            TableUtils.createTableIfNotExists(connectionSource, CrashPlayData.class);
            TableUtils.createTableIfNotExists(connectionSource, TrainResultRequest.class);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
            LogUtil.e("db", "can't create database");
        }
    }

    /**
     * The blocks are cumulative and run in order. A database at version 3 runs the blocks for 4
     * through 12 in turn. Each block catches its own failure so later blocks still run. The
     * version still advances afterwards, so a failed step is not repeated on the next open.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        // 更新run_train_report添加字段effectStatus，默认值为0
        if (oldVersion < 2) {
            // Existing rows receive 0 for effectStatus through the column default.
            try {
                getRunReportDao().executeRaw("ALTER TABLE `run_train_report` ADD COLUMN effectStatus INTEGER DEFAULT 0;");
            } catch (SQLException e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(context, e);
            }
        }

        // 更新run_pace 和 run_track 添加runTime字段
        if (oldVersion < 3) {
            try {
                // Both statements share one try, so if run_pace fails, run_track is not altered
                // either.
                getRunPaceDao().executeRaw("ALTER TABLE `run_pace` ADD COLUMN runTime INTEGER DEFAULT 0;");
                getRunTrackDao().executeRaw("ALTER TABLE `run_track` ADD COLUMN runTime INTEGER DEFAULT 0;");
            } catch (SQLException e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(context, e);
            }
        }

        // 更新记步表，添加字段
        if (oldVersion < 4) {
            try {
                // A failure on one statement skips the ones after it. For example, if adding
                // dataTime fails, steps is kept but todayStep and preStep are never added.
                getStepDao().executeRaw("ALTER TABLE `step` ADD COLUMN steps INTEGER DEFAULT 0;");
                getStepDao().executeRaw("ALTER TABLE `step` ADD COLUMN dataTime INTEGER DEFAULT 0;");
                getStepDao().executeRaw("ALTER TABLE `step` ADD COLUMN todayStep INTEGER DEFAULT 0;");
                getStepDao().executeRaw("ALTER TABLE `step` ADD COLUMN preStep INTEGER DEFAULT 0;");
            } catch (SQLException e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(context, e);
            }
        }

        // 更新记步表，添加字段sysStep
        if (oldVersion < 5) {
            try {
                getStepDao().executeRaw("ALTER TABLE `step` ADD COLUMN sysStep INTEGER DEFAULT 0;");
            } catch (SQLException e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(context, e);
            }
        }

        // 创建步频表，更新run_train_report添加字段runType
        if (oldVersion < 6) {
            try {
                // executeRaw runs the SQL text as given, so run_train_report is altered here even
                // though the step Dao issues the statement.
                TableUtils.createTableIfNotExists(connectionSource, RunStep.class);
                getStepDao().executeRaw("ALTER TABLE `run_train_report` ADD COLUMN runType INTEGER DEFAULT 0;");
            } catch (SQLException e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(context, e);
            }
        }

        // 更新run_train_report添加字段rateSource
        if (oldVersion < 7) {
            try {
                // Repeats the RunStep creation from the version 6 block. It does nothing when the
                // table already exists.
                TableUtils.createTableIfNotExists(connectionSource, RunStep.class);
                getStepDao().executeRaw("ALTER TABLE `run_train_report` ADD COLUMN rateSource INTEGER DEFAULT 0;");
            } catch (SQLException e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(context, e);
            }
        }

        // 创建详细计步数据表
        if (oldVersion < 8) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, StepDetailData.class);
            } catch (SQLException e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(context, e);
            }
        }

        // 更新详细计步数据表，添加字段realTime
        if (oldVersion < 9) {
            try {
                getStepDetailDao().executeRaw("ALTER TABLE `step_detail` ADD COLUMN realTime INTEGER DEFAULT 0;");
            } catch (SQLException e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(context, e);
            }
        }

        // 更新run_train_report 添加字段moduleName，moduleSortNo
        if (oldVersion < 10) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, RunStep.class);
                // moduleName is a TEXT column, so existing rows get the default 0 as their value.
                getStepDao().executeRaw("ALTER TABLE `run_train_report` ADD COLUMN moduleName TEXT DEFAULT 0;");
                getStepDao().executeRaw("ALTER TABLE `run_train_report` ADD COLUMN moduleSortNo INTEGER DEFAULT 0;");
            } catch (SQLException e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(context, e);
            }
        }
        
        if (oldVersion < 11) {
            //创建课程崩溃数据表
            try {
                // On a fresh install onCreate already made these tables, so this block only
                // matters for databases older than version 11.
                TableUtils.createTableIfNotExists(connectionSource, CrashPlanData.class);
                TableUtils.createTableIfNotExists(connectionSource, CrashPlayData.class);
                TableUtils.createTableIfNotExists(connectionSource, TrainResultRequest.class);
            } catch (SQLException e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(context, e);
            }
        }

        // 更新crash_plan_data添加字段trainType，默认值为1（PLAY）
        if (oldVersion < 12) {
            try {
                // Goes through the caching getDao below. Existing rows receive trainType 1.
                getDao(CrashPlanData.class).executeRaw("ALTER TABLE `crash_plan_data` ADD COLUMN trainType INTEGER DEFAULT 1;");
            } catch (SQLException e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(context, e);
            }
        }
    }

    /**
     * The application context is stored, so the helper outlives any Activity passed in and does
     * not hold on to it.
     */
    public static  synchronized DataBaseHelper getHelper(Context context){
        Context appContext = context.getApplicationContext();
        if (instance == null) {
            synchronized(DataBaseHelper.class) {
                if (instance == null)
                    instance = new DataBaseHelper(appContext);
            }
        }
        return instance;
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;

        String className = clazz.getSimpleName();

        if(daos.containsKey(className)) {
            dao = daos.get(className);
        }
        // Only a missing or null entry triggers creation. The new Dao is stored for later calls.
        if(dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close(){
        super.close();

        for(String key : daos.keySet()){
            Dao dao = daos.get(key);
        }
    }

    /**
     * This and the typed getters below also keep the Dao in a field. They return the same object
     * as getDao because both read from the cache.
     */
    public Dao<RunReport, Integer> getRunReportDao() throws SQLException {
        if (runReportDao == null) {
            runReportDao = getDao(RunReport.class);
        }
        return runReportDao;
    }

    public Dao<RunPace, Integer> getRunPaceDao() throws SQLException {
        if (runPaceDao == null) {
            runPaceDao = getDao(RunPace.class);
        }
        return runPaceDao;
    }

    public Dao<RunTrack, Integer> getRunTrackDao() throws SQLException {
        if (runTrackDao == null) {
            runTrackDao = getDao(RunTrack.class);
        }
        return runTrackDao;
    }

    public Dao<StepData, Integer> getStepDao() throws SQLException {
        if (stepDao == null) {
            stepDao = getDao(StepData.class);
        }
        return stepDao;
    }

    public Dao<StepDetailData, Integer> getStepDetailDao() throws SQLException {
        if (stepDetailDao == null) {
            stepDetailDao = getDao(StepDetailData.class);
        }
        return stepDetailDao;
    }
}
