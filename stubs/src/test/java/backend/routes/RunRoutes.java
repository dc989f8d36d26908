/*
 * saveReport() finds the user's run with the same startTime, or inserts a new one and uses its
 * store id as trainId. It copies the fields that are present, sets effectStatus by comparing
 * avgSpeed with the limit for the runType, and grants vitality only when the record is new: a
 * valid 5400 m run earns 1 + 5 = 6. result() then adds up the valid days and distance of the same
 * sport, and counts the streak of consecutive days going back from the run's day. list pages the
 * runs newest first and totals the "yyyy-MM" months that appear on the page. detail works on a
 * fresh copy and adds heart-rate zones from the user's age and latest resting rate. delete also
 * removes the run's type-2 feedback.
 */
package backend.routes;

import backend.Backend;
import backend.Call;
import backend.Routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Part of the backend stand-in (test scope): the GPS runs, walks and rides — a finished run's
 * report (with its track, kilometre splits and heart rate), the records by month, a record's
 * detail, its deletion and RPE rating, the feedback on a record, and the aerobic settings.
 *
 * <p>Table "runReport", one record per uploaded run of a user ("userId"), as the app's RunReport
 * sends it: runType (1 outdoor, 2 indoor, 3 walk, 4 ride), startTime, endTime (ms), duration (s),
 * distance (m), calorie, avgPace (s/km), avgSpeed (m/h), cadence, stride, stepNumber (also kept as
 * "stepCount"), targetType, runTarget, rateSource, rpe, paceList [{recordTime, pace, distance,
 * runTime}], trailList [{recordTime, latitude, longitude, type, distance, runTime}], hrList
 * [{recordTime, hr}], and the plan fields (scheduleId, templateId, trainType, moduleName,
 * moduleSortNo). A record is known by its startTime: a second upload of the same run replaces the
 * first. The stand-in adds "trainId" (its id as text), "effectStatus" (0 when the average speed is
 * beyond the sport's reach: 25 km/h running, 15 km/h walking, 60 km/h riding; else 1) and
 * "vitality", the reward of a valid run: 1 + 1 per whole kilometre, at most 10, also stored in
 * table "vitality" (value, dataTime, trainId) that the home tab sums. {@link #saveReport} is public
 * for other routes that receive runs (a plan's run modules).
 *
 * <p>Table "trainFeedback": feedback on any record (userId, trainId, feedbackType 1 training, 2 run,
 * 3 diet, 4 power bike, feedbackUser, feedbackPicture = the writer's head picture,
 * feedbackContent, feedbackTime, pictures = the uploaded pictures' urls). Table "aerobicConfig":
 * userId, configType (1 voice, 2 keep the screen on), status (0 off, 1 on); the aerobic info
 * (MainRoutes) reads it.
 */
public class RunRoutes implements Routes {

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final String[] FIELDS = {"runType", "startTime", "endTime", "duration", "distance", "calorie",
            "avgPace", "avgSpeed", "cadence", "stride", "stepNumber", "targetType", "runTarget", "rateSource", "rpe",
            "feedback", "pictureName", "picture", "scheduleId", "templateId", "trainType", "moduleName", "moduleSortNo",
            "paceList", "trailList", "hrList"};
    private static final String[] ITEM_FIELDS = {"trainId", "userId", "runType", "startTime", "endTime", "duration",
            "distance", "calorie", "avgPace", "avgSpeed", "cadence", "stepNumber", "stride", "effectStatus"};

    @Override
    public void register(Backend b) {
        b.route("v2/run/train/report", call -> {
            JSONObject run = saveReport(call, call.body);
            return result(call, run);
        });

        b.route("v2/run/train/list", RunRoutes::list);

        b.route("v2/run/train/detail", call -> detail(call, run(call)));

        b.route("v2/run/train/rpe", call -> {
            JSONObject run = run(call);
            run.put("rpe", call.body.getIntValue("rpe"));
            return detail(call, run);
        });

        b.route("v2/run/train/delete", call -> {
            JSONObject run = run(call);
            call.store.delete("runReport", run.get("id"));
            for (JSONObject feedback : feedbacks(call, run.getString("trainId"), 2)) {
                call.store.delete("trainFeedback", feedback.get("id"));
            }
            return Backend.reply(null, "删除成功");
        });

        b.route("v2/train/feedback", call -> {
            String trainId = call.body.getString("trainId");
            int type = call.body.getIntValue("feedbackType");
            String content = call.body.getString("feedbackContent");
            if ((content == null || content.trim().isEmpty()) && call.files.isEmpty()) {
                throw Backend.fail("请填写反馈内容");
            }
            JSONObject user = call.user();
            JSONObject feedback = new JSONObject();
            feedback.put("userId", call.userId);
            feedback.put("trainId", trainId);
            feedback.put("feedbackType", type);
            String name = user.getString("userName");
            feedback.put("feedbackUser", name == null || name.isEmpty() ? user.getString("phone") : name);
            feedback.put("feedbackPicture", user.getString("picPath"));
            feedback.put("feedbackContent", content);
            feedback.put("feedbackTime", System.currentTimeMillis());
            JSONArray pictures = new JSONArray();
            for (JSONObject file : call.files) {
                pictures.add(file.getString("url"));
            }
            feedback.put("pictures", pictures);
            call.store.insert("trainFeedback", feedback);
            return shown(feedbacks(call, trainId, type));
        });

        b.route("v2/aerobic/config/update", call -> {
            int type = call.body.getIntValue("configType");
            JSONObject config = null;
            for (JSONObject saved : mine(call, "aerobicConfig")) {
                if (saved.getIntValue("configType") == type) {
                    config = saved;
                }
            }
            if (config == null) {
                config = new JSONObject();
                config.put("userId", call.userId);
                config.put("configType", type);
                call.store.insert("aerobicConfig", config);
            }
            config.put("status", call.body.getIntValue("status") == 0 ? 0 : 1);
            return Backend.reply(null, "设置成功");
        });
    }

    /** Stores a run the app sent (RunReport's JSON) as the user's record, or updates the one with its start time. */
    public static JSONObject saveReport(Call call, JSONObject report) {
        long startTime = report.getLongValue("startTime");
        JSONObject run = null;
        for (JSONObject old : mine(call, "runReport")) {
            if (old.getLongValue("startTime") == startTime) {
                run = old;
            }
        }
        boolean fresh = run == null;
        if (fresh) {
            run = new JSONObject();
            run.put("userId", call.userId);
            call.store.insert("runReport", run);
            run.put("trainId", run.getString("id"));
        }
        for (String field : FIELDS) {
            if (report.containsKey(field)) {
                run.put(field, report.get(field));
            }
        }
        run.put("stepCount", run.getIntValue("stepNumber"));
        int[] limits = {25000, 25000, 25000, 15000, 60000};
        int runType = run.getIntValue("runType");
        boolean valid = run.getIntValue("avgSpeed") <= limits[runType >= 1 && runType <= 4 ? runType : 0];
        run.put("effectStatus", valid ? 1 : 0);
        if (fresh) {
            int vitality = valid ? Math.min(10, 1 + run.getIntValue("distance") / 1000) : 0;
            run.put("vitality", vitality);
            if (vitality > 0) {
                JSONObject reward = new JSONObject();
                reward.put("userId", call.userId);
                reward.put("value", vitality);
                reward.put("dataTime", System.currentTimeMillis());
                reward.put("trainId", run.getString("trainId"));
                call.store.insert("vitality", reward);
            }
        }
        return run;
    }

    /** What an upload answers: the run's id and reward, with the days, distance and streak of the sport so far. */
    private static JSONObject result(Call call, JSONObject run) {
        int kind = kind(run.getIntValue("runType"));
        Set<LocalDate> days = new TreeSet<>();
        int distance = 0;
        for (JSONObject other : mine(call, "runReport")) {
            if (kind(other.getIntValue("runType")) == kind && other.getIntValue("effectStatus") == 1) {
                days.add(day(other.getLongValue("startTime")));
                distance += other.getIntValue("distance");
            }
        }
        int serial = 0;
        for (LocalDate d = day(run.getLongValue("startTime")); days.contains(d); d = d.minusDays(1)) {
            serial++;
        }
        JSONObject result = new JSONObject();
        result.put("trainId", run.getString("trainId"));
        result.put("trainDays", days.size());
        result.put("distance", distance);
        result.put("serialDay", serial);
        result.put("duration", run.getIntValue("duration"));
        result.put("vitalityValue", run.getIntValue("vitality"));
        return result;
    }

    /**
     * The records of a sport (type 0 all, 1 running indoors and out, 2 walking, 3 riding), newest
     * first, a page at a time, with the totals of the months on the page (valid runs only;
     * totalDuration in minutes, rounded up).
     */
    private static JSONObject list(Call call) {
        int type = call.body.getIntValue("type");
        int page = Math.max(1, call.body.getIntValue("currentPage"));
        int size = call.body.getIntValue("pageSize") > 0 ? call.body.getIntValue("pageSize") : 10;
        List<JSONObject> runs = new ArrayList<>();
        for (JSONObject run : mine(call, "runReport")) {
            int runType = run.getIntValue("runType");
            if (type == 0 ? runType >= 1 && runType <= 4 : kind(runType) == type) {
                runs.add(run);
            }
        }
        runs.sort(Comparator.comparingLong(r -> -r.getLongValue("startTime")));
        JSONArray items = new JSONArray();
        Map<String, int[]> months = new LinkedHashMap<>();
        for (int i = (page - 1) * size; i < runs.size() && i < page * size; i++) {
            JSONObject run = runs.get(i);
            JSONObject item = new JSONObject();
            for (String field : ITEM_FIELDS) {
                item.put(field, run.get(field));
            }
            JSONArray hrList = run.getJSONArray("hrList");
            item.put("isHr", hrList != null && !hrList.isEmpty() ? 1 : 0);
            items.add(item);
            months.put(month(run.getLongValue("startTime")), new int[2]);
        }
        for (JSONObject run : runs) {
            int[] total = months.get(month(run.getLongValue("startTime")));
            if (total != null && run.getIntValue("effectStatus") == 1) {
                total[0] += run.getIntValue("distance");
                total[1] += run.getIntValue("duration");
            }
        }
        JSONArray monthDistanceList = new JSONArray();
        for (Map.Entry<String, int[]> entry : months.entrySet()) {
            JSONObject month = new JSONObject();
            month.put("month", entry.getKey());
            month.put("totalDistance", entry.getValue()[0]);
            month.put("totalDuration", (entry.getValue()[1] + 59) / 60);
            monthDistanceList.add(month);
        }
        JSONObject result = new JSONObject();
        result.put("currentPage", page);
        result.put("totalNum", runs.size());
        result.put("totalPage", (runs.size() + size - 1) / size);
        result.put("list", items);
        result.put("monthDistanceList", monthDistanceList);
        return result;
    }

    /** A record as the app's RunReport reads it, with its heart-rate summary and feedback. */
    private static JSONObject detail(Call call, JSONObject run) {
        // a copy of its own (fastjson would write a value met twice as a "$ref")
        JSONObject detail = JSON.parseObject(run.toJSONString());
        detail.remove("id");
        detail.remove("vitality");
        JSONArray hrList = run.getJSONArray("hrList");
        if (hrList != null && !hrList.isEmpty()) {
            JSONObject user = call.user();
            int age = 0;
            if (user.getLongValue("birthday") > 0) {
                age = Period.between(day(user.getLongValue("birthday")), LocalDate.now()).getYears();
            }
            int restHr = 0;
            long restTime = -1;
            for (JSONObject rest : mine(call, "hrRest")) {
                if (rest.getLongValue("dataTime") > restTime) {
                    restTime = rest.getLongValue("dataTime");
                    restHr = rest.getIntValue("heartRate");
                }
            }
            // 与有氧信息相同：最大心率 220-年龄，储备心率法的 50% 为下限、80% 为安全心率
            int maxHr = age > 0 ? 220 - age : 0;
            int min = Integer.MAX_VALUE;
            int max = 0;
            for (int i = 0; i < hrList.size(); i++) {
                int hr = hrList.getJSONObject(i).getIntValue("hr");
                min = Math.min(min, hr);
                max = Math.max(max, hr);
            }
            JSONObject hrRecord = new JSONObject();
            hrRecord.put("minHr", min);
            hrRecord.put("maxHr", max);
            hrRecord.put("thrUpper", maxHr);
            hrRecord.put("thrLower", restHr + (maxHr - restHr) * 50 / 100);
            hrRecord.put("safeHr", restHr + (maxHr - restHr) * 80 / 100);
            hrRecord.put("restHr", restHr);
            hrRecord.put("rateSource", run.getIntValue("rateSource"));
            hrRecord.put("hrList", JSON.parseArray(hrList.toJSONString()));
            detail.put("hrRecord", hrRecord);
        }
        detail.put("feedbackList", shown(feedbacks(call, run.getString("trainId"), 2)));
        return detail;
    }

    /** The user's record named by the body's trainId. */
    private static JSONObject run(Call call) {
        JSONObject run = call.store.get("runReport", call.body.getString("trainId"));
        if (run == null || !call.userId.equals(run.getString("userId"))) {
            throw Backend.fail("运动记录不存在");
        }
        return run;
    }

    private static List<JSONObject> feedbacks(Call call, String trainId, int type) {
        List<JSONObject> list = call.store.query("trainFeedback", f -> trainId != null
                && trainId.equals(f.getString("trainId")) && f.getIntValue("feedbackType") == type);
        list.sort(Comparator.comparingLong(f -> f.getLongValue("feedbackTime")));
        return list;
    }

    /** Feedback as TrainFeedback reads it. */
    private static JSONArray shown(List<JSONObject> feedbacks) {
        JSONArray list = new JSONArray();
        for (JSONObject feedback : feedbacks) {
            JSONObject item = new JSONObject();
            for (String field : new String[]{"feedbackUser", "feedbackPicture", "feedbackContent", "feedbackTime", "pictures"}) {
                item.put(field, feedback.get(field));
            }
            list.add(item);
        }
        return list;
    }

    /** Running indoors and out count as one sport (1); walking is 2, riding 3. */
    private static int kind(int runType) {
        return runType <= 2 ? 1 : runType - 1;
    }

    private static List<JSONObject> mine(Call call, String table) {
        return call.store.find(table, "userId", call.userId);
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZONE).toLocalDate();
    }

    private static String month(long time) {
        LocalDate day = day(time);
        return String.format("%d-%02d", day.getYear(), day.getMonthValue());
    }
}
