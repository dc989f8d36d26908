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
import java.util.List;
import java.util.Locale;

/**
 * Part of the backend stand-in (test scope): the device routes — bind state of scanned devices,
 * bind and unbind, the user's devices, the bracelet settings, the glucometer's readings and
 * reports, the blood-pressure meter's readings, and the check of a watch's runs against those
 * already uploaded. (The bracelet's data upload is in MainRoutes, the aerobic settings too.)
 *
 * <p>Tables, each record with the owner's "userId"; MACs are compared without colons and case:
 * "device" (type 1 bracelet/watch, 2 glucometer; brand, mac as sent, bindTime) — a user has at
 * most one device per type and a device one owner, so a device bound to another user is refused;
 * "braceletConfig" (per user and mac: the settings as saved, remindWeek as a list of days,
 * wristLifting kept as handRemind); "glucometerReport" (mac, reportTime, recordList: one upload
 * of readings). A glucometer reading is also stored the way the monitor area stores a blood-sugar
 * reading ("bloodSugar": monitorPoint = the app's type 1-10, bloodSugar, dataTime, source 2 from
 * a device; one per day and type). The blood-pressure meter's readings are the "bloodPressure"
 * records of type 2 that its screen saves through v2/monitor/bloodPressure/save (MonitorRoutes).
 * Runs uploaded through v2/run/train/report are the "runReport" records (startTime in ms).
 *
 * <p>A device's lastSyncTime is its bind time or, if later, the time of its newest data: the
 * bracelet's uploads ("braceletDetail" dataTime, "braceletBlock" endTime, with its mac) or the
 * glucometer's reports.
 */
public class DeviceRoutes implements Routes {

    private static final ZoneId ZONE = ZoneId.systemDefault();

    @Override
    public void register(Backend b) {
        // ---------------------------------------------------------------- binding
        b.route("v2/device/bind/info", call -> {
            JSONArray macs = call.body.getJSONArray("macs");
            List<JSONObject> infos = new ArrayList<>();
            for (int i = 0; macs != null && i < macs.size(); i++) {
                String mac = macs.getString(i);
                JSONObject bound = boundDevice(call, mac);
                JSONObject info = new JSONObject();
                info.put("mac", mac);
                info.put("status", bound != null && !call.userId.equals(bound.getString("userId")) ? 1 : 0);
                infos.add(info);
            }
            return infos;
        });

        b.route("v2/user/device/bind", call -> {
            String mac = call.body.getString("mac");
            int type = call.body.getIntValue("type");
            if (mac == null || mac.isEmpty() || (type != 1 && type != 2)) {
                throw Backend.fail("设备信息有误");
            }
            JSONObject bound = boundDevice(call, mac);
            if (bound != null && !call.userId.equals(bound.getString("userId"))) {
                throw Backend.fail("该设备已被其他用户绑定");
            }
            for (JSONObject mine : mine(call, "device")) {
                if (mine.getIntValue("type") == type) {
                    call.store.delete("device", mine.get("id"));
                }
            }
            JSONObject device = new JSONObject();
            device.put("userId", call.userId);
            device.put("type", type);
            device.put("brand", call.body.getIntValue("brand"));
            device.put("mac", mac);
            device.put("bindTime", System.currentTimeMillis());
            call.store.insert("device", device);
            return "绑定成功";
        });

        b.route("v2/user/device/unbind", call -> {
            String mac = call.body.getString("mac");
            boolean found = false;
            for (JSONObject device : mine(call, "device")) {
                if (sameMac(device.getString("mac"), mac)) {
                    call.store.delete("device", device.get("id"));
                    found = true;
                }
            }
            if (!found) {
                throw Backend.fail("未绑定该设备");
            }
            return "解绑成功";
        });

        b.route("v2/user/device/info", call -> {
            List<JSONObject> infos = new ArrayList<>();
            for (JSONObject device : mine(call, "device")) {
                JSONObject info = new JSONObject();
                info.put("type", device.getIntValue("type"));
                info.put("brand", device.getIntValue("brand"));
                info.put("mac", device.getString("mac"));
                info.put("lastSyncTime", lastSyncTime(call, device));
                infos.add(info);
            }
            return infos;
        });

        // ---------------------------------------------------------------- bracelet settings
        b.route("v2/user/bracelet/config/info", call -> {
            JSONObject config = config(call, call.body.getString("mac"));
            if (config == null) {
                return null;
            }
            JSONObject answer = (JSONObject) config.clone();
            answer.remove("id");
            answer.remove("userId");
            return answer;
        });

        b.route("v2/user/bracelet/config/save", call -> {
            String mac = call.body.getString("mac");
            if (mac == null || mac.isEmpty()) {
                throw Backend.fail("请先绑定手环");
            }
            JSONObject config = config(call, mac);
            if (config == null) {
                config = new JSONObject();
                config.put("userId", call.userId);
                call.store.insert("braceletConfig", config);
            }
            for (String key : call.body.keySet()) {
                if (!"userId".equals(key) && !"id".equals(key) && call.body.get(key) != null) {
                    config.put(key, call.body.get(key));
                }
            }
            if (call.body.get("wristLifting") != null) {
                config.put("handRemind", call.body.getIntValue("wristLifting"));
            }
            config.remove("wristLifting");
            String week = call.body.getString("remindWeek");
            if (week != null) {
                JSONArray days = new JSONArray();
                for (String day : week.split(",")) {
                    if (!day.trim().isEmpty()) {
                        days.add(Integer.parseInt(day.trim()));
                    }
                }
                config.put("remindWeek", days);
            }
            return "保存成功";
        });

        // ---------------------------------------------------------------- glucometer
        b.route("v2/user/glucometer/data/report", call -> {
            JSONArray records = call.body.getJSONArray("recordList");
            if (records == null || records.isEmpty()) {
                throw Backend.fail("没有需要上传的数据");
            }
            long syncTime = 0;
            JSONArray recordList = new JSONArray();
            for (int i = 0; i < records.size(); i++) {
                JSONObject record = records.getJSONObject(i);
                long time = record.getLongValue("dataTime");
                syncTime = Math.max(syncTime, time);
                recordList.add(record);
                saveSugar(call, typeOf(record.getIntValue("monitorPoint"), record.getIntValue("mealPoint")),
                        record.getFloatValue("indexValue"), time);
            }
            JSONObject report = new JSONObject();
            report.put("userId", call.userId);
            report.put("mac", call.body.getString("mac"));
            report.put("reportTime", System.currentTimeMillis());
            report.put("recordList", recordList);
            call.store.insert("glucometerReport", report);
            JSONObject answer = new JSONObject();
            answer.put("syncTime", syncTime);
            return answer;
        });

        b.route("v2/user/glucometer/report/list", call -> {
            List<JSONObject> reports = new ArrayList<>();
            for (JSONObject report : mine(call, "glucometerReport")) {
                JSONObject one = new JSONObject();
                one.put("reportTime", report.getLongValue("reportTime"));
                one.put("recordList", report.getJSONArray("recordList"));
                reports.add(0, one);
            }
            return page(call, reports);
        });

        // ---------------------------------------------------------------- blood-pressure meter
        b.route("v2/user/sphygmomanometer/report/list", call -> {
            List<JSONObject> readings = new ArrayList<>();
            for (JSONObject record : mine(call, "bloodPressure")) {
                if (record.getIntValue("type") != 2) {
                    continue;
                }
                JSONObject reading = new JSONObject();
                for (String field : new String[]{"monitorPoint", "dataTime", "systolic", "diastolic", "heartRate"}) {
                    reading.put(field, record.get(field));
                }
                reading.put("systolicUp", 139);
                reading.put("systolicLower", 90);
                reading.put("diastolicUp", 89);
                reading.put("diastolicLower", 60);
                readings.add(reading);
            }
            readings.sort((x, y) -> Long.compare(y.getLongValue("dataTime"), x.getLongValue("dataTime")));
            return page(call, readings);
        });

        // ---------------------------------------------------------------- watch runs
        b.route("v2/user/device/record/verification", call -> {
            List<JSONObject> notUploaded = new ArrayList<>();
            if (call.json instanceof JSONArray) {
                JSONArray sent = (JSONArray) call.json;
                for (int i = 0; i < sent.size(); i++) {
                    JSONObject run = sent.getJSONObject(i);
                    long start = run.getLongValue("startTime");
                    boolean uploaded = false;
                    for (JSONObject report : mine(call, "runReport")) {
                        uploaded |= report.getLongValue("startTime") / 1000 == start / 1000;
                    }
                    if (!uploaded) {
                        JSONObject one = new JSONObject();
                        one.put("type", run.getIntValue("type"));
                        one.put("startTime", start);
                        notUploaded.add(one);
                    }
                }
            }
            return notUploaded;
        });
    }

    // ---------------------------------------------------------------- helpers

    private static List<JSONObject> mine(Call call, String table) {
        return call.store.find(table, "userId", call.userId);
    }

    private static String macKey(String mac) {
        return mac == null ? "" : mac.replace(":", "").toUpperCase(Locale.US);
    }

    private static boolean sameMac(String a, String b) {
        return a != null && b != null && macKey(a).equals(macKey(b));
    }

    /** The binding of this device, whoever owns it. */
    private static JSONObject boundDevice(Call call, String mac) {
        for (JSONObject device : call.store.list("device")) {
            if (sameMac(device.getString("mac"), mac)) {
                return device;
            }
        }
        return null;
    }

    private static JSONObject config(Call call, String mac) {
        for (JSONObject config : mine(call, "braceletConfig")) {
            if (sameMac(config.getString("mac"), mac)) {
                return config;
            }
        }
        return null;
    }

    private static long lastSyncTime(Call call, JSONObject device) {
        long last = device.getLongValue("bindTime");
        String mac = device.getString("mac");
        if (device.getIntValue("type") == 2) {
            for (JSONObject report : mine(call, "glucometerReport")) {
                if (sameMac(report.getString("mac"), mac)) {
                    last = Math.max(last, report.getLongValue("reportTime"));
                }
            }
        } else {
            for (JSONObject detail : mine(call, "braceletDetail")) {
                if (sameMac(detail.getString("mac"), mac)) {
                    last = Math.max(last, detail.getLongValue("dataTime"));
                }
            }
            for (JSONObject block : mine(call, "braceletBlock")) {
                if (sameMac(block.getString("mac"), mac)) {
                    last = Math.max(last, block.getLongValue("endTime"));
                }
            }
        }
        return last;
    }

    /**
     * The glucometer's point (1-3 breakfast, lunch, dinner with meal 1 before / 2 after; 4
     * bedtime, 5 before exercise, 6 after exercise, 7 night) as the app's blood-sugar type 1-10.
     */
    private static int typeOf(int point, int meal) {
        switch (point) {
            case 1:
            case 2:
            case 3:
                return (point - 1) * 2 + (meal == 2 ? 2 : 1);
            case 4:
                return 9;
            case 5:
                return 7;
            case 6:
                return 8;
            case 7:
                return 10;
            default:
                return 1;
        }
    }

    /** A blood-sugar reading, one per day and type as the monitor area keeps them. */
    private static void saveSugar(Call call, int type, float value, long time) {
        LocalDate day = Instant.ofEpochMilli(time).atZone(ZONE).toLocalDate();
        JSONObject record = null;
        for (JSONObject sugar : mine(call, "bloodSugar")) {
            if (sugar.getIntValue("monitorPoint") == type
                    && day.equals(Instant.ofEpochMilli(sugar.getLongValue("dataTime")).atZone(ZONE).toLocalDate())) {
                record = sugar;
            }
        }
        if (record == null) {
            record = new JSONObject();
            record.put("userId", call.userId);
            call.store.insert("bloodSugar", record);
        }
        record.put("dataTime", time);
        record.put("monitorPoint", type);
        record.put("bloodSugar", value);
        record.put("source", 2);
    }

    /** One page (currentPage from 1, pageSize) of the items: {currentPage, totalSize, reportList}. */
    private static JSONObject page(Call call, List<JSONObject> items) {
        int page = Math.max(1, call.body.getIntValue("currentPage"));
        int size = call.body.getIntValue("pageSize") > 0 ? call.body.getIntValue("pageSize") : 10;
        int from = Math.min(items.size(), (page - 1) * size);
        JSONObject answer = new JSONObject();
        answer.put("currentPage", page);
        answer.put("totalSize", items.size());
        answer.put("reportList", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
        return answer;
    }
}
