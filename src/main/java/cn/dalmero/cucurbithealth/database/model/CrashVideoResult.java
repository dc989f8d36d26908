/*
 * Maps to ORMLite table crash_video_result but declares no fields.
 */
package cn.dalmero.cucurbithealth.database.model;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "crash_video_result")
public class CrashVideoResult {

}
