package cn.dalmero.cucurbithealth.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.dalmero.cucurbithealth.AppTest;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.dao.DataBaseHelper;
import cn.dalmero.cucurbithealth.database.dao.StepDao;
import cn.dalmero.cucurbithealth.database.dao.StepDetailDao;
import cn.dalmero.cucurbithealth.database.model.StepData;
import cn.dalmero.cucurbithealth.database.model.StepDetailData;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.user.AdPicture;
import cn.dalmero.cucurbithealth.service.StepService;
import cn.dalmero.cucurbithealth.service.UploadService;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamPartDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeMainActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.AdPictureDialog;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportStepActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportVitalityActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.StepSourceListActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.WechatAccreditManualActivity;
import cn.dalmero.cucurbithealth.ui.fragment.MainHealthActionFragment;
import cn.dalmero.cucurbithealth.ui.fragment.MainHealthCardFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.MainTodayActionFragment;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.StepDetector;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.jpeng.jptabbar.JPTabBar;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.file.Files;
import java.sql.SQLException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and its health-action tab (MainActivity). */
public class MainTest extends AppTest {

    /** The screens and services a test started, ended after it. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /** MainActivity: four tabs and the middle button; the double back press leaves. */
    @Test
    public void mainScreen() {
        login();
        MainActivity main = main();
        JPTabBar tabBar = main.findViewById(R.id.tabBar);
        for (String title : new String[]{"健康行动", "健康档案", "活动", "我的"}) {
            assertTrue(title, withText(tabBar, title) != null);
        }
        tab(tabBar, "健康档案");
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        Object page = pager.getAdapter().instantiateItem(pager, 1);
        assertTrue(page instanceof MainHealthCardFragment);
        assertTrue(((MainHealthCardFragment) page).getView().isShown());

        tab(tabBar, "健康行动");
        click(tabBar.getMiddleView());
        assertTrue(awaitStartedIntent(TreeMainActivity.class).hasExtra("CHALLENGR_TYPE"));

        main.onBackPressed();
        assertEquals("再按一次退出葫芦+", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * The header shows today's steps and vitality the stand-in holds; its two buttons open the
     * reports; a newer version the stand-in publishes shows the update dialog, which can be put off.
     */
    @Test
    public void header() {
        JSONObject user = login();
        backend.store().insert("stepTotal", record(user.get("id"), "day", LocalDate.now().toString(),
                "source", 1, "steps", 5000, "syncTime", System.currentTimeMillis()));
        newVersion(0, "");
        MainActivity main = main();
        pullToRefresh(today(main).findViewById(R.id.refreshLayout));
        View header = header(main);
        waitFor(() -> "步数5000".equals(text(header, R.id.stepCount)));
        assertEquals("25", text(header, R.id.energyValue));

        click(header.findViewById(R.id.gotoStepCount));
        awaitStartedIntent(ReportStepActivity.class);
        click(header.findViewById(R.id.gotoEnergyValue));
        awaitStartedIntent(ReportVitalityActivity.class);

        View update = updateDialog(main).getView();
        assertEquals("版本1.1更新内容", text(update, R.id.df_update_tv_title));
        assertTrue(update.findViewById(R.id.df_update_iv_close).isShown());
        click(update.findViewById(R.id.df_update_tv_cancel));
        assertNull(main.getFragmentManager().findFragmentByTag("升级弹窗"));
    }

    /**
     * A weight record shows on today's card; the waist button opens the waist dialog whose
     * save stores a waistline; the tenth blood-sugar button opens the entry for type 8.
     */
    @Test
    public void todayCard() {
        JSONObject user = login();
        backend.store().insert("weight", record(user.get("id"), "type", 1, "indexValue", 66.5f,
                "dataTime", System.currentTimeMillis()));
        View today = today(main());
        pullToRefresh(today.findViewById(R.id.refreshLayout));
        waitFor(() -> today.findViewById(R.id.weightLayout).isShown());
        assertEquals("66.5", text(today, R.id.weightValue));
        assertTrue(today.findViewById(R.id.weightFlag).isShown());

        click(today.findViewById(R.id.weightBtn2));
        Dialog waist = ShadowDialog.getLatestDialog();
        assertEquals("80.0", text(waist.getWindow().getDecorView(), R.id.valueWeight));
        click(waist.findViewById(R.id.btnComfirm));
        JSONObject saved = waitFor(() -> backend.store().first("weight", "type", 2));
        assertEquals(80f, saved.getFloatValue("indexValue"), 0.01f);
        waitFor(() -> !waist.isShowing());
        waitFor(() -> "80.0".equals(text(today, R.id.waistlineValue)));

        click(today.findViewById(R.id.sugarBtn10));
        assertEquals(8, awaitStartedIntent(BloodSugarAddActivity.class).getIntExtra("type", 0));
    }

    /**
     * The step report shows the stand-in's steps of today; "同步" sends the phone's new steps;
     * the source line lists the sources; an unbound WeChat leads to the authorisation guide.
     */
    @Test
    public void stepReport() {
        JSONObject user = login();
        backend.store().insert("stepTotal", record(user.get("id"), "day", LocalDate.now().toString(),
                "source", 1, "steps", 5000, "syncTime", System.currentTimeMillis()));
        click(header(main()).findViewById(R.id.gotoStepCount));
        ReportStepActivity report = show(awaitStartedIntent(ReportStepActivity.class));
        waitFor(() -> "5000".equals(text(report, R.id.tvStep)));
        assertEquals("距离8000步还有3000步", text(report, R.id.tvTarget));
        assertEquals("62%", text(report, R.id.tvProgress));

        // the phone counts more steps (as StepService stores them), then the user syncs
        StepData counted = new StepData();
        counted.setSteps(6200);
        counted.setDataTime(System.currentTimeMillis() / 60000 * 60000);
        counted.setToday(LocalDate.now().toString());
        new StepDao(report).add(counted);
        click(report.findViewById(R.id.syncLayout));
        waitFor(() -> "6200".equals(text(report, R.id.tvStep)));
        List<JSONObject> totals = backend.store().find("stepTotal", "source", 1);
        assertEquals(1, totals.size());
        assertEquals(6200, totals.get(0).getIntValue("steps"));

        click(report.findViewById(R.id.tvSyncSourceDesc));
        StepSourceListActivity sources = show(awaitStartedIntent(StepSourceListActivity.class));
        waitFor(() -> sources.findViewById(R.id.ssliLayoutContent).isShown());
        assertEquals("6200", text(sources, R.id.ssliTvPhoneStep));
        assertTrue(sources.findViewById(R.id.ssliBtnWechatBond).isShown());
        ViewGroup rows = sources.findViewById(R.id.ssliLayoutContent);
        assertEquals(R.id.ssliLayoutWechat, rows.getChildAt(rows.getChildCount() - 1).getId());

        assertTrue(report.findViewById(R.id.layoutWechatAccredit).isShown());
        click(report.findViewById(R.id.layoutWechatAccredit));
        WechatAccreditManualActivity guide = show(awaitStartedIntent(WechatAccreditManualActivity.class));
        WebView web = guide.findViewById(R.id.webvWechatAccredit);
        assertEquals("http://hmp.vendor.example/wxstep.html", shadowOf(web).getLastLoadedUrl());
    }

    /** The vitality report shows today's vitality; the week page draws the week's values. */
    @Test
    public void vitalityReport() {
        JSONObject user = login();
        backend.store().insert("stepTotal", record(user.get("id"), "day", LocalDate.now().toString(),
                "source", 1, "steps", 5000, "syncTime", System.currentTimeMillis()));
        backend.store().insert("vitality", record(user.get("id"), "value", 5, "dataTime", System.currentTimeMillis()));
        click(header(main()).findViewById(R.id.gotoEnergyValue));
        ReportVitalityActivity report = show(awaitStartedIntent(ReportVitalityActivity.class));
        waitFor(() -> "30".equals(text(report, R.id.totalStep)));

        // this week's page. Its first answer can come before the pager has built the page under the
        // host (the stand-in answers at once, the first frame waits for the clock): the user steps
        // to last week and back, and the page gets the week's values
        ViewPager weeks = report.findViewById(R.id.reportStepViewpager);
        int thisWeek = weeks.getAdapter().getCount() - 1;
        assertEquals(thisWeek, weeks.getCurrentItem());
        click(report.findViewById(R.id.btnPre));
        assertEquals(thisWeek - 1, weeks.getCurrentItem());
        click(report.findViewById(R.id.btnNext));
        assertEquals(thisWeek, weeks.getCurrentItem());
        View page = ((Fragment) weeks.getAdapter().instantiateItem(weeks, thisWeek)).getView();
        // today's point is the week's highest: a tap on it shows its value
        waitFor(() -> tapFromTop(page.findViewById(R.id.activityReportchartView)));
        assertEquals("活力值30", text(page, R.id.tv_Step));
        assertEquals(LocalDate.now().toString(), text(page, R.id.tv_Time));
    }

    /** A report screen turned (recreated) shows one chart, not the old one under a new one. */
    @Test
    public void reportsRecreatedShowOneChart() {
        login();
        for (Class<? extends Activity> type : Arrays.asList(ReportStepActivity.class, ReportVitalityActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent(type)).setup();
            screens.add(controller);
            controller.recreate();
            ViewGroup charts = controller.get().findViewById(R.id.lineChartContentLayout);
            assertEquals(type.getSimpleName(), 1, charts.getChildCount());
        }
    }

    /**
     * StepService counts what an earlier run left (after the minute the server already has)
     * and the steps the accelerometer sees; its "step_count" broadcast moves the header; after ten
     * minutes UploadService sends the finished minutes past the server's.
     */
    @Test
    public void stepCounting() {
        JSONObject user = login();
        Application app = RuntimeEnvironment.getApplication();
        long minute = System.currentTimeMillis() / 60000 * 60000;
        // sent before: 100 steps in the minute three minutes ago
        backend.store().insert("stepMinute", record(user.get("id"), "dataTime", minute - 180000, "steps", 100, "source", 1));
        StepData sent = new StepData();
        sent.setSteps(100);
        sent.setDataTime(minute - 180000);
        sent.setToday(LocalDate.now().toString());
        new StepDao(app).add(sent);
        // the counter's readings of an earlier run, before the phone restarted: the second one
        // still to be counted
        StepDetailDao details = new StepDetailDao(app);
        details.add(new StepDetailData(0, 100, minute - 170000, 7200000, true));
        details.add(new StepDetailData(0, 400, minute - 110000, 7260000, false));

        MainActivity main = main();
        View header = header(main);
        waitFor(() -> "步数100".equals(text(header, R.id.stepCount)));
        // the summary tells up to which minute the server has the phone's steps
        pullToRefresh(today(main).findViewById(R.id.refreshLayout));
        waitFor(() -> new AppPreferences(app).getLong("stepSyncTime", 0) == minute - 180000);

        // the services as the program starts them: StepService by CuApplication, UploadService by
        // MainActivity; the phone has an accelerometer only, and a new process counts from nothing
        Intent stepIntent = startedService(StepService.class);
        Intent uploadIntent = startedService(UploadService.class);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        StepDetector.CURRENT_STEP = 0;
        services.add(Robolectric.buildService(StepService.class, stepIntent).create().startCommand(0, 1));
        waitFor(() -> "步数400".equals(text(header, R.id.stepCount)));

        // ten steps: valley, rise, peak, fall, 400 ms apart
        waitFor(() -> !shadowOf(sensors).getListeners().isEmpty());
        float[] wave = {8f, 10.5f, 13f, 9f};
        for (int i = 0; i < 40; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{0f, 0f, wave[i % 4]}).setTimestamp((1000 + i * 100) * 1000000L).build(), accelerometer);
        }
        waitFor(() -> "步数410".equals(text(header, R.id.stepCount)));

        services.add(Robolectric.buildService(UploadService.class, uploadIntent).create().startCommand(0, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        JSONObject uploaded = waitFor(() -> backend.store().first("stepMinute", "dataTime", minute - 120000));
        assertEquals(300, uploaded.getIntValue("steps"));
        // the minute sent before goes once; the minute being counted goes only after it ends, which a slow
        // run may reach, so only the minutes before it are counted
        assertEquals(2, backend.store().query("stepMinute", r -> user.get("id").toString().equals(r.getString("userId"))
                && r.getLongValue("dataTime") < minute).size());
    }

    /**
     * StepService with the phone's own step counter: each reading is the count since boot, so the first one
     * is the base, and a reading no counter gives (over a million) is left out.
     */
    @Test
    public void stepCounterReadings() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        services.add(Robolectric.buildService(StepService.class, startedService(StepService.class)).create().startCommand(0, 1));
        waitFor(() -> !shadowOf(sensors).getListeners().isEmpty());
        for (float reading : new float[]{5000f, 5020f, 2000000f, 5030f}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(counter).setValues(new float[]{reading}).setTimestamp(1).build(), counter);
        }
        StepDao steps = new StepDao(app);
        waitFor(() -> steps.getTodayListStep(DateUtils.getTodayStatTime()) == 30);
    }

    /** StepService started twice listens to the clock once; once destroyed, it counts no more. */
    @Test
    public void stepServiceRestartedAndDestroyed() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ServiceController<StepService> step = Robolectric.buildService(StepService.class).create().startCommand(0, 1);
        Object first = waitFor(() -> shadowOf(sensors).getListeners().isEmpty() ? null : shadowOf(sensors).getListeners().get(0));
        step.startCommand(0, 2);
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver.getClass().getName().startsWith(StepService.class.getName())).count());
        waitFor(() -> !shadowOf(sensors).getListeners().isEmpty() && !shadowOf(sensors).getListeners().contains(first));
        step.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /**
     * A forced update cannot be put off; "立即更新" downloads the new version and hands it to
     * the installer through the FileProvider.
     */
    @Test
    public void appUpdate() throws Exception {
        login();
        newVersion(1, backend.saveFile("huluplus_1.1.apk", "a new version".getBytes("UTF-8")).getString("url"));
        storageAndDownloads();
        MainActivity main = main();
        DialogFragment update = updateDialog(main);
        View view = update.getView();
        assertFalse(view.findViewById(R.id.df_update_iv_close).isShown());
        assertEquals("需更新版本才可以使用葫芦+", text(view, R.id.df_update_tv_cancel));
        assertFalse(view.findViewById(R.id.df_update_tv_cancel).performClick());
        update.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(update.getDialog().isShowing());
        click(view.findViewById(R.id.df_update_tv_confirm));

        Application app = RuntimeEnvironment.getApplication();
        Intent install = waitFor(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && !Intent.ACTION_VIEW.equals(intent.getAction())) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            return intent;
        });
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("cn.dalmero.cucurbithealth.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the provider's "external" root is the storage directory
        assertEquals("/external/dalmero/dalmero_1.1.apk", install.getData().getPath());
        File apk = new File(Environment.getExternalStorageDirectory(), "dalmero/dalmero_1.1.apk");
        assertEquals("a new version", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    /** A forced update whose download failed is offered again at the next check. */
    @Test
    public void appUpdateOfferedAgainAfterAFailedDownload() {
        login();
        newVersion(1, backend.baseUrl() + "files/missing.apk");
        storageAndDownloads();
        MainActivity main = main();
        DialogFragment update = updateDialog(main);
        click(update.getView().findViewById(R.id.df_update_tv_confirm));
        View progress = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        waitFor(() -> "下载失败,请检查网络是否正常".equals(text(progress)));
        waitFor(() -> main.getFragmentManager().findFragmentByTag("升级弹窗") == null);
        assertTrue(updateDialog(main) != update);
    }

    /** The stand-in's ad opens full screen; a tap on the picture opens its activity. */
    @Test
    public void adPicture() {
        login();
        storageAndDownloads();
        main();
        // FileDownloader hands the finished download to the main thread only as time passes
        Intent intent = waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return nextStarted(AdPictureDialog.class);
        });
        AdPictureDialog ad = show(intent);
        click(ad.findViewById(R.id.gotoWhere));
        Intent detail = awaitStartedIntent(ActivityDetailActivity.class);
        ActivityDetail activity = (ActivityDetail) detail.getSerializableExtra(AdPictureDialog.DATA);
        assertEquals("1", activity.getActivityId());
        assertEquals("万步健走挑战", activity.getActivityName());
        assertTrue(ad.isFinishing());
    }

    /**
     * Where an ad leads by its activity's classify and form; an unsupported one leads nowhere;
     * an untouched ad closes itself after its countdown.
     */
    @Test
    public void adRouting() {
        login();
        Object[][] routes = {{1, 4, ActivityMapActivity.class}, {2, 2, ActivityTeamDetailActivity.class},
                {2, 3, ActivityTeamPartDetailActivity.class}, {2, 4, ActivityMapActivity.class}, {1, 3, null}};
        for (Object[] route : routes) {
            AdPictureDialog ad = show(ad((int) route[0], (int) route[1]));
            click(ad.findViewById(R.id.gotoWhere));
            Intent target = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(route[2] == null ? null : ((Class<?>) route[2]).getName(),
                    target == null ? null : target.getComponent().getClassName());
            assertTrue(ad.isFinishing());
        }
        AdPictureDialog ad = show(ad(1, 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(ad.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ad.isFinishing());
    }

    // ------------------------------------------------------------------------------ helpers

    /**
     * A test starts as a new process would: no phone steps are left in the database (the base
     * gives it a new EventBus).
     */
    @Before
    public void newProcess() throws SQLException {
        clearSteps();
    }

    /**
     * Ends the screens and services as the system would (they and their fragments leave the shared
     * EventBus), and lets FileDownloader's static connection go.
     */
    @After
    public void finish() throws SQLException {
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        FileDownloader.getImpl().unBindService();
        clearSteps();
    }

    /** The app's database helper outlives a test: the phone's steps are cleared before and after each. */
    private static void clearSteps() throws SQLException {
        ConnectionSource db = DataBaseHelper.getHelper(RuntimeEnvironment.getApplication()).getConnectionSource();
        TableUtils.clearTable(db, StepData.class);
        TableUtils.clearTable(db, StepDetailData.class);
    }

    /**
     * Starts the app from its launcher as the program does (the user logged in already); returns
     * the main screen it routes to.
     */
    private MainActivity main() {
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent intent = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return show(intent);
    }

    /** Opens the screen an intent names, as the system would; it is ended after the test. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> A show(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
            screens.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next service started so far whose class is the given one; the others are skipped. */
    private static Intent startedService(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        assertTrue(type.getName(), intent != null);
        return intent;
    }

    /**
     * Storage granted, and FileDownloader's service bound with its real binder (Robolectric binds
     * a service with no binder unless told which).
     */
    private static void storageAndDownloads() {
        // each test has a storage directory of its own; the app's paths keep the first one they saw
        SdcardUtils.sdPath = Environment.getExternalStorageDirectory().getPath() + "/";
        SdcardUtils.haPath = SdcardUtils.sdPath + "dalmero/";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                .onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
        // both sides of FileDownloader live in this one process: the app's side takes back the
        // message flow the service just took
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** The stand-in publishes version 1.1 (code 2; the app is 1). */
    private static void newVersion(int forceUpdate, String url) {
        backend.store().insert("appVersion", record(0, "type", 1, "packageName", "cn.dalmero.cucurbithealth",
                "versionCode", 2, "versionName", "1.1", "forceUpdate", forceUpdate, "remarks", Arrays.asList("新的步数报告"), "url", url));
    }

    /** The version check runs when the health-action tab comes into view: the user goes to "我的" and back. */
    private static DialogFragment updateDialog(MainActivity main) {
        JPTabBar tabBar = main.findViewById(R.id.tabBar);
        tab(tabBar, "我的");
        tab(tabBar, "健康行动");
        DialogFragment update = waitFor(() -> (DialogFragment) main.getFragmentManager().findFragmentByTag("升级弹窗"));
        waitFor(() -> update.getView() != null);
        return update;
    }

    /** The ad screen as the today page opens it, for an activity of the given classify and form. */
    private static Intent ad(int classify, int form) {
        AdPicture picture = new AdPicture();
        picture.setType(1);
        picture.setPicture(backend.baseUrl() + "files/ad.png");
        picture.setExt("{\"activityId\":\"7\",\"name\":\"团队赛\",\"classify\":" + classify + ",\"form\":" + form + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdPictureDialog.class);
        intent.putExtra(AdPictureDialog.DATA, picture);
        return intent;
    }

    /** The health-action tab's view (header and inner pages). */
    private static View header(MainActivity main) {
        return fragment(main.getSupportFragmentManager(), MainHealthActionFragment.class).getView();
    }

    /** The today's-actions page's view. */
    private static View today(MainActivity main) {
        return fragment(main.getSupportFragmentManager(), MainTodayActionFragment.class).getView();
    }

    /**
     * Taps a view. ButterKnife's click listeners take one tap at a time and are ready again only
     * once the main looper has run, so the looper runs after each tap.
     */
    private static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Taps the tab with the given title (its title sits in a column inside the tappable tab). */
    private static void tab(JPTabBar tabBar, String title) {
        click((View) withText(tabBar, title).getParent().getParent());
    }

    /**
     * Taps a chart row by row from the top, right to left, until a point takes a tap (its highest
     * point first); returns whether one did.
     */
    private static boolean tapFromTop(View chart) {
        View popup = ((View) chart.getParent()).findViewById(R.id.Time_StepLayout);
        for (int y = 0; y < chart.getHeight(); y += 6) {
            for (int x = chart.getWidth() - 1; x >= 0; x -= 6) {
                long t = SystemClock.uptimeMillis();
                chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
                if (popup.getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JSONObject record(Object userId, Object... fields) {
        JSONObject record = new JSONObject();
        record.put("userId", userId.toString());
        for (int i = 0; i < fields.length; i += 2) {
            record.put((String) fields[i], fields[i + 1]);
        }
        return record;
    }
}
