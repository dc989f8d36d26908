/*
 * Robolectric tests that drive the message screens, push handling and message settings end to end,
 * then check both the views and the records in the shared backend store inherited from AppTest.
 * Each test first logs in, which main() combines with launching the main screen for a given user
 * type. The helpers then walk the UI: meTab() reaches the unread count, boundRow()/pressRow() bind
 * and click list rows, and target() opens one type's history and captures the intent a row starts.
 * Asynchronous outcomes, such as store updates, started screens and shown dialogs, are polled with
 * waitFor(). Push cases feed the SDK's MessageReceiver hooks and run the started service by hand.
 */
package cn.dalmero.cucurbithealth.message;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.dalmero.cucurbithealth.AppTest;
import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.ArchivesCruxList;
import cn.dalmero.cucurbithealth.model.bean.card.FitnessResult;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.StageSummaryResult;
import cn.dalmero.cucurbithealth.service.PushMessageIntentService;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.LaunchActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CruxIndexInfoActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessAdultActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.InterveneSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.RiskFactorListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.StageSummaryDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MessageListActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MessageSettingActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MessageSettingTrainActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MyMessageActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MyMessageNormalActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanScheduleDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SchemeRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.SettingActivity;
import cn.dalmero.cucurbithealth.ui.fragment.MainMeFragment;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.dialog.PushMessageDialog;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/** My messages, push notifications and the message settings, against seed/message.json. */
public class MessageTest extends AppTest {

    /**
     * Diet date that seeded diet d1001 carries; the history row and the pushed comment must both
     * pass it on as the selectDate extra.
     */
    private static final long D1001_DATE = 1717344000000L;
    /**
     * Risk date sent in the risk-factor notification's JSON; RiskFactorListActivity must receive
     * it unchanged as its long "date" extra.
     */
    private static final long RISK_DATE = 1716307200000L;

    /** A logged-in user of the given type, MainActivity reached from the launcher (it takes the type from v2/user/info). */
    private MainActivity main(int customType) {
        // The type is put on the logged-in user before launchMain(); set after launch, it would
        // not reach the screen that loads user info at launch.
        JSONObject user = login();
        user.put("customType", customType);
        return launchMain();
    }

    /** Tab 4 shown with the tab bar; its view once its unread count came. */
    private static View meTab(MainActivity main) {
        // The tab is found by its label, and the tap goes to the label's grandparent, the tab's
        // container view.
        tap((View) withText(main.findViewById(R.id.tabBar), "我的").getParent().getParent());
        // The count view turning VISIBLE marks the unread count as loaded; returning null keeps
        // the wait polling until some MainMeFragment has a view in that state.
        return waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MainMeFragment && f.getView() != null
                        && f.getView().findViewById(R.id.fMainMeTvMessageCount).getVisibility() == View.VISIBLE) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    /** The screen a button starts, opened. */
    private static <A extends Activity> A next(Activity from, int button, Class<A> screen) {
        // Taps the button, then returns the started activity of the given class, so callers get
        // the screen already open.
        tap(from.findViewById(button));
        return started(screen);
    }

    /** A tap on a row bound by boundRow() (a view of no window). */
    private static void pressRow(View row) {
        // Rows from boundRow() have no window, so the click is performed directly; idling first
        // lets already posted main-thread work run before the listener fires.
        ShadowLooper.idleMainLooper();
        row.performClick();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Binds every row in adapter order, so the result matches list order; the item count must
        // already reflect loaded data, which is why callers bind row 0 first.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(boundRow(list, i), R.id.iMessageListTvTitle));
        }
        return titles;
    }

    private static JSONObject message(String id) {
        // Reads the stored record by id, so repeated polling sees the status the app's requests
        // write.
        return backend.store().get("message", id);
    }

    private static JSONObject config(JSONObject user) {
        // Polls until a messageConfig record for this user exists, which happens once a first save
        // has gone through; callers read the returned record again after later saves.
        return waitFor(() -> backend.store().first("messageConfig", "userId", user.get("id")));
    }

    @Test
    public void myMessages() {
        // User type 2 makes the message icon open the tabbed MyMessageActivity rather than the
        // single list.
        MainActivity main = main(2);
        View me = meTab(main);
        tap(me.findViewById(R.id.fMainMeIvMessage));
        MyMessageActivity messages = started(MyMessageActivity.class);
        SmartTabLayout tabs = messages.findViewById(R.id.aMessageMyMessageTabLayout);
        // Tabs appear only after the counts load; waiting for tab 1 means both tab counts are set
        // before they are read.
        waitFor(() -> tabs.getTabAt(1) != null);
        assertEquals("3", text(tabs.getTabAt(0), R.id.iMessageTabTvCount));
        assertEquals("6", text(tabs.getTabAt(1), R.id.iMessageTabTvCount));
        ViewPager pages = messages.findViewById(R.id.aMessageMyMessageVP);
        // Page 0 holds the feedback types; its view is awaited because the pager attaches it
        // asynchronously.
        Fragment page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        RecyclerView feedback = waitFor(() -> page.getView()).findViewById(R.id.f_message_feedback_rv);
        View diet = boundRow(feedback, 0);
        assertEquals(3, feedback.getAdapter().getItemCount());
        assertEquals(Arrays.asList("饮食点评", "运动反馈", "饮食反馈"), titles(feedback));

        // The type's history: newest first, the unread one marked; a tap opens the day's diet.
        pressRow(diet);
        MessageListActivity list = started(MessageListActivity.class);
        RecyclerView history = list.findViewById(R.id.aMessageListRv);
        View first = boundRow(history, 0);
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iMessageHistoryListIvUnread).getVisibility());
        assertEquals(View.GONE, boundRow(history, 1).findViewById(R.id.iMessageHistoryListIvUnread).getVisibility());
        // Row 0 is the unread one; its tap must start the diet screen with the day's date and the
        // readMessage flag.
        pressRow(first.findViewById(R.id.iMessageHistoryListLayoutItem));
        Intent intent = awaitStartedIntent();
        assertEquals(DietHistoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("d1001", intent.getStringExtra("dietId"));
        assertEquals(D1001_DATE, intent.getLongExtra("selectDate", 0));
        assertTrue(intent.getBooleanExtra("readMessage", false));
        // Opening the started screen is what marks m101 read; the wait checks that the store's
        // status became 1.
        open(intent);
        waitFor(() -> message("m101").getIntValue("status") == 1);

        // A normal user: one list, of the plan and fitness messages only.
        CuApplication.getUserInfoDataProvider().setCustomType(0);
        tap(me.findViewById(R.id.fMainMeIvMessage));
        MyMessageNormalActivity normal = started(MyMessageNormalActivity.class);
        RecyclerView plans = waitFor(() -> normal.findViewById(R.id.f_message_feedback_rv));
        // Bound only so the list holds its data before titles() counts the items.
        boundRow(plans, 0);
        assertEquals(Arrays.asList("运动计划", "体适能报告"), titles(plans));
    }

    /** The history of one type, as FeedBackFragment opens it. */
    private static Intent history(int type) {
        // The messageType extra alone selects which history the list loads.
        return new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("messageType", type);
    }

    /** Taps a message of a type's history; the screen it starts, which is told to mark it read. */
    private static Intent target(int type, int position, Class<? extends Activity> screen) {
        // Each call opens a fresh history screen; position picks among the seeded messages of the
        // type, and messages of one type can route to different screens by content (type 3: a free
        // run at 0, a plan record at 1).
        MessageListActivity list = open(history(type));
        View row = boundRow((RecyclerView) list.findViewById(R.id.aMessageListRv), position);
        pressRow(row.findViewById(R.id.iMessageHistoryListLayoutItem));
        Intent intent = awaitStartedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("readMessage", false));
        return intent;
    }

    /** Each message type opens its own screen with what that screen needs (seed/message.json). */
    @Test
    public void eachTypeOpensItsScreen() {
        // Only a login is needed: every history is opened by intent, without the main screen.
        login();
        // Screens differ in what they expect: plain id strings, or a serialized bean under a
        // shared key that the screen parses.
        assertEquals("d1002", target(2, 0, DietHistoryActivity.class).getStringExtra("dietId"));
        assertEquals("t2001", target(3, 0, RunRecordDetailActivity.class).getStringExtra("train_id"));
        assertEquals("t2002", target(3, 1, SchemeRecordActivity.class).getStringExtra("train_id"));
        assertEquals("s3101", target(4, 0, PlanScheduleDetailActivity.class).getStringExtra("scheduleId"));
        assertEquals("p3001", target(4, 1, PlanDetailActivity.class).getStringExtra("id"));
        assertEquals("i4001", target(5, 0, InterveneSchemeDetailActivity.class).getStringExtra("InterveneSchemeId"));
        StageSummaryResult summary = (StageSummaryResult) target(6, 0, StageSummaryDetailActivity.class)
                .getSerializableExtra("CHALLENGR_TYPE");
        assertEquals("ss5001", summary.getSummaryId());
        FitnessResult fitness = (FitnessResult) target(7, 0, CustomFitnessAdultActivity.class).getSerializableExtra("fitnessResult");
        assertEquals(6001, fitness.getId());
        ArchivesCruxList report = (ArchivesCruxList) target(8, 0, CruxIndexInfoActivity.class).getSerializableExtra("CHALLENGR_TYPE");
        assertEquals(7001, report.getCruxId());
        assertEquals(RISK_DATE, target(9, 0, RiskFactorListActivity.class).getLongExtra("date", 0));

        // The rows of a free run and of one day of a plan.
        MessageListActivity runs = open(history(3));
        View run = boundRow((RecyclerView) runs.findViewById(R.id.aMessageListRv), 0);
        assertEquals("户外跑步5.02公里", text(run, R.id.iMessageHistoryListTvTitle));
        assertEquals("05'58\"", text(run, R.id.iMessageHistoryListTvValue3));
        assertEquals(View.VISIBLE, run.findViewById(R.id.iMessageHistoryListTvHR).getVisibility());
        // A plan-day row shows day number and name, then action count and duration.
        MessageListActivity plans = open(history(4));
        View day = boundRow((RecyclerView) plans.findViewById(R.id.aMessageListRv), 0);
        assertEquals("第 1 天 有氧热身", text(day, R.id.iMessageHistoryListTvTitle));
        assertEquals("6个动作", text(day, R.id.iMessageHistoryListTvValue1));
        assertEquals("20分钟", text(day, R.id.iMessageHistoryListTvValue2));
    }

    /** A long history comes a page at a time; back from a message, its unread dot is gone. */
    @Test
    public void historyPagesAndReadState() {
        login();
        // Eleven read diet messages, each a day older than the last (i = 1 gives sendTime
        // 1717000000000 minus 86400000), so they sort after the one seeded unread type-2 message,
        // the eleventh being oldest.
        for (int i = 1; i <= 11; i++) {
            JSONObject old = new JSONObject();
            old.put("phone", PHONE);
            old.put("messageType", 2);
            old.put("sendTime", 1717000000000L - i * 86400000L);
            old.put("status", 1);
            old.put("content", "第" + i + "条");
            old.put("dietMessage", new JSONObject().fluentPut("dietId", "old" + i).fluentPut("dietDate", 1717000000000L - i * 86400000L));
            backend.store().insert("message", old);
        }
        // The controller is kept so the lifecycle can be driven later, as a return from another
        // screen would.
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class, history(2)).setup();
        MessageListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.aMessageListRv);
        View newest = boundRow(rows, 0);
        // One seeded plus eleven inserted makes 12; the first page shows 10, and loading more must
        // add the remaining 2.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iMessageHistoryListIvUnread).getVisibility());
        // The list is scrolled to its last loaded row so the drag below counts as a pull at the
        // bottom.
        rows.scrollToPosition(9);
        pullUpFromBottom(list.findViewById(R.id.refreshLayout));
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // Position 11, the last of 12, must be the oldest inserted message.
        assertEquals("第11条", text(boundRow(rows, 11), R.id.iMessageHistoryListTvContent));

        // Opening the newest (unread) message marks m201 read in the store.
        pressRow(newest.findViewById(R.id.iMessageHistoryListLayoutItem));
        open(awaitStartedIntent());
        waitFor(() -> message("m201").getIntValue("status") == 1);
        // Stop and restart as on returning to the list; the unread dot must clear while all 12
        // rows stay loaded.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> boundRow(rows, 0).findViewById(R.id.iMessageHistoryListIvUnread).getVisibility() == View.GONE);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    /** A finger that drags a refresh layout up from its bottom, past the trigger (after a frame: the list at its end). */
    private static void pullUpFromBottom(View layout) {
        // Idling lets the pending scroll and layout settle first; the drag then goes from y 1000
        // to 10, 990 pixels up in two moves 50 ms apart, then lifts at the top.
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void push() {
        MainActivity main = main(2);
        JSONObject user = backend.store().first("user", "phone", PHONE);
        // The push account is bound to the user id asynchronously after login, so the test waits
        // before delivering pushes.
        waitFor(() -> user.getString("id").equals(PushServiceFactory.boundAccount()));
        Application app = RuntimeEnvironment.getApplication();

        // In front: the in-app banner, one more unread; a tap opens the diet of the message.
        int unread = backend.store().query("message", m -> m.getIntValue("status") == 0).size();
        waitFor(() -> PushMessageManager.getUnReadMessageCount() == unread);
        PushMessageDialog dialog = deliverDietComment(app, "晚餐不错");
        assertEquals("饮食点评", text(dialog.getWindow().getDecorView(), R.id.dPushMessageTvTitle));
        assertEquals("晚餐不错", text(dialog.getWindow().getDecorView(), R.id.dPushMessageTvContent));
        assertEquals(unread + 1, PushMessageManager.getUnReadMessageCount());
        // The banner's tap must start the diet screen from the pushed dietMessage and dismiss
        // itself.
        tap(dialog);
        Intent intent = awaitStartedIntent();
        assertEquals(DietHistoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("d1001", intent.getStringExtra("dietId"));
        assertEquals(D1001_DATE, intent.getLongExtra("selectDate", 0));
        assertFalse(dialog.isShowing());

        // An opened notification: the service opens its screen.
        intent = openedScreen(app, RiskFactorListActivity.class);
        assertEquals(RISK_DATE, intent.getLongExtra("date", 0));

        // Logged out: the tap opens the launcher. The banner shows the text of a content in HTML,
        // or a mark for a picture alone.
        CuApplication.getHttpDataPreference().setUserId("");
        dialog = deliverDietComment(app, "<p>少油&amp;少盐</p>");
        // The banner shows the HTML's text with entities decoded: "<p>少油&amp;少盐</p>" shows as
        // "少油&少盐".
        assertEquals("少油&少盐", text(dialog.getWindow().getDecorView(), R.id.dPushMessageTvContent));
        tap(dialog);
        assertEquals(LaunchActivity.class.getName(), awaitStartedIntent().getComponent().getClassName());
        dialog = deliverDietComment(app, "<img src='http://127.0.0.1/a.png'/>");
        assertEquals("[图片]", text(dialog.getWindow().getDecorView(), R.id.dPushMessageTvContent));

        // Logout unbinds the push account.
        CuApplication.getHttpDataPreference().setUserId(user.getString("id"));
        tap(meTab(main).findViewById(R.id.btnLeftImg));
        SettingActivity settings = started(SettingActivity.class);
        tap(settings.findViewById(R.id.btnLogout));
        // The confirmation dialog's button is clicked directly, as the dialog is taken from
        // ShadowDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStartedIntent().getComponent().getClassName());
        // Idling runs the work logout posts before the push binding is checked.
        ShadowLooper.idleMainLooper();
        assertNull(PushServiceFactory.boundAccount());
    }

    /** A risk-factor notification opened; the screen PushMessageIntentService starts for it (its extras: a JSON text). */
    private static Intent openedScreen(Application app, Class<? extends Activity> screen) {
        // riskMessage is itself a JSON string inside the extras JSON, escaped twice, so the
        // service parses it in a second step.
        MessageReceiver.deliverNotificationOpened(app, "危险因素", "评估已更新",
                "{\"messageType\":9,\"content\":\"评估已更新\",\"riskMessage\":\"{\\\"riskDate\\\":" + RISK_DATE + "}\"}");
        // Robolectric only records started services; the loop drains them, skipping others, until
        // the push intent service shows up.
        Intent service = waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                if (PushMessageIntentService.class.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });
        // The recorded service is created and given its start command by hand, with flags 0 and
        // start id 1.
        Robolectric.buildService(PushMessageIntentService.class, service).create().startCommand(0, 1);
        Intent intent = awaitStartedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A notification opened while the app has no main screen: its screen, then the main screen on going back. */
    @Test
    public void openedWithTheAppClosed() {
        login();
        // the main screens of earlier tests, which the host never destroys, are gone as on a device
        CuApplication.createMain(false);
        Application app = RuntimeEnvironment.getApplication();
        // The screen is opened from the intent the service started, with no main screen alive.
        RiskFactorListActivity risks = open(openedScreen(app, RiskFactorListActivity.class));
        // Back must finish the screen and start MainActivity, since none exists.
        tap(risks.findViewById(R.id.btnLeftImg));
        assertTrue(risks.isFinishing());
        started(MainActivity.class);
    }

    /** A diet comment the manager wrote (stored, then pushed) while a screen is in front; the banner it shows. */
    private static PushMessageDialog deliverDietComment(Application app, String content) {
        // The previous latest dialog is remembered so that only a newly shown banner satisfies the
        // wait.
        Dialog before = ShadowDialog.getLatestDialog();
        JSONObject comment = new JSONObject();
        comment.put("phone", PHONE);
        // Stored as unread (status 0) before delivery, so the manager's count rises by one when
        // the push arrives.
        comment.put("messageType", 1);
        comment.put("sendTime", System.currentTimeMillis());
        comment.put("status", 0);
        comment.put("content", content);
        backend.store().insert("message", comment);
        // Push extras are all strings; dietMessage is a JSON string carrying the diet id and date
        // the banner's tap passes on.
        Map<String, String> extras = new HashMap<>();
        extras.put("messageType", "1");
        extras.put("content", content);
        extras.put("sendTime", String.valueOf(System.currentTimeMillis()));
        extras.put("dietMessage", "{\"dietId\":\"d1001\",\"dietDate\":" + D1001_DATE + "}");
        MessageReceiver.deliverNotification(app, "饮食点评", content, extras);
        return (PushMessageDialog) waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != before && latest instanceof PushMessageDialog && latest.isShowing() ? latest : null;
        });
    }

    /** A finger down and up in the middle of the banner. */
    private static void tap(PushMessageDialog dialog) {
        // Both events go to the dialog's own onTouchEvent at x 10 and half the layout's measured
        // height; down then up 50 ms later forms a tap.
        float y = dialog.findViewById(R.id.dPushMessageLayout).getMeasuredHeight() / 2f;
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        dialog.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void settings() {
        // A type-2 user with no saved config yet sees all five switches on.
        MainActivity main = main(2);
        JSONObject user = backend.store().first("user", "phone", PHONE);
        tap(meTab(main).findViewById(R.id.btnLeftImg));
        SettingActivity settings = started(SettingActivity.class);
        tap(settings.findViewById(R.id.gotoMessageSetting));
        MessageSettingActivity setting = started(MessageSettingActivity.class);
        RecyclerView rows = setting.findViewById(R.id.aMessageSettingRv);
        boundRow(rows, 0);
        assertEquals(5, rows.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            assertTrue(boundRow(rows, i).findViewById(R.id.iMessageSettingIvSwitch).isSelected());
        }
        View train = boundRow(rows, 2);
        assertEquals("运动反馈", text(train, R.id.iMessageSettingTvTitle));
        // Toggling the third row turns training feedback off and saves; the first save creates the
        // config record.
        pressRow(train);
        assertEquals("保存成功", banner(setting));
        assertFalse(train.findViewById(R.id.iMessageSettingIvSwitch).isSelected());
        JSONObject config = config(user);
        // Only trainFeedbackMessage changes; the other switches are saved as 1.
        assertEquals(0, config.getIntValue("trainFeedbackMessage"));
        assertEquals(1, config.getIntValue("dietCommentMessage"));
        assertEquals(1, config.getIntValue("archiveMessage"));

        // The training reminder: off until switched on, then on at the time shown.
        MessageSettingTrainActivity reminder = next(setting, R.id.aMessageSettingTvTrain, MessageSettingTrainActivity.class);
        assertFalse(reminder.findViewById(R.id.iMessageSettingIvSwitch).isSelected());
        assertEquals(View.GONE, reminder.findViewById(R.id.iMessageSettingLayoutDate).getVisibility());
        // Earlier banners are cleared so banner() below reads the one from this toggle.
        clearBanners(reminder);
        tap(reminder.findViewById(R.id.iMessageSettingLayoutTrain));
        assertTrue(reminder.findViewById(R.id.iMessageSettingIvSwitch).isSelected());
        assertEquals(View.VISIBLE, reminder.findViewById(R.id.iMessageSettingLayoutDate).getVisibility());
        assertEquals("保存成功", banner(reminder));
        assertEquals(1, config.getIntValue("trainMessage"));
        JSONObject time = config.getJSONObject("remindTime");
        // The time is whatever the screen saved; it is formatted as two-digit hour and minute, so
        // 7 and 5 read "07:05".
        String shown = String.format("%02d:%02d", time.getIntValue("hour"), time.getIntValue("minute"));
        assertEquals(shown, text(reminder.getWindow().getDecorView(), R.id.iMessageSettingTvDate));

        // The settings screen keeps what was saved for the next visit.
        reminder = next(setting, R.id.aMessageSettingTvTrain, MessageSettingTrainActivity.class);
        assertTrue(reminder.findViewById(R.id.iMessageSettingIvSwitch).isSelected());
        assertEquals(shown, text(reminder.getWindow().getDecorView(), R.id.iMessageSettingTvDate));

        // As the plan screen opens it: the saved reminder from the stand-in.
        Intent intent = new Intent(main, MessageSettingTrainActivity.class);
        // With requestData true the screen loads the reminder from the backend itself; the date
        // row turning VISIBLE marks that load done.
        intent.putExtra("requestData", true);
        MessageSettingTrainActivity fromPlan = open(intent);
        waitFor(() -> fromPlan.findViewById(R.id.iMessageSettingLayoutDate).getVisibility() == View.VISIBLE);
        assertTrue(fromPlan.findViewById(R.id.iMessageSettingIvSwitch).isSelected());
        assertEquals(shown, text(fromPlan.getWindow().getDecorView(), R.id.iMessageSettingTvDate));
    }

    /** The message settings for a normal user (from their message screen): the fitness reports alone; the reminder switched off. */
    @Test
    public void normalUserAndReminderOff() {
        MainActivity main = main(0);
        JSONObject user = backend.store().first("user", "phone", PHONE);
        // The saved config has training feedback off, so the assertion after the save shows what
        // the app sends for a switch the normal user cannot see.
        JSONObject saved = new JSONObject();
        saved.put("userId", user.get("id"));
        saved.put("dietCommentMessage", 1);
        saved.put("dietFeedbackMessage", 1);
        saved.put("trainFeedbackMessage", 0);
        saved.put("planMessage", 1);
        saved.put("archiveMessage", 1);
        saved.put("trainMessage", 1);
        saved.put("remindTime", new JSONObject().fluentPut("hour", 7).fluentPut("minute", 5));
        // The inserted record is kept and read after each save.
        JSONObject config = backend.store().insert("messageConfig", saved);
        tap(meTab(main).findViewById(R.id.fMainMeIvMessage));
        MyMessageNormalActivity messages = started(MyMessageNormalActivity.class);
        MessageSettingActivity setting = next(messages, R.id.btnRightTxt, MessageSettingActivity.class);
        RecyclerView rows = setting.findViewById(R.id.aMessageSettingRv);
        View fitness = boundRow(rows, 0);
        // A normal user gets a single row, the fitness reports.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("体适能报告", text(fitness, R.id.iMessageSettingTvTitle));
        pressRow(fitness);
        assertEquals("保存成功", banner(setting));
        assertEquals(0, config.getIntValue("archiveMessage"));
        // the switches a normal user has not are sent on
        assertEquals(1, config.getIntValue("trainFeedbackMessage"));

        MessageSettingTrainActivity reminder = next(setting, R.id.aMessageSettingTvTrain, MessageSettingTrainActivity.class);
        assertTrue(reminder.findViewById(R.id.iMessageSettingIvSwitch).isSelected());
        // The stored time (hour 7, minute 5) is shown on opening.
        assertEquals("07:05", text(reminder.getWindow().getDecorView(), R.id.iMessageSettingTvDate));
        clearBanners(reminder);
        tap(reminder.findViewById(R.id.iMessageSettingLayoutTrain));
        assertFalse(reminder.findViewById(R.id.iMessageSettingIvSwitch).isSelected());
        assertEquals(View.GONE, reminder.findViewById(R.id.iMessageSettingLayoutDate).getVisibility());
        assertEquals("保存成功", banner(reminder));
        assertEquals(0, config.getIntValue("trainMessage"));
        // Switching off removes the reminder time along with the switch.
        assertNull(config.get("remindTime"));
        // Reopening must load the reminder as off.
        reminder = next(setting, R.id.aMessageSettingTvTrain, MessageSettingTrainActivity.class);
        assertFalse(reminder.findViewById(R.id.iMessageSettingIvSwitch).isSelected());
    }
}
