/*
 * Answers the health-archive routes from two sources. One is the manager-made seed tables, which
 * content() returns only for a user with customType 2, as fresh copies whose "_day" offsets become
 * 9:00 times on that day. Because these are copies, the detail routes can rename fields without
 * touching the store. The other is the user's own monitor records, which mine() filters by userId
 * and sorts by dataTime. Opening a detail adds a row to cardRead through markRead, and the list
 * routes call isNew to turn that row into isNew 0.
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

/**
 * Part of the backend stand-in (test scope): the health archive (tab 2) and its screens — the
 * overview, service cards, medical-exam reports, risk factors, medication, intervention schemes,
 * stage summaries and physical-fitness reports.
 *
 * <p>The reports, schemes and cards are made by the user's health manager: they come from
 * seed/card.json ("cardServiceCard", "cardCrux", "cardRiskFactor", "cardDrug", "cardScheme",
 * "cardStageScheme", "cardSummary", "cardFitness") and are shown to managed users (customType 2)
 * only; a normal user has none. In the seed a date is a day offset from today in a field named
 * "&lt;field&gt;_day" (e.g. "startTime_day": -60); answers carry "&lt;field&gt;" in ms. A service
 * card's status follows from its dates (0 not started, 1 in progress, 2 expired).
 *
 * <p>"isNew" is 1 until the user opens the detail of that report, scheme, stage or summary; the
 * opened ones are kept in table "cardRead" (userId, kind, ref). The overview reads the user's own
 * monitor records that the monitor routes write (by "userId"; times in ms): "weight" (type 1
 * weight, 2 waistline, indexValue, dataTime), "bloodPressure" (monitorPoint 1-4, systolic,
 * diastolic, heartRate, dataTime), "bloodSugar" (monitorPoint = the app's type 1-10, bloodSugar,
 * dataTime), "hrRest" (heartRate, dataTime); a stage summary's monitor charts are the records of
 * its period.
 */
public class CardRoutes implements Routes {

    private static final long DAY = 24 * 3600 * 1000L;
    private static final ZoneId ZONE = ZoneId.systemDefault();

    @Override
    public void register(Backend b) {
        b.route("v2/archives/list", CardRoutes::archive);

        b.route("v2/archives/cardType/list", call -> {
            JSONArray list = new JSONArray();
            for (JSONObject card : content(call, "cardServiceCard")) {
                JSONObject history = pick(card, "id", "name", "status", "startTime", "effectTime");
                history.put("days", days(card.getLongValue("startTime"), card.getLongValue("effectTime")));
                list.add(history);
            }
            list.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("startTime")));
            return list;
        });

        b.route("v2/archives/cardType/info", call -> {
            JSONObject card = byId(content(call, "cardServiceCard"), call.body.get("teamCustomId"));
            if (card == null) {
                throw Backend.fail("服务卡不存在");
            }
            JSONObject user = call.user();
            String name = user.getString("realName");
            card.put("customName", name == null || name.isEmpty() ? user.getString("userName") : name);
            return card;
        });

        b.route("v2/archives/crux/list", call -> {
            JSONArray list = new JSONArray();
            for (JSONObject crux : newestFirst(content(call, "cardCrux"), "testDate")) {
                JSONObject item = pick(crux, "agencyName", "testDate");
                item.put("cruxId", crux.get("id"));
                item.put("isNew", isNew(call, "crux", crux.get("id")));
                list.add(item);
            }
            return list;
        });

        b.route("v2/archives/crux/detail", call -> {
            JSONObject crux = byId(content(call, "cardCrux"), call.body.get("cruxId"));
            if (crux == null) {
                throw Backend.fail("体检报告不存在");
            }
            markRead(call, "crux", crux.get("id"));
            JSONArray list = new JSONArray();
            for (Object index : crux.getJSONArray("indexList")) {
                list.add(indexItem(crux, (JSONObject) index));
            }
            return list;
        });

        // Every index of every report, each with one entry per report (newest first), so the
        // report columns line up; a report without that index gives an entry without a value.
        b.route("v2/archives/crux/compare", call -> {
            List<JSONObject> reports = newestFirst(content(call, "cardCrux"), "testDate");
            Map<String, JSONArray> byName = new LinkedHashMap<>();
            for (JSONObject crux : reports) {
                for (Object index : crux.getJSONArray("indexList")) {
                    byName.putIfAbsent(((JSONObject) index).getString("indexName"), new JSONArray());
                }
            }
            for (Map.Entry<String, JSONArray> entry : byName.entrySet()) {
                for (JSONObject crux : reports) {
                    JSONObject found = null;
                    for (Object index : crux.getJSONArray("indexList")) {
                        if (entry.getKey().equals(((JSONObject) index).getString("indexName"))) {
                            found = (JSONObject) index;
                        }
                    }
                    JSONObject item = found != null ? indexItem(crux, found) : pick(crux, "agencyName", "testDate");
                    item.put("indexName", entry.getKey());
                    entry.getValue().add(item);
                }
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, JSONArray> entry : byName.entrySet()) {
                JSONObject history = new JSONObject();
                history.put("indexName", entry.getKey());
                history.put("indexDataList", entry.getValue());
                list.add(history);
            }
            return list;
        });

        b.route("v2/archives/riskFactor/list", call -> {
            JSONArray list = new JSONArray();
            for (JSONObject result : newestFirst(content(call, "cardRiskFactor"), "testDate")) {
                list.add(riskResult(result));
            }
            return list;
        });

        b.route("v2/archives/drugSituation/list", call -> newestFirst(content(call, "cardDrug"), "startDate"));

        b.route("v2/archives/interveneScheme/list", call -> {
            JSONArray list = new JSONArray();
            List<JSONObject> stages = content(call, "cardStageScheme");
            for (JSONObject scheme : newestFirst(content(call, "cardScheme"), "startTime")) {
                JSONObject item = pick(scheme, "startTime", "endTime");
                item.put("interveneSchemeId", scheme.get("id"));
                item.put("isNew", isNew(call, "scheme", scheme.get("id")));
                JSONArray demands = new JSONArray();
                for (Object demand : scheme.getJSONArray("demandList")) {
                    demands.add(pick((JSONObject) demand, "name"));
                }
                item.put("demandList", demands);
                JSONArray stageList = new JSONArray();
                for (JSONObject stage : stages) {
                    if (scheme.getString("id").equals(stage.getString("schemeId"))) {
                        JSONObject s = pick(stage, "id", "name", "startTime", "endTime");
                        s.put("isNew", isNew(call, "stageScheme", stage.get("id")));
                        stageList.add(s);
                    }
                }
                item.put("stageInterveneSchemeList", stageList);
                list.add(item);
            }
            return list;
        });

        b.route("v2/archives/interveneScheme/detail", call -> {
            JSONObject scheme = byId(content(call, "cardScheme"), call.body.get("interveneSchemeId"));
            if (scheme == null) {
                throw Backend.fail("干预方案不存在");
            }
            markRead(call, "scheme", scheme.get("id"));
            scheme.put("interveneSchemeId", scheme.remove("id"));
            scheme.put("startDate", scheme.remove("startTime"));
            scheme.put("endDate", scheme.remove("endTime"));
            return scheme;
        });

        b.route("v2/archives/stageInterveneScheme/detail", call -> {
            JSONObject stage = byId(content(call, "cardStageScheme"), call.body.get("stageInterveneSchemeId"));
            if (stage == null) {
                throw Backend.fail("阶段方案不存在");
            }
            markRead(call, "stageScheme", stage.get("id"));
            return pick(stage, "sportInterveneScheme", "dietInterveneScheme");
        });

        b.route("v2/archives/stageSummary/list", call -> {
            JSONArray list = new JSONArray();
            for (JSONObject summary : newestFirst(content(call, "cardSummary"), "startTime")) {
                JSONObject item = pick(summary, "summaryName", "startTime", "endTime");
                item.put("summaryId", summary.get("id"));
                item.put("days", days(summary.getLongValue("startTime"), summary.getLongValue("endTime")));
                item.put("isNew", isNew(call, "summary", summary.get("id")));
                list.add(item);
            }
            return list;
        });

        b.route("v2/archives/stageSummary/detail", call -> {
            JSONObject summary = byId(content(call, "cardSummary"), call.body.get("summaryId"));
            if (summary == null) {
                throw Backend.fail("阶段小结不存在");
            }
            markRead(call, "summary", summary.get("id"));
            summary.put("summaryId", summary.remove("id"));
            long start = summary.getLongValue("startTime"), end = summary.getLongValue("endTime");
            summary.put("days", days(start, end));
            summaryMonitors(call, summary, dayStart(start), dayStart(end) + DAY);
            return summary;
        });

        // List type 1 health fitness (mechanical 1/3, somatosensory 2/4), 2 posture (5), 3 body
        // composition (6).
        b.route("v2/fitness/list", call -> {
            int type = call.body.getIntValue("type");
            JSONArray list = new JSONArray();
            for (JSONObject fitness : newestFirst(content(call, "cardFitness"), "testTime")) {
                if (listType(fitness.getIntValue("type")) == type) {
                    JSONObject item = pick(fitness, "id", "type", "typeName", "agencyName", "testTime", "score", "evaluation");
                    item.put("isNew", isNew(call, "fitness", fitness.get("id")));
                    list.add(item);
                }
            }
            return list;
        });
        b.route("v2/fitness/acmeway", call -> fitnessDetail(call, 1, 3));
        b.route("v2/fitness/younglighting/adult", call -> fitnessDetail(call, 2, 4));
        b.route("v2/fitness/younglighting/posture", call -> fitnessDetail(call, 5, 5));
        b.route("v2/fitness/younglighting/composition", call -> fitnessDetail(call, 6, 6));
    }

    /** The archive overview: profile, service card, newest monitor readings and reports. */
    private static Object archive(Call call) {
        JSONObject user = call.user();
        JSONObject info = new JSONObject();
        String realName = user.getString("realName");
        info.put("userName", realName == null || realName.isEmpty() ? user.getString("userName") : realName);
        info.put("picture", user.getString("picPath"));
        info.put("sex", user.getIntValue("sex"));
        info.put("height", Math.round(user.getFloatValue("height")));
        long birthday = user.getLongValue("birthday");
        info.put("age", birthday <= 0 ? 0 : Period.between(Instant.ofEpochMilli(birthday).atZone(ZONE).toLocalDate(), LocalDate.now()).getYears());

        // The current card: the one in progress, else the newest.
        JSONObject card = null;
        for (JSONObject c : newestFirst(content(call, "cardServiceCard"), "startTime")) {
            if (card == null || (c.getIntValue("status") == 1 && card.getIntValue("status") != 1)) {
                card = c;
            }
        }
        info.put("isVip", card != null ? 1 : 0);
        if (card != null) {
            info.put("cardInfo", pick(card, "id", "name", "status", "startTime", "effectTime"));
        }

        JSONObject weight = last(mine(call, "weight", r -> r.getIntValue("type") == 1));
        if (weight != null) {
            JSONObject monitor = new JSONObject();
            monitor.put("weight", weight.getFloat("indexValue"));
            monitor.put("lastAddTime", weight.getLongValue("dataTime"));
            info.put("weightMonitor", monitor);
        }
        info.put("bloodPressureMonitor", newestDay(mine(call, "bloodPressure", r -> true), false));
        info.put("bloodSugarMonitor", newestDay(mine(call, "bloodSugar", r -> true), true));
        JSONObject hr = last(mine(call, "hrRest", r -> true));
        if (hr != null) {
            JSONObject hrRest = new JSONObject();
            hrRest.put("heartRate", hr.getIntValue("heartRate"));
            hrRest.put("lastAddTime", hr.getLongValue("dataTime"));
            info.put("hrRest", hrRest);
        }

        List<JSONObject> fitness = newestFirst(content(call, "cardFitness"), "testTime");
        if (!fitness.isEmpty()) {
            JSONObject custom = new JSONObject();
            int[] counts = new int[4];
            JSONArray newest = new JSONArray();
            boolean[] shown = new boolean[4];
            for (JSONObject f : fitness) {
                int listType = listType(f.getIntValue("type"));
                counts[listType]++;
                if (!shown[listType]) {
                    shown[listType] = true;
                    newest.add(pick(f, "id", "type"));
                }
            }
            custom.put("fitnessNum", counts[1]);
            custom.put("postureNum", counts[2]);
            custom.put("bodyNum", counts[3]);
            custom.put("newestList", newest);
            info.put("customFitness", custom);
        }
        List<JSONObject> crux = newestFirst(content(call, "cardCrux"), "testDate");
        if (!crux.isEmpty()) {
            info.put("cruxIndex", pick(crux.get(0), "id", "testDate", "agencyName"));
        }
        List<JSONObject> risks = newestFirst(content(call, "cardRiskFactor"), "testDate");
        if (!risks.isEmpty()) {
            info.put("riskFactor", riskResult(risks.get(0)));
        }
        return info;
    }

    /**
     * The readings of the newest day with a reading, in the app's BloodPressure / BloodSugar
     * shape, one per monitoring point (the latest of that point). Blood sugar types 1-6 are the
     * three meals before (bloodSugar) and 2 h after (bloodSugar2) as points 1-3; 9 bedtime is 4,
     * 7 and 8 before and after exercise are 5 and 6, 10 night is 7.
     */
    private static JSONObject newestDay(List<JSONObject> records, boolean sugar) {
        JSONObject last = last(records);
        if (last == null) {
            return null;
        }
        long day = dayStart(last.getLongValue("dataTime"));
        Map<Integer, JSONObject> byPoint = new java.util.TreeMap<>();
        for (JSONObject r : records) {
            if (dayStart(r.getLongValue("dataTime")) != day) {
                continue;
            }
            int type = r.getIntValue("monitorPoint");
            if (!sugar) {
                JSONObject bp = pick(r, "monitorPoint", "dataTime", "systolic", "diastolic", "heartRate");
                byPoint.put(type, bp);
                continue;
            }
            int point = type <= 6 ? (type + 1) / 2 : type == 9 ? 4 : type == 7 ? 5 : type == 8 ? 6 : 7;
            JSONObject bs = byPoint.computeIfAbsent(point, p -> {
                JSONObject o = new JSONObject();
                o.put("monitorPoint", p);
                return o;
            });
            boolean after = type <= 6 && type % 2 == 0;
            bs.put(after ? "bloodSugar2" : "bloodSugar", r.getFloat("bloodSugar"));
            bs.put(after ? "dataTime2" : "dataTime", r.getLongValue("dataTime"));
            if (!bs.containsKey("dataTime")) {
                bs.put("dataTime", r.getLongValue("dataTime"));
            }
        }
        JSONObject monitor = new JSONObject();
        monitor.put("lastAddTime", last.getLongValue("dataTime"));
        monitor.put("monitorRecordList", new ArrayList<>(byPoint.values()));
        return monitor;
    }

    /** The period's own monitor records, as the summary's charts show them (with normal ranges). */
    private static void summaryMonitors(Call call, JSONObject summary, long from, long to) {
        float height = call.user().getFloatValue("height") / 100f;
        JSONArray weights = new JSONArray();
        for (JSONObject r : mine(call, "weight", r -> inPeriod(r, from, to))) {
            JSONObject w = new JSONObject();
            w.put("dataTime", r.getLongValue("dataTime"));
            if (r.getIntValue("type") == 1) {
                float kg = r.getFloatValue("indexValue");
                w.put("weight", kg);
                if (height > 0) {
                    w.put("bmi", Math.round(kg / (height * height) * 10) / 10f);
                }
            } else {
                w.put("waistline", r.getFloatValue("indexValue"));
            }
            weights.add(w);
        }
        summary.put("weightMonitorList", weights);
        JSONArray pressures = new JSONArray();
        for (JSONObject r : mine(call, "bloodPressure", r -> inPeriod(r, from, to))) {
            JSONObject p = pick(r, "dataTime", "monitorPoint", "systolic", "diastolic", "heartRate");
            p.put("systolicUp", 139);
            p.put("systolicLower", 90);
            p.put("diastolicUp", 89);
            p.put("diastolicLower", 60);
            pressures.add(p);
        }
        summary.put("pressureMonitorList", pressures);
        Map<Long, JSONObject> sugars = new LinkedHashMap<>();
        for (JSONObject r : mine(call, "bloodSugar", r -> inPeriod(r, from, to))) {
            int type = r.getIntValue("monitorPoint");
            int point = type <= 6 ? (type + 1) / 2 : type == 9 ? 4 : type == 7 ? 5 : type == 8 ? 6 : 7;
            boolean after = type <= 6 && type % 2 == 0;
            // Before and after the same meal of the same day make one entry.
            JSONObject s = sugars.computeIfAbsent(dayStart(r.getLongValue("dataTime")) * 10 + point, k -> {
                JSONObject o = new JSONObject();
                o.put("monitorPoint", point);
                o.put("bloodSugarLower", 3.9f);
                o.put("bloodSugarUp", point <= 3 ? 6.1f : 7.8f);
                o.put("bloodSugar2Lower", 4.4f);
                o.put("bloodSugar2Up", 7.8f);
                return o;
            });
            s.put(after ? "bloodSugar2" : "bloodSugar", r.getFloat("bloodSugar"));
            s.put(after ? "dataTime2" : "dataTime", r.getLongValue("dataTime"));
            if (!s.containsKey("dataTime")) {
                s.put("dataTime", r.getLongValue("dataTime"));
            }
        }
        summary.put("bloodSugarList", new ArrayList<>(sugars.values()));
    }

    private static Object fitnessDetail(Call call, int type1, int type2) {
        JSONObject fitness = byId(content(call, "cardFitness"), call.body.get("id"));
        if (fitness == null || (fitness.getIntValue("type") != type1 && fitness.getIntValue("type") != type2)) {
            throw Backend.fail("报告不存在");
        }
        markRead(call, "fitness", fitness.get("id"));
        return fitness.getJSONObject("detail");
    }

    private static int listType(int fitnessType) {
        return fitnessType == 5 ? 2 : fitnessType == 6 ? 3 : 1;
    }

    /** A report's index with its state: 0 below, 1 within, 2 above the reference range. */
    private static JSONObject indexItem(JSONObject crux, JSONObject index) {
        JSONObject item = pick(index, "indexName", "indexValue", "minValue", "maxValue", "illName");
        item.put("agencyName", crux.getString("agencyName"));
        item.put("testDate", crux.getLongValue("testDate"));
        String value = index.getString("indexValue");
        int status = 1;
        if (value != null && !value.isEmpty()) {
            float v = Float.parseFloat(value);
            if (index.containsKey("minValue") && v < index.getFloatValue("minValue")) {
                status = 0;
            } else if (index.containsKey("maxValue") && v > index.getFloatValue("maxValue")) {
                status = 2;
            }
        }
        item.put("illStatus", status);
        return item;
    }

    /** A risk assessment with its counts: the factors present (status 1) per class and in all. */
    private static JSONObject riskResult(JSONObject result) {
        JSONObject out = pick(result, "testDate", "classifyList");
        int total = 0;
        for (Object o : out.getJSONArray("classifyList")) {
            JSONObject classify = (JSONObject) o;
            int num = 0;
            for (Object f : classify.getJSONArray("riskFactorList")) {
                num += ((JSONObject) f).getIntValue("status") == 1 ? 1 : 0;
            }
            classify.put("riskFactorNum", num);
            total += num;
        }
        out.put("totalNum", total);
        return out;
    }

    /**
     * The manager-made records of a table for a managed user (none for a normal user), as copies
     * with their day offsets turned into times (and a service card's status set).
     */
    private static List<JSONObject> content(Call call, String table) {
        List<JSONObject> list = new ArrayList<>();
        if (call.user().getIntValue("customType") != 2) {
            return list;
        }
        long today = dayStart(System.currentTimeMillis());
        for (JSONObject record : call.store.list(table)) {
            JSONObject copy = (JSONObject) dates(JSON.parse(record.toJSONString()), today);
            if (copy.containsKey("effectTime")) {
                long now = System.currentTimeMillis();
                copy.put("status", now < copy.getLongValue("startTime") ? 0 : now > copy.getLongValue("effectTime") ? 2 : 1);
            }
            list.add(copy);
        }
        return list;
    }

    /** Replaces each "x_day": n (days from today) by "x": that day at 9:00 in ms, at any depth. */
    private static Object dates(Object value, long today) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (String key : new ArrayList<>(object.keySet())) {
                if (key.endsWith("_day") && object.get(key) instanceof Number) {
                    object.put(key.substring(0, key.length() - 4), today + object.getLongValue(key) * DAY + 9 * 3600 * 1000L);
                    object.remove(key);
                } else {
                    dates(object.get(key), today);
                }
            }
        } else if (value instanceof JSONArray) {
            for (Object item : (JSONArray) value) {
                dates(item, today);
            }
        }
        return value;
    }

    private static List<JSONObject> mine(Call call, String table, java.util.function.Predicate<JSONObject> filter) {
        List<JSONObject> list = call.store.query(table, r -> call.userId.equals(r.getString("userId")) && filter.test(r));
        list.sort(Comparator.comparingLong(r -> r.getLongValue("dataTime")));
        return list;
    }

    private static boolean inPeriod(JSONObject record, long from, long to) {
        long time = record.getLongValue("dataTime");
        return time >= from && time < to;
    }

    private static JSONObject last(List<JSONObject> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private static List<JSONObject> newestFirst(List<JSONObject> list, String timeField) {
        list.sort(Comparator.comparingLong(r -> -r.getLongValue(timeField)));
        return list;
    }

    private static JSONObject byId(List<JSONObject> list, Object id) {
        for (JSONObject record : list) {
            if (id != null && record.get("id") != null && record.get("id").toString().equals(id.toString())) {
                return record;
            }
        }
        return null;
    }

    private static JSONObject pick(JSONObject record, String... fields) {
        JSONObject out = new JSONObject();
        for (String field : fields) {
            if (record.containsKey(field)) {
                out.put(field, record.get(field));
            }
        }
        return out;
    }

    private static int isNew(Call call, String kind, Object ref) {
        return call.store.query("cardRead", r -> call.userId.equals(r.getString("userId"))
                && kind.equals(r.getString("kind")) && ref.toString().equals(r.getString("ref"))).isEmpty() ? 1 : 0;
    }

    private static void markRead(Call call, String kind, Object ref) {
        if (isNew(call, kind, ref) == 1) {
            JSONObject read = new JSONObject();
            read.put("userId", call.userId);
            read.put("kind", kind);
            read.put("ref", ref.toString());
            call.store.insert("cardRead", read);
        }
    }

    /** Calendar days from start to end, both counted. */
    private static int days(long start, long end) {
        return (int) ((dayStart(end) - dayStart(start)) / DAY) + 1;
    }

    private static long dayStart(long time) {
        return Instant.ofEpochMilli(time).atZone(ZONE).toLocalDate().atStartOfDay(ZONE).toInstant().toEpochMilli();
    }
}
