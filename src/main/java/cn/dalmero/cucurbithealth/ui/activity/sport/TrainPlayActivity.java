/*
 * Runs a guided training session: it loads a plan (RxDetail) and a progress cursor (PlayData) from
 * the intent or from crash-recovery storage, plays each group's video with coach, commentary and
 * background audio, opens timed rests between groups and actions, and moves between modules.
 * Control passes through EventBus events that this activity mostly posts and handles itself. Group
 * completion leads to rest, rest completion leads to the next group, step or module, and the last
 * step leads to upload. One-second countdowns run on a single scheduled thread that posts messages
 * to a main-thread Handler. Those countdowns share currRestCount and scheduleFuture. Modules of
 * type 2 are handed to the run screen, and bracelet heart rates are added to the report.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.CrashPlayDataSaveProvider;
import cn.dalmero.cucurbithealth.data.privider.CrashRxDetailSaveProvider;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.TrainResultRequest;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.RunInitData;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionInfo;
import cn.dalmero.cucurbithealth.model.bean.train.HealthTip;
import cn.dalmero.cucurbithealth.model.bean.train.RxAerobicStep;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultReportResponse;
import cn.dalmero.cucurbithealth.model.event.run.BluEvent;
import cn.dalmero.cucurbithealth.model.event.sport.CloseAcvitityEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainResultReportApi;
import cn.dalmero.cucurbithealth.model.http.api.user.HealthActionListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.training.event.ActionChangeEvent;
import cn.dalmero.cucurbithealth.training.event.ChronometerResumeEvent;
import cn.dalmero.cucurbithealth.training.event.CountDownAndGoEvent;
import cn.dalmero.cucurbithealth.training.event.GroupPlayFinishEvent;
import cn.dalmero.cucurbithealth.training.event.ModuleFinishEvent;
import cn.dalmero.cucurbithealth.training.event.PauseFinishEvent;
import cn.dalmero.cucurbithealth.training.event.PauseOpenEvent;
import cn.dalmero.cucurbithealth.training.event.PlayCountChangeEvent;
import cn.dalmero.cucurbithealth.training.event.RestFinishEvent;
import cn.dalmero.cucurbithealth.training.event.VolumeFinishEvent;
import cn.dalmero.cucurbithealth.training.helper.StateHelper;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.training.player.BgMusicMediaPlayerHelper;
import cn.dalmero.cucurbithealth.training.player.CoachMediaPlayerHelper;
import cn.dalmero.cucurbithealth.training.player.CommentaryMediaPlayerHelper;
import cn.dalmero.cucurbithealth.training.utils.BracketAutoLinkUtil;
import cn.dalmero.cucurbithealth.training.utils.VideoDraftHelper;
import cn.dalmero.cucurbithealth.ui.activity.run.RunTrainAcitivity;
import cn.dalmero.cucurbithealth.ui.view.BottomProgressBar;
import cn.dalmero.cucurbithealth.ui.view.CircleTextProgressbar;
import cn.dalmero.cucurbithealth.ui.view.PausableChronometer;
import cn.dalmero.cucurbithealth.ui.view.media.IjkVideoView;
import cn.dalmero.cucurbithealth.utils.GsonUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;
import cn.dalmero.cucurbithealth.utils.download.HaFileDownloadListener;
import cn.dalmero.cucurbithealth.utils.download.task.SingleDownloadTask;
import cn.dalmero.cucurbithealth.utils.file.FilePathUtils;

import com.google.gson.Gson;
import com.dalmero.library.activity.RxAppActivity;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TrainPlayActivity extends RxAppActivity {

    /**
     * Keys for intent extras. Of these, initData reads TRAIN_DATA, PLAY_TYPE, PLAY_DATA and
     * CRASH_CONTINUE.
     */
    public static String SELF_SCHEME = "self_scheme";
    public static String SCHEME = "scheme";
    public static String PLAN_TYPE = "plan_type";
    public static String TRAIN_DATA = "train_data";
    public static String PLAY_TYPE = "play_type";
    public static String PLAY_DATA = "play_data";
    public static String CRASH_CONTINUE = "crash_continue";
    public static String CRASH_DATA = "crash_data";

    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;

    /**
     * The "what" codes that countdown tasks send to CountDownHandler. Each code picks which tick
     * method runs on the main thread: the rest countdown, the initial start countdown, the
     * automatic next-module countdown, or the next-module countdown that follows a manual skip.
     */
    private final static int HAND_CODE = 1004; // 休息
    private final static int HAND_START_CODE = 1005;// 开始
    private final static int HAND_NEXT_CODE = 1006;// 下一个
    private final static int HAND_CLICK_NEXT_CODE = 1007;// 手动下一个

    /**
     * Views stay null until initView calls ButterKnife.bind. For this reason initData, which runs
     * first in onCreate, works only on data, and saveData guards against a null totalTimer.
     */
    @BindView(R.id.currSum)
    TextView currSum;
    @BindView(R.id.currCountDown)
    TextView currCountDown;
    @BindView(R.id.currIndex)
    TextView currIndex;
    @BindView(R.id.videoView)
    IjkVideoView videoView;
    @BindView(R.id.videoItem)
    RelativeLayout videoItem;
    @BindView(R.id.startCountProgress)
    CircleTextProgressbar startCountProgress;
    @BindView(R.id.moduleName)
    TextView moduleName;
    /**
     * Seconds of the current group only. The value feeds addCurrGroupData and the quit threshold,
     * and it is reset at every group, action and rest change.
     */
    @BindView(R.id.groupTimer)
    PausableChronometer groupTimer;
    @BindView(R.id.restCountProgress)
    CircleTextProgressbar restCountProgress;
    @BindView(R.id.actionName)
    TextView actionName;
    /**
     * Seconds of the whole session. The value becomes the report duration, is written into
     * PlayData as cost time, and is back-dated on crash resume.
     */
    @BindView(R.id.totalTimer)
    PausableChronometer totalTimer;
    @BindView(R.id.btnLast)
    ImageView btnLast;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.playStart)
    ImageView playStart;
    @BindView(R.id.playPause)
    ImageView playPause;
    @BindView(R.id.playItem)
    LinearLayout playItem;
    @BindView(R.id.pauseItem)
    RelativeLayout pauseItem;
    /**
     * These five boxes behave as a single-choice rating shown during rest. finishRest maps smile1
     * to smile5 to ratings 1 to 5.
     */
    @BindView(R.id.smile5)
    CheckBox smile5;
    @BindView(R.id.smile4)
    CheckBox smile4;
    @BindView(R.id.smile3)
    CheckBox smile3;
    @BindView(R.id.smile2)
    CheckBox smile2;
    @BindView(R.id.smile1)
    CheckBox smile1;
    @BindView(R.id.tipContent)
    TextView tipContent;
    @BindView(R.id.tipFrom)
    TextView tipFrom;
    @BindView(R.id.restItem)
    RelativeLayout restItem;
    @BindView(R.id.progressBarLayout)
    BottomProgressBar progressBarLayout;
    @BindView(R.id.actionOperateItem)
    RelativeLayout actionOperateItem;
    @BindView(R.id.loadItem)
    View loadItem;
    @BindView(R.id.bgItem)
    View bgItem;
    @BindView(R.id.moduleItem)
    RelativeLayout moduleItem;
    @BindView(R.id.progressItem)
    RelativeLayout progressItem;
    @BindView(R.id.progressView)
    CircleTextProgressbar progressView;
    @BindView(R.id.heartRate)
    TextView heartRate;

    /**
     * Holds the current playback state object. Start, pause, resume and rest transitions are
     * delegated to whatever getCurrState returns.
     */
    private StateHelper stateHelper = new StateHelper();

    /**
     * Created in initPlayersAndState and released in onDestroy. The activity drives the commentary
     * helper directly, while the background and coach helpers are also passed to stateHelper.
     */
    private BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper;
    private CoachMediaPlayerHelper coachMediaPlayerHelper;
    private CommentaryMediaPlayerHelper commentaryMediaPlayerHelper;

    /**
     * Progress cursor (module, step and group indexes) together with the report and upload
     * requests. It is serialized for crash recovery and handed on to the run screen.
     */
    private PlayData playData;
    private RxDetail rxDetail;
    private List<HealthTip> healthtips;
    /**
     * While true, ChangeRestCountDown keeps redrawing the rest counter but stops decrementing it,
     * so the rest timer freezes.
     */
    private boolean restPauseFlag = false;
    private boolean dataReport;

    private SingleDownloadTask singleDownloadTask;
    /**
     * Single-thread scheduler created in onCreate. scheduleFuture holds the latest countdown task,
     * and each tick method cancels it and sets it to null when its count reaches zero.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private ScheduledFuture<?> scheduleFuture;

    /**
     * Seconds left in whichever countdown is running: 3 for the start and next-module countdowns,
     * restTime for a rest. It is reset to 0 when a countdown ends.
     */
    private int currRestCount = 0;
    public String data = "";
    private String playType = "";
    private boolean crashContinue = false;
    /**
     * 15 minutes expressed in seconds (900). Once trained seconds exceed this, quitting offers to
     * finish with an upload instead of a plain exit.
     */
    private int minUploadTime = 60 * 15;

    /**
     * Request codes shared by requestPermission, getPermissionString and
     * onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_CODE = 100;
    private static final int STORAGE_PERMISSION_CODE = 101;

    /**
     * Key-value stores for crash recovery. initData reads "playdata", "rxDetail" and "targetType"
     * from them, and saveData writes through the play-data store.
     */
    private CrashPlayDataSaveProvider mCrashPlayDataSaveProvider;
    private CrashRxDetailSaveProvider mCrashRxDetailSaveProvider;

    /**
     * Relays ticks from the executor thread to the Looper of the thread that built it. The handler
     * field is built during construction, which happens on the main thread, so the tick methods
     * can touch views. The weak reference lets a finished activity be collected even while
     * messages are still queued.
     */
    private static class CountDownHandler extends Handler {
        private final WeakReference<TrainPlayActivity> mActivity;

        public CountDownHandler(TrainPlayActivity activity) {
            mActivity = new WeakReference<TrainPlayActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity has been collected, so the tick is dropped.
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case HAND_CODE:
                    mActivity.get().ChangeRestCountDown();
                    break;
                case HAND_START_CODE:
                    mActivity.get().ChangesStartCountDown();
                    break;
                case HAND_NEXT_CODE:
                    mActivity.get().ChangesNextCountDown();
                    break;
                case HAND_CLICK_NEXT_CODE:
                    mActivity.get().ChangesClickNextCountDown();
                    break;
            }

        }
    }

    private Handler handler = new CountDownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be removed before setContentView, because Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.train_play_layout);
        // The subscriber is registered before the start countdown begins, because that countdown
        // and the pause paths post events this activity must receive.
        EventBus.getDefault().register(this);
        initData();
        initView();
        initVideoView();
        // The executor must exist before startPlay, which schedules the first countdown on it.
        scheduledExecutorService = Executors.newScheduledThreadPool(1);
        startPlay();
        initDevice();
        addHrReLink();
    }

    /**
     * Shows the control overlay and starts background music, then schedules the start countdown.
     * On a fresh start the count is 3 and the first tick comes after one second. Ticks show 3, 2,
     * 1 and then 0, and the session starts on the fourth tick, about four seconds in. On crash
     * continue the count is 0 with no initial delay, so the first tick starts at once and the
     * module banner stays hidden.
     */
    private void startPlay() {
        actionOperateItem.setVisibility(View.VISIBLE);
        updateLeftRightArrow();
        stateHelper.getBgMusicMediaPlayerHelper().initAndPlay();
        if (!crashContinue) {
            currRestCount = 3;
            moduleItem.setVisibility(View.VISIBLE);
            moduleName.setText("即将开始：" + rxDetail.getSections().get(playData.getModuleIndex()).getName());
            startCountProgress.setProgress(currRestCount);
            startCountProgress.setText(String.valueOf(currRestCount));
            scheduleFuture = scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(HAND_START_CODE);
                }
            }, 1000, 1000, TimeUnit.MILLISECONDS);
        } else {
            moduleItem.setVisibility(View.GONE);
            currRestCount = 0;
            scheduleFuture = scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(HAND_START_CODE);
                }
            }, 0, 1000, TimeUnit.MILLISECONDS);
        }
        if (playData != null && totalTimer != null) {
            // Back-dates the total timer by the saved cost time so the display continues from
            // where it was. For example, 120 saved seconds show as 2:00. ChangesStartCountDown
            // applies the same base again after its reset.
            totalTimer.setBase(SystemClock.elapsedRealtime() - playData.getCostTime() * 1000L);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the current state resume media, sets the foreground flag that the countdown tick
        // methods check, and snapshots progress with the current total seconds.
        stateHelper.getCurrState().onActivityResume();
        CuApplication.getAppPrivicer().setTrainPlayFlag(true);
        CuApplication.getAppPrivicer().saveData();
        saveData(false, playData);
    }

    @Override
    protected void onPause() {
        // Leaving the screen pauses the timers, video and audio through pauseOpenEvent. Finishing
        // skips this step. Clearing the flag afterwards makes a countdown that ends in the
        // background post its own pause.
        if (!isFinishing()) {
            EventBus.getDefault().post(new PauseOpenEvent());
        }
        super.onPause();
        CuApplication.getAppPrivicer().setTrainPlayFlag(false);
        CuApplication.getAppPrivicer().saveData();
    }

    @Override
    protected void onDestroy() {
        removeHrReLink();
        videoView.stopPlayback();
        // The executor is stopped before the handler queue is cleared, so no new tick can be
        // posted after the clear.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
        handler.removeCallbacksAndMessages(null);
        if (bgMusicMediaPlayerHelper != null) {
            bgMusicMediaPlayerHelper.destroy();
        }
        if (coachMediaPlayerHelper != null) {
            coachMediaPlayerHelper.destroy();
        }
        if (commentaryMediaPlayerHelper != null) {
            commentaryMediaPlayerHelper.destroy();
        }
        dismissDialog();
        viewMap.clear();
        mQuitDialog = null;
        mRunConfirmDialog = null;
        mRunMethoidDialog = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Intent extras come first. On crash continue, the stored JSON for play data, plan and target
     * type replaces them when it parses. Otherwise the plan from the intent is written as the new
     * crash copy. A PlayData, whether passed in or restored, wins and supplies its own RxDetail.
     * Without one, a new PlayData is built from rxDetail. One of the two must exist, because the
     * last line uses playData.
     */
    protected void initData() {
        rxDetail = (RxDetail) getIntent().getSerializableExtra(TRAIN_DATA);
        playType = getIntent().getStringExtra(PLAY_TYPE);
        playData = (PlayData) getIntent().getSerializableExtra(PLAY_DATA);
        crashContinue = getIntent().getBooleanExtra(CRASH_CONTINUE, false);
        mCrashPlayDataSaveProvider = new CrashPlayDataSaveProvider(getBaseContext());
        mCrashRxDetailSaveProvider = new CrashRxDetailSaveProvider(getBaseContext());
        if (crashContinue) {
            String crashPlayData = mCrashPlayDataSaveProvider.getValue("playdata");
            if (!StringUtils.isEmpty(crashPlayData)) {
                PlayData playData = GsonUtils.GsonToBean(crashPlayData, PlayData.class);
                if (playData != null) {
                    this.playData = playData;
                }
            }

            String crashRxDetail = mCrashRxDetailSaveProvider.getValue("rxDetail");
            if (crashRxDetail != null) {
                RxDetail rxDetail = GsonUtils.GsonToBean(crashRxDetail, RxDetail.class);
                if (rxDetail != null) {
                    this.rxDetail = rxDetail;
                }
            }

            String targetType = mCrashRxDetailSaveProvider.getValue("targetType");
            if (targetType != null) {
                this.playType = targetType;
            }

        } else if (rxDetail != null) {
            String detailJsonStr = GsonUtils.beanToJson(rxDetail);
            // Clears the old crash copy before the new plan and target type are stored, so nothing
            // from an earlier session survives.
            mCrashRxDetailSaveProvider.clearAll();
            if (detailJsonStr != null) {
                mCrashRxDetailSaveProvider.addValueAndSave("rxDetail", detailJsonStr);
            }
            if (playType != null) {
                mCrashRxDetailSaveProvider.addValueAndSave("targetType", playType);
            }
        }

        if (playData != null) {
            rxDetail = playData.getRxDetail();
            initPlayersAndState();
        } else {
            if (rxDetail != null) {
                playData = new PlayData(rxDetail);
                // A template id takes precedence: train type 2 records the template id. Otherwise
                // a schedule id gives train type 1. When neither is set, the request keeps its
                // defaults and gets only the name.
                if (!StringUtils.isEmpty(rxDetail.getTemplateId())) {
                    playData.getReportRequest().setTrainType(2);
                    playData.getReportRequest().setTemplateId(rxDetail.getTemplateId());
                } else if (!StringUtils.isEmpty(rxDetail.getScheduleId())) {
                    playData.getReportRequest().setTrainType(1);
                    playData.getReportRequest().setScheduleId(rxDetail.getScheduleId());
                }
                playData.getReportRequest().setTemplateName(rxDetail.getName());
            }
            initPlayersAndState();
        }
        playData.setTrainType(PlayData.TRAIN_TYPE_PLAY);
    }

    private void initView() {
        ButterKnife.bind(this);
        // Each listener unchecks the other four when its box becomes checked. Unchecking does
        // nothing, so at most one rating is selected and none at all is allowed.
        smile1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    smile2.setChecked(false);
                    smile3.setChecked(false);
                    smile4.setChecked(false);
                    smile5.setChecked(false);
                }
            }
        });
        smile2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    smile1.setChecked(false);
                    smile3.setChecked(false);
                    smile4.setChecked(false);
                    smile5.setChecked(false);
                }
            }
        });
        smile3.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    smile1.setChecked(false);
                    smile2.setChecked(false);
                    smile4.setChecked(false);
                    smile5.setChecked(false);
                }
            }
        });
        smile4.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    smile1.setChecked(false);
                    smile2.setChecked(false);
                    smile3.setChecked(false);
                    smile5.setChecked(false);
                }
            }
        });
        smile5.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    smile1.setChecked(false);
                    smile2.setChecked(false);
                    smile3.setChecked(false);
                    smile4.setChecked(false);
                }
            }
        });
        // Returning true consumes every touch on the rest and download overlays, so the controls
        // beneath cannot be tapped while they are showing.
        restItem.setOnTouchListener(new View.OnTouchListener() {    // 休息
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return true;
            }
        });
        progressItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return true;
            }
        });
        progressBarLayout.initProgressHint(playData);
        // A maximum of 3 matches the three-second start and next-module countdowns.
        startCountProgress.setProgressSize(3);
    }

    private void initRadioGroup() {
        // Unchecking fires the listeners with isChecked false, which they ignore, so clearing does
        // not cascade.
        smile1.setChecked(false);
        smile2.setChecked(false);
        smile3.setChecked(false);
        smile4.setChecked(false);
        smile5.setChecked(false);
    }

    @OnClick(R.id.close)
    public void close(View view) {
        // The end time, duration and status 0 are stamped before the prompt, so either dialog
        // button saves or uploads with these values.
        playData.getReportRequest().setEndTime(System.currentTimeMillis());
        playData.getReportRequest().setDuration(totalTimer.getTimerSecond());
        playData.getReportRequest().setStatus(0);
        showQuitPrompt();
    }

    private void showQuitPrompt() {
        // Offers finish-with-upload when PlayData says the result should be uploaded or when
        // trained seconds pass 900. For example, 850 recorded seconds plus 60 in the current group
        // gives 910, which selects the upload dialog. Otherwise the plain quit dialog is shown.
        if (playData.isUploadResult(this) || (playData.getReportRequest().getTrainDuration() + groupTimer.getTimerSecond() > minUploadTime)) {
            showQuitPromptTrainDialog();
        } else {
            showQuitPromptDialog();
        }
    }

    /**
     * 再练一会
     */
    private void showQuitPromptTrainDialog() {
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);

        View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_quit_confirm_layout_warp, null);
        TextView content = (TextView) dialogContent.findViewById(R.id.content);
        content.setText(R.string.quit_train_result_prompt_text);

        final TextView cancelButton = (TextView) dialogContent.findViewById(R.id.btnCancel);
        final TextView confirmButton = (TextView) dialogContent.findViewById(R.id.btnConfirm);
        confirmButton.setText("再练一会");
        cancelButton.setText("结束");
        builder.setView(dialogContent);
        final Dialog dialog = builder.create();
        dialog.show();

        // "Train a bit more" only closes the dialog. Training was already paused when the close
        // button or back key was used.
        confirmButton.setOnClickListener(new View.OnClickListener() {//再练一会
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {//结束
            @Override
            public void onClick(View view) {
                // Records the unfinished group, tags the heart-rate source, then uploads. The
                // upload callbacks open the result screen, and this activity is not finished here.
                addCurrGroupData(groupTimer.getTimerSecond(), null, false);
                playData.getReportRequest().setRateSource(CuApplication.getUserInfoDataProvider().getBrackletBrand());
                saveData(true, null);
                uploadTrainPlanResult();
                dialog.dismiss();
            }
        });
    }

    /**
     * 退出训练 再练一会 退出
     */
    private void showQuitPromptDialog() {
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);

        View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_quit_confirm_layout_warp, null);
        TextView content = (TextView) dialogContent.findViewById(R.id.content);
        content.setText(R.string.quit_train_prompt_text);

        final TextView cancelButton = (TextView) dialogContent.findViewById(R.id.btnCancel);
        final TextView confirmButton = (TextView) dialogContent.findViewById(R.id.btnConfirm);
        confirmButton.setText("再练一会");
        cancelButton.setText("退出");
        builder.setView(dialogContent);
        final Dialog dialog = builder.create();
        dialog.show();

        confirmButton.setOnClickListener(new View.OnClickListener() {//再练一会
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {//退出
            @Override
            public void onClick(View view) {
                // Exits without uploading. It stops the bracelet session, saves under the "true"
                // key with no data, and finishes.
                if (heartManager != null) {
                    heartManager.stopFitness();
                }
                saveData(true, null);
                finish();
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.startItem)
    public void startClick(View view) {
        // Restarts both timers from zero, starts the current state with the play data, and stamps
        // the start time. These are the same steps that end the start countdown, without the
        // cost-time back-dating.
        actionOperateItem.setVisibility(View.VISIBLE);
        totalTimer.reset();
        groupTimer.reset();
        totalTimer.justStart();
        updateLeftRightArrow();
        stateHelper.getCurrState().onActivityCreated(playData);
        playData.getReportRequest().setStartTime(System.currentTimeMillis());
    }

    @OnClick(R.id.pauseItem)
    public void stopClick(View view) {
        // This activity is itself subscribed, so posting here runs pauseOpenEvent before the state
        // helper is told about the pause.
        EventBus.getDefault().post(new PauseOpenEvent());
        stateHelper.getCurrState().onPauseClick();
    }

    @OnClick(R.id.goOn)
    public void goOnClick(View view) {
        playStart.setVisibility(View.VISIBLE);
        playPause.setVisibility(View.GONE);
        stateHelper.getCurrState().onActivityResume();
    }

    @OnClick(R.id.stop)
    public void finishRest(View view) {
        // finishRest cancels the ticking task, but a tick may already be queued. With the count
        // now 0, that tick would call finishRest again and record the group twice, so pending rest
        // ticks are removed.
        finishRest();
        if (handler.hasMessages(HAND_CODE)) {
            handler.removeMessages(HAND_CODE);
        }
    }

    @OnClick(R.id.playItem)
    public void nextAction(View view) {
        // On the module's last step, the screen pauses without the motto and posts
        // ModuleFinishEvent(true). That takes the click path, which records the group after the
        // three-second countdown. Otherwise the current group is recorded with its seconds, and
        // playback moves one step forward with coach audio restarted.
        if (playData.isModuleLast()) {
            EventBus.getDefault().post(new PauseOpenEvent(false));
            EventBus.getDefault().post(new ModuleFinishEvent(true));
            return;
        }
        stateHelper.getCoachMediaPlayerHelper().cancelSchedule();
        addCurrGroupData(groupTimer.getTimerSecond(), null, false);
        playData.nextStep(true);
        stateHelper.getCoachMediaPlayerHelper().initAndPlay();
    }

    @OnClick(R.id.btnLast)
    public void lastAction(View view) {
        // The coach's scheduled cues are cancelled before the group is recorded and the cursor
        // moves back one step, so no cue for the old step plays over the new one.
        stateHelper.getCoachMediaPlayerHelper().cancelSchedule();

        addCurrGroupData(groupTimer.getTimerSecond(), null, false);
        playData.preStep();
        stateHelper.getCoachMediaPlayerHelper().initAndPlay();
    }

    private void updateLeftRightArrow() {// 更新下一步和上一步
        // At the first step of a module after the first, when the previous module has type 2 (the
        // type moduleFinishEvent sends to the run screen), the back arrow is hidden. Everywhere
        // else the arrows follow the first-step and last-step flags.
        if (playData.isModuleFirst() && playData.getModuleIndex() != 0 && playData.getLastModuleType() == 2) {
            btnLast.setVisibility(View.GONE);
            if (playData.isLastStep()) {
                btnNext.setVisibility(View.GONE);
            } else {
                btnNext.setVisibility(View.VISIBLE);
            }
        } else {
            if (playData.isFirstStep()) {
                btnLast.setVisibility(View.GONE);
            } else {
                btnLast.setVisibility(View.VISIBLE);
            }

            if (playData.isLastStep()) {
                btnNext.setVisibility(View.GONE);
            } else {
                btnNext.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initPlayersAndState() {
        // The background player must exist before stateHelper.init receives it. The coach and
        // commentary helpers are built on the same PlayData, so they read the cursor it moves.
        initBgPlayer();
        coachMediaPlayerHelper = new CoachMediaPlayerHelper(playData);
        commentaryMediaPlayerHelper = new CommentaryMediaPlayerHelper(playData);
        stateHelper.init(bgMusicMediaPlayerHelper, coachMediaPlayerHelper);
    }

    private void initBgPlayer() {
        List<String> bgMusicList = new ArrayList<String>();
        // Builds four track names, musicbg00.mp3 to musicbg03.mp3, as i runs from 0 to 3.
        for (int i = 0; i < 4; i++) {
            bgMusicList.add("musicbg0" + i + ".mp3");

        }
        bgMusicMediaPlayerHelper = new BgMusicMediaPlayerHelper(bgMusicList, "");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void pauseOpenEvent(PauseOpenEvent pauseOpenEvent) {
        // With the motto flag set, the pause overlay is made visible. In every case the play
        // button ends up visible and the pause button hidden, and both timers, the three audio
        // players and the video are stopped.
        if(pauseOpenEvent.isShowMotto()){
            playStart.setVisibility(View.GONE);
            playPause.setVisibility(View.VISIBLE);
            pauseItem.setVisibility(View.VISIBLE);
        }
        playStart.setVisibility(View.VISIBLE);
        playPause.setVisibility(View.GONE);
        totalTimer.stop();
        coachMediaPlayerHelper.pause();
        bgMusicMediaPlayerHelper.pause();
        commentaryMediaPlayerHelper.pause();
        groupTimer.stop();
        videoView.pause();
        if(pauseOpenEvent.isShowMotto()){
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void pauseFinishEvent(PauseFinishEvent pauseFinishEvent) {
        // Undoes pauseOpenEvent. The overlay is hidden and the arrows are recomputed, because a
        // step may have changed while paused. The total timer uses justStart while the group timer
        // uses start, and media and video resume.
        playStart.setVisibility(View.GONE);
        playPause.setVisibility(View.VISIBLE);
        pauseItem.setVisibility(View.GONE);
        updateLeftRightArrow();

        totalTimer.justStart();
        groupTimer.start();
        coachMediaPlayerHelper.resume();
        bgMusicMediaPlayerHelper.resume();
        commentaryMediaPlayerHelper.resume();
        videoView.start();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(PlayCountChangeEvent.RestPauseEvent event) {
        // Freezes a running rest. Timers, commentary, background music and video stop, and
        // restPauseFlag stops ChangeRestCountDown from counting down.
        totalTimer.stop();
        groupTimer.stop();
        commentaryMediaPlayerHelper.pause();
        stateHelper.getBgMusicMediaPlayerHelper().pause();
        videoView.pause();
        restPauseFlag = true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(PlayCountChangeEvent.RestResumeEvent event) {
        // Reverses the rest pause. Clearing restPauseFlag lets the rest countdown decrement again
        // on the next tick.
        totalTimer.start();
        groupTimer.start();
        commentaryMediaPlayerHelper.resume();
        stateHelper.getBgMusicMediaPlayerHelper().resume();
        videoView.start();
        restPauseFlag = false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void countDownAndGoEvent(CountDownAndGoEvent countDownAndGoEvent) {
        // A value of 3 starts a countdown by swapping the rep counter for the countdown text. A
        // value of 0 shows "Go!" and any other value shows the number. onGroupRealStart later
        // swaps the counter back.
        if (countDownAndGoEvent.getNumToShow() == 3) {
            currCountDown.setVisibility(View.VISIBLE);
            currIndex.setVisibility(View.GONE);
            currSum.setVisibility(View.GONE);
        }
        if (countDownAndGoEvent.getNumToShow() == 0) {
            currCountDown.setText("Go!");
        } else {
            currCountDown.setText(countDownAndGoEvent.getNumToShow() + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void moduleFinishEvent(ModuleFinishEvent event) {
        // When the next module has type 2, a run dialog is chosen from its first aerobic step.
        // Type 1 offers outdoor or indoor, and other types get a confirm dialog. An empty step
        // list shows nothing. Other modules get a three-second "next" banner. The click variant
        // records the current group before advancing, and the automatic variant does not.
        if (playData.getNextModuleType() == 2) {
            if (playData.getNextModule().getAerobicSteps().size() > 0) {
                if (playData.getNextModule().getAerobicSteps().get(0).getType() == 1) {
                    showRunMethodDialog(event.isClickFalg());
                } else {
                    showRunConfirmDialog(event.isClickFalg());
                }
            }
        } else {
            currRestCount = 3;
            moduleItem.setVisibility(View.VISIBLE);
            moduleName.setText("下一项：" + playData.getNextModule().getName());
            startCountProgress.setProgress(currRestCount);
            startCountProgress.setText(String.valueOf(currRestCount));
            if (event.isClickFalg()) {
                scheduleFuture = scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(HAND_CLICK_NEXT_CODE);
                    }
                }, 1000, 1000, TimeUnit.MILLISECONDS);
            } else {
                scheduleFuture = scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(HAND_NEXT_CODE);
                    }
                }, 1000, 1000, TimeUnit.MILLISECONDS);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void groupPlayFinishEvent(GroupPlayFinishEvent event) {
        // Posted by the video completion listener. The group is recorded first. Then all steps
        // done means finish (state 1), the last group of a step means action done (state 2), and
        // otherwise the next group starts (state 3). playState tells restFinishEvent what to do
        // when a rest ends.
        commentaryMediaPlayerHelper.cancel();
        addCurrGroupData(groupTimer.getTimerSecond(), null, false);
        if (playData.isAllStepFinish()) {
            playState = 1;
            onAllStepFinish();
        } else {
            if (playData.isLastGroupInStep()) {
                nextAction();
                saveData(false, playData);
            } else {
                playState = 3;
                playData.nextGroup();
                countDownAndGoEvent(new CountDownAndGoEvent(3));
                // A rest comes between groups only when restTime is nonzero and either the
                // exercise type is not 2 or the new group index is even. For type 2 with a
                // 30-second rest, moving to group index 1 plays straight on, while moving to index
                // 2 rests 30 seconds.
                if (playData.getCurrStep().getRestTime() != 0 && (playData.getCurrStep().getAction().getExerciseType() != 2 || playData.getCurrentGroupIndex() % 2 == 0)) {
                    updateVideoViewAndStart(false);
                    openRest(playData.getCurrStep().getRestTime(), false);
                } else {
                    updateVideoViewAndStart(true);
                    commentaryMediaPlayerHelper.cancel();
                    coachMediaPlayerHelper.initAndPlay();
                }
                saveData(false, playData);
            }
        }
        // Every outcome starts the next group timer and ring from zero.
        groupTimer.reset();
        progressView.setProgress(0);
    }

    private void nextAction() {
        playState = 2;
        // Marks the action done. With no rest time, it either ends the module or steps forward at
        // once. With rest time, it opens an action rest, and the step advance is left to
        // restFinishEvent case 2.
        playData.setCurrentActionFinish();
        if (playData.getCurrStep().getRestTime() == 0) {
            if (playData.isModuleLast()) {
                EventBus.getDefault().post(new ModuleFinishEvent());
            } else {
                playData.nextStep(true);
                coachMediaPlayerHelper.initAndPlay();
            }
        } else {
            openRest(playData.getCurrStep().getRestTime(), true);
        }
    }

    private void openRest(int restTime, boolean actionFinish) {
        // Picks a tip from healthtips and uses each tip's use flag to track what was shown. With a
        // null or empty list, the tip text is left unchanged.
        if (healthtips != null && healthtips.size() > 0) {
            for (HealthTip healthTip : healthtips) {
                if (!healthTip.isUseFlag()) {
                    tipContent.setText(healthTip.getContent());
                    tipFrom.setText("--" + healthTip.getFrom());
                    healthTip.setUseFlag(true);
                    break;
                } else {
                    for (HealthTip healthTip2 : healthtips) {
                        healthTip2.setUseFlag(false);
                    }
                    tipContent.setText(healthtips.get(0).getContent());
                    tipFrom.setText("--" + healthtips.get(0).getFrom());
                    healthtips.get(0).setUseFlag(true);
                }
            }
        }
        // The state helper switches to rest before the countdown is scheduled. Commentary then
        // plays the between-actions variant when actionFinish is true and the between-groups
        // variant otherwise.
        stateHelper.switchToRest();
        restItem.setVisibility(View.VISIBLE);
        setDataForRest(restTime, playData, actionFinish);
        if (actionFinish) {
            commentaryMediaPlayerHelper.initRestCommentaryInActionsAndPlay();
        } else {
            commentaryMediaPlayerHelper.initRestCommentaryInGroupsAndPlay();
        }
    }

    protected void addCurrGroupData(int timerSecond, Integer smile, boolean have) {
        // Adds the seconds for the current group to PlayData, with an optional 1 to 5 rating. The
        // rest path passes true for the last argument, and the play paths pass false with no
        // rating.
        playData.addCurrGroupData(timerSecond, smile, have);
    }

    protected void onAllStepFinish() {
        // The total timer stops first, so the duration stamped below is final. The finish state,
        // progress draft and audio teardown follow. The coach finish cue plays only when PlayData
        // asks for it, and then the report is stamped and uploaded.
        totalTimer.stop();
        stateHelper.switchToFinishState();
        playData.setFinish();
        updateVideoDraft();
        bgMusicMediaPlayerHelper.destroy();
        if (playData.shouldPlayFinish()) {
            coachMediaPlayerHelper.playFinish();
        }
        videoView.stopPlayback();
        playData.getReportRequest().setDuration(totalTimer.getTimerSecond());
        playData.getReportRequest().setEndTime(System.currentTimeMillis());
        playData.getReportRequest().setRateSource(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        uploadTrainPlanResult();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void actionChangeEvent(ActionChangeEvent event) {
        // Resets everything tied to the previous action: play button, progress bar and ring,
        // commentary list, rep count, arrows and name. It then posts the 3-2-1 countdown, resets
        // the group timer and loads the new step's video.
        playStart.setVisibility(View.GONE);
        playPause.setVisibility(View.VISIBLE);
        bgItem.setVisibility(View.GONE);
        videoItem.setVisibility(View.VISIBLE);
        progressBarLayout.setProgressbar(playData, 0, false);
        progressView.setProgress(0);
        commentaryMediaPlayerHelper.cancel();
        playData.updateCommentaryList();
        playData.setCurrentCountInGroup(0);
        updateLeftRightArrow();
        updateActionNameAndEquipment(event.getStep());
        startCountDownAndGoIfNeed();
        groupTimer.reset();
        updateVideoViewAndStart(event.isStart());
    }

    public void updateVideoDraft() {
        // Stores the current action index, total seconds and group index through VideoDraftHelper.
        VideoDraftHelper.getInstance().updateDraft(playData.getCurrentActionIndex(), totalTimer.getTimerSecond(), playData.getCurrentGroupIndex());
    }

    private void updateActionNameAndEquipment(RxDetailStep currStep) {
        actionName.setText(playData.getActionNameToShow(currStep));
    }

    protected void startCountDownAndGoIfNeed() {
        // Always posts a count of 3. countDownAndGoEvent handles it on the main thread, since this
        // activity is registered.
        EventBus.getDefault().post(new CountDownAndGoEvent(3));
    }

    private void initVideoView() {
        // Loads the first step's video and starts it once prepared. Unlike
        // updateVideoViewAndStart, it checks no file, sets no looping and attaches no completion
        // listener.
        String path = playData.getCurrVideoPath();
        videoView.setVideoPath(path);
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                videoView.start();
            }
        });
        loadItem.setVisibility(View.GONE);
        updateActionNameAndEquipment(playData.getCurrStep());
    }

    private void updateVideoViewAndStart(boolean start) {
        final String path = playData.getCurrVideoPath();
        final String crc = playData.getCurrVideoCrc();
        File videoFile = new File(path);
        // A missing local file triggers a download, whose completion calls this method again.
        // Otherwise the path and listeners are set, and the video starts and loops once prepared.
        if (!videoFile.exists()) {
            downLoad();
        } else {
            videoView.setVideoPath(path);
            videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    videoView.start();
                    iMediaPlayer.setLooping(true);
                }
            });
            videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    // Chooses the error text: file gone, file bad when a checksum is known, or a
                    // generic playback problem. Returning true marks the error as handled.
                    String toastText;
                    if (!new File(path).exists()) {
                        toastText = getString(R.string.video_file_not_exsit_text);
                    } else if (!TextUtils.isEmpty(crc)) {
                        toastText = getString(R.string.video_file_bad_text);
                    } else {
                        toastText = getString(R.string.play_problem_text);
                    }
                    ToastUtils.showToast(getBaseContext(), toastText);
                    return true;
                }
            });
            videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    // The end of a group's video is the signal that drives groupPlayFinishEvent.
                    EventBus.getDefault().post(new GroupPlayFinishEvent());
                }
            });
            videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                    return false;
                }
            });
        }
    }

    private void resetGroupTimerAndRestart() {
        groupTimer.reset();
        long base2;
        // The group timer starts at 0 for a full video and at -1000 otherwise, before it is
        // started.
        if (playData.isFullVideo()) {
            base2 = 0;
        } else {
            base2 = -1000;
        }
        groupTimer.setCurrentTime(base2);
        groupTimer.start();
    }

    protected void onGroupRealStart() {
        // Runs when the first rep is counted. Training commentary starts, the rep counter replaces
        // the countdown, the group timer restarts, and the video rewinds to 0 so it lines up with
        // rep 1.
        commentaryMediaPlayerHelper.initTrainingCommentaryAndPlay();
        currCountDown.setVisibility(View.GONE);
        currIndex.setVisibility(View.VISIBLE);
        currSum.setVisibility(View.VISIBLE);
        resetGroupTimerAndRestart();
        videoView.seekTo(0);
    }

    public void downLoad() {
        // The target path is derived from the URL, and its parent directory is created first. The
        // progress overlay, which blocks touches, is shown while the download runs. On completion
        // the video is reloaded only if the file now exists. On error the overlay is hidden and a
        // network toast is shown.
        final String url = playData.getCurrVideoUrl();
        final String videoPath = FilePathUtils.getMovieFileName(url);
        new File(videoPath).getParentFile().mkdirs();
        singleDownloadTask = CuApplication.getDownloadManager().addSingleDownloadTask(url, videoPath);
        singleDownloadTask.setListener(new HaFileDownloadListener() {
            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);
                progressItem.setVisibility(View.VISIBLE);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                progressItem.setVisibility(View.GONE);
                if (new File(videoPath).exists()) {
                    updateVideoViewAndStart(true);
                    CuApplication.getDownloadManager().clearSingleDownloadTasks();
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                ToastUtils.showErrorToast(TrainPlayActivity.this.getBaseContext(), R.string.network_wrong_tip);
                progressItem.setVisibility(View.GONE);
            }
        });
        singleDownloadTask.start();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void volumeFinishEvent(VolumeFinishEvent event) {
        stateHelper.switchToPlayUnlock();
        coachMediaPlayerHelper.resume();
        commentaryMediaPlayerHelper.resume();
        // The group timer restarts only if it has already counted. A group still at 0 seconds
        // stays stopped until onGroupRealStart starts it.
        if (groupTimer.getTimerSecond() != 0) {
            groupTimer.start();
        }
        videoView.start();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void restFinishEvent(RestFinishEvent event) {
        // Acts on the playState set when the rest opened. States 1 and 3 close the rest and resume
        // the video. State 2 either ends the module, with a sub-finish and the video paused, or
        // calls nextStep(false) and continues. A state of 0 matches no case.
        switch (playState) {
            case 1:
                commentaryMediaPlayerHelper.cancel();
                restItem.setVisibility(View.GONE);
                stateHelper.finishRest();
                groupTimer.reset();
                videoView.start();
                break;
            case 2:
                if (playData.isModuleLast()) {
                    EventBus.getDefault().post(new ModuleFinishEvent());
                    commentaryMediaPlayerHelper.cancel();
                    restItem.setVisibility(View.GONE);
                    stateHelper.finishRestSub();
                    groupTimer.reset();
                    videoView.pause();
                } else {
                    playData.nextStep(false);
                    commentaryMediaPlayerHelper.cancel();
                    restItem.setVisibility(View.GONE);
                    stateHelper.finishRest();
                    groupTimer.reset();
                    videoView.start();
                }

                break;
            case 3:
                commentaryMediaPlayerHelper.cancel();
                restItem.setVisibility(View.GONE);
                stateHelper.finishRest();
                groupTimer.reset();
                videoView.start();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void restPauseEvent(PlayCountChangeEvent.RestPauseEvent event) {
        // EventBus delivers RestPauseEvent both here and to onEventMainThread above. This handler
        // pauses only the commentary and background music, and restResumeEvent mirrors it.
        commentaryMediaPlayerHelper.pause();
        stateHelper.getBgMusicMediaPlayerHelper().pause();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void chronometerResumeEvent(ChronometerResumeEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void restResumeEvent(PlayCountChangeEvent.RestResumeEvent event) {
        commentaryMediaPlayerHelper.resume();
        stateHelper.getBgMusicMediaPlayerHelper().resume();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void playCountChangeEvent(PlayCountChangeEvent event) {
        // Count 1 means the countdown is over, so the group's real start runs before the counter
        // updates.
        if (event.getCurrCount() == 1) {
            onGroupRealStart();
        }
        int currCount = event.getCurrCount();
        playData.setCurrentCountInGroup(currCount);
        currIndex.setText(currCount + "");
        currSum.setText(playData.getCurrSumToShow());
        // Integer percent of reps done. For example, 3 of 12 reps gives 3*100/12 = 25.
        // getCurrStepTimes must be nonzero for this division.
        progressView.setProgress(currCount * 100 / playData.getCurrStepTimes());
        progressBarLayout.setProgressbar(playData, currCount, true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CloseAcvitityEvent event) {
        // Finishes only for the "play" type. getType must not be null.
        if (event.getType().equals("play")) {
            finish();
        }
    }

    private void uploadTrainPlanResult() {
        // Stops the bracelet session and saves under the "true" key before the report is built.
        if (heartManager != null) {
            heartManager.stopFitness();
        }
        saveData(true, null);
        double calorie = 0.00d;
        if (playData.getReportRequest().getTrainResultRequestList() != null && playData.getReportRequest().getTrainResultRequestList().size() > 0) {
            int totalDuration = 0;
            for (TrainResultRequest trainResultRequest : playData.getReportRequest().getTrainResultRequestList()) {
                // Each result's calorie is scaled by duration/oriDuration, rounded to 4 places
                // half-up, and ceiled per item, while the total adds the unrounded values. For
                // example, 45/60 of 10 gives 7.5, stored as 8. Then 20/30 (0.6667) of 9 gives
                // 6.0003, stored as 7. The total 13.5003 is ceiled to 14. oriDuration must be
                // nonzero.
                double d = new BigDecimal(trainResultRequest.getDuration()).divide(new BigDecimal(trainResultRequest.getOriDuration()), 4, BigDecimal.ROUND_HALF_UP).doubleValue();
                double c = new BigDecimal(d).multiply(new BigDecimal(trainResultRequest.getCalorie())).doubleValue();
                trainResultRequest.setCalorie((int) Math.ceil(c));
                calorie = new BigDecimal(calorie).add(new BigDecimal(c)).doubleValue();
                totalDuration = totalDuration + trainResultRequest.getDuration();
            }
            playData.getReportRequest().setCalorie((int) Math.ceil(calorie));
            // Replaces the timer duration stamped earlier with the sum of result durations, 65
            // seconds in the example above.
            playData.getReportRequest().setDuration(totalDuration);
        }

        // Loads the local run report for each recorded id. A run's target is summed from the
        // aerobic steps with the same module sort number, with type-2 targets in minutes converted
        // to seconds. For example, 5 minutes plus 400 gives 700. A sum of 0 leaves the stored
        // target unchanged.
        List<Integer> trainIds = playData.getUploadRequest().getTrainIds();
        if (trainIds != null && trainIds.size() > 0) {
            RunReportDao dao = new RunReportDao(this);
            List<RunReport> runReports = new ArrayList<RunReport>();
            for (Integer id : trainIds) {
                RunReport runReport = dao.getRunResport(id);
                runReports.add(runReport);
                if (playData.getRxDetail() != null && runReport.getModuleSortNo() != null) {
                    Integer sortNo = runReport.getModuleSortNo();
                    int target = 0;

                    for (RxAerobicStep aerobicStep : playData.getRxDetail().getAerobicSteps()) {
                        if (aerobicStep.getModuleSortNo() == sortNo) {
                            // 目标类型 2 以分钟计，换算成秒
                            if (aerobicStep.getTargetType() == 2) {
                                target = target + aerobicStep.getTarget() * 60;
                            } else {
                                target = target + aerobicStep.getTarget();
                            }
                        }
                    }
                    if (target != 0) {
                        runReport.setRunTarget(target);
                    }
                }
            }
            playData.getUploadRequest().setRunTrainResultList(runReports);
        }
        playData.getUploadRequest().setTrainResult(playData.getReportRequest());
        playData.checkBrackerSource();
        // Both outcomes open the result screen. On success the response is kept, and progress
        // below 1 marks the plan unfinished. On error the response stays null and planFinish keeps
        // its value.
        TrainResultReportApi api = new TrainResultReportApi(new HttpOnNextListener<TrainResultReportResponse>() {
            @Override
            public void onError(String message) {
                super.onError(message);
                startResult();
            }

            @Override
            public void onSuccess(TrainResultReportResponse response) {
                cashData = response;
                planFinish = response.getProgress() < 1f ? TrainPlayResultActivity.PLAN_PROGRESS_NO_FINISH : TrainPlayResultActivity.PLAN_PROGRESS_FINISH;
                startResult();
            }
        }, this);
        api.setShowProgress(true);
        api.setLoadContent("上传中...");
        api.addRequstBody(playData.getUploadRequest());
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void loadPlanFinish() {
        UserRequest request = new UserRequest();
        // Fetches the plan status. When the plan is present, progress of 1 or more marks it
        // finished. Null data on success opens nothing, while an error still opens the result
        // screen.
        HealthActionListApi api = new HealthActionListApi(new HttpOnNextListener<HealthActionInfo>() {

            @Override
            public void onError(String message) {
                super.onError(message);
                requestPlanProgress = true;
                startResult();
            }

            @Override
            public void onSuccess(HealthActionInfo data) {
                if (data != null) {
                    requestPlanProgress = true;
                    if (data.getSportPlan() != null) {
                        if (data.getSportPlan().getProgress() >= 1f) {
                            planFinish = TrainPlayResultActivity.PLAN_PROGRESS_FINISH;
                        } else {
                            planFinish = TrainPlayResultActivity.PLAN_PROGRESS_NO_FINISH;
                        }
                    }
                    startResult();
                }
            }
        }, this);
        api.addRequstBody(request);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void startResult() {
        // Passes the upload request, the plan-finish flag and the response, which may be null.
        // This activity is not finished here.
        Intent intent = new Intent(this, TrainPlayResultActivity.class);
        intent.putExtra("train_result", playData.getUploadRequest());
        intent.putExtra("planFinish", planFinish);
        intent.putExtra("response", cashData);
        startActivity(intent);
    }

    private void finishRest() {
        // The first checked box in order 1 to 5 sets the rating, with null when none is checked.
        // The seconds recorded are the elapsed rest, restTime minus what is left. For example, a
        // 30-second rest ended with 12 left records 18.
        if (smile1.isChecked()) {
            addCurrGroupData(restTime - currRestCount, 1, true);
        } else if (smile2.isChecked()) {
            addCurrGroupData(restTime - currRestCount, 2, true);
        } else if (smile3.isChecked()) {
            addCurrGroupData(restTime - currRestCount, 3, true);
        } else if (smile4.isChecked()) {
            addCurrGroupData(restTime - currRestCount, 4, true);
        } else if (smile5.isChecked()) {
            addCurrGroupData(restTime - currRestCount, 5, true);
        } else {
            addCurrGroupData(restTime - currRestCount, null, true);
        }
        // The boxes are cleared and the ticker is cancelled before RestFinishEvent is posted, so
        // the next rest starts unrated and no old tick continues.
        initRadioGroup();
        currRestCount = 0;
        if (scheduleFuture != null) {
            scheduleFuture.cancel(true);
            scheduleFuture = null;
        }
        EventBus.getDefault().post(new RestFinishEvent());
    }

    /**
     * Length in seconds of the current rest, used by finishRest to compute elapsed time.
     */
    private int restTime = 0;

    public void setDataForRest(int timer, PlayData data, final boolean actionFinish) {
        // The rest total and the countdown start at the same value, with the ring maximum set to
        // it. Ticks begin after one second.
        restTime = timer;
        currRestCount = timer;
        restCountProgress.setText(String.valueOf(currRestCount));
        restCountProgress.setProgressSize(currRestCount);
        scheduleFuture = scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(HAND_CODE);
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    public void ChangeRestCountDown() {
        // Each tick draws the count, then decrements it unless paused. A 3-second rest draws 3, 2,
        // 1 and 0, and ends on the fourth tick, about four seconds in.
        restCountProgress.setText(String.valueOf(currRestCount));
        restCountProgress.setProgress(currRestCount);

        if (currRestCount <= 0) {
            finishRest();
        } else {
            if (!restPauseFlag) {
                currRestCount--;
            }
        }
    }

    // 1: 全部完成，2: 动作完成，3: 组完成
    private int playState = 0;

    public void ChangesStartCountDown() {
        startCountProgress.setText(String.valueOf(currRestCount));
        startCountProgress.setProgress(currRestCount);
        // At zero the session begins. The total timer is reset, back-dated by the saved cost time
        // and started. The state begins and the start time is stamped, which a crash resume
        // overwrites. The ticker is cancelled. If the screen is not in the foreground (flag
        // cleared in onPause), a pause is posted so the session begins paused.
        if (currRestCount <= 0) {
            totalTimer.reset();
            if (playData != null && totalTimer != null) {
                totalTimer.setBase(SystemClock.elapsedRealtime() - playData.getCostTime() * 1000L);
            }
            groupTimer.reset();
            totalTimer.justStart();
            stateHelper.getCurrState().onActivityCreated(playData);
            playData.getReportRequest().setStartTime(System.currentTimeMillis());
            moduleItem.setVisibility(View.GONE);
            currRestCount = 0;
            if (scheduleFuture != null) {
                scheduleFuture.cancel(true);
                scheduleFuture = null;
            }
            if (!CuApplication.getAppPrivicer().isTrainPlayFlag() && !isFinishing()) {
                EventBus.getDefault().post(new PauseOpenEvent());
            }
        } else {
            currRestCount--;
        }
    }

    public void ChangesNextCountDown() {
        startCountProgress.setText(String.valueOf(currRestCount));
        startCountProgress.setProgress(currRestCount);
        // At zero the banner is hidden and the state resumes. The cursor steps forward into the
        // next module and coach audio starts. The ticker is then cancelled, and a background
        // finish posts a pause.
        if (currRestCount <= 0) {
            moduleItem.setVisibility(View.GONE);
            stateHelper.getCurrState().onActivityResume();
            playData.nextStep(true);
            coachMediaPlayerHelper.initAndPlay();
            currRestCount = 0;
            if (scheduleFuture != null) {
                scheduleFuture.cancel(true);
                scheduleFuture = null;
            }
            if (!CuApplication.getAppPrivicer().isTrainPlayFlag() && !isFinishing()) {
                EventBus.getDefault().post(new PauseOpenEvent());
            }
        } else {
            currRestCount--;
        }
    }

    public void ChangesClickNextCountDown() {
        startCountProgress.setText(String.valueOf(currRestCount));
        startCountProgress.setProgress(currRestCount);
        // Same as ChangesNextCountDown, but first cancels coach cues and records the current
        // group. This path comes from a manual next on the module's last step.
        if (currRestCount <= 0) {
            moduleItem.setVisibility(View.GONE);
            stateHelper.getCurrState().onActivityResume();
            stateHelper.getCoachMediaPlayerHelper().cancelSchedule();
            addCurrGroupData(groupTimer.getTimerSecond(), null, false);
            playData.nextStep(true);
            stateHelper.getCoachMediaPlayerHelper().initAndPlay();
            currRestCount = 0;
            if (scheduleFuture != null) {
                scheduleFuture.cancel(true);
                scheduleFuture = null;
            }
            if (!CuApplication.getAppPrivicer().isTrainPlayFlag() && !isFinishing()) {
                EventBus.getDefault().post(new PauseOpenEvent());
            }
        } else {
            currRestCount--;
        }
    }

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;

    private void initDevice() {
        // The bracelet is read only on API 18 or later (Bluetooth LE), for a confirmed user with a
        // stored MAC, and with the adapter enabled. The state receiver is registered on every
        // path, which matches the unregister in onDestroy.
        if (Build.VERSION.SDK_INT >= 18) {
            if (CuApplication.getUserInfoDataProvider().getIsConfirm() == 1 && !StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
                bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager != null) {
                    bluetoothAdapter = bluetoothManager.getAdapter();
                }
                if (checkBleDevice()) {
                    connectDevice();
                }
            }
        }
        registerReceiver(broadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 监听蓝牙开关状态的变化
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // Turning Bluetooth on reconnects when a MAC is stored and the device is not
                // connected. Turning it off posts BluEvent. Other states are ignored.
                int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (bluetoothState) {
                    case BluetoothAdapter.STATE_ON:
                        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac()) && !DeviceManager.getInstance(getApplication()).isConnect()) {
                            connectDevice();
                        }
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        EventBus.getDefault().post(new BluEvent());
                        break;
                }
            }
        }
    };

    private HeartManager heartManager;

    /**
     * Plan-finish value sent to the result screen. It stays 0 until a response sets it.
     */
    private int planFinish = 0;
    private boolean requestPlanProgress;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is handled like the close button. A repeat count above 0 from
        // holding the key falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            playData.getReportRequest().setEndTime(System.currentTimeMillis());
            playData.getReportRequest().setDuration(totalTimer.getTimerSecond());
            playData.getReportRequest().setStatus(0);
            showQuitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void connectDevice() {
        // The heart manager singleton is fetched lazily and then asked for readings with the
        // stored brand and MAC.
        if (heartManager == null) {
            heartManager = HeartManager.getInstance(this.getApplication());
        }
        heartManager.getHeartValue(CuApplication.getUserInfoDataProvider().getBrackletBrand(), CuApplication.getUserInfoDataProvider().getBraceletMac(), "");

    }

    public boolean checkBleDevice() {
        // No adapter means Bluetooth is unsupported, which gives a toast and false. A disabled
        // adapter returns false with no message.
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                return false;
            } else {
                return true;
            }
        } else {
            ToastUtils.showToast(this.getBaseContext(), R.string.no_support_blu_text);
            return false;
        }
    }

    private void addHrReLink() {
        BracketAutoLinkUtil.getInstance().addHrCheck();
    }

    private void removeHrReLink() {
        BracketAutoLinkUtil.getInstance().removeAllMsg();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent event) {
        if (event != null) {
            // Only positive rates are kept. Each is appended with a timestamp to the report's
            // list, which is created on first use, and then shown on screen.
            if (event.getHeartRate() > 0) {
                if (playData != null && playData.getReportRequest() != null) {
                    if (playData.getReportRequest().getHrList() == null) {
                        playData.getReportRequest().setHrList(new ArrayList<RunHeartRate>());
                    }
                    playData.getReportRequest().getHrList().add(new RunHeartRate(System.currentTimeMillis(), event.getHeartRate()));
                    heartRate.setText(String.valueOf(event.getHeartRate()));

                }
            }
        }
    }

    public void showBluDialog() {
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);

        View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_content_center_confirm_max_layout, null);
        TextView content = (TextView) dialogContent.findViewById(R.id.content);
        content.setText("连接蓝牙手环获取心率，\n可以让运动更有效哦!");

        final TextView cancelButton = (TextView) dialogContent.findViewById(R.id.btnCancel);
        final TextView confirmButton = (TextView) dialogContent.findViewById(R.id.btnConfirm);
        // The button labeled "turn on now" is the cancel view, and it asks the system to enable
        // Bluetooth. The confirm view, labeled "no", only closes the dialog.
        cancelButton.setText("立即开启");
        confirmButton.setText("不了");
        builder.setView(dialogContent);
        final Dialog dialog = builder.create();
        dialog.show();

        confirmButton.setOnClickListener(new View.OnClickListener() {//不了
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {//立即开启
            @Override
            public void onClick(View view) {
                Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enable.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(enable);
                dialog.dismiss();
            }
        });
    }

    /**
     * cashData is the upload response for the result screen. The dialogs are built once and
     * reused. viewMap keeps their inner views for refreshing. beforStartTime is used by gotoRun to
     * ignore repeats.
     */
    private TrainResultReportResponse cashData;
    private Dialog mQuitDialog;
    private Dialog mRunConfirmDialog, mRunMethoidDialog;
    private Map<String, View> viewMap = new HashMap<>();
    private boolean clickFlag = false;
    private boolean quitClickFlag = false;
    long beforStartTime = 0L;

    private void showRunMethodDialog(boolean isClickFalg) {
        // On first use the dialog is built and its module name view is cached. Later calls only
        // refresh that name and the click flag. The confirm button requires a choice. Outdoor also
        // requires GPS on, which otherwise shows the GPS dialog and closes this one, plus location
        // permission. Both choices need storage. Outdoor is method 1 and indoor is method 2.
        if (mRunMethoidDialog == null) {
            final CBDialogBuilder builder = new CBDialogBuilder(this);
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);

            View dialogContent = LayoutInflater.from(this).inflate(R.layout.train_play_run_method_dialog_layout, null);
            final TextView cancelButton = (TextView) dialogContent.findViewById(R.id.btnCancel);
            final TextView confirmButton = (TextView) dialogContent.findViewById(R.id.btnConfirm);
            final FrameLayout btnOutRun = (FrameLayout) dialogContent.findViewById(R.id.btnOutRun);
            final FrameLayout btnInRun = (FrameLayout) dialogContent.findViewById(R.id.btnInRun);
            final ImageView outRunFlag = (ImageView) dialogContent.findViewById(R.id.outRunFlag);
            final ImageView inRunFlag = (ImageView) dialogContent.findViewById(R.id.inRunFlag);
            TextView moduleNameTv = (TextView) dialogContent.findViewById(R.id.moduleName);
            moduleNameTv.setText("[" + playData.getNextModule().getName() + "]");
            builder.setView(dialogContent);
            mRunMethoidDialog = builder.create();
            putMapView(mRunMethoidDialog.hashCode(), R.id.moduleName, moduleNameTv);
            setClickFlag(isClickFalg);
            mRunMethoidDialog.show();

            btnOutRun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    outRunFlag.setVisibility(View.VISIBLE);
                    inRunFlag.setVisibility(View.GONE);
                }
            });
            btnInRun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    outRunFlag.setVisibility(View.GONE);
                    inRunFlag.setVisibility(View.VISIBLE);
                }
            });

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Neither flag icon showing means no choice was made yet.
                    if (!(outRunFlag.isShown() || inRunFlag.isShown())) {
                        ToastUtils.showToast(getBaseContext(), "请选择跑步方式");
                        return;
                    }
                    if (outRunFlag.isShown()) {
                        if (!checkIsOpenGps()) {
                            showGspDialog();
                            mRunMethoidDialog.dismiss();
                            return;
                        }
                        if (!isGetLocationPermission()) {
                            ToastUtils.showErrorToast(getBaseContext(), "缺少定位权限");
                            return;
                        }
                    }
                    if (!checkSdPermision()) {
                        ToastUtils.showErrorToast(getBaseContext(), "缺少存储权限");
                        return;
                    }

                    if (outRunFlag.isShown()) {
                        gotoRun(1);
                    } else {
                        gotoRun(2);
                    }
                    mRunMethoidDialog.dismiss();
                    // This screen closes once the run screen has been started with the advanced
                    // cursor.
                    TrainPlayActivity.this.finish();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showQuitSelectDialog();
                }
            });
        } else {
            setClickFlag(isClickFalg);
            TextView textView = (TextView) getMapView(mRunMethoidDialog.hashCode(), R.id.moduleName);
            if (textView != null) {
                textView.setText("[" + playData.getNextModule().getName() + "]");
            }
            mRunMethoidDialog.show();
        }

    }

    private void showRunConfirmDialog(boolean isClickFalg) {
        // Built once, with text and image set by step type: 2 is walking and 3 is cycling, and
        // other types keep the layout defaults. On reuse, the cached views are refreshed the same
        // way.
        if (mRunConfirmDialog == null) {
            final CBDialogBuilder builder = new CBDialogBuilder(this);
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);

            View dialogContent = LayoutInflater.from(this).inflate(R.layout.train_play_run_confirm_dialog_layout, null);
            final TextView cancelButton = (TextView) dialogContent.findViewById(R.id.btnCancel);
            final TextView confirmButton = (TextView) dialogContent.findViewById(R.id.btnConfirm);
            final TextView moduleNameTv = (TextView) dialogContent.findViewById(R.id.moduleName);
            TextView runTv = (TextView) dialogContent.findViewById(R.id.runType);
            ImageView runPin = (ImageView) dialogContent.findViewById(R.id.runTypePic);
            moduleNameTv.setText(playData.getNextModule().getName());
            if (playData.getNextModule().getAerobicSteps() != null && playData.getNextModule().getAerobicSteps().size() > 0) {
                switch (playData.getNextModule().getAerobicSteps().get(0).getType()) {
                    case 2:
                        runTv.setText("健走");
                        runPin.setImageResource(R.drawable.run_pop_pic_walking);
                        break;
                    case 3:
                        runTv.setText("骑行");
                        runPin.setImageResource(R.drawable.run_pop_pic_cycling);
                        break;
                }
            }
            builder.setView(dialogContent);
            mRunConfirmDialog = builder.create();
            putMapView(mRunConfirmDialog.hashCode(), R.id.moduleName, moduleNameTv);
            putMapView(mRunConfirmDialog.hashCode(), R.id.runType, runTv);
            putMapView(mRunConfirmDialog.hashCode(), R.id.runTypePic, runPin);
            setClickFlag(isClickFalg);
            mRunConfirmDialog.show();

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any type other than 1 needs GPS and location permission. Here, unlike the
                    // method dialog, this dialog stays open while GPS is off.
                    int trainType = playData.getNextModule().getAerobicSteps().get(0).getType();

                    if (trainType != 1) {
                        if (!checkIsOpenGps()) {
                            showGspDialog();
                            return;
                        }
                        if (!isGetLocationPermission()) {
                            ToastUtils.showErrorToast(getBaseContext(), "缺少定位权限");
                            return;
                        }
                    }
                    if (!checkSdPermision()) {
                        ToastUtils.showErrorToast(getBaseContext(), "缺少存储权限");
                        return;
                    }
                    // Walking (type 2) maps to run method 3 and any other type to 4. For example,
                    // cycling, type 3, starts method 4.
                    gotoRun(trainType == 2 ? 3 : 4);
                    mRunConfirmDialog.dismiss();
                    TrainPlayActivity.this.finish();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showQuitSelectDialog();
                }
            });
        } else {
            setClickFlag(isClickFalg);
            TextView textView = (TextView) getMapView(mRunConfirmDialog.hashCode(), R.id.moduleName);
            if (textView != null) {
                textView.setText(playData.getNextModule().getName());
            }

            TextView runTv = (TextView) getMapView(mRunConfirmDialog.hashCode(), R.id.runType);
            ImageView runPin = (ImageView) getMapView(mRunConfirmDialog.hashCode(), R.id.runTypePic);
            if (playData.getNextModule().getAerobicSteps() != null && playData.getNextModule().getAerobicSteps().size() > 0) {
                switch (playData.getNextModule().getAerobicSteps().get(0).getType()) {
                    case 2:
                        if (runTv != null) {
                            runTv.setText("健走");
                        }
                        if (runPin != null) {
                            runPin.setImageResource(R.drawable.run_pop_pic_walking);
                        }

                        break;
                    case 3:
                        if (runTv != null) {
                            runTv.setText("骑行");
                        }
                        if (runPin != null) {
                            runPin.setImageResource(R.drawable.run_pop_pic_cycling);
                        }
                        break;
                }
            }
            mRunConfirmDialog.show();
        }
    }

    private void showQuitSelectDialog(boolean isClickFalg) {
        // Reused after the first build, with only the click flag refreshed.
        if (mQuitDialog != null) {
            setQuitClickFlag(isClickFalg);
            mQuitDialog.show();
        } else {
            final CBDialogBuilder builder = new CBDialogBuilder(this);
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);

            View dialogContent = LayoutInflater.from(this).inflate(R.layout.train_play_run_quit_select_layout, null);
            final TextView exitButton = (TextView) dialogContent.findViewById(R.id.btnExit);
            final TextView continueButton = (TextView) dialogContent.findViewById(R.id.dRunQuitTvContinue);
            final LinearLayout saveBtn = (LinearLayout) dialogContent.findViewById(R.id.btnSave);
            final LinearLayout jumpBtn = (LinearLayout) dialogContent.findViewById(R.id.btnJump);
            builder.setView(dialogContent);
            mQuitDialog = builder.create();
            setQuitClickFlag(isClickFalg);
            mQuitDialog.show();
            saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //关闭当前 重新开启计划
                    playData.setModuleIndex(playData.getModuleIndex() + 1);
                    Gson gson = new Gson();
                    String playDataStr = gson.toJson(playData);
                    //课表
                    if (!StringUtils.isEmpty(playData.getRxDetail().getTemplateId())) {
                        // PlayData, already moved past the run module, is stored as JSON under the
                        // template id plus the user id, or the schedule id plus the user id. The
                        // plan is kept there for later resumption.
                        CuApplication.getTrainDataProvider().getTrainScheme().setAndSave(playData.getRxDetail().getTemplateId() + CuApplication.getHttpDataPreference().getUserId(), playDataStr);
                    } else {
                        CuApplication.getTrainDataProvider().getTrainPlan().setAndSave(playData.getRxDetail().getScheduleId() + CuApplication.getHttpDataPreference().getUserId(), playDataStr);
                    }
                    dismissDialog();
                    saveData(true, null);
                    finish();
                }
            });
            jumpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                    // Skipping advances the module index and replays moduleFinishEvent with the
                    // saved click flag. For example, index 2 becomes 3, and the next module is
                    // then judged from index 3.
                    playData.setModuleIndex(playData.getModuleIndex() + 1);
                    sendModuleFinishEvent();
                }
            });
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                    saveData(true, null);
                    finish();
                }
            });
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this dialog closes. The run dialog underneath is left as it was.
                    mQuitDialog.dismiss();
                }
            });
        }
    }

    private boolean isClickFlag() {
        return clickFlag;
    }

    private void setClickFlag(boolean clickFlag) {
        this.clickFlag = clickFlag;
    }

    private void showQuitSelectDialog() {
        showQuitSelectDialog(isClickFlag());
    }

    public boolean isQuitClickFlag() {
        return quitClickFlag;
    }

    public void setQuitClickFlag(boolean quitClickFlag) {
        this.quitClickFlag = quitClickFlag;
    }

    private void putMapView(int hashCode, int id, View view) {
        // The key is the dialog hash and the view id joined as text. For example, 12345 and 678
        // give "12345678".
        viewMap.put(String.valueOf(hashCode) + String.valueOf(id), view);
    }

    private View getMapView(int hashCode, int id) {
        return viewMap.get(String.valueOf(hashCode) + String.valueOf(id));
    }

    private void sendModuleFinishEvent() {
        // Carries the click flag saved when the quit dialog opened, so the replayed module finish
        // takes the same click or automatic path.
        if (isQuitClickFlag()) {
            EventBus.getDefault().post(new ModuleFinishEvent(true));
        } else {
            EventBus.getDefault().post(new ModuleFinishEvent(false));
        }
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        // Closes only the dialogs that exist and are showing, so it is harmless before any has
        // been built.
        if (mQuitDialog != null && mQuitDialog.isShowing()) {
            mQuitDialog.dismiss();
        }
        if (mRunMethoidDialog != null && mRunMethoidDialog.isShowing()) {
            mRunMethoidDialog.dismiss();
        }
        if (mRunConfirmDialog != null && mRunConfirmDialog.isShowing()) {
            mRunConfirmDialog.dismiss();
        }
    }

    /**
     * 开始跑步
     */
    private void gotoRun(int runMethod) {
        long nowTime = System.currentTimeMillis();
        // Calls within 5000 ms of the last accepted one are ignored. For example, taps at t and
        // t+3000 start one run.
        if (nowTime - beforStartTime < 5000) {
            return;
        }
        beforStartTime = nowTime;
        // The next module's steps are captured before the index moves, because after the increment
        // getNextModule would point one module further. The first step supplies the target type
        // and target, so the list must not be empty.
        List<RxAerobicStep> aerobicSteps = playData.getNextModule().getAerobicSteps();
        playData.setModuleIndex(playData.getModuleIndex() + 1);
        playData.nextStep();
        Intent runIntent = new Intent(this, RunTrainAcitivity.class);
        RunInitData initData = new RunInitData(runMethod, aerobicSteps.get(0).getTargetType(), aerobicSteps.get(0).getTarget());
        initData.setPlayData(playData);
        runIntent.putExtra("init_data", initData);
        startActivity(runIntent);
    }

    public void showGspDialog() {
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);

        View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_request_gps_layout, null);
        TextView content = (TextView) dialogContent.findViewById(R.id.content);
        final TextView content2 = (TextView) dialogContent.findViewById(R.id.secondcontent);
        final TextView confirmButton = (TextView) dialogContent.findViewById(R.id.btnConfirm);
        TextView cancelButton = (TextView) dialogContent.findViewById(R.id.btnCancel);
        content.setText("定位服务未开启");
        content2.setText("开启定位服务，您的运动数据才可以正常记录");
        builder.setView(dialogContent);
        final Dialog dialog2 = builder.create();
        dialog2.show();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 转到手机设置界面，用户设置GPS
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Opens the system location settings so the user can turn GPS on, then closes the
                // prompt.
                startActivityForResult(intent, 0);
                dialog2.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });
    }

    private LocationManager locationManager;

    private boolean checkIsOpenGps() {
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(TrainPlayActivity.this.LOCATION_SERVICE);
        }
        // Only the GPS provider counts. Network location being on still returns false.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        return true;
    }

    private void checkGpsStatus() {
        //检查权限
        if (ActivityCompat.checkSelfPermission(TrainPlayActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

    }

    private void checkLocationPermission() {
        // Requests location when it is missing. When granted, it continues to checkGpsStatus.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(LOCATION_PERMISSION_CODE);
        } else {
            checkGpsStatus();
        }
    }

    private boolean isGetLocationPermission() {
        // Requests the permission as a side effect and returns false at once. The user must
        // confirm again after granting. checkSdPermision follows the same pattern for storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(LOCATION_PERMISSION_CODE);
            return false;
        } else {
            return true;
        }
    }

    private boolean checkSdPermision() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(STORAGE_PERMISSION_CODE);
            return false;
        } else {
            return true;
        }
    }

    private void requestPermission(int requestCode) {
        String permission = getPermissionString(requestCode);
        // Codes without a permission map to an empty string, so nothing is requested.
        if (!StringUtils.isEmpty(permission)) {
            // The system dialog is shown when Android says a rationale applies, on the first
            // request of the install, or for storage. Otherwise a dialog offers the app settings
            // page, for location only.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission) || requestCode == STORAGE_PERMISSION_CODE || isActivityFirstRun(this)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                Log.e("需要请求权限才能定位", "需要请求权限才能定位");
                // Only location falls back to a dialog, which can open the app settings page.
                // Storage never reaches this branch.
                if (requestCode == LOCATION_PERMISSION_CODE) {
                    final CBDialogBuilder builder = new CBDialogBuilder(this, 0.4f);
                    builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
                    builder.setTouchOutSideCancelable(false);

                    View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_quit_confirm_layout, null);
                    TextView content = (TextView) dialogContent.findViewById(R.id.content);
                    final TextView confirmButton = (TextView) dialogContent.findViewById(R.id.btnConfirm);
                    TextView cancelButton = (TextView) dialogContent.findViewById(R.id.btnCancel);
                    content.setText("需要请求权限才能定位");
                    builder.setView(dialogContent);
                    final Dialog dialog = builder.create();
                    dialog.show();
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doPositiveClick(LOCATION_PERMISSION_CODE);
                            dialog.dismiss();
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        }
    }

    public static boolean isActivityFirstRun(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("isfirstrequest", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // Returns true only the first time this preferences file is read. Every call writes false,
        // so each check uses up the first-run state for the whole app.
        boolean isFirst = preferences.getBoolean("first_run", true);
        if (isFirst) { // 第一次运行
            edit.putBoolean("first_run", false);
            edit.commit();
            return true;
        }
        edit.putBoolean("first_run", false);
        edit.commit();
        return false;
    }

    public void doPositiveClick(int requestCode) {
        String permission = getPermissionString(requestCode);

        if (!StringUtils.isEmpty(permission)) {
            // Opens this app's details page in system settings, where permissions can be granted
            // by hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_CODE:
                // A location denial starts checkLocationPermission again. This can lead to another
                // system request or to the settings dialog in requestPermission. Both location
                // outcomes return without calling super.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    checkLocationPermission();
                } else {
                    checkGpsStatus();
                }
                return;
            case STORAGE_PERMISSION_CODE:
                // The storage result is only shown as a toast. A denial returns before super, and
                // a grant falls through to it.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "存储权限已获取", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "存储权限被拒绝", Toast.LENGTH_SHORT).show();
                    Log.i("MY", "定位权限被拒绝");
                    return;
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 保存状态供防崩溃处理使用
     */
    private void saveData(boolean restore, PlayData data) {
        // When data is given, its cost time is first set from the total timer. The entry is stored
        // under the key "true" or "false" according to the flag. The finish and quit paths pass
        // null data with "true", and onResume and group transitions pass the live PlayData with
        // "false".
        if (totalTimer != null && data != null) {
            data.setCostTime(totalTimer.getTimerSecond());
        }
        mCrashPlayDataSaveProvider.addValueAndSave(String.valueOf(restore), data);
    }

    private String getPermissionString(int requestCode) {
        String permission = "";
        // Unknown codes return an empty string, which requestPermission and doPositiveClick treat
        // as nothing to do.
        switch (requestCode) {
            case LOCATION_PERMISSION_CODE:
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case STORAGE_PERMISSION_CODE:
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
        }
        return permission;
    }
}
