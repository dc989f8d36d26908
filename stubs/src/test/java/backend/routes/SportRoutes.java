/*
 * Answers app requests by reading and changing records in call.store, with routes registered on
 * the Backend and helpers shared between them. A plan starts as a draft from draft(), whose id the
 * save route takes back to build the sportPlan; saving first quits every open plan of the user,
 * and the plan's own id only exists after insert, which is why planId and each scheduleId
 * ("planId-1", "planId-2", …) are set afterwards. report() stores the trainResult, then adds its
 * id to the matching schedule entry's trainIds, and that list alone decides a day's status and the
 * progress that refresh() recomputes before any plan figures are read. Records are changed in
 * place without a separate save call, and rxDetail() collects the media names that packet() zips
 * once per template.
 */
package backend.routes;

import backend.Backend;
import backend.Call;
import backend.Routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the backend stand-in (test scope): the routes of the sport area — personal sport plans
 * (recommend, draft, save, detail, a day's training, its records, history, quit), self-selected
 * training schemes (class types, template lists and details, add, quit), the training result
 * report with its effort rating, detail and history, the health tips of the player, and the
 * power-bike records. (The feedback on a record, v2/train/feedback, is RunRoutes'; it stores table
 * "trainFeedback", read here.)
 *
 * <p>Operator-made content (seed/sport.json, beside it the placeholder media the templates name):
 * "sportPlanType" (the targets of a new plan: typeId, typeName, image, recommend, sortNo),
 * "sportPlanTemplate" (per typeId: name, days, trainings = the training templates taken in turn on
 * the training days), "rxTemplateType" (the classes of the schemes), "rxTemplate" (the training
 * templates: id = templateId, typeId, suitState, recommend, sections, steps with their action's
 * "video" and "audio" file names, aerobicSteps), "healthTip" and "sportAerobicTemplate" (the run
 * warm-up and stretch templates that the aerobic info, v2/aerobic/info, names as warmUpTemplateId
 * and stretchTemplateId). A media file is stored once, the first time a detail names it, and served
 * at GET files/&lt;id&gt;; a template's media also come as one zip packet (entries named like the last
 * segment of each file's url, as the app's download unpacks and looks them up).
 *
 * <p>Tables written here, each record with the user's "userId" (times in ms):
 * "sportPlanDraft" (a previewed plan; its id is the templateId the app confirms with),
 * "sportPlan" (a plan: planId, planName, typeId, planType 1, startTime, endTime, days, quit,
 * schedule = one entry per day {scheduleId, date, templateId or null on a rest day, trainIds};
 * and, kept current for the home tab, HealthSportPlan's fields of today: scheduleId, name,
 * picture, actionNum, duration, calorie, status 1 training day / 2 rest day, progress, isNew),
 * "scheme" (templateId: a scheme the user added), "trainResult" (one uploaded training: trainId =
 * id, templateId or scheduleId and planId, templateName, startTime, endTime, dataTime, duration,
 * calorie, status, rpe, actions, hrList, rateSource, runTrainIds = the ids in "runReport" of the
 * run modules uploaded with it, stored by RunRoutes.saveReport) and "vitality" (value, dataTime:
 * 10 for a finished training).
 *
 * <p>Read here: "user" (birthday), "trainFeedback" (trainId, feedbackType 1 training, 4 power
 * bike; feedbackUser, feedbackPicture, feedbackContent, feedbackTime, pictures), "hrRest"
 * (heartRate, dataTime: the resting heart rate a heart-rate guided training needs first) and
 * "cycleTrain", the power bike's records (the bike uploads them; a test stores them): cycleType 1
 * heart-rate training, 2 constant power; schemeName, startTime, endTime, duration (s), distance
 * (m), calorie, avgSpeed, compliance, avgWatt, maxWatt, minHr, maxHr, avgHr, hrList [{dataTime,
 * hr}], schemeList, pointList; constant power: targetWatt, minRpm, maxRpm, wattList [{dataTime,
 * watt}], rpmList [{dataTime, rpm}].
 */
public class SportRoutes implements Routes {

    private static final int FINISH_VITALITY = 10;
    private static final int VIDEO_SECONDS = 10;
    private static final int[][] WEEK_DAYS = {{0, 2, 4}, {0, 1, 3, 5}, {0, 1, 2, 4, 5}};

    @Override
    public void register(Backend b) {
        // ---------------------------------------------------------------- plans
        b.route("v2/sport/plan/recommend/view", call -> {
            // A BMI of 24 or more gets the weight-loss plan, everyone else the beginners' plan.
            float height = call.body.getFloatValue("height") / 100f;
            float weight = call.body.getFloatValue("weight");
            boolean overweight = height > 0 && weight / (height * height) >= 24f;
            JSONObject draft = draft(call, overweight ? "REDUCE_WEIGHT" : "ZERO_BASE", 1, 3, System.currentTimeMillis());
            return recommendView(call, draft);
        });

        b.route("plan/add/view", call -> {
            long start = call.body.getLongValue("startTime");
            JSONObject draft = draft(call, call.body.getString("typeId"), intOr(call.body, "suitState", 1),
                    intOr(call.body, "sportRate", 3), start > 0 ? start : System.currentTimeMillis());
            return recommendView(call, draft);
        });

        b.route("v2/sport/plan/save", call -> {
            JSONObject draft = call.store.get("sportPlanDraft", call.body.getString("templateId"));
            if (draft == null || !call.userId.equals(draft.getString("userId"))) {
                throw Backend.fail("计划不存在");
            }
            long now = System.currentTimeMillis();
            for (JSONObject old : mine(call, "sportPlan")) {
                if (!old.getBooleanValue("quit")) {
                    old.put("quit", true);
                    old.put("endTime", Math.min(old.getLongValue("endTime"), now));
                }
            }
            JSONObject plan = new JSONObject();
            plan.put("userId", call.userId);
            plan.put("planName", draft.getString("name"));
            plan.put("typeId", draft.getString("typeId"));
            plan.put("planType", 1);
            plan.put("days", draft.getIntValue("days"));
            plan.put("startTime", draft.getLongValue("startTime"));
            plan.put("endTime", start(day(draft.getLongValue("startTime")).plusDays(draft.getIntValue("days"))) - 1);
            plan.put("quit", false);
            plan.put("isNew", 1);
            call.store.insert("sportPlan", plan);
            String planId = plan.getString("id");
            plan.put("planId", planId);
            JSONArray schedule = new JSONArray();
            JSONArray days = draft.getJSONArray("schedule");
            for (int i = 0; i < days.size(); i++) {
                JSONObject entry = new JSONObject();
                entry.put("scheduleId", planId + "-" + (i + 1));
                entry.put("date", days.getJSONObject(i).getLongValue("date"));
                entry.put("templateId", days.getJSONObject(i).getString("templateId"));
                entry.put("trainIds", new JSONArray());
                schedule.add(entry);
            }
            plan.put("schedule", schedule);
            refresh(call, plan);
            return planDetail(call, plan);
        });

        b.route("v2/sport/plan/detail", call -> {
            JSONObject plan = plan(call, call.body.getString("planId"));
            JSONObject detail = planDetail(call, plan);
            plan.put("isNew", 0);
            return detail;
        });

        b.route("v2/sport/plan/quit", call -> {
            JSONObject plan = plan(call, call.body.getString("planId"));
            plan.put("quit", true);
            plan.put("endTime", Math.min(plan.getLongValue("endTime"), System.currentTimeMillis()));
            return "";
        });

        b.route("v2/sport/plan/schedule/detail", call -> {
            JSONObject entry = scheduleEntry(call, call.body.getString("scheduleId"));
            if (entry.getString("templateId") == null) {
                return null;
            }
            JSONObject detail = rxDetail(call, template(call, entry.getString("templateId")));
            // A day of a plan is reported by its schedule id, not as a scheme.
            detail.put("templateId", null);
            detail.put("scheduleId", entry.getString("scheduleId"));
            return detail;
        });

        b.route("v2/sport/plan/schedule/history", call -> {
            JSONArray records = new JSONArray();
            for (Object trainId : scheduleEntry(call, call.body.getString("scheduleId")).getJSONArray("trainIds")) {
                records.add(planRecord(call, call.store.get("trainResult", trainId)));
            }
            return records;
        });

        b.route("train/history/plan/detail", call -> {
            JSONArray records = new JSONArray();
            for (JSONObject result : mine(call, "trainResult")) {
                if (result.getString("planId") != null && result.getString("planId").equals(call.body.getString("planId"))) {
                    records.add(planRecord(call, result));
                }
            }
            return records;
        });

        b.route("v2/sport/plan/history/list", call -> {
            List<JSONObject> plans = mine(call, "sportPlan");
            plans.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("startTime")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject plan : page(call.body, plans)) {
                refresh(call, plan);
                JSONObject item = new JSONObject();
                item.put("planId", plan.getString("planId"));
                item.put("name", plan.getString("planName"));
                item.put("progress", plan.getDoubleValue("progress"));
                item.put("status", plan.getDoubleValue("progress") >= 1 ? 1 : 0);
                item.put("startTime", plan.getLongValue("startTime"));
                item.put("endTime", plan.getLongValue("endTime"));
                item.put("days", plan.getIntValue("days"));
                item.put("finishDays", plan.getIntValue("finishDays"));
                list.add(item);
            }
            JSONObject history = new JSONObject();
            history.put("totalSize", plans.size());
            history.put("list", list);
            return history;
        });

        b.route("rxTemplate/classType", call -> {
            List<JSONObject> types = call.store.list("sportPlanType");
            types.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("sortNo")));
            JSONArray list = new JSONArray();
            for (JSONObject type : types) {
                JSONObject item = new JSONObject();
                item.put("typeId", type.getString("typeId"));
                item.put("typeName", type.getString("typeName"));
                item.put("picture", fileUrl(call, type.getString("image")));
                item.put("recommend", type.getIntValue("recommend"));
                list.add(item);
            }
            return list;
        });

        // ---------------------------------------------------------------- schemes
        b.route("v2/scheme/rxTemplate/classType", call -> {
            JSONArray recommendList = new JSONArray();
            for (JSONObject template : call.store.list("rxTemplate")) {
                if (template.getIntValue("recommend") == 1) {
                    recommendList.add(schemeItem(call, template));
                }
            }
            List<JSONObject> types = call.store.list("rxTemplateType");
            types.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("sortNo")));
            JSONArray classTypeList = new JSONArray();
            for (JSONObject type : types) {
                List<JSONObject> templates = call.store.find("rxTemplate", "typeId", type.getString("typeId"));
                JSONArray templateList = new JSONArray();
                for (int i = 0; i < templates.size() && i < 5; i++) {
                    templateList.add(schemeItem(call, templates.get(i)));
                }
                JSONObject classType = new JSONObject();
                classType.put("typeId", type.getString("typeId"));
                classType.put("typeName", type.getString("typeName"));
                classType.put("templateNum", templates.size());
                classType.put("templateList", templateList);
                classTypeList.add(classType);
            }
            JSONObject response = new JSONObject();
            response.put("recommendList", recommendList);
            response.put("classTypeList", classTypeList);
            return response;
        });

        b.route("v2/scheme/rxTemplate/list", call -> {
            String typeId = call.body.getString("typeId");
            String rxName = call.body.getString("rxName");
            Integer suitStage = call.body.getInteger("suitStage");
            List<JSONObject> templates = call.store.query("rxTemplate", t ->
                    (typeId == null || typeId.equals(t.getString("typeId")))
                            && (rxName == null || t.getString("name").contains(rxName))
                            && (suitStage == null || suitStage == t.getIntValue("suitState")));
            JSONArray list = new JSONArray();
            for (JSONObject template : page(call.body, templates)) {
                JSONObject rx = schemeItem(call, template);
                rx.put("id", template.getString("id"));
                rx.put("instrument", names(template.getJSONArray("instrument")));
                rx.put("trainArea", names(template.getJSONArray("trainArea")));
                list.add(rx);
            }
            int pageSize = pageSize(call.body);
            JSONObject response = new JSONObject();
            response.put("currentPage", currentPage(call.body));
            response.put("totalSize", templates.size());
            response.put("totalPage", (templates.size() + pageSize - 1) / pageSize);
            response.put("list", list);
            return response;
        });

        b.route("v2/scheme/rxTemplate/detail", call -> rxDetail(call, template(call, call.body.getString("templateId"))));

        b.route("v2/scheme/add", call -> {
            String templateId = template(call, call.body.getString("templateId")).getString("id");
            if (added(call, templateId) == null) {
                JSONObject scheme = new JSONObject();
                scheme.put("userId", call.userId);
                scheme.put("templateId", templateId);
                scheme.put("addTime", System.currentTimeMillis());
                call.store.insert("scheme", scheme);
            }
            return "";
        });

        b.route("v2/scheme/quit", call -> {
            JSONObject scheme = added(call, call.body.getString("templateId"));
            if (scheme != null) {
                call.store.delete("scheme", scheme.get("id"));
            }
            return "";
        });

        b.route("v2/scheme/list", call -> {
            JSONArray schemeList = new JSONArray();
            for (JSONObject scheme : mine(call, "scheme")) {
                JSONObject template = call.store.get("rxTemplate", scheme.getString("templateId"));
                if (template != null) {
                    schemeList.add(schemeItem(call, template));
                }
            }
            JSONObject response = new JSONObject();
            response.put("schemeList", schemeList);
            response.put("isTrainHistory", mine(call, "trainResult").isEmpty() ? 0 : 1);
            return response;
        });

        b.route("health/tips", call -> {
            List<JSONObject> tips = call.store.list("healthTip");
            JSONArray list = new JSONArray();
            for (int i = 0; i < call.body.getIntValue("num") && !tips.isEmpty(); i++) {
                JSONObject tip = tips.get(i % tips.size());
                JSONObject item = new JSONObject();
                item.put("content", tip.getString("content"));
                item.put("from", tip.getString("from"));
                list.add(item);
            }
            return list;
        });

        // ---------------------------------------------------------------- training results
        b.route("v2/train/result/report", call -> report(call));

        b.route("v2/train/rpe", call -> {
            JSONObject result = result(call, call.body.getString("trainId"));
            result.put("rpe", call.body.getIntValue("rpe"));
            return trainResult(call, result);
        });

        b.route("v2/train/detail", call -> trainResult(call, result(call, call.body.getString("trainId"))));

        b.route("v2/scheme/history/list", call -> {
            List<JSONObject> results = mine(call, "trainResult");
            results.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("startTime")).reversed());
            Map<String, Integer> months = new TreeMap<>(Comparator.reverseOrder());
            for (JSONObject result : results) {
                months.merge(day(result.getLongValue("startTime")).toString().substring(0, 7), minutes(result.getIntValue("duration")), Integer::sum);
            }
            JSONArray trainList = new JSONArray();
            for (JSONObject result : page(call.body, results)) {
                JSONObject history = new JSONObject();
                history.put("trainId", result.getString("id"));
                history.put("templateName", result.getString("templateName"));
                history.put("startTime", result.getLongValue("startTime"));
                history.put("endTime", result.getLongValue("endTime"));
                history.put("duration", minutes(result.getIntValue("duration")));
                history.put("calorie", result.getIntValue("calorie"));
                history.put("isHr", isEmpty(result.getJSONArray("hrList")) ? 0 : 1);
                history.put("rpe", result.getIntValue("rpe"));
                history.put("uploadFlag", false);
                trainList.add(history);
            }
            JSONArray monthDurationList = new JSONArray();
            for (Map.Entry<String, Integer> month : months.entrySet()) {
                JSONObject item = new JSONObject();
                item.put("month", month.getKey());
                item.put("totalDuration", month.getValue());
                monthDurationList.add(item);
            }
            JSONObject response = new JSONObject();
            response.put("totalNum", results.size());
            response.put("trainList", trainList);
            response.put("monthDurationList", monthDurationList);
            return response;
        });

        // ---------------------------------------------------------------- power bike
        b.route("v2/cycle/train/list", call -> {
            int type = call.body.getIntValue("type");
            List<JSONObject> records = mine(call, "cycleTrain");
            records.removeIf(r -> type != 0 && r.getIntValue("cycleType") != type);
            records.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("startTime")).reversed());
            Map<String, int[]> months = new TreeMap<>(Comparator.reverseOrder());
            for (JSONObject record : records) {
                int[] month = months.computeIfAbsent(day(record.getLongValue("startTime")).toString().substring(0, 7), k -> new int[2]);
                month[0] += record.getIntValue("distance");
                month[1] += minutes(record.getIntValue("duration"));
            }
            JSONArray list = new JSONArray();
            for (JSONObject record : page(call.body, records)) {
                JSONObject item = new JSONObject();
                item.put("trainId", record.getString("id"));
                item.put("userId", call.userId);
                item.put("runType", 4);
                item.put("schemeName", record.getString("schemeName"));
                item.put("startTime", record.getLongValue("startTime"));
                item.put("endTime", record.getLongValue("endTime"));
                item.put("duration", record.getIntValue("duration"));
                item.put("distance", record.getIntValue("distance"));
                item.put("calorie", record.getIntValue("calorie"));
                item.put("avgSpeed", record.getIntValue("avgSpeed"));
                item.put("isHr", isEmpty(record.getJSONArray("hrList")) ? 0 : 1);
                item.put("uploadFlag", false);
                list.add(item);
            }
            JSONArray monthDistanceList = new JSONArray();
            for (Map.Entry<String, int[]> month : months.entrySet()) {
                JSONObject item = new JSONObject();
                item.put("month", month.getKey());
                item.put("totalDistance", month.getValue()[0]);
                item.put("totalDuration", month.getValue()[1]);
                monthDistanceList.add(item);
            }
            int pageSize = pageSize(call.body);
            JSONObject response = new JSONObject();
            response.put("currentPage", currentPage(call.body));
            response.put("totalNum", records.size());
            response.put("totalPage", (records.size() + pageSize - 1) / pageSize);
            // The same records under both names, as separate objects (a shared one would be sent as a $ref).
            response.put("list", list);
            response.put("trainList", JSON.parseArray(list.toJSONString()));
            response.put("monthDistanceList", monthDistanceList);
            return response;
        });

        b.route("v2/cycle/train/detail", call -> {
            JSONObject record = cycle(call, call.body.getString("trainId"));
            JSONObject detail = new JSONObject();
            for (String field : new String[]{"startTime", "endTime", "duration", "schemeDuration", "compliance", "distance",
                    "avgSpeed", "avgWatt", "maxWatt", "minHr", "maxHr", "avgHr", "calorie", "hrList", "schemeList", "pointList"}) {
                detail.put(field, record.get(field));
            }
            int restHr = restHr(call);
            int[] zones = hrZones(call, restHr);
            detail.put("restHr", restHr);
            detail.put("safeHr", zones[0]);
            detail.put("thrUpper", zones[1]);
            detail.put("thrLower", zones[2]);
            detail.put("feedbackList", feedbacks(call, record.getString("id"), "4"));
            return detail;
        });

        b.route("v2/cycle/train/constant/detail", call -> {
            JSONObject record = cycle(call, call.body.getString("trainId"));
            JSONObject detail = new JSONObject();
            for (String field : new String[]{"startTime", "endTime", "duration", "schemeName", "targetWatt", "minRpm",
                    "maxRpm", "wattList", "rpmList", "schemeList"}) {
                detail.put(field, record.get(field));
            }
            detail.put("feedbackList", feedbacks(call, record.getString("id"), "4"));
            return detail;
        });
    }

    // ---------------------------------------------------------------- plans

    /** A previewed plan of the target's template: its training days by the weekly times, from the start day on. */
    private static JSONObject draft(Call call, String typeId, int suitState, int sportRate, long startTime) {
        JSONObject template = call.store.first("sportPlanTemplate", "typeId", typeId);
        if (template == null) {
            throw Backend.fail("暂无该目标的运动计划");
        }
        int[] weekDays = WEEK_DAYS[Math.max(3, Math.min(5, sportRate)) - 3];
        JSONArray trainings = template.getJSONArray("trainings");
        LocalDate first = day(startTime);
        JSONArray schedule = new JSONArray();
        int trained = 0;
        for (int i = 0; i < template.getIntValue("days"); i++) {
            boolean training = false;
            for (int weekDay : weekDays) {
                training |= i % 7 == weekDay;
            }
            JSONObject entry = new JSONObject();
            entry.put("date", start(first.plusDays(i)));
            entry.put("templateId", training ? trainings.getString(trained++ % trainings.size()) : null);
            schedule.add(entry);
        }
        JSONObject draft = new JSONObject();
        draft.put("userId", call.userId);
        draft.put("typeId", typeId);
        draft.put("name", template.getString("name"));
        draft.put("suitState", suitState);
        draft.put("sportRate", sportRate);
        draft.put("startTime", start(first));
        draft.put("days", template.getIntValue("days"));
        draft.put("schedule", schedule);
        return call.store.insert("sportPlanDraft", draft);
    }

    /** PlanRecommendView of a draft: only its training days are listed. */
    private static JSONObject recommendView(Call call, JSONObject draft) {
        JSONArray scheduleList = new JSONArray();
        int duration = 0;
        JSONArray schedule = draft.getJSONArray("schedule");
        for (int i = 0; i < schedule.size(); i++) {
            JSONObject entry = schedule.getJSONObject(i);
            if (entry.getString("templateId") != null) {
                JSONObject day = training(call, entry.getString("templateId"));
                day.put("trainDate", entry.getLongValue("date"));
                day.put("scheduleDate", entry.getLongValue("date"));
                day.put("status", 1);
                scheduleList.add(day);
                duration += day.getIntValue("duration");
            }
        }
        JSONObject view = new JSONObject();
        view.put("templateId", draft.getString("id"));
        view.put("name", draft.getString("name"));
        view.put("days", draft.getIntValue("days"));
        view.put("trainDays", scheduleList.size());
        view.put("trainDuration", scheduleList.isEmpty() ? 0 : duration / scheduleList.size());
        view.put("scheduleList", scheduleList);
        return view;
    }

    /** PlanDetail: the plan's figures and every day with its state. */
    private static JSONObject planDetail(Call call, JSONObject plan) {
        refresh(call, plan);
        JSONArray scheduleList = new JSONArray();
        int duration = 0;
        JSONArray schedule = plan.getJSONArray("schedule");
        for (int i = 0; i < schedule.size(); i++) {
            JSONObject entry = schedule.getJSONObject(i);
            JSONObject day = entry.getString("templateId") == null ? new JSONObject() : training(call, entry.getString("templateId"));
            if (entry.getString("templateId") == null) {
                day.put("name", "休息日");
            }
            duration += day.getIntValue("duration");
            day.put("scheduleId", entry.getString("scheduleId"));
            day.put("scheduleDate", entry.getLongValue("date"));
            day.put("trainDate", entry.getLongValue("date"));
            day.put("status", status(plan, entry));
            day.put("trainIds", entry.getJSONArray("trainIds"));
            scheduleList.add(day);
        }
        JSONObject detail = new JSONObject();
        detail.put("planId", plan.getString("planId"));
        detail.put("name", plan.getString("planName"));
        detail.put("planType", plan.getIntValue("planType"));
        detail.put("days", plan.getIntValue("days"));
        detail.put("trainDays", plan.getIntValue("trainDays"));
        detail.put("trainDuration", plan.getIntValue("trainDays") == 0 ? 0 : duration / plan.getIntValue("trainDays"));
        detail.put("finishDays", plan.getIntValue("finishDays"));
        detail.put("trainedDays", plan.getIntValue("finishDays"));
        detail.put("progress", plan.getFloatValue("progress"));
        detail.put("scheduleList", scheduleList);
        return detail;
    }

    /** A day's state: 1 missed, 2 trained, 3 to train (today), 4 rest day, 5 not yet unlocked. */
    private static int status(JSONObject plan, JSONObject entry) {
        if (entry.getString("templateId") == null) {
            return 4;
        }
        if (!entry.getJSONArray("trainIds").isEmpty()) {
            return 2;
        }
        LocalDate date = day(entry.getLongValue("date"));
        LocalDate today = LocalDate.now();
        if (date.isBefore(today)) {
            return 1;
        }
        return date.isEqual(today) && !plan.getBooleanValue("quit") ? 3 : 5;
    }

    /** Keeps the plan's figures and today's HealthSportPlan fields (read by the home tab) current. */
    private static void refresh(Call call, JSONObject plan) {
        JSONArray schedule = plan.getJSONArray("schedule");
        int trainDays = 0;
        int finishDays = 0;
        JSONObject today = null;
        for (int i = 0; i < schedule.size(); i++) {
            JSONObject entry = schedule.getJSONObject(i);
            if (entry.getString("templateId") != null) {
                trainDays++;
                if (!entry.getJSONArray("trainIds").isEmpty()) {
                    finishDays++;
                }
            }
            if (day(entry.getLongValue("date")).isEqual(LocalDate.now())) {
                today = entry;
            }
        }
        plan.put("trainDays", trainDays);
        plan.put("finishDays", finishDays);
        plan.put("progress", trainDays == 0 ? 0f : (float) finishDays / trainDays);
        if (today == null) {
            plan.put("scheduleId", null);
            plan.put("status", 2);
            return;
        }
        plan.put("scheduleId", today.getString("scheduleId"));
        if (today.getString("templateId") == null) {
            plan.put("status", 2);
            plan.put("name", "休息日");
            return;
        }
        JSONObject training = training(call, today.getString("templateId"));
        plan.put("status", 1);
        for (String field : new String[]{"name", "picture", "actionNum", "duration", "calorie"}) {
            plan.put(field, training.get(field));
        }
    }

    private static JSONObject plan(Call call, String planId) {
        JSONObject plan = call.store.get("sportPlan", planId);
        if (plan == null || !call.userId.equals(plan.getString("userId"))) {
            throw Backend.fail("计划不存在");
        }
        return plan;
    }

    private static JSONObject scheduleEntry(Call call, String scheduleId) {
        for (JSONObject plan : mine(call, "sportPlan")) {
            JSONArray schedule = plan.getJSONArray("schedule");
            for (int i = 0; i < schedule.size(); i++) {
                if (schedule.getJSONObject(i).getString("scheduleId").equals(scheduleId)) {
                    return schedule.getJSONObject(i);
                }
            }
        }
        throw Backend.fail("训练日程不存在");
    }

    private static JSONObject planOf(Call call, String scheduleId) {
        for (JSONObject plan : mine(call, "sportPlan")) {
            for (Object entry : plan.getJSONArray("schedule")) {
                if (((JSONObject) entry).getString("scheduleId").equals(scheduleId)) {
                    return plan;
                }
            }
        }
        return null;
    }

    /** A day's training as ScheduleDetail shows it: name, picture and totals of its template. */
    private static JSONObject training(Call call, String templateId) {
        JSONObject template = template(call, templateId);
        JSONObject day = new JSONObject();
        day.put("name", template.getString("name"));
        day.put("picture", fileUrl(call, template.getString("image")));
        day.put("actionNum", actionNum(template));
        day.put("duration", duration(template));
        day.put("calorie", calorie(template));
        return day;
    }

    private static JSONObject planRecord(Call call, JSONObject result) {
        JSONObject record = new JSONObject();
        record.put("trainId", result.getString("id"));
        record.put("startTime", result.getLongValue("startTime"));
        record.put("endTime", result.getLongValue("endTime"));
        record.put("duration", result.getIntValue("duration"));
        record.put("calorie", result.getIntValue("calorie"));
        record.put("isHr", isEmpty(result.getJSONArray("hrList")) ? 0 : 1);
        record.put("rpe", result.getIntValue("rpe"));
        record.put("templateName", result.getString("templateName"));
        record.put("uploadFlag", false);
        return record;
    }

    // ---------------------------------------------------------------- templates

    private static JSONObject template(Call call, String templateId) {
        JSONObject template = templateId == null ? null : call.store.get("rxTemplate", templateId);
        if (template == null) {
            throw Backend.fail("方案不存在");
        }
        return template;
    }

    private static JSONObject added(Call call, String templateId) {
        for (JSONObject scheme : mine(call, "scheme")) {
            if (scheme.getString("templateId").equals(templateId)) {
                return scheme;
            }
        }
        return null;
    }

    /** SchemeList: a template as the scheme lists show it. */
    private static JSONObject schemeItem(Call call, JSONObject template) {
        JSONObject item = new JSONObject();
        item.put("templateId", template.getString("id"));
        item.put("name", template.getString("name"));
        item.put("picture", fileUrl(call, template.getString("image")));
        item.put("duration", duration(template));
        item.put("actionNum", actionNum(template));
        item.put("calorie", calorie(template));
        item.put("suitState", template.getIntValue("suitState"));
        item.put("isSelected", added(call, template.getString("id")) == null ? 0 : 1);
        item.put("trainNum", trainNum(call, template.getString("id")));
        return item;
    }

    /** RxDetail: the template with its media as stored files and the packet of them all. */
    private static JSONObject rxDetail(Call call, JSONObject template) {
        String cover = fileUrl(call, template.getString("image"));
        Set<String> media = new LinkedHashSet<>();
        JSONArray steps = new JSONArray();
        for (Object o : template.getJSONArray("steps")) {
            JSONObject seedStep = (JSONObject) o;
            JSONObject seedAction = seedStep.getJSONObject("action");
            JSONObject video = media(call, seedAction.getString("video"));
            JSONObject audio = media(call, seedAction.getString("audio"));
            media.add(seedAction.getString("video"));
            media.add(seedAction.getString("audio"));
            JSONObject videoItem = new JSONObject();
            videoItem.put("url", video.getString("url"));
            videoItem.put("thumbnail", cover);
            videoItem.put("duration", VIDEO_SECONDS);
            videoItem.put("size", video.getIntValue("size"));
            videoItem.put("crc32", video.getLongValue("crc32"));
            JSONObject action = new JSONObject();
            for (String field : new String[]{"actionId", "actionName", "diffLevel", "strength", "exerciseType"}) {
                action.put(field, seedAction.get(field));
            }
            action.put("audio", audio.getString("url"));
            action.put("audioCrc32", audio.getLongValue("crc32"));
            action.put("videoList", array(videoItem));
            JSONObject img = new JSONObject();
            img.put("url", cover);
            action.put("imgList", array(img));
            action.put("instrument", names(seedAction.getJSONArray("instrument")));
            action.put("trainArea", names(seedAction.getJSONArray("trainArea")));
            JSONObject step = new JSONObject();
            for (String field : new String[]{"id", "name", "sectionId", "moduleName", "moduleSortNo", "groupNum",
                    "groupValue", "unit", "restTime", "duration", "calorie"}) {
                step.put(field, seedStep.get(field));
            }
            step.put("action", action);
            step.put("actionComment", comments(call, seedStep.getJSONArray("actionComment"), media));
            step.put("restComment", comments(call, seedStep.getJSONArray("restComment"), media));
            steps.add(step);
        }
        JSONArray sections = new JSONArray();
        for (Object o : template.getJSONArray("sections")) {
            JSONObject seedSection = (JSONObject) o;
            JSONObject section = new JSONObject();
            section.put("name", seedSection.getString("name"));
            section.put("type", seedSection.getIntValue("type"));
            section.put("moduleSortNo", seedSection.getIntValue("moduleSortNo"));
            section.put("steps", seedSection.getJSONArray("steps"));
            sections.add(section);
        }
        JSONArray aerobicSteps = template.getJSONArray("aerobicSteps") == null ? new JSONArray() : template.getJSONArray("aerobicSteps");
        JSONObject detail = new JSONObject();
        detail.put("templateId", template.getString("id"));
        detail.put("name", template.getString("name"));
        detail.put("picture", cover);
        detail.put("description", template.getString("description"));
        detail.put("remark", template.getString("remark"));
        detail.put("suitStage", template.getIntValue("suitState"));
        detail.put("calorie", calorie(template));
        detail.put("duration", duration(template));
        detail.put("actionNum", actionNum(template));
        detail.put("instrument", names(template.getJSONArray("instrument")));
        detail.put("trainArea", names(template.getJSONArray("trainArea")));
        detail.put("sections", sections);
        detail.put("steps", steps);
        detail.put("aerobicSteps", aerobicSteps);
        // A heart-rate guided training needs the resting heart rate first.
        detail.put("isHeartRate", !aerobicSteps.isEmpty() && mine(call, "hrRest").isEmpty() ? 1 : 0);
        detail.put("isScheme", added(call, template.getString("id")) == null ? 0 : 1);
        detail.put("trainNum", trainNum(call, template.getString("id")));
        detail.put("downloadPacket", packet(call, template.getString("id"), media));
        return detail;
    }

    private static JSONArray comments(Call call, JSONArray seedComments, Set<String> media) {
        JSONArray comments = new JSONArray();
        for (int i = 0; seedComments != null && i < seedComments.size(); i++) {
            JSONObject seedComment = seedComments.getJSONObject(i);
            JSONObject file = media(call, seedComment.getString("media"));
            media.add(seedComment.getString("media"));
            JSONObject comment = new JSONObject();
            comment.put("audioId", seedComment.getString("audioId"));
            comment.put("time", seedComment.getFloatValue("time"));
            comment.put("url", file.getString("url"));
            comment.put("crc32", file.getLongValue("crc32"));
            comments.add(comment);
        }
        return comments;
    }

    private static int duration(JSONObject template) {
        int duration = 0;
        for (Object step : template.getJSONArray("steps")) {
            duration += ((JSONObject) step).getIntValue("duration");
        }
        JSONArray aerobicSteps = template.getJSONArray("aerobicSteps");
        for (int i = 0; aerobicSteps != null && i < aerobicSteps.size(); i++) {
            // target type 2 is minutes; a distance counts 6 minutes a kilometre
            JSONObject step = aerobicSteps.getJSONObject(i);
            duration += step.getIntValue("targetType") == 2 ? step.getIntValue("target") * 60 : step.getIntValue("target") * 360 / 1000;
        }
        return duration;
    }

    private static int calorie(JSONObject template) {
        int calorie = 0;
        for (Object step : template.getJSONArray("steps")) {
            calorie += ((JSONObject) step).getIntValue("calorie");
        }
        return calorie;
    }

    private static int actionNum(JSONObject template) {
        JSONArray aerobicSteps = template.getJSONArray("aerobicSteps");
        return template.getJSONArray("steps").size() + (aerobicSteps == null ? 0 : aerobicSteps.size());
    }

    private static int trainNum(Call call, String templateId) {
        return call.store.query("trainResult", r -> call.userId.equals(r.getString("userId"))
                && templateId.equals(r.getString("templateId"))).size();
    }

    // ---------------------------------------------------------------- training results

    private static JSONObject report(Call call) {
        JSONObject sent = call.body.getJSONObject("trainResult");
        if (sent == null) {
            throw Backend.fail("训练数据为空");
        }
        long now = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        result.put("userId", call.userId);
        for (String field : new String[]{"templateId", "scheduleId", "templateName", "trainType", "startTime", "endTime",
                "duration", "calorie", "status", "rateSource"}) {
            result.put(field, sent.get(field));
        }
        if (result.getLongValue("startTime") <= 0) {
            result.put("startTime", now);
        }
        result.put("dataTime", result.getLongValue("startTime"));
        result.put("rpe", 0);
        result.put("actions", sent.getJSONArray("trainResultRequestList") == null ? new JSONArray() : sent.getJSONArray("trainResultRequestList"));
        result.put("hrList", sent.getJSONArray("hrList") == null ? new JSONArray() : sent.getJSONArray("hrList"));
        call.store.insert("trainResult", result);
        String trainId = result.getString("id");

        JSONArray runTrainIds = new JSONArray();
        JSONArray runs = call.body.getJSONArray("runTrainResultList");
        for (int i = 0; runs != null && i < runs.size(); i++) {
            runTrainIds.add(RunRoutes.saveReport(call, runs.getJSONObject(i)).get("id"));
        }
        result.put("runTrainIds", runTrainIds);

        JSONObject response = new JSONObject();
        JSONObject plan = result.getString("scheduleId") == null ? null : planOf(call, result.getString("scheduleId"));
        if (plan != null) {
            result.put("planId", plan.getString("planId"));
            boolean finishedBefore = plan.getFloatValue("progress") >= 1f;
            scheduleEntry(call, result.getString("scheduleId")).getJSONArray("trainIds").add(trainId);
            refresh(call, plan);
            response.put("progress", plan.getFloatValue("progress"));
            response.put("days", plan.getIntValue("days"));
            response.put("finishDays", plan.getIntValue("finishDays"));
            response.put("isFirstTime", !finishedBefore && plan.getFloatValue("progress") >= 1f ? 1 : 0);
        }

        int vitality = result.getIntValue("status") == 1 ? FINISH_VITALITY : 0;
        if (vitality > 0) {
            JSONObject reward = new JSONObject();
            reward.put("userId", call.userId);
            reward.put("value", vitality);
            reward.put("dataTime", now);
            call.store.insert("vitality", reward);
        }
        Set<LocalDate> days = new LinkedHashSet<>();
        for (JSONObject each : mine(call, "trainResult")) {
            days.add(day(each.getLongValue("dataTime")));
        }
        int serial = 0;
        for (LocalDate d = day(result.getLongValue("dataTime")); days.contains(d); d = d.minusDays(1)) {
            serial++;
        }
        response.put("trainId", trainId);
        response.put("vitalityValue", vitality);
        response.put("trainDays", days.size());
        response.put("serialDay", serial);
        response.put("duration", result.getIntValue("duration"));
        return response;
    }

    private static JSONObject result(Call call, String trainId) {
        JSONObject result = trainId == null ? null : call.store.get("trainResult", trainId);
        if (result == null || !call.userId.equals(result.getString("userId"))) {
            throw Backend.fail("训练记录不存在");
        }
        return result;
    }

    /** TrainResult: a training record with its modules, heart rate and feedback. */
    private static JSONObject trainResult(Call call, JSONObject result) {
        Map<Integer, JSONObject> sections = new LinkedHashMap<>();
        Set<String> actionIds = new LinkedHashSet<>();
        for (Object o : result.getJSONArray("actions")) {
            JSONObject sent = (JSONObject) o;
            JSONObject section = sections.computeIfAbsent(sent.getIntValue("moduleSortNo"), sortNo -> {
                JSONObject s = new JSONObject();
                s.put("sectionId", sent.getIntValue("sectionId"));
                s.put("name", sent.getString("moduleName"));
                s.put("moduleName", sent.getString("moduleName"));
                s.put("moduleSortNo", sortNo);
                s.put("type", 0);
                s.put("actions", new JSONArray());
                return s;
            });
            JSONObject action = new JSONObject();
            for (String field : new String[]{"actionId", "actionName", "sectionId", "moduleName", "moduleSortNo", "duration",
                    "calorie", "rpe", "feedback"}) {
                action.put(field, sent.get(field));
            }
            section.getJSONArray("actions").add(action);
            actionIds.add(sent.getString("actionId") + "/" + sent.getIntValue("moduleSortNo"));
        }
        JSONArray sectionList = new JSONArray();
        sectionList.addAll(sections.values());
        for (Object runId : result.getJSONArray("runTrainIds") == null ? new JSONArray() : result.getJSONArray("runTrainIds")) {
            JSONObject run = call.store.get("runReport", runId);
            JSONObject runTrain = new JSONObject();
            runTrain.put("trainId", run.getString("id"));
            for (String field : new String[]{"runType", "startTime", "endTime", "duration", "distance", "calorie", "avgPace", "avgSpeed"}) {
                runTrain.put(field, run.get(field));
            }
            JSONObject section = new JSONObject();
            section.put("name", run.getString("moduleName"));
            section.put("moduleName", run.getString("moduleName"));
            section.put("moduleSortNo", run.getIntValue("moduleSortNo"));
            section.put("type", 2);
            section.put("runTrain", runTrain);
            sectionList.add(section);
        }
        JSONObject train = new JSONObject();
        train.put("trainId", result.getString("id"));
        train.put("uploadFlag", false);
        train.put("trainTime", result.getLongValue("startTime"));
        train.put("duration", result.getIntValue("duration"));
        train.put("calorie", result.getIntValue("calorie"));
        train.put("rpe", result.getIntValue("rpe"));
        train.put("templateName", result.getString("templateName"));
        train.put("actionNum", actionIds.size());
        train.put("rateSource", result.getIntValue("rateSource"));
        train.put("sections", sectionList);
        train.put("feedbackList", feedbacks(call, result.getString("id"), "1"));
        JSONArray hrList = result.getJSONArray("hrList");
        if (!isEmpty(hrList)) {
            int min = Integer.MAX_VALUE;
            int max = 0;
            for (Object o : hrList) {
                min = Math.min(min, ((JSONObject) o).getIntValue("hr"));
                max = Math.max(max, ((JSONObject) o).getIntValue("hr"));
            }
            int restHr = restHr(call);
            int[] zones = hrZones(call, restHr);
            JSONObject hrRecord = new JSONObject();
            hrRecord.put("minHr", min);
            hrRecord.put("maxHr", max);
            hrRecord.put("restHr", restHr);
            hrRecord.put("safeHr", zones[0]);
            hrRecord.put("thrUpper", zones[1]);
            hrRecord.put("thrLower", zones[2]);
            hrRecord.put("hrList", hrList);
            hrRecord.put("rateSource", result.getIntValue("rateSource"));
            train.put("hrRecord", hrRecord);
        }
        return train;
    }

    private static JSONArray feedbacks(Call call, String trainId, String type) {
        JSONArray list = new JSONArray();
        for (JSONObject feedback : call.store.find("trainFeedback", "trainId", trainId)) {
            if (type.equals(feedback.getString("feedbackType"))) {
                JSONObject item = new JSONObject();
                for (String field : new String[]{"feedbackUser", "feedbackPicture", "feedbackContent", "feedbackTime", "pictures"}) {
                    item.put(field, feedback.get(field));
                }
                list.add(item);
            }
        }
        return list;
    }

    /** The latest resting heart rate, 0 when none is stored. */
    private static int restHr(Call call) {
        JSONObject latest = null;
        for (JSONObject rest : mine(call, "hrRest")) {
            if (latest == null || rest.getLongValue("dataTime") >= latest.getLongValue("dataTime")) {
                latest = rest;
            }
        }
        return latest == null ? 0 : latest.getIntValue("heartRate");
    }

    /**
     * Safe rate, upper and lower limit of the training zone from the age (maximum 206.9 - 0.67 x age):
     * without a resting rate 85%, 76% and 64% of the maximum; with one, 80% of the reserve and the
     * resting rate plus 60% and 40% of the maximum. All 0 when the birthday is unknown.
     */
    private static int[] hrZones(Call call, int restHr) {
        long birthday = call.user().getLongValue("birthday");
        if (birthday <= 0) {
            return new int[3];
        }
        double max = 206.9 - 0.67 * Period.between(day(birthday), LocalDate.now()).getYears();
        if (restHr == 0) {
            return new int[]{(int) (max * 0.85), (int) (max * 0.76), (int) (max * 0.64)};
        }
        return new int[]{(int) ((max - restHr) * 0.8), (int) (max * 0.6 + restHr), (int) (max * 0.4 + restHr)};
    }

    private static JSONObject cycle(Call call, String trainId) {
        JSONObject record = trainId == null ? null : call.store.get("cycleTrain", trainId);
        if (record == null || !call.userId.equals(record.getString("userId"))) {
            throw Backend.fail("记录不存在");
        }
        return record;
    }

    // ---------------------------------------------------------------- media

    /** A media file named by the seed, stored the first time: {url, size, crc32}. */
    private static JSONObject media(Call call, String name) {
        JSONObject media = call.store.get("sportMedia", name);
        if (media == null) {
            byte[] data = resource("backend/seed/" + name);
            CRC32 crc = new CRC32();
            crc.update(data);
            media = new JSONObject();
            media.put("id", name);
            media.put("fileId", call.backend.saveFile(name, data).get("id"));
            media.put("url", call.backend.baseUrl() + "files/" + media.getString("fileId"));
            media.put("size", data.length);
            media.put("crc32", crc.getValue());
            call.store.insert("sportMedia", media);
        }
        return media;
    }

    private static String fileUrl(Call call, String name) {
        return name == null ? null : media(call, name).getString("url");
    }

    /** The template's media in one zip, stored the first time: {url, md5, size}. */
    private static JSONObject packet(Call call, String templateId, Set<String> names) {
        JSONObject packet = call.store.get("sportPacket", templateId);
        if (packet == null) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            StringBuilder md5 = new StringBuilder();
            byte[] data;
            try {
                try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
                    for (String name : names) {
                        String url = media(call, name).getString("url");
                        zip.putNextEntry(new ZipEntry(url.substring(url.lastIndexOf('/') + 1)));
                        zip.write((byte[]) call.store.get("file", media(call, name).get("fileId")).get("data"));
                        zip.closeEntry();
                    }
                }
                data = zipped.toByteArray();
                for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
                    md5.append(String.format("%02x", x));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            JSONObject file = call.backend.saveFile(templateId + ".zip", data);
            packet = new JSONObject();
            packet.put("id", templateId);
            packet.put("url", file.getString("url"));
            packet.put("md5", md5.toString());
            packet.put("size", data.length);
            call.store.insert("sportPacket", packet);
        }
        JSONObject downloadPacket = new JSONObject();
        downloadPacket.put("url", packet.getString("url"));
        downloadPacket.put("md5", packet.getString("md5"));
        downloadPacket.put("size", packet.getIntValue("size"));
        return downloadPacket;
    }

    private static byte[] resource(String name) {
        try (InputStream in = SportRoutes.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw Backend.fail("文件不存在：" + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static List<JSONObject> mine(Call call, String table) {
        return call.store.find(table, "userId", call.userId);
    }

    private static int currentPage(JSONObject body) {
        return Math.max(1, body.getIntValue("currentPage"));
    }

    private static int pageSize(JSONObject body) {
        return body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10;
    }

    /** The request's page (currentPage from 1, pageSize 10 unless sent) of the records. */
    private static List<JSONObject> page(JSONObject body, List<JSONObject> records) {
        int from = (currentPage(body) - 1) * pageSize(body);
        return from >= records.size() ? new ArrayList<>() : records.subList(from, Math.min(records.size(), from + pageSize(body)));
    }

    private static JSONArray names(JSONArray seedNames) {
        JSONArray names = new JSONArray();
        for (int i = 0; seedNames != null && i < seedNames.size(); i++) {
            JSONObject name = new JSONObject();
            name.put("name", seedNames.getString(i));
            names.add(name);
        }
        return names;
    }

    private static JSONArray array(Object item) {
        JSONArray array = new JSONArray();
        array.add(item);
        return array;
    }

    private static int intOr(JSONObject body, String key, int otherwise) {
        return body.getInteger(key) == null ? otherwise : body.getIntValue(key);
    }

    private static boolean isEmpty(JSONArray array) {
        return array == null || array.isEmpty();
    }

    private static int minutes(int seconds) {
        return (seconds + 59) / 60;
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long start(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
