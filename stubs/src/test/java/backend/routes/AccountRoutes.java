/*
 * Registers the account endpoints on the Backend, keeping all state in the shared Store, whose
 * records the handlers change in place. Register, bind and password reset each need an earlier
 * v2/sms/verifyCode call for that phone and type; useCode checks the code and deletes it, so each
 * code works once. Password login counts wrong tries on the user record, locks the account at
 * five, and resets the count on success or reset. Login, register, bind and reset answer through
 * account(), which asks Backend.login for a new oauthToken on each call.
 */
package backend.routes;

import backend.Backend;
import backend.Call;
import backend.Routes;
import backend.Store;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;

/**
 * Part of the backend stand-in (test scope): the account routes. Tables: "user" (the account
 * and its profile), "third" (a WeChat/QQ/Weibo identity, bound to a user or not yet),
 * "smsCode" (the last code sent per phone and type: 1 register, 3 reset password, 4 bind a
 * registered phone). A user's customType stays 0 (a normal user) unless a test sets it.
 */
public class AccountRoutes implements Routes {

    private static final int MAX_WRONG_PASSWORDS = 5;
    private static final String[] PROFILE = {"userName", "realName", "sex", "birthday", "height", "weight", "waistline"};

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Backend b) {
        b.open("v2/phone/check", call -> {
            String phone = call.body.getString("phone");
            boolean registered = call.store.first("user", "phone", phone) != null;
            if (registered && call.body.getIntValue("type") == 1) {
                throw Backend.fail("该手机号已注册，请直接登录");
            }
            JSONObject check = new JSONObject();
            check.put("phone", phone);
            check.put("status", registered ? 1 : 0);
            check.put("type", 0);
            return check;
        });

        b.open("v2/sms/verifyCode", call -> {
            String phone = call.body.getString("phone");
            int type = call.body.getIntValue("type");
            boolean registered = call.store.first("user", "phone", phone) != null;
            if (type == 1 && registered) {
                throw Backend.fail("该手机号已注册");
            }
            if ((type == 3 || type == 4) && !registered) {
                throw Backend.fail("该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            for (JSONObject old : call.store.query("smsCode", r -> phone.equals(r.getString("phone")) && r.getIntValue("type") == type)) {
                call.store.delete("smsCode", old.get("id"));
            }
            JSONObject sms = new JSONObject();
            sms.put("phone", phone);
            sms.put("type", type);
            sms.put("code", code);
            call.store.insert("smsCode", sms);
            // The code is only printed here, where a real service would deliver it by SMS, so a
            // test reads it from this log line or from the smsCode table.
            System.out.println("[backend] SMS to " + phone + " (type " + type + "): verification code " + code);
            return "验证码已发送";
        });

        b.open("v2/register", call -> {
            String phone = call.body.getString("phone");
            useCode(call.store, phone, 1, call.body.getString("verifyCode"));
            if (call.store.first("user", "phone", phone) != null) {
                throw Backend.fail("该手机号已注册");
            }
            JSONObject user = newUser(call.store, phone, call.body.getString("password"));
            return account(b, user);
        });

        b.open("v2/login/oauth", call -> {
            JSONObject user = call.store.first("user", "phone", call.body.getString("phone"));
            if (user == null) {
                throw Backend.fail("该手机号未注册");
            }
            if (user.getIntValue("wrongPasswords") >= MAX_WRONG_PASSWORDS) {
                throw Backend.fail(4005, "账号已锁定");
            }
            if (!user.getString("password").equals(call.body.getString("password"))) {
                int wrong = user.getIntValue("wrongPasswords") + 1;
                user.put("wrongPasswords", wrong);
                if (wrong >= MAX_WRONG_PASSWORDS) {
                    throw Backend.fail(4005, "账号已锁定");
                }
                throw Backend.fail("密码错误，还可以尝试" + (MAX_WRONG_PASSWORDS - wrong) + "次");
            }
            user.put("wrongPasswords", 0);
            return account(b, user);
        });

        b.open("v2/login/third", call -> {
            int type = call.body.getIntValue("type");
            String uid = call.body.getString("uid") != null ? call.body.getString("uid") : call.body.getString("code");
            JSONObject third = call.store.query("third", r -> r.getIntValue("type") == type && uid.equals(r.getString("uid")))
                    .stream().findFirst().orElse(null);
            if (third == null) {
                third = new JSONObject();
                third.put("type", type);
                third.put("uid", uid);
                call.store.insert("third", third);
            }
            JSONObject user = call.store.get("user", third.get("userId"));
            JSONObject login = user == null ? new JSONObject() : account(b, user);
            login.put("status", user == null ? 0 : 1);
            login.put("id", third.get("id"));
            return login;
        });

        b.open("v2/user/bind", call -> {
            JSONObject third = call.store.get("third", call.body.get("id"));
            if (third == null) {
                throw Backend.fail("第三方账号不存在");
            }
            String phone = call.body.getString("phone");
            JSONObject user = call.store.first("user", "phone", phone);
            if (user != null) {
                useCode(call.store, phone, 4, call.body.getString("verifyCode"));
            } else {
                useCode(call.store, phone, 1, call.body.getString("verifyCode"));
                user = newUser(call.store, phone, call.body.getString("password"));
                user.put("userName", call.body.getString("nickName"));
                user.put("picPath", call.body.getString("picPath"));
                user.put("sex", call.body.getIntValue("sex"));
            }
            third.put("userId", user.get("id"));
            return account(b, user);
        });

        b.open("v2/modifyPassword", call -> {
            String phone = call.body.getString("phone");
            useCode(call.store, phone, 3, call.body.getString("verifyCode"));
            JSONObject user = call.store.first("user", "phone", phone);
            if (user == null) {
                throw Backend.fail("该手机号未注册");
            }
            user.put("password", call.body.getString("password"));
            user.put("wrongPasswords", 0);
            return account(b, user);
        });

        b.route("v2/user/modifyPassword", call -> {
            JSONObject user = call.user();
            if (!user.getString("password").equals(call.body.getString("oldPassword"))) {
                throw Backend.fail("原密码错误");
            }
            user.put("password", call.body.getString("newPassword"));
            return Backend.reply(null, "密码修改成功");
        });

        b.route("v2/user/info", call -> {
            JSONObject user = call.user();
            JSONObject info = profile(user);
            info.put("phone", user.get("phone"));
            info.put("picPath", user.get("picPath"));
            info.put("customType", user.get("customType"));
            return info;
        });

        b.route("v2/user/base/save", call -> {
            JSONObject user = call.user();
            for (String field : PROFILE) {
                if (call.body.containsKey(field)) {
                    user.put(field, call.body.get(field));
                }
            }
            user.put("isConfirm", 1);
            JSONObject saved = new JSONObject();
            saved.put("sex", user.getIntValue("sex"));
            saved.put("age", age(user.getLongValue("birthday")));
            float height = user.getFloatValue("height") / 100f;
            saved.put("bmi", height > 0 ? Math.round(user.getFloatValue("weight") / (height * height) * 10) / 10f : 0f);
            return saved;
        });

        b.route("v2/user/picture/upload", call -> {
            if (call.files.isEmpty()) {
                throw Backend.fail("请选择图片");
            }
            String url = call.files.get(0).getString("url");
            call.user().put("picPath", url);
            return url;
        });
    }

    private static JSONObject newUser(Store store, String phone, String password) {
        JSONObject user = new JSONObject();
        user.put("phone", phone);
        user.put("password", password);
        user.put("customType", 0);
        user.put("isConfirm", 0);
        user.put("registerTime", System.currentTimeMillis());
        user.put("picPath", "");
        user.put("userName", "");
        user.put("realName", "");
        user.put("sex", 0);
        user.put("birthday", 0L);
        user.put("height", 0f);
        user.put("weight", 0f);
        user.put("waistline", 0f);
        user.put("wrongPasswords", 0);
        return store.insert("user", user);
    }

    /** The code sent to the phone for this purpose must match; it is used up. */
    private static void useCode(Store store, String phone, int type, String code) {
        JSONObject sms = store.query("smsCode", r -> r.getString("phone").equals(phone) && r.getIntValue("type") == type)
                .stream().findFirst().orElse(null);
        if (sms == null || !sms.getString("code").equals(code)) {
            throw Backend.fail("验证码错误");
        }
        store.delete("smsCode", sms.get("id"));
    }

    private static JSONObject profile(JSONObject user) {
        JSONObject profile = new JSONObject();
        for (String field : PROFILE) {
            profile.put(field, user.get(field));
        }
        return profile;
    }

    /** What login, register, bind and password reset answer: the user's profile and a new oauthToken. */
    private static JSONObject account(Backend b, JSONObject user) {
        JSONObject account = profile(user);
        account.put("userId", user.get("id"));
        account.put("oauthToken", b.login(user.get("id")));
        account.put("isConfirm", user.get("isConfirm"));
        account.put("customType", user.get("customType"));
        account.put("registerTime", user.get("registerTime"));
        account.put("picPath", user.get("picPath"));
        return account;
    }

    private static int age(long birthday) {
        if (birthday <= 0) {
            return 0;
        }
        LocalDate born = Instant.ofEpochMilli(birthday).atZone(ZoneId.systemDefault()).toLocalDate();
        return Period.between(born, LocalDate.now()).getYears();
    }
}
