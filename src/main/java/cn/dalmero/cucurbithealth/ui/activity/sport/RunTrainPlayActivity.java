package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.database.model.TrainResultRequest;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.HealthTip;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultReportResponse;
import cn.dalmero.cucurbithealth.model.event.run.BluEvent;
import cn.dalmero.cucurbithealth.model.event.sport.CloseAcvitityEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.HealthTipsApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainResultReportApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.HealthTipsRequest;
import cn.dalmero.cucurbithealth.training.event.ActionChangeEvent;
import cn.dalmero.cucurbithealth.training.event.ChronometerResumeEvent;
import cn.dalmero.cucurbithealth.training.event.CountDownAndGoEvent;
import cn.dalmero.cucurbithealth.training.event.GroupPlayFinishEvent;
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
import cn.dalmero.cucurbithealth.training.utils.VideoDraftHelper;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.view.BottomProgressBar;
import cn.dalmero.cucurbithealth.ui.view.CircleTextProgressbar;
import cn.dalmero.cucurbithealth.ui.view.PausableChronometer;
import cn.dalmero.cucurbithealth.ui.view.media.IjkVideoView;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;
import cn.dalmero.cucurbithealth.utils.download.HaFileDownloadListener;
import cn.dalmero.cucurbithealth.utils.download.task.SingleDownloadTask;
import cn.dalmero.cucurbithealth.utils.file.FilePathUtils;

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
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 训练计划的播放
 */
public class RunTrainPlayActivity extends RxAppActivity {
    @BindView(R.id.playStart)
    ImageView playStart;
    @BindView(R.id.playPause)
    ImageView playPause;
    @BindView(R.id.videoView)
    IjkVideoView videoView;
    @BindView(R.id.loadItem)
    View loadItem;
    @BindView(R.id.actionName)
    TextView actionName;
    @BindView(R.id.groupTimer)
    PausableChronometer groupTimer;
    @BindView(R.id.currIndex)
    TextView currIndex;
    @BindView(R.id.currSum)
    TextView currSum;
    @BindView(R.id.totalTimer)
    PausableChronometer totalTimer;
    @BindView(R.id.pauseItem)
    RelativeLayout pauseItem;
    @BindView(R.id.currCountDown)
    TextView currCountDown;
    @BindView(R.id.bgItem)
    View bgItem;
    @BindView(R.id.videoItem)
    RelativeLayout videoItem;
    @BindView(R.id.actionOperateItem)
    RelativeLayout actionOperateItem;
    @BindView(R.id.progressBarLayout)
    BottomProgressBar progressBarLayout;
    @BindView(R.id.progressView)
    CircleTextProgressbar progressView;
    @BindView(R.id.smile1)
    CheckBox smile1;
    @BindView(R.id.smile2)
    CheckBox smile2;
    @BindView(R.id.smile3)
    CheckBox smile3;
    @BindView(R.id.smile4)
    CheckBox smile4;
    @BindView(R.id.smile5)
    CheckBox smile5;
    @BindView(R.id.restCountProgress)
    CircleTextProgressbar restCountProgress;
    @BindView(R.id.progressItem)
    RelativeLayout progressItem;
    @BindView(R.id.restItem)
    RelativeLayout restItem;
    @BindView(R.id.btnLast)
    ImageView btnLast;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.tipContent)
    TextView tipContent;
    @BindView(R.id.tipFrom)
    TextView tipFrom;
    @BindView(R.id.playItem)
    LinearLayout playItem;
    @BindView(R.id.heartRate)
    TextView heartRate;
    /**
     * Filled by the request in loadHealthTips. It stays null until that response arrives, or for
     * the whole session when tipsNum is not positive, and openRest then leaves the tip text
     * unchanged. Each tip's use flag marks whether it has been shown in the current cycle.
     */
    private List<HealthTip> healthtips;

    /**
     * Playback model built from the intent's RxDetail. It tracks the current step and group,
     * supplies video paths and commentary, and owns the report request that close, onKeyDown,
     * onAllStepFinish and the heart-rate handler fill in.
     */
    private PlayData playData;

    private BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper;
    private CoachMediaPlayerHelper coachMediaPlayerHelper;
    private CommentaryMediaPlayerHelper commentaryMediaPlayerHelper;
    /**
     * Lifecycle callbacks and button clicks are forwarded to whatever object getCurrState returns.
     * Their effect therefore depends on the last switchToRest, switchToFinishState,
     * switchToPlayUnlock or finishRest call made on this helper.
     */
    private StateHelper stateHelper = new StateHelper();

    private RxDetail rxDetail;

    /**
     * Of these keys, only TRAIN_DATA is read in this class. Train type, train id and resting heart
     * rate are read under literal keys in initData.
     */
    public static String SCHEME = "scheme";
    public static String SELF_SCHEME = "self_scheme";
    public static String TRAIN_DATA = "train_data";
    public static String PLAN_TYPE = "plan_type";
    public static String PLAY_TYPE = "play_type";
    /**
     * Read together with dataReport and cashData only by startResult. That method opens the result
     * screen once both flags are true and attaches cashData when it is non-null.
     */
    private boolean requestPlanProgress;
    private TrainResultReportResponse cashData;
    private boolean dataReport;
    /**
     * Set by the rest pause event and cleared by the rest resume event. While it is true,
     * ChangeRestCountDown redraws the same number without decrementing, so the countdown holds
     * while ticks keep arriving.
     */
    private boolean restPauseFlag = false;

    // 休息倒计时剩余秒数
    private int currRestCount = 0;
    private String playType = "";
    /**
     * Passed on unchanged, together with restHeatRate, to RunRecordDetailActivity when a type 2
     * session ends or is quit.
     */
    private String trainId = "";
    /**
     * Read from the "train_type" extra with default 1. A value of 1 selects the warm-up quit
     * dialog and a plain finish at the end. A value of 2 selects the stretch dialog and the record
     * detail screen. Any other value shows no quit dialog and leaves the activity open after the
     * last step.
     */
    private int trainType = 0;
    private int playState = 0; // 当前的播放状态， 0:初始状态，播放器还没有开始：1：所有动作都播放玩成，2:当前动作播放完成开始休息，3:当前分组播放完成，开始休息

    //心率设备
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private int restHeatRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.run_train_play_layout);
        EventBus.getDefault().register(this);
        // The following steps use playData without a null check, so the intent must carry a
        // RxDetail under TRAIN_DATA.
        initData();
        initView();
        initVideoView();
        scheduledExecutorService = Executors.newScheduledThreadPool(1);
        startPlay();
        // Runs last and always registers the Bluetooth state receiver, whether or not a bracelet
        // is configured.
        initDevice();
    }

    /**
     * Resets both chronometers but starts only the total timer; the group timer stays stopped
     * until the first count reaches onGroupRealStart. It then hands playData to the current state
     * and stamps the report start time. startClick repeats these same steps for the play button.
     */
    private void startPlay(){
        actionOperateItem.setVisibility(View.VISIBLE);
        totalTimer.reset();
        groupTimer.reset();
        totalTimer.justStart();
        updateLeftRightArrow();
        stateHelper.getCurrState().onActivityCreated(playData);
        playData.getReportRequest().setStartTime(System.currentTimeMillis());
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateHelper.getCurrState().onActivityResume();
        CuApplication.getAppPrivicer().setTrainPlayFlag(true);
        CuApplication.getAppPrivicer().saveData();
    }

    @Override
    protected void onPause() {
        // When the activity is finishing, the state is not asked to pause. Leaving through a quit
        // dialog or the end of the session therefore skips the state's pause handling.
        if(!isFinishing()){
            stateHelper.getCurrState().onActivityPause();
        }
        super.onPause();
        // The flag is cleared and saved on every pause and set again in onResume, so the stored
        // value is true only while this screen is in the foreground.
        CuApplication.getAppPrivicer().setTrainPlayFlag(false);
        CuApplication.getAppPrivicer().saveData();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        if(scheduledExecutorService != null){
            scheduledExecutorService.shutdownNow();
        }
        // Drops any countdown tick already queued so none reaches ChangeRestCountDown after
        // teardown; the scheduler that produced the ticks was shut down just above.
        handler.removeCallbacksAndMessages(null);
        if(bgMusicMediaPlayerHelper != null) {
            bgMusicMediaPlayerHelper.destroy();
        }
        if(coachMediaPlayerHelper != null) {
            coachMediaPlayerHelper.destroy();
        }
        if(commentaryMediaPlayerHelper != null){
            commentaryMediaPlayerHelper.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // initDevice registers this receiver unconditionally, so once onCreate has completed this
        // unregister always has a matching registration.
        unregisterReceiver(broadcastReceiver);
        if(heartManager != null){
            heartManager.stopFitness();
        }

    }

    protected void initData(){
        rxDetail = (RxDetail)getIntent().getSerializableExtra(TRAIN_DATA);
        trainType=getIntent().getIntExtra("train_type",1);
        trainId=getIntent().getStringExtra("train_id");
        restHeatRate=getIntent().getIntExtra("restHeatRate",0);
        if(rxDetail != null) {
            playData = new PlayData(rxDetail);
            // A template id takes precedence. With both ids present, the report gets train type 2
            // and only the template id. With neither, train type and ids are not set here.
            if(!StringUtils.isEmpty(rxDetail.getTemplateId())) {
                playData.getReportRequest().setTrainType(2);
                playData.getReportRequest().setTemplateId(rxDetail.getTemplateId());
            } else if(!StringUtils.isEmpty(rxDetail.getScheduleId())) {
                playData.getReportRequest().setTrainType(1);
                playData.getReportRequest().setScheduleId(rxDetail.getScheduleId());
            }
            playData.getReportRequest().setTemplateName(rxDetail.getName());
            // The players and the state helper are created only when a RxDetail was supplied.
            initPlayersAndState();
        }
        loadHealthTips();
    }

    private void loadHealthTips(){
        // No request is sent when tipsNum is zero or negative, and healthtips then stays null.
        int tipsNum = playData.getTipsNum();
        if(tipsNum > 0){
            HealthTipsRequest healthTipsRequest = new HealthTipsRequest();
            healthTipsRequest.setNum(tipsNum);
            HealthTipsApi healthTipsApi = new HealthTipsApi(new HttpOnNextListener<List<HealthTip>>() {
                @Override
                public void onSuccess(List<HealthTip> o) {
                   // Runs whenever the response arrives, so a rest that opens before then shows no
                   // new tip.
                   healthtips = o;
                }
            }, this);
            healthTipsApi.addRequstBody(healthTipsRequest);
            HttpManager.getInstance().doHttpDeal(healthTipsApi);
        }
    }

    private void initView(){
        // Binding must come first, because the listeners below use the bound fields.
        ButterKnife.bind(this);
        // The five smile boxes act as a single choice: checking one unchecks the other four.
        // Unchecking is still allowed, so finishRest may find none checked and then records a null
        // mood. The unchecks re-enter the other listeners with isChecked false, which does
        // nothing.
        smile1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    smile2.setChecked(false);
                    smile3.setChecked(false);
                    smile4.setChecked(false);
                    smile5.setChecked(false);
                }
            }
        });
        smile2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    smile1.setChecked(false);
                    smile3.setChecked(false);
                    smile4.setChecked(false);
                    smile5.setChecked(false);
                }
            }
        });
        smile3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    smile1.setChecked(false);
                    smile2.setChecked(false);
                    smile4.setChecked(false);
                    smile5.setChecked(false);
                }
            }
        });
        smile4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    smile1.setChecked(false);
                    smile2.setChecked(false);
                    smile3.setChecked(false);
                    smile5.setChecked(false);
                }
            }
        });
        smile5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    smile1.setChecked(false);
                    smile2.setChecked(false);
                    smile3.setChecked(false);
                    smile4.setChecked(false);
                }
            }
        });
        // Returning true consumes every touch on the rest overlay and on the download overlay, so
        // taps do not reach the player controls underneath while either is shown.
        restItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        progressItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // 初始化进度条显示
        progressBarLayout.initProgressHint(playData);
    }


    /**
     * Clears all five mood boxes after each rest, so the next rest starts with no selection.
     */
    private void initRadioGroup(){
        smile1.setChecked(false);
        smile2.setChecked(false);
        smile3.setChecked(false);
        smile4.setChecked(false);
        smile5.setChecked(false);
    }

    @OnClick(R.id.close)
    public void close(View view){
        playData.getReportRequest().setEndTime(System.currentTimeMillis());
        playData.getReportRequest().setDuration(totalTimer.getTimerSecond());
        playData.getReportRequest().setStatus(0);
        showQuitPrompt();
    }

    private void showQuitPrompt(){
        // Type 1 gets the warm-up prompt and type 2 the stretch prompt. Any other type shows
        // nothing, so quitting does nothing.
        switch (trainType){
            case 1:
                showQuitPromptDialog();
                break;
            case 2:
                showQuitPromptStrechDialog();
            break;
        }
    }

    /**
     * The confirm button only dismisses, which keeps the session running. The cancel button,
     * labelled to go running, finishes the activity without opening another screen.
     */
    private void showQuitPromptDialog(){
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setTouchOutSideCancelable(false);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_quit_confirm_layout, null);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        content.setText(" 运动前热身能够更好地帮您进入运动状态，并降低运动损伤，确认退出吗？");
        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) dialogView.findViewById(R.id.btnConfirm);
        btnConfirm.setText("继续热身");
        btnCancel.setText("去跑步");
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
    }

    /**
     * Unlike the warm-up prompt, leaving here opens RunRecordDetailActivity with the train id and
     * resting heart rate, then dismisses and finishes.
     */
    private void showQuitPromptStrechDialog(){
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setTouchOutSideCancelable(false);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_quit_confirm_layout, null);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        content.setText("跑后充分拉伸，缓解跑步过后的肌肉酸痛，确认退出吗");
        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) dialogView.findViewById(R.id.btnConfirm);
        btnConfirm.setText("继续拉伸");
        btnCancel.setText("确认");
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), RunRecordDetailActivity.class);
                intent.putExtra("train_id",trainId);
                intent.putExtra("restHeatRate",restHeatRate);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
    }

    @OnClick(R.id.playStart)
    public void startClick(View view){
        actionOperateItem.setVisibility(View.VISIBLE);
        totalTimer.reset();
        groupTimer.reset();
        totalTimer.justStart();
        updateLeftRightArrow();
        // 播放初始化
        stateHelper.getCurrState().onActivityCreated(playData);
        playData.getReportRequest().setStartTime(System.currentTimeMillis());
    }

    @OnClick(R.id.playPause)
    public void stopClick(View view){
        EventBus.getDefault().post(new PauseOpenEvent());
        stateHelper.getCurrState().onPauseClick();

    }

    @OnClick(R.id.btnGoOn)
    public void goOnClick(View view){
        stateHelper.getCurrState().onActivityResume();
    }

    @OnClick(R.id.finishRest)
    public void finishRest(View view){
        finishRest();
        if(handler.hasMessages(HAND_CODE)){
            handler.removeMessages(HAND_CODE);
        }
    }

    @OnClick(R.id.btnNext)
    public void nextAction(View view){
        // 清除消息
        stateHelper.getCoachMediaPlayerHelper().cancelSchedule();
        addCurrGroupData(groupTimer.getTimerSecond(), null, false);
        playData.nextStep(true);
        stateHelper.getCoachMediaPlayerHelper().initAndPlay();
    }

    @OnClick(R.id.btnLast)
    public void lastAction(View view){
        stateHelper.getCoachMediaPlayerHelper().cancelSchedule();
        addCurrGroupData(groupTimer.getTimerSecond(), null, false);
        playData.preStep();
        stateHelper.getCoachMediaPlayerHelper().initAndPlay();
    }

    /**
     * The back arrow is hidden on the first step and the forward arrow on the last, so lastAction
     * and nextAction can only be clicked when a neighbouring step exists. A plan with a single
     * step shows neither arrow.
     */
    private void updateLeftRightArrow(){
        if(playData.isFirstStep()){
           btnLast.setVisibility(View.GONE);
        } else {
            btnLast.setVisibility(View.VISIBLE);
        }
        if(playData.isLastStep()){
            btnNext.setVisibility(View.GONE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化播放器和播放状态
     */
    private void initPlayersAndState() {
        // The state helper receives only the background and coach players. The commentary player
        // is driven directly by this activity's event handlers.
        initBgPlayer();
        coachMediaPlayerHelper = new CoachMediaPlayerHelper(playData);
        commentaryMediaPlayerHelper = new CommentaryMediaPlayerHelper(playData);
        stateHelper.init(bgMusicMediaPlayerHelper, coachMediaPlayerHelper);
    }

    private void initBgPlayer() {
        List<String> bgList = new ArrayList<>();
        // Builds four names by appending the index, so 0 to 3 give musicbg00.mp3 through
        // musicbg03.mp3.
        for (int i = 0; i < 4; i++) {
            bgList.add("musicbg0" + i + ".mp3");
        }
        bgMusicMediaPlayerHelper = new BgMusicMediaPlayerHelper(bgList, "");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void pauseOpenEvent(PauseOpenEvent event){
        playStart.setVisibility(View.GONE);
        playPause.setVisibility(View.VISIBLE);
        pauseItem.setVisibility(View.VISIBLE);
        totalTimer.stop();
        coachMediaPlayerHelper.pause();
        bgMusicMediaPlayerHelper.pause();
        commentaryMediaPlayerHelper.pause();
        groupTimer.stop();
        videoView.pause();
        if(event.isShowMotto()) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void pauseFinishEvent(PauseFinishEvent event){
        // Hides the pause overlay, refreshes the step arrows, restarts both timers, then resumes
        // the three audio players and the video.
        playStart.setVisibility(View.GONE);
        playPause.setVisibility(View.VISIBLE);
        pauseItem.setVisibility(View.GONE);
        updateLeftRightArrow();
        totalTimer.start();
        groupTimer.start();
        // 恢复语音播放
        coachMediaPlayerHelper.resume();
        bgMusicMediaPlayerHelper.resume();
        commentaryMediaPlayerHelper.resume();
        // 恢复视频播放
        videoView.start();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(PlayCountChangeEvent.RestPauseEvent rxPauselEvent) {
        // RestPauseEvent has two subscribers in this class, this one and restPauseEvent. Besides
        // pausing the audio, this one stops both timers and the video and raises restPauseFlag so
        // the rest countdown holds.
        totalTimer.stop();
        groupTimer.stop();
        commentaryMediaPlayerHelper.pause();
        stateHelper.getBgMusicMediaPlayerHelper().pause();
        videoView.pause();
        restPauseFlag = true;
    }

    /**
     * 计划已经开始的暂停恢复事件
     * @param rxResumelEvent
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(PlayCountChangeEvent.RestResumeEvent rxResumelEvent) {
        // Counterpart of the rest pause handler. It restarts the timers, audio and video, and
        // clears restPauseFlag so ChangeRestCountDown resumes decrementing on the next tick.
        totalTimer.start();
        groupTimer.start();
        commentaryMediaPlayerHelper.resume();
        stateHelper.getBgMusicMediaPlayerHelper().resume();
        videoView.start();
        restPauseFlag = false;
    }

    /**
     * The value 3 marks the start of a countdown and swaps the repetition counter for the
     * countdown label. Each value then replaces the label text, and 0 shows as Go!.
     * onGroupRealStart hides the label again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void countDownAndGoEvent(CountDownAndGoEvent countDownAndGoEvent){
        // 显示显示倒计时
        if(countDownAndGoEvent.getNumToShow() == 3){
            currCountDown.setVisibility(View.VISIBLE);
            currIndex.setVisibility(View.GONE);
            currSum.setVisibility(View.GONE);
        }
        // 倒计时
        if(countDownAndGoEvent.getNumToShow() == 0) {
            currCountDown.setText("Go!");
        } else {
            currCountDown.setText(countDownAndGoEvent.getNumToShow()+"");
        }
    }

    /**
     * 当前分组播放完成
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void groupPlayFinishEvent(GroupPlayFinishEvent event){
        // The commentary is cut and the finished group recorded with the group timer's seconds
        // before any branch runs. Every branch therefore reports the group, including the one that
        // ends the session.
        commentaryMediaPlayerHelper.cancel();
        // 记录分组的组数
        addCurrGroupData(groupTimer.getTimerSecond(), null, false);
        // playState records which branch ran so that restFinishEvent knows what to do when the
        // rest ends. 1 means everything finished, 2 means an action ended and 3 means only a group
        // ended.
        if(playData.isAllStepFinish()){// 所有动作播放完成
            playState = 1;
            onAllStepFinish();
        } else if(playData.isLastGroupInStep()){ // 当前动作完成了， 需要进行切换, 需要播放休息的最后一句话
            playState = 2;
            // 每个动作播放完成需要设置calorie的值
            playData.setCurrentActionFinish();
            // With zero rest the step changes immediately and coaching restarts. No
            // RestFinishEvent follows, so playState 2 is not consulted in that case.
            if(playData.getCurrStep().getRestTime() == 0){ // 如果休息的时间为0
                playData.nextStep(true);
                coachMediaPlayerHelper.initAndPlay();
            } else {
                // The rest time is read from the current step. restFinishEvent moves to the next
                // step when the rest ends.
                int restTime = playData.getCurrStep().getRestTime();
                openRest(restTime, true);
            }
        } else { // 当前分组播放完成，开始新一组的播放
            // nextGroup moves the cursor before any rest opens, which is why restFinishEvent does
            // nothing for playState 3.
            playState = 3;
            playData.nextGroup();
            // This is a direct call, not a post, so only this activity's countdown label is primed
            // for the next group.
            countDownAndGoEvent(new CountDownAndGoEvent(3));
            // Example with exercise type 2 and a 20-second rest: after nextGroup moves to index 1,
            // 1 % 2 is 1, so the video restarts at once with no rest. At index 2 the remainder is
            // 0, so the 20-second rest opens.
            if(playData.getCurrStep().getRestTime() == 0
                    || (playData.getCurrStep().getAction().getExerciseType() == 2 && (playData.getCurrentGroupIndex() %2 !=0 ))){// 倒计时休息为0，或者当前动作是左右分别做二组的第二组
                updateVideoViewAndStart(true);
                commentaryMediaPlayerHelper.cancel();
                coachMediaPlayerHelper.initAndPlay();
            } else { // 进入倒计时休息页面
                updateVideoViewAndStart(false);
                openRest(playData.getCurrStep().getRestTime(), false);
            }
        }
        // Runs after every branch, so the next group starts from a zero timer and an empty ring.
        groupTimer.reset();
        progressView.setProgress(0);
    }

    /**
     * Shows a health tip, switches the state to rest, shows the rest overlay and starts the
     * countdown through setDataForRest. It then plays rest commentary: the between-actions clip
     * when isActionEnd is true, the between-groups clip otherwise.
     */
    private void openRest(int restTime, boolean isActionEnd){
        // Tips cycle in list order. With three tips, rests one to three show tips 0, 1 and 2. The
        // fourth rest clears every flag and shows tip 0, so the fifth shows tip 1.
        if(healthtips != null && healthtips.size() > 0){
            boolean found = false;
            for (HealthTip healthTip : healthtips){
             if(!healthTip.isUseFlag()){
                 tipContent.setText(healthTip.getContent());
                 tipFrom.setText("--"+healthTip.getFrom());
                 healthTip.setUseFlag(true);
                 found = true;
                 break;
             }
            }
            // 所有提示都已显示过，从第一条重新开始
            if(!found){
                 for (HealthTip tip : healthtips){
                     tip.setUseFlag(false);
                 }
                 tipContent.setText(healthtips.get(0).getContent());
                 tipFrom.setText("--"+healthtips.get(0).getFrom());
                 healthtips.get(0).setUseFlag(true);
            }
        }
        // The state switches to rest before the countdown task starts, so the first tick always
        // finds the rest state active.
        stateHelper.switchToRest();
        restItem.setVisibility(View.VISIBLE);
        setDataForRest(restTime, playData);
        // 选择不同的播放文件
        if(isActionEnd) {
            commentaryMediaPlayerHelper.initRestCommentaryInActionsAndPlay();
        } else {
            commentaryMediaPlayerHelper.initRestCommentaryInGroupsAndPlay();
        }
    }

    /**
     * 记录当前分组运动相关数据
     * @param time
     */
    protected void addCurrGroupData(int time, Integer smileFlag, boolean isRest){
        // time is in seconds. smileFlag is 1 to 5 for the checked mood box, or null when none is
        // checked or the entry is not a rest. isRest separates rest entries from exercise entries.
        playData.addCurrGroupData(time, smileFlag, isRest);
    }

    /**
     * 所有动作播放完成
     */
    protected void onAllStepFinish(){
        // Stopping the total timer first freezes the duration that is written to the report below.
        totalTimer.stop();
        // 切换状态
        stateHelper.switchToFinishState();
        // 清理草稿箱的信息
        playData.setFinish();
        // The draft is saved after setFinish, using the current action index, total seconds and
        // group index.
        updateVideoDraft();
        bgMusicMediaPlayerHelper.destroy();
        if(playData.shouldPlayFinish()) {
            // The coach's closing clip plays only when playData asks for it. The background music
            // is already destroyed, so it cannot play over that clip.
            coachMediaPlayerHelper.playFinish();
        }
        videoView.stopPlayback();
        // 准备弹出结果
        playData.getReportRequest().setDuration(totalTimer.getTimerSecond());
        playData.getReportRequest().setEndTime(System.currentTimeMillis());
        playData.getReportRequest().setRateSource(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        // Type 1 simply finishes the activity. Type 2 first opens RunRecordDetailActivity with the
        // train id and resting heart rate.
        switch (trainType){
            case 1:
                finish();
                break;
            case 2:
                Intent intent=new Intent(getBaseContext(),RunRecordDetailActivity.class);
                intent.putExtra("train_id",trainId);
                intent.putExtra("restHeatRate",restHeatRate);
                startActivity(intent);
                finish();
                break;
        }
    }

    // 动作发生变化
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void actionChangeEvent(ActionChangeEvent actionChangeEvent){
        // Resets everything tied to the previous step. The layout switches from background to
        // video and both progress displays go to zero. Commentary is cancelled and reloaded for
        // the new step, and the in-group count is cleared. A countdown from 3 is posted before the
        // new video loads.
        playStart.setVisibility(View.GONE);
        playPause.setVisibility(View.VISIBLE);
        bgItem.setVisibility(View.GONE);
        videoItem.setVisibility(View.VISIBLE);
        // 刷新下方进度条
        progressBarLayout.setProgressbar(playData, 0, false);
        progressView.setProgress(0);
        // 停止当前语音的播放
        commentaryMediaPlayerHelper.cancel();
        // 更新语音的列表
        playData.updateCommentaryList();
        // 分组内播放次数设置为0
        playData.setCurrentCountInGroup(0);
        // 更新左右箭头显示
        updateLeftRightArrow();
        // 更新动作显示
        updateActionNameAndEquipment(actionChangeEvent.getStep());
        // The countdown is posted through EventBus, so countDownAndGoEvent and any other
        // CountDownAndGoEvent subscriber receive it.
        startCountDownAndGoIfNeed();
        // 重置分组计时器
        groupTimer.reset();
        // 更新并播放视频
        updateVideoViewAndStart(actionChangeEvent.isStart());
    }

    /**
     * 更新当前视频草稿箱
     */
    public void updateVideoDraft() {
        // Saves progress through VideoDraftHelper as the current action index, the total seconds
        // so far and the current group index.
        VideoDraftHelper.getInstance().updateDraft(playData.getCurrentActionIndex(),
                totalTimer.getTimerSecond(), playData.getCurrentGroupIndex());
    }

    private void updateActionNameAndEquipment(RxDetailStep rxDetailStep){
        actionName.setText(playData.getActionNameToShow(rxDetailStep));
    }

    protected void startCountDownAndGoIfNeed(){
        EventBus.getDefault().post(new CountDownAndGoEvent(3));
    }

    /**
     * 播放视频初始化，准备完成后开始播放
     */
    private void initVideoView(){
        // This first load sets only a prepared listener that starts playback. Looping, error and
        // completion handling are installed by updateVideoViewAndStart on later loads.
        String localPath = playData.getCurrVideoPath();
        videoView.setVideoPath(localPath);
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                videoView.start();
            }
        });
        // The loading view is hidden right away, before the video has finished preparing.
        loadItem.setVisibility(View.GONE);
        updateActionNameAndEquipment(playData.getCurrStep());
    }

    /**
     * 播放视频在动作切换时， 需要check是否重新选择当前视频
     */
    private void updateVideoViewAndStart(boolean isStart){
        // A missing local file starts downLoad, whose completion calls this method again once the
        // file exists. Otherwise the path is loaded and all four listeners are replaced for the
        // new clip.
        final String localPath =  playData.getCurrVideoPath();
        final String crcPath =  playData.getCurrVideoCrc();
        File localFile = new File(localPath);
        if(!localFile.exists()) { // 本地文件不存在需要重新下载
            downLoad();
        } else {
            videoView.setVideoPath(localPath);
            videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    videoView.start();
                    // Looping is switched on once the clip is prepared, so it repeats until
                    // another path is loaded or the video is paused.
                    mp.setLooping(true);
                }
            });

            videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                // The message depends on what can be checked after the failure. A vanished file
                // gives the not-found text. A known CRC gives the bad-file text. Anything else
                // gives the generic playback text. Returning true reports the error as handled.
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    String errorMsg = "" ;
                    if(!new File(localPath).exists()){
                        errorMsg = getString(R.string.video_file_not_exsit_text);
                    } else if(!TextUtils.isEmpty(crcPath)){
                        errorMsg = getString(R.string.video_file_bad_text);
                    } else {
                        errorMsg = getString(R.string.play_problem_text);
                    }
                    ToastUtils.showToast(getBaseContext(), errorMsg);
                    return true;
                }


            });

            // Each completion posts GroupPlayFinishEvent, and that handler is what advances groups
            // and steps.
            videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    EventBus.getDefault().post(new GroupPlayFinishEvent());
                }
            });
            videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
        }
    }

    /**
     * Full videos restart the group timer at 0 ms. Any other video sets the timer to -1000 ms
     * before starting it, one second below zero.
     */
    private void resetGroupTimerAndRestart(){
        groupTimer.reset();
        long mills = 0;
        if(playData.isFullVideo()){
            mills = 0;
        } else { // 非全量模式需要去除1秒
            mills = -1 * 1000;
        }
        groupTimer.setCurrentTime(mills);
        groupTimer.start();
    }

    /**
     * Runs on the first count of a group. It starts the training commentary, replaces the
     * countdown label with the count and total, restarts the group timer and rewinds the video to
     * its start.
     */
    protected void onGroupRealStart(){
        commentaryMediaPlayerHelper.initTrainingCommentaryAndPlay();
        currCountDown.setVisibility(View.GONE);
        currIndex.setVisibility(View.VISIBLE);
        currSum.setVisibility(View.VISIBLE);
        // 重置分组计时器
        resetGroupTimerAndRestart();
        // 设置视频播放的起始位置
        videoView.seekTo(0);
    }


    /**
     * Holds the download most recently started by downLoad.
     */
    private SingleDownloadTask singleDownloadTask;
    /**
     * The local path is derived from the video URL, and its parent folder is created first so the
     * download manager can write into it. While the download runs, the touch-blocking progress
     * overlay is shown.
     */
    public void downLoad(){
        final String downloadUrl = playData.getCurrVideoUrl();
        final String videoPath = FilePathUtils.getMovieFileName(downloadUrl);
        final File movieFolder = new File(videoPath).getParentFile();
        movieFolder.mkdirs();
        singleDownloadTask = CuApplication.getDownloadManager().addSingleDownloadTask(downloadUrl, videoPath);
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
                // The clip is reloaded only if the file now exists. If it does not, the overlay is
                // hidden and the old video stays.
                if(new File(videoPath).exists()){
                    // 更新当前的视频内容并播放
                    updateVideoViewAndStart(true);
                    CuApplication.getDownloadManager().clearSingleDownloadTasks();
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                // On failure a network toast is shown and the overlay hidden. The video view keeps
                // whatever it had loaded.
                ToastUtils.showToast(getBaseContext(), R.string.network_wrong_tip);
                progressItem.setVisibility(View.GONE);

            }
        });
        singleDownloadTask.start();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void volumeFinishEvent(VolumeFinishEvent volumeFinishEvent){
        // 切换状态
        stateHelper.switchToPlayUnlock();
        // 开始播放动作的指导语音和计时器
        coachMediaPlayerHelper.resume();
        commentaryMediaPlayerHelper.resume();
        if(groupTimer.getTimerSecond()!=0){
            groupTimer.start();
        }
        videoView.start();
    }

    /**
     * 倒计时休息自己结束的事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void restFinishEvent(RestFinishEvent event){
        // 根据播放器状态进行切换
        switch (playState){
            case 2:
                playData.nextStep(false);
                break;
            case 3:
                break;
        }
        commentaryMediaPlayerHelper.cancel();
        // Hiding the overlay and ending the state's rest come after any step change, and the video
        // resumes from where it was paused.
        restItem.setVisibility(View.GONE);
        stateHelper.finishRest();
        groupTimer.reset();
        videoView.start();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void restPauseEvent(PlayCountChangeEvent.RestPauseEvent event){
        // Runs alongside the other RestPauseEvent subscriber, which also pauses these two players
        // and additionally stops the timers and the video.
        commentaryMediaPlayerHelper.pause();
        stateHelper.getBgMusicMediaPlayerHelper().pause();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void restResumeEvent(PlayCountChangeEvent.RestResumeEvent event){
        // Runs alongside the other RestResumeEvent subscriber, which also clears restPauseFlag and
        // restarts the timers and the video.
        commentaryMediaPlayerHelper.resume();
        stateHelper.getBgMusicMediaPlayerHelper().resume();
    }

    /**
     * 分组计时变化事件
     * @param playCountChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void playCountChangeEvent(PlayCountChangeEvent playCountChangeEvent){
        // 第一次播放需要添加额外的操作
        if(playCountChangeEvent.getCurrCount() == 1){
            // The first count of a group starts its commentary and timer. Later counts only
            // refresh the display.
            onGroupRealStart();
        }
        // The top ring shows an integer percentage of the step's repetitions. Count 3 of 12 gives
        // 300 / 12 = 25, and count 7 of 12 gives 700 / 12 = 58 with the fraction dropped.
        int currCount = playCountChangeEvent.getCurrCount();
        // 更新分组内的播放次数
        playData.setCurrentCountInGroup(currCount);
        // 显示动作的index
        currIndex.setText(currCount+"");
        currSum.setText(playData.getCurrSumToShow());
        // 顶部进度条的刷新
        progressView.setProgress(currCount * 100 / playData.getCurrStepTimes());
        // 更新进度条
        progressBarLayout.setProgressbar(playData, currCount, true);
    }

    /**
     * Only events whose type equals "play" close this screen; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CloseAcvitityEvent closeAcvitityEvent) {
        // 其他层已经完成了页面的切换， 也需要关闭当前界面
        if(closeAcvitityEvent.getType().equals("play")) {
            finish();
        }
    }

    /**
     * Records the rest as restTime minus currRestCount elapsed seconds, with the mood of the first
     * checked box from 1 to 5. For example, a 30-second rest ended by a tap with 12 seconds left
     * records 18. It then clears the boxes, zeroes the counter and cancels the tick task with
     * interruption. Finally it posts RestFinishEvent, which runs restFinishEvent at once because
     * both run on the main thread.
     */
    private void finishRest(){
             // 表情处理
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
        initRadioGroup();
        currRestCount = 0;
        if(scheduleFuture != null){
            scheduleFuture.cancel(true);
            scheduleFuture = null;
        }
        EventBus.getDefault().post(new RestFinishEvent());
    }

    /**
     * The parameter named currRestCount is the rest length in seconds and becomes both restTime
     * and the remaining count. The ring's size is set to that length. A task on the single
     * scheduler thread then sends HAND_CODE every 1000 ms, starting after 1000 ms. The handler
     * carries each tick to the main thread, where views may be updated.
     */
    public void setDataForRest(int currRestCount, PlayData playData) {
        this.restTime = currRestCount;
        this.currRestCount = currRestCount;
        restCountProgress.setText(String.valueOf(this.currRestCount));
        restCountProgress.setProgressSize(this.currRestCount);
        scheduleFuture = scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(HAND_CODE);
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * The number is drawn before it is checked, so 0 is shown before the rest ends. With restTime
     * 3, ticks one to three show 3, 2 and 1 and decrement after each. Tick four shows 0 and calls
     * finishRest, which records 3 seconds, about four seconds after the rest opened.
     */
    public void ChangeRestCountDown() {
        restCountProgress.setText(String.valueOf(currRestCount));
        restCountProgress.setProgress(currRestCount);
        if(currRestCount <= 0) {
            finishRest();
            return;
        }
        if(!restPauseFlag) {
            currRestCount--;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void chronometerResumeEvent(ChronometerResumeEvent chronometerResumeEvent){
    }

    /**
     * Single-thread scheduler created in onCreate and shut down in onDestroy. Its only work is the
     * rest tick task.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * The current rest tick task, or null when no rest is counting down. finishRest cancels and
     * clears it.
     */
    private ScheduledFuture<?> scheduleFuture;
    /**
     * Message code for one rest tick. finishRest(View) and onDestroy remove pending messages with
     * this code.
     */
    private static final int HAND_CODE = 1004;
    /**
     * Full length of the current rest in seconds, kept so finishRest can work out the elapsed
     * time.
     */
    private int restTime = 0;
    public String data = "";
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there.
     */
    private Handler handler = new CountDownHandler(this);

    /**
     * Static and holding only a weak reference to the activity, so queued ticks do not keep a
     * destroyed activity reachable. A tick that arrives after the activity has been collected is
     * dropped.
     */
    private static class CountDownHandler extends Handler {
        private final WeakReference<RunTrainPlayActivity> mActivity;
        public CountDownHandler(RunTrainPlayActivity activity) {
            mActivity = new WeakReference<RunTrainPlayActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case HAND_CODE:
                    mActivity.get().ChangeRestCountDown();
                    break;
            }
        }
    }

    /**
     * Heart-rate capture is tried only on API 18 or later, when the user's confirm flag is 1 and a
     * bracelet MAC is stored. In that case a missing adapter shows an unsupported toast, a
     * disabled adapter shows the enable dialog, and an enabled adapter connects at once.
     */
    private void initDevice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && CuApplication.getUserInfoDataProvider().getIsConfirm() == 1 
                && !StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
            if (checkBleDevice()) {
                connectDevice();
            }
        }
        // Registered in every case, to match the unconditional unregister in onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Only the first back-key event is intercepted, not key repeats. It fills the same report
     * fields as the close button and returns true, so the default back handling does not finish
     * the activity and the quit prompt decides instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            playData.getReportRequest().setEndTime(System.currentTimeMillis());
            playData.getReportRequest().setDuration(totalTimer.getTimerSecond());
            playData.getReportRequest().setStatus(0);
            showQuitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The HeartManager instance is fetched once and reused, including for reconnects from the
     * Bluetooth receiver. Each call requests heart values for the stored bracelet brand and MAC.
     */
    private void connectDevice() {
        if (heartManager == null) {
            heartManager = HeartManager.getInstance(getApplication());
        }
        heartManager.getHeartValue(CuApplication.getUserInfoDataProvider().getBrackletBrand(), CuApplication.getUserInfoDataProvider().getBraceletMac(), "");
    }

    private HeartManager heartManager;

    /**
     * Switching Bluetooth off posts BluEvent. Switching it on reconnects when a bracelet MAC is
     * stored. Other states, and the ERROR default used when the extra is missing, are ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        EventBus.getDefault().post(new BluEvent());
                        break;
                    case BluetoothAdapter.STATE_ON:
                        if(!StringUtils.isEmpty( CuApplication.getUserInfoDataProvider().getBraceletMac())) {
                            connectDevice();
                        }
                        break;
                }
            }
        }
    };

    /**
     * A null adapter shows the unsupported toast and returns false. A disabled adapter opens the
     * enable dialog and returns false. Only an enabled adapter returns true.
     */
    public boolean checkBleDevice() {

        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                showBluDialog();
                return false;
            } else {
                return true;
            }
        }
        ToastUtils.showToast(getBaseContext(), R.string.no_support_blu_text);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent event) {
        if (event != null && event.getHeartRate() > 0) {
            if(playData != null && playData.getReportRequest() != null) {
                if(playData.getReportRequest().getHrList() == null) {
                    playData.getReportRequest().setHrList(new ArrayList<RunHeartRate>());
                }
                playData.getReportRequest().getHrList().add(new RunHeartRate(System.currentTimeMillis(), event.getHeartRate()));
                heartRate.setText(String.valueOf(event.getHeartRate()));
            }
        }
    }

    /**
     * The button with the cancel id carries the enable label and sends the system enable-Bluetooth
     * request with FLAG_ACTIVITY_NEW_TASK. The button with the confirm id only dismisses. When the
     * user enables Bluetooth, broadcastReceiver sees STATE_ON and connects.
     */
    public void showBluDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setTouchOutSideCancelable(false);
        View contentView =
                LayoutInflater.from(this).inflate(R.layout.dialog_content_center_confirm_max_layout, null);
        TextView contentTv = (TextView) contentView.findViewById(R.id.content);
        contentTv.setText("连接蓝牙手环获取心率，\n可以让运动更有效哦!");
        TextView btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
        btnCancel.setText("立即开启");
        btnConfirm.setText("不了");
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
                }
        });
    }

    /**
     * 上传训练数据，并计算最后的结果数据
     */
    private void uploadTrainPlanResult(){
        // 适当修正每个步骤的calorie值
        if(playData.getReportRequest().getTrainResultRequestList() != null && playData.getReportRequest().getTrainResultRequestList().size() > 0){
            // Each entry's calorie is scaled by its share of the planned time. The ratio duration
            // / oriDuration is rounded to four places, half up. For duration 45, oriDuration 60
            // and calorie 10, the ratio is 0.75 and the result 7.5, so the entry stores 8 while
            // the running sum adds 7.5.
            double calorieSum = 0;
            int duration = 0;
            for(TrainResultRequest request : playData.getReportRequest().getTrainResultRequestList()){
                BigDecimal v1 = new BigDecimal(request.getDuration());
                BigDecimal v2 = new BigDecimal(request.getOriDuration());
                // An oriDuration of 0 makes this division throw ArithmeticException.
                double m = v1.divide(v2, 4, BigDecimal.ROUND_HALF_UP).doubleValue();
                BigDecimal m1 = new BigDecimal(m);
                BigDecimal m2 = new BigDecimal(request.getCalorie());
                double subCalory = m1.multiply(m2).doubleValue();
                request.setCalorie((int)Math.ceil(subCalory));
                BigDecimal b1 = new BigDecimal(calorieSum);
                BigDecimal b2 = new BigDecimal(subCalory);
                calorieSum = b1.add(b2).doubleValue();
                duration += request.getDuration();
            }
            // The total is the unrounded sum cut to an int, so it can be lower than the sum of the
            // rounded-up entries. Two entries of 7.5 store 8 each but give a total of 15. The
            // summed entry durations also replace the report duration.
            playData.getReportRequest().setCalorie((int) calorieSum);
            playData.getReportRequest().setDuration(duration);
        }
        playData.checkBrackerSource();
        TrainResultReportApi api = new TrainResultReportApi(new HttpOnNextListener<TrainResultReportResponse>() {

            // Both outcomes open the result screen with the upload request; only success also
            // attaches the server response.
            @Override
            public void onError(String message) {
                super.onError(message);
                Intent intent0 = new Intent(RunTrainPlayActivity.this, TrainPlayResultActivity.class);
                intent0.putExtra("train_result", playData.getUploadRequest());
                startActivity(intent0);
            }

            @Override
            public void onSuccess(TrainResultReportResponse o) {
                Intent intent0 = new Intent(RunTrainPlayActivity.this, TrainPlayResultActivity.class);
                intent0.putExtra("train_result", playData.getUploadRequest());
                intent0.putExtra("response", o);
                startActivity(intent0);
            }
        }, this);
        api.setShowProgress(true);
        api.setLoadContent("上传中...");
        api.addRequstBody(playData.getReportRequest());
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void startResult(){
        // Opens the result screen only after both flags are set. The cached response is attached
        // when present.
        if(dataReport && requestPlanProgress){
            Intent intent0 = new Intent(this, TrainPlayResultActivity.class);
            intent0.putExtra("train_result", playData.getUploadRequest());
            if(cashData != null) {
                intent0.putExtra("response", cashData);
            }
            startActivity(intent0);
        }
    }
}
