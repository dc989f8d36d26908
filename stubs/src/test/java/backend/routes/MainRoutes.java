/*
 * Registers the home tab's routes on the Backend, each as a lambda that reads the call's body,
 * updates the store and builds a JSON reply from static helpers. Step uploads are written first,
 * and the reply is then computed from the store, so it already includes them. On every read, a
 * source's steps for a day are recomputed from "stepTotal" and "stepMinute", and the best source
 * is chosen by comparing all three. The summary, vitality and report routes reuse these step
 * helpers. Records are narrowed to the caller with mine() and to a calendar day with ofDay(). Day
 * boundaries always use the JVM's default time zone.
 */
package backend.routes;

import backend.Backend;
import backend.Call;
import backend.Routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in (test scope): the routes of the home tab — today's health-action
 * summary, steps (phone, bracelet, WeChat), the step and vitality reports, the aerobic settings
 * and the ad picture. (The version check is in UserRoutes, user info in AccountRoutes, the newest
 * message in MessageRoutes.)
 *
 * <p>Tables written here, each record with the uploader's "userId":
 * "stepTotal" (a day's total per source: day yyyy-MM-dd, source 1 phone, 2 bracelet, 3 WeChat,
 * steps, syncTime; an upload keeps the larger total), "stepMinute" (minute records: dataTime,
 * steps, source; a later upload of the same minute and source wins), and the bracelet's uploads
 * "braceletBlock" (type, startTime, endTime, mac) and "braceletDetail" (dataTime, steps, calorie,
 * mac) that UserRoutes reads. A day's steps of a source are the larger of its total and the sum of
 * its minutes; the day's steps are those of its best source.
 *
 * <p>Tables the other areas' routes write and the summary reads (by "userId"; times in ms):
 * "sportPlan" (the user's plans with HealthSportPlan's fields; the last one not "quit" is
 * current; "status" 1 training day, 2 rest day), "trainResult" (dataTime: trained that day),
 * "microActionPlan" (the user's habits with MicroActPlanList's fields; those not "giveUp" and not
 * past "endTime" are shown), "microActionSignIn" (planId, dataTime: signed in that day), "diet"
 * (eatTime, type 1 breakfast … 4 snack; "evaluation" 1 once the manager commented), "weight"
 * (type 1 weight, 2 waistline, indexValue, dataTime), "bloodPressure" (monitorPoint 1-4,
 * systolic, diastolic, heartRate, dataTime, type 2 from a device), "bloodSugar" (monitorPoint =
 * the app's type 1-10, bloodSugar, dataTime), "hrRest" (heartRate, dataTime), "runReport"
 * (runType 1 outdoor, 2 indoor, 3 walk, 4 cycle; distance in m, stepCount, startTime),
 * "aerobicConfig" (configType, status), "vitality" (value, dataTime: a reward granted). A section
 * of the summary shows once the user has a record of it; the three monitors show always, with
 * "isFirstTime" 1 until their first record.
 *
 * <p>Vitality of a day: the rewards stored that day, plus one point per 200 steps up to the
 * 8000-step goal; at most 200. Operator-made content (seed/main.json): "adPicture" (type 1 an
 * activity, image = a picture file beside the seed, ext = the activity as JSON text, startTime,
 * endTime). Read from seed/sport.json: "sportAerobicTemplate" (warmUpTemplateId, stretchTemplateId:
 * the run's warm-up and stretch schemes that the aerobic info names).
 */
public class MainRoutes implements Routes {

    private static final int PHONE = 1, BRACELET = 2, WECHAT = 3;
    private static final int STEP_GOAL = 8000;
    private static final int MAX_VITALITY = 200;

    @Override
    public void register(Backend b) {
        b.route("v2/health/action/list", call -> summary(call));

        b.route("v2/user/upload/step", call -> {
            JSONArray dataList = call.body.getJSONArray("dataList");
            for (int i = 0; dataList != null && i < dataList.size(); i++) {
                JSONObject step = dataList.getJSONObject(i);
                long time = step.getLongValue("dataTime");
                int source = step.getIntValue("type") == BRACELET ? BRACELET : PHONE;
                JSONObject total = total(call, day(time), source);
                total.put("steps", Math.max(total.getIntValue("steps"), step.getIntValue("step")));
                total.put("syncTime", Math.max(total.getLongValue("syncTime"), time));
            }
            return stepList(call);
        });

        b.route("v2/user/steps/list", call -> stepList(call));

        b.route("v2/user/steps/report", call -> {
            JSONArray dataList = call.body.getJSONArray("dataList");
            return dataReport(call, saveMinutes(call, dataList, PHONE), dataList);
        });

        b.route("v2/user/bracelet/data/report", call -> {
            String mac = call.body.getString("mac");
            save(call, "braceletBlock", call.body.getJSONArray("blockList"), mac);
            save(call, "braceletDetail", call.body.getJSONArray("detailList"), mac);
            JSONArray stepsList = call.body.getJSONArray("stepsList");
            return dataReport(call, saveMinutes(call, stepsList, BRACELET), stepsList);
        });

        b.route("v2/health/action/step", call -> {
            LocalDate today = LocalDate.now();
            int source = bestSource(call, today);
            JSONObject data = new JSONObject();
            data.put("todayStep", steps(call, today, source));
            data.put("source", source);
            data.put("syncTime", syncTime(call, today, source));
            data.put("wechatBindStatus", call.user().getIntValue("wechatBindStatus"));
            JSONArray stepList = new JSONArray();
            for (int s = PHONE; s <= WECHAT; s++) {
                JSONObject one = new JSONObject();
                one.put("source", s);
                one.put("step", steps(call, today, s));
                stepList.add(one);
            }
            data.put("stepList", stepList);
            JSONArray detailList = new JSONArray();
            for (LocalDate d : days(call.body)) {
                JSONObject detail = new JSONObject();
                detail.put("dataTime", d.toString());
                detail.put("step", steps(call, d));
                detailList.add(detail);
            }
            data.put("detailList", detailList);
            return data;
        });

        b.route("v2/health/action/vitality", call -> {
            JSONObject data = new JSONObject();
            data.put("vitalityValue", vitality(call, LocalDate.now()));
            JSONArray dailyDataList = new JSONArray();
            for (LocalDate d : days(call.body)) {
                JSONObject daily = new JSONObject();
                daily.put("dataDate", start(d));
                daily.put("vitalityValue", vitality(call, d));
                dailyDataList.add(daily);
            }
            data.put("dailyDataList", dailyDataList);
            return data;
        });

        b.route("v2/aerobic/info", call -> aerobicInfo(call));

        b.route("v2/adPicture/list", call -> {
            long now = System.currentTimeMillis();
            for (JSONObject ad : call.store.list("adPicture")) {
                if (ad.getLongValue("startTime") <= now && (ad.getLongValue("endTime") == 0 || now < ad.getLongValue("endTime"))) {
                    if (ad.getString("picture") == null && ad.getString("image") != null) {
                        ad.put("picture", b.saveFile(ad.getString("image"), resource("backend/seed/" + ad.getString("image"))).getString("url"));
                    }
                    JSONObject picture = new JSONObject();
                    picture.put("type", ad.getIntValue("type"));
                    picture.put("picture", ad.getString("picture"));
                    picture.put("ext", ad.getString("ext"));
                    return picture;
                }
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- today's summary

    private static JSONObject summary(Call call) {
        LocalDate today = LocalDate.now();
        JSONObject info = new JSONObject();
        int source = bestSource(call, today);
        info.put("steps", steps(call, today, source));
        info.put("stepSource", source);
        info.put("stepSyncTime", phoneSyncTime(call));
        info.put("vitalityValue", vitality(call, today));
        info.put("hasFitness", call.user().getIntValue("hasFitness"));
        info.put("sportPlan", sportPlan(call, today));
        JSONArray habits = habits(call, today);
        if (!habits.isEmpty()) {
            info.put("microAction", habits);
        }
        info.put("dietRecord", dietRecord(call, today));
        info.put("weightMonitor", weightMonitor(call, today));
        info.put("bloodPressureMonitor", bloodPressureMonitor(call, today));
        info.put("bloodSugarMonitor", bloodSugarMonitor(call, today));
        return info;
    }

    private static JSONObject sportPlan(Call call, LocalDate today) {
        JSONObject current = null;
        for (JSONObject plan : mine(call, "sportPlan")) {
            if (!plan.getBooleanValue("quit")) {
                current = plan;
            }
        }
        if (current == null) {
            return null;
        }
        JSONObject plan = new JSONObject();
        for (String field : new String[]{"scheduleId", "name", "picture", "progress", "isNew", "actionNum", "duration", "calorie"}) {
            plan.put(field, current.get(field));
        }
        plan.put("planId", current.getString(current.containsKey("planId") ? "planId" : "id"));
        plan.put("status", current.getIntValue("status") == 2 ? 2 : 1);
        plan.put("trainStatus", ofDay(mine(call, "trainResult"), "dataTime", today).isEmpty() ? 0 : 1);
        return plan;
    }

    private static JSONArray habits(Call call, LocalDate today) {
        long now = System.currentTimeMillis();
        JSONArray habits = new JSONArray();
        for (JSONObject plan : mine(call, "microActionPlan")) {
            if (plan.getBooleanValue("giveUp") || (plan.getLongValue("endTime") > 0 && plan.getLongValue("endTime") < now)) {
                continue;
            }
            String planId = plan.getString(plan.containsKey("planId") ? "planId" : "id");
            boolean signed = false;
            for (JSONObject sign : ofDay(mine(call, "microActionSignIn"), "dataTime", today)) {
                signed |= planId.equals(sign.getString("planId"));
            }
            JSONObject habit = (JSONObject) plan.clone();
            habit.put("planId", planId);
            habit.put("status", signed ? 2 : 1);
            habits.add(habit);
        }
        return habits;
    }

    private static JSONObject dietRecord(Call call, LocalDate today) {
        List<JSONObject> all = mine(call, "diet");
        if (all.isEmpty()) {
            return null;
        }
        String[] meals = {"breakfast", "lunch", "dinner", "snack"};
        JSONObject record = new JSONObject();
        for (String meal : meals) {
            record.put(meal, 0);
        }
        record.put("evaluation", 0);
        for (JSONObject diet : ofDay(all, "eatTime", today)) {
            int type = diet.getIntValue("type");
            if (type >= 1 && type <= 4) {
                record.put(meals[type - 1], 1);
            }
            if (diet.getIntValue("evaluation") == 1) {
                record.put("evaluation", 1);
            }
        }
        return record;
    }

    private static JSONObject weightMonitor(Call call, LocalDate today) {
        List<JSONObject> all = mine(call, "weight");
        JSONObject monitor = new JSONObject();
        monitor.put("isShow", 1);
        monitor.put("isFirstTime", all.isEmpty() ? 1 : 0);
        monitor.put("weight", 0f);
        monitor.put("waistline", 0f);
        for (JSONObject weight : latestFirst(ofDay(all, "dataTime", today))) {
            String field = weight.getIntValue("type") == 2 ? "waistline" : "weight";
            if (monitor.getFloatValue(field) == 0f) {
                monitor.put(field, weight.getFloatValue("indexValue"));
            }
        }
        return monitor;
    }

    private static JSONObject bloodPressureMonitor(Call call, LocalDate today) {
        List<JSONObject> all = mine(call, "bloodPressure");
        boolean fromDevice = false;
        for (JSONObject record : all) {
            fromDevice |= record.getIntValue("type") == 2;
        }
        JSONObject monitor = new JSONObject();
        monitor.put("isShow", 1);
        monitor.put("isFirstTime", all.isEmpty() ? 1 : 0);
        monitor.put("isFirstDeviceEnter", fromDevice ? 0 : 1);
        JSONObject[] points = new JSONObject[5];
        for (JSONObject record : latestFirst(ofDay(all, "dataTime", today))) {
            int point = record.getIntValue("monitorPoint");
            if (point >= 1 && point <= 4 && points[point] == null) {
                JSONObject pressure = new JSONObject();
                pressure.put("monitorPoint", point);
                pressure.put("dataTime", record.getLongValue("dataTime"));
                pressure.put("systolic", record.getIntValue("systolic"));
                pressure.put("diastolic", record.getIntValue("diastolic"));
                pressure.put("heartRate", record.getIntValue("heartRate"));
                // 参考范围：收缩压 90-139，舒张压 60-89 mmHg
                pressure.put("systolicUp", 139);
                pressure.put("systolicLower", 90);
                pressure.put("diastolicUp", 89);
                pressure.put("diastolicLower", 60);
                points[point] = pressure;
            }
        }
        monitor.put("monitorRecordList", present(points));
        return monitor;
    }

    /**
     * The app's ten blood-sugar types map to the summary's points: 1-6 are before/after breakfast,
     * lunch and dinner (points 1-3, the after-meal reading as bloodSugar2), 9 bedtime is point 4,
     * 7 and 8 before and after exercise points 5 and 6, 10 night point 7.
     */
    private static JSONObject bloodSugarMonitor(Call call, LocalDate today) {
        List<JSONObject> all = mine(call, "bloodSugar");
        JSONObject monitor = new JSONObject();
        monitor.put("isShow", 1);
        monitor.put("isFirstTime", all.isEmpty() ? 1 : 0);
        int[] pointOfType = {0, 1, 1, 2, 2, 3, 3, 5, 6, 4, 7};
        JSONObject[] points = new JSONObject[8];
        for (JSONObject record : latestFirst(ofDay(all, "dataTime", today))) {
            int type = record.getIntValue("monitorPoint");
            if (type < 1 || type > 10) {
                continue;
            }
            int point = pointOfType[type];
            boolean after = type <= 6 && type % 2 == 0;
            if (points[point] == null) {
                points[point] = new JSONObject();
                points[point].put("monitorPoint", point);
            }
            String field = after ? "bloodSugar2" : "bloodSugar";
            if (!points[point].containsKey(field)) {
                points[point].put(field, record.getFloatValue("bloodSugar"));
                points[point].put(after ? "dataTime2" : "dataTime", record.getLongValue("dataTime"));
                // 参考范围：空腹/餐前 3.9-6.1，其余 3.9-7.8 mmol/L
                points[point].put(field + "Lower", 3.9f);
                points[point].put(field + "Up", !after && point <= 3 ? 6.1f : 7.8f);
            }
        }
        monitor.put("monitorRecordList", present(points));
        return monitor;
    }

    // ---------------------------------------------------------------- steps

    private static JSONObject total(Call call, String day, int source) {
        for (JSONObject total : mine(call, "stepTotal")) {
            if (day.equals(total.getString("day")) && total.getIntValue("source") == source) {
                return total;
            }
        }
        JSONObject total = new JSONObject();
        total.put("userId", call.userId);
        total.put("day", day);
        total.put("source", source);
        total.put("steps", 0);
        total.put("syncTime", 0L);
        return call.store.insert("stepTotal", total);
    }

    /** Stores the minute records (dataTime, steps); returns the steps received. */
    private static int saveMinutes(Call call, JSONArray list, int source) {
        int received = 0;
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            long time = item.getLongValue("dataTime");
            for (JSONObject old : mine(call, "stepMinute")) {
                if (old.getLongValue("dataTime") == time && old.getIntValue("source") == source) {
                    call.store.delete("stepMinute", old.get("id"));
                }
            }
            JSONObject minute = new JSONObject();
            minute.put("userId", call.userId);
            minute.put("dataTime", time);
            minute.put("steps", item.getIntValue("steps"));
            minute.put("source", source);
            call.store.insert("stepMinute", minute);
            received += item.getIntValue("steps");
        }
        return received;
    }

    private static void save(Call call, String table, JSONArray list, String mac) {
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject record = (JSONObject) list.getJSONObject(i).clone();
            record.remove("id");
            record.put("userId", call.userId);
            record.put("mac", mac);
            call.store.insert(table, record);
        }
    }

    private static JSONObject dataReport(Call call, int received, JSONArray list) {
        long syncTime = 0;
        for (int i = 0; list != null && i < list.size(); i++) {
            syncTime = Math.max(syncTime, list.getJSONObject(i).getLongValue("dataTime"));
        }
        JSONObject report = new JSONObject();
        report.put("syncTime", syncTime);
        report.put("steps", received);
        report.put("deviceSyncTime", lastMinute(call, BRACELET));
        report.put("stepSource", bestSource(call, LocalDate.now()));
        return report;
    }

    private static JSONObject stepList(Call call) {
        LocalDate today = LocalDate.now();
        JSONObject list = new JSONObject();
        list.put("phoneSteps", steps(call, today, PHONE));
        list.put("phoneSyncTime", syncTime(call, today, PHONE));
        list.put("braceletSteps", steps(call, today, BRACELET));
        list.put("braceletSyncTime", syncTime(call, today, BRACELET));
        list.put("wechatSteps", steps(call, today, WECHAT));
        list.put("wechatSyncTime", syncTime(call, today, WECHAT));
        list.put("wechatBindStatus", call.user().getIntValue("wechatBindStatus"));
        return list;
    }

    private static int steps(Call call, LocalDate day, int source) {
        int total = 0;
        int minutes = 0;
        for (JSONObject t : mine(call, "stepTotal")) {
            if (day.toString().equals(t.getString("day")) && t.getIntValue("source") == source) {
                total = t.getIntValue("steps");
            }
        }
        for (JSONObject m : ofDay(mine(call, "stepMinute"), "dataTime", day)) {
            if (m.getIntValue("source") == source) {
                minutes += m.getIntValue("steps");
            }
        }
        return Math.max(total, minutes);
    }

    private static int steps(Call call, LocalDate day) {
        return steps(call, day, bestSource(call, day));
    }

    /** The source with the most steps that day (the phone when none has any). */
    private static int bestSource(Call call, LocalDate day) {
        int best = PHONE;
        for (int s = BRACELET; s <= WECHAT; s++) {
            if (steps(call, day, s) > steps(call, day, best)) {
                best = s;
            }
        }
        return best;
    }

    private static long syncTime(Call call, LocalDate day, int source) {
        long time = 0;
        for (JSONObject t : mine(call, "stepTotal")) {
            if (day.toString().equals(t.getString("day")) && t.getIntValue("source") == source) {
                time = t.getLongValue("syncTime");
            }
        }
        for (JSONObject m : ofDay(mine(call, "stepMinute"), "dataTime", day)) {
            if (m.getIntValue("source") == source) {
                time = Math.max(time, m.getLongValue("dataTime"));
            }
        }
        return time;
    }

    /**
     * The last minute of the phone's steps the server holds; before any, the registration, so that
     * all the phone counted since is still to be sent.
     */
    private static long phoneSyncTime(Call call) {
        long time = lastMinute(call, PHONE);
        return time > 0 ? time : call.user().getLongValue("registerTime");
    }

    private static long lastMinute(Call call, int source) {
        long time = 0;
        for (JSONObject m : mine(call, "stepMinute")) {
            if (m.getIntValue("source") == source) {
                time = Math.max(time, m.getLongValue("dataTime"));
            }
        }
        return time;
    }

    private static int vitality(Call call, LocalDate day) {
        int value = Math.min(steps(call, day), STEP_GOAL) / 200;
        for (JSONObject reward : ofDay(mine(call, "vitality"), "dataTime", day)) {
            value += reward.getIntValue("value");
        }
        return Math.min(value, MAX_VITALITY);
    }

    // ---------------------------------------------------------------- aerobic settings

    private static JSONObject aerobicInfo(Call call) {
        JSONObject user = call.user();
        JSONObject info = new JSONObject();
        int age = 0;
        if (user.getLongValue("birthday") > 0) {
            age = Period.between(Instant.ofEpochMilli(user.getLongValue("birthday")).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()).getYears();
        }
        int maxHr = age > 0 ? 220 - age : 0;
        int restHr = 0;
        for (JSONObject rest : latestFirst(mine(call, "hrRest"))) {
            restHr = rest.getIntValue("heartRate");
            break;
        }
        info.put("maxHr", maxHr);
        info.put("restHr", restHr);
        // 储备心率法：有氧区间下限 50%，安全上限 80%
        info.put("minHr", restHr + (maxHr - restHr) * 50 / 100);
        info.put("safeHr", restHr + (maxHr - restHr) * 80 / 100);
        String[] distances = {"outdoorRunDistance", "indoorRunDistance", "walkDistance", "cycleDistance"};
        int[] sums = new int[5];
        long lastStart = -1;
        long strideDistance = 0;
        long strideSteps = 0;
        for (JSONObject run : mine(call, "runReport")) {
            int runType = run.getIntValue("runType");
            if (runType >= 1 && runType <= 4) {
                sums[runType] += run.getIntValue("distance");
                if (run.getLongValue("startTime") >= lastStart) {
                    lastStart = run.getLongValue("startTime");
                    info.put("lastType", runType);
                }
                if (runType == 1 && run.getIntValue("stepCount") > 0) {
                    strideDistance += run.getIntValue("distance");
                    strideSteps += run.getIntValue("stepCount");
                }
            }
        }
        for (int i = 0; i < distances.length; i++) {
            info.put(distances[i], sums[i + 1]);
        }
        info.put("avgStride", strideSteps > 0 ? (int) (strideDistance * 100 / strideSteps) : 0);
        JSONArray configList = new JSONArray();
        for (int type = 1; type <= 2; type++) {
            JSONObject config = new JSONObject();
            config.put("configType", type);
            config.put("status", 1);
            for (JSONObject saved : mine(call, "aerobicConfig")) {
                if (saved.getIntValue("configType") == type) {
                    config.put("status", saved.getIntValue("status"));
                }
            }
            configList.add(config);
        }
        info.put("configList", configList);
        // the run's warm-up and stretch schemes, operator-made (SportRoutes' seed)
        for (JSONObject templates : call.store.list("sportAerobicTemplate")) {
            info.put("warmUpTemplateId", templates.getString("warmUpTemplateId"));
            info.put("stretchTemplateId", templates.getString("stretchTemplateId"));
        }
        return info;
    }

    // ---------------------------------------------------------------- helpers

    private static List<JSONObject> mine(Call call, String table) {
        return call.store.find(table, "userId", call.userId);
    }

    private static String day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static long start(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static List<JSONObject> ofDay(List<JSONObject> records, String timeField, LocalDate day) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : records) {
            if (day.toString().equals(day(record.getLongValue(timeField)))) {
                result.add(record);
            }
        }
        return result;
    }

    private static List<JSONObject> latestFirst(List<JSONObject> records) {
        List<JSONObject> sorted = new ArrayList<>(records);
        sorted.sort((x, y) -> Long.compare(y.getLongValue("dataTime"), x.getLongValue("dataTime")));
        return sorted;
    }

    private static JSONArray present(JSONObject[] points) {
        JSONArray list = new JSONArray();
        for (JSONObject point : points) {
            if (point != null) {
                list.add(point);
            }
        }
        return list;
    }

    /** The days of a report request: [startTime, endTime), or the day of startTime when the range is empty. */
    private static List<LocalDate> days(JSONObject body) {
        long startTime = body.getLongValue("startTime");
        long endTime = body.getLongValue("endTime");
        LocalDate first = LocalDate.parse(day(startTime));
        List<LocalDate> days = new ArrayList<>();
        days.add(first);
        for (LocalDate d = first.plusDays(1); start(d) < endTime; d = d.plusDays(1)) {
            days.add(d);
        }
        return days;
    }

    private static byte[] resource(String name) throws Exception {
        try (InputStream in = MainRoutes.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw Backend.fail("广告图片不存在");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
