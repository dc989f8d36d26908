package cn.dalmero.cucurbithealth;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.dalmero.cucurbithealth.database.dao.DataBaseHelper;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.CrashPlanData;
import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.TrainResultRequest;
import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionInfo;
import cn.dalmero.cucurbithealth.model.bean.train.PlanDetail;
import cn.dalmero.cucurbithealth.model.bean.train.PlanRecommendView;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailSection;
import cn.dalmero.cucurbithealth.model.bean.train.ScheduleDetail;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeList;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeListResponse;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResult;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultReportResponse;
import cn.dalmero.cucurbithealth.model.http.api.run.PlanSureApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.PlanRecommendViewApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.RxTemplateDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeListApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainResultReportApi;
import cn.dalmero.cucurbithealth.model.http.api.user.HealthActionListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanRecommendViewRequest;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanSureRequest;
import cn.dalmero.cucurbithealth.model.http.request.sport.RxTemplateDetailRequest;
import cn.dalmero.cucurbithealth.model.http.request.sport.TrainResultReportRequest;
import cn.dalmero.cucurbithealth.model.http.request.train.TrainUploadRequest;
import cn.dalmero.cucurbithealth.training.event.GroupPlayFinishEvent;
import cn.dalmero.cucurbithealth.training.event.PauseFinishEvent;
import cn.dalmero.cucurbithealth.training.event.PauseOpenEvent;
import cn.dalmero.cucurbithealth.training.event.PlayCountChangeEvent;
import cn.dalmero.cucurbithealth.training.event.VolumeFinishEvent;
import cn.dalmero.cucurbithealth.training.helper.StateHelper;
import cn.dalmero.cucurbithealth.training.helper.VideoLandPlayHelper;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.training.player.BgMusicMediaPlayerHelper;
import cn.dalmero.cucurbithealth.training.player.CoachMediaPlayerHelper;
import cn.dalmero.cucurbithealth.training.state.FinishState;
import cn.dalmero.cucurbithealth.training.state.InitState;
import cn.dalmero.cucurbithealth.training.state.PauseState;
import cn.dalmero.cucurbithealth.training.state.PlayLockState;
import cn.dalmero.cucurbithealth.training.state.PlayUnlockState;
import cn.dalmero.cucurbithealth.training.state.RestLockState;
import cn.dalmero.cucurbithealth.training.state.RestUnlockState;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.CycleRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.CycleRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSchemeMainActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSelfPlanActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanDetailHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanHistoryListActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanInfoHeightActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanOverviewActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanRecordListActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanScheduleDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanTypeSelectActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.QrCodeScannerActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.QrCodeScannerResultActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.RunSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.RunTrainPlayActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SchemeRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SelfRecommendListActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SelectTargetActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SportRecordListActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlanFinishActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayResultActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.AdPictureDialog;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainRunRecordAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.MainHealthActionFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.MainAerobicExerciseFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.MainSelfProjectFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.MainTodayActionFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.RunCycleRecordDetailDetailFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.SchemeRecordFeedbackFragment;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.file.FilePathUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.utils.common.StringUtils;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.j256.ormlite.dao.Dao;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E: sport plans, training schemes, the video training player, records and the power bike. */
public class SportTest extends AppTest {

    /** Records what an Api hands its listener. */
    private static class Answer<T> extends HttpOnNextListener<T> {
        T result;
        String error;
        boolean done;

        @Override
        public void onSuccess(T t) {
            result = t;
            done = true;
        }

        @Override
        public void onError(String e) {
            error = e;
            done = true;
        }
    }

    /** Robolectric plays a clip only when told how long it lasts: each clip of the app lasts 0.2 s. */
    @Before
    public void clips() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * The app's storage folders, as a new process finds them: SdcardUtils computes them once, and
     * under Robolectric each test has an external storage of its own.
     */
    @Before
    public void storageFolders() {
        SdcardUtils.sdPath = Environment.getExternalStorageDirectory().getPath() + "/";
        SdcardUtils.haPath = SdcardUtils.sdPath + "dalmero/";
        SdcardUtils.cachePath = SdcardUtils.haPath + "cache/";
        SdcardUtils.imagePath = SdcardUtils.haPath + "image/";
        SdcardUtils.videoPath = SdcardUtils.haPath + "video/";
        SdcardUtils.musicPath = SdcardUtils.haPath + "music/";
        new File(SdcardUtils.cachePath).mkdirs();
    }

    /**
     * FileDownloader keeps its service connection in static fields, which outlive the test's app
     * under Robolectric (a real process ends with its app): the connection is let go.
     */
    @After
    public void unbindDownloads() {
        FileDownloader.getImpl().unBindService();
    }

    /** Calls one of the app's Api classes from a screen and returns its answer. */
    private static <T> T call(BaseCompatActivity host, Function<Answer<T>, PostApi> make, Object body) {
        Answer<T> answer = new Answer<>();
        PostApi api = make.apply(answer);
        api.addRequstBody(body);
        host.httpManager.doHttpDealF(api);
        waitFor(() -> answer.done);
        assertNull(answer.error);
        return answer.result;
    }

    /** A plan recommended for 170 cm and 65 kg, confirmed. */
    private static PlanDetail plan(BaseCompatActivity host) {
        PlanRecommendViewRequest request = new PlanRecommendViewRequest();
        request.setHeight(170);
        request.setWeight(65f);
        PlanRecommendView view = call(host, a -> new PlanRecommendViewApi(a, host), request);
        PlanSureRequest sure = new PlanSureRequest();
        sure.setTemplateId(view.getTemplateId());
        return call(host, a -> new PlanSureApi(a, host), sure);
    }

    /** A finished training of 10 minutes (of a plan's day if given), as the player builds it. */
    private static TrainUploadRequest training(String scheduleId, String name, long start, RunHeartRate... hr) {
        TrainResultReportRequest result = new TrainResultReportRequest();
        result.setScheduleId(scheduleId);
        result.setTemplateName(name);
        result.setStartTime(start);
        result.setEndTime(start + 600000L);
        result.setDuration(600);
        result.setCalorie(20);
        result.setStatus(1);
        result.setHrList(Arrays.asList(hr));
        TrainUploadRequest upload = new TrainUploadRequest();
        upload.setTrainResult(result);
        return upload;
    }

    /** Uploads a training, as the player's result screen does. */
    private static TrainResultReportResponse report(BaseCompatActivity host, TrainUploadRequest training) {
        return call(host, a -> new TrainResultReportApi(a, host), training);
    }

    /**
     * Storage granted, and FileDownloader's service (meant for a process of its own) bound with
     * its real binder: Robolectric binds a service with no binder unless told which.
     */
    private static void storageAndDownloads() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        IBinder binder = service.onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
        // Both sides of FileDownloader live in this one process and share its message flow, which
        // the service just took: the app's side takes it back and hears the service directly.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** Logs in, grants storage, and starts the app from its launcher to MainActivity. */
    private MainActivity main() {
        Application app = RuntimeEnvironment.getApplication();
        login();
        storageAndDownloads();
        return next(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /** A page of the health-action tab, opened through its tab. */
    private static View healthPage(MainActivity main, int index, Class<? extends Fragment> type) {
        Fragment health = fragment(main.getSupportFragmentManager().getFragments(), MainHealthActionFragment.class);
        SmartTabLayout tabs = health.getView().findViewById(R.id.tabLayout);
        click(tabs.getTabAt(index));
        return fragment(health.getChildFragmentManager().getFragments(), type).getView();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** A click as the user makes it: ButterKnife lets one click through per main-looper turn. */
    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    private List<JSONObject> activePlans(JSONObject user) {
        return backend.store().query("sportPlan", p -> user.getString("id").equals(p.getString("userId"))
                && !p.getBooleanValue("quit"));
    }

    /**
     * A new user's today card shows the monitors and the add-plan button; height and weight,
     * a recommended plan, its overview, confirm; and the self-chosen target.
     */
    @Test
    public void createPlan() {
        MainActivity main = main();
        JSONObject user = backend.store().first("user", "phone", PHONE);
        View today = healthPage(main, 0, MainTodayActionFragment.class);
        waitFor(() -> today.findViewById(R.id.btnAddProjectSub).isShown());
        for (int id : new int[]{R.id.weightLayout, R.id.pressureLayout, R.id.sugarLayout}) {
            assertTrue(today.findViewById(id).isShown());
        }
        // the stand-in's ad opens over the main screen first
        await(() -> nextStarted(AdPictureDialog.class));
        click(today.findViewById(R.id.btnAddProjectSub));
        PlanInfoHeightActivity height = open(awaitStartedIntent(PlanInfoHeightActivity.class));
        assertEquals("下一步", text(height, R.id.btnFinish));
        click(height, R.id.btnFinish);
        PlanTypeSelectActivity select = next(height);
        click(select, R.id.recommendItem);
        PlanOverviewActivity overview = next(select);
        // 170 cm, 65 kg: BMI 22.5, the beginners' plan
        assertEquals("零基础入门计划", text(overview, R.id.name));
        assertEquals("14", text(overview, R.id.totalDay));
        assertTrue(height.isFinishing() && select.isFinishing());
        click(overview, R.id.btnFinish);
        waitFor(overview::isFinishing);
        List<JSONObject> plans = activePlans(user);
        assertEquals(1, plans.size());
        assertEquals("ZERO_BASE", plans.get(0).getString("typeId"));

        PlanOverviewActivity host = overview;
        HealthActionInfo summary = call(host, a -> new HealthActionListApi(a, host), new UserRequest());
        assertEquals(plans.get(0).getString("planId"), summary.getSportPlan().getPlanId());

        // the self-chosen path: a target without a ready plan, level, times a week, start day
        select = open(intent(PlanTypeSelectActivity.class));
        click(select, R.id.selfTargetItem);
        SelectTargetActivity target = next(select);
        ListView targets = target.findViewById(R.id.listView);
        waitFor(() -> targets.getAdapter() != null && targets.getAdapter().getCount() == 4);
        shadowOf(targets).performItemClick(3);
        MotionSelfPlanActivity self = next(target);
        click(self, R.id.primaryItem);
        click(self, R.id.threeTimes);
        GridView days = self.findViewById(R.id.gridView);
        View firstDay = null;
        for (int i = 0; i < days.getAdapter().getCount() && firstDay == null; i++) {
            View day = days.getAdapter().getView(i, null, days).findViewById(R.id.day);
            firstDay = day.isEnabled() ? day : null;
        }
        assertFalse(self.findViewById(R.id.btnConfirm).isEnabled());
        click(firstDay);
        assertTrue(self.findViewById(R.id.btnConfirm).isEnabled());
        click(self, R.id.btnConfirm);
        overview = next(self);
        assertEquals("力量提升计划", text(overview, R.id.name));
        click(overview, R.id.btnFinish);
        waitFor(self::isFinishing);
        plans = activePlans(user);
        assertEquals(1, plans.size());
        assertEquals("BUILD_STRENGTH", plans.get(0).getString("typeId"));
        // as chosen: beginner, three times a week, from today
        JSONObject draft = backend.store().first("sportPlanDraft", "typeId", "BUILD_STRENGTH");
        assertEquals(Arrays.asList(1, 3), Arrays.asList(draft.getIntValue("suitState"), draft.getIntValue("sportRate")));
        assertEquals(LocalDate.now(), Instant.ofEpochMilli(plans.get(0).getLongValue("startTime")).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    /** A plan's days, its records of a day, quitting it, and the plans' history. */
    @Test
    public void followPlan() {
        JSONObject user = login();
        PlanTypeSelectActivity host = open(intent(PlanTypeSelectActivity.class));
        PlanDetail plan = plan(host);
        // as the today tab's gotoProjectDetail opens it
        PlanDetailActivity detail = open(intent(PlanDetailActivity.class).putExtra("id", plan.getPlanId()));
        ListView days = detail.findViewById(R.id.listView);
        waitFor(() -> days.getAdapter() != null);
        assertEquals(14, days.getAdapter().getCount());
        assertEquals("14", text(detail, R.id.aTPDetailTvSumDay));
        assertEquals("待训练", text(row(days, 0), R.id.trainState));
        assertEquals("休息日", text(row(days, 1), R.id.trainState));
        assertEquals("未解锁", text(row(days, 2), R.id.trainState));
        // today's training
        click(row(days, 0).findViewById(R.id.gotoStart));
        PlanScheduleDetailActivity today = open(awaitStartedIntent(PlanScheduleDetailActivity.class));
        waitFor(() -> "徒手力量入门".equals(text(today, R.id.name)));

        // two trainings today: the day is done and its records are listed
        String todayId = plan.getScheduleList().get(0).getScheduleId();
        report(host, training(todayId, "第一次", System.currentTimeMillis() - 600000L));
        report(host, training(todayId, "第二次", System.currentTimeMillis() - 600000L));
        detail = open(intent(PlanDetailActivity.class).putExtra("id", plan.getPlanId()));
        ListView doneDays = detail.findViewById(R.id.listView);
        waitFor(() -> doneDays.getAdapter() != null);
        assertEquals("1", text(detail, R.id.aTPDetailTvFinishDay));
        View first = row(doneDays, 0);
        assertEquals("已完成", text(first, R.id.trainState));
        click(first.findViewById(R.id.gotoTrainHistory));
        PlanRecordListActivity records = next(detail);
        ListView recordList = records.findViewById(R.id.listView);
        waitFor(() -> recordList.getAdapter() != null);
        assertEquals(2, recordList.getAdapter().getCount());

        // quit through the menu
        click(detail, R.id.btnRightImg);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.gotoQuitPlan));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("退出", text(confirm.findViewById(R.id.btnConfirm)));
        click(confirm.findViewById(R.id.btnConfirm));
        waitFor(detail::isFinishing);
        assertTrue(activePlans(user).isEmpty());

        // the history, from the Me tab: the quit plan, then its days
        PlanHistoryListActivity history = open(intent(PlanHistoryListActivity.class));
        RecyclerView plans = history.findViewById(R.id.aUPlanRLRv);
        waitFor(() -> plans.getAdapter() != null && plans.getChildCount() == 1);
        click(plans.getChildAt(0));
        PlanDetailHistoryActivity old = next(history);
        ListView oldDays = old.findViewById(R.id.listView);
        waitFor(() -> oldDays.getAdapter() != null);
        assertEquals("零基础入门计划", text(row(oldDays, 0), R.id.aTPHistoryTvName));
        assertEquals("未完成", text(row(oldDays, 0), R.id.aTPHistoryTvState));
        assertEquals(15, oldDays.getAdapter().getCount());
    }

    /** A day's records take in the results kept on the device for that day, not another day's. */
    @Test
    public void dayRecordsOfThatDay() {
        login();
        PlanTypeSelectActivity host = open(intent(PlanTypeSelectActivity.class));
        PlanDetail plan = plan(host);
        String todayId = plan.getScheduleList().get(0).getScheduleId();
        long start = System.currentTimeMillis() - 600000L;
        report(host, training(todayId, "第一次", start));
        report(host, training(todayId, "第二次", start));
        // not sent: one of today, one of another day, as the player's result screen keeps them
        CuApplication.getTrainDataProvider().getTrainResult().setAndSave("1", new Gson().toJson(training(todayId, "第三次", start)));
        String otherId = plan.getScheduleList().get(2).getScheduleId();
        CuApplication.getTrainDataProvider().getTrainResult().setAndSave("2", new Gson().toJson(training(otherId, "另一天", start)));
        PlanRecordListActivity records = open(intent(PlanRecordListActivity.class).putExtra("id", todayId));
        ListView list = records.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
    }

    /** A plan's last training day done: its result leads to the plan's end, and on to a new plan. */
    @Test
    public void planFinished() {
        login();
        PlanTypeSelectActivity host = open(intent(PlanTypeSelectActivity.class));
        PlanDetail plan = plan(host);
        TrainUploadRequest training = null;
        TrainResultReportResponse response = null;
        for (ScheduleDetail day : plan.getScheduleList()) {
            if (day.getStatus() != 4) {
                assertTrue(response == null || response.getIsFirstTime() == 0);
                training = training(day.getScheduleId(), day.getName(), System.currentTimeMillis() - 600000L);
                response = report(host, training);
            }
        }
        assertEquals(1, response.getIsFirstTime());
        // as the player opens it after the upload
        TrainPlayResultActivity result = open(intent(TrainPlayResultActivity.class).putExtra("train_result", training)
                .putExtra("planFinish", 2).putExtra("response", response));
        assertEquals("获得10个活力值", text(result, R.id.energyValue));
        click(result, R.id.smile4);
        click(result, R.id.btnFinish);
        TrainPlanFinishActivity end = open(awaitStartedIntent(TrainPlanFinishActivity.class));
        assertEquals(Arrays.asList("14", "6", "100"), Arrays.asList(text(end, R.id.aTPFinishTvSumDay),
                text(end, R.id.aTPFinishTvFinishDay), text(end, R.id.aTPFinishTvPercent)));
        assertEquals(4, backend.store().get("trainResult", response.getTrainId()).getIntValue("rpe"));
        click(end, R.id.aTPFinishBtnNewPlan);
        assertTrue(next(end) instanceof PlanInfoHeightActivity);
    }

    /**
     * The scheme page's add button, the schemes by class, a scheme added from its detail,
     * an action of it opened.
     */
    @Test
    public void addScheme() {
        MainActivity main = main();
        View page = healthPage(main, 1, MainSelfProjectFragment.class);
        click(page.findViewById(R.id.btnAdd));
        MotionSchemeMainActivity schemes = open(awaitStartedIntent(MotionSchemeMainActivity.class));
        ListView classes = schemes.findViewById(R.id.listView);
        waitFor(() -> classes.getChildCount() == 4);
        assertEquals("力量训练(2个方案)", text(classes.getChildAt(0), R.id.name));
        RecyclerView strength = classes.getChildAt(0).findViewById(R.id.listView);
        waitFor(() -> strength.getChildCount() == 2);
        click(strength.getChildAt(1).findViewById(R.id.gotoDetail));
        MotionSchemeDetailActivity detail = open(awaitStartedIntent(MotionSchemeDetailActivity.class));
        waitFor(() -> detail.findViewById(R.id.btnAddScheme).isShown());
        assertEquals("核心强化", text(detail, R.id.name));
        click(detail, R.id.btnAddScheme);
        waitFor(() -> !detail.findViewById(R.id.btnAddScheme).isShown());
        SchemeListResponse mine = call(detail, a -> new SchemeListApi(a, detail), new UserRequest());
        assertEquals(1, mine.getSchemeList().size());
        assertEquals("T3", mine.getSchemeList().get(0).getTemplateId());
        ListView sections = detail.findViewById(R.id.listView);
        RecyclerView warmUp = sections.getChildAt(0).findViewById(R.id.listView);
        waitFor(() -> warmUp.getChildCount() == 1);
        click(warmUp.getChildAt(0).findViewById(R.id.gotoDetail));
        Intent opened = awaitStartedIntent(MotionDetailActivity.class);
        MotionDetailActivity action = open(opened);
        assertEquals("原地踏步", text(action, R.id.actionName));
        assertTrue(action.findViewById(R.id.webView).isShown());
        // its demo video downloaded, then played
        RxDetailSection first = ((List<RxDetailSection>) opened.getSerializableExtra(MotionDetailActivity.STEP_DATA)).get(0);
        File video = new File(FilePathUtils.getMovieFileName(first.getStepDatas().get(0).getAction().getVideoList().get(0).getUrl()));
        await(() -> video.exists() && !action.findViewById(R.id.progressLoad).isShown());
    }

    /** The recommended templates, two pages of them: a pull up adds the second, a refresh starts again from the first. */
    @Test
    public void recommendedTemplatePages() {
        login();
        for (int i = 0; i < 7; i++) {
            JSONObject template = (JSONObject) backend.store().get("rxTemplate", "T1").clone();
            backend.store().insert("rxTemplate", template.fluentPut("id", "P" + i));
        }
        SelfRecommendListActivity list = open(intent(SelfRecommendListActivity.class));
        ListView rows = list.findViewById(R.id.listView);
        waitFor(() -> rows.getAdapter().getCount() == 10);
        rows.setSelection(9);
        ShadowLooper.idleMainLooper();
        pullUp(list.findViewById(R.id.refreshLayout));
        waitFor(() -> rows.getAdapter().getCount() == 12);
        rows.setSelection(0);
        ShadowLooper.idleMainLooper();
        pullToRefresh(list.findViewById(R.id.refreshLayout));
        waitFor(() -> rows.getAdapter().getCount() == 10);
    }

    /** The action of a scheme of one action: there is no next one to go to. */
    @Test
    public void singleActionDetail() {
        login();
        PlanTypeSelectActivity host = open(intent(PlanTypeSelectActivity.class));
        RxTemplateDetailRequest request = new RxTemplateDetailRequest();
        request.setTemplateId("T4");
        RxDetail detail = call(host, a -> new RxTemplateDetailApi(a, host), request);
        detail.setSectionData();
        // as the scheme detail's action list opens it
        MotionDetailActivity action = open(intent(MotionDetailActivity.class)
                .putExtra(MotionDetailActivity.STEP_ID, detail.getSteps().get(0).getId())
                .putExtra(MotionDetailActivity.STEP_DATA, detail.getSections()));
        assertEquals("1/1", text(action, R.id.currentNum));
        assertFalse(action.findViewById(R.id.btnNext).isShown());
    }

    /**
     * A scheme's media downloaded, then the player: the start countdown, pause and go on,
     * the next exercise, the last one played to its end, the upload, the effort rating.
     */
    @Test
    public void trainPlayer() {
        JSONObject user = login();
        storageAndDownloads();
        // the stretch's second exercise lasts 3 s here, so the test can wait for its end
        backend.store().get("rxTemplate", "T2").getJSONArray("steps").getJSONObject(1).put("groupValue", 3);
        SchemeList scheme = new SchemeList();
        scheme.setTemplateId("T2");
        scheme.setName("全身拉伸");
        // as the scheme page's list opens it
        MotionSchemeDetailActivity detail = open(intent(MotionSchemeDetailActivity.class).putExtra("scheme_data", scheme)
                .putExtra(TrainPlayActivity.PLAY_TYPE, TrainPlayActivity.SCHEME));
        waitFor(() -> detail.findViewById(R.id.btnStartTrain).isShown());
        click(detail, R.id.btnStartTrain);
        // Bluetooth is off: train without the band; on a mobile network the download asks first
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        TrainPlayActivity play = open(await(() -> nextStarted(TrainPlayActivity.class)));

        // the 3-2-1 countdown, then the first exercise: pause and go on
        await(() -> !play.findViewById(R.id.moduleItem).isShown());
        assertTrue(text(play, R.id.actionName).contains("弓步拉伸"));
        click(play, R.id.playPause);
        assertTrue(play.findViewById(R.id.pauseItem).isShown());
        click(play, R.id.pauseItem);
        assertFalse(play.findViewById(R.id.pauseItem).isShown());
        // its first second counted, 10 s go by, then on to the next exercise
        await(() -> play.findViewById(R.id.currIndex).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        click(play, R.id.btnNext);
        assertTrue(text(play, R.id.actionName).contains("猫式伸展"));
        assertFalse(play.findViewById(R.id.btnNext).isShown());
        // the last one: 20 s go by once it counts, then it ends by itself (3 s) and the result is sent
        assertFalse(play.findViewById(R.id.currIndex).isShown());
        await(() -> play.findViewById(R.id.currIndex).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TrainPlayResultActivity result = open(await(() -> nextStarted(TrainPlayResultActivity.class)));
        JSONObject stored = backend.store().first("trainResult", "userId", user.getString("id"));
        assertEquals("T2", stored.getString("templateId"));
        assertEquals(1, stored.getIntValue("status"));
        JSONArray actions = stored.getJSONArray("actions");
        assertEquals(2, actions.size());
        // the duration is that of the exercises counted
        assertTrue(actions.getJSONObject(0).getIntValue("duration") >= 10);
        assertTrue(actions.getJSONObject(1).getIntValue("duration") >= 20);
        assertEquals(actions.getJSONObject(0).getIntValue("duration") + actions.getJSONObject(1).getIntValue("duration"),
                stored.getIntValue("duration"));
        assertEquals("全身拉伸，完成1次", text(result, R.id.templateName));
        assertEquals("2", text(result, R.id.actionNum));

        click(result, R.id.smile3);
        click(result, R.id.btnFinish);
        Intent record = awaitStartedIntent(SchemeRecordActivity.class);
        assertEquals(stored.getString("id"), record.getStringExtra("train_id"));
        assertEquals(3, stored.getIntValue("rpe"));
    }

    /** A result the player could not send is kept, listed as not sent, and sent from its record. */
    @Test
    public void resultSentLater() {
        login();
        TrainUploadRequest training = training(null, "全身拉伸", System.currentTimeMillis() - 600000L);
        // as the player opens it when the upload failed: no response
        TrainPlayResultActivity result = open(intent(TrainPlayResultActivity.class).putExtra("train_result", training)
                .putExtra("planFinish", 0));
        assertTrue(result.findViewById(R.id.failLayout).isShown());
        assertEquals(1, CuApplication.getTrainDataProvider().getTrainResult().getItems().size());
        click(result, R.id.btnGiveUp);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        assertTrue(result.isFinishing());

        // listed among those sent (yesterday's), newest first
        report(result, training(null, "徒手力量入门", System.currentTimeMillis() - 24 * 3600000L));
        SportRecordListActivity list = open(intent(SportRecordListActivity.class).putExtra("type", 5));
        ListView records = list.findViewById(R.id.listView);
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        shadowOf(records).performItemClick(0);
        SchemeRecordActivity record = open(awaitStartedIntent(SchemeRecordActivity.class));
        assertTrue(record.findViewById(R.id.btnRightTxt).isShown());
        // the prompt's button sends it
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        waitFor(() -> !record.findViewById(R.id.btnRightTxt).isShown());
        JSONObject sent = backend.store().first("trainResult", "templateName", "全身拉伸");
        assertEquals(600, sent.getIntValue("duration"));
        assertTrue(CuApplication.getTrainDataProvider().getTrainResult().getItems().isEmpty());
    }

    /** A result not sent keeps every exercise of its section in its record. */
    @Test
    public void resultNotSentKeepsExercises() {
        login();
        TrainUploadRequest training = training(null, "全身拉伸", System.currentTimeMillis() - 600000L);
        List<TrainResultRequest> exercises = new ArrayList<>();
        for (String name : new String[]{"弓步拉伸", "猫式伸展"}) {
            TrainResultRequest exercise = new TrainResultRequest();
            exercise.setActionId(name);
            exercise.setActionName(name);
            exercise.setSectionId(1);
            exercise.setSectionName("拉伸");
            exercise.setModuleName("放松");
            exercise.setDuration(300);
            exercise.setCalorie(10);
            exercises.add(exercise);
        }
        training.getTrainResult().setTrainResultRequestList(exercises);
        CuApplication.getTrainDataProvider().getTrainResult().setAndSave("1", new Gson().toJson(training));
        // listed among those sent (yesterday's), newest first
        PlanTypeSelectActivity host = open(intent(PlanTypeSelectActivity.class));
        report(host, training(null, "徒手力量入门", System.currentTimeMillis() - 24 * 3600000L));
        SportRecordListActivity list = open(intent(SportRecordListActivity.class).putExtra("type", 5));
        ListView records = list.findViewById(R.id.listView);
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        shadowOf(records).performItemClick(0);
        TrainResult result = (TrainResult) awaitStartedIntent(SchemeRecordActivity.class).getSerializableExtra("train_data");
        assertEquals(1, result.getSections().size());
        assertEquals(2, result.getSections().get(0).getActions().size());
    }

    /** A run kept on the device, not sent yet, is listed while the server has no run. */
    @Test
    public void runNotSentListed() {
        login();
        RunReport run = new RunReport();
        run.setUserId(CuApplication.getHttpDataPreference().getUserId());
        run.setRunType(1);
        run.setStartTime(System.currentTimeMillis() - 600000L);
        run.setEndTime(System.currentTimeMillis());
        run.setDistance(3000);
        run.setDuration(600);
        run.setRunDataType(0);
        new RunReportDao(app()).add(run);
        SportRecordListActivity list = open(intent(SportRecordListActivity.class).putExtra("type", 1));
        ListView records = list.findViewById(R.id.listView);
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() > 0);
        assertFalse(list.findViewById(R.id.noDataLayout).isShown());
    }

    /** A run of a plan's day, kept on the device and not sent yet, is marked as not sent. */
    @Test
    public void runNotSentMarked() {
        login();
        PlanTypeSelectActivity host = open(intent(PlanTypeSelectActivity.class));
        RunRecordResultItem run = new RunRecordResultItem();
        run.setRunReport(new RunReport());
        // as a plan's day lists its runs
        TrainRunRecordAdapter runs = new TrainRunRecordAdapter(host, new ArrayList<>(Arrays.asList(run)));
        assertEquals(View.VISIBLE, runs.getView(0, null, new ListView(host)).findViewById(R.id.uploadFlag).getVisibility());
    }

    /** A plan's saved progress keeps its training type, so a run plan resumes as a run. */
    @Test
    public void crashPlanKeepsRunType() throws Exception {
        Dao<CrashPlanData, Integer> saved = DataBaseHelper.getHelper(app()).getDao(CrashPlanData.class);
        CrashPlanData plan = new CrashPlanData();
        plan.setTrainType(CrashPlanData.RUN);
        plan.setModuleIndex(2);
        saved.create(plan);
        CrashPlanData loaded = saved.queryForAll().get(0);
        assertEquals(CrashPlanData.RUN, loaded.getTrainType());
        assertEquals(2, loaded.getModuleIndex());
    }

    /** The events the player's states send the player, taken as the player takes them. */
    public static class PlayerEvents {
        final List<String> sent = new ArrayList<>();
        final CoachMediaPlayerHelper coach;

        PlayerEvents(CoachMediaPlayerHelper coach) {
            this.coach = coach;
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void pause(PauseOpenEvent event) {
            sent.add("pause");
            coach.pause();
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void goOn(PauseFinishEvent event) {
            sent.add("go on");
            coach.resume();
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void restPause(PlayCountChangeEvent.RestPauseEvent event) {
            sent.add("rest pause");
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void restGoOn(PlayCountChangeEvent.RestResumeEvent event) {
            sent.add("rest go on");
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void volumeDone(VolumeFinishEvent event) {
            sent.add("volume done");
        }

        /** What was sent since the last call. */
        List<String> take() {
            List<String> taken = new ArrayList<>(sent);
            sent.clear();
            return taken;
        }
    }

    /** The player's states: start, pause and go on, leaving the screen, rest, lock, volume, the end. */
    @Test
    public void playerStates() {
        login();
        PlanTypeSelectActivity host = open(intent(PlanTypeSelectActivity.class));
        RxTemplateDetailRequest request = new RxTemplateDetailRequest();
        request.setTemplateId("T2");
        RxDetail detail = call(host, a -> new RxTemplateDetailApi(a, host), request);
        detail.setSectionData();
        PlayData data = new PlayData(detail);
        CoachMediaPlayerHelper coach = new CoachMediaPlayerHelper(data);
        StateHelper states = new StateHelper();
        states.init(new BgMusicMediaPlayerHelper(new ArrayList<>(), ""), coach);
        PlayerEvents events = new PlayerEvents(coach);
        EventBus.getDefault().register(events);
        try {
            assertTrue(states.getCurrState() instanceof InitState);
            states.getCurrState().onActivityCreated(data);
            assertTrue(states.getCurrState() instanceof PlayUnlockState);
            // the page pauses, then goes on
            EventBus.getDefault().post(new PauseOpenEvent());
            states.getCurrState().onPauseClick();
            assertTrue(states.getCurrState() instanceof PauseState);
            states.getCurrState().onActivityResume();
            assertTrue(states.getCurrState() instanceof PlayUnlockState);
            assertEquals(Arrays.asList("pause", "go on"), events.take());
            // back in front while playing: nothing to resume
            states.getCurrState().onActivityResume();
            assertTrue(events.take().isEmpty());
            // leaving the screen pauses; coming back goes on
            states.getCurrState().onActivityPause();
            assertTrue(states.getCurrState() instanceof PauseState);
            states.getCurrState().onActivityResume();
            assertEquals(Arrays.asList("pause", "go on"), events.take());

            // a rest: pausing holds its countdown, going on releases it
            states.switchToRest();
            assertTrue(states.getCurrState() instanceof RestUnlockState);
            states.getCurrState().onPauseClick();
            states.getCurrState().onActivityResume();
            assertEquals(Arrays.asList("rest pause", "rest go on"), events.take());
            // locked, a pause tap does nothing, in the rest and after it
            states.switchToLock();
            assertTrue(states.getCurrState() instanceof RestLockState);
            states.getCurrState().onPauseClick();
            states.finishRest();
            assertTrue(states.getCurrState() instanceof PlayLockState);
            states.getCurrState().onPauseClick();
            assertTrue(states.getCurrState() instanceof PlayLockState);
            assertTrue(events.take().isEmpty());
            // leaving the screen while locked still pauses, and forgets the lock
            states.getCurrState().onActivityPause();
            assertTrue(states.getCurrState() instanceof PauseState);
            states.finishLock();
            assertTrue(states.getCurrState() instanceof PauseState);
            states.getCurrState().onActivityResume();
            assertTrue(states.getCurrState() instanceof PlayUnlockState);
            assertEquals(Arrays.asList("pause", "go on"), events.take());

            states.switchToVolumeControlState();
            states.getCurrState().onActivityResume();
            assertEquals(Arrays.asList("volume done"), events.take());

            // the end takes nothing more
            states.switchToFinishState();
            states.getCurrState().onPauseClick();
            states.getCurrState().onActivityPause();
            states.getCurrState().onActivityResume();
            states.switchToLock();
            states.switchToRest();
            assertTrue(states.getCurrState() instanceof FinishState);
            assertTrue(events.take().isEmpty());
            // the player's end lets go of the beat and countdown players too
            coach.destroy();
            VideoLandPlayHelper beats = ReflectionHelpers.getField(coach, "oldVideoPlayHelper");
            for (String player : Arrays.asList("mCountdownPlayer", "mMediaPlayer")) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) ReflectionHelpers.getField(beats, player)).getState());
            }
        } finally {
            EventBus.getDefault().unregister(events);
            coach.destroy();
        }
    }

    /** A counted action's beat on a device that writes numbers with a decimal comma. */
    @Test
    public void countBeatWithDecimalComma() {
        login();
        PlanTypeSelectActivity host = open(intent(PlanTypeSelectActivity.class));
        RxTemplateDetailRequest request = new RxTemplateDetailRequest();
        request.setTemplateId("R1");
        RxDetail detail = call(host, a -> new RxTemplateDetailApi(a, host), request);
        detail.setSectionData();
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // its clip lasts 10 s: a count every 10.15 s
            assertEquals(10150, new PlayData(detail).getAverageCountTime());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** The aerobic page's warm-up scheme, its media downloaded, its player started. */
    @Test
    public void runScheme() {
        // a third action after the second, so that a skipped action shows
        JSONObject r1 = backend.store().get("rxTemplate", "R1");
        JSONObject third = JSONObject.parseObject(r1.getJSONArray("steps").getJSONObject(1).toJSONString());
        third.put("id", 3);
        third.put("name", "开合跳");
        third.getJSONObject("action").put("actionName", "开合跳");
        r1.getJSONArray("steps").add(third);
        r1.getJSONArray("sections").getJSONObject(0).getJSONArray("steps").add(3);
        MainActivity main = main();
        View page = healthPage(main, 2, MainAerobicExerciseFragment.class);
        waitFor(() -> !StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getAerobicInfo()));
        click(page.findViewById(R.id.gotoHot));
        Intent intent = awaitStartedIntent(RunSchemeDetailActivity.class);
        assertEquals("R1", intent.getStringExtra("template_id"));
        RunSchemeDetailActivity scheme = open(intent);
        waitFor(() -> scheme.findViewById(R.id.btnStartTrain).isShown());
        assertEquals("跑前热身", text(scheme, R.id.name));
        click(scheme, R.id.btnStartTrain);
        // on a mobile network the download asks first
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        RunTrainPlayActivity play = open(await(() -> nextStarted(RunTrainPlayActivity.class)));
        assertTrue(scheme.isFinishing());
        assertTrue(text(play, R.id.actionName).contains("高抬腿"));
        await(() -> play.findViewById(R.id.currIndex).isShown());
        // both groups of the first action end (as the coach posts it), each followed by a rest the
        // user ends: the second action comes next
        for (int group = 0; group < 2; group++) {
            EventBus.getDefault().post(new GroupPlayFinishEvent());
            click(play, R.id.btnFinishRest);
        }
        assertTrue(text(play, R.id.actionName).contains("弓步走"));
    }

    /** The aerobic page's target: a duration set, then the distance tab confirmed with no distance picked. */
    @Test
    public void runTargetTabs() {
        MainActivity main = main();
        View page = healthPage(main, 2, MainAerobicExerciseFragment.class);
        click(page.findViewById(R.id.btnSetTarget));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.durationTarget));
        click(dialog.findViewById(R.id.duration4));
        click(dialog.findViewById(R.id.btnConfirm));
        assertEquals("时长目标：30分钟", text(page, R.id.setTargetTxt));
        click(page.findViewById(R.id.btnSetTarget));
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.distanceTarget));
        click(again.findViewById(R.id.btnConfirm));
        assertTrue(again.isShowing());
        assertEquals("时长目标：30分钟", text(page, R.id.setTargetTxt));
    }

    /** The training records, a record with its tabs, feedback on it sent. */
    @Test
    public void trainingRecord() {
        // a member (customType 2) may send feedback
        login().put("customType", 2);
        CuApplication.getUserInfoDataProvider().setCustomType(2);
        PlanTypeSelectActivity host = open(intent(PlanTypeSelectActivity.class));
        long now = System.currentTimeMillis();
        report(host, training(null, "全身拉伸", now - 600000L, new RunHeartRate(now - 60000, 96), new RunHeartRate(now, 120)));
        // as the scheme page's gotoTrainRecord opens it
        SportRecordListActivity list = open(intent(SportRecordListActivity.class).putExtra("type", 5));
        ListView records = list.findViewById(R.id.listView);
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() > 0);
        shadowOf(records).performItemClick(0);
        SchemeRecordActivity record = open(awaitStartedIntent(SchemeRecordActivity.class));
        ViewPager pages = record.findViewById(R.id.viewPager);
        waitFor(() -> pages.getAdapter() != null);
        assertEquals(Arrays.asList("详情", "心率", "反馈"), Arrays.asList(pages.getAdapter().getPageTitle(0).toString(),
                pages.getAdapter().getPageTitle(1).toString(), pages.getAdapter().getPageTitle(2).toString()));
        pages.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View feedback = fragment(record.getSupportFragmentManager().getFragments(), SchemeRecordFeedbackFragment.class).getView();
        assertFalse(feedback.findViewById(R.id.btnSend).isEnabled());
        EditText content = feedback.findViewById(R.id.content);
        content.setText("拉伸后腿不酸了");
        click(feedback.findViewById(R.id.btnSend));
        JSONObject sent = waitFor(() -> backend.store().first("trainFeedback", "feedbackContent", "拉伸后腿不酸了"));
        assertEquals(record.getTrainId(), sent.getString("trainId"));
        waitFor(() -> "1条反馈".equals(text(feedback, R.id.feedbackNum)));
        assertEquals("", content.getText().toString());
    }

    /** A power-bike record, its detail with three tabs; the bike's QR code scanned. */
    @Test
    public void powerBike() throws Exception {
        JSONObject user = login();
        long start = System.currentTimeMillis() - 3600000L;
        JSONObject ride = new JSONObject();
        ride.put("userId", user.getString("id"));
        ride.put("cycleType", 1);
        ride.put("schemeName", "心率训练");
        ride.put("startTime", start);
        ride.put("endTime", start + 1200000L);
        ride.put("duration", 1200);
        ride.put("distance", 12345);
        ride.put("calorie", 150);
        ride.put("avgWatt", 110);
        ride.put("maxWatt", 180);
        JSONArray hr = new JSONArray();
        for (int i = 0; i < 3; i++) {
            JSONObject point = new JSONObject();
            point.put("dataTime", start + i * 60000L);
            point.put("hr", 100 + i * 10);
            hr.add(point);
        }
        ride.put("hrList", hr);
        backend.store().insert("cycleTrain", ride);

        SportRecordListActivity list = open(intent(SportRecordListActivity.class).putExtra("type", 6));
        ListView records = list.findViewById(R.id.listView);
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() > 0);
        shadowOf(records).performItemClick(0);
        CycleRecordDetailActivity detail = open(awaitStartedIntent(CycleRecordDetailActivity.class));
        ViewPager pages = detail.findViewById(R.id.viewPager);
        waitFor(() -> pages.getAdapter() != null);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("心率", pages.getAdapter().getPageTitle(1).toString());
        View first = fragment(detail.getSupportFragmentManager().getFragments(), RunCycleRecordDetailDetailFragment.class).getView();
        assertEquals("12.35", text(first, R.id.distance));
        assertEquals("110", text(first, R.id.avgWatt));

        // the bike's QR code shown to the camera
        QrCodeScannerActivity scanner = open(intent(QrCodeScannerActivity.class));
        BitMatrix code = new QRCodeWriter().encode("ERGO-0042", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        QRCodeView.supplyFrame(frame);
        Intent result = awaitStartedIntent(QrCodeScannerResultActivity.class);
        assertEquals("ERGO-0042", result.getStringExtra(QrCodeScannerActivity.QRCODERECULT));
        assertTrue(scanner.isFinishing());
        open(result);
    }

    /** The power bike's record list shows each ride's day, distance, duration and calories. */
    @Test
    public void powerBikeRecordRows() {
        JSONObject user = login();
        long start = System.currentTimeMillis() - 3600000L;
        insert("cycleTrain", "userId", user.getString("id"), "cycleType", 1, "schemeName", "心率训练",
                "startTime", start, "endTime", start + 1200000L, "duration", 1200, "distance", 12345, "calorie", 150);
        CycleRecordActivity records = open(intent(CycleRecordActivity.class));
        ListView list = records.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View ride = row(list, 1);
        assertEquals(new SimpleDateFormat("dd日").format(new Date(start)), text(ride, R.id.time));
        assertEquals("12.35", text(ride, R.id.value));
        assertEquals("00:20:00", text(ride, R.id.name1));
        assertEquals("150千卡", text(ride, R.id.name2));
    }
}
