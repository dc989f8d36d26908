/*
 * Robolectric tests drive the me tab and the screens it opens end to end. Each test logs in, seeds
 * records in the backend store, launches screens and taps their views. It then checks the
 * on-screen text together with what the backend records and the app's preference providers hold
 * afterwards. The private helpers at the bottom bind a bracelet, open the me tab, drain started
 * intents, count scaled picture copies, create sized files and turn minutes of a day into epoch
 * milliseconds.
 */
package cn.dalmero.cucurbithealth.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.AppTest;
import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.alarm.AlarmNotificationService;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.PrivateClauseActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.UserAgreementActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.MorePhotosActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.PhotosActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MessageSettingActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.AbountAcvitiy;
import cn.dalmero.cucurbithealth.ui.activity.user.HealthRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportActivityActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportSleepActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.SettingActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.UserFeedbackActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.UserInfoEditActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.UserResetPasswordActivity;
import cn.dalmero.cucurbithealth.ui.fragment.MainMeFragment;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, profile, settings, password, logout, feedback and the bracelet report. */
public class UserTest extends AppTest {

    /**
     * Written by bracelet both into the device record and into the phone's preferences, so the two
     * sides name the same bracelet.
     */
    private static final String MAC = "C8:0F:10:AA:BB:01";

    /** The me tab shows the name and the unread count; the version check; its links. */
    @Test
    public void meTab() {
        JSONObject user = login();
        bracelet(user, 5); // a bracelet of another brand has no report
        user.put("userName", "葫芦娃"); // changed since the login stored the name
        MainActivity main = launchMain();
        View tab = meTab(main);
        // The name was changed on the backend user after login, so seeing it here shows the tab
        // fetched the profile again instead of showing the stored name.
        waitFor(() -> "葫芦娃".equals(text(tab, R.id.userName)));
        assertEquals("葫芦娃", CuApplication.getUserInfoDataProvider().getNickname());
        // The expected badge is counted from the same message records: those for this phone with
        // status 0.
        long unread = backend.store().query("message", m -> PHONE.equals(m.getString("phone")) && m.getIntValue("status") == 0).size();
        // With no unread messages the badge could stay hidden, and the checks below would not test
        // the count.
        assertTrue(unread > 0);
        waitFor(() -> tab.findViewById(R.id.fMainMeTvMessageCount).getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), text(tab, R.id.fMainMeTvMessageCount));
        assertEquals("1.0", text(tab, R.id.versionCode));
        // The health record entry stays hidden because brand 5 was bound above; braceletReport
        // binds brand 2 and sees it shown.
        assertEquals(View.GONE, tab.findViewById(R.id.gotoNext4).getVisibility());

        // The first check runs with no release in the store, so it only shows a banner and adds no
        // dialog fragment.
        tap(tab.findViewById(R.id.gotoNext7));
        assertBanner(main, "已是最新版本");
        assertNull(main.getFragmentManager().findFragmentByTag("升级弹窗"));
        // A release with versionCode 2 and versionName 1.1 is expected to be newer than the
        // installed app, so the second check offers it.
        JSONObject release = new JSONObject();
        release.put("type", 1);
        release.put("packageName", main.getPackageName());
        release.put("versionCode", 2);
        release.put("versionName", "1.1");
        release.put("forceUpdate", 0);
        release.put("remarks", Arrays.asList("睡眠报告"));
        release.put("url", "");
        backend.store().insert("appVersion", release);
        tap(tab.findViewById(R.id.gotoNext7));
        // waitFor keeps polling until the lookup by tag returns a fragment rather than null.
        DialogFragment update = waitFor(() -> (DialogFragment) main.getFragmentManager().findFragmentByTag("升级弹窗"));
        // The fragment is added before its view exists, so the title can only be read once getView
        // is non-null.
        waitFor(() -> update.getView() != null);
        assertEquals("版本1.1更新内容", text(update.getView(), R.id.df_update_tv_title));

        tap(tab.findViewById(R.id.btnLeftImg));
        assertStarted(SettingActivity.class);
        tap(tab.findViewById(R.id.gotoNext6));
        assertStarted(UserFeedbackActivity.class);
    }

    /** The profile from v2/user/info; a new head picture uploaded; a new real name and weight saved. */
    @Test
    public void editProfile() {
        JSONObject user = login();
        View tab = meTab(launchMain());
        // isConfirm is cleared both on the backend user and locally, so the checks after saving
        // show that the save sets it to 1.
        user.put("isConfirm", 0);
        CuApplication.getUserInfoDataProvider().setIsConfirm(0);
        // With the storage permission already granted, picking a picture goes straight to the
        // photo screens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Waiting for a non-null name means the tab has loaded its profile before the edit screen
        // is opened.
        waitFor(() -> text(tab, R.id.userName));
        tap(tab.findViewById(R.id.gotoBasicInfo));
        UserInfoEditActivity edit = started(UserInfoEditActivity.class);
        assertEquals("小葫芦", waitFor(() -> text(edit, R.id.nickName)));
        assertEquals(PHONE, text(edit, R.id.phone));
        // The weight text puts two spaces before the unit; a single space would fail this
        // comparison.
        assertEquals("65.0  kg", text(edit, R.id.weightValue));

        // a cropped picture comes back from the photo screens
        tap(edit, R.id.userHead);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFromPhonesSelector).performClick();
        Intent photos = awaitStartedIntent();
        assertEquals(PhotosActivity.class.getName(), photos.getComponent().getClassName());
        File picture = picture("crop.jpg", Bitmap.CompressFormat.JPEG);
        // Delivers the cropped file's path as the result of the photo screen, as if the user had
        // cropped a picture there.
        shadowOf(edit).receiveResult(photos, Activity.RESULT_OK, new Intent().putExtra(PhotosActivity.CROP_PATH, picture.getPath()));
        assertBanner(edit, "头像更新成功");
        // Polls until the stored picture path is the uploaded file's URL, which contains /files/,
        // rather than a local path.
        String url = waitFor(() -> {
            String path = CuApplication.getUserInfoDataProvider().getPicPath();
            return path != null && path.contains("/files/") ? path : null;
        });
        assertEquals(url, user.getString("picPath"));
        // The local cropped file is deleted once its upload succeeds.
        assertFalse(picture.exists());

        ((EditText) edit.findViewById(R.id.realName)).setText("李四");
        tap(edit, R.id.weightValue);
        Dialog ruler = ShadowDialog.getLatestDialog();
        // The ruler starts at 65.0; a drag of 25 ticks of 7 dp, at 0.1 kg a tick, gives 65.0 + 2.5
        // = 67.5.
        drag(ruler.findViewById(R.id.rulerWeight), 25 * edit.dip2px(7));
        assertEquals("67.5", text(ruler, R.id.valueWeight));
        ruler.findViewById(R.id.btnComfirm).performClick();
        assertFalse(ruler.isShowing());
        assertEquals("67.5  kg", text(edit, R.id.weightValue));
        tap(edit, R.id.btnSave);
        // Saving closes the screen; the backend values are only checked after that.
        waitFor(edit::isFinishing);
        assertEquals("李四", user.getString("realName"));
        assertEquals(67.5f, user.getFloatValue("weight"), 0.01f);
        assertEquals(1, user.getIntValue("isConfirm"));
        assertEquals(1, CuApplication.getUserInfoDataProvider().getIsConfirm());
    }

    /** A new head picture keeps the edits not saved yet. */
    @Test
    public void newHeadPictureKeepsEdits() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The edit screen is opened directly here, without the me tab.
        UserInfoEditActivity edit = open(intent(UserInfoEditActivity.class));
        // Waits for the loaded real name first, so the profile load cannot overwrite the name
        // typed next.
        waitFor(() -> "张三".equals(text(edit, R.id.realName)));
        ((EditText) edit.findViewById(R.id.realName)).setText("李四");

        tap(edit, R.id.userHead);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFromPhonesSelector).performClick();
        Intent photos = awaitStartedIntent();
        File picture = picture("crop.jpg", Bitmap.CompressFormat.JPEG);
        shadowOf(edit).receiveResult(photos, Activity.RESULT_OK, new Intent().putExtra(PhotosActivity.CROP_PATH, picture.getPath()));
        // String.valueOf turns a null path into "null", so the poll does not throw before the
        // upload finishes.
        waitFor(() -> String.valueOf(CuApplication.getUserInfoDataProvider().getPicPath()).contains("/files/"));
        // After the picture upload the unsaved real name is still on screen.
        assertEquals("李四", text(edit, R.id.realName));
    }

    /** The cache size and clearing; the notification prompt; about, agreement and privacy pages. */
    @Test
    public void settings() throws IOException {
        login();
        // The file helper empties each folder first, so the cache holds exactly these 1024 and
        // 2048 bytes.
        File video = file(SdcardUtils.videoPath, "a.mp4", 1024);
        File image = file(SdcardUtils.imagePath, "b.jpg", 2048);
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, the state reads 未开启 and tapping the message setting shows a
        // prompt instead of opening the screen.
        shadowOf(notifications).setNotificationsEnabled(false);
        View tab = meTab(launchMain());
        tap(tab.findViewById(R.id.btnLeftImg));
        // The intent is captured and the activity is built from it through a controller, so its
        // lifecycle can be driven later.
        Intent intent = awaitStartedIntent();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        SettingActivity settings = controller.get();
        // 1024 + 2048 = 3072 bytes, and 3072 / 1024 = 3.00, shown as 3.00K.
        assertEquals("3.00K", text(settings, R.id.totalSize));
        assertEquals("未开启", text(settings, R.id.tvMessageState));

        tap(settings, R.id.gotoClearCache);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.clear_cache_prompt_text), text(confirm, R.id.content));
        // Confirming deletes both files, and the size is then shown as 0 M.
        confirm.findViewById(R.id.btnConfirm).performClick();
        assertFalse(video.exists() || image.exists());
        assertEquals("0 M", text(settings, R.id.totalSize));

        tap(settings, R.id.gotoMessageSetting);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(settings.getString(R.string.push_message_open_prompt_text_normal),
                text(prompt, R.id.content));
        // Only the prompt appeared: no screen of the app and no system page was started.
        assertNoScreenStarted();
        tap(settings, R.id.gotoMessageSetting);
        // A second tap while the prompt is open reuses the same dialog instead of stacking a new
        // one.
        assertTrue(ShadowDialog.getLatestDialog() == prompt);
        prompt.findViewById(R.id.btnCancel).performClick();
        // Custom type 2 switches the prompt to its VIP wording.
        CuApplication.getUserInfoDataProvider().setCustomType(2);
        tap(settings, R.id.gotoMessageSetting);
        prompt = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.push_message_open_prompt_text_vip), text(prompt, R.id.content));
        // the user opens the system's page from the prompt, allows notifications and comes back
        prompt.findViewById(R.id.btnConfirm).performClick();
        // Confirming opens the system's notification settings page for this package.
        Intent system = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(app.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(prompt.isShowing());
        shadowOf(notifications).setNotificationsEnabled(true);
        // The lifecycle round trip stands for coming back from the system page, so the screen
        // reads the notification state again.
        controller.pause().stop().restart().start().resume();
        assertEquals("已开启", text(settings, R.id.tvMessageState));
        tap(settings, R.id.gotoMessageSetting);
        // Now that notifications are on, the same row opens the message settings screen.
        assertStarted(MessageSettingActivity.class);

        tap(settings, R.id.gotoAbout);
        AbountAcvitiy about = started(AbountAcvitiy.class);
        assertEquals("1.0", text(about, R.id.versionName));
        tap(settings, R.id.gotoUserAgreement);
        assertStarted(UserAgreementActivity.class);
        tap(settings, R.id.gotoPrivateClause);
        assertStarted(PrivateClauseActivity.class);
    }

    /** The old and two new passwords; a mismatch or a wrong old password changes nothing; then the login screen. */
    @Test
    public void resetPassword() {
        JSONObject user = login();
        View tab = meTab(launchMain());
        tap(tab.findViewById(R.id.btnLeftImg));
        SettingActivity settings = started(SettingActivity.class);
        tap(settings, R.id.gotoResetPassword);
        UserResetPasswordActivity reset = started(UserResetPasswordActivity.class);
        View submit = reset.findViewById(R.id.btnSubmit);
        type(reset, R.id.oldPassword, PASSWORD);
        type(reset, R.id.newPassword, "abcdef");
        // Five characters keep submit disabled, while the mismatched six-character abcdeg enables
        // it. So enabling depends on length, and the mismatch is only caught on submit.
        type(reset, R.id.rePassword, "abcde");
        assertFalse(submit.isEnabled());
        type(reset, R.id.rePassword, "abcdeg");
        assertTrue(submit.isEnabled());
        tap(reset, R.id.btnSubmit);
        assertBanner(reset, "两次输入的新密码不一致");

        // a wrong old password is refused; the mismatch before it sent nothing (the stand-in answers in order)
        type(reset, R.id.oldPassword, "wrong1");
        type(reset, R.id.rePassword, "abcdef");
        tap(reset, R.id.btnSubmit);
        assertBanner(reset, "原密码错误");
        // The refused change leaves the stored password and the login token as they were.
        assertEquals(PASSWORD, user.getString("password"));
        assertFalse(CuApplication.getHttpDataPreference().getAuthToken().isEmpty());

        type(reset, R.id.oldPassword, PASSWORD);
        // A successful change logs the user out: the login screen opens, the new password is
        // stored, and the token and user id are emptied.
        tap(reset, R.id.btnSubmit);
        assertStarted(LoginActivity.class);
        assertEquals("abcdef", user.getString("password"));
        assertEquals("", CuApplication.getHttpDataPreference().getAuthToken());
        assertEquals("", CuApplication.getHttpDataPreference().getUserId());
    }

    /** Logout cancels the rest alarm, clears the preferences, unbinds push and opens login. */
    @Test
    public void logout() {
        JSONObject user = login();
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent remind = new Intent(app, AlarmNotificationService.class);
        // Schedules a service alarm with request code 7 one hour ahead, standing for a pending
        // rest reminder.
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600000,
                PendingIntent.getService(app, 7, remind, PendingIntent.FLAG_UPDATE_CURRENT));
        // Stores 7 as the rest alarm id, so logout can rebuild the same PendingIntent and cancel
        // it.
        CuApplication.getUserInfoDataProvider().setAlarmRestId(7);
        View tab = meTab(launchMain());
        waitFor(() -> text(tab, R.id.userName));
        // Launching the main screen binds push to the user's id.
        assertEquals(user.getString("id"), PushServiceFactory.boundAccount());

        tap(tab.findViewById(R.id.btnLeftImg));
        SettingActivity settings = started(SettingActivity.class);
        tap(settings, R.id.btnLogout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.logout_confirm_text), text(confirm, R.id.content));
        confirm.findViewById(R.id.btnConfirm).performClick();
        assertStarted(LoginActivity.class);
        assertFalse(confirm.isShowing());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        // FLAG_NO_CREATE returns null only when no matching PendingIntent exists, so this shows it
        // was cancelled and not only the alarm.
        assertNull(PendingIntent.getService(app, 7, remind, PendingIntent.FLAG_NO_CREATE));
        assertEquals("", CuApplication.getHttpDataPreference().getAuthToken());
        assertEquals("", CuApplication.getHttpDataPreference().getUserId());
        assertTrue(empty(CuApplication.getUserInfoDataProvider().getNickname()));
        // After logout the rest alarm id is back at -1.
        assertEquals(-1, CuApplication.getUserInfoDataProvider().getAlarmRestId());
        // Push is unbound in a task posted to the main looper, so the looper is run before
        // checking.
        ShadowLooper.idleMainLooper();
        assertNull(PushServiceFactory.boundAccount());
    }

    /** Text and a picture from the photo list go to the operator; the screen closes. */
    @Test
    public void feedback() throws IOException {
        JSONObject user = login();
        View tab = meTab(launchMain());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(tab.findViewById(R.id.gotoNext6));
        UserFeedbackActivity feedback = started(UserFeedbackActivity.class);
        // Submit is disabled until feedback text is typed.
        assertFalse(feedback.findViewById(R.id.btnSubmit).isEnabled());
        type(feedback, R.id.etFeedback, "计步偶尔不准");
        assertTrue(feedback.findViewById(R.id.btnSubmit).isEnabled());

        ViewGroup grid = feedback.findViewById(R.id.feedbackPicGridview);
        // Running the looper lets the grid lay out its children, so child 0, the add-picture slot,
        // exists.
        ShadowLooper.idleMainLooper();
        grid.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFromPhonesSelector).performClick();
        Intent photos = awaitStartedIntent();
        assertEquals(MorePhotosActivity.class.getName(), photos.getComponent().getClassName());
        File png = picture("shot.png", Bitmap.CompressFormat.PNG);
        PhotoBean photo = new PhotoBean();
        photo.setPath(png.getPath());
        ArrayList<PhotoBean> list = new ArrayList<>();
        list.add(photo);
        // The picture screen answers with its own result code and a "list" extra holding one
        // PhotoBean for the PNG.
        shadowOf(feedback).receiveResult(photos, MorePhotosActivity.RESULT_CODE, new Intent().putExtra("list", list));
        ShadowLooper.idleMainLooper();
        // The delete control appears once a picture has been added.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.delete_complete).getVisibility());

        // Counted before submitting, so the count after submitting shows whether a scaled copy was
        // left behind.
        int scaled = scaledCopies();
        tap(feedback, R.id.btnSubmit);
        waitFor(feedback::isFinishing);
        JSONObject sent = backend.store().first("feedback", "userId", user.getString("id"));
        assertEquals("计步偶尔不准", sent.getString("content"));
        JSONArray pictures = sent.getJSONArray("pictures");
        assertEquals(1, pictures.size());
        assertTrue(pictures.getString(0).contains("/files/"));
        // the scaled-down JPEG copy went up, and is gone from the phone; the user's picture stays
        JSONObject file = backend.store().get("file", pictures.getString(0).substring(pictures.getString(0).lastIndexOf('/') + 1));
        // JPEG data begins with the byte 0xFF, so the uploaded file is a JPEG even though the
        // chosen picture was a PNG.
        assertEquals((byte) 0xFF, file.getBytes("data")[0]);
        // An unchanged count shows the scaled copy was deleted after the upload.
        assertEquals(scaled, scaledCopies());
        assertTrue(png.exists());
    }

    /** The bracelet's day of activity and night of sleep; without a bracelet only the no-data page. */
    @Test
    public void braceletReport() {
        JSONObject user = login();
        String userId = user.getString("id");
        LocalDate today = LocalDate.now();
        // 8 * 60 minutes after local midnight is 08:00.
        long eight = millis(today, 8 * 60);
        // Thirteen one-minute points run from 08:00 to 08:12. The first ten carry 100 steps and 5
        // kcal each, totalling 1000 steps and 50 kcal; the last three are still.
        for (int i = 0; i < 13; i++) {
            JSONObject point = new JSONObject();
            point.put("userId", userId);
            point.put("dataTime", eight + i * 60000L);
            point.put("steps", i < 10 ? 100 : 0);
            point.put("calorie", i < 10 ? 5 : 0);
            backend.store().insert("braceletDetail", point);
        }
        // a night: light 1:00-3:00, deep 3:00-4:30, awake 4:30-4:40, light 4:40-6:00
        int[][] blocks = {{10, 60, 180}, {11, 180, 270}, {9, 270, 280}, {10, 280, 360}};
        // Each row is a type, then its start and end in minutes after midnight.
        for (int[] b : blocks) {
            JSONObject block = new JSONObject();
            block.put("userId", userId);
            block.put("type", b[0]);
            block.put("startTime", millis(today, b[1]));
            block.put("endTime", millis(today, b[2]));
            backend.store().insert("braceletBlock", block);
        }
        // Brand 2 has a report, so the health record entry is shown.
        bracelet(user, 2);
        View tab = meTab(launchMain());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.gotoNext4).getVisibility());
        tap(tab.findViewById(R.id.gotoNext4));
        HealthRecordActivity record = started(HealthRecordActivity.class);

        tap(record, R.id.btnActivityData);
        ReportActivityActivity activity = started(ReportActivityActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.noDataLayout).getVisibility());
        // The poll returns null while the step count still shows its initial 0, so it waits for
        // the day's data to load.
        assertEquals("1000", waitFor(() -> "0".equals(text(activity, R.id.stepCount)) ? null : text(activity, R.id.stepCount)));
        assertEquals("50千卡", text(activity, R.id.calorieCount));
        ListView segments = activity.findViewById(R.id.listView);
        // Two segments: a still one with no steps, and the walk carrying all 1000 steps and 50
        // kcal.
        assertEquals(2, segments.getAdapter().getCount());
        View still = segments.getAdapter().getView(0, null, segments);
        assertTrue(text(still, R.id.activityContent).startsWith("静"));
        assertEquals("步数0步 能量消耗0千卡", text(still, R.id.activityContentSub));
        View walk = segments.getAdapter().getView(1, null, segments);
        assertTrue(text(walk, R.id.activityContent).startsWith("散步"));
        assertEquals("步数1000步 能量消耗50千卡", text(walk, R.id.activityContentSub));
        // Today is the last day, so there is no next-day button.
        assertEquals(View.GONE, activity.findViewById(R.id.btnNext).getVisibility());
        // the day before has no data; the today button comes back to today
        tap(activity, R.id.btnPre);
        waitFor(() -> "0".equals(text(activity, R.id.stepCount)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataItem).getVisibility());
        assertEquals(View.GONE, segments.getVisibility());
        // The right-hand text button jumps back to today, and the first day's figures come back
        // without waiting.
        tap(activity, R.id.btnRightTxt);
        assertEquals("1000", text(activity, R.id.stepCount));
        assertEquals(2, segments.getAdapter().getCount());

        tap(record, R.id.btnSleepReport);
        ReportSleepActivity sleep = started(ReportSleepActivity.class);
        assertEquals(View.GONE, sleep.findViewById(R.id.noDataLayout).getVisibility());
        // The hours show -- until the night loads. Time asleep is 60 to 360 minutes less 10 awake,
        // 290 minutes, shown as 4 h 50 min.
        assertEquals("4", waitFor(() -> "--".equals(text(sleep, R.id.sleepTotalHour)) ? null : text(sleep, R.id.sleepTotalHour)));
        // Deep sleep runs from 180 to 270 minutes, 90 minutes, shown as 1 h 30 min; the 10 awake
        // minutes fit under an hour, so the hour field is hidden.
        assertEquals("50", text(sleep, R.id.sleepTotalMinute));
        assertEquals("1", text(sleep, R.id.sleepDeepHour));
        assertEquals("30", text(sleep, R.id.sleepDeepMinute));
        assertEquals("10", text(sleep, R.id.soberMinute));
        assertEquals(View.GONE, sleep.findViewById(R.id.soberHour).getVisibility());

        // without a bracelet both reports show only the no-data page
        CuApplication.getUserInfoDataProvider().setBraceletMac("");
        // A new record screen is opened so it reads the cleared MAC rather than the one the
        // earlier screen read.
        HealthRecordActivity none = open(new Intent(RuntimeEnvironment.getApplication(), HealthRecordActivity.class));
        tap(none, R.id.btnActivityData);
        ReportActivityActivity noActivity = started(ReportActivityActivity.class);
        assertEquals(View.VISIBLE, noActivity.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, noActivity.findViewById(R.id.dataLayout).getVisibility());
        tap(none, R.id.btnSleepReport);
        ReportSleepActivity noSleep = started(ReportSleepActivity.class);
        assertEquals(View.VISIBLE, noSleep.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, noSleep.findViewById(R.id.dataLayout).getVisibility());
    }

    // ---------------------------------------------------------------------------------------

    /** A bracelet bound: at the stand-in and, as its binding screen stores it, on the phone. */
    private static void bracelet(JSONObject user, int brand) {
        // The device record ties the bracelet to the user, with type 1, the given brand, the
        // shared MAC and the current time as bind time.
        JSONObject device = new JSONObject();
        device.put("userId", user.getString("id"));
        device.put("type", 1);
        device.put("brand", brand);
        device.put("mac", MAC);
        device.put("bindTime", System.currentTimeMillis());
        backend.store().insert("device", device);
        // The same MAC and brand go into the phone's preferences, where the screens read them.
        CuApplication.getUserInfoDataProvider().setBraceletMac(MAC);
        CuApplication.getUserInfoDataProvider().setBrackletBrand(brand);
    }

    /** Tab 4 shown with the tab bar; its view. */
    private static View meTab(MainActivity main) {
        // The tab label "我的" sits two levels below the clickable tab item, so the tap goes to its
        // grandparent.
        tap((View) withText(main.findViewById(R.id.tabBar), "我的").getParent().getParent());
        // Polls the support fragment manager until the MainMeFragment has a view, and returns that
        // view.
        return waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MainMeFragment && f.getView() != null) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    /** No screen of the app (or the system's settings) was started; permission requests aside. */
    private static void assertNoScreenStarted() {
        Intent intent;
        // Drains every started intent. Those without a component, such as permission requests,
        // pass; any intent with a component fails, and its text becomes the message.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNull(intent.toString(), intent.getComponent());
        }
    }

    /**
     * Reads a dialog's text view as a string; the cast fails if the id is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The scaled copies of pictures in the app's cache folder. */
    private static int scaledCopies() {
        // list returns null when the cache folder does not exist, and that counts as 0 copies.
        String[] names = new File(SdcardUtils.cachePath).list((dir, name) -> name.startsWith("scale_"));
        return names == null ? 0 : names.length;
    }

    /** The only file in the directory (what earlier tests left there goes), of the given size. */
    private static File file(String dir, String name, int size) throws IOException {
        if (new File(dir).exists()) {
            // Walks the tree and deletes it in reverse path order, so files go before the folders
            // that hold them.
            try (Stream<Path> old = Files.walk(Paths.get(dir))) {
                old.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        new File(dir).mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is size zero bytes; only the length matters, for the cache size.
            out.write(new byte[size]);
        }
        return file;
    }

    private static long millis(LocalDate day, int minutes) {
        // Adds the minutes to the start of the day in the system time zone; the long factor keeps
        // the product in long arithmetic.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + minutes * 60000L;
    }
}
