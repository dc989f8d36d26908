/*
 * ORMLite row with only a generated key and a trainReportId link to its RunReport, loaded on read;
 * both are transient, so Java serialization carries neither.
 */
package cn.dalmero.cucurbithealth.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 跑步训练结果，属于一条跑步记录（RunReport.trainResultList）
 */
@DatabaseTable(tableName = "run_train_result")
public class RunTrainResult implements Serializable {

    @DatabaseField(generatedId = true)
    private transient int id;

    @DatabaseField(columnName = "trainReportId", foreign = true, foreignAutoRefresh = true)
    private transient RunReport runReport;
}
