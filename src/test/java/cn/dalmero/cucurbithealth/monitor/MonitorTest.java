/*
 * Robolectric tests that drive the weight, blood pressure, blood sugar and resting heart rate
 * screens as a user would, then check both the rows in the backend store and what the screen and
 * its chart tab show. Private helpers seed readings straight into the store (store), poll it until
 * rows appear (stored), read the latest reward dialog, switch a screen's tabs and collect the
 * names of chart items. Add screens started for a result hand their result back through deliver,
 * and only after they finish. The calendar test ties pager positions to month offsets from today,
 * with page 59 as the current month.
 */
package cn.dalmero.cucurbithealth.monitor;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.AppTest;
import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestIntroActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.WeightActivity;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.BloodPressureChartFragment;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.BloodSugarChartFragment;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.HrRestChartFragment;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.WeightChartFragment;
import cn.dalmero.cucurbithealth.ui.view.calendar.WeightCalendar;
import cn.dalmero.cucurbithealth.ui.view.calendar.adapter.CalendarWeightGridviewAdapter;
import cn.dalmero.cucurbithealth.ui.view.calendar.adapter.ViewPagerWeightAdapter;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarDecoratorDao;
import cn.dalmero.cucurbithealth.ui.view.composition.RecordBodyDataLineChartItem;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;

import com.alibaba.fastjson.JSONObject;
import com.onecoder.devicelib.base.control.manage.BleScanner;
import com.onecoder.devicelib.tracker.api.TrackerManager;
import com.onecoder.devicelib.tracker.api.entity.RealTimeData;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D: the monitors (weight, blood pressure, blood sugar, resting heart rate) against the stand-in. */
public class MonitorTest extends AppTest {

    /**
     * Turns a day and a whole hour into epoch milliseconds in the system zone; today at hour 0
     * gives local midnight, so a reading seeded with it falls on today's list.
     */
    private static long millis(LocalDate day, int hour) {
        return day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A reading stored as the stand-in stores it. */
    private static void store(String table, JSONObject user, long time, Object... fields) {
        // Every seeded row carries the user's id and dataTime, the two things the lookups in
        // stored and the lists key on.
        JSONObject record = new JSONObject();
        record.put("userId", user.get("id"));
        record.put("dataTime", time);
        // The varargs must come in name/value pairs: ("monitorPoint", 2, "systolic", 120) puts
        // monitorPoint=2 and systolic=120; the name is cast to String.
        for (int i = 0; i < fields.length; i += 2) {
            record.put((String) fields[i], fields[i + 1]);
        }
        // The record is written straight to the store, not through the app, so the screen sees it
        // only when it next loads.
        backend.store().insert(table, record);
    }

    /**
     * Returns the user's rows of one table in the order the store gives them; callers take get(0)
     * or get(1) as the first and second reading.
     */
    private List<JSONObject> stored(String table, JSONObject user) {
        return waitFor(() -> {
            List<JSONObject> found = backend.store().find(table, "userId", user.get("id"));
            // An empty result is mapped to null so waitFor keeps polling until at least one row
            // has arrived.
            return found.isEmpty() ? null : found;
        });
    }

    private static String reward() {
        // Polls until a dialog exists, then reads the vitality text from its window, which is
        // where the reward is shown after a save.
        Dialog dialog = waitFor(() -> ShadowDialog.getLatestDialog());
        return text(dialog.getWindow().getDecorView(), R.id.vitalityValue);
    }

    /** Clicks a screen's tab (its SmartTabLayout) and returns the page fragment of that class. */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F tab(FragmentActivity activity, int position, Class<F> page) {
        ((SmartTabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(position).performClick();
        // The tab click is expected to have added the page by now; the first fragment of the
        // requested class wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (F) fragment;
            }
        }
        // Fails the test rather than returning null, so a missing page shows up here and not as a
        // later NullPointerException.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The names of the line charts (items with data) in a chart page's container. */
    private static List<String> charts(View page) {
        // Only RecordBodyDataLineChartItem children count; other children of the container are
        // skipped, so the list is exactly the charts that have data.
        ViewGroup container = page.findViewById(R.id.recordBodyDataContainer);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View item = container.getChildAt(i);
            if (item instanceof RecordBodyDataLineChartItem) {
                // Each chart is identified by its visible name, which the tests compare as an
                // ordered list.
                names.add(text(item, R.id.name));
            }
        }
        return names;
    }

    /** The child page of a chart fragment whose "type" argument is given. */
    private static View childPage(Fragment chart, int type) {
        // Scans the chart fragment's own child fragments, matching on the int "type" argument;
        // pages without arguments are skipped.
        for (Fragment page : chart.getChildFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("type") == type) {
                // Returns the page's root view, which charts then searches for its container.
                return page.getView();
            }
        }
        // Thrown when no child page carries that type, e.g. when the period tab was not clicked
        // first.
        throw new AssertionError("no page of type " + type);
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    private static void deliver(Activity from, ShadowActivity.IntentForResult started, Activity finished) {
        // The result code and intent are read only after the screen is finishing, so they are the
        // ones it set before closing.
        waitFor(finished::isFinishing);
        // Replays the original request intent with the finished screen's result, as
        // onActivityResult would receive it.
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** "记体重" and "记腰围" store a weight and a waistline; the list shows them, the reward, the curves. */
    @Test
    public void weight() {
        // The returned user supplies the id that stored and store use to find this user's rows.
        JSONObject user = login();
        WeightActivity activity = open(intent(WeightActivity.class));
        // The add buttons are clicked only once this layout is shown, i.e. after the screen's
        // first load.
        waitFor(() -> activity.findViewById(R.id.addLayout).isShown());

        // The device button opens a dialog; confirming it without input stores the weight the
        // dialog offers, which the assertions below expect to be 65.
        clickAndIdle(activity, R.id.btn_add_device);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnComfirm).performClick();
        List<JSONObject> weights = stored("weight", user);
        assertEquals(1, weights.size());
        // Type 1 marks a weight row; the waistline below is stored in the same table as type 2.
        assertEquals(1, weights.get(0).getIntValue("type"));
        assertEquals(65f, weights.get(0).getFloatValue("indexValue"), 0.01f);

        // The list shows the value with one decimal, so 65f appears as "65.0".
        waitFor(() -> "65.0".equals(text(activity, R.id.weightValue)));
        assertEquals("恭喜您获得5个活力值", reward());

        clickAndIdle(activity, R.id.btn_add_manual);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnComfirm).performClick();
        waitFor(() -> "80.0".equals(text(activity, R.id.waistlineValue)));
        // Index 1 is the second row for this user, the waistline just confirmed.
        JSONObject waist = stored("weight", user).get(1);
        assertEquals(2, waist.getIntValue("type"));
        assertEquals(80f, waist.getFloatValue("indexValue"), 0.01f);

        // Tab 1 is the chart tab; weight and waistline together yield three curves, BMI being
        // derived from the weight.
        WeightChartFragment chart = tab(activity, 1, WeightChartFragment.class);
        List<String> expected = Arrays.asList("体重", "BMI", "腰围");
        waitFor(() -> expected.equals(charts(chart.getView())));
    }

    /** From the today tab, a reading of 150/95 for 上午 is stored, listed as high and charted. */
    @Test
    public void bloodPressure() {
        // This test enters the blood pressure screen from MainActivity's today tab rather than
        // opening it directly.
        JSONObject user = login();
        MainActivity main = open(intent(MainActivity.class));
        // The main screen's first start is a permission request; it is consumed so next(main)
        // returns the blood pressure screen.
        shadowOf(main).getNextStartedActivity(); // the permission request of the main screen
        clickAndIdle(main, R.id.gotoPressure);
        BloodPressureActivity activity = next(main);
        waitFor(() -> activity.findViewById(R.id.addLayout).isShown());

        clickAndIdle(activity, R.id.btn_add_manual);
        // The manual add is started for a result; its request is kept so deliver can answer it
        // later.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity add = open(started.intent);
        type(add, R.id.systolicEdit, "150");
        type(add, R.id.diastolicEdit, "95");
        type(add, R.id.heartEdit, "70");
        // type1 is the 上午 period, stored as monitorPoint 1.
        clickAndIdle(add, R.id.type1);
        clickAndIdle(add, R.id.btnRightTxt);
        // 150/95 with heart rate 70 must arrive as separate integer fields.
        JSONObject reading = stored("bloodPressure", user).get(0);
        assertEquals(1, reading.getIntValue("monitorPoint"));
        assertEquals(150, reading.getIntValue("systolic"));
        assertEquals(95, reading.getIntValue("diastolic"));
        assertEquals(70, reading.getIntValue("heartRate"));

        // Only after the result is delivered does the list reload and show the new reading.
        deliver(activity, started, add);
        waitFor(() -> "150/95".equals(text(activity, R.id.value1)));
        assertTrue(activity.findViewById(R.id.layout1).isShown());
        // 150/95 lies above range, so row 1 shows its high marker.
        assertTrue(activity.findViewById(R.id.high1).isShown());
        assertEquals("70bpm", text(activity, R.id.heartRate1));
        assertEquals("恭喜您获得5个活力值", reward());

        // The chart tab has its own period tabs; tab 0 is 上午 and its child page has type 1.
        BloodPressureChartFragment chart = tab(activity, 1, BloodPressureChartFragment.class);
        SmartTabLayout periods = chart.getView().findViewById(R.id.tabLayout);
        assertEquals("上午", ((TextView) periods.getTabAt(0)).getText().toString());
        periods.getTabAt(0).performClick();
        List<String> expected = Arrays.asList("收缩压(高压)", "舒张压(低压)");
        // Each period page charts systolic and diastolic as two curves, in this order.
        waitFor(() -> expected.equals(charts(childPage(chart, 1))));
    }

    /** The first point (早餐前) and the default 5.0 are stored, listed as normal and charted. */
    @Test
    public void bloodSugar() {
        JSONObject user = login();
        BloodSugarActivity activity = open(intent(BloodSugarActivity.class));
        // This screen is ready when contentLayout shows, unlike the others which wait on
        // addLayout.
        waitFor(() -> activity.findViewById(R.id.contentLayout).isShown());

        clickAndIdle(activity, R.id.btn_add_manual);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity add = open(started.intent);
        GridView points = add.findViewById(R.id.gridView);
        // Cell 0 of the points grid is 早餐前; clicking its title selects point 1.
        TextView first = points.getChildAt(0).findViewById(R.id.title);
        assertEquals("早餐前", first.getText().toString());
        first.performClick();
        // Saving without typing a value stores the default 5.0 the add screen starts with.
        clickAndIdle(add, R.id.btnRightTxt);
        JSONObject reading = stored("bloodSugar", user).get(0);
        assertEquals(1, reading.getIntValue("monitorPoint"));
        assertEquals(5.0f, reading.getFloatValue("bloodSugar"), 0.001f);

        deliver(activity, started, add);
        // 5.0 is within the before-meal range, so row 1 is marked normal.
        waitFor(() -> "5.0".equals(text(activity, R.id.value1)));
        assertTrue(activity.findViewById(R.id.normal1).isShown());
        assertEquals("恭喜您获得5个活力值", reward());

        BloodSugarChartFragment chart = tab(activity, 1, BloodSugarChartFragment.class);
        List<String> expected = Arrays.asList("餐前血糖");
        // The type 1 page charts before-meal readings only, hence the single 餐前血糖 curve.
        waitFor(() -> expected.equals(charts(childPage(chart, 1))));
    }

    /** The heart rate by hand: 12 beats in 10 s make 72 per minute (the count is capped at 20), stored as type 2, listed and charted. */
    @Test
    public void hrRestByHand() {
        // Manual entry: the intro screen closes itself as it opens the self-measure screen.
        JSONObject user = login();
        Activity intro = open(intent(HrRestIntroActivity.class));
        clickAndIdle(intro, R.id.gotoSelf);
        Activity self = next(intro);
        assertTrue(intro.isFinishing());
        // Save stays disabled until a beat count is entered.
        assertTrue(!self.findViewById(R.id.btnSave).isEnabled());
        type(self, R.id.firstEdit, "25");
        // Typing 25 is capped to 20, and the per-minute field shows 20 × 6 = 120 at once.
        assertEquals("20", text(self, R.id.firstEdit));
        assertEquals("120", text(self, R.id.secondEdit));
        assertEquals("最大值只能到20", lastBanner(self));
        // Clearing the count disables save again and hides the per-minute line.
        type(self, R.id.firstEdit, "");
        assertTrue(!self.findViewById(R.id.btnSave).isEnabled());
        assertTrue(!self.findViewById(R.id.secondLayout).isShown());
        type(self, R.id.firstEdit, "12");
        // 12 beats in the 10 s window give 12 × 6 = 72 per minute.
        assertEquals("72", text(self, R.id.secondEdit));
        assertTrue(self.findViewById(R.id.btnSave).isEnabled());
        clickAndIdle(self, R.id.btnSave);
        JSONObject rest = stored("hrRest", user).get(0);
        assertEquals(72, rest.getIntValue("heartRate"));
        // Type 2 marks a hand-entered rest heart rate; the device path stores type 1.
        assertEquals(2, rest.getIntValue("type"));
        // The screen closes itself after saving, which the wait confirms.
        waitFor(self::isFinishing);

        // The rest heart rate list reuses the weightValue id for its latest value.
        HrRestActivity activity = open(intent(HrRestActivity.class));
        waitFor(() -> "72".equals(text(activity, R.id.weightValue)));
        HrRestChartFragment chart = tab(activity, 1, HrRestChartFragment.class);
        List<String> expected = Arrays.asList("安静心率");
        waitFor(() -> expected.equals(charts(chart.getView())));
    }

    /**
     * The heart rate by device: the stored bracelet (brand 5, in range) is linked from the start button; its
     * heart rate samples over 10 s are averaged (rounded up) and stored as type 1; with no sample
     * for 30 s the measurement gives up.
     */
    @Test
    public void hrRestByDevice() throws Exception {
        // The device managers keep process-wide statics; those an earlier test's application made
        // (Robolectric makes one per test) would hold its preferences and Bluetooth adapter.
        for (Class<?> type : new Class<?>[]{DeviceManager.class, HeartManager.class}) {
            // Walks the declared fields of DeviceManager and HeartManager by reflection.
            for (Field field : type.getDeclaredFields()) {
                // Only static fields typed as the class itself (its instance) or as
                // BluetoothAdapter are cleared, so the managers rebuild them from this test's
                // application.
                if (Modifier.isStatic(field.getModifiers()) && (field.getType() == type
                        || field.getType() == BluetoothAdapter.class)) {
                    // setAccessible lets the private statics be written; passing null as the
                    // target writes the static field.
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // The bracelet's address and brand are put into the user's preferences before any screen
        // reads them.
        JSONObject user = login();
        String mac = "C0:11:22:33:44:55";
        CuApplication.getUserInfoDataProvider().setBraceletMac(mac);
        CuApplication.getUserInfoDataProvider().setBrackletBrand(Devices.JK110);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is switched on and the bracelet given a name, so a scan can report it.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice bracelet = adapter.getRemoteDevice(mac);
        shadowOf(bracelet).setName("JK110");
        // The scanner is handed the bracelet with an RSSI of -60, strong enough for the in-range
        // check.
        BleScanner.supplyDevice(bracelet, -60);
        // A real-time data object is supplied so the tracker has something to report once
        // connected.
        TrackerManager.supplyRealTimeData(new RealTimeData(100));

        Activity intro = open(intent(HrRestIntroActivity.class));
        clickAndIdle(intro, R.id.gotoDevice);
        Activity add = next(intro);
        // The first start click connects to the stored bracelet; the wait holds until
        // DeviceManager reports a connection.
        clickAndIdle(add, R.id.btnStart);
        waitFor(() -> DeviceManager.getInstance(CuApplication.getApplication()).isConnect());
        // The second click begins measuring, with state text 心率获取中.
        clickAndIdle(add, R.id.btnStart);
        assertEquals("心率获取中", text(add, R.id.state));
        // Advancing 31 s without any heart rate event passes the 30 s limit, so the retry button
        // appears and the heart value stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(add.findViewById(R.id.retryStart).isShown());
        assertTrue(!add.findViewById(R.id.heartLayout).isShown());

        // Retry restarts the measurement; save stays disabled until a result exists.
        clickAndIdle(add, R.id.retryStart);
        assertEquals("心率获取中", text(add, R.id.state));
        assertTrue(!add.findViewById(R.id.btnSave).isEnabled());

        // Two samples, 60 and 61; the screen shows the latest one while measuring.
        EventBus.getDefault().post(new HeartRateEvent(60));
        EventBus.getDefault().post(new HeartRateEvent(61));
        assertEquals("61", text(add, R.id.heartValue));
        // After 11 s the 10 s window closes: (60 + 61) / 2 = 60.5, rounded up to 61.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("您的安静心率", text(add, R.id.state));
        assertEquals("61", text(add, R.id.heartValue));
        clickAndIdle(add, R.id.btnSave);
        JSONObject rest = stored("hrRest", user).get(0);
        assertEquals(61, rest.getIntValue("heartRate"));
        // Type 1 marks a device-measured rest heart rate.
        assertEquals(1, rest.getIntValue("type"));
    }

    /**
     * The blood pressure's rules: the add screen (opened as the today card's quick add opens it) refuses a reading
     * without diastolic, systolic or period and caps values at 300; the list judges each reading
     * against its range, the bounds counting as normal; a reading opened from its row is edited
     * with its period locked.
     */
    @Test
    public void bloodPressureRules() {
        JSONObject user = login();
        // Opened directly, as the today card's quick add opens it, with no reading or period
        // given.
        Activity add = open(intent(BloodPressureAddActivity.class));
        // Each save below is refused with a banner naming the first missing or invalid field:
        // diastolic first, then its zero value, then systolic, then the period.
        clickAndIdle(add, R.id.btnRightTxt);
        assertEquals("请输入舒张压", lastBanner(add));
        type(add, R.id.diastolicEdit, "0");
        clickAndIdle(add, R.id.btnRightTxt);
        assertEquals("舒张压不能为0", lastBanner(add));
        type(add, R.id.diastolicEdit, "89");
        clickAndIdle(add, R.id.btnRightTxt);
        assertEquals("请输入收缩压", lastBanner(add));
        // Typing 350 is capped to 300 in the field itself.
        type(add, R.id.systolicEdit, "350");
        assertEquals("300", text(add, R.id.systolicEdit));
        type(add, R.id.systolicEdit, "139");
        clickAndIdle(add, R.id.btnRightTxt);
        assertEquals("请选择测量时段", lastBanner(add));
        // After four refusals the screen stays open and the store still holds no reading for this
        // user.
        assertTrue(!add.isFinishing());
        assertTrue(backend.store().find("bloodPressure", "userId", user.get("id")).isEmpty());

        // type3 gives monitorPoint 3; the heart rate was never typed, so it is stored as 0.
        clickAndIdle(add, R.id.type3);
        clickAndIdle(add, R.id.btnRightTxt);
        JSONObject reading = stored("bloodPressure", user).get(0);
        assertEquals(3, reading.getIntValue("monitorPoint"));
        assertEquals(0, reading.getIntValue("heartRate"));
        // A second reading is seeded at today's midnight for period 2: 120/55 with heart rate 66.
        store("bloodPressure", user, millis(LocalDate.now(), 0), "monitorPoint", 2, "systolic", 120,
                "diastolic", 55, "heartRate", 66, "type", 1);

        BloodPressureActivity activity = open(intent(BloodPressureActivity.class));
        // 139/89 sits exactly on the upper bounds and counts as normal; with heart rate 0 its
        // heart rate label is hidden.
        waitFor(() -> "139/89".equals(text(activity, R.id.value3)));
        assertTrue(activity.findViewById(R.id.normal3).isShown());
        assertTrue(!activity.findViewById(R.id.heartRate3).isShown());
        assertEquals("120/55", text(activity, R.id.value2));
        // 120/55 shows the lower marker, the diastolic being under range.
        assertTrue(activity.findViewById(R.id.lower2).isShown());
        // No reading exists for period 1, so its row stays hidden.
        assertTrue(!activity.findViewById(R.id.layout1).isShown());

        clickAndIdle(activity, R.id.layout3);
        // Clicking row 3 opens the add screen for a result, prefilled with that reading.
        Activity edit = open(shadowOf(activity).getNextStartedActivityForResult().intent);
        assertEquals("139", text(edit, R.id.systolicEdit));
        assertEquals("89", text(edit, R.id.diastolicEdit));
        assertTrue(((RadioButton) edit.findViewById(R.id.type3)).isChecked());
        // The period is locked: its radio stays checked and the other periods are disabled.
        assertTrue(!edit.findViewById(R.id.type1).isEnabled());
        type(edit, R.id.systolicEdit, "141");
        clickAndIdle(edit, R.id.btnRightTxt);
        // Polls the object stored returned earlier, so it passes only if the save changes that row
        // in place.
        waitFor(() -> reading.getIntValue("systolic") == 141);
        // Still two rows: editing updated the reading instead of adding one.
        assertEquals(2, backend.store().find("bloodPressure", "userId", user.get("id")).size());
    }

    /** The last reading of the month deleted elsewhere: the list reloaded after an addition no longer shows it. */
    @Test
    public void bloodPressureDeletedElsewhere() {
        JSONObject user = login();
        // Seeded at the current time, so it is the month's only reading and lands in period 1.
        store("bloodPressure", user, System.currentTimeMillis(), "monitorPoint", 1, "systolic", 128,
                "diastolic", 82, "heartRate", 70, "type", 1);
        BloodPressureActivity activity = open(intent(BloodPressureActivity.class));
        waitFor(() -> "128/82".equals(text(activity, R.id.value1)));
        // Deleting behind the screen's back leaves it showing stale data until something reloads
        // it.
        backend.store().delete("bloodPressure", stored("bloodPressure", user).get(0).get("id"));
        // The refresh event makes the list reload; with nothing left it shows noData and hides row
        // 1.
        EventBus.getDefault().post(new AddRefreshEvent(1));
        waitFor(() -> activity.findViewById(R.id.noData).isShown());
        assertTrue(!activity.findViewById(R.id.layout1).isShown());
    }

    /**
     * The blood sugar's rules: the ten points reach their rows (a meal's after-reading on the row below its
     * before-reading, 睡前 on row 7, 夜间 on row 10); each reading is judged against its range
     * (before meals 3.9-6.1, else 3.9-7.8). 睡前 is entered as the today card's button opens the
     * add screen, its point preselected.
     */
    @Test
    public void bloodSugarPoints() {
        JSONObject user = login();
        // Extra "type" 9 preselects 睡前, the seventh grid cell (index 6), as the today card does.
        Intent bedtime = new Intent(RuntimeEnvironment.getApplication(), BloodSugarAddActivity.class);
        bedtime.putExtra("type", 9);
        Activity add = open(bedtime);
        GridView points = add.findViewById(R.id.gridView);
        TextView preselected = points.getChildAt(6).findViewById(R.id.title);
        assertEquals("睡前", preselected.getText().toString());
        assertTrue(preselected.isSelected());
        // Saving with the preselected point and the default value stores monitorPoint 9.
        clickAndIdle(add, R.id.btnRightTxt);
        assertEquals(9, stored("bloodSugar", user).get(0).getIntValue("monitorPoint"));

        long today = millis(LocalDate.now(), 0);
        // Three more readings for today: 8.0 at point 2 (after breakfast), 3.5 at point 3, 6.5 at
        // point 10.
        store("bloodSugar", user, today, "monitorPoint", 2, "bloodSugar", 8.0f, "source", 1);
        store("bloodSugar", user, today, "monitorPoint", 3, "bloodSugar", 3.5f, "source", 1);
        store("bloodSugar", user, today, "monitorPoint", 10, "bloodSugar", 6.5f, "source", 1);

        BloodSugarActivity activity = open(intent(BloodSugarActivity.class));
        // The bedtime reading 5.0 is on row 7 and normal; row 1 stays hidden with no
        // before-breakfast reading.
        waitFor(() -> "5.0".equals(text(activity, R.id.value7)));
        assertTrue(activity.findViewById(R.id.normal7).isShown());
        assertTrue(!activity.findViewById(R.id.layout1).isShown());
        assertEquals("8.0", text(activity, R.id.value2));
        // 8.0 exceeds the 7.8 upper bound for non-before-meal points, so it is high.
        assertTrue(activity.findViewById(R.id.high2).isShown());
        assertEquals("3.5", text(activity, R.id.value3));
        // 3.5 is under the 3.9 lower bound, so it is low.
        assertTrue(activity.findViewById(R.id.lower3).isShown());
        assertEquals("6.5", text(activity, R.id.value10));
        // 6.5 at point 10 (夜间) is judged against 3.9-7.8 and is normal.
        assertTrue(activity.findViewById(R.id.normal10).isShown());
    }

    /**
     * The month calendar of the monitors (WeightCalendar): 60 pages, the last one this month, a
     * date outside them shows the nearest; a page is whole weeks from the Sunday before the 1st,
     * the days with records marked; turning to a month loads it, picking a day shows its record.
     */
    @Test
    public void monthCalendar() {
        JSONObject user = login();
        LocalDate now = LocalDate.now();
        // recent is three months back, on pager position 59 - 3 = 56; oldest is 59 months back, on
        // position 0, the first page.
        LocalDate recent = now.minusMonths(3).withDayOfMonth(10);
        LocalDate oldest = now.minusMonths(59).withDayOfMonth(15);
        store("weight", user, millis(recent, 9), "type", 1, "indexValue", 70.5f);
        store("weight", user, millis(oldest, 9), "type", 1, "indexValue", 80f);

        Intent card = intent(WeightActivity.class);
        // The "date" extra makes the screen open on that day's month and record.
        card.putExtra("date", millis(recent, 9));
        WeightActivity activity = open(card);
        waitFor(() -> "70.5".equals(text(activity, R.id.weightValue)));
        WeightCalendar calendar = activity.findViewById(R.id.customCalendar);
        ViewPager pager = (ViewPager) calendar.getChildAt(0);
        // 60 pages in all; the current item 56 matches recent's month, and only its day 10 is
        // marked.
        assertEquals(60, pager.getAdapter().getCount());
        assertEquals(56, pager.getCurrentItem());
        assertTrue(shows(grid(pager, 56), recent, recent));

        // The today button jumps to page 59, where no day is marked and noData shows.
        clickAndIdle(activity, R.id.btn_today);
        assertEquals(59, pager.getCurrentItem());
        assertTrue(shows(grid(pager, 59), now, null));
        assertTrue(activity.findViewById(R.id.noData).isShown());

        // A date 100 months back is before page 0, so the calendar clamps to page 0 and loads that
        // month.
        calendar.setCurrentView(millis(now.minusMonths(100), 9));
        assertEquals(0, pager.getCurrentItem());
        GridView first = grid(pager, 0);
        waitFor(() -> shows(first, oldest, oldest));
        // The grid cell of a day is its day-of-month minus 1 plus the lead days: for the 15th of a
        // month starting on Wednesday (lead 3), 14 + 3 = 17.
        int cell = oldest.getDayOfMonth() - 1 + oldest.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        // Picking the marked day shows its 80.0 record.
        first.performItemClick(first.getChildAt(cell), cell, cell);
        assertEquals("80.0", text(activity, R.id.weightValue));

        // Two months ahead is past the last page, so it clamps to page 59.
        calendar.setCurrentView(millis(now.plusMonths(2), 9));
        assertEquals(59, pager.getCurrentItem());
    }

    private static GridView grid(ViewPager pager, int position) {
        // The fragment is taken from the adapter's registry, so the page must already be created
        // at that position.
        Fragment page = ((ViewPagerWeightAdapter) pager.getAdapter()).getRegisteredFragment(position);
        return page.getView().findViewById(R.id.gvCurrentMonthDayList);
    }

    /** Whether the grid shows the month of day in whole weeks from Sunday, only marked (if any) marked. */
    private static boolean shows(GridView grid, LocalDate day, LocalDate marked) {
        // Compares the adapter's day list against the expected cells one by one.
        List<CalendarDecoratorDao> cells = ((CalendarWeightGridviewAdapter) grid.getAdapter()).getDayList();
        LocalDate first = day.withDayOfMonth(1);
        // Lead days back to the Sunday before the 1st: getValue gives Monday 1 to Sunday 7, so % 7
        // turns Sunday into 0.
        int lead = first.getDayOfWeek().getValue() % 7;
        // Cells are the lead plus the month's days rounded up to whole weeks: lead 3 with 31 days
        // gives (3 + 31 + 6) / 7 × 7 = 35.
        boolean shows = cells.size() == (lead + first.lengthOfMonth() + 6) / 7 * 7;
        for (int i = 0; shows && i < cells.size(); i++) {
            // Cell i holds the date i days after that Sunday; its date string must equal the
            // LocalDate's ISO form.
            LocalDate date = first.minusDays(lead).plusDays(i);
            // A cell's count must be 1 on the marked day and 0 elsewhere; a null marked expects no
            // marks at all.
            shows = date.toString().equals(cells.get(i).getDate())
                    && cells.get(i).getCount() == (date.equals(marked) ? 1 : 0);
        }
        return shows;
    }
}
