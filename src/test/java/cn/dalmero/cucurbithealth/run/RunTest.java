package cn.dalmero.cucurbithealth.run;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.dalmero.cucurbithealth.AppTest;
import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.dao.DataBaseHelper;
import cn.dalmero.cucurbithealth.database.dao.RunPaceDao;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.dao.RunTrackDao;
import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.database.model.RunPace;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.RunTrack;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.RunInitData;
import cn.dalmero.cucurbithealth.model.bean.train.RxAerobicStep;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.http.api.sport.RxTemplateDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.RxTemplateDetailRequest;
import cn.dalmero.cucurbithealth.service.RunStepService;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunResultActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunSettingAcvitity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunTrainAcitivity;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.ui.activity.sport.SportRecordListActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayResultActivity;
import cn.dalmero.cucurbithealth.ui.fragment.MainHealthActionFragment;
import cn.dalmero.cucurbithealth.ui.fragment.run.RunRecordDetailFeelFragment;
import cn.dalmero.cucurbithealth.ui.fragment.run.RunRecordDetailPaceFragment;
import cn.dalmero.cucurbithealth.ui.fragment.run.RunRecordDetailTrackFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.MainAerobicExerciseFragment;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.ActivityList;
import cn.dalmero.cucurbithealth.utils.runmap.PathSmoothTool;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.dalmero.library.utils.common.StringUtils;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.greenrobot.event.EventBus;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The aerobic page, free GPS runs, the run inside a plan, run records.
 *
 * <p>The run service takes its time from System.currentTimeMillis(): its package instrumented, it
 * reads the host's clock (SystemClock), which the tests move a second per GPS fix, as a device's
 * clock moves between fixes.
 */
@Config(shadows = RunTest.GpsStatusShadow.class, instrumentedPackages = "cn.dalmero.cucurbithealth.service")
public class RunTest extends AppTest {

    /**
     * The host's part: Android takes GpsStatus listeners from apps that target R or lower (this
     * one targets 28); Robolectric refuses them on every level above R.
     */
    @Implements(LocationManager.class)
    public static class GpsStatusShadow extends ShadowLocationManager {
        @Implementation
        protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
            return true;
        }

        @Implementation
        protected void removeGpsStatusListener(GpsStatus.Listener listener) {
        }
    }

    private void grant() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in, grants location and storage, and starts the app from its launcher to MainActivity. */
    private MainActivity main() {
        // With storage granted the today tab downloads its ad picture through FileDownloader,
        // whose service Robolectric binds with no binder: no ad today.
        for (JSONObject ad : backend.store().list("adPicture")) {
            backend.store().delete("adPicture", ad.get("id"));
        }
        login();
        grant();
        Activity launcher = open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        return next(launcher);
    }

    /** The aerobic page (page 3 of the health-action tab), opened through its tab. */
    private View aerobicPage(MainActivity main) {
        Fragment health = fragment(main.getSupportFragmentManager().getFragments(), MainHealthActionFragment.class);
        SmartTabLayout tabs = health.getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(2).performClick();
        View page = fragment(health.getChildFragmentManager().getFragments(), MainAerobicExerciseFragment.class).getView();
        waitFor(() -> !StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getAerobicInfo())
                && text(page, R.id.runTotalDistance).length() > 0);
        return page;
    }

    /** A click as the user makes it (ButterKnife takes one click per frame: the frame before is run first). */
    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        ShadowLooper.idleMainLooper();
        assertTrue(root.findViewById(id).performClick());
    }

    /** The last start of RunStepService the app asked for (Robolectric only records it). */
    private Intent runService() {
        Intent last = null;
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(RunStepService.class.getName())) {
                last = intent;
            }
        }
        assertTrue(last != null);
        return last;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aerobicHome() {
        MainActivity main = main();
        View page = aerobicPage(main);
        assertEquals("0.00", text(page, R.id.runTotalDistance));

        // settings: row 0 (voice) switched off
        click(page, R.id.btnSetting);
        RunSettingAcvitity setting = next(main);
        ListView list = setting.findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        JSONObject config = waitFor(() -> backend.store().first("aerobicConfig", "configType", 1));
        assertEquals(0, config.getIntValue("status"));

        // target: 10 km
        click(page, R.id.btnSetTarget);
        Dialog target = dialog();
        target.findViewById(R.id.distance5).performClick();
        target.findViewById(R.id.btnConfirm).performClick();
        assertEquals("里程目标：10公里", text(page, R.id.setTargetTxt));

        // start: Bluetooth is off, the dialog's cancel goes on without a strap
        click(page, R.id.btnStart);
        dialog().findViewById(R.id.btnCancel).performClick();
        Intent run = awaitStartedIntent(RunActivity.class);
        RunInitData data = (RunInitData) run.getSerializableExtra("init_data");
        assertEquals(Arrays.asList(1, 2, 10000), Arrays.asList(data.getRunType(), data.getTargetType(), data.getRunTarget()));
    }

    // ---------------------------------------------------------------- runs

    private static final double LAT = 30.25, LNG = 120.15;
    /** 3.5 m northward, in degrees */
    private static final double STEP = 3.5 / 111195;

    private int fixes;
    /** the fixes' own (GPS) time */
    private long gpsTime = 1700000000000L;
    private ServiceController<RunStepService> service;

    /**
     * Ends the run service and the screens' fragments as the system would (they leave the shared
     * EventBus); the app's database helper outlives the test, so its runs go.
     */
    @After
    public void endRun() throws SQLException {
        if (service != null) {
            service.destroy();
        }
        for (Activity screen : ActivityList.getmActivityList()) {
            if (screen instanceof FragmentActivity) {
                forget(((FragmentActivity) screen).getSupportFragmentManager().getFragments());
            }
        }
        ConnectionSource db = DataBaseHelper.getHelper(app()).getConnectionSource();
        for (Class<?> table : new Class<?>[]{RunReport.class, RunTrack.class, RunPace.class, RunHeartRate.class}) {
            TableUtils.clearTable(db, table);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void forget(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (EventBus.getDefault().isRegistered(fragment)) {
                EventBus.getDefault().unregister(fragment);
            }
            forget(fragment.getChildFragmentManager().getFragments());
        }
    }

    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens RunActivity as the aerobic page does (see aerobicHome) and goes through its countdown. */
    private RunActivity openRun(int runType, int targetType, int target) {
        Intent intent = new Intent(app(), RunActivity.class);
        intent.putExtra("init_data", new RunInitData(runType, targetType, target));
        return (RunActivity) start(intent);
    }

    /**
     * Opens a run screen and starts the service it asks for (Robolectric only records the start);
     * returns once the countdown is over, the run's report made and its first second counted.
     */
    private Activity start(Intent intent) {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Activity run = open(intent);
        service = Robolectric.buildService(RunStepService.class, runService()).create().startCommand(0, 1);
        assertEquals("3", text(run, R.id.countDownTxt));
        tick();
        assertEquals("2", text(run, R.id.countDownTxt));
        tick();
        tick();
        assertEquals("GO", text(run, R.id.countDownTxt));
        fixes = 0;
        waitFor(() -> {
            tick();
            return new RunReportDao(app()).getLastRunReport();
        });
        waitFor(() -> {
            tick();
            return !text(run, R.id.runTime).equals("00:00:00");
        });
        return run;
    }

    /** Feeds GPS fixes one second apart, each 3.5 m further north. */
    private void walk(int count) {
        for (int i = 0; i < count; i++, fixes++) {
            fix(LAT + fixes * STEP, LNG);
        }
    }

    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(gpsTime += 1000);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        tick();
    }

    @Test
    public void freeRun() {
        login();
        grant();
        RunActivity run = openRun(1, 2, 10000);
        RunReport report = new RunReportDao(app()).getLastRunReport();
        assertEquals(1, (int) report.getRunType());

        walk(300);
        assertTrue(Double.parseDouble(text(run, R.id.runDistance)) > 1);
        report = new RunReportDao(app()).getRunResport(report.getId());
        assertTrue(report.getDistance() > 1000);
        assertTrue(new RunTrackDao(app()).getTrack(report.getId()).size() > 250);
        assertEquals(1000, new RunPaceDao(app()).getLastPace(report.getId()).getDistance());

        // pause, resume, pause; then hold the stop button
        click(run, R.id.btnPause);
        walk(3);
        click(run, R.id.btnContinueClick);
        walk(3);
        click(run, R.id.btnPause);
        waitFor(() -> {
            walk(1);
            return new RunTrackDao(app()).getLastTrack(new RunReportDao(app()).getLast().getId()).getType() == 3;
        });
        holdStop(run);

        RunResultActivity result = open(awaitStartedIntent(RunResultActivity.class));
        assertTrue(text(result, R.id.desc), text(result, R.id.desc).startsWith("您总共跑步了1天，1.0"));
        assertEquals("获得2个活力值", text(result, R.id.energyValue));
        JSONObject stored = backend.store().list("runReport").get(0);
        assertTrue(stored.getJSONArray("trailList").size() > 250);
        assertEquals(1, stored.getJSONArray("paceList").size());
        assertEquals(2, backend.store().list("vitality").get(0).getIntValue("value"));

        click(result, R.id.smile3);
        click(result, R.id.btnFinish);
        Intent detail = awaitStartedIntent(RunRecordDetailActivity.class);
        assertEquals(stored.getString("trainId"), detail.getStringExtra("train_id"));
        assertEquals(3, backend.store().list("runReport").get(0).getIntValue("rpe"));
    }

    /**
     * A GPS jump (half a kilometre off in a second) adds nothing; a run under 95 m is not kept:
     * the stop asks first, and quitting drops the report.
     */
    @Test
    public void shortRunIsDropped() {
        login();
        grant();
        RunActivity run = openRun(1, 0, 0);
        walk(10);
        fix(LAT + fixes * STEP, LNG + 0.005);
        walk(10);
        assertTrue(new RunReportDao(app()).getLastRunReport().getDistance() < 95);
        int id = new RunReportDao(app()).getLastRunReport().getId();
        click(run, R.id.btnPause);
        holdStop(run);
        Dialog quit = dialog();
        assertEquals("本次跑步距离过短，结束后不会保存记录，确定结束吗？", text(quit.getWindow().getDecorView(), R.id.content));
        quit.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> new RunReportDao(app()).getRunResport(id) == null);
        assertTrue(run.isFinishing());
        assertTrue(backend.store().list("runReport").isEmpty());
    }

    private static void holdStop(Activity run) {
        View stop = run.findViewById(R.id.btnStopClick);
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // the ring fills in about half a second of holding
        tick();
        tick();
    }

    /** The run module of a plan's training, opened as the scheme's page opens it after the warm-up. */
    @Test
    public void runInPlan() {
        login();
        grant();
        // the seed's 有氧燃脂 (T4), its run module in two steps of 500 m
        backend.store().get("rxTemplate", "T4").put("aerobicSteps", JSONArray.parseArray(
                "[{'type':1,'targetType':1,'target':500,'restTime':0,'minHeartRate':110,'maxHeartRate':140,'moduleSortNo':2},"
                        + "{'type':1,'targetType':1,'target':500,'restTime':0,'minHeartRate':120,'maxHeartRate':150,'moduleSortNo':2}]"));
        RunSettingAcvitity host = open(new Intent(app(), RunSettingAcvitity.class));
        RxTemplateDetailRequest request = new RxTemplateDetailRequest();
        request.setTemplateId("T4");
        List<RxDetail> answer = new ArrayList<>();
        RxTemplateDetailApi api = new RxTemplateDetailApi(new HttpOnNextListener<RxDetail>() {
            @Override
            public void onSuccess(RxDetail detail) {
                answer.add(detail);
            }
        }, host);
        api.addRequstBody(request);
        host.httpManager.doHttpDealF(api);
        RxDetail detail = waitFor(() -> answer.isEmpty() ? null : answer.get(0));
        detail.setSectionData();
        PlayData play = new PlayData(detail);
        play.setModuleIndex(1);
        List<RxAerobicStep> steps = play.getCurrentModule().getAerobicSteps();
        Intent intent = new Intent(host, RunTrainAcitivity.class);
        RunInitData data = new RunInitData(1, steps.get(0).getTargetType(), steps.get(0).getTarget());
        data.setPlayData(play);
        intent.putExtra("init_data", data);
        Activity run = start(intent);
        assertEquals("有氧跑", text(run, R.id.titleTextSub));
        assertEquals("心率110-140次/分", text(boundRow(run.findViewById(R.id.listView), 0), R.id.heartScope));

        walk(300);
        waitFor(() -> "恭喜您，完成目标".equals(text(run, R.id.titleText)));
        holdStop(run);
        Intent result = awaitStartedIntent(TrainPlayResultActivity.class);
        assertTrue(result.getSerializableExtra("response") != null);
        // the run went up inside the training's result, tagged with its module
        JSONObject training = backend.store().list("trainResult").get(0);
        JSONObject stored = backend.store().get("runReport", training.getJSONArray("runTrainIds").get(0));
        assertEquals("有氧跑", stored.getString("moduleName"));
        assertEquals(2, stored.getIntValue("moduleSortNo"));
        assertTrue(stored.getIntValue("distance") >= 1000);
    }

    // ---------------------------------------------------------------- records

    /** A run of the user as the stand-in keeps an upload (RunRoutes.saveReport). */
    private JSONObject storedRun(JSONObject user, long startTime, int distance, int duration, int effectStatus) {
        JSONObject run = new JSONObject();
        run.put("userId", user.getString("id"));
        run.put("runType", 1);
        run.put("startTime", startTime);
        run.put("endTime", startTime + duration * 1000L);
        run.put("duration", duration);
        run.put("distance", distance);
        run.put("avgPace", duration * 1000 / distance);
        run.put("avgSpeed", distance * 3600 / duration);
        run.put("effectStatus", effectStatus);
        JSONArray paces = new JSONArray();
        JSONArray trail = new JSONArray();
        JSONArray hrs = new JSONArray();
        for (int km = 1; km * 1000 <= distance; km++) {
            paces.add(JSONObject.parseObject("{\"distance\":" + km * 1000 + ",\"pace\":" + duration * 1000 / distance + "}"));
        }
        for (int i = 0; i < 10; i++) {
            trail.add(JSONObject.parseObject("{\"latitude\":" + (LAT + i * STEP) + ",\"longitude\":" + LNG + ",\"type\":2}"));
            hrs.add(JSONObject.parseObject("{\"recordTime\":" + (startTime + i * 1000) + ",\"hr\":" + (120 + i) + "}"));
        }
        run.put("paceList", paces);
        run.put("trailList", trail);
        run.put("hrList", hrs);
        backend.store().insert("runReport", run);
        run.put("trainId", run.getString("id"));
        return run;
    }

    @Test
    public void runRecords() {
        JSONObject user = login();
        long now = System.currentTimeMillis();
        JSONObject valid = storedRun(user, now - 3600_000L, 5236, 1800, 1);
        JSONObject invalid = storedRun(user, now - 3660_000L, 3000, 60, 0);

        // the aerobic page's record button opens the list with type 1 (running)
        Intent intent = new Intent(app(), SportRecordListActivity.class);
        intent.putExtra("type", 1);
        SportRecordListActivity records = open(intent);
        ListView list = records.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        View month = list.getAdapter().getView(0, null, list);
        assertEquals(new SimpleDateFormat("MM月").format(new Date(valid.getLongValue("startTime"))), text(month, R.id.runMonth));
        assertEquals("5.24公里", text(month, R.id.runMonthDinstance));

        // the valid run's detail: five tabs; feedback sent from the last one
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        RunRecordDetailActivity detail = open(awaitStartedIntent(RunRecordDetailActivity.class));
        ViewPager pager = detail.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.add(pager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(Arrays.asList("轨迹", "详情", "配速", "心率", "反馈"), tabs);
        View feedback = fragment(detail.getSupportFragmentManager().getFragments(), RunRecordDetailFeelFragment.class).getView();
        ((EditText) feedback.findViewById(R.id.content)).setText("跑得很轻松");
        click(feedback, R.id.btnSend);
        waitFor(() -> "1条反馈".equals(text(feedback, R.id.feedbackNum)));
        JSONObject sent = backend.store().list("trainFeedback").get(0);
        assertEquals(valid.getString("trainId"), sent.getString("trainId"));
        assertEquals("跑得很轻松", sent.getString("feedbackContent"));

        // the invalid run's row carries a delete button
        list.getAdapter().getView(3, null, list).findViewById(R.id.btnDelete).performClick();
        dialog().findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(null, backend.store().get("runReport", invalid.get("id")));
        assertEquals(1, backend.store().list("runReport").size());
    }

    /** The record screen lists the user's runs under their month's total, and again after choosing all types. */
    @Test
    public void runRecordScreen() {
        JSONObject user = login();
        storedRun(user, System.currentTimeMillis() - 3600_000L, 5236, 1800, 1);
        RunRecordActivity records = open(new Intent(app(), RunRecordActivity.class).putExtra("run_type", 1));
        ListView list = records.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("5.24公里", text(list.getAdapter().getView(0, null, list), R.id.runMonthDinstance));
        assertEquals("5.24", text(list.getAdapter().getView(1, null, list), R.id.value));

        click(records, R.id.titleText);
        View popup = windows(records).getViews().get(windows(records).getViews().size() - 1);
        click(popup, R.id.btnAll);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("全部", text(records, R.id.titleText));
    }

    /** A run without kilometre splits shows its track; a run with heart rate offers the pace analysis; back leaves once. */
    @Test
    public void recordDetailTabs() {
        JSONObject user = login();
        long now = System.currentTimeMillis();
        JSONObject shortRun = storedRun(user, now - 3600_000L, 800, 300, 1);
        shortRun.remove("paceList");
        // the map loads, moves to the start, fits the track and draws it as the screen opens
        RunRecordDetailActivity detail = recordDetail(shortRun);
        assertTrue(fragment(detail.getSupportFragmentManager().getFragments(), RunRecordDetailTrackFragment.class).getView().isShown());

        JSONObject withHr = storedRun(user, now - 7200_000L, 5236, 1800, 1);
        detail = recordDetail(withHr);
        View pace = fragment(detail.getSupportFragmentManager().getFragments(), RunRecordDetailPaceFragment.class).getView();
        assertEquals(View.VISIBLE, pace.findViewById(R.id.btnMoreAnalyze).getVisibility());

        // back leaves the detail once: one main screen opens, as the app's was not running (the
        // main screens of earlier tests, which the host never destroys, are gone as on a device)
        CuApplication.createMain(false);
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(nextStarted(MainActivity.class) != null);
        assertEquals(null, nextStarted(MainActivity.class));
    }

    /** A record's detail, opened by its trainId as the run's result screen opens it. */
    private RunRecordDetailActivity recordDetail(JSONObject run) {
        Intent intent = new Intent(app(), RunRecordDetailActivity.class);
        intent.putExtra(RunRecordDetailActivity.TRAIN_ID, run.getString("trainId"));
        RunRecordDetailActivity detail = open(intent);
        ViewPager pager = detail.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        return detail;
    }

    @Test
    public void pathOptimize() {
        PathSmoothTool tool = new PathSmoothTool();
        List<LatLng> two = Arrays.asList(new LatLng(30, 120), new LatLng(30.001, 120.001));
        assertEquals(two, tool.pathOptimize(two));

        // a straight, evenly spaced line (about 11 m apart) keeps only its ends, which never move
        List<LatLng> line = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            line.add(new LatLng(30 + i * 0.0001, 120));
        }
        assertEquals(Arrays.asList(line.get(0), line.get(10)), tool.pathOptimize(line));

        // a spike 50 m off its neighbours' line is removed; the ends stay where they were
        List<LatLng> spike = new ArrayList<>(line);
        spike.set(5, new LatLng(30.0005, 120.0005));
        List<LatLng> smooth = tool.pathOptimize(spike);
        assertEquals(line.get(0), smooth.get(0));
        assertEquals(line.get(10), smooth.get(smooth.size() - 1));
        for (LatLng p : smooth) {
            assertTrue(p.longitude < 120.00001);
        }
    }
}
