/*
 * Robolectric tests that drive the diet diary and healthy-habit screens as a user would, seeding
 * records into backend.store() and checking both what the screens show and what the store holds
 * afterwards. Screens are chained through startFrom and screenFrom, which press a button, capture
 * the started intent in the request field, pause the screen below and build the next activity from
 * that intent. back then waits for the upper screen to finish, hands the lower one its result when
 * a request is given, and resumes it. Because every startFrom overwrites request, a test passes it
 * to back before starting another screen. The lookup helpers row, dialogView, popupView and tab
 * return null until their view exists, the condition waitFor is given to wait out.
 */
package cn.dalmero.cucurbithealth;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.model.bean.action.BannerList;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistory;
import cn.dalmero.cucurbithealth.model.bean.message.DietMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.MessageOneTypeListBean;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.BannerDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitHistoryListActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitListActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitSignInResultShareActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.MorePhotosActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.PhotosPicActivity;
import cn.dalmero.cucurbithealth.ui.fragment.MainHealthActionFragment;
import cn.dalmero.cucurbithealth.ui.fragment.diet.DietHistoryEvalFragment;
import cn.dalmero.cucurbithealth.ui.fragment.diet.DietHistoryFeelFragment;
import cn.dalmero.cucurbithealth.ui.fragment.diet.DietHistoryListFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.MainMicActionFragment;
import cn.dalmero.cucurbithealth.ui.view.calendar.ActionCalendar;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.message.MessageTypeParse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The diet diary and the healthy habits, against the stand-in (seed/diet.json). */
public class DietTest extends AppTest {

    /**
     * Milliseconds in a day, 24 * 3600 * 1000 = 86,400,000; the final long factor makes the
     * product a long. It shifts timestamps by whole days without regard to daylight-saving
     * changes.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** The intent of the screen the last startFrom opened. */
    private Intent request;

    // ------------------------------------------------------------------------------ the diet diary

    @Test
    public void dietDiary() {
        // Every store lookup below filters by this id, so records belonging to other users never
        // match.
        String userId = login().getString("id");
        Application app = RuntimeEnvironment.getApplication();
        // The diary opens on today; diary() returns only once all three tab pages have views.
        ActivityController<DietHistoryActivity> screen = diary(new Intent(app, DietHistoryActivity.class));
        DietHistoryActivity history = screen.get();
        View list = tab(history, DietHistoryListFragment.class);
        // Today starts with no meals, so the list page shows its empty layout with the no-record
        // text.
        waitFor(() -> list.findViewById(R.id.noDataLayout).isShown() && "暂无饮食记录".equals(text(list, R.id.noDataLayout)));

        // Breakfast: 10-20 minutes, a text and a photo from the album; the reward.
        DietAddActivity add = startFrom(screen, list.findViewById(R.id.btnBreakfast));
        assertEquals("早餐", text(add, R.id.titleText));
        assertEquals(LocalDate.now().toString(), text(add, R.id.dietDate));
        // Opens the duration dialog; its second button is the 10-20 minute choice, which the store
        // later holds as eatDuration 2.
        press(add.findViewById(R.id.gotoDietDuration));
        press(dialogView(R.id.btn2));
        assertEquals("10-20分钟", text(add, R.id.dietDuration));
        type(add, R.id.dietContent, "燕麦粥和鸡蛋");
        // One picked photo, so the grid holds two cells: the photo plus the trailing add cell that
        // pickPhotos presses.
        pickPhotos(add, picture("meal.jpg"));
        assertEquals(2, ((GridView) add.findViewById(R.id.gridView)).getAdapter().getCount());
        press(add.findViewById(R.id.btnRightTxt));
        // The add screen was started for a result, so its result is delivered to the diary before
        // the diary resumes; the reward dialog appears after that.
        back(screen, add, request);
        assertEquals("恭喜您获得5个活力值", ((TextView) dialogView(R.id.vitalityValue)).getText().toString());

        ListView meals = list.findViewById(R.id.listView);
        View row = row(meals, 0);
        assertEquals("早餐", text(row, R.id.typeName));
        // The first argument is the failure message, so a mismatch prints the row's actual text;
        // only the duration suffix is checked because the leading meal time varies.
        assertTrue(text(row, R.id.dietTimeDuration), text(row, R.id.dietTimeDuration).endsWith(" 用餐时长10-20分钟"));
        assertEquals("燕麦粥和鸡蛋", text(row, R.id.comment));
        // The row's own grid has no add cell, so one photo gives a count of one.
        assertEquals(1, ((GridView) row.findViewById(R.id.gridView)).getAdapter().getCount());
        // This same object is read again after the edit below, so those checks expect the store to
        // change the record in place.
        JSONObject breakfast = backend.store().first("diet", "userId", userId);
        // Breakfast is stored as type 1; the snack later is type 4.
        assertEquals(1, breakfast.getIntValue("type"));
        assertEquals(2, breakfast.getIntValue("eatDuration"));
        assertEquals(1, breakfast.getJSONArray("pictures").size());
        assertEquals(5, backend.store().first("vitality", "userId", userId).getIntValue("value"));
        // A meal kind that already has a record for the day cannot be added a second time.
        assertFalse(list.findViewById(R.id.btnBreakfast).isEnabled());

        // Edited from the row's menu: the text and the duration change, the photo stays.
        press(row.findViewById(R.id.btnMore));
        // The row's menu is a popup window rather than a dialog, so its edit button is found
        // through popupView.
        DietAddActivity edit = startFrom(screen, popupView(history, R.id.btnEdit));
        assertEquals("燕麦粥和鸡蛋", text(edit, R.id.dietContent));
        assertEquals("10-20分钟", text(edit, R.id.dietDuration));
        press(edit.findViewById(R.id.gotoDietDuration));
        press(dialogView(R.id.btn3));
        type(edit, R.id.dietContent, "燕麦粥、鸡蛋和牛奶");
        press(edit.findViewById(R.id.btnRightTxt));
        // No result is handed back for an edit; the refreshed row is awaited instead of asserted
        // at once.
        back(screen, edit, null);
        waitFor(() -> "燕麦粥、鸡蛋和牛奶".equals(text(row(meals, 0), R.id.comment)));
        assertEquals("燕麦粥、鸡蛋和牛奶", breakfast.getString("comment"));
        assertEquals(3, breakfast.getIntValue("eatDuration"));
        assertEquals(1, breakfast.getJSONArray("pictures").size());
        // Still a single vitality record: editing a meal earns no second reward.
        assertEquals(1, backend.store().find("vitality", "userId", userId).size());

        // Lunch and supper complete the day: the manager's evaluation, nothing more to add or change.
        addMeal(screen, list, R.id.btnLunch, "米饭和青菜");
        addMeal(screen, list, R.id.btnSupper, "杂粮粥");
        SmartTabLayout tabs = history.findViewById(R.id.tabLayout);
        // Tab 1 is the evaluation page, which appears once the day has breakfast, lunch and
        // supper.
        press(tabs.getTabAt(1));
        View eval = tab(history, DietHistoryEvalFragment.class);
        // The valuer text is the sign that the day's evaluation has loaded.
        waitFor(() -> "健康管理师 林静".equals(text(eval, R.id.valuer)));
        ListView improves = eval.findViewById(R.id.dietImproveListView);
        assertEquals(2, improves.getAdapter().getCount());
        assertEquals("主食可换一半为杂粮", text(row(improves, 0), R.id.content));
        assertEquals(2, ((ListView) eval.findViewById(R.id.dietGoodListView)).getAdapter().getCount());
        assertEquals(3, meals.getAdapter().getCount());
        // After the evaluation every add button is disabled, the snack included, even though no
        // snack was recorded.
        for (int id : new int[]{R.id.btnBreakfast, R.id.btnLunch, R.id.btnSupper, R.id.btnSnack}) {
            assertFalse(list.findViewById(id).isEnabled());
        }
        // The second row has no menu button, so an evaluated day's meals can no longer be edited
        // or deleted.
        assertEquals(View.GONE, row(meals, 1).findViewById(R.id.btnMore).getVisibility());

        // Feedback on the day, with a text and a photo.
        press(tabs.getTabAt(2));
        View feel = tab(history, DietHistoryFeelFragment.class);
        // Send stays disabled while the feedback has neither text nor photo.
        assertFalse(feel.findViewById(R.id.btnSend).isEnabled());
        press(feel.findViewById(R.id.btnAddPic));
        // Clearing the started intents makes awaitStartedIntent return the picker started by the
        // next press, not an earlier screen.
        shadowOf(app).clearNextStartedActivities();
        press(dialogView(R.id.btnFromPhonesSelector));
        Intent pictures = awaitStartedIntent();
        assertEquals(PhotosPicActivity.class.getName(), pictures.getComponent().getClassName());
        PhotoBean supper = new PhotoBean();
        supper.setPath(picture("supper.jpg").getPath());
        // The picker was started from the fragment, so the result goes to the hosting activity,
        // which passes it on; the extra carries a single PhotoBean.
        shadowOf(history).receiveResult(pictures, Activity.RESULT_OK,
                new Intent().putExtra(DietHistoryFeelFragment.PHOTOLIST_PATH, supper));
        assertTrue(feel.findViewById(R.id.picLayout).isShown());
        ((EditText) feel.findViewById(R.id.content)).setText("晚饭吃得有点晚");
        press(feel.findViewById(R.id.btnSend));
        // A successful send raises the count to one and clears the form, hiding the picture
        // layout.
        waitFor(() -> "1条反馈".equals(text(feel, R.id.feedbackNum)));
        assertFalse(feel.findViewById(R.id.picLayout).isShown());
        JSONObject feedback = backend.store().first("trainFeedback", "userId", userId);
        // feedbackType 3 marks diet feedback; trainId holds the meal's dietId, which is the day
        // record's id, so the feedback attaches to the whole day.
        assertEquals(3, feedback.getIntValue("feedbackType"));
        assertEquals(breakfast.getString("dietId"), feedback.getString("trainId"));
        assertEquals("晚饭吃得有点晚", feedback.getString("feedbackContent"));
        assertEquals(1, feedback.getJSONArray("pictures").size());

        // A day of the week before: its own (empty) list; a snack added there (no reward) and deleted again.
        press(tabs.getTabAt(0));
        // A week back is always on the previous pager page, which selectDay swipes to before
        // tapping the day.
        LocalDate lastWeek = LocalDate.now().minusWeeks(1);
        selectDay(history, lastWeek);
        waitFor(() -> list.findViewById(R.id.noDataLayout).isShown());
        // On any day but today the title's right button is shown; pressing it later returns to
        // today.
        assertTrue(history.findViewById(R.id.btnRightTxt).isShown());
        assertTrue(list.findViewById(R.id.btnBreakfast).isEnabled());
        DietAddActivity snack = startFrom(screen, list.findViewById(R.id.btnSnack));
        // The add screen takes its date from the selected day, not from the clock.
        assertEquals(lastWeek.toString(), text(snack, R.id.dietDate));
        press(snack.findViewById(R.id.gotoDietDuration));
        press(dialogView(R.id.btn4));
        type(snack, R.id.dietContent, "一个苹果");
        press(snack.findViewById(R.id.btnRightTxt));
        back(screen, snack, request);
        // The list is awaited until it shows exactly one snack row, so the past day's data has
        // replaced today's three meals.
        waitFor(() -> meals.isShown() && meals.getAdapter().getCount() == 1 && "加餐".equals(text(row(meals, 0), R.id.typeName)));
        // Four meals in all; yet only three vitality records, because the snack added on a past
        // day earned no reward.
        assertEquals(4, backend.store().find("diet", "userId", userId).size());
        assertEquals(3, backend.store().find("vitality", "userId", userId).size());

        press(row(meals, 0).findViewById(R.id.btnMore));
        press(popupView(history, R.id.btnDelete));
        // The confirmation names the meal kind in brackets.
        assertEquals("确定删除[加餐]记录吗？", ((TextView) dialogView(R.id.content)).getText().toString());
        // In this dialog the button with id btnCancel carries the confirming label, so pressing it
        // deletes the record.
        TextView confirm = (TextView) dialogView(R.id.btnCancel);
        assertEquals("确认", confirm.getText().toString());
        press(confirm);
        waitFor(() -> list.findViewById(R.id.noDataLayout).isShown());
        assertEquals(3, backend.store().find("diet", "userId", userId).size());
        // No record of type 4 remains for any user, not only for this one.
        assertNull(backend.store().first("diet", "type", 4));

        // Back to today.
        press(history.findViewById(R.id.btnRightTxt));
        waitFor(() -> meals.isShown() && meals.getAdapter().getCount() == 3);
        assertEquals("早餐", text(row(meals, 0), R.id.typeName));
    }

    /**
     * The diet diary's rules: a meal needs a duration and a text or photo; leaving with unsaved data asks
     * first; a picked photo whose file is gone is dropped; a photo removed while editing leaves
     * the record.
     */
    @Test
    public void mealRules() {
        String userId = login().getString("id");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<DietHistoryActivity> screen = diary(new Intent(app, DietHistoryActivity.class));
        View list = tab(screen.get(), DietHistoryListFragment.class);
        waitFor(() -> list.findViewById(R.id.noDataLayout).isShown());

        // screenFrom keeps the controller, so this test can pause and resume the add screen
        // itself.
        ActivityController<DietAddActivity> addScreen = screenFrom(screen, list.findViewById(R.id.btnLunch));
        DietAddActivity add = addScreen.get();
        // The request that started the add screen, handed back with its result when the screen
        // finishes.
        Intent lunch = request;
        // Saving checks the duration first; with none chosen it stops at that banner.
        press(add.findViewById(R.id.btnRightTxt));
        assertEquals("请选择用餐时长", banner(add));
        // Removing the shown banners makes the next banner() read the new message rather than the
        // old one.
        clearBanners(add);
        press(add.findViewById(R.id.gotoDietDuration));
        press(dialogView(R.id.btn1));
        press(add.findViewById(R.id.btnRightTxt));
        // With a duration but neither text nor photo, saving stops at the content banner.
        assertEquals("请填写饮食内容或添加饮食图片", banner(add));
        // Leaving with a duration already chosen asks first; in this dialog btnCancel keeps the
        // screen open.
        press(add.findViewById(R.id.btnLeftImg));
        assertEquals("您还有未保存的饮食照片数据，是否确认退出？", ((TextView) dialogView(R.id.content)).getText().toString());
        press(dialogView(R.id.btnCancel));
        assertFalse(add.isFinishing());

        File gone = picture("c.jpg");
        pickPhotos(add, picture("a.jpg"), picture("b.jpg"), gone);
        GridView photos = add.findViewById(R.id.gridView);
        // Three photos plus the add cell make four cells.
        assertEquals(4, photos.getAdapter().getCount());
        assertTrue(gone.delete());
        // Pausing and resuming makes the screen check its photos again; the one whose file was
        // deleted is dropped, leaving two photos and the add cell.
        addScreen.pause().resume();
        assertEquals(3, photos.getAdapter().getCount());
        press(add.findViewById(R.id.btnRightTxt));
        back(screen, add, lunch);
        JSONObject meal = backend.store().first("diet", "userId", userId);
        // Only the two photos whose files still exist are saved.
        assertEquals(2, meal.getJSONArray("pictures").size());
        // The id of the second saved photo, which should survive when the edit below removes the
        // first.
        String kept = meal.getJSONArray("pictures").getJSONObject(1).getString("id");

        ListView meals = list.findViewById(R.id.listView);
        press(row(meals, 0).findViewById(R.id.btnMore));
        DietAddActivity edit = startFrom(screen, popupView(screen.get(), R.id.btnEdit));
        GridView editPhotos = edit.findViewById(R.id.gridView);
        // Editing reloads both saved photos, plus the add cell.
        assertEquals(3, editPhotos.getAdapter().getCount());
        // getView builds a fresh cell bound to position 0; its delete button removes the first
        // photo from the adapter.
        press(editPhotos.getAdapter().getView(0, null, editPhotos).findViewById(R.id.btnDelete));
        assertEquals(2, editPhotos.getAdapter().getCount());
        press(edit.findViewById(R.id.btnRightTxt));
        back(screen, edit, null);
        // After saving, the row shows one photo; the record object itself, read again, holds just
        // the kept picture.
        waitFor(() -> ((GridView) row(meals, 0).findViewById(R.id.gridView)).getAdapter().getCount() == 1);
        assertEquals(1, meal.getJSONArray("pictures").size());
        assertEquals(kept, meal.getJSONArray("pictures").getJSONObject(0).getString("id"));
    }

    /** A meal stored without its kind is listed as a snack, and deleting it asks as for a snack. */
    @Test
    public void mealWithoutType() {
        String userId = login().getString("id");
        // Midnight at the start of today in the device's zone, as epoch milliseconds.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // insert returns the stored row with its generated id, which becomes the meal's dietId.
        JSONObject dietDay = insert("dietDay", "userId", userId, "day", LocalDate.now().toString(), "dietTime", today);
        // No type field is given, so the meal has no kind.
        insert("diet", "userId", userId, "dietId", dietDay.getString("id"), "eatTime", today + 10 * 3600 * 1000L,
                "eatDuration", 1, "comment", "一把坚果", "pictures", new JSONArray());
        DietHistoryActivity history = diary(new Intent(RuntimeEnvironment.getApplication(), DietHistoryActivity.class)).get();
        ListView meals = tab(history, DietHistoryListFragment.class).findViewById(R.id.listView);
        // The lambda yields null until the list is shown, so the returned row exists.
        View row = waitFor(() -> meals.isShown() ? row(meals, 0) : null);
        assertEquals("加餐", text(row, R.id.typeName));
        press(row.findViewById(R.id.btnMore));
        press(popupView(history, R.id.btnDelete));
        assertEquals("确定删除[加餐]记录吗？", ((TextView) dialogView(R.id.content)).getText().toString());
    }

    /** Picks photos in the album from the add screen's add cell, as the album hands them back. */
    private static void pickPhotos(DietAddActivity add, File... files) {
        GridView photos = add.findViewById(R.id.gridView);
        // The add cell is always last, so it sits at count - 1.
        press(photos.getAdapter().getView(photos.getAdapter().getCount() - 1, null, photos).findViewById(R.id.btnAddPic));
        // Clearing the started intents lets awaitStartedIntent return the album intent started by
        // the next press.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        press(dialogView(R.id.btnFromPhonesSelector));
        Intent album = awaitStartedIntent();
        assertEquals(MorePhotosActivity.class.getName(), album.getComponent().getClassName());
        ArrayList<PhotoBean> picked = new ArrayList<>();
        for (File file : files) {
            PhotoBean photo = new PhotoBean();
            photo.setPath(file.getPath());
            photo.setUrlOr(1);
            picked.add(photo);
        }
        // The album answers with its own RESULT_CODE and the chosen photos under the list extra,
        // which the add screen reads to fill its grid.
        shadowOf(add).receiveResult(album, MorePhotosActivity.RESULT_CODE, new Intent().putExtra("list", picked));
    }

    /**
     * The diet diary reached from the manager's review message: the diary opens at the message's day on the
     * evaluation tab, and the message is read.
     */
    @Test
    public void reviewMessage() {
        String userId = login().getString("id");
        // Ten days back always falls in an earlier week than today, so the diary is not on today.
        LocalDate day = LocalDate.now().minusDays(10);
        long dietTime = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        JSONObject evaluation = new JSONObject();
        evaluation.put("valuer", "健康管理师 林静");
        evaluation.put("evaluate", "早餐吃得很好");
        evaluation.put("goods", new JSONArray(Arrays.asList("三餐定时")));
        evaluation.put("improves", new JSONArray());
        // The evaluation is timed 20 hours after the day's start.
        evaluation.put("evaluateTime", dietTime + 20 * 3600 * 1000L);
        // The evaluation is stored on the day record, not on the meal.
        JSONObject dietDay = insert("dietDay", "userId", userId, "day", day.toString(), "dietTime", dietTime, "evaluateInfo", evaluation);
        insert("diet", "userId", userId, "dietId", dietDay.getString("id"), "type", 1, "eatTime", dietTime + 8 * 3600 * 1000L,
                "eatDuration", 2, "comment", "包子和豆浆", "pictures", new JSONArray(), "evaluation", 1);
        JSONObject dietMessage = new JSONObject();
        dietMessage.put("dietId", dietDay.getString("id"));
        dietMessage.put("dietDate", dietTime);
        // The message starts unread (status 0); the last check waits for it to become 1.
        JSONObject message = insert("message", "userId", userId, "messageType", 1, "status", 0,
                "sendTime", System.currentTimeMillis(), "content", "您的饮食有新的点评", "dietMessage", dietMessage);

        // The bean is built as the message list would build it, so MessageTypeParse chooses the
        // diary and fills in its extras.
        MessageOneTypeListBean bean = new MessageOneTypeListBean();
        bean.setMessageType(1);
        DietMessageBean part = new DietMessageBean();
        part.setDietId(dietDay.getString("id"));
        part.setDietDate(dietTime);
        bean.setDietMessage(part);
        // The readMessage extra asks the diary to mark the message read once it opens.
        Intent intent = MessageTypeParse.parse(bean, RuntimeEnvironment.getApplication()).getIntent().putExtra("readMessage", true);
        DietHistoryActivity history = diary(intent).get();

        // Opening from the message lands on page 1, the evaluation tab, not on the list.
        assertEquals(1, ((ViewPager) history.findViewById(R.id.viewPager)).getCurrentItem());
        View eval = tab(history, DietHistoryEvalFragment.class);
        waitFor(() -> "早餐吃得很好".equals(text(eval, R.id.totalEval)));
        // With an empty improves list the whole improvement section is hidden.
        assertEquals(View.GONE, eval.findViewById(R.id.dietImproveItem).getVisibility());
        assertTrue(history.findViewById(R.id.btnRightTxt).isShown());
        View list = tab(history, DietHistoryListFragment.class);
        assertEquals("包子和豆浆", text(row((ListView) list.findViewById(R.id.listView), 0), R.id.comment));
        // With a single meal but an evaluation present, the snack button is already disabled.
        assertFalse(list.findViewById(R.id.btnSnack).isEnabled());
        // The message object is read again, so the wait relies on the store updating it in place.
        waitFor(() -> message.getIntValue("status") == 1);
    }

    /**
     * Opens the diary with the intent its caller builds. The stand-in answers once the screen has
     * drawn its first frame (its tabs' pages made), as a network is slower than a frame: the pages
     * hear the day's data only from the events that follow their making.
     */
    private static ActivityController<DietHistoryActivity> diary(Intent intent) {
        // Holding the store's monitor through setup and the three tab lookups keeps any answer
        // that needs the same monitor waiting until every page has its view.
        synchronized (backend.store()) {
            ActivityController<DietHistoryActivity> screen = Robolectric.buildActivity(DietHistoryActivity.class, intent).setup();
            // Each call waits for one tab's fragment view; all three must exist before the lock is
            // released.
            tab(screen.get(), DietHistoryListFragment.class);
            tab(screen.get(), DietHistoryEvalFragment.class);
            tab(screen.get(), DietHistoryFeelFragment.class);
            return screen;
        }
    }

    /** Adds a meal of 10-20 minutes with a text from the diary's add button. */
    private void addMeal(ActivityController<DietHistoryActivity> screen, View list, int button, String content) {
        // The add screen's date is the diary's selected day, and its result goes back to the diary
        // via request.
        DietAddActivity add = startFrom(screen, list.findViewById(button));
        press(add.findViewById(R.id.gotoDietDuration));
        press(dialogView(R.id.btn2));
        type(add, R.id.dietContent, content);
        press(add.findViewById(R.id.btnRightTxt));
        back(screen, add, request);
    }

    /** Selects a day in the week pager (weeks run Sunday to Saturday, the last one holds today). */
    private static void selectDay(DietHistoryActivity history, LocalDate day) {
        ViewPager weeks = history.findViewById(R.id.viewPagerWeek);
        LocalDate today = LocalDate.now();
        // Counting whole weeks between the two Sundays gives the page distance. Example: today a
        // Wednesday and the day the Tuesday eight days earlier; their Sundays lie seven days
        // apart, so weeksBack is 1.
        long weeksBack = ChronoUnit.WEEKS.between(sunday(day), sunday(today));
        // The last page holds the current week, so that example selects page count - 2.
        int page = weeks.getAdapter().getCount() - 1 - (int) weeksBack;
        if (weeks.getCurrentItem() != page) {
            // The weeks around it load a second after the swipe, the shown day's record then made anew.
            DietHistory shown = history.getCurrentData();
            weeks.setCurrentItem(page);
            // Moving the looper clock a second forward runs the delayed load of the neighbouring
            // weeks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> history.getCurrentData() != shown);
        }
        View week = (View) weeks.getAdapter().instantiateItem(weeks, page);
        // Cells are ordered from Sunday, which uses day7Item, through Saturday.
        int[] cells = {R.id.day7Item, R.id.day1Item, R.id.day2Item, R.id.day3Item, R.id.day4Item, R.id.day5Item, R.id.day6Item};
        // getValue runs from Monday 1 to Sunday 7, so value % 7 gives Sunday 0; a Wednesday (3)
        // picks day3Item.
        press(week.findViewById(cells[day.getDayOfWeek().getValue() % 7]));
    }

    private static LocalDate sunday(LocalDate day) {
        // Subtracts value % 7 days: a Sunday stays put, a Saturday (6) goes back six days to the
        // Sunday before.
        return day.minusDays(day.getDayOfWeek().getValue() % 7);
    }

    // ------------------------------------------------------------------------------ the healthy habits

    @Test
    public void habits() {
        String userId = login().getString("id");
        Application app = RuntimeEnvironment.getApplication();
        // Opened through the launcher so MainActivity starts from the launcher screen's intent.
        ActivityController<MainActivity> screen = mainScreen();
        View page = healthPage(screen.get());
        waitFor(() -> page.findViewById(R.id.noDataLayout).isShown());

        // The library: three recommended cards and four habits; 早睡早起 added with its first small goal for 7 days.
        HabitListActivity library = startFrom(screen, page.findViewById(R.id.btnAdd));
        GridView cards = library.findViewById(R.id.gridView);
        // The recommended cards load in the background, so their count is awaited.
        waitFor(() -> cards.getAdapter().getCount() == 3);
        assertEquals(4, ((ListView) library.findViewById(R.id.listView)).getAdapter().getCount());
        View card = cards.getAdapter().getView(0, null, cards);
        assertEquals("早睡早起", text(card, R.id.name));
        // null: the library's controller is not kept, so nothing is paused below this screen.
        HabitAddActivity add = startFrom(null, card.findViewById(R.id.btnStart));
        waitFor(() -> add.findViewById(R.id.a_habit_add_layout_stage1).isShown());
        assertEquals("早睡早起", text(add, R.id.name));
        // The first small goal of the habit's first stage, taken from the RecyclerView.
        View goal = row((RecyclerView) add.findViewById(R.id.stage1_rv), 0);
        assertEquals("23:00 前睡觉", text(goal, R.id.i_habit_add_target_tv));
        press(goal);
        press(add.findViewById(R.id.stage1_btn_next));
        assertTrue(add.findViewById(R.id.a_habit_add_layout_stage2).isShown());
        GridView targets = add.findViewById(R.id.gridView);
        // The first target cell, here seven days; the habit's encouragement hint is kept to check
        // what is stored.
        View seven = targets.getAdapter().getView(0, null, targets).findViewById(R.id.title);
        assertEquals("7天", ((TextView) seven).getText().toString());
        press(seven);
        String encourage = ((EditText) add.findViewById(R.id.feelContent)).getHint().toString();
        press(add.findViewById(R.id.btnAdd));
        // Adding finishes both the add screen and the library beneath it.
        waitFor(add::isFinishing);
        assertTrue(library.isFinishing());
        JSONObject plan = backend.store().first("microActionPlan", "userId", userId);
        assertEquals(7, plan.getIntValue("targetDay"));
        assertEquals(101, plan.getIntValue("subMicroActionId"));
        assertEquals(encourage, plan.getString("encourage"));

        // Signed in from the plan's row: the reward and the streak; the feeling is stored.
        screen.resume();
        ListView plans = page.findViewById(R.id.listView);
        View row = waitFor(() -> plans.isShown() ? row(plans, 0) : null);
        assertFalse(page.findViewById(R.id.noDataLayout).isShown());
        assertEquals("23:00 前睡觉", text(row, R.id.title));
        assertEquals(encourage, text(row, R.id.titleSub));
        // Before today's sign-in the row shows no status.
        assertEquals(View.GONE, row.findViewById(R.id.status).getVisibility());
        // A click on the plan's row opens the sign-in dialog.
        plans.performItemClick(row, 0, 0);
        press(dialogView(R.id.btnIdo));
        assertEquals("获得5个活力值", ((TextView) dialogView(R.id.value)).getText().toString());
        assertEquals("恭喜您，已连续1天完成打卡了", ((TextView) dialogView(R.id.titleSub)).getText().toString());
        ((EditText) dialogView(R.id.feelContent)).setText("早早睡了，精神很好");
        // Kept before pressing Finish, because the latest dialog may change afterwards, so this
        // one's closing can be awaited.
        Dialog feel = ShadowDialog.getLatestDialog();
        press(dialogView(R.id.btnFinish));
        waitFor(() -> !feel.isShowing());
        JSONObject sign = backend.store().first("microActionSignIn", "userId", userId);
        assertEquals("早早睡了，精神很好", sign.getString("mood"));
        assertEquals(1, sign.getIntValue("isFinish"));
        // The row shows its signed status once the page has reloaded.
        waitFor(() -> row(plans, 0).findViewById(R.id.status).getVisibility() == View.VISIBLE);
        assertEquals("已打卡", text(row(plans, 0), R.id.status));

        // Its history: the streak, the total and the sign-in; then given up.
        HabitHistoryActivity history = clickRow(plans, 0);
        waitFor(() -> "1".equals(text(history, R.id.serialDay)));
        assertEquals("1", text(history, R.id.totaltDay));
        // The calendar's sign-in map is keyed by ISO date strings.
        assertTrue(((ActionCalendar) history.findViewById(R.id.customCalendar)).getSignInMaps().containsKey(LocalDate.now().toString()));
        ListView signs = history.findViewById(R.id.listView);
        waitFor(() -> signs.getAdapter().getCount() == 1);
        assertEquals("早早睡了，精神很好", text(row(signs, 0), R.id.feelContent));
        // The title's right image gives the plan up after confirmation, which finishes the history
        // screen.
        press(history.findViewById(R.id.btnRightImg));
        press(dialogView(R.id.btnConfirm));
        waitFor(history::isFinishing);
        assertTrue(plan.getBooleanValue("giveUp"));

        // Every plan the user had.
        HabitHistoryListActivity records = startFrom(screen, page.findViewById(R.id.gotoTrainRecord));
        ListView all = records.findViewById(R.id.listView);
        // The plan given up appears as not completed in the list of every plan.
        assertEquals("未完成", text(row(all, 0), R.id.state));
        assertEquals(1, all.getAdapter().getCount());

        // The banner explaining 饭后散步: its add goes straight to the targets (no small goals).
        BannerList banner = new BannerList();
        // The banner with id 1 is the one describing the after-meal walk habit.
        banner.setId(1);
        BannerDetailActivity detail = open(new Intent(app, BannerDetailActivity.class).putExtra(BannerDetailActivity.DETAIL_BANNER, banner));
        // The lambda yields null while the title is empty, so its text is returned once loaded.
        assertEquals("饭后散步", waitFor(() -> text(detail, R.id.title).isEmpty() ? null : text(detail, R.id.title)));
        assertEquals("添加", text(detail, R.id.gotoAdd));
        // null: the detail screen was opened directly, with no controller to pause.
        HabitAddActivity walk = startFrom(null, detail.findViewById(R.id.gotoAdd));
        waitFor(() -> walk.findViewById(R.id.a_habit_add_layout_stage2).isShown());
        // A habit without small goals opens at the targets with no previous-stage button.
        assertEquals(View.GONE, walk.findViewById(R.id.stage2_btn_pre).getVisibility());
        assertEquals(2, ((GridView) walk.findViewById(R.id.gridView)).getAdapter().getCount());

        // The sign-in result shared: QQ and Weibo report the user cancelling, WeChat (not installed) gets nothing.
        File pic = picture("sign.png");
        // The share screen takes the picture's file path.
        HabitSignInResultShareActivity share = open(new Intent(app, HabitSignInResultShareActivity.class)
                .putExtra(HabitSignInResultShareActivity.SHARE_PIC, pic.getPath()));
        // The first two share buttons each end with the cancelled banner, cleared before the next
        // is pressed.
        press(share.findViewById(R.id.btnQQ));
        assertEquals("分享取消", banner(share));
        clearBanners(share);
        press(share.findViewById(R.id.btnWB));
        assertEquals("分享取消", banner(share));
        clearBanners(share);
        // Cleared so that any screen the third button starts would show up in the next check.
        shadowOf(app).clearNextStartedActivities();
        press(share.findViewById(R.id.btnWXF));
        ShadowLooper.idleMainLooper();
        // The third button starts no screen and shows no banner.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, banners(share).size());
    }

    /**
     * The healthy habits' rules: a habit with small goals needs one, and a target, before it is added; a plan
     * whose streak reaches its target is completed; a day not done earns nothing and no streak.
     */
    @Test
    public void habitRules() {
        String userId = login().getString("id");
        ActivityController<MainActivity> screen = mainScreen();
        View page = healthPage(screen.get());
        waitFor(() -> page.findViewById(R.id.noDataLayout).isShown());

        HabitListActivity library = startFrom(screen, page.findViewById(R.id.btnAdd));
        // Row 3, the fourth habit in the library list.
        View vegetables = row((ListView) library.findViewById(R.id.listView), 3);
        assertEquals("吃够一斤蔬菜", text(vegetables, R.id.name));
        HabitAddActivity add = startFrom(null, vegetables.findViewById(R.id.btnAdd));
        waitFor(() -> add.findViewById(R.id.a_habit_add_layout_stage1).isShown());
        // Going on without a small goal stops at its banner.
        press(add.findViewById(R.id.stage1_btn_next));
        assertEquals("请选择一个小目标", banner(add));
        clearBanners(add);
        press(row((RecyclerView) add.findViewById(R.id.stage1_rv), 1));
        press(add.findViewById(R.id.stage1_btn_next));
        // Adding without a target stops at its banner and stores no plan.
        press(add.findViewById(R.id.btnAdd));
        assertEquals("请选择你要坚持的天数", banner(add));
        assertNull(backend.store().first("microActionPlan", "userId", userId));
        // Back to stage 1 and forward again; the goal chosen before is kept.
        press(add.findViewById(R.id.stage2_btn_pre));
        assertTrue(add.findViewById(R.id.a_habit_add_layout_stage1).isShown());
        press(add.findViewById(R.id.stage1_btn_next));
        GridView targets = add.findViewById(R.id.gridView);
        press(targets.getAdapter().getView(0, null, targets).findViewById(R.id.title));
        press(add.findViewById(R.id.btnAdd));
        waitFor(add::isFinishing);
        JSONObject vegetablePlan = backend.store().first("microActionPlan", "userId", userId);
        assertEquals(402, vegetablePlan.getIntValue("subMicroActionId"));
        // This habit's first target cell is 21 days, unlike the first habit's 7.
        assertEquals(21, vegetablePlan.getIntValue("targetDay"));

        // 每天喝 8 杯水 for 7 days, done on the six days before today.
        screen.resume();
        library = startFrom(screen, page.findViewById(R.id.btnAdd));
        GridView cards = library.findViewById(R.id.gridView);
        waitFor(() -> cards.getAdapter().getCount() == 3);
        View water = cards.getAdapter().getView(2, null, cards);
        assertEquals("每天喝 8 杯水", text(water, R.id.name));
        HabitAddActivity addWater = startFrom(null, water.findViewById(R.id.btnStart));
        // This habit has no small goals, so the add screen opens at its targets.
        waitFor(() -> addWater.findViewById(R.id.a_habit_add_layout_stage2).isShown());
        GridView waterTargets = addWater.findViewById(R.id.gridView);
        press(waterTargets.getAdapter().getView(0, null, waterTargets).findViewById(R.id.title));
        press(addWater.findViewById(R.id.btnAdd));
        waitFor(addWater::isFinishing);
        // Found by habit id, since this user now has two plans.
        JSONObject waterPlan = backend.store().first("microActionPlan", "microActionId", 3);
        // The start is moved back six days on the stored object, so the sign-ins inserted below
        // fall within the plan.
        waterPlan.put("startTime", System.currentTimeMillis() - 6 * DAY);
        // i = 1 to 6 gives sign-ins from yesterday back to six days ago, a streak of six.
        for (int i = 1; i <= 6; i++) {
            insert("microActionSignIn", "userId", userId, "planId", waterPlan.getString("id"), "microActionId", 3,
                    "dataTime", System.currentTimeMillis() - i * DAY, "isFinish", 1);
        }
        screen.resume();
        ListView plans = page.findViewById(R.id.listView);
        waitFor(() -> plans.isShown() && plans.getAdapter().getCount() == 2);
        assertEquals("连续完成6天/7天", text(row(plans, 1), R.id.desc));
        // Today's sign-in makes seven in a row, reaching the plan's target of seven.
        plans.performItemClick(row(plans, 1), 1, 1);
        press(dialogView(R.id.btnIdo));
        assertEquals("恭喜您，已连续7天完成打卡了", ((TextView) dialogView(R.id.titleSub)).getText().toString());
        press(dialogView(R.id.btnClose));
        // Closing the dialog reloads the row, which now shows the completed text.
        waitFor(() -> "恭喜您！养成好习惯！".equals(text(row(plans, 1), R.id.desc)));
        assertTrue(waterPlan.getBooleanValue("complete"));

        // The vegetables not done today: a note, no reward, no streak.
        plans.performItemClick(row(plans, 0), 0, 0);
        // btnNotFinish records the day as not done; the note goes into the same feeling field.
        press(dialogView(R.id.btnNotFinish));
        ((EditText) dialogView(R.id.feelContent)).setText("今天没买到菜");
        press(dialogView(R.id.btnFinish));
        // Waited for by its note, since this is the only sign-in with it.
        JSONObject notDone = waitFor(() -> backend.store().first("microActionSignIn", "mood", "今天没买到菜"));
        assertEquals(0, notDone.getIntValue("isFinish"));
        // Still one vitality record, today's water sign-in; the day not done earns nothing.
        assertEquals(1, backend.store().find("vitality", "userId", userId).size());
        waitFor(() -> row(plans, 0).findViewById(R.id.status).getVisibility() == View.VISIBLE);
        // A day not done leaves the vegetable streak at zero.
        assertEquals("连续完成0天/21天", text(row(plans, 0), R.id.desc));

        // In the list of plans the completed one is done; its history offers no giving up.
        HabitHistoryListActivity records = startFrom(screen, page.findViewById(R.id.gotoTrainRecord));
        ListView all = records.findViewById(R.id.listView);
        waitFor(() -> all.getAdapter().getCount() == 2);
        // The running plan is listed first, the completed one after it.
        assertEquals("进行中", text(row(all, 0), R.id.state));
        assertEquals("已完成", text(row(all, 1), R.id.state));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        all.performItemClick(row(all, 1), 1, 1);
        HabitHistoryActivity history = open(awaitStartedIntent());
        waitFor(() -> "7".equals(text(history, R.id.serialDay)));
        // A completed plan's history hides the give-up button.
        assertEquals(View.GONE, history.findViewById(R.id.btnRightImg).getVisibility());
    }

    /**
     * The healthy habits' histories: a plan that ended two months ago opens at the month of its sign-ins (the
     * calendar goes back month by month); a running plan's sign-ins come two a page, the next page
     * when the list is pulled up at its end.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void histories() {
        String userId = login().getString("id");
        // The 9th of the month two months ago, so every walk date stays inside that month.
        LocalDate start = LocalDate.now().minusMonths(2).withDayOfMonth(9);
        // A plan given up eleven days after it started.
        JSONObject walk = insert("microActionPlan", "userId", userId, "microActionId", 2, "microActionName", "饭后散步",
                "subMicroActionId", 0, "targetDay", 21, "startTime", noon(start), "endTime", noon(start.plusDays(11)),
                "giveUp", true, "complete", false);
        // A running plan started three days ago, with endTime 0.
        JSONObject water = insert("microActionPlan", "userId", userId, "microActionId", 3, "microActionName", "每天喝 8 杯水",
                "subMicroActionId", 0, "targetDay", 21, "startTime", System.currentTimeMillis() - 3 * DAY, "endTime", 0L,
                "giveUp", false, "complete", false);
        // The walk's sign-ins fall on the three days after its start; the water's, with i = 1 to
        // 3, on two days ago, yesterday and today, so today's mood is the third.
        for (int i = 1; i <= 3; i++) {
            insert("microActionSignIn", "userId", userId, "planId", walk.getString("id"), "microActionId", 2,
                    "dataTime", noon(start.plusDays(i)), "isFinish", 1, "mood", "走了" + i + "圈");
            insert("microActionSignIn", "userId", userId, "planId", water.getString("id"), "microActionId", 3,
                    "dataTime", System.currentTimeMillis() - (3 - i) * DAY, "isFinish", 1, "mood", "第" + i + "天");
        }
        ActivityController<MainActivity> screen = mainScreen();
        View page = healthPage(screen.get());
        ListView plans = page.findViewById(R.id.listView);
        waitFor(() -> plans.isShown());

        // The running plan is the page's first row.
        HabitHistoryActivity waterHistory = clickRow(plans, 0);
        waitFor(() -> "3".equals(text(waterHistory, R.id.serialDay)));
        assertTrue(waterHistory.findViewById(R.id.btnRightImg).isShown());
        ListView drinks = waterHistory.findViewById(R.id.listView);
        waitFor(() -> drinks.getAdapter().getCount() == 2);
        // Sign-ins are listed newest first, two to a page, so today's is first.
        assertEquals("第3天", text(row(drinks, 0), R.id.feelContent));
        // Scrolling to the last row and running the looper puts the list at its end, where a
        // pull-up loads the next page.
        drinks.setSelection(1);
        ShadowLooper.idleMainLooper();
        pullUp(waterHistory.findViewById(R.id.refreshLayout));
        waitFor(() -> drinks.getAdapter().getCount() == 3);
        // The next page adds the oldest sign-in at the end.
        assertEquals("第1天", text(row(drinks, 2), R.id.feelContent));

        HabitHistoryListActivity records = startFrom(screen, page.findViewById(R.id.gotoTrainRecord));
        ListView all = records.findViewById(R.id.listView);
        // The given-up plan comes second, after the running one.
        View walkRow = row(all, 1);
        assertEquals("未完成", text(walkRow, R.id.state));
        // The ended plan shows a streak of 0 and a total of 3.
        assertEquals("连续完成0次，累计完成3次", text(walkRow, R.id.desc));
        assertEquals("进行中", text(row(all, 0), R.id.state));
        HabitHistoryActivity walkHistory = clickRow(all, 1);
        waitFor(() -> "3".equals(text(walkHistory, R.id.totaltDay)));
        assertEquals("0", text(walkHistory, R.id.serialDay));
        assertEquals(View.GONE, walkHistory.findViewById(R.id.btnRightImg).getVisibility());
        // The calendar holds the walk's sign-in dates, which lie two months back.
        assertTrue(((ActionCalendar) walkHistory.findViewById(R.id.customCalendar)).getSignInMaps().keySet().containsAll(
                Arrays.asList(start.plusDays(1).toString(), start.plusDays(2).toString(), start.plusDays(3).toString())));
        ListView walks = walkHistory.findViewById(R.id.listView);
        waitFor(() -> walks.getAdapter().getCount() == 2);
        // The walk's sign-ins also come newest first.
        assertEquals("走了3圈", text(row(walks, 0), R.id.feelContent));
    }

    /** The screen a row of a list starts, opened. */
    private static <A extends Activity> A clickRow(ListView list, int position) {
        View row = row(list, position);
        // Cleared so awaitStartedIntent returns the screen this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.performItemClick(row, position, position);
        return open(awaitStartedIntent());
    }

    private static long noon(LocalDate day) {
        // Noon keeps a stored time well clear of the day's boundaries in the device's zone.
        return day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** MainActivity as the launcher reaches it. */
    private static ActivityController<MainActivity> mainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher screen starts the next screen; its intent builds MainActivity.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return Robolectric.buildActivity(MainActivity.class, awaitStartedIntent()).setup();
    }

    /** The habits page (page 4) of the health-action tab, opened through its tab. */
    private static View healthPage(MainActivity main) {
        // The health-action fragment is found among the main screen's fragments, then its own
        // child fragments are searched.
        Fragment health = fragment(main.getSupportFragmentManager().getFragments(), MainHealthActionFragment.class);
        SmartTabLayout tabs = health.getView().findViewById(R.id.tabLayout);
        // Tab index 3 is the fourth page, the habits.
        press(tabs.getTabAt(3));
        return fragment(health.getChildFragmentManager().getFragments(), MainMicActionFragment.class).getView();
    }

    // ------------------------------------------------------------------------------ helpers

    /**
     * Clicks a button that starts a screen and opens that screen; the screen below (when a
     * controller is given) is paused as the system would.
     */
    private <A extends Activity> A startFrom(ActivityController<?> below, View button) {
        // The controller is not returned, so the new screen cannot be paused or resumed later.
        return this.<A>screenFrom(below, button).get();
    }

    @SuppressWarnings("unchecked")
    private <A extends Activity> ActivityController<A> screenFrom(ActivityController<?> below, View button) {
        // Cleared so awaitStartedIntent returns the intent this press starts, not an earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        press(button);
        // Saved in the field so back can later hand the started screen's result to the one below.
        request = awaitStartedIntent();
        if (below != null) {
            // Pausing the screen below before building the next matches the order the system uses.
            below.pause();
        }
        try {
            // The class comes from the intent's component, so the screen built is the one the app
            // asked for.
            return Robolectric.buildActivity((Class<A>) Class.forName(request.getComponent().getClassName()), request).setup();
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns to a screen once the one above it finished: the result (for a request started for
     * one), then the screen resumes.
     */
    private static void back(ActivityController<?> below, Activity above, Intent request) {
        // The upper screen must have finished before its result code and intent are read.
        waitFor(above::isFinishing);
        if (request != null) {
            // The result code and intent are those the finished screen set.
            shadowOf(below.get()).receiveResult(request, shadowOf(above).getResultCode(), shadowOf(above).getResultIntent());
        }
        // The screen below resumes after getting its result, as the system does.
        below.resume();
    }

    /** A tap on a view the user can reach (ButterKnife takes one tap per frame: the frame runs first). */
    private static void press(View view) {
        // Running the main looper first lets the previous frame pass, so this tap is not dropped.
        ShadowLooper.idleMainLooper();
        // Fails the test on a disabled view instead of clicking it silently.
        assertTrue(view.isEnabled());
        view.performClick();
    }

    /** The view of a fragment of the screen, once it has one. */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        // The lambda yields null until the fragment has a view.
        return waitFor(() -> fragment(activity.getSupportFragmentManager().getFragments(), type).getView());
    }

    /** A row of a list as the list shows it, once it has the row. */
    private static View row(ListView list, int position) {
        return waitFor(() -> {
            ShadowLooper.idleMainLooper();
            // Index of the row among the list's children, which start at the first visible
            // position.
            int index = position - list.getFirstVisiblePosition();
            // A row that exists but is off-screen is scrolled into view and looked up again; e.g.
            // position 5 with the first visible at 0 and four children gives index 5 ≥ 4, so the
            // list selects 5.
            if (list.getCount() > position && (index < 0 || index >= list.getChildCount())) {
                list.setSelection(position);
                return null;
            }
            // null until the adapter has the row.
            return list.getCount() > position ? list.getChildAt(index) : null;
        });
    }

    private static View row(RecyclerView list, int position) {
        return waitFor(() -> {
            ShadowLooper.idleMainLooper();
            // null until the RecyclerView has laid out a holder for the position.
            return list.findViewHolderForAdapterPosition(position) == null ? null
                    : list.findViewHolderForAdapterPosition(position).itemView;
        });
    }

    /** A view of the dialog shown last that has it. */
    private static View dialogView(int id) {
        return waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog still showing counts; a dismissed one yields null.
            return dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        });
    }

    /** A view of the window (a popup) shown last that has it. */
    private static View popupView(Activity activity, int id) {
        return waitFor(() -> {
            List<View> views = windows(activity).getViews();
            // Windows are searched from the newest, so the popup shown last wins over older ones.
            for (int i = views.size() - 1; i >= 0; i--) {
                if (views.get(i).findViewById(id) != null) {
                    return views.get(i).findViewById(id);
                }
            }
            return null;
        });
    }

    /** A photo file (JPEG, or PNG by its name) as the album or the sign-in result leaves it. */
    private static File picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A name ending in .png gives a PNG; any other name gives a JPEG.
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 800 by 600 bitmap; the quality 90 only affects JPEG, since PNG ignores it.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        } catch (IOException e) {
            // Any write failure fails the test.
            throw new AssertionError(e);
        }
        return file;
    }
}
