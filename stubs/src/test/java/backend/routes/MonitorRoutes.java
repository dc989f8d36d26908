/*
 * Each save route checks its point, then save() finds or creates the user's record of that kind
 * and calendar day in the system zone, and the route writes the body's values into that record.
 * reward() grants the configured vitality only for a reading dated today, and only once per kind
 * per day. List routes keep the records whose dataTime falls in the "yyyyMM" month. Chart routes
 * reverse the oldest-first order so the newest comes first, then page() slices it. weightDays()
 * merges weight and waistline per day and computes BMI to one decimal from the height in cm: 70 kg
 * at 175 cm gives 70/3.0625 = 22.857, stored as 22.9. sugarPoints() pairs before- and after-meal
 * readings through POINT_OF_TYPE.
 */
package backend.routes;

import backend.Backend;
import backend.Call;
import backend.Routes;

import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in (test scope): the monitor routes — weight and waistline, blood
 * pressure, blood sugar and resting heart rate: save a reading, a month's records, the curve data
 * page by page (newest first).
 *
 * <p>Tables, each record with the saver's "userId" and "dataTime" (ms); a save replaces the
 * user's record of the same day and kind, so editing a reading changes it:
 * "weight" (type 1 weight in kg, 2 waistline in cm; indexValue), "bloodPressure" (monitorPoint
 * 1 上午, 2 下午, 3 运动前, 4 运动后; systolic, diastolic, heartRate; type 2 from a device),
 * "bloodSugar" (monitorPoint = the app's type 1-10: 1-6 before/after breakfast, lunch and
 * dinner, 7 before exercise, 8 after exercise, 9 bedtime, 10 night; bloodSugar in mmol/L;
 * source 1 entered by hand), "hrRest" (heartRate; type 1 device, 2 by hand). A weight save that
 * is the user's newest of its type also sets the profile's "weight"/"waistline".
 *
 * <p>The first reading of a kind dated today earns the vitality reward of seed/monitor.json
 * ("monitorReward": kind, value), once a day per kind; it is stored in "vitality" (value,
 * dataTime, source = the kind), which the home summary adds up.
 *
 * <p>Reference ranges sent with the readings: blood pressure 90-139 / 60-89 mmHg; blood sugar
 * 3.9-6.1 mmol/L before meals, 3.9-7.8 otherwise.
 */
public class MonitorRoutes implements Routes {

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

    /** The app's blood-sugar type (1-10) → the point the lists and curves show (1-7). */
    private static final int[] POINT_OF_TYPE = {0, 1, 1, 2, 2, 3, 3, 5, 6, 4, 7};

    @Override
    public void register(Backend b) {
        // ---------------------------------------------------------------- weight
        b.route("v2/monitor/weight/save", call -> {
            int type = call.body.getIntValue("type") == 2 ? 2 : 1;
            long time = call.body.getLongValue("dataTime");
            JSONObject record = save(call, "weight", r -> r.getIntValue("type") == type, time);
            record.put("type", type);
            record.put("indexValue", call.body.getFloatValue("indexValue"));
            boolean newest = true;
            for (JSONObject other : mine(call, "weight")) {
                newest &= other == record || other.getIntValue("type") != type || other.getLongValue("dataTime") <= time;
            }
            if (newest) {
                call.user().put(type == 2 ? "waistline" : "weight", record.getFloatValue("indexValue"));
            }
            return reward(call, "weight", time);
        });

        b.route("v2/monitor/weight/list", call -> {
            String month = call.body.getString("month");
            List<JSONObject> days = new ArrayList<>();
            for (JSONObject day : weightDays(call)) {
                if (month(day.getLongValue("dataTime")).equals(month)) {
                    days.add(day);
                }
            }
            return list(days);
        });

        b.route("v2/monitor/weight/chart", call -> {
            String field = call.body.getIntValue("type") == 2 ? "waistline" : "weight";
            List<JSONObject> days = new ArrayList<>();
            for (JSONObject day : weightDays(call)) {
                if (day.getFloatValue(field) > 0) {
                    days.add(0, day);
                }
            }
            return page(call, days);
        });

        // ---------------------------------------------------------------- blood pressure
        b.route("v2/monitor/bloodPressure/save", call -> {
            int point = call.body.getIntValue("monitorPoint");
            if (point < 1 || point > 4) {
                throw Backend.fail("请选择测量时段");
            }
            long time = call.body.getLongValue("dataTime");
            JSONObject record = save(call, "bloodPressure", r -> r.getIntValue("monitorPoint") == point, time);
            record.put("monitorPoint", point);
            record.put("systolic", call.body.getIntValue("systolic"));
            record.put("diastolic", call.body.getIntValue("diastolic"));
            record.put("heartRate", call.body.getIntValue("heartRate"));
            record.put("type", call.body.getIntValue("type"));
            return reward(call, "bloodPressure", time);
        });

        b.route("v2/monitor/bloodPressure/list", call -> {
            String month = call.body.getString("month");
            List<JSONObject> readings = new ArrayList<>();
            for (JSONObject record : sorted(mine(call, "bloodPressure"))) {
                if (month(record.getLongValue("dataTime")).equals(month)) {
                    readings.add(pressure(record));
                }
            }
            return list(readings);
        });

        b.route("v2/monitor/bloodPressure/chart", call -> {
            int point = call.body.getIntValue("monitorPoint");
            List<JSONObject> readings = new ArrayList<>();
            for (JSONObject record : sorted(mine(call, "bloodPressure"))) {
                if (record.getIntValue("monitorPoint") == point) {
                    readings.add(0, pressure(record));
                }
            }
            return page(call, readings);
        });

        // ---------------------------------------------------------------- blood sugar
        b.route("v2/monitor/bloodSugar/save", call -> {
            int type = call.body.getIntValue("monitorPoint");
            if (type < 1 || type > 10) {
                throw Backend.fail("请选择测量时段");
            }
            long time = call.body.getLongValue("dataTime");
            JSONObject record = save(call, "bloodSugar", r -> r.getIntValue("monitorPoint") == type, time);
            record.put("monitorPoint", type);
            record.put("bloodSugar", call.body.getFloatValue("bloodSugar"));
            record.put("source", 1);
            return reward(call, "bloodSugar", time);
        });

        b.route("v2/monitor/bloodSugar/list", call -> {
            String month = call.body.getString("month");
            List<JSONObject> readings = new ArrayList<>();
            for (JSONObject reading : sugarPoints(call)) {
                if (month(reading.getLongValue("dataTime")).equals(month)) {
                    readings.add(reading);
                }
            }
            return list(readings);
        });

        b.route("v2/monitor/bloodSugar/chart", call -> {
            int point = call.body.getIntValue("monitorPoint");
            List<JSONObject> readings = new ArrayList<>();
            for (JSONObject reading : sugarPoints(call)) {
                if (reading.getIntValue("monitorPoint") == point) {
                    readings.add(0, reading);
                }
            }
            return page(call, readings);
        });

        // ---------------------------------------------------------------- resting heart rate
        b.route("v2/monitor/hrRest/save", call -> {
            int heartRate = call.body.getIntValue("heartRate");
            if (heartRate <= 0) {
                throw Backend.fail("心率数据有误");
            }
            long time = call.body.getLongValue("dataTime");
            JSONObject record = save(call, "hrRest", r -> true, time);
            record.put("heartRate", heartRate);
            record.put("type", call.body.getIntValue("type"));
            return reward(call, "hrRest", time);
        });

        b.route("v2/monitor/hrRest/list", call -> {
            String month = call.body.getString("month");
            List<JSONObject> rests = new ArrayList<>();
            for (JSONObject record : sorted(mine(call, "hrRest"))) {
                if (month(record.getLongValue("dataTime")).equals(month)) {
                    rests.add(rest(record));
                }
            }
            return list(rests);
        });

        b.route("v2/monitor/hrRest/chart", call -> {
            List<JSONObject> rests = new ArrayList<>();
            for (JSONObject record : sorted(mine(call, "hrRest"))) {
                rests.add(0, rest(record));
            }
            return page(call, rests);
        });
    }

    // ---------------------------------------------------------------- saving

    /**
     * The user's record of this table, kind and day, made anew if there is none; its time is set.
     */
    private static JSONObject save(Call call, String table, Predicate<JSONObject> sameKind, long time) {
        LocalDate day = day(time);
        for (JSONObject record : mine(call, table)) {
            if (sameKind.test(record) && day.equals(day(record.getLongValue("dataTime")))) {
                record.put("dataTime", time);
                return record;
            }
        }
        JSONObject record = new JSONObject();
        record.put("userId", call.userId);
        record.put("dataTime", time);
        return call.store.insert(table, record);
    }

    /** The vitality earned by a reading of this kind: the day's first one dated today. */
    private static JSONObject reward(Call call, String kind, long time) {
        int value = 0;
        LocalDate today = LocalDate.now(ZONE);
        if (today.equals(day(time))) {
            boolean rewarded = false;
            for (JSONObject granted : mine(call, "vitality")) {
                rewarded |= kind.equals(granted.getString("source")) && today.equals(day(granted.getLongValue("dataTime")));
            }
            JSONObject rule = call.store.first("monitorReward", "kind", kind);
            if (!rewarded && rule != null && rule.getIntValue("value") > 0) {
                value = rule.getIntValue("value");
                JSONObject granted = new JSONObject();
                granted.put("userId", call.userId);
                granted.put("value", value);
                granted.put("dataTime", System.currentTimeMillis());
                granted.put("source", kind);
                call.store.insert("vitality", granted);
            }
        }
        JSONObject response = new JSONObject();
        response.put("vitalityValue", value);
        return response;
    }

    // ---------------------------------------------------------------- answers

    /** One Weight per day with records, oldest first: the day's weight, waistline and BMI. */
    private static List<JSONObject> weightDays(Call call) {
        double height = call.user().getDoubleValue("height") / 100;
        Map<LocalDate, JSONObject> days = new LinkedHashMap<>();
        for (JSONObject record : sorted(mine(call, "weight"))) {
            long time = record.getLongValue("dataTime");
            JSONObject day = days.computeIfAbsent(day(time), d -> {
                JSONObject weight = new JSONObject();
                weight.put("weight", 0f);
                weight.put("waistline", 0f);
                weight.put("bmi", 0f);
                return weight;
            });
            day.put("dataTime", time);
            if (record.getIntValue("type") == 2) {
                day.put("waistline", record.getFloatValue("indexValue"));
            } else {
                float weight = record.getFloatValue("indexValue");
                day.put("weight", weight);
                day.put("bmi", height > 0 ? Math.round(weight / (height * height) * 10) / 10f : 0f);
            }
        }
        return new ArrayList<>(days.values());
    }

    private static JSONObject pressure(JSONObject record) {
        JSONObject pressure = new JSONObject();
        for (String field : new String[]{"monitorPoint", "dataTime", "systolic", "diastolic", "heartRate"}) {
            pressure.put(field, record.get(field));
        }
        pressure.put("systolicUp", 139);
        pressure.put("systolicLower", 90);
        pressure.put("diastolicUp", 89);
        pressure.put("diastolicLower", 60);
        return pressure;
    }

    /**
     * The user's blood sugar by day and point, oldest first: a meal's before-reading as
     * bloodSugar and its after-reading as bloodSugar2, each with its time, range and source; the
     * other points have bloodSugar only. dataTime is the first reading's time, else the second's.
     */
    private static List<JSONObject> sugarPoints(Call call) {
        Map<String, JSONObject> points = new LinkedHashMap<>();
        for (JSONObject record : sorted(mine(call, "bloodSugar"))) {
            int type = record.getIntValue("monitorPoint");
            if (type < 1 || type > 10) {
                continue;
            }
            int point = POINT_OF_TYPE[type];
            long time = record.getLongValue("dataTime");
            JSONObject sugar = points.computeIfAbsent(day(time) + "/" + point, k -> {
                JSONObject one = new JSONObject();
                one.put("monitorPoint", point);
                return one;
            });
            boolean after = type <= 6 && type % 2 == 0;
            String field = after ? "bloodSugar2" : "bloodSugar";
            sugar.put(field, record.getFloatValue("bloodSugar"));
            sugar.put(after ? "dataTime2" : "dataTime", time);
            sugar.put(field + "Lower", 3.9f);
            sugar.put(field + "Up", !after && point <= 3 ? 6.1f : 7.8f);
            sugar.put(field + "Source", record.getIntValue("source"));
        }
        for (JSONObject sugar : points.values()) {
            if (!sugar.containsKey("dataTime")) {
                sugar.put("dataTime", sugar.getLongValue("dataTime2"));
            }
        }
        return new ArrayList<>(points.values());
    }

    private static JSONObject rest(JSONObject record) {
        JSONObject rest = new JSONObject();
        rest.put("dataTime", record.getLongValue("dataTime"));
        rest.put("heartRate", record.getIntValue("heartRate"));
        return rest;
    }

    /** A whole list: {totalSize, dataList}. */
    private static JSONObject list(List<JSONObject> items) {
        JSONObject response = new JSONObject();
        response.put("totalSize", items.size());
        response.put("dataList", items);
        return response;
    }

    /** One page (currentPage from 1, pageSize) of the items: {totalSize of all, dataList}. */
    private static JSONObject page(Call call, List<JSONObject> items) {
        int page = Math.max(1, call.body.getIntValue("currentPage"));
        int size = call.body.getIntValue("pageSize") > 0 ? call.body.getIntValue("pageSize") : 10;
        int from = Math.min(items.size(), (page - 1) * size);
        JSONObject response = new JSONObject();
        response.put("totalSize", items.size());
        response.put("dataList", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
        return response;
    }

    // ---------------------------------------------------------------- helpers

    private static List<JSONObject> mine(Call call, String table) {
        return call.store.find(table, "userId", call.userId);
    }

    /** Oldest first. */
    private static List<JSONObject> sorted(List<JSONObject> records) {
        List<JSONObject> sorted = new ArrayList<>(records);
        sorted.sort((x, y) -> Long.compare(x.getLongValue("dataTime"), y.getLongValue("dataTime")));
        return sorted;
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZONE).toLocalDate();
    }

    private static String month(long time) {
        return day(time).format(MONTH);
    }
}
