/*
 * Every message route reads the caller's messages through messages(), which matches them by userId
 * or by the profile's phone, keeps one type (0 keeps all) and sorts them newest first, so "newest"
 * and page order both come from that sort. Read state is the "status" field of the stored message,
 * changed in place. v2/message/list collects a message's id as unread before it sets types 4-8 to
 * read, so the first listing still reports them as unread. v2/message/read takes the first of
 * dietId, trainId or riskDate that is present, and marks the whole type read when none is.
 * config() inserts a default row on first use, so later updates change that same stored object.
 */
package backend.routes;

import backend.Backend;
import backend.Call;
import backend.Routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend stand-in (test scope): the message routes. Messages are written by the
 * health manager, so none is made here: they come from seed/message.json (or a test inserts
 * one), in table "message", each addressed to a user by "userId" or by the user's "phone", with
 * the fields of the app's MessageOneTypeListBean (messageType 1-9, messageSubType, content,
 * sendTime, sender, the typed part such as dietMessage) and "status" (0 unread, 1 read), which
 * these routes keep. Table "messageConfig" holds a user's notification switches and training
 * reminder.
 *
 * <p>Read state: the target screens of diet comments/feedback (1, 2), sport feedback (3) and
 * risk factors (9) send v2/message/read with the diet, training or risk date they show; the
 * other types (4-8) have no read call, so they count as read once v2/message/list has shown
 * them.
 */
public class MessageRoutes implements Routes {

    private static final String[] SWITCHES = {"dietFeedbackMessage", "dietCommentMessage", "planMessage",
            "archiveMessage", "trainFeedbackMessage"};
    private static final Comparator<JSONObject> NEWEST_FIRST =
            Comparator.comparingLong((JSONObject m) -> m.getLongValue("sendTime")).reversed();

    @Override
    public void register(Backend b) {
        // 每种类型最新的一条和它的未读数；最外层是最新的一条未读消息（没有未读时是最新的一条）和未读总数
        b.route("v2/message/newest/list", call -> {
            List<JSONObject> mine = messages(call, 0);
            JSONArray list = new JSONArray();
            int unread = 0;
            for (int type = 1; type <= 9; type++) {
                List<JSONObject> ofType = messages(call, type);
                if (ofType.isEmpty()) {
                    continue;
                }
                JSONObject newest = ofType.get(0);
                JSONObject item = new JSONObject();
                item.put("messageType", type);
                item.put("content", newest.getString("content"));
                item.put("sendTime", newest.getLongValue("sendTime"));
                item.put("status", newest.getIntValue("status"));
                item.put("unreadNum", unreadCount(ofType));
                list.add(item);
                unread += unreadCount(ofType);
            }
            JSONObject top = mine.stream().filter(m -> m.getIntValue("status") == 0).findFirst()
                    .orElse(mine.isEmpty() ? null : mine.get(0));
            JSONObject newest = new JSONObject();
            newest.put("content", top == null ? "" : top.getString("content"));
            newest.put("messageType", top == null ? 0 : top.getIntValue("messageType"));
            newest.put("sendTime", top == null ? 0L : top.getLongValue("sendTime"));
            newest.put("unreadNum", unread);
            newest.put("energyNum", 0);
            newest.put("messageList", list);
            return newest;
        });

        // 一种类型的一页消息（新的在前）；unreadMessages 是这一页里未读的消息 id
        b.route("v2/message/list", call -> {
            int type = call.body.getIntValue("messageType");
            int page = Math.max(call.body.getIntValue("currentPage"), 1);
            int size = call.body.getIntValue("pageSize") > 0 ? call.body.getIntValue("pageSize") : 10;
            List<JSONObject> ofType = messages(call, type);
            List<JSONObject> shown = ofType.subList(Math.min((page - 1) * size, ofType.size()), Math.min(page * size, ofType.size()));
            JSONArray list = new JSONArray();
            JSONArray unreadIds = new JSONArray();
            for (JSONObject message : shown) {
                list.add(bean(message));
                if (message.getIntValue("status") == 0) {
                    unreadIds.add(message.getString("id"));
                    if (type >= 4 && type <= 8) {
                        message.put("status", 1);
                    }
                }
            }
            JSONObject result = new JSONObject();
            result.put("totalSize", ofType.size());
            result.put("messageList", list);
            result.put("unreadMessages", unreadIds);
            return result;
        });

        // 一种类型最新的 pageSize 条未读消息
        b.route("v2/message/unread/list", call -> {
            int size = call.body.getIntValue("pageSize") > 0 ? call.body.getIntValue("pageSize") : 10;
            JSONArray list = new JSONArray();
            for (JSONObject message : messages(call, call.body.getIntValue("messageType"))) {
                if (list.size() < size && message.getIntValue("status") == 0) {
                    list.add(bean(message));
                }
            }
            return list;
        });

        // 把一种类型中对应这条饮食/训练/危险因素日期的消息标为已读；没带这些时整种类型都标为已读
        b.route("v2/message/read", call -> {
            String dietId = call.body.getString("dietId");
            String trainId = call.body.getString("trainId");
            Long riskDate = call.body.getLong("riskDate");
            for (JSONObject message : messages(call, call.body.getIntValue("messageType"))) {
                boolean match;
                if (dietId != null) {
                    match = dietId.equals(part(message, "dietMessage").getString("dietId"));
                } else if (trainId != null) {
                    match = trainId.equals(part(message, "trainMessage").getString("trainId"));
                } else if (riskDate != null) {
                    match = riskDate.equals(part(message, "riskMessage").getLong("riskDate"));
                } else {
                    match = true;
                }
                if (match) {
                    message.put("status", 1);
                }
            }
            return "已读";
        });

        b.route("v2/message/config/info", call -> {
            JSONObject config = config(call);
            JSONObject info = new JSONObject();
            for (String name : SWITCHES) {
                info.put(name, config.getIntValue(name));
            }
            info.put("trainMessage", config.getIntValue("trainMessage"));
            info.put("remindTime", config.getJSONObject("remindTime"));
            return info;
        });

        // 各类消息的开关（训练提醒另有接口，这里不改）
        b.route("v2/message/config/update", call -> {
            JSONObject config = config(call);
            for (String name : SWITCHES) {
                if (call.body.containsKey(name)) {
                    config.put(name, call.body.getIntValue(name) == 1 ? 1 : 0);
                }
            }
            return "保存成功";
        });

        // 训练提醒：关闭时不保留提醒时间
        b.route("v2/message/trainRemind/config/update", call -> {
            JSONObject config = config(call);
            boolean open = call.body.getIntValue("trainMessage") == 1;
            config.put("trainMessage", open ? 1 : 0);
            config.put("remindTime", open ? call.body.getJSONObject("remindTime") : null);
            return "保存成功";
        });
    }

    /** The user's messages, newest first; of one type, or all for type 0. */
    private static List<JSONObject> messages(Call call, int type) {
        String phone = call.user().getString("phone");
        List<JSONObject> mine = new ArrayList<>(call.store.query("message",
                m -> (call.userId.equals(m.getString("userId")) || (phone != null && phone.equals(m.getString("phone"))))
                        && (type == 0 || m.getIntValue("messageType") == type)));
        mine.sort(NEWEST_FIRST);
        return mine;
    }

    private static int unreadCount(List<JSONObject> messages) {
        return (int) messages.stream().filter(m -> m.getIntValue("status") == 0).count();
    }

    /** A message as the app reads it (MessageOneTypeListBean): its id is the messageId. */
    private static JSONObject bean(JSONObject message) {
        JSONObject bean = new JSONObject();
        for (String key : message.keySet()) {
            if (!"id".equals(key) && !"userId".equals(key) && !"phone".equals(key)) {
                bean.put(key, message.get(key));
            }
        }
        bean.put("messageId", message.getString("id"));
        return bean;
    }

    private static JSONObject part(JSONObject message, String name) {
        JSONObject part = message.getJSONObject(name);
        return part == null ? new JSONObject() : part;
    }

    /** The user's switches; all message types on and the training reminder off until changed. */
    private static JSONObject config(Call call) {
        JSONObject config = call.store.first("messageConfig", "userId", call.userId);
        if (config == null) {
            config = new JSONObject();
            config.put("userId", call.userId);
            for (String name : SWITCHES) {
                config.put(name, 1);
            }
            config.put("trainMessage", 0);
            config.put("remindTime", null);
            call.store.insert("messageConfig", config);
        }
        return config;
    }
}
