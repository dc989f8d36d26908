/*
 * Persists StepDetailData rows, keyed by a long id, in the step_detail table through an ORMLite
 * Dao from DataBaseHelper. Two reads use raw SQL with hand-written row mappers: getLast maps
 * columns by position, while getById maps them by column name through a fastjson round trip.
 * getUndoList returns the rows whose flag is still false. SQLExceptions are printed and reported
 * through MyCrashReport.reportCaughtException, and reads then return null.
 */
package cn.dalmero.cucurbithealth.database.dao;

import android.content.Context;

import cn.dalmero.cucurbithealth.database.model.StepDetailData;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StepDetailDao {

    private DataBaseHelper helper;
    private Dao<StepDetailData, Long> stepDetailDao;
    private Context context;

    public StepDetailDao(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            stepDetailDao = helper.getDao(StepDetailData.class);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }

    public void add(StepDetailData stepDetailData){
        try {
            stepDetailDao.create(stepDetailData);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
    }


    public StepDetailData update(StepDetailData stepDetailData) {
        try {
            // The argument is returned whether or not the update succeeded.
            stepDetailDao.update(stepDetailData);
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return stepDetailData;
    }

    public StepDetailData getLast() {
        try {
            // The subquery picks the largest dataTime. Every row holding that value matches, and
            // getFirstResult keeps the first of them, or gives null when the table is empty.
            GenericRawResults<StepDetailData> genericRawResults  = stepDetailDao.queryRaw("select * from step_detail where dataTime=(select max(dataTime) from step_detail)", new RawRowMapper<StepDetailData>() {
                @Override
                public StepDetailData mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    // Columns are read by position, so the step_detail column order must match the
                    // constructor arguments. The flag is true for the text "1", or for "true"
                    // in any case.
                    return new StepDetailData(Long.parseLong(resultColumns[0]), Integer.parseInt(resultColumns[1]),
                            Long.parseLong(resultColumns[2]), "1".equals(resultColumns[3]) || Boolean.parseBoolean(resultColumns[3]));
                }
            });
            return genericRawResults.getFirstResult();
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public List<StepDetailData> getUndoList() {
        try {
            // Rows come newest id first; an empty list means no row has flag false, while null
            // means the query failed.
            return stepDetailDao.queryBuilder().orderBy("id", false).where().eq("flag", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

    public StepDetailData getById(long stepDetailDataId) {
        try {
            // The id is a long, so it goes into the SQL text as plain digits.
            GenericRawResults<StepDetailData> genericRawResults  = stepDetailDao.queryRaw("select * from step_detail where id=" + stepDetailDataId, new RawRowMapper<StepDetailData>() {
                @Override
                public StepDetailData mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    // Each column name maps to its text value; fastjson then turns the map into
                    // JSON and parses it into StepDetailData, matching fields by name, so column
                    // order does not matter here.
                    Map<String, String> data = new HashMap<>();
                    for (int i = 0; i < columnNames.length; i++) {
                        data.put(columnNames[i], resultColumns[i]);
                    }
                    return JSONObject.parseObject(JSON.toJSON(data).toString(), StepDetailData.class);
                }
            });
            // Gives null when no row has this id.
            return genericRawResults.getFirstResult();
        } catch (SQLException e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(context, e);
        }
        return null;
    }

}
