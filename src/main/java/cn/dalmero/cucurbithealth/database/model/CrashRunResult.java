/*
 * ORMLite row with only a generated key and a foreign link to its CrashPlanData, loaded on read;
 * both fields are transient, so Java serialization carries neither.
 */
package cn.dalmero.cucurbithealth.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 异常退出时保存的跑步结果，属于一条 CrashPlanData（CrashPlanData.runResults）
 */
@DatabaseTable(tableName = "crash_run_result")
public class CrashRunResult implements Serializable {

    @DatabaseField(generatedId = true)
    private transient int id;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private transient CrashPlanData crashPlanData;
}
