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
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the backend stand-in (test scope): the diet diary — save (multipart, with pictures),
 * edit, delete, the records of a week with the manager's comment and the feedback on the day
 * (the feedback itself is sent to v2/train/feedback with feedbackType 3 and the dietId as
 * trainId; RunRoutes stores it in table "trainFeedback").
 *
 * <p>Tables, each record with the user's "userId": "dietDay" (one per user and day: day
 * yyyy-MM-dd, dietTime = the day's start; its id is the app's dietId; "evaluateInfo" once the
 * manager commented), "diet" (one meal: dietId, eatTime, type 1 breakfast, 2 lunch, 3 supper,
 * 4 snack, eatDuration 1-4, comment, pictures [{id, pictureUrl}], "evaluation" 1 once the day
 * is commented) and "vitality"
 * (value, dataTime: the reward for a new meal of today, one per meal kind a day).
 *
 * <p>The manager comments a day once it holds breakfast, lunch and supper; the comment is the
 * operator's text in seed/diet.json table "dietEvaluation" whose "fast" says whether a meal of
 * the day took under 10 minutes (eatDuration 1). A commented day can no longer be changed.
 */
public class DietRoutes implements Routes {

    private static final int DIET_REWARD = 5;
    private static final int FEEDBACK_DIET = 3;

    @Override
    public void register(Backend b) {
        b.route("v2/diet/list", call -> {
            long startTime = call.body.getLongValue("startTime");
            long endTime = call.body.getLongValue("endTime");
            JSONArray dietList = new JSONArray();
            for (JSONObject day : call.store.find("dietDay", "userId", call.userId)) {
                long dietTime = day.getLongValue("dietTime");
                if (dietTime + 24 * 3600 * 1000L > startTime && dietTime <= endTime) {
                    dietList.add(history(call, day));
                }
            }
            dietList.sort((x, y) -> Long.compare(((JSONObject) x).getLongValue("dietTime"), ((JSONObject) y).getLongValue("dietTime")));
            JSONObject response = new JSONObject();
            response.put("dietList", dietList);
            return response;
        });

        b.route("v2/diet/save", call -> {
            long eatTime = call.body.getLongValue("eatTime");
            int type = call.body.getIntValue("type");
            if (eatTime <= 0 || type < 1 || type > 4) {
                throw Backend.fail("请选择用餐时间和餐次");
            }
            JSONObject diet;
            if (call.body.getIntValue("detailId") > 0) {
                diet = mine(call, "diet", call.body.get("detailId"));
                if (diet == null) {
                    throw Backend.fail("饮食记录不存在");
                }
                checkOpen(call, diet.getString("dietId"));
                List<String> removed = Arrays.asList(call.body.getString("pictureIds") == null ? new String[0]
                        : call.body.getString("pictureIds").split(","));
                JSONArray pictures = new JSONArray();
                for (Object p : diet.getJSONArray("pictures")) {
                    if (!removed.contains(((JSONObject) p).getString("id"))) {
                        pictures.add(p);
                    }
                }
                diet.put("pictures", pictures);
            } else {
                diet = new JSONObject();
                diet.put("userId", call.userId);
                diet.put("pictures", new JSONArray());
                diet.put("evaluation", 0);
            }
            JSONObject day = day(call, eatTime);
            checkOpen(call, day.getString("id"));
            if (type != 4) {
                for (JSONObject other : call.store.find("diet", "dietId", day.get("id"))) {
                    if (other.getIntValue("type") == type && !other.get("id").equals(diet.get("id"))) {
                        throw Backend.fail("这一餐已经记录过了");
                    }
                }
            }
            boolean added = !diet.containsKey("id");
            diet.put("dietId", day.getString("id"));
            diet.put("eatTime", eatTime);
            diet.put("type", type);
            diet.put("eatDuration", call.body.getIntValue("eatDuration"));
            diet.put("comment", call.body.getString("comment"));
            for (JSONObject file : call.files) {
                JSONObject picture = new JSONObject();
                picture.put("id", file.get("id"));
                picture.put("pictureUrl", file.getString("url"));
                diet.getJSONArray("pictures").add(picture);
            }
            if (added) {
                call.store.insert("diet", diet);
            }
            JSONObject response = new JSONObject();
            response.put("dietId", day.getString("id"));
            response.put("vitalityValue", added ? reward(call, diet) : 0);
            evaluate(call, day);
            return response;
        });

        b.route("v2/diet/delete", call -> {
            JSONObject diet = mine(call, "diet", call.body.get("detailId"));
            if (diet == null) {
                throw Backend.fail("饮食记录不存在");
            }
            checkOpen(call, diet.getString("dietId"));
            call.store.delete("diet", diet.get("id"));
            return Backend.reply(null, "删除成功");
        });
    }

    /** One day as the app's DietHistory. */
    private static JSONObject history(Call call, JSONObject day) {
        JSONObject history = new JSONObject();
        history.put("dietId", day.getString("id"));
        history.put("dietTime", day.getLongValue("dietTime"));
        List<JSONObject> meals = call.store.find("diet", "dietId", day.get("id"));
        meals.sort((x, y) -> Long.compare(x.getLongValue("eatTime"), y.getLongValue("eatTime")));
        JSONArray dietDetail = new JSONArray();
        for (JSONObject meal : meals) {
            JSONObject detail = new JSONObject();
            for (String field : new String[]{"id", "type", "eatTime", "eatDuration", "comment", "pictures"}) {
                detail.put(field, meal.get(field));
            }
            dietDetail.add(detail);
        }
        history.put("dietDetail", dietDetail);
        history.put("evaluateInfo", day.get("evaluateInfo"));
        history.put("feedbackList", feedbacks(call, day.getString("id"), FEEDBACK_DIET));
        return history;
    }

    /** The feedback on one record, oldest first, as the app's TrainFeedback. */
    private static JSONArray feedbacks(Call call, String trainId, int feedbackType) {
        JSONArray list = new JSONArray();
        for (JSONObject feedback : call.store.find("trainFeedback", "trainId", trainId)) {
            if (feedback.getIntValue("feedbackType") == feedbackType && call.userId.equals(feedback.getString("userId"))) {
                JSONObject item = new JSONObject();
                for (String field : new String[]{"feedbackUser", "feedbackPicture", "feedbackContent", "feedbackTime", "pictures"}) {
                    item.put(field, feedback.get(field));
                }
                list.add(item);
            }
        }
        return list;
    }

    /** The user's record of the day of this time, made when missing. */
    private static JSONObject day(Call call, long time) {
        LocalDate date = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
        for (JSONObject day : call.store.find("dietDay", "userId", call.userId)) {
            if (date.toString().equals(day.getString("day"))) {
                return day;
            }
        }
        JSONObject day = new JSONObject();
        day.put("userId", call.userId);
        day.put("day", date.toString());
        day.put("dietTime", date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return call.store.insert("dietDay", day);
    }

    private static JSONObject mine(Call call, String table, Object id) {
        JSONObject record = call.store.get(table, id);
        return record != null && call.userId.equals(record.getString("userId")) ? record : null;
    }

    private static void checkOpen(Call call, String dietId) {
        JSONObject day = call.store.get("dietDay", dietId);
        if (day != null && day.get("evaluateInfo") != null) {
            throw Backend.fail("管理师已点评，不能再修改");
        }
    }

    /** A new meal of today earns vitality once per meal kind and day. */
    private static int reward(Call call, JSONObject diet) {
        LocalDate today = LocalDate.now();
        LocalDate eatDay = Instant.ofEpochMilli(diet.getLongValue("eatTime")).atZone(ZoneId.systemDefault()).toLocalDate();
        if (!today.equals(eatDay)) {
            return 0;
        }
        for (JSONObject given : call.store.find("vitality", "userId", call.userId)) {
            if ("diet".equals(given.getString("source")) && today.toString().equals(given.getString("day"))
                    && given.getIntValue("type") == diet.getIntValue("type")) {
                return 0;
            }
        }
        JSONObject vitality = new JSONObject();
        vitality.put("userId", call.userId);
        vitality.put("value", DIET_REWARD);
        vitality.put("dataTime", System.currentTimeMillis());
        vitality.put("source", "diet");
        vitality.put("day", today.toString());
        vitality.put("type", diet.getIntValue("type"));
        call.store.insert("vitality", vitality);
        return DIET_REWARD;
    }

    /** The manager's comment, once the day holds breakfast, lunch and supper. */
    private static void evaluate(Call call, JSONObject day) {
        if (day.get("evaluateInfo") != null) {
            return;
        }
        List<JSONObject> meals = call.store.find("diet", "dietId", day.get("id"));
        Set<Integer> types = new HashSet<>();
        boolean fast = false;
        for (JSONObject meal : meals) {
            types.add(meal.getIntValue("type"));
            fast |= meal.getIntValue("eatDuration") == 1;
        }
        if (!types.containsAll(Arrays.asList(1, 2, 3))) {
            return;
        }
        JSONObject template = null;
        for (JSONObject candidate : call.store.list("dietEvaluation")) {
            if (candidate.getBooleanValue("fast") == fast) {
                template = candidate;
                break;
            }
        }
        if (template == null) {
            return;
        }
        JSONObject info = new JSONObject();
        info.put("valuer", template.getString("valuer"));
        info.put("valuerPicture", template.getString("valuerPicture"));
        info.put("evaluate", template.getString("evaluate"));
        info.put("goods", new ArrayList<>(template.getJSONArray("goods")));
        info.put("improves", new ArrayList<>(template.getJSONArray("improves")));
        info.put("evaluateTime", System.currentTimeMillis());
        day.put("evaluateInfo", info);
        for (JSONObject meal : meals) {
            meal.put("evaluation", 1);
        }
    }
}
