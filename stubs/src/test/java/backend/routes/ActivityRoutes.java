/*
 * Registers activity handlers that derive their answers from stored records on every request.
 * times() converts the seed's day offsets into epoch times once per activity record, and status()
 * maps the current time to a stage from 1 to 7. days() rebuilds each user's per-day metric array
 * from the step, run, training and diet tables. stat() sums those arrays over a date range into
 * points, and ranking() and teamRanking() order members and teams by those points, so the detail,
 * map-break and team routes all recompute on each call. Opening an activity that needs no sign-up
 * joins the user, and join() places them in the smallest team.
 */
package backend.routes;

import backend.Backend;
import backend.Call;
import backend.Routes;
import backend.Store;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (test scope): the activities tab — online activity lists (mine,
 * new, history), an activity's detail with its rankings, join and quit, members, map (route)
 * activities (stations unlocked by the distance walked, their questions), challenges (notices,
 * records, likes, the sponsor, the report page) and teams (list, info, detail, edit, daily
 * participation).
 *
 * <p>Operator-made content (seed/activity.json): "activity" (id = activityId, activityName,
 * slogan, classify 1 personal / 2 team, form 2 activity / 3 challenge / 4 map, type and subType of
 * the list icon, activityTypes = the scored kinds "1,2": 1 sign-in days, 2 steps, 3 training, 4
 * running, 5 riding, 6 diet; joinType 1 sign up first, 0 everybody takes part once they open it;
 * the days of joinStart, joinEnd, start and end relative to the day the seed was read; cancelled;
 * isPrivate + privateKey; personLimit; publisherId; detail (HTML); rewards by rank; challenge
 * {type 1 a total target, 2 a daily target on as many days, target in steps, meals, minutes or
 * m}; mapInfo {id, type 4 running m, 5 riding m, else steps; minLevel, maxLevel, stations [{id,
 * name, title, remark, xPoint, yPoint, arriveValue, question {questionName, answers
 * [{answerValue, answerContent}], correct, answerAnalysis, rewardValue}}]}), "activityTeam" (id,
 * activityId, name, nick, guidon, slogan, teamConfig) and "activityPublisher" (id, name, picture,
 * sex, joinDay, trainInfo, dynamics [{day, dynamic}]).
 *
 * <p>Tables written here: "activityJoin" (activityId, userId, teamId, joinTime), "activityBreak"
 * (activityId, userId, siteId, breakTime; answered, answerTime, isCorrect, answerValue, rewardValue:
 * a station reached on the map and its answer), "activityPraise" (activityId, userId, praiseUserId),
 * "activityView" (activityId, userId, type 1 the finish dialog, 2 the report dialog was shown),
 * "activityReport" (activityId, userId, fileId: the report page, a stored file).
 *
 * <p>Read from the other areas (by "userId"): "stepTotal" and "stepMinute" (MainRoutes: a day's
 * steps are those of its best source), "runReport" (RunRoutes: runType 1-3 running and walking,
 * 4 riding; distance in m, startTime), "trainResult" (duration in s, dataTime), "diet" (eatTime),
 * "user" (userName, phone, picPath). A day is signed in when it has steps or any record. Points:
 * 10 a signed-in day, 1 per 1000 steps, 1 per training minute, 1 per 100 m run, 1 per 200 m
 * ridden; a map activity counts its metric plus the rewards of the right answers. Rankings order by
 * points, then by who joined first; a team scores what its members score.
 */
public class ActivityRoutes implements Routes {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final ZoneId ZONE = ZoneId.systemDefault();
    /** Metrics of a day: steps, running m, riding m, training s, meals. */
    private static final int STEPS = 0, DISTANCE = 1, CYCLE = 2, DURATION = 3, DIET = 4;

    @Override
    public void register(Backend b) {
        b.route("v2/activity/new/list", call -> {
            JSONArray mine = new JSONArray();
            JSONArray others = new JSONArray();
            for (JSONObject a : activities(call)) {
                int status = status(a);
                if (status >= 6 || status == 1) {
                    continue;
                }
                (joined(call, a, call.userId) != null ? mine : others).add(item(call, a));
            }
            JSONObject result = new JSONObject();
            result.put("myActivityList", mine);
            result.put("activityList", others);
            return result;
        });

        b.route("v2/activity/history/list", call -> {
            List<JSONObject> ended = new ArrayList<>();
            for (JSONObject a : activities(call)) {
                if (status(a) >= 6) {
                    ended.add(item(call, a));
                }
            }
            JSONObject result = new JSONObject();
            result.put("historyActivityList", page(call.body, ended));
            result.put("totalSize", ended.size());
            return result;
        });

        b.route("v2/activity/list", call -> {
            JSONArray mine = new JSONArray();
            List<JSONObject> history = new ArrayList<>();
            for (JSONObject a : activities(call)) {
                if (joined(call, a, call.userId) == null) {
                    continue;
                }
                if (status(a) >= 6) {
                    history.add(item(call, a));
                } else {
                    mine.add(item(call, a));
                }
            }
            JSONObject result = new JSONObject();
            result.put("myActivityList", call.body.getIntValue("isFinish") == 1 ? new JSONArray() : mine);
            result.put("historyActivityList", page(call.body, history));
            result.put("totalSize", history.size());
            return result;
        });

        b.route("v2/activity/detail", call -> detail(call, activity(call, call.body.getString("activityId"))));

        b.route("v2/activity/join", call -> {
            JSONObject a = activity(call, call.body.getString("activityId"));
            if (joined(call, a, call.userId) != null) {
                throw Backend.fail("您已参加该活动");
            }
            int status = status(a);
            if (status == 7) {
                throw Backend.fail("活动已取消");
            }
            if (status < 3) {
                throw Backend.fail("活动未开始");
            }
            if (status > 3) {
                throw Backend.fail("活动已经截止报名");
            }
            if (a.getIntValue("isPrivate") == 1 && !a.getString("privateKey").equals(call.body.getString("privateKey"))) {
                throw Backend.fail("邀请码不正确");
            }
            if (a.getIntValue("personLimit") > 0 && joins(call, a).size() >= a.getIntValue("personLimit")) {
                throw Backend.fail("活动人数已达到上限");
            }
            join(call, a, call.userId);
            return "参加成功";
        });

        b.route("v2/activity/quit", call -> {
            JSONObject a = activity(call, call.body.getString("activityId"));
            JSONObject join = joined(call, a, call.userId);
            if (join == null) {
                throw Backend.fail("您未参加该活动");
            }
            if (status(a) != 3) {
                throw Backend.fail("报名已截止，无法退出活动");
            }
            call.store.delete("activityJoin", join.get("id"));
            return "退出成功";
        });

        b.route("v2/activity/user/list", call -> {
            JSONObject a = activity(call, call.body.getString("activityId"));
            JSONArray members = new JSONArray();
            for (JSONObject join : joins(call, a)) {
                JSONObject member = new JSONObject();
                member.put("userName", name(call.store, join.getString("userId")));
                member.put("picPath", picture(call.store, join.getString("userId")));
                members.add(member);
            }
            return members;
        });

        b.route("v2/activity/map/break", call -> mapBreak(call));

        b.route("v2/activity/view", call -> {
            JSONObject a = activity(call, call.body.getString("activityId"));
            int type = call.body.getIntValue("type");
            if (viewed(call, a, type)) {
                return "";
            }
            JSONObject view = new JSONObject();
            view.put("activityId", a.getString("id"));
            view.put("userId", call.userId);
            view.put("type", type);
            call.store.insert("activityView", view);
            return "";
        });

        b.route("v2/activity/user/praise", call -> praise(call, true));

        b.route("v2/activity/user/praise/cancel", call -> praise(call, false));

        b.route("v2/activity/publisher/info", call -> publisher(call, call.body.getString("publisherId")));

        b.route("v2/activity/notice/list", call -> {
            JSONObject a = activity(call, call.body.getString("activityId"));
            int kind = firstType(a);
            LocalDate today = LocalDate.now(ZONE);
            JSONArray notices = new JSONArray();
            for (JSONObject join : joins(call, a)) {
                int[] day = days(call.store, join.getString("userId")).get(today);
                int value = day == null ? 0 : dailyValue(kind, day);
                if (value <= 0) {
                    continue;
                }
                JSONObject notice = new JSONObject();
                notice.put("name", name(call.store, join.getString("userId")));
                notice.put("dataTime", lastRecordTime(call.store, join.getString("userId"), today));
                notice.put("type", kind);
                notice.put("subType", intOf(a.getString("subType")));
                notice.put("target", value);
                notices.add(notice);
            }
            return notices;
        });

        b.route("v2/activity/user/data/list", call -> {
            JSONObject a = activity(call, call.body.getString("activityId"));
            String userId = call.body.getString("userId") == null ? call.userId : call.body.getString("userId");
            int kind = firstType(a);
            JSONObject challenge = a.getJSONObject("challenge");
            Map<LocalDate, int[]> days = days(call.store, userId);
            List<JSONObject> records = new ArrayList<>();
            for (LocalDate d = last(a); !d.isBefore(first(a)); d = d.minusDays(1)) {
                int[] day = days.get(d);
                int value = day == null ? 0 : dailyValue(kind, day);
                if (value > 0) {
                    JSONObject record = new JSONObject();
                    record.put("dataTime", d.equals(LocalDate.now(ZONE)) ? lastRecordTime(call.store, userId, d) : start(d));
                    record.put("target", value);
                    record.put("totalTarget", challenge == null ? 0 : challenge.getIntValue("target"));
                    records.add(record);
                }
            }
            JSONObject result = new JSONObject();
            result.put("userDataList", page(call.body, records));
            result.put("totalSize", records.size());
            result.put("currentPage", Math.max(1, call.body.getIntValue("currentPage")));
            return result;
        });

        b.route("v2/activity/team/list", call -> {
            JSONObject a = activity(call, call.body.getString("activityId"));
            JSONObject mine = joined(call, a, call.userId);
            JSONArray teams = new JSONArray();
            for (JSONObject team : teamRanking(call, a, mine)) {
                teams.add(team);
            }
            return teams;
        });

        b.route("v2/activity/team/info", call -> {
            JSONObject team = team(call, call.body.getString("id"));
            JSONObject a = activity(call, team.getString("activityId"));
            for (JSONObject info : teamRanking(call, a, joined(call, a, call.userId))) {
                if (info.getString("id").equals(team.getString("id"))) {
                    return info;
                }
            }
            throw Backend.fail("团队不存在");
        });

        b.route("v2/activity/team/user/list", call -> {
            JSONObject team = team(call, call.body.getString("teamId"));
            JSONArray users = new JSONArray();
            for (JSONObject join : call.store.find("activityJoin", "teamId", team.get("id"))) {
                JSONObject user = new JSONObject();
                user.put("userId", join.getString("userId"));
                user.put("userName", name(call.store, join.getString("userId")));
                user.put("customName", name(call.store, join.getString("userId")));
                user.put("picPath", picture(call.store, join.getString("userId")));
                users.add(user);
            }
            return users;
        });

        b.route("v2/activity/team/save", call -> {
            JSONObject team = team(call, call.body.getString("id"));
            JSONObject join = joined(call, activity(call, team.getString("activityId")), call.userId);
            if (join == null || !team.getString("id").equals(join.getString("teamId"))) {
                throw Backend.fail("只能修改自己的团队");
            }
            if (call.body.containsKey("nick")) {
                team.put("nick", call.body.getString("nick"));
            }
            if (call.body.containsKey("slogan")) {
                team.put("slogan", call.body.getString("slogan"));
            }
            for (JSONObject file : call.files) {
                if ("guidon".equals(file.getString("field"))) {
                    team.put("guidon", file.getString("url"));
                }
            }
            return "保存成功";
        });

        b.route("v2/activity/team/detail", call -> teamDetail(call));

        b.route("v2/activity/team/participation/list", call -> {
            JSONObject a = activity(call, call.body.getString("activityId"));
            JSONObject team = team(call, call.body.getString("teamId"));
            List<JSONObject> members = call.store.find("activityJoin", "teamId", team.get("id"));
            JSONArray list = new JSONArray();
            for (LocalDate d = last(a); !d.isBefore(first(a)); d = d.minusDays(1)) {
                JSONObject day = new JSONObject();
                day.put("dataDate", start(d));
                day.put("participationRate", participation(call.store, members, d));
                list.add(day);
            }
            return list;
        });
    }

    // ---------------------------------------------------------------- activities

    private static List<JSONObject> activities(Call call) {
        List<JSONObject> list = call.store.list("activity");
        for (JSONObject a : list) {
            times(a);
        }
        return list;
    }

    private static JSONObject activity(Call call, String id) {
        JSONObject a = call.store.get("activity", id);
        if (a == null) {
            throw Backend.fail("活动不存在");
        }
        times(a);
        return a;
    }

    /** The seed gives days relative to the day it is read: they become times once. */
    private static void times(JSONObject a) {
        if (a.containsKey("startTime")) {
            return;
        }
        long today = start(LocalDate.now(ZONE));
        a.put("activityId", a.getString("id"));
        a.put("joinStartTime", today + a.getLongValue("joinStartDay") * DAY);
        a.put("joinEndTime", today + a.getLongValue("joinEndDay") * DAY);
        a.put("startTime", today + a.getLongValue("startDay") * DAY);
        a.put("endTime", today + a.getLongValue("endDay") * DAY);
    }

    /** 1 unpublished, 2 not started, 3 sign-up open, 4 sign-up closed, 5 running, 6 ended, 7 cancelled. */
    private static int status(JSONObject a) {
        long now = System.currentTimeMillis();
        if (a.getBooleanValue("cancelled")) {
            return 7;
        }
        if (now >= a.getLongValue("endTime")) {
            return 6;
        }
        if (now >= a.getLongValue("startTime")) {
            return 5;
        }
        if (a.getIntValue("joinType") != 1 || now < a.getLongValue("joinStartTime")) {
            return 2;
        }
        return now <= a.getLongValue("joinEndTime") ? 3 : 4;
    }

    /** The first day counted and the last one (today while it runs). */
    private static LocalDate first(JSONObject a) {
        return day(a.getLongValue("startTime"));
    }

    private static LocalDate last(JSONObject a) {
        LocalDate end = day(a.getLongValue("endTime") - 1);
        LocalDate today = LocalDate.now(ZONE);
        return end.isBefore(today) ? end : today;
    }

    /** What the lists show of an activity (the Activity bean). */
    private static JSONObject item(Call call, JSONObject a) {
        JSONObject item = new JSONObject();
        for (String field : new String[]{"activityId", "activityName", "slogan", "form", "joinType", "startTime", "endTime",
                "joinStartTime", "joinEndTime", "addr", "personLimit", "classify", "type"}) {
            item.put(field, a.get(field));
        }
        item.put("posterPicture", a.getString("posterPicture") == null ? "" : a.getString("posterPicture"));
        item.put("bigPosterPicture", "");
        item.put("subType", intOf(a.getString("subType")));
        item.put("isPrivate", a.getIntValue("isPrivate"));
        item.put("currentNum", joins(call, a).size());
        item.put("teamNum", call.store.find("activityTeam", "activityId", a.getString("id")).size());
        item.put("status", status(a));
        item.put("nowTime", System.currentTimeMillis());
        return item;
    }

    private static List<JSONObject> joins(Call call, JSONObject a) {
        return call.store.find("activityJoin", "activityId", a.getString("id"));
    }

    private static JSONObject joined(Call call, JSONObject a, String userId) {
        for (JSONObject join : joins(call, a)) {
            if (join.getString("userId").equals(userId)) {
                return join;
            }
        }
        return null;
    }

    /** A member joins; in a team activity the team with the fewest members takes them. */
    private static JSONObject join(Call call, JSONObject a, String userId) {
        JSONObject join = new JSONObject();
        join.put("activityId", a.getString("id"));
        join.put("userId", userId);
        join.put("joinTime", System.currentTimeMillis());
        JSONObject smallest = null;
        for (JSONObject team : call.store.find("activityTeam", "activityId", a.getString("id"))) {
            if (smallest == null || members(call.store, team).size() < members(call.store, smallest).size()) {
                smallest = team;
            }
        }
        if (smallest != null) {
            join.put("teamId", smallest.getString("id"));
        }
        return call.store.insert("activityJoin", join);
    }

    private static List<JSONObject> members(Store store, JSONObject team) {
        return store.find("activityJoin", "teamId", team.get("id"));
    }

    private static JSONObject team(Call call, String id) {
        JSONObject team = call.store.get("activityTeam", id);
        if (team == null) {
            throw Backend.fail("团队不存在");
        }
        return team;
    }

    // ---------------------------------------------------------------- detail

    private static JSONObject detail(Call call, JSONObject a) {
        int status = status(a);
        // Everybody takes part in an activity without sign-up once they open it.
        if (a.getIntValue("joinType") != 1 && status >= 2 && status <= 6 && joined(call, a, call.userId) == null) {
            join(call, a, call.userId);
        }
        JSONObject mine = joined(call, a, call.userId);
        JSONObject detail = item(call, a);
        detail.put("subType", a.getString("subType"));
        detail.put("hasJoin", mine == null ? 0 : 1);
        detail.put("detail", a.getString("detail"));
        detail.put("activityTypes", a.getString("activityTypes"));
        detail.put("isPrivate", a.getIntValue("isPrivate"));
        JSONObject publisher = call.store.get("activityPublisher", a.getString("publisherId"));
        detail.put("publisherId", a.getString("publisherId"));
        detail.put("publisherName", publisher == null ? "" : publisher.getString("name"));
        detail.put("publisherPicture", publisher == null ? "" : publisher.getString("picture"));
        if (call.userId.equals(a.getString("publisherId"))) {
            detail.put("privateKey", a.getString("privateKey"));
        }
        JSONArray joinUsers = new JSONArray();
        for (JSONObject join : joins(call, a)) {
            JSONObject user = new JSONObject();
            user.put("userId", join.getString("userId"));
            user.put("userName", name(call.store, join.getString("userId")));
            user.put("picPath", picture(call.store, join.getString("userId")));
            joinUsers.add(user);
        }
        detail.put("joinUserList", joinUsers);

        List<JSONObject> total = ranking(call, a, first(a), last(a));
        if (status >= 5 && status <= 6) {
            JSONObject rankInfo = new JSONObject();
            List<JSONObject> day = ranking(call, a, last(a), last(a));
            rankInfo.put("dayRankList", day);
            rankInfo.put("dayRank", rankOf(day, call.userId));
            rankInfo.put("totalRankList", total);
            rankInfo.put("totalRank", rankOf(total, call.userId));
            if (a.getIntValue("classify") == 2) {
                List<JSONObject> teams = teamRanking(call, a, mine);
                rankInfo.put("teamRankList", teams);
                rankInfo.put("teamRank", mine == null ? 0 : rankOfTeam(teams, mine.getString("teamId")));
            }
            detail.put("rankInfo", rankInfo);
        }
        if (mine != null && mine.getString("teamId") != null) {
            for (JSONObject team : teamRanking(call, a, mine)) {
                if (team.getString("id").equals(mine.getString("teamId"))) {
                    detail.put("teamInfo", team);
                }
            }
        }
        detail.put("personInfo", personInfo(call, a));
        JSONObject myStat = stat(call, a, call.userId, first(a), last(a));
        if (a.containsKey("challenge")) {
            JSONObject challenge = new JSONObject();
            int type = a.getJSONObject("challenge").getIntValue("type");
            int target = a.getJSONObject("challenge").getIntValue("target");
            challenge.put("type", type);
            challenge.put("target", target);
            challenge.put("days", myStat.getIntValue("targetDays"));
            challenge.put("complete", myStat.getIntValue("value"));
            long completeTime = type == 1 ? myStat.getLongValue("totalReached") : myStat.getLongValue("daysReached");
            challenge.put("completeTime", completeTime);
            detail.put("challenge", challenge);
            detail.put("isAlertComplete", mine != null && completeTime > 0 && !viewed(call, a, 1) ? 1 : 0);
        }
        if (a.containsKey("mapInfo")) {
            detail.put("mapInfo", mapInfo(call, a, myStat.getIntValue("value")));
        }
        if (status == 6 && mine != null) {
            detail.put("reportUrl", report(call, a, myStat, total));
            detail.put("isAlertReport", viewed(call, a, 2) ? 0 : 1);
        }
        return detail;
    }

    /** The user's week in the activity (Monday to Sunday) and today's figures. */
    private static JSONObject personInfo(Call call, JSONObject a) {
        LocalDate today = LocalDate.now(ZONE);
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        Map<LocalDate, int[]> days = days(call.store, call.userId);
        int[] now = days.getOrDefault(today, new int[5]);
        JSONObject info = new JSONObject();
        info.put("steps", now[STEPS]);
        info.put("distance", now[DISTANCE]);
        info.put("cycleDistance", now[CYCLE]);
        info.put("duration", now[DURATION]);
        info.put("dietNum", now[DIET]);
        info.put("isUploadDiet", now[DIET] > 0 ? 1 : 0);
        int trainDays = 0, runDays = 0, cycleDays = 0, signDays = 0, dietDays = 0;
        int weekDistance = 0, weekDuration = 0;
        for (LocalDate d = monday; !d.isAfter(today); d = d.plusDays(1)) {
            int[] day = days.get(d);
            if (day == null || d.isBefore(first(a))) {
                continue;
            }
            trainDays += day[DURATION] > 0 ? 1 : 0;
            runDays += day[DISTANCE] > 0 ? 1 : 0;
            cycleDays += day[CYCLE] > 0 ? 1 : 0;
            dietDays += day[DIET] > 0 ? 1 : 0;
            signDays += signed(day) ? 1 : 0;
            weekDistance += day[DISTANCE];
            weekDuration += day[DURATION];
        }
        info.put("trainDays", trainDays);
        info.put("runDays", runDays);
        info.put("cycleDays", cycleDays);
        info.put("signDays", signDays);
        info.put("dietDays", dietDays);
        info.put("maxTrainDays", 7);
        info.put("maxRunDays", 7);
        info.put("maxSignDays", 7);
        info.put("maxCycleDays", 7);
        info.put("startDate", start(monday));
        info.put("endDate", start(monday.plusDays(6)));
        info.put("signNum", signDays);
        JSONObject team = joined(call, a, call.userId) == null ? null
                : call.store.get("activityTeam", joined(call, a, call.userId).getString("teamId"));
        JSONObject config = team == null ? null : team.getJSONObject("teamConfig");
        info.put("trainIsFinish", config != null && config.getIntValue("maxDuration") > 0 && weekDuration >= config.getIntValue("maxDuration") ? 1 : 0);
        info.put("runIsFinish", config != null && config.getIntValue("maxDistance") > 0 && weekDistance >= config.getIntValue("maxDistance") ? 1 : 0);
        info.put("cycleIsFinish", 0);
        return info;
    }

    // ---------------------------------------------------------------- rankings

    /** A member's figures over the days from..to (ActivityDetailRankDetail's fields). */
    private static JSONObject stat(Call call, JSONObject a, String userId, LocalDate from, LocalDate to) {
        Map<LocalDate, int[]> days = days(call.store, userId);
        int[] sum = new int[5];
        int signNum = 0, stepDays = 0, runDays = 0, trainDays = 0, cycleDays = 0, dietDays = 0, targetDays = 0;
        int kind = firstType(a);
        JSONObject challenge = a.getJSONObject("challenge");
        int target = challenge == null ? 0 : challenge.getIntValue("target");
        long daysReached = 0, totalReached = 0;
        int value = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            int[] day = days.get(d);
            if (day == null) {
                continue;
            }
            for (int i = 0; i < sum.length; i++) {
                sum[i] += day[i];
            }
            signNum += signed(day) ? 1 : 0;
            stepDays += day[STEPS] > 0 ? 1 : 0;
            runDays += day[DISTANCE] > 0 ? 1 : 0;
            trainDays += day[DURATION] > 0 ? 1 : 0;
            cycleDays += day[CYCLE] > 0 ? 1 : 0;
            dietDays += day[DIET] > 0 ? 1 : 0;
            int daily = dailyValue(kind, day);
            value += daily;
            if (target > 0 && daily >= target) {
                targetDays++;
            }
            if (challenge != null && challenge.getIntValue("type") == 2 && daysReached == 0
                    && targetDays >= Math.max(1, (int) ((a.getLongValue("endTime") - a.getLongValue("startTime")) / DAY))) {
                daysReached = start(d.plusDays(1)) - 1;
            }
            if (challenge != null && challenge.getIntValue("type") == 1 && totalReached == 0 && target > 0 && value >= target) {
                totalReached = start(d.plusDays(1)) - 1;
            }
        }
        JSONObject stat = new JSONObject();
        stat.put("userId", userId);
        stat.put("userName", name(call.store, userId));
        stat.put("picPath", picture(call.store, userId));
        int bonus = 0;
        if (a.containsKey("mapInfo")) {
            for (JSONObject done : call.store.find("activityBreak", "activityId", a.getString("id"))) {
                LocalDate answered = day(done.getLongValue("answerTime"));
                if (userId.equals(done.getString("userId")) && done.getIntValue("isCorrect") == 1
                        && !answered.isBefore(from) && !answered.isAfter(to)) {
                    bonus += done.getIntValue("rewardValue");
                }
            }
            int type = a.getJSONObject("mapInfo").getIntValue("type");
            sum[type == 4 ? DISTANCE : type == 5 ? CYCLE : STEPS] += bonus;
            value = sum[type == 4 ? DISTANCE : type == 5 ? CYCLE : STEPS];
        }
        stat.put("steps", sum[STEPS]);
        stat.put("distance", sum[DISTANCE]);
        stat.put("cycleDistance", sum[CYCLE]);
        stat.put("duration", sum[DURATION]);
        stat.put("signNum", signNum);
        stat.put("stepDays", stepDays);
        stat.put("runDays", runDays);
        stat.put("trainDays", trainDays);
        stat.put("cycleDays", cycleDays);
        stat.put("dietDays", dietDays);
        stat.put("activeDay", signNum);
        stat.put("targetDays", targetDays);
        stat.put("value", value);
        stat.put("daysReached", daysReached);
        stat.put("totalReached", totalReached);
        int score = 0;
        if (a.containsKey("mapInfo")) {
            score = value;
        } else {
            for (String t : a.getString("activityTypes").split(",")) {
                switch (intOf(t)) {
                    case 1: score += signNum * 10; break;
                    case 2: score += sum[STEPS] / 1000; break;
                    case 3: score += sum[DURATION] / 60; break;
                    case 4: score += sum[DISTANCE] / 100; break;
                    case 5: score += sum[CYCLE] / 200; break;
                    case 6: score += dietDays * 10; break;
                    default: break;
                }
            }
        }
        stat.put("score", score);
        return stat;
    }

    /** The members ranked over the days from..to (an empty list before the start). */
    private static List<JSONObject> ranking(Call call, JSONObject a, LocalDate from, LocalDate to) {
        List<JSONObject> list = new ArrayList<>();
        if (to.isBefore(from) || status(a) < 5) {
            return list;
        }
        for (JSONObject join : joins(call, a)) {
            JSONObject stat = stat(call, a, join.getString("userId"), from, to);
            stat.put("joinTime", join.getLongValue("joinTime"));
            JSONObject team = join.getString("teamId") == null ? null : call.store.get("activityTeam", join.getString("teamId"));
            if (team != null) {
                stat.put("teamId", team.getIntValue("id"));
                stat.put("teamName", teamName(team));
            }
            int praised = 0;
            boolean mine = false;
            for (JSONObject praise : call.store.find("activityPraise", "activityId", a.getString("id"))) {
                if (join.getString("userId").equals(praise.getString("praiseUserId"))) {
                    praised++;
                    mine |= call.userId.equals(praise.getString("userId"));
                }
            }
            stat.put("praiseNum", praised);
            stat.put("isPraise", mine ? 1 : 0);
            int[] today = days(call.store, join.getString("userId")).get(LocalDate.now(ZONE));
            stat.put("isUploadDiet", today != null && today[DIET] > 0 ? 1 : 0);
            list.add(stat);
        }
        list.sort((x, y) -> x.getIntValue("score") != y.getIntValue("score")
                ? Integer.compare(y.getIntValue("score"), x.getIntValue("score"))
                : Long.compare(x.getLongValue("joinTime"), y.getLongValue("joinTime")));
        JSONArray rewards = a.getJSONArray("rewards");
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("rank", i + 1);
            if (status(a) == 6 && rewards != null && i < rewards.size()) {
                list.get(i).put("reward", rewards.getString(i));
            }
        }
        return list;
    }

    private static int rankOf(List<JSONObject> ranking, String userId) {
        for (JSONObject r : ranking) {
            if (r.getString("userId").equals(userId)) {
                return r.getIntValue("rank");
            }
        }
        return 0;
    }

    private static int rankOfTeam(List<JSONObject> teams, String teamId) {
        for (JSONObject t : teams) {
            if (t.getString("id").equals(teamId)) {
                return t.getIntValue("rank");
            }
        }
        return 0;
    }

    /** The teams ranked by the points of their members (ActivityTeamInfo and ActivityTeamRank's fields). */
    private static List<JSONObject> teamRanking(Call call, JSONObject a, JSONObject mine) {
        List<JSONObject> teams = new ArrayList<>();
        LocalDate today = LocalDate.now(ZONE);
        boolean started = status(a) >= 5;
        for (JSONObject team : call.store.find("activityTeam", "activityId", a.getString("id"))) {
            List<JSONObject> members = members(call.store, team);
            int score = 0, distance = 0, cycle = 0, steps = 0;
            for (JSONObject member : members) {
                if (!started) {
                    break;
                }
                JSONObject stat = stat(call, a, member.getString("userId"), first(a), last(a));
                score += stat.getIntValue("score");
                distance += stat.getIntValue("distance");
                cycle += stat.getIntValue("cycleDistance");
                steps += stat.getIntValue("steps");
            }
            JSONObject info = new JSONObject();
            info.put("id", team.getIntValue("id"));
            info.put("name", team.getString("name"));
            info.put("nick", team.getString("nick") == null ? "" : team.getString("nick"));
            info.put("guidon", team.getString("guidon") == null ? "" : team.getString("guidon"));
            info.put("slogan", team.getString("slogan") == null ? "" : team.getString("slogan"));
            info.put("num", members.size());
            info.put("score", score);
            info.put("distance", distance);
            info.put("cycleDistance", cycle);
            info.put("steps", steps);
            info.put("participationRate", participation(call.store, members, today));
            info.put("completeRate", participation(call.store, members, today));
            info.put("isMyTeam", mine != null && team.getString("id").equals(mine.getString("teamId")) ? 1 : 0);
            info.put("teamConfig", team.getJSONObject("teamConfig") == null ? new JSONObject() : team.getJSONObject("teamConfig"));
            teams.add(info);
        }
        teams.sort((x, y) -> Integer.compare(y.getIntValue("score"), x.getIntValue("score")));
        int max = teams.isEmpty() ? 0 : teams.get(0).getIntValue("score");
        JSONArray rewards = a.getJSONArray("rewards");
        for (int i = 0; i < teams.size(); i++) {
            teams.get(i).put("rank", started ? i + 1 : 0);
            teams.get(i).put("index", i);
            teams.get(i).put("maxScore", max);
            if (status(a) == 6 && rewards != null && i < rewards.size()) {
                teams.get(i).put("reward", rewards.getString(i));
            }
        }
        return teams;
    }

    /** The share of the members who did something that day. */
    private static float participation(Store store, List<JSONObject> members, LocalDate day) {
        if (members.isEmpty()) {
            return 0f;
        }
        int active = 0;
        for (JSONObject member : members) {
            int[] d = days(store, member.getString("userId")).get(day);
            active += d != null && signed(d) ? 1 : 0;
        }
        return Math.round(active * 100f / members.size()) / 100f;
    }

    private static JSONObject teamDetail(Call call) {
        JSONObject a = activity(call, call.body.getString("activityId"));
        JSONObject team = team(call, call.body.getString("teamId"));
        List<JSONObject> teams = teamRanking(call, a, joined(call, a, call.userId));
        JSONObject info = null;
        for (JSONObject t : teams) {
            if (t.getString("id").equals(team.getString("id"))) {
                info = t;
            }
        }
        List<JSONObject> members = members(call.store, team);
        JSONObject detail = new JSONObject();
        for (String field : new String[]{"name", "nick", "guidon", "slogan", "num", "teamConfig"}) {
            detail.put(field, info.get(field));
        }
        // members ranked inside the team: today and over the whole activity
        LocalDate today = last(a);
        List<JSONObject> total = ranking(call, a, first(a), last(a));
        List<JSONObject> day = ranking(call, a, today, today);
        JSONObject rankInfo = new JSONObject();
        rankInfo.put("totalRankList", ofTeam(total, team));
        rankInfo.put("dayRankList", ofTeam(day, team));
        rankInfo.put("totalRank", rankOf(ofTeam(total, team), call.userId));
        rankInfo.put("dayRank", rankOf(ofTeam(day, team), call.userId));
        detail.put("rankInfo", rankInfo);

        JSONObject totalData = new JSONObject();
        totalData.put("rank", info.getIntValue("rank"));
        totalData.put("totalScore", info.getIntValue("score"));
        totalData.put("distance", info.getIntValue("distance"));
        totalData.put("cycleDistance", info.getIntValue("cycleDistance"));
        totalData.put("steps", info.getIntValue("steps"));
        int duration = 0, signNum = 0;
        for (JSONObject member : members) {
            JSONObject stat = stat(call, a, member.getString("userId"), first(a), last(a));
            duration += stat.getIntValue("duration");
            signNum += stat.getIntValue("signNum");
        }
        float rateSum = 0f;
        int dayCount = 0;
        for (LocalDate d = first(a); !d.isAfter(last(a)); d = d.plusDays(1)) {
            rateSum += participation(call.store, members, d);
            dayCount++;
        }
        totalData.put("duration", duration);
        totalData.put("signNum", signNum);
        float avg = dayCount == 0 ? 0f : Math.round(rateSum / dayCount * 100f) / 100f;
        totalData.put("avgParticipationRate", avg);
        totalData.put("completeRate", avg);
        JSONObject config = team.getJSONObject("teamConfig") == null ? new JSONObject() : team.getJSONObject("teamConfig");
        int num = Math.max(1, members.size());
        totalData.put("runCompleteRate", rate(info.getIntValue("distance"), config.getIntValue("maxDistance") * num));
        totalData.put("trainCompleteRate", rate(duration, config.getIntValue("maxDuration") * num));
        totalData.put("stepsCompleteRate", rate(info.getIntValue("steps"), config.getIntValue("maxSteps") * num));
        totalData.put("cycleCompleteRate", rate(info.getIntValue("cycleDistance"), config.getIntValue("maxCycleDistance") * num));
        totalData.put("signCompleteRate", avg);
        detail.put("totalData", totalData);

        JSONObject todayData = new JSONObject();
        int score = 0, distance = 0, cycle = 0, steps = 0, active = 0;
        for (JSONObject member : ofTeam(day, team)) {
            score += member.getIntValue("score");
            distance += member.getIntValue("distance");
            cycle += member.getIntValue("cycleDistance");
            steps += member.getIntValue("steps");
        }
        for (JSONObject member : members) {
            int[] d = days(call.store, member.getString("userId")).get(today);
            active += d != null && signed(d) ? 1 : 0;
        }
        todayData.put("score", score);
        todayData.put("distance", distance);
        todayData.put("cycleDistance", cycle);
        todayData.put("steps", steps);
        todayData.put("participationNum", active);
        todayData.put("participationRate", participation(call.store, members, today));
        detail.put("todayData", todayData);
        return detail;
    }

    /** The entries of a ranking that belong to the team, ranked again among themselves. */
    private static List<JSONObject> ofTeam(List<JSONObject> ranking, JSONObject team) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : ranking) {
            if (team.getIntValue("id") == r.getIntValue("teamId")) {
                JSONObject copy = (JSONObject) r.clone();
                copy.put("rank", list.size() + 1);
                list.add(copy);
            }
        }
        return list;
    }

    private static float rate(int done, int target) {
        return target <= 0 ? 0f : Math.round(Math.min(1f, done * 1f / target) * 100f) / 100f;
    }

    // ---------------------------------------------------------------- map activities

    private static JSONObject mapInfo(Call call, JSONObject a, int myValue) {
        JSONObject seed = a.getJSONObject("mapInfo");
        JSONArray stations = seed.getJSONArray("stations");
        JSONObject info = new JSONObject();
        info.put("id", seed.getIntValue("id"));
        info.put("type", seed.getIntValue("type"));
        info.put("speed", seed.getLongValue("speed"));
        info.put("minLevel", seed.getFloatValue("minLevel"));
        info.put("maxLevel", seed.getFloatValue("maxLevel"));
        info.put("totalTarget", stations.getJSONObject(stations.size() - 1).getIntValue("arriveValue"));
        JSONArray list = new JSONArray();
        for (int i = 0; i < stations.size(); i++) {
            JSONObject station = stations.getJSONObject(i);
            JSONObject data = new JSONObject();
            for (String field : new String[]{"id", "name", "title", "remark", "xPoint", "yPoint", "arriveValue"}) {
                data.put(field, station.get(field));
            }
            data.put("photo", "");
            data.put("stationNum", i + 1);
            data.put("nextValue", i + 1 < stations.size()
                    ? stations.getJSONObject(i + 1).getIntValue("arriveValue") - station.getIntValue("arriveValue") : 0);
            JSONObject done = broken(call, a, station.getIntValue("id"));
            data.put("lock", done == null ? 0 : 1);
            data.put("breakTime", done == null ? 0L : done.getLongValue("breakTime"));
            JSONObject q = station.getJSONObject("question");
            if (q != null) {
                JSONObject question = new JSONObject();
                question.put("questionName", q.getString("questionName"));
                question.put("questionAnswer", q.getJSONArray("answers"));
                int answered = 0, correct = 0;
                for (JSONObject r : call.store.find("activityBreak", "siteId", station.getIntValue("id"))) {
                    if (r.getBooleanValue("answered")) {
                        answered++;
                        correct += r.getIntValue("isCorrect");
                    }
                }
                question.put("answerNum", answered);
                question.put("correctNum", correct);
                data.put("question", question);
            }
            list.add(data);
        }
        info.put("mapDataList", list);
        return info;
    }

    private static JSONObject broken(Call call, JSONObject a, int siteId) {
        for (JSONObject r : call.store.find("activityBreak", "siteId", siteId)) {
            if (call.userId.equals(r.getString("userId")) && a.getString("id").equals(r.getString("activityId"))) {
                return r;
            }
        }
        return null;
    }

    /** A station reached (no answer sent) or its question answered. */
    private static JSONObject mapBreak(Call call) {
        JSONObject a = activity(call, call.body.getString("activityId"));
        if (!a.containsKey("mapInfo") || status(a) != 5) {
            throw Backend.fail("活动不在进行中");
        }
        if (joined(call, a, call.userId) == null) {
            throw Backend.fail("您未参加该活动");
        }
        int siteId = call.body.getIntValue("siteId");
        JSONObject station = null;
        JSONArray stations = a.getJSONObject("mapInfo").getJSONArray("stations");
        for (int i = 0; i < stations.size(); i++) {
            if (stations.getJSONObject(i).getIntValue("id") == siteId) {
                station = stations.getJSONObject(i);
            }
        }
        if (station == null) {
            throw Backend.fail("站点不存在");
        }
        JSONObject before = stat(call, a, call.userId, first(a), last(a));
        if (before.getIntValue("value") < station.getIntValue("arriveValue")) {
            throw Backend.fail("还未到达该站点");
        }
        JSONObject done = broken(call, a, siteId);
        if (done == null) {
            done = new JSONObject();
            done.put("activityId", a.getString("id"));
            done.put("userId", call.userId);
            done.put("siteId", siteId);
            done.put("breakTime", System.currentTimeMillis());
            done.put("answered", false);
            call.store.insert("activityBreak", done);
        }
        JSONObject q = station.getJSONObject("question");
        JSONObject result = new JSONObject();
        result.put("isQuestion", q == null ? 0 : 1);
        result.put("breakTime", done.getLongValue("breakTime"));
        String answer = call.body.getString("answerValue");
        if (q != null && answer != null && !answer.isEmpty()) {
            if (done.getBooleanValue("answered")) {
                throw Backend.fail("该站点已经答过题了");
            }
            boolean correct = q.getString("correct").equals(answer);
            done.put("answered", true);
            done.put("answerTime", System.currentTimeMillis());
            done.put("answerValue", answer);
            done.put("isCorrect", correct ? 1 : 0);
            done.put("rewardValue", correct ? q.getIntValue("rewardValue") : 0);
            result.put("isCorrect", correct ? 1 : 0);
            result.put("answerValue", q.getString("correct"));
            result.put("answerAnalysis", q.getString("answerAnalysis"));
            result.put("rewardValue", done.getIntValue("rewardValue"));
        }
        JSONObject after = stat(call, a, call.userId, first(a), last(a));
        result.put("totalValue", after.getIntValue("value"));
        LocalDate today = LocalDate.now(ZONE);
        result.put("todayValue", stat(call, a, call.userId, today, today).getIntValue("value"));
        result.put("totalRankList", ranking(call, a, first(a), last(a)));
        return result;
    }

    // ---------------------------------------------------------------- challenges

    private static JSONObject praise(Call call, boolean on) {
        JSONObject a = activity(call, call.body.getString("activity_id"));
        String praised = call.body.getString("praiseUserId");
        if (status(a) != 5) {
            throw Backend.fail("活动只有进行中才能点赞");
        }
        JSONObject mine = null;
        for (JSONObject p : call.store.find("activityPraise", "activityId", a.getString("id"))) {
            if (call.userId.equals(p.getString("userId")) && praised.equals(p.getString("praiseUserId"))) {
                mine = p;
            }
        }
        if (on && mine == null) {
            JSONObject p = new JSONObject();
            p.put("activityId", a.getString("id"));
            p.put("userId", call.userId);
            p.put("praiseUserId", praised);
            call.store.insert("activityPraise", p);
        } else if (!on && mine != null) {
            call.store.delete("activityPraise", mine.get("id"));
        }
        int count = 0;
        for (JSONObject p : call.store.find("activityPraise", "activityId", a.getString("id"))) {
            count += praised.equals(p.getString("praiseUserId")) ? 1 : 0;
        }
        JSONObject result = new JSONObject();
        result.put("praiseNum", count);
        return result;
    }

    private static boolean viewed(Call call, JSONObject a, int type) {
        for (JSONObject v : call.store.find("activityView", "activityId", a.getString("id"))) {
            if (call.userId.equals(v.getString("userId")) && v.getIntValue("type") == type) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject publisher(Call call, String id) {
        JSONObject p = call.store.get("activityPublisher", id);
        if (p == null) {
            throw Backend.fail("发起人不存在");
        }
        long today = start(LocalDate.now(ZONE));
        JSONObject info = new JSONObject();
        info.put("name", p.getString("name"));
        info.put("picture", p.getString("picture"));
        info.put("sex", p.getInteger("sex"));
        info.put("joinTime", today + p.getLongValue("joinDay") * DAY);
        info.put("trainInfo", p.getJSONObject("trainInfo"));
        info.put("microActions", new JSONArray());
        JSONArray activities = new JSONArray();
        for (JSONObject a : activities(call)) {
            if (id.equals(a.getString("publisherId")) && status(a) != 7) {
                activities.add(item(call, a));
            }
        }
        info.put("activitys", activities);
        JSONArray dynamics = new JSONArray();
        JSONArray seeded = p.getJSONArray("dynamics");
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            JSONObject dynamic = new JSONObject();
            dynamic.put("dataTime", today + seeded.getJSONObject(i).getLongValue("day") * DAY + 9 * 60 * 60 * 1000L);
            dynamic.put("dynamic", seeded.getJSONObject(i).getString("dynamic"));
            dynamics.add(dynamic);
        }
        info.put("dynamics", dynamics);
        return info;
    }

    /** The user's report page of an ended activity: a stored HTML file, written again with today's figures. */
    private static String report(Call call, JSONObject a, JSONObject myStat, List<JSONObject> ranking) {
        StringBuilder html = new StringBuilder();
        String title = a.getString("activityName") + " · 活动报告";
        String description = name(call.store, call.userId) + "在本次活动中排名第" + rankOf(ranking, call.userId)
                + "，累计" + myStat.getIntValue("steps") + "步，跑步" + myStat.getIntValue("distance") / 1000f + "公里";
        html.append("<html><head><meta charset=\"utf-8\"><title>").append(title).append("</title>")
                .append("<meta name=\"description\" content=\"").append(description).append("\"></head><body>")
                .append("<h2>").append(title).append("</h2><p>").append(description).append("</p><ol>");
        for (JSONObject r : ranking) {
            html.append("<li>").append(r.getString("userName")).append("：").append(r.getIntValue("score")).append("分")
                    .append(r.getString("reward") == null ? "" : "（" + r.getString("reward") + "）").append("</li>");
        }
        html.append("</ol></body></html>");
        byte[] data = html.toString().getBytes(StandardCharsets.UTF_8);
        JSONObject saved = null;
        for (JSONObject r : call.store.find("activityReport", "activityId", a.getString("id"))) {
            if (call.userId.equals(r.getString("userId"))) {
                saved = r;
            }
        }
        JSONObject file = saved == null ? null : call.store.get("file", saved.get("fileId"));
        if (file == null) {
            file = call.backend.saveFile("report_" + a.getString("id") + ".html", data);
            JSONObject r = new JSONObject();
            r.put("activityId", a.getString("id"));
            r.put("userId", call.userId);
            r.put("fileId", file.get("id"));
            call.store.insert("activityReport", r);
        } else {
            file.put("data", data);
        }
        return file.getString("url");
    }

    /** The kind of the first scored type (1 sign-in … 6 diet). */
    private static int firstType(JSONObject a) {
        String types = a.getString("activityTypes");
        return types == null || types.isEmpty() ? 0 : intOf(types.split(",")[0]);
    }

    /** A day's value of a kind: 1 signed in, steps, training minutes, running m, riding m, meals. */
    private static int dailyValue(int kind, int[] day) {
        switch (kind) {
            case 1: return signed(day) ? 1 : 0;
            case 2: return day[STEPS];
            case 3: return day[DURATION] / 60;
            case 4: return day[DISTANCE];
            case 5: return day[CYCLE];
            case 6: return day[DIET];
            default: return 0;
        }
    }

    // ---------------------------------------------------------------- the users' stored data

    /** A user's metrics per day, from what the other areas stored. */
    private static Map<LocalDate, int[]> days(Store store, String userId) {
        Map<LocalDate, int[]> days = new HashMap<>();
        // steps: per day and source the larger of the day's total and the sum of its minutes; the best source counts
        Map<String, Integer> bySource = new HashMap<>();
        for (JSONObject total : store.find("stepTotal", "userId", userId)) {
            String key = total.getString("day") + "/" + total.getIntValue("source");
            bySource.put(key, Math.max(bySource.getOrDefault(key, 0), total.getIntValue("steps")));
        }
        Map<String, Integer> minutes = new HashMap<>();
        for (JSONObject minute : store.find("stepMinute", "userId", userId)) {
            String key = day(minute.getLongValue("dataTime")) + "/" + minute.getIntValue("source");
            minutes.merge(key, minute.getIntValue("steps"), Integer::sum);
        }
        for (Map.Entry<String, Integer> e : minutes.entrySet()) {
            bySource.put(e.getKey(), Math.max(bySource.getOrDefault(e.getKey(), 0), e.getValue()));
        }
        for (Map.Entry<String, Integer> e : bySource.entrySet()) {
            int[] day = days.computeIfAbsent(LocalDate.parse(e.getKey().split("/")[0]), k -> new int[5]);
            day[STEPS] = Math.max(day[STEPS], e.getValue());
        }
        for (JSONObject run : store.find("runReport", "userId", userId)) {
            int[] day = days.computeIfAbsent(day(run.getLongValue("startTime")), k -> new int[5]);
            day[run.getIntValue("runType") == 4 ? CYCLE : DISTANCE] += run.getIntValue("distance");
        }
        for (JSONObject train : store.find("trainResult", "userId", userId)) {
            days.computeIfAbsent(day(train.getLongValue("dataTime")), k -> new int[5])[DURATION] += train.getIntValue("duration");
        }
        for (JSONObject diet : store.find("diet", "userId", userId)) {
            days.computeIfAbsent(day(diet.getLongValue("eatTime")), k -> new int[5])[DIET]++;
        }
        return days;
    }

    private static boolean signed(int[] day) {
        for (int value : day) {
            if (value > 0) {
                return true;
            }
        }
        return false;
    }

    /** The time of the user's latest record of the day (the day's start when it has none). */
    private static long lastRecordTime(Store store, String userId, LocalDate day) {
        long time = start(day);
        for (JSONObject m : store.find("stepMinute", "userId", userId)) {
            if (day.equals(day(m.getLongValue("dataTime")))) {
                time = Math.max(time, m.getLongValue("dataTime"));
            }
        }
        for (JSONObject t : store.find("stepTotal", "userId", userId)) {
            if (day.toString().equals(t.getString("day"))) {
                time = Math.max(time, t.getLongValue("syncTime"));
            }
        }
        for (JSONObject r : store.find("runReport", "userId", userId)) {
            if (day.equals(day(r.getLongValue("startTime")))) {
                time = Math.max(time, r.getLongValue("endTime") > 0 ? r.getLongValue("endTime") : r.getLongValue("startTime"));
            }
        }
        return time;
    }

    private static String name(Store store, String userId) {
        JSONObject user = store.get("user", userId);
        if (user == null) {
            return "";
        }
        String name = user.getString("userName");
        if (name != null && !name.isEmpty()) {
            return name;
        }
        String phone = user.getString("phone");
        return phone == null || phone.length() < 4 ? "用户" + userId : "用户" + phone.substring(phone.length() - 4);
    }

    private static String picture(Store store, String userId) {
        JSONObject user = store.get("user", userId);
        return user == null || user.getString("picPath") == null ? "" : user.getString("picPath");
    }

    private static String teamName(JSONObject team) {
        String nick = team.getString("nick");
        return nick == null || nick.isEmpty() ? team.getString("name") : nick;
    }

    // ---------------------------------------------------------------- helpers

    private static JSONArray page(JSONObject body, List<JSONObject> all) {
        int page = Math.max(1, body.getIntValue("currentPage"));
        int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10;
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            list.add(all.get(i));
        }
        return list;
    }

    private static int intOf(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZONE).toLocalDate();
    }

    private static long start(LocalDate day) {
        return day.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }
}
