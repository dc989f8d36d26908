package backend.routes;

import backend.Backend;
import backend.Call;
import backend.Routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the backend stand-in (test scope): the life tree (生命之树) — the tree, its energy balls,
 * seeds, tasks, friends and the seed share.
 *
 * <p>Energy comes from what the user stored with the other areas' routes (by "userId"; times in
 * ms): each task of seed/tree.json ("treeTask") done on a day gives one energy ball of that task's
 * type and energy — 1 sport ("trainResult" dataTime or startTime, "runReport" startTime), 2 habit
 * ("microActionSignIn" dataTime, isFinish 1 when present), 3 steps (the day's steps as MainRoutes
 * stores them, "stepTotal" and "stepMinute", at least the task's goal), 4 vitality (steps / 200 up
 * to 8000 steps plus the day's "vitality" rewards, at most 200, at least the goal), 5 monitor
 * ("weight", "bloodPressure" or "bloodSugar" dataTime), 6 diet ("diet" eatTime). Only days from
 * the sowing day on count. Sowing gives the first ball (type 0, "treeFirstEnergy").
 *
 * <p>Tables written here: "tree" (one per user: isExist, sowTime, stage 1-5, stageEnergy,
 * energy = all energy collected, level 1-7, seedNum, seedsCollected, shareUrl), "treeEnergy" (a
 * ball: userId, key = type:day, type, name, content, energy, getTime, collected, collectTime),
 * "treeSeedRecord" (userId, dataTime, type, useWay, remark), "treeAttention" (userId,
 * attentionUserId). Collected energy grows the tree: leaving stage n needs the "energy" of
 * "treeStage" n (the rest carries over); at stage 5 (结果期) the fruit must be taken first, which
 * gives a seed, raises the level (at most 7) and starts the tree again at stage 1.
 *
 * <p>Friends: a user's "effect circle" (影响的圈子) are the users whose record has "inviterId" =
 * this user's id (a test sets it; the seed share page carries the inviter's id) and who have sown
 * a tree. The strategy, extra-task and share pages are HTML files the stand-in serves
 * ("treePage" of the seed).
 */
public class TreeRoutes implements Routes {

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final int LAST_STAGE = 5;
    private static final int MAX_LEVEL = 7;
    private static final int STEP_GOAL = 8000;
    private static final int MAX_VITALITY = 200;

    @Override
    public void register(Backend b) {
        b.route("v2/life/tree/info", call -> treeInfo(call));

        b.route("v2/life/tree/sow", call -> {
            JSONObject tree = tree(call);
            if (tree.getIntValue("isExist") == 1) {
                throw Backend.fail("您已经种下种子了");
            }
            long now = System.currentTimeMillis();
            tree.put("isExist", 1);
            tree.put("sowTime", now);
            JSONObject first = call.store.list("treeFirstEnergy").get(0);
            JSONObject ball = new JSONObject();
            ball.put("userId", call.userId);
            ball.put("key", "sow");
            ball.put("type", 0);
            ball.put("name", first.getString("name"));
            ball.put("content", first.getString("content"));
            ball.put("energy", first.getIntValue("energy"));
            ball.put("getTime", now);
            ball.put("collected", false);
            call.store.insert("treeEnergy", ball);
            return treeInfo(call);
        });

        b.route("v2/life/tree/energy/list", call -> baseInfo(call, tree(call)).getJSONArray("energyList"));

        b.route("v2/life/tree/energy/collect", call -> {
            JSONObject tree = growing(call);
            JSONObject ball = call.store.get("treeEnergy", call.body.get("energyId"));
            if (ball == null || !call.userId.equals(ball.getString("userId")) || ball.getBooleanValue("collected")) {
                throw Backend.fail("该能量已收取或不存在");
            }
            collect(call, tree, ball);
            return baseInfo(call, tree);
        });

        b.route("v2/life/tree/energy/collect/all", call -> {
            JSONObject tree = growing(call);
            List<JSONObject> balls = balls(call, tree);
            if (balls.isEmpty()) {
                throw Backend.fail("你当前没有可以收取的能量");
            }
            for (JSONObject ball : balls) {
                if (tree.getIntValue("stage") >= LAST_STAGE) {
                    break;
                }
                collect(call, tree, ball);
            }
            return baseInfo(call, tree);
        });

        b.route("v2/life/tree/seed/collect", call -> {
            JSONObject tree = tree(call);
            if (tree.getIntValue("isExist") != 1 || tree.getIntValue("stage") < LAST_STAGE) {
                throw Backend.fail("果实还没有成熟");
            }
            tree.put("seedNum", tree.getIntValue("seedNum") + 1);
            tree.put("seedsCollected", tree.getIntValue("seedsCollected") + 1);
            tree.put("level", Math.min(tree.getIntValue("level") + 1, MAX_LEVEL));
            tree.put("stage", 1);
            tree.put("stageEnergy", 0);
            JSONObject record = new JSONObject();
            record.put("userId", call.userId);
            record.put("dataTime", System.currentTimeMillis());
            record.put("type", 0);
            record.put("useWay", 0);
            record.put("remark", "生命之树结出果实，收获一颗种子");
            call.store.insert("treeSeedRecord", record);
            return baseInfo(call, tree);
        });

        b.route("v2/life/tree/energy/record/list", call -> {
            List<JSONObject> collected = call.store.query("treeEnergy",
                    r -> call.userId.equals(r.getString("userId")) && r.getBooleanValue("collected"));
            collected.sort(Comparator.comparingLong(r -> -r.getLongValue("collectTime")));
            JSONArray list = new JSONArray();
            for (JSONObject ball : page(collected, call.body)) {
                JSONObject item = energyItem(ball);
                item.put("getTime", ball.getLongValue("collectTime"));
                list.add(item);
            }
            JSONObject records = new JSONObject();
            records.put("totalSize", collected.size());
            records.put("energyList", list);
            return records;
        });

        b.route("v2/life/tree/seed/record/list", call -> {
            List<JSONObject> all = call.store.find("treeSeedRecord", "userId", call.userId);
            all.sort(Comparator.comparingLong(r -> -r.getLongValue("dataTime")));
            JSONArray list = new JSONArray();
            for (JSONObject record : page(all, call.body)) {
                JSONObject item = new JSONObject();
                for (String field : new String[]{"dataTime", "type", "useWay", "remark"}) {
                    item.put(field, record.get(field));
                }
                list.add(item);
            }
            JSONObject records = new JSONObject();
            records.put("totalSize", all.size());
            records.put("recordList", list);
            return records;
        });

        b.route("v2/life/tree/attention/list", call -> {
            List<JSONObject> all = call.store.find("treeAttention", "userId", call.userId);
            all.sort(Comparator.comparingLong(r -> -r.getLongValue("id")));
            JSONArray list = new JSONArray();
            for (JSONObject attention : page(all, call.body)) {
                list.add(attention(call, call.store.get("user", attention.get("attentionUserId"))));
            }
            JSONObject attentions = new JSONObject();
            attentions.put("totalSize", all.size());
            attentions.put("attentionList", list);
            return attentions;
        });

        b.route("v2/life/tree/pay/attention", call -> {
            String other = call.body.getString("attentionUserId");
            JSONObject user = call.store.get("user", other);
            if (user == null || call.userId.equals(other)) {
                throw Backend.fail("该用户不存在");
            }
            if (following(call, other) != null) {
                throw Backend.fail("您已关注过TA了");
            }
            JSONObject attention = new JSONObject();
            attention.put("userId", call.userId);
            attention.put("attentionUserId", other);
            call.store.insert("treeAttention", attention);
            return attention(call, user);
        });

        b.route("v2/life/tree/attention/cancel", call -> {
            JSONObject attention = following(call, call.body.getString("attentionUserId"));
            if (attention == null) {
                throw Backend.fail("您还没有关注TA");
            }
            call.store.delete("treeAttention", attention.get("id"));
            return "已取消关注";
        });

        b.route("v2/life/tree/effect/list", call -> {
            List<JSONObject> all = effect(call, call.userId);
            JSONArray list = new JSONArray();
            for (JSONObject user : page(all, call.body)) {
                JSONObject effect = new JSONObject();
                effect.put("userId", user.getString("id"));
                effect.put("name", name(user));
                effect.put("picPath", user.getString("picPath"));
                effect.put("stage", otherTree(call, user).getIntValue("stage"));
                effect.put("isAttention", following(call, user.getString("id")) == null ? 0 : 1);
                list.add(effect);
            }
            JSONObject effects = new JSONObject();
            effects.put("totalSize", all.size());
            effects.put("effectList", list);
            return effects;
        });

        b.route("v2/life/tree/seed/share", call -> {
            JSONObject tree = tree(call);
            JSONObject page = page(call, "share");
            String nickName = name(call.user());
            String content = page.getString("description").replace("{name}", nickName);
            if (tree.getString("shareUrl") == null) {
                String body = "<p>" + content + "</p><p>邀请码：" + call.userId + "</p>";
                tree.put("shareUrl", html(b, "tree_share_" + call.userId, page.getString("title"), content, body));
            }
            int invited = call.store.find("user", "inviterId", call.userId).size();
            JSONObject share = new JSONObject();
            share.put("shareUrl", tree.getString("shareUrl"));
            share.put("title", page.getString("title"));
            share.put("content", content);
            share.put("inviteNum", invited);
            share.put("effectNum", effect(call, call.userId).size());
            return share;
        });

        b.route("v2/life/tree/task/list", call -> {
            LocalDate today = LocalDate.now();
            JSONArray taskList = new JSONArray();
            for (JSONObject task : call.store.list("treeTask")) {
                JSONObject item = new JSONObject();
                for (String field : new String[]{"type", "name", "remark", "iconUrl", "energy"}) {
                    item.put(field, task.get(field));
                }
                item.put("status", doneDays(call, task).containsKey(today) ? 1 : 0);
                taskList.add(item);
            }
            JSONObject tasks = new JSONObject();
            tasks.put("taskList", taskList);
            JSONObject page = page(call, "task");
            tasks.put("taskUrl", pageUrl(b, page, "tree_task"));
            return tasks;
        });

        b.route("v2/life/tree/task/monitor", call -> {
            LocalDate today = LocalDate.now();
            JSONObject monitor = new JSONObject();
            for (String table : new String[]{"weight", "bloodPressure", "bloodSugar"}) {
                monitor.put(table, days(mine(call, table), "dataTime").containsKey(today) ? 1 : 0);
            }
            return monitor;
        });

        b.route("v2/life/tree/task/sport", call -> {
            LocalDate today = LocalDate.now();
            JSONObject sport = (JSONObject) call.store.list("treeSportTarget").get(0).clone();
            sport.remove("id");
            int runDistance = 0, walkDuration = 0, cycleDistance = 0, trainDuration = 0;
            for (JSONObject run : mine(call, "runReport")) {
                if (!today.equals(day(run.getLongValue("startTime")))) {
                    continue;
                }
                switch (run.getIntValue("runType")) {
                    case 1:
                    case 2:
                        runDistance += run.getIntValue("distance");
                        break;
                    case 3:
                        walkDuration += run.getIntValue("duration");
                        break;
                    case 4:
                        cycleDistance += run.getIntValue("distance");
                        break;
                    default:
                        break;
                }
            }
            for (JSONObject train : mine(call, "trainResult")) {
                if (today.equals(day(time(train)))) {
                    trainDuration += train.getIntValue("duration");
                }
            }
            sport.put("runDistance", runDistance);
            sport.put("walkDuration", walkDuration);
            sport.put("cycleDistance", cycleDistance);
            sport.put("trainDuration", trainDuration);
            return sport;
        });
    }

    // ---------------------------------------------------------------- the tree

    /** The user's tree, made (not yet sown) on first use. */
    private static JSONObject tree(Call call) {
        JSONObject tree = call.store.first("tree", "userId", call.userId);
        if (tree == null) {
            tree = new JSONObject();
            tree.put("userId", call.userId);
            tree.put("isExist", 0);
            tree.put("stage", 1);
            tree.put("stageEnergy", 0);
            tree.put("energy", 0);
            tree.put("level", 1);
            tree.put("seedNum", 0);
            tree.put("seedsCollected", 0);
            call.store.insert("tree", tree);
        }
        return tree;
    }

    /** A sown tree whose fruit is not waiting: energy may be collected. */
    private static JSONObject growing(Call call) {
        JSONObject tree = tree(call);
        if (tree.getIntValue("isExist") != 1) {
            throw Backend.fail("请先播下种子");
        }
        if (tree.getIntValue("stage") >= LAST_STAGE) {
            throw Backend.fail("您还有未收取的种子");
        }
        return tree;
    }

    /** Another user's sown tree (an empty record when none). */
    private static JSONObject otherTree(Call call, JSONObject user) {
        JSONObject tree = call.store.first("tree", "userId", user.get("id"));
        return tree == null || tree.getIntValue("isExist") != 1 ? new JSONObject() : tree;
    }

    /** Energy needed to leave the stage (the last needed one at stage 5). */
    private static int need(Call call, int stage) {
        int need = 0;
        for (JSONObject s : call.store.list("treeStage")) {
            if (s.getIntValue("stage") <= Math.min(stage, LAST_STAGE - 1)) {
                need = s.getIntValue("energy");
            }
        }
        return need;
    }

    private static void collect(Call call, JSONObject tree, JSONObject ball) {
        ball.put("collected", true);
        ball.put("collectTime", System.currentTimeMillis());
        int energy = ball.getIntValue("energy");
        tree.put("energy", tree.getIntValue("energy") + energy);
        int stage = tree.getIntValue("stage");
        int stageEnergy = tree.getIntValue("stageEnergy") + energy;
        tree.put("previousStage", stage);
        while (stage < LAST_STAGE && stageEnergy >= need(call, stage)) {
            stageEnergy -= need(call, stage);
            stage++;
        }
        tree.put("stage", stage);
        tree.put("stageEnergy", stage >= LAST_STAGE ? 0 : stageEnergy);
    }

    private static JSONObject treeInfo(Call call) {
        JSONObject tree = tree(call);
        JSONObject user = call.user();
        JSONObject info = baseInfo(call, tree);
        info.put("isExist", tree.getIntValue("isExist"));
        info.put("nickName", name(user));
        info.put("picPath", user.getString("picPath"));
        info.put("strategyUrl", pageUrl(call.backend, page(call, "strategy"), "tree_strategy"));
        return info;
    }

    private static JSONObject baseInfo(Call call, JSONObject tree) {
        int stage = tree.getIntValue("stage");
        JSONObject info = new JSONObject();
        info.put("energy", tree.getIntValue("energy"));
        info.put("level", tree.getIntValue("level"));
        info.put("currentStage", stage);
        info.put("nextStage", Math.min(stage + 1, LAST_STAGE));
        info.put("previousStage", tree.getIntValue("previousStage"));
        info.put("nextStageEnergy", need(call, stage));
        info.put("currentStageEnergy", stage >= LAST_STAGE ? need(call, stage) : tree.getIntValue("stageEnergy"));
        info.put("status", tree.getIntValue("isExist") != 1 ? 0 : stage >= LAST_STAGE ? 2 : 1);
        info.put("isFirst", tree.getIntValue("seedsCollected") == 0 ? 1 : 0);
        info.put("currentSeedNum", tree.getIntValue("seedNum"));
        info.put("attentionNum", call.store.find("treeAttention", "userId", call.userId).size());
        info.put("effectNum", effect(call, call.userId).size());
        JSONArray energyList = new JSONArray();
        for (JSONObject ball : balls(call, tree)) {
            energyList.add(energyItem(ball));
        }
        info.put("energyList", energyList);
        return info;
    }

    private static JSONObject energyItem(JSONObject ball) {
        JSONObject item = new JSONObject();
        for (String field : new String[]{"id", "type", "name", "content", "energy", "getTime", "iconUrl"}) {
            item.put(field, ball.get(field));
        }
        return item;
    }

    // ---------------------------------------------------------------- energy from the other areas' records

    /** The uncollected balls, after making those of the tasks done since sowing; the sowing ball first. */
    private static List<JSONObject> balls(Call call, JSONObject tree) {
        if (tree.getIntValue("isExist") != 1) {
            return new ArrayList<>();
        }
        LocalDate sowDay = day(tree.getLongValue("sowTime"));
        for (JSONObject task : call.store.list("treeTask")) {
            for (Map.Entry<LocalDate, Long> done : doneDays(call, task).entrySet()) {
                String key = task.getIntValue("type") + ":" + done.getKey();
                if (done.getKey().isBefore(sowDay) || call.store.query("treeEnergy",
                        r -> call.userId.equals(r.getString("userId")) && key.equals(r.getString("key"))).size() > 0) {
                    continue;
                }
                JSONObject ball = new JSONObject();
                ball.put("userId", call.userId);
                ball.put("key", key);
                ball.put("type", task.getIntValue("type"));
                ball.put("name", task.getString("name"));
                ball.put("content", task.getString("content"));
                ball.put("energy", task.getIntValue("energy"));
                ball.put("iconUrl", task.getString("iconUrl"));
                ball.put("getTime", done.getValue());
                ball.put("collected", false);
                call.store.insert("treeEnergy", ball);
            }
        }
        List<JSONObject> balls = call.store.query("treeEnergy",
                r -> call.userId.equals(r.getString("userId")) && !r.getBooleanValue("collected"));
        balls.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("type") == 0 ? 0 : 1)
                .thenComparingLong(r -> r.getLongValue("getTime")));
        return balls;
    }

    /** The days the task was done, each with the time of its first record that day. */
    private static Map<LocalDate, Long> doneDays(Call call, JSONObject task) {
        switch (task.getIntValue("type")) {
            case 1: {
                Map<LocalDate, Long> days = days(mine(call, "runReport"), "startTime");
                for (JSONObject train : mine(call, "trainResult")) {
                    days.merge(day(time(train)), time(train), Math::min);
                }
                return days;
            }
            case 2: {
                List<JSONObject> finished = new ArrayList<>();
                for (JSONObject sign : mine(call, "microActionSignIn")) {
                    if (!sign.containsKey("isFinish") || sign.getIntValue("isFinish") == 1) {
                        finished.add(sign);
                    }
                }
                return days(finished, "dataTime");
            }
            case 3:
            case 4: {
                Map<LocalDate, Long> days = new TreeMap<>();
                for (Map.Entry<LocalDate, Long> day : stepDays(call).entrySet()) {
                    int steps = steps(call, day.getKey());
                    int value = task.getIntValue("type") == 3 ? steps : vitality(call, day.getKey(), steps);
                    if (value >= task.getIntValue("goal")) {
                        days.put(day.getKey(), day.getValue());
                    }
                }
                return days;
            }
            case 5: {
                Map<LocalDate, Long> days = days(mine(call, "weight"), "dataTime");
                for (String table : new String[]{"bloodPressure", "bloodSugar"}) {
                    for (Map.Entry<LocalDate, Long> day : days(mine(call, table), "dataTime").entrySet()) {
                        days.merge(day.getKey(), day.getValue(), Math::min);
                    }
                }
                return days;
            }
            case 6:
                return days(mine(call, "diet"), "eatTime");
            default:
                return new TreeMap<>();
        }
    }

    /** Days with step or vitality records, each with its last record time. */
    private static Map<LocalDate, Long> stepDays(Call call) {
        Map<LocalDate, Long> days = new TreeMap<>();
        for (JSONObject total : mine(call, "stepTotal")) {
            LocalDate day = LocalDate.parse(total.getString("day"));
            days.merge(day, Math.max(total.getLongValue("syncTime"), start(day)), Math::max);
        }
        for (JSONObject minute : mine(call, "stepMinute")) {
            days.merge(day(minute.getLongValue("dataTime")), minute.getLongValue("dataTime"), Math::max);
        }
        for (JSONObject reward : mine(call, "vitality")) {
            days.merge(day(reward.getLongValue("dataTime")), reward.getLongValue("dataTime"), Math::max);
        }
        return days;
    }

    /** The day's steps: of each source the larger of its total and its minutes, of the best source. */
    private static int steps(Call call, LocalDate day) {
        int best = 0;
        for (int source = 1; source <= 3; source++) {
            int total = 0;
            int minutes = 0;
            for (JSONObject t : mine(call, "stepTotal")) {
                if (day.toString().equals(t.getString("day")) && t.getIntValue("source") == source) {
                    total = t.getIntValue("steps");
                }
            }
            for (JSONObject m : mine(call, "stepMinute")) {
                if (m.getIntValue("source") == source && day.equals(day(m.getLongValue("dataTime")))) {
                    minutes += m.getIntValue("steps");
                }
            }
            best = Math.max(best, Math.max(total, minutes));
        }
        return best;
    }

    private static int vitality(Call call, LocalDate day, int steps) {
        int value = Math.min(steps, STEP_GOAL) / 200;
        for (JSONObject reward : mine(call, "vitality")) {
            if (day.equals(day(reward.getLongValue("dataTime")))) {
                value += reward.getIntValue("value");
            }
        }
        return Math.min(value, MAX_VITALITY);
    }

    private static Map<LocalDate, Long> days(List<JSONObject> records, String timeField) {
        Map<LocalDate, Long> days = new TreeMap<>();
        for (JSONObject record : records) {
            long time = record.getLongValue(timeField);
            if (time > 0) {
                days.merge(day(time), time, Math::min);
            }
        }
        return days;
    }

    private static long time(JSONObject train) {
        return train.containsKey("dataTime") ? train.getLongValue("dataTime") : train.getLongValue("startTime");
    }

    // ---------------------------------------------------------------- friends

    private static JSONObject following(Call call, String other) {
        for (JSONObject attention : call.store.find("treeAttention", "userId", call.userId)) {
            if (attention.getString("attentionUserId").equals(other)) {
                return attention;
            }
        }
        return null;
    }

    /** The users this user invited who have sown a tree. */
    private static List<JSONObject> effect(Call call, String userId) {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject user : call.store.find("user", "inviterId", userId)) {
            if (otherTree(call, user).getIntValue("isExist") == 1) {
                users.add(user);
            }
        }
        return users;
    }

    private static JSONObject attention(Call call, JSONObject user) {
        JSONObject tree = otherTree(call, user);
        JSONObject attention = new JSONObject();
        attention.put("userId", user.getString("id"));
        attention.put("name", name(user));
        attention.put("picPath", user.getString("picPath"));
        attention.put("stage", tree.getIntValue("stage"));
        attention.put("energy", tree.getIntValue("energy"));
        attention.put("effectNum", effect(call, user.getString("id")).size());
        return attention;
    }

    /** The user's nickname, else the phone with its middle hidden. */
    private static String name(JSONObject user) {
        String name = user.getString("userName");
        if (name != null && !name.isEmpty()) {
            return name;
        }
        String phone = user.getString("phone");
        return phone == null || phone.length() < 11 ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ---------------------------------------------------------------- pages

    private static JSONObject page(Call call, String kind) {
        return call.store.first("treePage", "kind", kind);
    }

    /** The operator page as a served HTML file (made once). */
    private static String pageUrl(Backend b, JSONObject page, String name) {
        if (page.getString("url") == null) {
            StringBuilder body = new StringBuilder();
            JSONArray paragraphs = page.getJSONArray("paragraphs");
            for (int i = 0; i < paragraphs.size(); i++) {
                body.append("<p>").append(paragraphs.getString(i)).append("</p>");
            }
            page.put("url", html(b, name, page.getString("title"), page.getString("description"), body.toString()));
        }
        return page.getString("url");
    }

    private static String html(Backend b, String name, String title, String description, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + "<meta name=\"description\" content=\"" + description + "\"></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
        return b.saveFile(name + ".html", html.getBytes(StandardCharsets.UTF_8)).getString("url");
    }

    // ---------------------------------------------------------------- helpers

    private static List<JSONObject> mine(Call call, String table) {
        return call.store.find(table, "userId", call.userId);
    }

    private static <T> List<T> page(List<T> all, JSONObject body) {
        int pageSize = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10;
        int from = (Math.max(body.getIntValue("currentPage"), 1) - 1) * pageSize;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + pageSize, all.size()));
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZONE).toLocalDate();
    }

    private static long start(LocalDate day) {
        return day.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }
}
