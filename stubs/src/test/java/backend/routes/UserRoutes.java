/*
 * Registers four handlers on the Backend. Feedback saves a record whose pictures are the urls of
 * the call's uploaded files. The activity list keeps the caller's detail records whose date string
 * starts with yearMonth, grouped per day in date order. The sleep list gives one report per
 * requested date that has blocks; a block counts for the date on which its end plus six hours
 * falls, so a block ending at 19:00 counts for the next day. The version check picks the highest
 * versionCode among the releases of the given type and, when one is given, packageName. Both
 * bracelet routes first pass their records through latestByTime, and every day boundary uses the
 * JVM's default time zone.
 */
package backend.routes;

import backend.Backend;
import backend.Call;
import backend.Routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the backend stand-in (test scope): the routes of the "me" area — feedback with pictures,
 * the bracelet's daily activity and sleep reports, and the version check (the one registration of
 * v2/system/version, also used by the home tab). User info, base save, picture upload and the
 * password change are in AccountRoutes.
 *
 * <p>Tables: "feedback" (one per report: userId, content, pictures = the stored files' urls);
 * "appVersion" (operator-made, seed/user.json: the published releases per type and packageName);
 * the bracelet's uploads, which the route of v2/user/bracelet/data/report stores one record per
 * item with the uploader's userId: "braceletBlock" (blockList: type 9 awake, 10 light, 11 deep
 * sleep; startTime, endTime in ms) and "braceletDetail" (detailList: dataTime in ms, steps,
 * calorie). The reports are computed from those records.
 */
public class UserRoutes implements Routes {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    /** A night belongs to the day it ends on; the day boundary for sleep is 18:00. */
    private static final long SLEEP_DAY_SHIFT = 6 * HOUR;

    @Override
    public void register(Backend b) {
        b.route("v2/user/feedback", call -> {
            String content = call.body.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw Backend.fail("请填写反馈内容");
            }
            JSONArray pictures = new JSONArray();
            for (JSONObject file : call.files) {
                pictures.add(file.getString("url"));
            }
            JSONObject feedback = new JSONObject();
            feedback.put("userId", call.userId);
            feedback.put("content", content);
            feedback.put("pictures", pictures);
            feedback.put("createTime", System.currentTimeMillis());
            call.store.insert("feedback", feedback);
            return "感谢您的反馈";
        });

        b.route("v2/user/bracelet/activity/list", call -> {
            String yearMonth = call.body.getString("yearMonth");
            if (yearMonth == null) {
                throw Backend.fail("请选择月份");
            }
            Map<LocalDate, List<JSONObject>> days = new TreeMap<>();
            for (JSONObject point : latestByTime(call, "braceletDetail", "dataTime")) {
                LocalDate day = day(point.getLongValue("dataTime"));
                if (day.toString().startsWith(yearMonth)) {
                    days.computeIfAbsent(day, k -> new ArrayList<>()).add(point);
                }
            }
            List<JSONObject> result = new ArrayList<>();
            for (Map.Entry<LocalDate, List<JSONObject>> day : days.entrySet()) {
                result.add(activityDay(day.getKey(), day.getValue()));
            }
            return result;
        });

        b.route("v2/user/bracelet/sleep/list", call -> {
            JSONArray dates = call.body.getJSONArray("dataTime");
            List<JSONObject> blocks = latestByTime(call, "braceletBlock", "startTime");
            List<JSONObject> result = new ArrayList<>();
            for (int i = 0; dates != null && i < dates.size(); i++) {
                LocalDate date = LocalDate.parse(dates.getString(i));
                List<JSONObject> night = new ArrayList<>();
                for (JSONObject block : blocks) {
                    if (day(block.getLongValue("endTime") + SLEEP_DAY_SHIFT).equals(date)) {
                        night.add(block);
                    }
                }
                if (!night.isEmpty()) {
                    result.add(sleepReport(date, night));
                }
            }
            return result;
        });

        b.open("v2/system/version", call -> {
            int type = call.body.getIntValue("type");
            String packageName = call.body.getString("packageName");
            JSONObject latest = null;
            for (JSONObject release : call.store.list("appVersion")) {
                if (release.getIntValue("type") == type
                        && (packageName == null || packageName.equals(release.getString("packageName")))
                        && (latest == null || release.getIntValue("versionCode") > latest.getIntValue("versionCode"))) {
                    latest = release;
                }
            }
            JSONObject version = new JSONObject();
            boolean update = latest != null && latest.getIntValue("versionCode") > call.body.getIntValue("version");
            version.put("isUpdate", update ? 1 : 0);
            version.put("forceUpdate", update ? latest.getIntValue("forceUpdate") : 0);
            if (latest != null) {
                version.put("versionName", latest.getString("versionName"));
                JSONArray remarks = latest.getJSONArray("remarks") == null ? new JSONArray() : latest.getJSONArray("remarks");
                version.put("remarks", remarks);
                version.put("remark", String.join("\n", remarks.toJavaList(String.class)));
                version.put("url", update ? latest.getString("url") : "");
            }
            return version;
        });
    }

    /** The user's records of a bracelet table, one per time (a later upload of the same time wins), in time order. */
    private static List<JSONObject> latestByTime(Call call, String table, String timeField) {
        Map<Long, JSONObject> byTime = new TreeMap<>();
        for (JSONObject record : call.store.find(table, "userId", call.userId)) {
            byTime.put(record.getLongValue(timeField), record);
        }
        return new ArrayList<>(byTime.values());
    }

    /**
     * One day of activity: totals, and the points joined into segments of one kind (by steps per
     * minute: none 3 still, under 60 4 active, under 120 5 walk, else 6 run), newest first. Each
     * point lasts the day's sample period (the shortest gap between its points, else a minute).
     */
    private static JSONObject activityDay(LocalDate day, List<JSONObject> points) {
        long period = 0;
        for (int i = 1; i < points.size(); i++) {
            long gap = points.get(i).getLongValue("dataTime") - points.get(i - 1).getLongValue("dataTime");
            if (gap > 0 && (period == 0 || gap < period)) {
                period = gap;
            }
        }
        if (period == 0) {
            period = MINUTE;
        }
        int totalSteps = 0;
        int totalCalorie = 0;
        List<JSONObject> segments = new ArrayList<>();
        JSONObject segment = null;
        for (JSONObject point : points) {
            long start = point.getLongValue("dataTime");
            int steps = point.getIntValue("steps");
            int calorie = point.getIntValue("calorie");
            totalSteps += steps;
            totalCalorie += calorie;
            int kind = kind(steps, period);
            if (segment == null || segment.getIntValue("type") != kind || segment.getLongValue("endTime") != start) {
                segment = new JSONObject();
                segment.put("type", kind);
                segment.put("startTime", start);
                segments.add(segment);
            }
            segment.put("endTime", start + period);
            segment.put("duration", (int) (start + period - segment.getLongValue("startTime")));
            segment.put("steps", segment.getIntValue("steps") + steps);
            segment.put("calorie", segment.getIntValue("calorie") + calorie);
        }
        segments.sort(Comparator.comparingLong((JSONObject s) -> s.getLongValue("startTime")).reversed());
        JSONObject data = new JSONObject();
        data.put("dataDate", day.toString());
        data.put("totalSteps", totalSteps);
        data.put("totalCalorie", totalCalorie);
        data.put("detailList", segments);
        return data;
    }

    private static int kind(int steps, long period) {
        double perMinute = steps * (double) MINUTE / period;
        if (steps == 0) {
            return 3;
        } else if (perMinute < 60) {
            return 4;
        } else if (perMinute < 120) {
            return 5;
        }
        return 6;
    }

    /** One night: the blocks in time order, and the minutes of light, deep (together the sleep) and awake. */
    private static JSONObject sleepReport(LocalDate date, List<JSONObject> blocks) {
        long light = 0;
        long deep = 0;
        long sober = 0;
        List<JSONObject> details = new ArrayList<>();
        for (JSONObject block : blocks) {
            long duration = block.getLongValue("endTime") - block.getLongValue("startTime");
            int type = block.getIntValue("type");
            if (type == 10) {
                light += duration;
            } else if (type == 11) {
                deep += duration;
            } else {
                sober += duration;
            }
            JSONObject detail = new JSONObject();
            detail.put("type", type);
            detail.put("startTime", block.getLongValue("startTime"));
            detail.put("endTime", block.getLongValue("endTime"));
            detail.put("duration", duration);
            details.add(detail);
        }
        JSONObject report = new JSONObject();
        report.put("sleepDate", date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        report.put("totalTime", (int) ((light + deep) / MINUTE));
        report.put("totalLightTime", (int) (light / MINUTE));
        report.put("totalDeepTime", (int) (deep / MINUTE));
        report.put("totalSoberTime", (int) (sober / MINUTE));
        report.put("detailList", details);
        return report;
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
