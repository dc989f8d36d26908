/*
 * Drives the account screens end to end through the real launcher and activities against an
 * in-memory backend, then asserts on the records that backend stores and on what the app saved in
 * its preferences. Each test seeds a user with user(), reaches the login screen through
 * loginScreen(), and moves from screen to screen with next(), tapping views and typing into fields
 * along the way. The third-party SDK classes are fed their answers through static supply methods
 * before the tap that needs them. assertLoggedIn and smsCode read the backend store, so a test can
 * check a session or a sent code without going through the UI.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.AppTest;
import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.PhotosActivity;
import cn.dalmero.cucurbithealth.wxapi.WXEntryActivity;

import com.alibaba.fastjson.JSONObject;
import com.sina.weibo.sdk.WbUsersApi;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tencent.connect.UserInfo;

import java.io.File;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, registering, a forgotten password and a new user's profile (the launcher is LaunchTest's; the password change and logout are UserTest's). */
public class AccountTest extends AppTest {

    /**
     * An unregistered number, used wherever a flow must take the registration branch instead of
     * logging in to the seeded PHONE account.
     */
    private static final String NEW_PHONE = "13700000007";

    /**
     * WXAPIFactory keeps its installed flag and queued auth code in static state, so clearing both
     * after every test stops one WeChat test from changing the path another test takes.
     */
    @After
    public void noWeChat() {
        WXAPIFactory.setWXAppInstalled(false);
        WXAPIFactory.supplyAuthCode(null);
    }

    /** Phone and password log in; token and user id are stored, today's data preloaded. */
    @Test
    public void phoneLogin() {
        JSONObject user = user(PHONE, PASSWORD);
        LoginActivity.getHealthActionInfo(); // drops what an earlier login preloaded
        LoginActivity.getMessageNewestList();
        LoginActivity login = loginScreen();
        type(login, R.id.phone, PHONE);
        // A five-character password keeps the login button disabled, and the real PASSWORD enables
        // it, so the button's state follows the password field.
        type(login, R.id.password, "12345");
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
        type(login, R.id.password, PASSWORD);
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        tap(login, R.id.btnLoginLayout);

        assertStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        assertLoggedIn(user);
        // The two getters were drained before logging in, so a non-null value here comes from what
        // this login preloaded.
        assertNotNull(LoginActivity.getHealthActionInfo());
        assertNotNull(LoginActivity.getMessageNewestList());
    }

    /** A wrong password shows the server's message; the 5th failure offers "forgot password". */
    @Test
    public void wrongPasswordsLockTheAccount() {
        user(PHONE, PASSWORD);
        LoginActivity login = loginScreen();
        // A number that begins with 2 is rejected with a banner before any password check, so it
        // does not use up one of the five tries.
        type(login, R.id.phone, "23900000000");
        type(login, R.id.password, PASSWORD);
        tap(login, R.id.btnLoginLayout);
        assertEquals("请输入正确的手机号码", banner(login));
        clearBanners(login);

        type(login, R.id.phone, PHONE);
        type(login, R.id.password, "654321");
        tap(login, R.id.btnLoginLayout);
        // The first wrong password leaves four tries. The loop below counts i from 3 down to 1 and
        // checks each banner, so the failures run 1 to 4 and the tap after the loop is the fifth.
        assertEquals("密码错误，还可以尝试4次", banner(login));
        // The button label must be back to its idle text, which shows the failed request did not
        // leave the button stuck in a busy state.
        assertEquals("登录", ((TextView) login.findViewById(R.id.tvLoginInLayout)).getText().toString());
        for (int i = 3; i >= 1; i--) {
            clearBanners(login);
            tap(login, R.id.btnLoginLayout);
            assertEquals("密码错误，还可以尝试" + i + "次", banner(login));
        }
        tap(login, R.id.btnLoginLayout);
        // The lambda returns null for any latest dialog that lacks R.id.content, so the dialog
        // accepted here is the lockout prompt.
        Dialog dialog = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.findViewById(R.id.content) != null ? latest : null;
        });
        assertEquals("您已连续5次登录失败，账号已锁定，是否跳转到【忘记密码】找回？",
                ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertTrue(dialog.isShowing());
        TextView forgot = dialog.findViewById(R.id.btnCancel);
        assertEquals("忘记密码", forgot.getText().toString());
        forgot.performClick();
        assertStarted(FindPwActivity.class);
        assertFalse(dialog.isShowing());
        // Locking the account must store no token, so the user stays logged out while moving on to
        // password recovery.
        assertEquals("", CuApplication.getHttpDataPreference().getAuthToken());
    }

    /** WeChat login of a new WeChat account binds a registered phone; then it goes straight in. */
    @Test
    public void weChatLoginBindsAPhone() {
        JSONObject user = user(PHONE, PASSWORD);
        WXAPIFactory.setWXAppInstalled(true);
        // The supplied code "c1" is what WXEntryActivity hands back to the app. Tapping WeChat
        // login then reaches WXEntryActivity, which finishes at once after passing the code on.
        WXAPIFactory.supplyAuthCode("c1");
        LoginActivity login = loginScreen();
        tap(login, R.id.btnWXLogin);
        Intent wx = awaitStartedIntent();
        assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
        assertTrue(open(wx).isFinishing());

        ThirdLoginPhoneActivity phone = next(login);
        assertEquals(phone.getString(R.string.account_third_phone_title),
                ((TextView) phone.findViewById(R.id.titleText)).getText().toString());
        // The next button stays disabled until a phone number is typed.
        assertFalse(phone.findViewById(R.id.btnNextLayout).isEnabled());
        type(phone, R.id.phone, PHONE);
        tap(phone, R.id.btnNextLayout);

        ThirdLoginCodeActivity code = next(phone);
        tap(code, R.id.btnObtainCode);
        // The prompt shows the phone number masked, and the countdown view must be visible once a
        // code has been sent.
        waitFor(() -> ((TextView) code.findViewById(R.id.codePrompt)).getText().toString().equals("验证码已发送到139****0000"));
        assertEquals(View.VISIBLE, code.findViewById(R.id.countTime).getVisibility());
        // The code typed here is chosen so that it can never equal the one actually sent: "111111"
        // when the real code is "000000", and "000000" otherwise.
        type(code, R.id.code, "000000".equals(smsCode(PHONE, 4)) ? "111111" : "000000");
        tap(code, R.id.btnBind);
        assertEquals("验证码错误", banner(code));
        // A rejected bind must not log anyone in, so the stored token is still empty.
        assertEquals("", CuApplication.getHttpDataPreference().getAuthToken());

        type(code, R.id.code, smsCode(PHONE, 4));
        tap(code, R.id.btnBind);
        assertStarted(MainActivity.class);
        assertLoggedIn(user);
        assertTrue(login.isFinishing() && phone.isFinishing() && code.isFinishing());

        forgetOldScreens();
        // Clearing the token makes the launcher route to the login screen again. The same WeChat
        // code must then lead straight to Main, because the WeChat account is now bound to the
        // phone and the phone and code screens are skipped.
        CuApplication.getHttpDataPreference().setAuthToken(null);
        WXAPIFactory.supplyAuthCode("c1");
        LoginActivity again = loginScreen();
        tap(again, R.id.btnWXLogin);
        open(awaitStartedIntent());
        assertStarted(MainActivity.class);
        assertLoggedIn(user);
    }

    /** A new QQ account with an unregistered phone registers and binds, taking QQ's profile. */
    @Test
    public void qqLoginRegistersANewPhone() {
        JSONObject qq = new JSONObject();
        qq.put("openid", "qq-open-1");
        qq.put("access_token", "qq-token");
        qq.put("expires_in", "7776000");
        // The openid becomes the uid of the stored third-party record, and the check near the end
        // of this test looks that record up by the same value.
        Tencent.supplyResponse(qq);
        RegisterActivity register = registerNewPhone(R.id.btnQQLogin, "qqpass1");
        JSONObject profile = new JSONObject();
        profile.put("nickname", "企鹅");
        profile.put("gender", "女");
        profile.put("figureurl_qq", "http://qq.example/a.png");
        // The profile is supplied only after the register screen is filled in, just before the tap
        // that registers. Its gender value is stored as sex 2.
        UserInfo.supplyUserInfo(profile);
        tap(register, R.id.btnRegisterLayout);

        assertStarted(InfoNameActivity.class);
        JSONObject user = backend.store().first("user", "phone", NEW_PHONE);
        assertEquals("企鹅", user.getString("userName"));
        assertEquals(2, user.getIntValue("sex"));
        assertEquals("qqpass1", user.getString("password"));
        assertLoggedIn(user);
        JSONObject third = backend.store().first("third", "uid", "qq-open-1");
        assertEquals(user.get("id"), third.get("userId"));
    }

    /** A new Weibo account registers a new phone, taking the profile Weibo's users/show answers. */
    @Test
    public void weiboLoginRegistersANewPhone() {
        SsoHandler.supplyToken(new Oauth2AccessToken("wb-uid-1", "wb-token"));
        RegisterActivity register = registerNewPhone(R.id.btnWBLogin, "wbpass1");
        tap(register, R.id.btnRegisterLayout);
        // No Weibo profile has been supplied yet, so the first register attempt fails with a
        // banner. It then succeeds after WbUsersApi is given a profile for the same token and uid.
        assertEquals("获取用户信息失败", banner(register));

        JSONObject profile = new JSONObject();
        profile.put("screen_name", "微博用户");
        profile.put("gender", "m");
        profile.put("avatar_hd", "http://weibo.example/a.jpg");
        WbUsersApi.supplyUser("wb-token", "wb-uid-1", profile);
        tap(register, R.id.btnRegisterLayout);

        assertStarted(InfoNameActivity.class);
        JSONObject user = backend.store().first("user", "phone", NEW_PHONE);
        assertEquals("微博用户", user.getString("userName"));
        assertEquals("http://weibo.example/a.jpg", user.getString("picPath"));
        // Weibo's gender "m" is stored as sex 1, and avatar_hd becomes the user's picPath both at
        // the backend and in the app's user provider.
        assertEquals(1, user.getIntValue("sex"));
        assertLoggedIn(user);
        assertEquals("http://weibo.example/a.jpg", CuApplication.getUserInfoDataProvider().getPicPath());
        assertEquals(user.get("id"), backend.store().first("third", "uid", "wb-uid-1").get("userId"));
    }

    /**
     * A third-party sign-in by the login screen's button, for an unregistered phone: the phone
     * screen, then the register screen with its SMS code and the password typed.
     */
    private RegisterActivity registerNewPhone(int button, String password) {
        LoginActivity login = loginScreen();
        tap(login, button);
        ThirdLoginPhoneActivity phone = next(login);
        type(phone, R.id.phone, NEW_PHONE);
        tap(phone, R.id.btnNextLayout);
        RegisterActivity register = next(phone);
        tap(register, R.id.btnObtainCode);
        // waitFor returns the code once a matching SMS record exists, so the code is typed only
        // after the backend has recorded a code for this phone.
        type(register, R.id.code, waitFor(() -> smsCode(NEW_PHONE, 1)));
        type(register, R.id.password, password);
        return register;
    }

    /** Register a new phone with an SMS code and a password; then the profile screens. */
    @Test
    public void register() {
        user(PHONE, PASSWORD);
        LoginActivity login = loginScreen();
        tap(login, R.id.btnRegister);
        RegisterPhoneActivity phone = next(login);
        type(phone, R.id.phone, PHONE);
        tap(phone, R.id.btnNextLayout);
        // A phone number that is already registered is refused with a banner. The button text
        // returns to its idle label, and no activity is started, so the user stays on this screen.
        assertEquals("该手机号已注册，请直接登录", banner(phone));
        assertEquals("下一步", ((TextView) phone.findViewById(R.id.tvNextInLayout)).getText().toString());
        assertNull(shadowOf(phone).getNextStartedActivity());

        type(phone, R.id.phone, NEW_PHONE);
        tap(phone, R.id.btnNextLayout);
        RegisterActivity register = next(phone);
        // The invitation code field is hidden in this registration flow.
        assertEquals(View.GONE, register.findViewById(R.id.invitationCodeLayout).getVisibility());

        tap(register, R.id.gotoAgreement);
        assertStarted(UserAgreementActivity.class);
        tap(register, R.id.gotoPrivateClause);
        assertStarted(PrivateClauseActivity.class);

        tap(register, R.id.btnObtainCode);
        String code = waitFor(() -> smsCode(NEW_PHONE, 1));
        type(register, R.id.code, code);
        type(register, R.id.password, "12345");
        // As on the login screen, a five-character password keeps the register button disabled.
        assertFalse(register.findViewById(R.id.btnRegisterLayout).isEnabled());
        type(register, R.id.password, "newpass1");
        assertTrue(register.findViewById(R.id.btnRegisterLayout).isEnabled());
        tap(register, R.id.btnRegisterLayout);

        assertStarted(InfoNameActivity.class);
        JSONObject user = backend.store().first("user", "phone", NEW_PHONE);
        assertEquals("newpass1", user.getString("password"));
        // A freshly registered user has isConfirm 0, which is why registration leads to
        // InfoNameActivity, the profile screens, and not to Main.
        assertEquals(0, user.getIntValue("isConfirm"));
        assertLoggedIn(user);
        assertEquals(NEW_PHONE, CuApplication.getAppPrivicer().getPhone());
        assertTrue(phone.isFinishing());
    }

    /** Forgot password, on a locked account: a new password by SMS code, logged in, unlocked. */
    @Test
    public void findPassword() {
        JSONObject user = user(PHONE, PASSWORD);
        // Setting wrongPasswords to 5 on the seeded record leaves the account locked before
        // recovery starts.
        user.put("wrongPasswords", 5);
        LoginActivity login = loginScreen();
        tap(login, R.id.btnForgetPw);
        FindPwActivity find = next(login);
        type(find, R.id.phone, PHONE);
        tap(find, R.id.btnObtainCode);
        String code = waitFor(() -> smsCode(PHONE, 3));
        type(find, R.id.newPassword, "brandnew");
        type(find, R.id.code, code.equals("000000") ? "111111" : "000000");
        tap(find, R.id.btnConfirmLayout);
        assertEquals("验证码错误", banner(find));
        assertEquals("确认", ((TextView) find.findViewById(R.id.tvConfirmInLayout)).getText().toString());
        // A wrong code must leave the stored password unchanged. The seeded object is the live
        // record, since the app's changes show up in it.
        assertEquals(PASSWORD, user.getString("password"));

        type(find, R.id.code, code);
        tap(find, R.id.btnConfirmLayout);
        assertStarted(MainActivity.class);
        assertEquals("brandnew", user.getString("password"));
        assertLoggedIn(user);

        // the login screen offers the stored phone and new password, and they pass the old lock
        CuApplication.getHttpDataPreference().setAuthToken(null);
        LoginActivity again = loginScreen();
        // The new password is already filled in, so the tap below logs in without any typing.
        assertEquals("brandnew", ((EditText) again.findViewById(R.id.password)).getText().toString());
        tap(again, R.id.btnLoginLayout);
        assertStarted(MainActivity.class);
        assertLoggedIn(user);
    }

    /** A new user completes the profile: name, sex and birthday, height and weight; then Main. */
    @Test
    public void completeProfile() {
        JSONObject user = user(PHONE, PASSWORD);
        // Clearing isConfirm and the body fields makes a normal login continue to InfoNameActivity
        // instead of Main.
        user.put("isConfirm", 0);
        user.put("sex", 0);
        user.put("birthday", 0L);
        user.put("height", 0f);
        user.put("weight", 0f);
        LoginActivity login = loginScreen();
        type(login, R.id.phone, PHONE);
        type(login, R.id.password, PASSWORD);
        tap(login, R.id.btnLoginLayout);

        InfoNameActivity name = next(login);
        // The write-storage permission is granted before the photo tap, so picking from the
        // gallery opens the photos screen directly and no permission prompt appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(name, R.id.btnPhoto);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFromPhonesSelector).performClick();
        Intent photos = awaitStartedIntent();
        assertEquals(PhotosActivity.class.getName(), photos.getComponent().getClassName());
        File picture = picture("crop.jpg", Bitmap.CompressFormat.JPEG);
        // Handing back a crop path as the photos result starts the avatar upload. The stored
        // file's url becomes the user's picPath, its first byte is 0xFF as JPEG data begins with
        // that byte, and the cropped file is deleted afterwards.
        shadowOf(name).receiveResult(photos, Activity.RESULT_OK, new Intent().putExtra(PhotosActivity.CROP_PATH, picture.getPath()));
        assertEquals("头像上传成功！", banner(name));
        JSONObject file = backend.store().list("file").get(0);
        assertEquals(file.getString("url"), user.getString("picPath"));
        assertEquals((byte) 0xFF, file.getBytes("data")[0]);
        assertFalse(picture.exists());

        // An empty nickname disables the next button.
        type(name, R.id.nickName, "");
        assertFalse(name.findViewById(R.id.btnNext).isEnabled());
        type(name, R.id.nickName, "葫芦娃");
        tap(name, R.id.btnNext);

        InfoSexActivity sex = next(name);
        assertFalse(sex.findViewById(R.id.btnNext).isEnabled());
        tap(sex, R.id.men);
        // back to the name and on again: the choice is kept
        sex.onBackPressed();
        // The sex screen's result is passed back to the name screen by hand. Reopening the sex
        // screen must then show men already selected, so the choice survives going back.
        shadowOf(name).receiveResult(sex.getIntent(), shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());
        tap(name, R.id.btnNext);
        sex = next(name);
        assertTrue(sex.findViewById(R.id.menTxt).isSelected());
        tap(sex, R.id.btnNext);

        InfoHeightActivity height = next(sex);
        assertEquals("170", ((TextView) height.findViewById(R.id.valueHeight)).getText().toString());
        assertEquals("70.0", ((TextView) height.findViewById(R.id.valueWeight)).getText().toString());
        // The height starts at 170. Dragging the ruler by five steps of dip2px(7) pixels moves it
        // five units, 170 + 5 = 175, while the weight stays at its 70.0 default.
        drag(height.findViewById(R.id.rulerHeight), 5 * height.dip2px(7));
        assertEquals("175", ((TextView) height.findViewById(R.id.valueHeight)).getText().toString());
        tap(height, R.id.btnFinish);

        InfoFinishActivity finish = next(height);
        assertTrue(name.isFinishing() && sex.isFinishing() && height.isFinishing());
        assertEquals("葫芦娃", user.getString("userName"));
        assertEquals(1, user.getIntValue("sex"));
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(user.getLongValue("birthday"));
        // The birthday was stored as 0 and never entered, yet it is saved with the year 1980, so
        // the flow stores a default birthday when none is set.
        assertEquals(1980, birthday.get(Calendar.YEAR));
        assertEquals(175f, user.getFloatValue("height"), 0.01f);
        assertEquals(70f, user.getFloatValue("weight"), 0.01f);
        assertEquals(1, user.getIntValue("isConfirm"));
        // Completing the profile sets isConfirm to 1 both at the backend and in the app's user
        // provider, and the finish screen's text describes the sex, weight and age that were
        // saved.
        assertEquals(1, CuApplication.getUserInfoDataProvider().getIsConfirm());
        assertEquals("男性", ((TextView) finish.findViewById(R.id.sexDesc)).getText().toString());
        assertEquals("正常", ((TextView) finish.findViewById(R.id.weightDesc)).getText().toString());
        assertEquals("中年", ((TextView) finish.findViewById(R.id.ageDesc)).getText().toString());
        tap(finish, R.id.btnFinish);
        assertStarted(MainActivity.class);
    }

    /** A permission prompt broken off (no results come back) leaves the profile screen as it was. */
    @Test
    public void interruptedPermissionPrompt() {
        InfoNameActivity name = open(intent(InfoNameActivity.class));
        // Empty permission and result arrays stand for a prompt that was dismissed without an
        // answer. The screen must handle them without finishing.
        name.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(name.isFinishing());
    }

    // ---------------------------------------------------------------------------------------

    /** The login screen as the launcher routes a logged-out user to it. */
    private static LoginActivity loginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // next() follows the activity the launcher starts, so the login screen is reached the same
        // way a logged-out user reaches it.
        return next(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /** The last SMS code the stand-in sent to the phone for this purpose, or null. */
    private static String smsCode(String phone, int type) {
        // Both the phone and the type must match, so a code sent to another phone or for another
        // purpose is never returned.
        return backend.store().query("smsCode", r -> phone.equals(r.getString("phone")) && r.getIntValue("type") == type)
                .stream().map(r -> r.getString("code")).findFirst().orElse(null);
    }

    /** The token and user id stored by the app belong to the user's live session at the stand-in. */
    private static void assertLoggedIn(JSONObject user) {
        // Besides the user id, the session found by the stored token must belong to the same user
        // and must not be marked replaced, which means it is still live.
        assertEquals(user.getString("id"), CuApplication.getHttpDataPreference().getUserId());
        JSONObject session = backend.store().first("session", "token", CuApplication.getHttpDataPreference().getAuthToken());
        assertNotNull(session);
        assertEquals(user.getString("id"), session.getString("userId"));
        assertFalse(session.getBooleanValue("replaced"));
    }
}
