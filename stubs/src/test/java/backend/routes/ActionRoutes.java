/*
 * Registers habit-plan handlers on a Backend; each reads and writes JSON records in call.store,
 * keyed by the calling user's id. Saving a plan is refused when a running plan of the same habit
 * exists or when the chosen target is not one of the habit's targetList ids. A sign-in is allowed
 * once per calendar day, and a done one also stores a vitality reward. refresh then recomputes
 * serialDay, totaltDay and lastSignTime on the plan from its done days; once serialDay reaches
 * targetDay, the plan is marked complete and ends at the last millisecond of today. Every date
 * uses the system default zone.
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
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Part of the backend stand-in (test scope): the healthy habits (micro actions) — the habit
 * library and adding a habit with its small goal, target days and encouragement; the user's
 * plans with sign-in, feeling and giving up; a plan's month calendar and its sign-ins page by
 * page; every plan the user had; the banner explaining a habit.
 *
 * <p>Operator-made content (seed/diet.json): "microAction" (the library: name, typeName,
 * recommend 1 for the recommended cards, iconUrl, imageUrl, content, subMicroActionList
 * [{subMicroActionId, name}], targetList [{id = the number of days, name}]) and
 * "microActionBanner" (microActionId, content, imageUrl).
 *
 * <p>Tables written, each record with the user's "userId": "microActionPlan" (MicroActPlanList's
 * fields; its id is the planId; "giveUp"; "complete" once the streak reached targetDay; endTime
 * 0 while it runs, else the time it was given up or the end of the day it was completed; the
 * streak and totals are kept up to date for the home summary), "microActionSignIn" (planId,
 * dataTime, isFinish 1 done / 0 not done, mood; one a day per plan) and "vitality" (value,
 * dataTime: the reward for a done sign-in).
 *
 * <p>Counting: a day counts once it has a done sign-in; serialDay is the run of such days
 * ending today (or yesterday while today is not yet done); totaltDay all such days.
 */
public class ActionRoutes implements Routes {

    private static final int SIGN_REWARD = 5;
    private static final long DAY = 24 * 3600 * 1000L;

    @Override
    public void register(Backend b) {
        b.route("v2/microAction/plan/list", call -> {
            JSONArray planList = new JSONArray();
            List<JSONObject> plans = plans(call);
            for (JSONObject plan : plans) {
                if (running(plan)) {
                    planList.add(planItem(call, plan));
                }
            }
            JSONObject response = new JSONObject();
            response.put("planList", planList);
            response.put("hasHistory", plans.size() > planList.size() ? 1 : 0);
            return response;
        });

        b.route("v2/microAction/list", call -> {
            JSONArray microActionList = new JSONArray();
            JSONArray recommendList = new JSONArray();
            List<JSONObject> library = call.store.list("microAction");
            // 同一类的习惯排在一起
            List<String> typeNames = new ArrayList<>();
            for (JSONObject action : library) {
                if (!typeNames.contains(action.getString("typeName"))) {
                    typeNames.add(action.getString("typeName"));
                }
            }
            for (String typeName : typeNames) {
                for (JSONObject action : library) {
                    if (typeName == null ? action.getString("typeName") == null : typeName.equals(action.getString("typeName"))) {
                        microActionList.add(actItem(call, action));
                    }
                }
            }
            for (JSONObject action : library) {
                if (action.getIntValue("recommend") == 1) {
                    recommendList.add(actItem(call, action));
                }
            }
            JSONObject response = new JSONObject();
            response.put("microActionList", microActionList);
            response.put("recommendList", recommendList);
            return response;
        });

        b.route("v2/microAction/add", call -> {
            JSONObject action = action(call, call.body.get("microActionId"));
            int totalDay = 0;
            int maxSerialDay = 0;
            for (JSONObject plan : plans(call)) {
                if (plan.getIntValue("microActionId") == action.getIntValue("id")) {
                    Set<LocalDate> days = doneDays(call, plan);
                    totalDay += days.size();
                    maxSerialDay = Math.max(maxSerialDay, longestRun(days));
                }
            }
            JSONObject response = new JSONObject();
            response.put("name", action.getString("name"));
            response.put("subMicroActionList", action.getJSONArray("subMicroActionList"));
            response.put("targetList", action.getJSONArray("targetList"));
            response.put("totalDay", totalDay);
            response.put("maxSerialDay", maxSerialDay);
            return response;
        });

        b.route("v2/microAction/save", call -> {
            JSONObject action = action(call, call.body.get("microActionId"));
            if (active(call, action.getIntValue("id")) != null) {
                throw Backend.fail("您已添加了这个健康习惯");
            }
            int targetDay = 0;
            for (Object target : action.getJSONArray("targetList")) {
                if (((JSONObject) target).getIntValue("id") == call.body.getIntValue("target")) {
                    targetDay = ((JSONObject) target).getIntValue("id");
                }
            }
            if (targetDay <= 0) {
                throw Backend.fail("请选择你要坚持的天数");
            }
            JSONObject sub = null;
            JSONArray subs = action.getJSONArray("subMicroActionList");
            for (int i = 0; subs != null && i < subs.size(); i++) {
                if (subs.getJSONObject(i).getIntValue("subMicroActionId") == call.body.getIntValue("subMicroActionId")) {
                    sub = subs.getJSONObject(i);
                }
            }
            if (subs != null && !subs.isEmpty() && sub == null) {
                throw Backend.fail("请选择一个小目标");
            }
            JSONObject plan = new JSONObject();
            plan.put("userId", call.userId);
            plan.put("microActionId", action.getIntValue("id"));
            plan.put("microActionName", action.getString("name"));
            plan.put("imageUrl", action.getString("imageUrl"));
            plan.put("iconUrl", action.getString("iconUrl"));
            plan.put("subMicroActionId", sub == null ? 0 : sub.getIntValue("subMicroActionId"));
            plan.put("subMicroActionName", sub == null ? null : sub.getString("name"));
            plan.put("targetDay", targetDay);
            plan.put("encourage", call.body.getString("encourage"));
            plan.put("startTime", System.currentTimeMillis());
            plan.put("endTime", 0L);
            plan.put("giveUp", false);
            plan.put("complete", false);
            plan.put("isVip", call.user().getIntValue("customType") == 2 ? 1 : 0);
            call.store.insert("microActionPlan", plan);
            refresh(call, plan);
            return Backend.reply(null, "添加成功");
        });

        b.route("v2/microAction/signIn", call -> {
            JSONObject plan = plan(call, call.body.get("planId"));
            if (!running(plan) || plan.getBooleanValue("complete")) {
                throw Backend.fail("这个健康习惯已经结束了");
            }
            long now = System.currentTimeMillis();
            JSONObject last = null;
            for (JSONObject sign : signIns(call, plan)) {
                if (day(sign.getLongValue("dataTime")).equals(LocalDate.now())) {
                    throw Backend.fail("今天已经打过卡了");
                }
                last = sign;
            }
            int isFinish = call.body.getIntValue("isFinish") == 1 ? 1 : 0;
            JSONObject sign = new JSONObject();
            sign.put("userId", call.userId);
            sign.put("planId", plan.getString("id"));
            sign.put("microActionId", plan.getIntValue("microActionId"));
            sign.put("subMicroActionId", plan.getIntValue("subMicroActionId"));
            sign.put("dataTime", now);
            sign.put("isFinish", isFinish);
            sign.put("mood", null);
            call.store.insert("microActionSignIn", sign);
            int vitality = 0;
            if (isFinish == 1) {
                vitality = SIGN_REWARD;
                JSONObject reward = new JSONObject();
                reward.put("userId", call.userId);
                reward.put("value", SIGN_REWARD);
                reward.put("dataTime", now);
                reward.put("source", "microAction");
                call.store.insert("vitality", reward);
            }
            refresh(call, plan);
            if (plan.getIntValue("serialDay") >= plan.getIntValue("targetDay")) {
                plan.put("complete", true);
                plan.put("endTime", LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1);
            }
            JSONObject response = new JSONObject();
            response.put("signId", sign.getIntValue("id"));
            response.put("planId", plan.getIntValue("id"));
            response.put("serialDay", plan.getIntValue("serialDay"));
            response.put("planSerialDay", plan.getIntValue("serialDay"));
            response.put("targetDay", plan.getIntValue("targetDay"));
            response.put("status", plan.getBooleanValue("complete") ? 1 : 0);
            response.put("vitalityValue", vitality);
            response.put("signTime", now);
            response.put("lastSignTime", last == null ? 0L : last.getLongValue("dataTime"));
            return response;
        });

        b.route("v2/microAction/mod/save", call -> {
            JSONObject sign = call.store.get("microActionSignIn", call.body.get("signId"));
            if (sign == null || !call.userId.equals(sign.getString("userId"))) {
                throw Backend.fail("打卡记录不存在");
            }
            sign.put("mood", call.body.getString("mod"));
            return Backend.reply(null, "保存成功");
        });

        b.route("v2/microAction/giveUp", call -> {
            JSONObject plan = plan(call, call.body.get("planId"));
            if (!running(plan) || plan.getBooleanValue("complete")) {
                throw Backend.fail("这个健康习惯已经结束了");
            }
            plan.put("giveUp", true);
            plan.put("endTime", System.currentTimeMillis());
            return Backend.reply(null, "已放弃");
        });

        b.route("v2/microAction/plan/detail", call -> {
            JSONObject plan = plan(call, call.body.get("planId"));
            refresh(call, plan);
            String month = call.body.getString("month");
            JSONArray signList = new JSONArray();
            for (JSONObject sign : newestFirst(signIns(call, plan))) {
                if (day(sign.getLongValue("dataTime")).format(DateTimeFormatter.ofPattern("yyyyMM")).equals(month)) {
                    signList.add(signItem(call, plan, sign));
                }
            }
            JSONObject response = history(plan);
            response.put("signList", signList);
            response.put("totalSize", signList.size());
            return response;
        });

        b.route("v2/microAction/plan/page/detail", call -> {
            JSONObject plan = plan(call, call.body.get("planId"));
            refresh(call, plan);
            List<JSONObject> signs = newestFirst(signIns(call, plan));
            JSONArray signList = new JSONArray();
            for (JSONObject sign : page(call, signs)) {
                signList.add(signItem(call, plan, sign));
            }
            JSONObject response = history(plan);
            response.put("signList", signList);
            response.put("totalSize", signs.size());
            return response;
        });

        b.route("v2/microAction/history/list", call -> {
            List<JSONObject> plans = newestFirst(plans(call));
            JSONArray planList = new JSONArray();
            for (JSONObject plan : page(call, plans)) {
                JSONObject item = planItem(call, plan);
                item.put("status", plan.getBooleanValue("complete") ? 2 : plan.getBooleanValue("giveUp") ? -1 : 1);
                planList.add(item);
            }
            JSONObject response = new JSONObject();
            response.put("planList", planList);
            response.put("totalSize", plans.size());
            return response;
        });

        b.route("v2/microAction/banner/detail", call -> {
            JSONObject banner = call.store.get("microActionBanner", call.body.get("bannerId"));
            if (banner == null) {
                throw Backend.fail("内容不存在");
            }
            JSONObject action = call.store.get("microAction", banner.get("microActionId"));
            Set<String> users = new HashSet<>();
            for (JSONObject plan : call.store.find("microActionPlan", "microActionId", banner.get("microActionId"))) {
                users.add(plan.getString("userId"));
            }
            JSONObject response = new JSONObject();
            response.put("bannerId", banner.getIntValue("id"));
            response.put("microActionId", action == null ? 0 : action.getIntValue("id"));
            response.put("microActionName", action == null ? null : action.getString("name"));
            response.put("content", banner.getString("content"));
            response.put("imageUrl", banner.getString("imageUrl"));
            response.put("num", users.size());
            response.put("isAdd", action != null && active(call, action.getIntValue("id")) != null ? 1 : 0);
            return response;
        });
    }

    // ---------------------------------------------------------------- answers

    /** A plan as the app's MicroActPlanList; status 1 not signed in today, 2 signed in. */
    private static JSONObject planItem(Call call, JSONObject plan) {
        refresh(call, plan);
        JSONObject item = (JSONObject) plan.clone();
        item.remove("userId");
        item.put("planId", plan.getIntValue("id"));
        item.put("status", signedToday(call, plan) ? 2 : 1);
        return item;
    }

    /** A library habit as the app's MicroActList, with the user's running plan of it. */
    private static JSONObject actItem(Call call, JSONObject action) {
        JSONObject item = new JSONObject();
        item.put("microActionId", action.getIntValue("id"));
        item.put("name", action.getString("name"));
        item.put("typeName", action.getString("typeName"));
        item.put("iconUrl", action.getString("iconUrl"));
        item.put("imageUrl", action.getString("imageUrl"));
        JSONObject plan = active(call, action.getIntValue("id"));
        item.put("isAdd", plan == null ? 0 : 1);
        if (plan != null) {
            refresh(call, plan);
            item.put("planId", plan.getIntValue("id"));
            item.put("subMicroActionId", plan.getIntValue("subMicroActionId"));
            item.put("subMicroActionName", plan.getString("subMicroActionName"));
            item.put("serialDay", plan.getIntValue("serialDay"));
            item.put("totaltDay", plan.getIntValue("totaltDay"));
            item.put("encourage", plan.getString("encourage"));
            item.put("todayStatus", signedToday(call, plan) ? 1 : 0);
        }
        return item;
    }

    /** The head of the app's MicroActionHistoryResponse; status 1 running, 2 ended. */
    private static JSONObject history(JSONObject plan) {
        JSONObject response = new JSONObject();
        response.put("microActionName", plan.getString("microActionName"));
        response.put("subMicroActionName", plan.getString("subMicroActionName"));
        response.put("serialDay", plan.getIntValue("serialDay"));
        response.put("totaltDay", plan.getIntValue("totaltDay"));
        response.put("status", running(plan) && !plan.getBooleanValue("complete") ? 1 : 2);
        response.put("startTime", plan.getLongValue("startTime"));
        response.put("endTime", plan.getLongValue("endTime"));
        return response;
    }

    /** A sign-in as the app's SignIn; completeNum counts the plan's done sign-ins up to this one. */
    private static JSONObject signItem(Call call, JSONObject plan, JSONObject sign) {
        int completeNum = 0;
        for (JSONObject other : signIns(call, plan)) {
            if (other.getIntValue("isFinish") == 1 && other.getLongValue("dataTime") <= sign.getLongValue("dataTime")) {
                completeNum++;
            }
        }
        JSONObject item = new JSONObject();
        item.put("iconUrl", plan.getString("iconUrl"));
        item.put("imageUrl", plan.getString("imageUrl"));
        item.put("microActionName", plan.getString("microActionName"));
        item.put("microActionId", plan.getIntValue("microActionId"));
        item.put("subMicroActionId", plan.getIntValue("subMicroActionId"));
        item.put("subMicroActionName", plan.getString("subMicroActionName"));
        item.put("completeNum", completeNum);
        item.put("signTime", sign.getLongValue("dataTime"));
        item.put("isFinish", sign.getIntValue("isFinish"));
        item.put("mood", sign.getString("mood"));
        return item;
    }

    // ---------------------------------------------------------------- records

    private static List<JSONObject> plans(Call call) {
        return call.store.find("microActionPlan", "userId", call.userId);
    }

    private static JSONObject plan(Call call, Object planId) {
        JSONObject plan = call.store.get("microActionPlan", planId);
        if (plan == null || !call.userId.equals(plan.getString("userId"))) {
            throw Backend.fail("健康习惯不存在");
        }
        return plan;
    }

    private static JSONObject action(Call call, Object microActionId) {
        JSONObject action = call.store.get("microAction", microActionId);
        if (action == null) {
            throw Backend.fail("健康习惯不存在");
        }
        return action;
    }

    /** The user's plan of this habit that still runs, or null. */
    private static JSONObject active(Call call, int microActionId) {
        for (JSONObject plan : plans(call)) {
            if (plan.getIntValue("microActionId") == microActionId && running(plan)) {
                return plan;
            }
        }
        return null;
    }

    /** Not given up and not past its end (a completed plan shows until its last day is over). */
    private static boolean running(JSONObject plan) {
        long endTime = plan.getLongValue("endTime");
        return !plan.getBooleanValue("giveUp") && (endTime <= 0 || endTime >= System.currentTimeMillis());
    }

    private static List<JSONObject> signIns(Call call, JSONObject plan) {
        List<JSONObject> signs = call.store.find("microActionSignIn", "planId", plan.get("id"));
        signs.sort((x, y) -> Long.compare(x.getLongValue("dataTime"), y.getLongValue("dataTime")));
        return signs;
    }

    private static boolean signedToday(Call call, JSONObject plan) {
        for (JSONObject sign : signIns(call, plan)) {
            if (day(sign.getLongValue("dataTime")).equals(LocalDate.now())) {
                return true;
            }
        }
        return false;
    }

    /** Days with a done sign-in. */
    private static TreeSet<LocalDate> doneDays(Call call, JSONObject plan) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (JSONObject sign : signIns(call, plan)) {
            if (sign.getIntValue("isFinish") == 1) {
                days.add(day(sign.getLongValue("dataTime")));
            }
        }
        return days;
    }

    /** Stores the plan's streak, total and last sign-in. */
    private static void refresh(Call call, JSONObject plan) {
        TreeSet<LocalDate> days = doneDays(call, plan);
        LocalDate end = plan.getLongValue("endTime") > 0 ? day(plan.getLongValue("endTime")) : LocalDate.now();
        LocalDate d = days.contains(end) ? end : end.minusDays(1);
        int serial = 0;
        while (days.contains(d)) {
            serial++;
            d = d.minusDays(1);
        }
        plan.put("serialDay", serial);
        plan.put("totaltDay", days.size());
        List<JSONObject> signs = signIns(call, plan);
        plan.put("lastSignTime", signs.isEmpty() ? null : signs.get(signs.size() - 1).getLong("dataTime"));
    }

    private static int longestRun(Set<LocalDate> days) {
        int best = 0;
        for (LocalDate day : days) {
            if (!days.contains(day.minusDays(1))) {
                int run = 0;
                while (days.contains(day.plusDays(run))) {
                    run++;
                }
                best = Math.max(best, run);
            }
        }
        return best;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> records) {
        List<JSONObject> sorted = new ArrayList<>(records);
        sorted.sort((x, y) -> Long.compare(time(y), time(x)));
        return sorted;
    }

    private static long time(JSONObject record) {
        return record.containsKey("dataTime") ? record.getLongValue("dataTime") : record.getLongValue("startTime");
    }

    /** One page of a ListRequest (currentPage from 1, pageSize). */
    private static List<JSONObject> page(Call call, List<JSONObject> records) {
        int pageSize = call.body.getIntValue("pageSize") > 0 ? call.body.getIntValue("pageSize") : 10;
        int currentPage = Math.max(1, call.body.getIntValue("currentPage"));
        int from = Math.min(records.size(), (currentPage - 1) * pageSize);
        return records.subList(from, Math.min(records.size(), from + pageSize));
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
