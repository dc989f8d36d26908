/*
 * Robolectric UI tests for the app's life tree, its user page, sharing and its daily tasks. Each
 * test logs in and seeds records through `insert` or `backend.store()`. It then either starts from
 * the launcher or opens a screen directly, taps views and waits with `await`, and checks both the
 * screen's text and the stored records. `show` builds every activity the app starts and records
 * its controller in `screens`, so `endScreens` can tear it down after the test. `click` runs a
 * frame before each tap, and `dialog` reads only the latest dialog. The tree screens are reached
 * through `treeFromMain`, which pauses the choreographer first so their per-frame relayout cannot
 * keep the looper busy forever.
 */
package cn.dalmero.cucurbithealth.tree;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.AppTest;
import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.service.RunStepService;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeHabitActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeMainActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeMonitorActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeShareActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeSportActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeSportsActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeStrategyActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeTrainActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeUserActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportStepActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportVitalityActivity;
import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserEnergyFragment;
import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserFriAttentionFragment;
import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserFriEffectFragment;
import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserFriFragment;
import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserSeedFragment;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.utils.common.StringUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jpeng.jptabbar.JPTabBar;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The life tree, its user page, sharing and its tasks, against the stand-in. */
public class TreeTest extends AppTest {

    /** The screens a test opened, ended after it. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * JUnit makes a fresh instance for every test, so `screens` holds only this test's controllers
     * and each one is paused, stopped and destroyed in the order it was opened.
     */
    @After
    public void endScreens() {
        // A screen the test already paused and resumed is still in its resumed state here, so the
        // pause/stop/destroy chain applies to it as well.
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> ActivityController<A> show(Intent intent) {
        // The intent must name an explicit component: the class is loaded by that name, and
        // `getComponent()` on an implicit intent would leave nothing to load.
        try {
            // The unchecked cast is sound only when the caller's type parameter matches the
            // component class; a mismatch surfaces later as a `ClassCastException` at the caller's
            // `get()`.
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // `setup()` drives the activity through create, start, post-create, resume and
            // visible, as a system launch would.
            ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
            // Registered before returning, so the screen is torn down after the test even if an
            // assertion fails later.
            screens.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test rather than the helper, with
            // the lookup error as the cause.
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the app has started an activity of the given type, then builds that started
     * intent and returns the live activity.
     */
    private <A extends Activity> A open(Class<A> type) {
        return this.<A>show(await(() -> nextStarted(type))).get();
    }

    /** Whether the app asked for the service (Robolectric only records the start); earlier starts are passed over. */
    private static boolean startedService(Class<?> type) {
        // Robolectric keeps started services in a queue that each `getNextStartedService` call
        // consumes.
        Intent intent;
        // Drains the queue until a match or until it is empty. Non-matching starts before the
        // match are dropped for good, while starts after it stay queued for a later call.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    /** A tap as the user makes it (ButterKnife takes one tap per frame: a frame runs first). */
    private static void click(View view) {
        // Running one 20 ms frame first lets the click debouncing accept this tap even when the
        // previous tap was in the same frame.
        frame();
        // `performClick` returns false when the view has no click listener, so a tap on a dead
        // view fails here instead of silently doing nothing.
        assertTrue(view.performClick());
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The dialog showing the view of the given id, once it shows (the loading dialog of a request is passed over). */
    private static View dialog(int id) {
        // Only the latest dialog is checked. While a request's loading dialog is on top the
        // condition stays false, and `await` keeps waiting until the wanted dialog replaces it.
        return await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog must be showing and must contain the id, so a dismissed dialog with the
            // same layout is never returned.
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                    ? dialog.getWindow().getDecorView() : null;
        });
    }

    private static boolean shown(Activity activity, int id) {
        // Only `VISIBLE` counts: both `INVISIBLE` and `GONE` read as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static JSONObject tree(JSONObject user) {
        // Reads the user's tree record straight from the backend store, so assertions see what the
        // app saved rather than what the screen shows.
        return backend.store().first("tree", "userId", user.get("id"));
    }

    private static ListView list(Fragment fragment) {
        // Requires the fragment's view to exist; the two-argument overload guards that case before
        // calling this one.
        return fragment.getView().findViewById(R.id.listView);
    }

    /** The list of the page fragment of the given class, once the pager made it (else null). */
    private static ListView list(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = fragment(activity.getSupportFragmentManager(), type);
        // Returns null both before the pager has created the fragment and before its view is
        // inflated, so callers can poll with it from the first frame on.
        return fragment == null || fragment.getView() == null ? null : list(fragment);
    }

    private static int rows(ListView list) {
        // A missing list or adapter counts as zero rows, which lets `await` conditions such as
        // `rows(...) == 10` be evaluated before the list exists.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static int rows(View list) {
        // Accepts a plain `View` from `findViewById` on a dialog; the view must really be a
        // `ListView` or the cast fails.
        return rows((ListView) list);
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row with no recycled view on every call, so each call reflects the
        // adapter's current data and carries the listeners the adapter wires in `getView`. Tests
        // therefore call it again after every change instead of keeping an old row.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The host's part: the tree and share screens lay their views out again from every global
     * layout pass, which a device does once a frame, as its clock moves; Robolectric's frames move
     * the clock by themselves, so one idle of the looper would never end. From here on frames wait
     * for the clock, which {@link #await} moves a frame at a time.
     */
    private static void framesWaitForTheClock() {
        // This is static Robolectric state, not reset by this class. It is set in `treeFromMain`
        // after the main screen is built and before the tree screen opens, so that screen's layout
        // passes only run when the clock is moved.
        ShadowChoreographer.setPaused(true);
    }

    private static void frame() {
        // Advancing the paused main looper by 20 ms runs everything due in that span, which covers
        // one frame at 60 frames per second (about 16.7 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Starts the app from its launcher (the user logged in); the middle button of the main screen opens the tree. */
    private ActivityController<TreeMainActivity> treeFromMain() {
        // The launcher activity opens first; the test then waits for it to start `MainActivity`
        // for the logged-in user.
        show(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        MainActivity main = this.<MainActivity>show(await(() -> nextStarted(MainActivity.class))).get();
        JPTabBar tabBar = main.findViewById(R.id.tabBar);
        // Paused after the main screen is set up and before the tap that opens the tree, since the
        // tree's relayout loop starts with that screen.
        framesWaitForTheClock();
        click(tabBar.getMiddleView());
        // Returns the controller, not the activity, so a test can pause and resume the tree screen
        // to make it reload.
        return show(await(() -> nextStarted(TreeMainActivity.class)));
    }

    // ---------------------------------------------------------------- the life tree

    /**
     * The first visit sows through the intro; the sowing ball is collected on the guided tour;
     * a weight and a meal of today give two balls, collected all at once, which grows the tree to
     * its second stage.
     */
    @Test
    public void tree() {
        // The user has no tree record yet, so the tree screen shows the intro dialog.
        JSONObject user = login();
        ActivityController<TreeMainActivity> screen = treeFromMain();
        TreeMainActivity tree = screen.get();

        // the intro: four pages, then start sows
        View intro = dialog(R.id.btnNext);
        // Four taps on next walk the intro to its last page, where next is gone and the start
        // button takes over.
        for (int i = 0; i < 4; i++) {
            click(intro.findViewById(R.id.btnNext));
        }
        assertEquals(View.GONE, intro.findViewById(R.id.btnNext).getVisibility());
        click(intro.findViewById(R.id.btnStart));
        await(() -> shown(tree, R.id.qiu11));
        // Sowing writes the tree record with `isExist` 1, and the sowing ball worth 10 appears in
        // the first slot.
        assertEquals(1, tree(user).getIntValue("isExist"));
        assertEquals("10", text(tree, R.id.value11));
        assertTrue(shown(tree, R.id.tips1));

        // tip 1 collects the ball and moves on to tip 2
        click(tree, R.id.tips1Click);
        await(() -> shown(tree, R.id.tips2));
        // Collecting the sowing ball gives 10 energy out of the 20 the first stage needs, hence
        // "10/20".
        assertEquals(10, tree(user).getIntValue("energy"));
        assertEquals("10/20", text(tree, R.id.energyValueProgress));
        assertEquals("发芽期>幼苗期", text(tree, R.id.stage));

        // a weight and a meal of today; back on the tree two balls wait
        long now = System.currentTimeMillis();
        // Both records are stamped with the current time so they count as today's, each giving the
        // tree one ball.
        insert("weight", "userId", user.get("id"), "type", 1, "indexValue", 64.5f, "dataTime", now);
        insert("diet", "userId", user.get("id"), "type", 1, "eatTime", now);
        // Pausing and resuming runs the screen's resume path again; that is where the new ball for
        // the weight and meal must appear.
        screen.pause().resume();
        await(() -> shown(tree, R.id.qiu12));
        assertTrue(shown(tree, R.id.qiu11));

        click(tree, R.id.gotoCharg);
        View charge = dialog(R.id.btnGet);
        // The charge dialog lists the two waiting balls: weight and meal.
        assertEquals(2, rows(charge.findViewById(R.id.listView)));
        click(charge.findViewById(R.id.btnGet));
        // Collecting both at once brings energy from 10 to 20 and fills the first stage, so the
        // stage label moves on and a stage picture dialog opens, which is closed next.
        await(() -> "幼苗期>生长期".equals(text(tree, R.id.stage)));
        click(dialog(R.id.stagePic).findViewById(R.id.btnClose));
        assertEquals(20, tree(user).getIntValue("energy"));
        assertEquals(2, tree(user).getIntValue("stage"));
        // After collection every one of the six ball slots is hidden, not only the two that were
        // filled.
        for (int id : new int[]{R.id.qiu11, R.id.qiu12, R.id.qiu13, R.id.qiu14, R.id.qiu15, R.id.qiu16}) {
            assertTrue(!shown(tree, id));
        }

        // the head opens the user page on its energy records
        click(tree, R.id.gotoHead);
        TreeUserActivity page = open(TreeUserActivity.class);
        assertEquals("小葫芦", text(page, R.id.name));
        assertEquals("Lv1", text(page, R.id.level));
        assertEquals("认识自己", text(page, R.id.levelName));
        // The first tab of the user page shows the total energy, 20.
        assertEquals("20", text(((SmartTabLayout) page.findViewById(R.id.tabLayout)).getTabAt(0), R.id.value));
        // Three records, the sowing ball plus the two collected balls; the sowing record is the
        // last row, index 2.
        ListView records = await(() -> rows(list(page, TreeUserEnergyFragment.class)) == 3
                ? list(page, TreeUserEnergyFragment.class) : null);
        assertEquals("播种能量", text(row(records, 2), R.id.name));
        assertEquals("+10", text(row(records, 2), R.id.value));
    }

    /**
     * The user page's friends (a user this one invited, who sowed a tree, is in the effect
     * circle; followed and unfollowed), the seed shared by QR code and WeChat, the strategy page.
     */
    @Test
    public void friendsShareStrategy() throws Exception {
        JSONObject me = login();
        // Marking the friend as invited by this user is what puts the friend in this user's effect
        // circle.
        JSONObject friend = user("13900000001", PASSWORD);
        friend.put("inviterId", me.getString("id"));
        // Both users get a tree. The friend's stage 3 and 70 energy are what the effect row's
        // stage name and the followed row's "70能量" are checked against.
        insert("tree", "userId", me.get("id"), "isExist", 1, "sowTime", System.currentTimeMillis(), "stage", 1,
                "stageEnergy", 0, "energy", 0, "level", 1, "seedNum", 0, "seedsCollected", 0);
        insert("tree", "userId", friend.get("id"), "isExist", 1, "stage", 3, "energy", 70, "level", 1);
        TreeMainActivity tree = treeFromMain().get();

        // the effect circle: follow the friend
        click(tree, R.id.gotoHead);
        TreeUserActivity page = open(TreeUserActivity.class);
        // The third tab of the user page, index 2, holds the friends fragment with its own inner
        // tab layout.
        click(((SmartTabLayout) page.findViewById(R.id.tabLayout)).getTabAt(2));
        TreeUserFriFragment friends = await(() ->
                fragment(page.getSupportFragmentManager(), TreeUserFriFragment.class));
        SmartTabLayout tabs = friends.getView().findViewById(R.id.tabLayout);
        // The second inner tab counts the effect circle: one invited friend.
        assertEquals("影响的圈子(1)", ((TextView) tabs.getTabAt(1)).getText().toString());
        click(tabs.getTabAt(1));
        ListView effect = await(() -> rows(list(page, TreeUserFriEffectFragment.class)) == 1
                ? list(page, TreeUserFriEffectFragment.class) : null);
        assertEquals("生长期", text(row(effect, 0), R.id.stateName));
        click(row(effect, 0).findViewById(R.id.btnAttention));
        // Following updates the first inner tab's count from no count to "(1)". The store then
        // holds one `treeAttention` record pointing at the friend.
        await(() -> "关注的人(1)".equals(((TextView) tabs.getTabAt(0)).getText().toString()));
        JSONObject attention = backend.store().first("treeAttention", "userId", me.get("id"));
        assertEquals(friend.getString("id"), attention.getString("attentionUserId"));
        await(() -> "已关注".equals(text(row(effect, 0), R.id.btnAttention)));

        // unfollowed from the effect circle, and followed again
        click(row(effect, 0).findViewById(R.id.btnDelete));
        // Unfollowing asks for confirmation first; only the confirm button removes the record.
        click(dialog(R.id.btnConfirm).findViewById(R.id.btnConfirm));
        await(() -> "关注".equals(text(row(effect, 0), R.id.btnAttention)));
        assertNull(backend.store().first("treeAttention", "userId", me.get("id")));
        // With nobody followed, the first tab's label drops its count altogether rather than
        // showing "(0)".
        assertEquals("关注的人", ((TextView) tabs.getTabAt(0)).getText().toString());
        click(row(effect, 0).findViewById(R.id.btnAttention));
        await(() -> "关注的人(1)".equals(((TextView) tabs.getTabAt(0)).getText().toString()));

        // the followed: unfollow
        click(tabs.getTabAt(0));
        Fragment followed = fragment(page.getSupportFragmentManager(), TreeUserFriAttentionFragment.class);
        // The followed-people list reloads after the follow from the effect circle and then holds
        // the friend.
        await(() -> rows(list(followed)) == 1);
        assertEquals("70能量", text(row(list(followed), 0), R.id.value));
        click(row(list(followed), 0).findViewById(R.id.btnDelete));
        click(dialog(R.id.btnConfirm).findViewById(R.id.btnConfirm));
        // Unfollowing the only followed person leaves the list empty, and the fragment shows its
        // no-data layout.
        await(() -> followed.getView().findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertNull(backend.store().first("treeAttention", "userId", me.get("id")));
        assertEquals("关注的人", ((TextView) tabs.getTabAt(0)).getText().toString());

        // the seed shared: a QR code of the share page; WeChat is not installed, so nothing opens
        click(tree, R.id.gotoShare);
        TreeShareActivity share = open(TreeShareActivity.class);
        Bitmap code = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.codePic)).getDrawable()).getBitmap();
        // The QR picture on the share screen must decode to the `shareUrl` stored on this user's
        // tree.
        assertEquals(tree(me).getString("shareUrl"), qrText(code));
        click(share, R.id.btnShare);
        // Drains every activity start recorded so far, so the check below sees only what the
        // friend button starts.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the starts so far are passed over
        }
        click(dialog(R.id.btnFriend).findViewById(R.id.btnFriend));
        frame();
        // WeChat is not installed in the test device, so tapping share-to-friend starts no
        // activity.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // the strategy page
        click(tree, R.id.gotoStrategy);
        TreeStrategyActivity strategy = open(TreeStrategyActivity.class);
        // The strategy screen loads the URL stored for the strategy page kind; the web view shadow
        // records the last URL loaded.
        String url = backend.store().first("treePage", "kind", "strategy").getString("url");
        assertNotNull(url);
        assertEquals(url, shadowOf((WebView) strategy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * The life tree's rules: a ball tapped on the tree flies off and adds its energy; one taken from the list
     * grows the tree into its last stage, which hides the balls and refuses further energy until
     * the fruit is taken; the fruit gives a seed and a level, and the tree starts again.
     */
    @Test
    public void ballsOneByOneAndSeed() {
        JSONObject me = login();
        long now = System.currentTimeMillis();
        // A tree at stage 4 with 70 of its 80 stage energy and 190 in all. Two balls worth 5 each
        // bring it to 80/80 and 200, which moves it into stage 5.
        insert("tree", "userId", me.get("id"), "isExist", 1, "sowTime", now - 3600_000L, "stage", 4,
                "stageEnergy", 70, "energy", 190, "level", 1, "seedNum", 0, "seedsCollected", 0);
        // The weight is a minute older than the meal; the balls then fill the slots in that order,
        // weight first and meal second.
        insert("weight", "userId", me.get("id"), "type", 1, "indexValue", 64.5f, "dataTime", now - 60_000L);
        insert("diet", "userId", me.get("id"), "type", 1, "eatTime", now);
        TreeMainActivity tree = treeFromMain().get();
        assertEquals("测量监测", text(tree, R.id.name11));
        assertEquals("饮食", text(tree, R.id.name12));
        assertEquals("70/80", text(tree, R.id.energyValueProgress));

        // the weight's ball tapped: it flies to the tree, then the bar moves on
        click(tree, R.id.qiu11);
        await(() -> !shown(tree, R.id.qiu11));
        // The weight ball's 5 energy raises the bar from 70/80 to 75/80, but only after the ball's
        // flight ends, hence the wait for it to hide.
        assertEquals("75/80", text(tree, R.id.energyValueProgress));
        assertTrue(shown(tree, R.id.qiu12));

        // the meal's ball taken from the list: the tree bears fruit
        click(tree, R.id.gotoCharg);
        ListView energies = dialog(R.id.btnGet).findViewById(R.id.listView);
        // The list holds only the meal ball now, and its button shows the 5 energy it gives.
        assertEquals("领取5", text(row(energies, 0), R.id.gotoNext));
        click(row(energies, 0).findViewById(R.id.gotoNext));
        await(() -> "结果期".equals(text(tree, R.id.stage)));
        assertTrue(shown(tree, R.id.fruitLayout));
        assertTrue(!shown(tree, R.id.qiu12));
        click(dialog(R.id.stagePic).findViewById(R.id.btnClose));
        JSONObject grown = tree(me);
        assertEquals(5, grown.getIntValue("stage"));
        // 190 + 5 + 5 = 200 total energy at stage 5.
        assertEquals(200, grown.getIntValue("energy"));

        // a ripe tree takes no energy
        insert("runReport", "userId", me.get("id"), "runType", 1, "startTime", now, "distance", 3000, "duration", 1200);
        click(tree, R.id.gotoCharg);
        // With the fruit not yet picked, opening the charge list is refused with a banner, even
        // though a run gave a new ball.
        assertEquals("您还有未收取的种子", await(() -> lastBanner(tree)));

        // the fruit (its layout takes the tap): a seed, the next level; the tree sprouts again and
        // the run's ball shows
        click(tree, R.id.fruitLayout);
        // Picking the fruit adds one seed, raises the level from 1 to 2 and restarts the tree at
        // the first stage.
        await(() -> "1".equals(text(tree, R.id.seedNum)));
        assertEquals("Lv2", text(tree, R.id.level));
        assertEquals("发芽期>幼苗期", text(tree, R.id.stage));
        assertEquals(1, tree(me).getIntValue("seedNum"));
        click(tree, R.id.gotoCharg);
        // The run inserted while the tree was ripe now shows as the one ball in the list.
        assertEquals(1, rows((ListView) dialog(R.id.btnGet).findViewById(R.id.listView)));

        // the seed count opens the user page on its seed records
        click(tree, R.id.seedNum);
        TreeUserActivity page = open(TreeUserActivity.class);
        ListView seeds = await(() -> rows(list(page, TreeUserSeedFragment.class)) == 1
                ? list(page, TreeUserSeedFragment.class) : null);
        // One seed record, describing the fruit harvested from the tree.
        assertEquals("生命之树结出果实，收获一颗种子", text(row(seeds, 0), R.id.content));
    }

    /** The life tree's energy records come ten a page; the list pulled up at its end brings the next page. */
    @Test
    public void energyRecordsByPage() {
        JSONObject me = login();
        long now = System.currentTimeMillis();
        // The tree was sown 30 days ago so that records from up to eleven days back fall within
        // its life.
        insert("tree", "userId", me.get("id"), "isExist", 1, "sowTime", now - 30 * 24 * 3600_000L, "stage", 3,
                "stageEnergy", 0, "energy", 60, "level", 1, "seedNum", 0, "seedsCollected", 0);
        for (int i = 0; i < 12; i++) {
            // Twelve collected records, one per day going back from today, each with a distinct
            // key.
            insert("treeEnergy", "userId", me.get("id"), "key", "5:" + i, "type", 5, "name", "测量监测", "energy", 5,
                    "getTime", now - i * 24 * 3600_000L, "collected", true, "collectTime", now - i * 24 * 3600_000L);
        }
        TreeMainActivity tree = treeFromMain().get();
        click(tree, R.id.gotoHead);
        TreeUserActivity page = open(TreeUserActivity.class);
        ListView records = await(() -> rows(list(page, TreeUserEnergyFragment.class)) == 10
                ? list(page, TreeUserEnergyFragment.class) : null);
        // Selecting the tenth row scrolls the list to its end. The frame lets that scroll settle
        // before the pull-up, which only loads more at the end.
        records.setSelection(9);
        frame();
        pullUp((View) records.getParent());
        // The second page brings the remaining two records: 10 + 2 = 12.
        await(() -> rows(records) == 12);
    }

    /** The life tree's energy records: a next page that comes back empty (records gone meanwhile) keeps the list shown. */
    @Test
    public void energyRecordsEmptyNextPage() {
        JSONObject me = login();
        long now = System.currentTimeMillis();
        insert("tree", "userId", me.get("id"), "isExist", 1, "sowTime", now - 30 * 24 * 3600_000L, "stage", 3,
                "stageEnergy", 0, "energy", 60, "level", 1, "seedNum", 0, "seedsCollected", 0);
        List<JSONObject> balls = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // The inserted records are kept so the two oldest can be deleted after the first page
            // has loaded.
            balls.add(insert("treeEnergy", "userId", me.get("id"), "key", "5:" + i, "type", 5, "name", "测量监测",
                    "energy", 5, "getTime", now - i * 24 * 3600_000L, "collected", true, "collectTime", now - i * 24 * 3600_000L));
        }
        TreeMainActivity tree = treeFromMain().get();
        click(tree, R.id.gotoHead);
        TreeUserActivity page = open(TreeUserActivity.class);
        ListView records = await(() -> rows(list(page, TreeUserEnergyFragment.class)) == 10
                ? list(page, TreeUserEnergyFragment.class) : null);
        // Records 10 and 11 are the two oldest, so they were not on the first page of ten.
        // Removing them leaves the next page empty.
        backend.store().delete("treeEnergy", balls.get(10).get("id"));
        backend.store().delete("treeEnergy", balls.get(11).get("id"));
        records.setSelection(9);
        frame();
        pullUp((View) records.getParent());
        // The list springs back to its rest position once the empty page has been handled.
        await(() -> records.getTranslationY() == 0);
        assertEquals(View.VISIBLE, ((View) records.getParent()).getVisibility());
        // An empty next page neither hides the list nor clears the ten rows already shown.
        assertEquals(10, rows(records));
    }

    /** The first wheel (the year's) under a date picker's view. */
    private static NumberPicker wheel(View root) {
        // Depth-first search in child order: the first `NumberPicker` met is returned, and null if
        // there is none.
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        // The loop condition checks `instanceof` on every pass, so a leaf view that is not a group
        // ends the search of that branch at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static LocalDate day(long time) {
        // Uses the system default zone, the same zone `LocalDate.now()` uses, so a time saved
        // today compares equal to today.
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** What a QR code picture says. */
    private static String qrText(Bitmap code) throws Exception {
        int width = code.getWidth();
        int height = code.getHeight();
        int[] pixels = new int[width * height];
        // Reads all pixels row by row into ARGB ints, the format `RGBLuminanceSource` takes.
        code.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        // `decode` throws when no QR code is found, which fails the test through this method's
        // `throws Exception`.
        return new QRCodeReader().decode(bits).getText();
    }

    // ---------------------------------------------------------------- the tree's tasks

    /**
     * The task sheet (a meal today marks the diet task done); the monitor task adds a weight;
     * the sport task leads to the aerobic screen and, with no plan, to the self-selected training;
     * the habit task signs in a habit, which gives the tree a new ball.
     */
    @Test
    public void tasks() {
        JSONObject me = login();
        long now = System.currentTimeMillis();
        // A tree sown today at the first stage, with every task source seeded for today.
        insert("tree", "userId", me.get("id"), "isExist", 1, "sowTime", now, "stage", 1,
                "stageEnergy", 0, "energy", 0, "level", 1, "seedNum", 0, "seedsCollected", 0);
        insert("diet", "userId", me.get("id"), "type", 1, "eatTime", now);
        insert("runReport", "userId", me.get("id"), "runType", 1, "startTime", now, "distance", 1000, "duration", 400);
        // 900 seconds of training is 15 minutes; with the 30-minute target this reads
        // "15/30分钟(完成50.0%)".
        insert("trainResult", "userId", me.get("id"), "dataTime", now, "duration", 900);
        // The scheme names a template but no plan, so the training row leads to the self-selected
        // schemes.
        insert("scheme", "userId", me.get("id"), "templateId", "T4");
        // A habit plan started three days ago, neither given up nor complete, so it can be signed
        // in today.
        insert("microActionPlan", "userId", me.get("id"), "microActionId", 3, "microActionName", "每天喝 8 杯水",
                "subMicroActionId", 0, "targetDay", 21, "startTime", now - 3 * 24 * 3600 * 1000L, "endTime", 0L,
                "giveUp", false, "complete", false);
        ActivityController<TreeMainActivity> screen = treeFromMain();
        TreeMainActivity tree = screen.get();

        // six tasks; sport and diet done today; steps and vitality open their reports
        ListView tasks = tasks(tree);
        assertEquals(6, rows(tasks));
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            labels.add(text(row(tasks, i), R.id.gotoNext));
        }
        // Row order is fixed by the app: sport, habit, steps, vitality, monitor and diet. Sport
        // and diet are done today, steps and vitality show details, and habit and monitor are to
        // do.
        assertEquals(Arrays.asList("已完成", "去完成", "详情", "详情", "去完成", "已完成"), labels);
        click(row(tasks, 2).findViewById(R.id.gotoNext));
        await(() -> nextStarted(ReportStepActivity.class));
        // The task sheet is opened again through `tasks` for every row, since each tap leads away
        // from the sheet.
        click(row(tasks(tree), 3).findViewById(R.id.gotoNext));
        await(() -> nextStarted(ReportVitalityActivity.class));
        click(row(tasks(tree), 5).findViewById(R.id.gotoNext));
        await(() -> nextStarted(DietHistoryActivity.class));

        // the monitor task: a weight added from its first row
        click(row(tasks(tree), 4).findViewById(R.id.gotoNext));
        TreeMonitorActivity monitor = open(TreeMonitorActivity.class);
        ListView checks = monitor.findViewById(R.id.listView);
        // The monitor screen lists three checks, with weight first.
        await(() -> rows(checks) == 3);
        assertEquals("去添加", text(row(checks, 0), R.id.gotoNext));
        click(row(checks, 0).findViewById(R.id.gotoNext));
        click(dialog(R.id.btnAddWeight).findViewById(R.id.btnAddWeight));
        // Confirming the sheet's default value saves a weight of 65.
        click(dialog(R.id.btnComfirm).findViewById(R.id.btnComfirm));
        JSONObject weight = await(() -> backend.store().first("weight", "userId", me.get("id")));
        assertEquals(65f, weight.getFloatValue("indexValue"), 0.01f);
        // the first weight of the day is rewarded; the reward closes by itself
        Dialog reward = await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.vitalityValue) != null
                ? ShadowDialog.getLatestDialog() : null);
        // The first weight of the day gives 5 vitality in a dialog that closes itself.
        assertEquals("恭喜您获得5个活力值", text(reward.getWindow().getDecorView(), R.id.vitalityValue));
        // Four one-second idles move the clock far enough for the reward dialog's own timer to
        // dismiss it.
        for (int second = 0; second < 4; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(!reward.isShowing());
        // Once a weight exists, the first row shows its done flag and hides its add button.
        await(() -> row(checks, 0).findViewById(R.id.picFlag).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(checks, 0).findViewById(R.id.gotoNext).getVisibility());

        // the sport task: four rows; the run opens the aerobic screen on the outdoor run
        click(row(tasks(tree), 0).findViewById(R.id.gotoNext));
        TreeSportActivity sport = open(TreeSportActivity.class);
        ListView sports = sport.findViewById(R.id.listView);
        await(() -> rows(sports) == 4);
        assertEquals("15/30分钟(完成50.0%)", text(row(sports, 0), R.id.progressTex));
        // The 1000 m run is 1.0 km of a 1.25 km target: 1.0 / 1.25 = 80.0%.
        assertEquals("1.0/1.25公里(完成80.0%)", text(row(sports, 1), R.id.progressTex));
        assertEquals("去跑步", text(row(sports, 1), R.id.gotoNext));
        click(row(sports, 1).findViewById(R.id.gotoNext));
        TreeSportsActivity run = open(TreeSportsActivity.class);
        assertTrue(((RadioButton) run.findViewById(R.id.outRun)).isChecked());
        // Opening the aerobic screen also asks for the step service; `startedService` passes over
        // earlier service starts.
        assertTrue(startedService(RunStepService.class));
        // no plan: training opens the self-selected schemes
        click(row(sports, 0).findViewById(R.id.gotoNext));
        TreeTrainActivity train = open(TreeTrainActivity.class);
        ListView schemes = train.findViewById(R.id.listView);
        await(() -> rows(schemes) == 1);
        assertEquals("有氧燃脂", text(row(schemes, 0), R.id.name));

        // the habit task: the plan signed in as done
        click(row(tasks(tree), 1).findViewById(R.id.gotoNext));
        TreeHabitActivity habit = open(TreeHabitActivity.class);
        ListView plans = habit.findViewById(R.id.listView);
        await(() -> rows(plans) == 1);
        // The item click is made with a freshly built row and an id of 0.
        plans.performItemClick(row(plans, 0), 0, 0);
        click(dialog(R.id.btnIdo).findViewById(R.id.btnIdo));
        JSONObject sign = await(() -> backend.store().first("microActionSignIn", "userId", me.get("id")));
        assertEquals(1, sign.getIntValue("isFinish"));
        // the feeling after it
        View feel = dialog(R.id.feelContent);
        // The feeling dialog also reports 5 vitality for the sign-in.
        assertEquals("获得5个活力值", text(feel, R.id.value));
        ((EditText) feel.findViewById(R.id.feelContent)).setText("今天喝够了");
        click(feel.findViewById(R.id.btnFinish));
        // The wait holds until the text typed into the feeling dialog is saved as the sign-in's
        // mood.
        await(() -> "今天喝够了".equals(sign.getString("mood")));

        // back on the tree: a ball of the habit task
        screen.pause().resume();
        await(() -> ballNamed(tree, "健康习惯"));
    }

    /** The monitor task: a weight saved for a day picked in the past, then one saved without picking, which is today's. */
    @Test
    public void monitorWeightAfterAPickedDay() {
        JSONObject me = login();
        // Opens the monitor screen directly rather than through the tree, so the choreographer is
        // not paused in this test.
        TreeMonitorActivity monitor = this.<TreeMonitorActivity>show(intent(TreeMonitorActivity.class)).get();
        ListView checks = monitor.findViewById(R.id.listView);
        await(() -> rows(checks) == 3);
        click(row(checks, 0).findViewById(R.id.gotoNext));
        View sheet = dialog(R.id.btnAddWeight);
        click(sheet.findViewById(R.id.monitorWeightAddLayoutTime));
        // the year wheel turned back one year
        View picker = dialog(R.id.titleName);
        NumberPicker year = wheel(picker);
        // `setValue` does not notify the change listener, so the listener is then called by hand
        // with the old year (one higher) and the new year.
        year.setValue(year.getValue() - 1);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue() + 1, year.getValue());
        click(picker.findViewById(R.id.btnConfirm));
        click(sheet.findViewById(R.id.btnAddWeight));
        click(dialog(R.id.btnComfirm).findViewById(R.id.btnComfirm));
        // The first weight is saved for the picked day, one year back.
        await(() -> backend.store().first("weight", "userId", me.get("id")));

        click(row(checks, 0).findViewById(R.id.gotoNext));
        click(dialog(R.id.btnAddWeight).findViewById(R.id.btnAddWeight));
        View weight = dialog(R.id.btnComfirm);
        click(weight.findViewById(R.id.btnComfirm));
        // Waits for the confirm sheet to close, so the second save has finished before the store
        // is read.
        await(() -> !weight.isShown());
        List<LocalDate> days = new ArrayList<>();
        for (JSONObject saved : backend.store().find("weight", "userId", me.get("id"))) {
            days.add(day(saved.getLongValue("dataTime")));
        }
        // The second weight, saved without picking, must fall on today and not keep the previous
        // pick. The list order follows the store's `find`.
        assertEquals(Arrays.asList(LocalDate.now().minusYears(1), LocalDate.now()), days);
    }

    /** The sport task with no walking or riding target: the rows show what was done, at 0%. */
    @Test
    public void sportTaskWithoutTarget() {
        JSONObject me = login();
        long now = System.currentTimeMillis();
        // The first sport target record gets zero targets for walking duration and cycling
        // distance.
        JSONObject target = backend.store().list("treeSportTarget").get(0);
        target.put("walkDurationTarget", 0);
        target.put("cycleDistanceTarget", 0);
        // Run types 3 and 4 feed the third and fourth rows: 1200 seconds is 20 minutes, and 3000 m
        // is 3.0 km.
        insert("runReport", "userId", me.get("id"), "runType", 3, "startTime", now, "distance", 2000, "duration", 1200);
        insert("runReport", "userId", me.get("id"), "runType", 4, "startTime", now, "distance", 3000, "duration", 600);
        TreeSportActivity sport = this.<TreeSportActivity>show(intent(TreeSportActivity.class)).get();
        ListView sports = sport.findViewById(R.id.listView);
        await(() -> rows(sports) == 4);
        // With a zero target the percentage is shown as 0.0% instead of dividing by zero.
        assertEquals("20/0分钟(完成0.0%)", text(row(sports, 2), R.id.progressTex));
        assertEquals("3.0/0.0公里(完成0.0%)", text(row(sports, 3), R.id.progressTex));
    }

    /**
     * The sport task's aerobic screen: a lone decimal point typed as the distance target is no target; an
     * outdoor run started after the location prompt asks for storage too.
     */
    @Test
    public void aerobicTargetAndPermissions() {
        login();
        TreeSportsActivity run = this.<TreeSportsActivity>show(intent(TreeSportsActivity.class)).get();
        click(run, R.id.btnSetTarget);
        View target = dialog(R.id.distanceInput);
        click(target.findViewById(R.id.distance8));
        ((EditText) target.findViewById(R.id.distanceInput)).setText(".");
        click(target.findViewById(R.id.btnReturnDistance));
        assertTrue(!((RadioButton) target.findViewById(R.id.distance8)).isChecked());
        click(target.findViewById(R.id.btnCancel));

        // the first start asks for location; once it is granted the next start asks for storage
        await(() -> !StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getAerobicInfo()));
        click(run, R.id.btnStart);
        // Each start first shows a dialog, and only cancelling it leads on to the permission
        // request checked next.
        click(dialog(R.id.btnCancel).findViewById(R.id.btnCancel));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(run).getLastRequestedPermission().requestedPermissions[0]);
        // Granting location makes the next start move on to the storage request.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(run, R.id.btnStart);
        click(dialog(R.id.btnCancel).findViewById(R.id.btnCancel));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(run).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** The task sheet's daily list, as the task button opens it. */
    private static ListView tasks(TreeMainActivity tree) {
        click(tree, R.id.gotoTask);
        // The sheet is a dialog holding a view pager; its list fills only after the day's tasks
        // load, so it is polled until it has rows.
        View sheet = dialog(R.id.viewPager);
        return await(() -> {
            ListView list = sheet.findViewById(R.id.listView);
            return rows(list) > 0 ? list : null;
        });
    }

    private static boolean ballNamed(TreeMainActivity tree, String name) {
        // The six ball slots pair each ball view with its name label, by slot number.
        int[][] balls = {{R.id.qiu11, R.id.name11}, {R.id.qiu12, R.id.name12}, {R.id.qiu13, R.id.name13},
                {R.id.qiu14, R.id.name14}, {R.id.qiu15, R.id.name15}, {R.id.qiu16, R.id.name16}};
        for (int[] ball : balls) {
            // A hidden slot can keep an old name, so only shown slots are matched against the
            // name.
            if (shown(tree, ball[0]) && name.equals(text(tree, ball[1]))) {
                return true;
            }
        }
        return false;
    }
}
