/*
 * Shows one scheduled training plan, fetched by the schedule id from the launching intent, and
 * drives everything needed to start it: the media package download, the heart-rate bracelet row,
 * resting heart-rate prompts and the hand-off to the training player or run screen. onCreate wires
 * providers, dialogs and views, and onResume reloads the detail each time. Each successful load
 * fills the page, fetches the download task from the application download manager and redraws the
 * bracelet row. The start button runs startTrain, which may pause or resume a running download,
 * ask for confirmation or storage permission, or start the download. The task's success callback
 * then marks the package downloaded and either offers to resume saved play data through a choice
 * dialog or opens a fresh training session. rxDetail, downloadTask and isActivityPaused are the
 * state shared by the network callbacks, the download listener and the dialogs.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.CrashPlayDataSaveProvider;
import cn.dalmero.cucurbithealth.data.privider.UserInfoDataProvider;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.RunInitData;
import cn.dalmero.cucurbithealth.model.bean.train.RxAerobicStep;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailInstrument;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailTrainArea;
import cn.dalmero.cucurbithealth.model.bean.train.ScheduleDetail;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.event.tree.TreeCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.PlanScheduleDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanScheduleDetailRequest;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceLinkNewDeviceActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestSelfAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunTrainAcitivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainMotionPlanDetailSectionAdapter;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.NetWorkUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.dialog.BleConncetDialog2;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;
import cn.dalmero.cucurbithealth.utils.download.task.RxDetailDownloadTask;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.google.gson.Gson;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.InputUtils;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * Registered as its own scroll listener only after the header has been laid out once, so
 * onScrollChanged can fade the title bar over the header height.
 */
public class PlanScheduleDetailActivity extends BaseTitleCompatActivity implements ObservableScrollView.ScrollViewListener {

    /**
     * Intent extra keys read by initData. SCHEDULE_ID is the only one the request needs. DATA
     * carries a serializable ScheduleDetail and PICTURE a picture string, and both are used only
     * to pick the header image, so callers may omit them. Callers should pass the constants rather
     * than literal keys.
     */
    public static final String DATA = "data";
    public static final String SCHEDULE_ID = "scheduleId";
    public static final String PICTURE = "pictrue";

    /**
     * Clickable bracelet row. noBracker, brackerNoLink and brackerLink each replace its click
     * listener, so a tap opens the bind dialog, starts a connection or reads heart rate according
     * to the state last drawn by showBrackerStateView.
     */
    @BindView(R.id.aTrainMotionSDLayoutLinkDevice)
    View maTrainMotionSDLayoutLinkDevice;
    /**
     * Bottom bar, hidden until a detail loads. initView gives it a touch listener that consumes
     * every touch, so touches on it do not fall through to the scroll content underneath.
     */
    @BindView(R.id.bottomItem)
    LinearLayout bottomItem;
    @BindView(R.id.topItem)
    View topItem;
    @BindView(R.id.contentItem)
    RelativeLayout contentItem;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.calorie)
    FontNumTextView calorie;
    @BindView(R.id.duration)
    FontNumTextView duration;
    @BindView(R.id.actionNum)
    FontNumTextView actionNum;
    @BindView(R.id.instrument)
    TextView instrument;
    @BindView(R.id.suitStage)
    TextView suitState;
    @BindView(R.id.trainArea)
    TextView trainArea;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.topBg)
    ImageView topBg;
    @BindView(R.id.btnStartTrain)
    TextView btnStartTrain;
    @BindView(R.id.btnDownload)
    TextView btnDownload;
    /**
     * Title bar background. Its alpha, paired with titleText, is 0 while the header image shows
     * beneath it and rises to 1 on scrolling. Whenever no detail is on screen (loading, error or
     * empty body), both are set to 1 so the title stays readable.
     */
    @BindView(R.id.titleItem)
    ImageView titleItem;
    @BindView(R.id.subItem)
    View subItem;
    @BindView(R.id.spaceItem)
    View spaceItem;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.progressBarDownload)
    ProgressBar progressBarDownload;
    @BindView(R.id.btnInfo)
    ImageView btnInfo;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.disShowItem)
    LinearLayout disShowItem;
    @BindView(R.id.progressDownload)
    TextView progressDownload;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.progressBarLayout)
    LinearLayout progressBarLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.btnAddScheme)
    TextView btnAddScheme;
    /**
     * The title's right-hand image button. setPlanScheduleDetailData shows it only for a detail
     * with isScheme == 1 whose steps and sections are both present.
     */
    @BindView(R.id.btnRightImg)
    ImageView btnCancel;
    @BindView(R.id.lDeviceLinkPDIvNext)
    ImageView mLDeviceLinkPDIvNext;
    @BindView(R.id.lDeviceLinkPDTvHr)
    TextView mLDeviceLinkPDTvHr;
    @BindView(R.id.lDeviceLinkPDTvState)
    TextView mLDeviceLinkPDTvState;

    /**
     * Connection and heart-rate dialog for the bracelet. initDialog2 replaces it before each
     * connection attempt and dismisses the old one first, so its image and brand name match the
     * current state. onDestroy stops its heart-rate reading and dismisses it.
     */
    private BleConncetDialog2 mBleConncetDialog2;
    private BleOpenDialog mBleOpenDialog;


    private TrainMotionPlanDetailSectionAdapter sectionAdapter;
    private String scheduleId;
    private ScheduleDetail scheduleDetail;
    /**
     * The last detail received, null until the first successful load. The request callbacks test
     * it so that only a first load shows the loading or error state, while a reload after resume
     * leaves the current page in place.
     */
    private RxDetail rxDetail;
    private String picture;
    /**
     * Download task for this detail's media package, fetched from the application download manager
     * by fillData on each load and null before that. onDestroy unregisters it only when it is not
     * running, so a download in progress stays registered with the manager after the screen
     * closes.
     */
    private RxDetailDownloadTask downloadTask;
    /**
     * Scroll distance in pixels over which the title fades in: 132dp converted on the first layout
     * pass, for example 264px at a density of 2. It is 0 until then.
     */
    private int imageHeight;

    /**
     * Set in onPause and cleared in onResume. The network-change callback and doDownloadFinish
     * check it, so events arriving while the screen is in the background neither pause the task
     * nor open dialogs and screens.
     */
    private boolean isActivityPaused;
    private CrashPlayDataSaveProvider mCrashPlayDataSaveProvider;
    /**
     * Sent as PLAY_TYPE with each fresh TrainPlayActivity launch; this class never reassigns it
     * after initialisation.
     */
    private String schemeType = "";

    /**
     * Request code for the fine-location permission. getPermissionString maps it to the
     * permission, and onRequestPermissionsResult restarts the request flow on denial.
     */
    private static final int LOCATION_PERMISSION_CODE = 100;

    private LocationManager locationManager;


    /**
     * Request code for the write-storage permission checked before starting a run.
     * requestPermission always shows the system prompt for it rather than offering the settings
     * page.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private DeviceManager mDeviceManager;
    private UserInfoDataProvider mUserInfoDataProvider;
    /**
     * Label of the last positive heart-rate reading. brackerLink shows it in place of the prompt
     * text, so a redraw after a state change keeps the last value.
     */
    private String mHrStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTrackerAbout runs first because it sets mUserInfoDataProvider and mDeviceManager,
        // which showBrackerStateView needs once a load completes. The first load itself starts in
        // onResume, after all three setup steps.
        initTrackerAbout();
        initData();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a heart-rate or bind screen refreshes the
        // plan. Because rxDetail is already set on later resumes, onStart leaves the page visible
        // during the reload.
        loadTrainDetail();
        isActivityPaused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadTask != null && !downloadTask.isRunning()) {
            CuApplication.getDownloadManager().removeRxDetailDownloadTask(downloadTask);
        }
        // Stops any heart-rate reading the connection dialog started through getHrDialog and
        // closes the dialog together with the screen.
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.stopHr();
            mBleConncetDialog2.dismiss();
        }
    }


    /**
     * 初始化手环连接相关弹窗
     */
    private void initTrackerAbout() {
        mUserInfoDataProvider = CuApplication.getUserInfoDataProvider();
        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        initDialog2();
        // Prompt shown when Bluetooth is off at start time. Its cancel button still calls
        // startTrain(), so the user can train without a bracelet. If Bluetooth is switched on
        // instead, blueStateChange dismisses this prompt and starts a connection.
        mBleOpenDialog = BleOpenDialog.newInstance(getContext());
        mBleOpenDialog.setContent(getString(R.string.device_no_link_start_content));
        mBleOpenDialog.setmCancleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBleOpenDialog.dismiss();
                startTrain();
            }
        });
    }


    /**
     * Rebuilds the connection dialog with a freshly picked image and the bound bracelet's brand
     * name. Any previous instance and its Bluetooth prompt are closed first, so two are never
     * stacked.
     */
    private void initDialog2() {
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
            mBleConncetDialog2.bleOpenDialogDismiss();
        }
        // nextInt(3) gives 0, 1 or 2. Values 0 and 1 pick the first two images, and 2 keeps the
        // third image assigned as the default on the next line.
        int no = new Random().nextInt(3);
        int resId = R.drawable.mine_wristband_stepimage_sport3;
        switch (no) {
            case 0:
                resId = R.drawable.mine_wristband_stepimage_sport1;
                break;
            case 1:
                resId = R.drawable.mine_wristband_stepimage_sport2;
                break;
            case 2:
                break;
        }
        mBleConncetDialog2 = BleConncetDialog2.newInstance(this, resId, Devices.getName(mUserInfoDataProvider.getBrackletBrand()));
        // Closing the dialog redraws the bracelet row, since a connection may have been made or
        // lost while it was open.
        mBleConncetDialog2.setListener(new BleConncetDialog2.Listener() {
            @Override
            public void onClose() {
                showBrackerStateView();
            }
        });
    }


    private void initData() {
        // scheduleId is sent with every detail request. The other two extras only choose the
        // header image and may be absent.
        scheduleId = this.getIntent().getStringExtra(SCHEDULE_ID);
        scheduleDetail = (ScheduleDetail) this.getIntent().getSerializableExtra(DATA);
        picture = this.getIntent().getStringExtra(PICTURE);
        // Storage that setPlanType writes to each time a training screen is launched.
        mCrashPlayDataSaveProvider = new CrashPlayDataSaveProvider(getBaseContext());
    }

    /**
     * Fetches the plan detail for scheduleId and updates the page through four callbacks. onStart
     * and onError change the layout only when no detail has been shown yet, and onCompleted hides
     * the spinner. onSuccess either fills the page or shows the empty-data text. It is used for
     * the first load, every resume, the retry button and a successful resting heart-rate save.
     */
    private void loadTrainDetail() {
        PlanScheduleDetailRequest request = new PlanScheduleDetailRequest();
        request.setScheduleId(scheduleId);
        PlanScheduleDetailApi api = new PlanScheduleDetailApi(new HttpOnNextListener<RxDetail>() {

            @Override
            public void onStart() {
                super.onStart();
                // Only the first load replaces the page with the spinner; a reload keeps the
                // current detail visible.
                if (rxDetail == null) {
                    showLoadding();
                    errorLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    bottomItem.setVisibility(View.GONE);
                    contentItem.setVisibility(View.GONE);
                    titleItem.setAlpha(1f);
                    titleText.setAlpha(1f);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // A failed reload keeps the last loaded detail on screen. The error layout
                // replaces the page only when nothing has loaded yet.
                if (rxDetail == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    bottomItem.setVisibility(View.GONE);
                    contentItem.setVisibility(View.GONE);
                    titleItem.setAlpha(1f);
                    titleText.setAlpha(1f);
                }
            }

            @Override
            public void onSuccess(RxDetail rxDetail) {
                // A null body leaves the current layout and only shows the no-data text with an
                // opaque title. On the first non-null body the title alpha is reset to 0, because
                // the header image now sits under it and onScrollChanged handles the fade from
                // there.
                if (rxDetail != null) {
                    if (PlanScheduleDetailActivity.this.rxDetail == null) {
                        titleItem.setAlpha(0f);
                        titleText.setAlpha(0f);
                    }
                    bottomItem.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    bottomItem.setVisibility(View.VISIBLE);
                    contentItem.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    PlanScheduleDetailActivity.this.rxDetail = rxDetail;
                    // The schedule id is stored on the detail because doDownloadFinish and the
                    // resume dialogs build the saved-play-data key from rxDetail.getScheduleId()
                    // plus the user id.
                    PlanScheduleDetailActivity.this.rxDetail.setScheduleId(scheduleId);
                    // Runs before setPlanScheduleDetailData, which hands getSections() to the list
                    // adapter and tests it for null.
                    PlanScheduleDetailActivity.this.rxDetail.setSectionData();
                    setPlanScheduleDetailData();
                } else {
                    titleItem.setAlpha(1f);
                    titleText.setAlpha(1f);
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }

        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void initView() {
        setBackView();
        btnCancel.setImageResource(R.drawable.icon_nav_more);
        btnCancel.setVisibility(View.GONE);
        // subItem, and spaceItem further down, are shown only on KitKat and later; on older
        // versions they are removed from layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
        titleItem.setImageResource(R.drawable.title_bg);
        // The title starts transparent over the header image. onScrollChanged and the load
        // callbacks change its alpha later.
        titleItem.setAlpha(0f);
        titleText.setAlpha(0f);
        btnBack.setImageResource(R.drawable.nav_return_white);
        titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
        btnCancel.setImageResource(R.drawable.ic_more);
        // Runs once, because the listener removes itself on its first call. It sets imageHeight
        // and only then registers the scroll listener, so onScrollChanged never works with the
        // zero initial height.
        topBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = DisplayUtil.dip2px(getContext(), 132);
                scrollView.setScrollViewListener(PlanScheduleDetailActivity.this);
            }
        });
        // Returning true consumes every touch that reaches the bottom bar, so it never passes to
        // views behind it.
        bottomItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        topItem.setFocusable(true);
        topItem.setFocusableInTouchMode(true);
        topItem.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            spaceItem.setVisibility(View.VISIBLE);
        } else {
            spaceItem.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.train_motion_scheme_detail_layout;
    }

    /**
     * Maps the scroll offset to title opacity. At or above the top, the title is clear and its
     * text white. Within the first imageHeight pixels, the alpha is y / imageHeight; for example,
     * y = 66 with imageHeight = 264 gives 0.25. Past that, the title is fully opaque. Whenever y >
     * 0, the title text switches to the normal title color.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            titleItem.setAlpha(0f);
            titleText.setAlpha(0f);
            btnBack.setImageResource(R.drawable.nav_return_white);
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
            btnCancel.setImageResource(R.drawable.ic_more);
        } else if (y > 0 && y <= imageHeight) {
            float rate = (float) y / imageHeight;
            LogUtil.e("比例", String.valueOf(rate));
            titleItem.setAlpha(rate);
            titleText.setAlpha(rate);
            btnBack.setImageResource(R.drawable.nav_return_white);
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));
            btnCancel.setImageResource(R.drawable.ic_more);
        } else {
            titleItem.setAlpha(1f);
            titleText.setAlpha(1f);
            btnBack.setImageResource(R.drawable.nav_return_white);
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));
            btnCancel.setImageResource(R.drawable.ic_more);
        }
    }

    @OnClick(R.id.btnSub)
    public void backSub(View view) {
        finish();
    }

    /**
     * Start-button entry point. With Bluetooth on, it goes straight to startTrain(). Otherwise the
     * Bluetooth prompt appears, and its cancel button still reaches startTrain().
     */
    @OnClick(R.id.btnStartTrain)
    public void startTrain(View view) {

        if (DeviceManager.checkBleOpen()) {
            startTrain();
        } else {
            mBleOpenDialog.show();
        }
    }

    /**
     * Decides what a start tap does, in order. A heart-rate plan opens the resting heart-rate
     * dialog and stops. A running download is paused or resumed. Missing image or video
     * directories end the tap silently. Otherwise checkDownLoad decides whether to confirm, ask
     * for storage permission or download. Training itself opens only from doDownloadFinish, once
     * the download succeeds. rxDetail must already be loaded, since checkNeedRestHr reads it.
     */
    private void startTrain() {

        if (checkNeedRestHr()) {
            return;
        }

        if (downloadTask != null && downloadTask.isRunning()) {
            if (downloadTask.isPaused()) {
                resumeDownload();
            } else {
                pauseDownload();
            }
            return;
        }
        // Creates the directories first and then re-checks them, so a failure to create either one
        // ends the tap with no message.
        SdcardUtils.mkImageAndVideoDirs();
        File imageFile = new File(SdcardUtils.imagePath);
        File videoFile = new File(SdcardUtils.videoPath);
        if (!(imageFile.exists() && videoFile.exists())) {
            return;
        }
        checkDownLoad();
    }


    @OnClick(R.id.btnInfo)
    public void gotoMotionInfo(View view) {
        // Hands the whole loaded detail to the info screen under the rx_data key.
        Intent intent = new Intent(this, MotionSchemeDetailInfoActivity.class);
        intent.putExtra("rx_data", rxDetail);
        startActivity(intent);
        overridePendingTransition(R.anim.motion_detial_open, R.anim.fade_out);
    }

    @OnClick(R.id.penCrashBtn)
    public void retryLoad(View view) {
        loadTrainDetail();
    }

    /**
     * Applies when bytes remain to be fetched and the network type is anything but 4. In that
     * case, type 0 only shows the network error toast, and any other type asks for confirmation
     * showing the remaining size. The wording is that of an update if this package's md5 was
     * already marked downloaded. Otherwise, with nothing left or on type 4, it asks for storage
     * permission with request code 1 or starts the download directly.
     */
    private void checkDownLoad() {
        if (downloadTask.getBytesToDownload() != 0 && NetWorkUtils.getNetWorkType(getContext()) != 4) {
            if (NetWorkUtils.getNetWorkType(getContext()) == 0) {
                ToastUtils.showToast(getContext(), R.string.network_wrong_tip);
                return;
            }
            String size = FormatUtils.formatSize(downloadTask.getBytesToDownload());
            String dialogContent = "";
            if (CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().get(rxDetail.getDownloadPacket().getMd5())) {
                dialogContent = getString(R.string.update_3G_tip, size);
            } else {
                dialogContent = getString(R.string.download_3G_tip, size);
            }
            CBDialogBuilder builder = new CBDialogBuilder(this);
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_confirm_layout, null);
            TextView content = (TextView) layout.findViewById(R.id.content);
            content.setText(dialogContent);
            TextView btnCancel = (TextView) layout.findViewById(R.id.btnCancel);
            TextView btnConfirm = (TextView) layout.findViewById(R.id.btnConfirm);
            builder.setView(layout);
            final Dialog dialog = builder.create();
            dialog.show();
            // Confirming starts the download; cancelling just closes the dialog and leaves the
            // start button in place.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDownload();
                    dialog.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return;
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Request code 1 has no case in onRequestPermissionsResult, so the result goes to the
            // superclass and nothing here starts the download after a grant.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {
            startDownload();
        }
    }

    /**
     * Swaps the start button for the progress bar, asks the manager to pause the other detail
     * downloads, then starts this task. resumeDownload follows the same steps.
     */
    private void startDownload() {
        showProgressBar();
        CuApplication.getDownloadManager().paseAllRxDetailTasks();
        downloadTask.start();
    }

    private void showProgressBar() {
        progressBarLayout.setVisibility(View.VISIBLE);
        if (downloadTask != null) {
            updateProgress(downloadTask.getFinishedBytes(), downloadTask.getTotalBytes());
        }
        btnStartTrain.setVisibility(View.GONE);
    }

    /**
     * Shows the paused text with the bytes so far, brings the start button back and pauses the
     * task. A later tap reaches startTrain's running branch, which resumes the task if it reports
     * itself paused. The network-change callback in fillData also lands here.
     */
    private void pauseDownload() {
        String current = FormatUtils.formatSize(downloadTask.getFinishedBytes());
        String total = FormatUtils.formatSize(downloadTask.getTotalBytes());
        progressDownload.setText(getString(R.string.downloading_paused_desc, current, total));
        progressBarLayout.setVisibility(View.GONE);
        btnStartTrain.setVisibility(View.VISIBLE);
        downloadTask.pause();
    }

    private void resumeDownload() {
        showProgressBar();
        CuApplication.getDownloadManager().paseAllRxDetailTasks();
        downloadTask.start();
    }

    /**
     * Clamps the finished count to the total before formatting, so a callback reporting more bytes
     * than expected still reads as complete: 1200 of 1000 shows as 1000 of 1000. The clamped pair
     * also sets the bar through getPercentage.
     */
    private void updateProgress(int bytesFinished, int totalBytes) {
        int finished = Math.min(bytesFinished, totalBytes);
        String current = FormatUtils.formatSize(finished);
        String total = FormatUtils.formatSize(totalBytes);
        progressDownload.setText(getString(R.string.downloading_progress_desc, current, total));
        progressBarDownload.setProgress(InputUtils.getPercentage(finished, totalBytes));
    }

    /**
     * Called by the task's onSuccess. The package's md5 is marked downloaded and the bar hidden
     * before any early return, so the record survives even when the screen is finishing, paused or
     * off. In the foreground, it looks for saved play data under scheduleId plus user id. A
     * current module of type 1 opens the action dialog, a first aerobic step of type 1 the
     * run-method dialog, and any other first step the run confirmation dialog. Without saved data,
     * or when none of these match, a fresh TrainPlayActivity opens.
     */
    private void doDownloadFinish() {
        CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().setAndSave(rxDetail.getDownloadPacket().getMd5(), true);
        hideProgressBar();
        if (isFinishing() || isActivityPaused) {
            return;
        }
        if (!((PowerManager) getSystemService(Context.POWER_SERVICE)).isScreenOn()) {
            return;
        }

        String str = CuApplication.getTrainDataProvider().getTrainPlan().get(rxDetail.getScheduleId() + CuApplication.getHttpDataPreference().getUserId());
        if (!StringUtils.isEmpty(str)) {
            Gson g = new Gson();
            PlayData data = g.fromJson(str, PlayData.class);
            if (data != null) {
                if (data.getCurrentModule().getType() == 1) {
                    showActionDialog(data);
                    return;
                }
                if (data.getCurrentModule().getAerobicSteps() != null && data.getCurrentModule().getAerobicSteps().size() > 0) {
                    if (data.getCurrentModule().getAerobicSteps().get(0).getType() == 1) {
                        showRunMethodDialog(data);
                        return;
                    } else {
                        showRunConfirmDialog(data);
                        return;
                    }

                }
            }
        }
        Intent intent = new Intent(this, TrainPlayActivity.class);
        intent.putExtra(TrainPlayActivity.TRAIN_DATA, rxDetail);
        intent.putExtra(TrainPlayActivity.PLAY_TYPE, schemeType);
        startActivity(intent);
        setPlanType();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    /**
     * Resets the bar to 0 so the next download starts from an empty bar, and restores the start
     * button.
     */
    private void hideProgressBar() {
        progressBarDownload.setProgress(0);
        progressBarLayout.setVisibility(View.GONE);
        btnStartTrain.setVisibility(View.VISIBLE);

    }

    /**
     * Draws a loaded detail. The header picture comes from the intent's ScheduleDetail first, then
     * from the picture extra, then from the detail itself. The section adapter is created on the
     * first load and is only given new sections on reloads. The method ends by refreshing the
     * download task, possibly showing the resting heart-rate dialog, and redrawing the bracelet
     * row.
     */
    private void setPlanScheduleDetailData() {
        setTitleText(rxDetail.getName());
        name.setText(rxDetail.getName());
        if (scheduleDetail != null) {
            PicUtils.showPic(scheduleDetail.getPicture(), topBg);
        } else if (!StringUtils.isEmpty(picture)) {
            PicUtils.showPic(picture, topBg);
        } else if (rxDetail != null) {
            PicUtils.showPic(rxDetail.getPicture(), topBg);
        }

        if (sectionAdapter == null) {
            sectionAdapter = new TrainMotionPlanDetailSectionAdapter(this, rxDetail.getSections());
            listView.setAdapter(sectionAdapter);
        } else {
            sectionAdapter.setSections(rxDetail.getSections());
        }

        // Calories are rounded up, so 12.1 shows as 13.
        calorie.setText(String.valueOf((int) Math.ceil(rxDetail.getCalorie())));
        duration.setText(StringUtils.valueOf(DataUtils.getMinuteDown(rxDetail.getDuration())));
        actionNum.setText(String.valueOf(rxDetail.getActionNum()));
        // A detail lacking steps or sections gets no start button. Otherwise the right-hand title
        // button appears only for isScheme == 1, and btnAddScheme is hidden in every branch.
        if (rxDetail.getSteps() == null || rxDetail.getSections() == null) {
            btnAddScheme.setVisibility(View.GONE);
            btnStartTrain.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        } else if (rxDetail.getIsScheme() == 1) {
            btnAddScheme.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnAddScheme.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(rxDetail.getDescription())) {
            btnInfo.setVisibility(View.GONE);
        } else {
            btnInfo.setVisibility(View.GONE);
        }
        // Joins the non-empty instrument names with single spaces and trims the trailing one; for
        // example, the names "Mat", "" and "Ball" give "Mat Ball". A null or empty list, or one
        // whose names are all empty, falls back to the no-instrument string.
        String instr = "";
        if (rxDetail.getInstrument() != null && rxDetail.getInstrument().size() > 0) {
            for (RxDetailInstrument ins : rxDetail.getInstrument()) {
                if (!StringUtils.isEmpty(ins.getName())) {
                    instr = instr + ins.getName() + " ";
                }
            }
            if (!StringUtils.isEmpty(instr)) {
                instr = instr.substring(0, instr.length() - 1);
            } else {
                instr = getString(R.string.no_instrument_text);
            }
        } else {
            instr = getString(R.string.no_instrument_text);
        }
        instrument.setText("器材:" + instr);

        // Training areas are joined the same way but have no fallback, so a missing or empty list
        // leaves the label followed by nothing.
        String trainAreaStr = "";
        if (rxDetail.getTrainArea() != null && rxDetail.getTrainArea().size() > 0) {
            for (RxDetailTrainArea area : rxDetail.getTrainArea()) {
                if (!StringUtils.isEmpty(area.getName())) {
                    trainAreaStr = trainAreaStr + area.getName() + " ";
                }
            }
            if (!StringUtils.isEmpty(trainAreaStr)) {
                trainAreaStr = trainAreaStr.substring(0, trainAreaStr.length() - 1);
            }
        }
        trainArea.setText("部位:" + trainAreaStr);
        // Suit stages 1, 2 and 3 select the three difficulty labels; any other value shows the
        // stage 1 label.
        switch (rxDetail.getSuitStage()) {
            case 1:
                suitState.setText("难度:初级");
                break;
            case 2:
                suitState.setText("难度:中级");
                break;
            case 3:
                suitState.setText("难度:高级");
                break;
            default:
                suitState.setText("难度:初级");
        }
        fillData();
        // firstFlag limits the resting heart-rate prompt to the first load of a heart-rate plan.
        // The reload on every resume calls this method again and would otherwise reopen the prompt
        // each time.
        if (rxDetail.getIsHeartRate() == 1 && firstFlag) {
            firstFlag = false;
            showHrRestDialog();
        }
        showBrackerStateView();

    }


    /**
     * 显示设备状态视图
     */
    private void showBrackerStateView() {
        // A brand of 0 is treated as no bracelet bound. Any other value gets its display name from
        // Devices and is drawn as linked or not linked according to the device manager's
        // connection state.
        int brandBand = mUserInfoDataProvider.getBrackletBrand();
        if (brandBand == 0) {
            noBracker();
        } else {
            String name = Devices.getName(brandBand);
            boolean isConnect = mDeviceManager.isConnect();
            if (isConnect) {
                brackerLink(name);
            } else {
                brackerNoLink(name);
            }
        }
    }

    /**
     * 没有手环视图
     */
    private void noBracker() {
        mLDeviceLinkPDTvHr.setVisibility(View.GONE);
        mLDeviceLinkPDTvState.setText("获取心率");
        maTrainMotionSDLayoutLinkDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBindDeviceDialog();
            }
        });
    }

    /**
     * Guards showBindDeviceDialog against stacking. It is set when the dialog opens and cleared by
     * the dialog's dismiss listener, however the dialog is closed.
     */
    private boolean dialogShow;

    private void showBindDeviceDialog() {
        if (dialogShow) {
            return;
        }
        dialogShow = true;
        CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bind_bracker_center_confirm_layout, null);
        TextView btnCancel = (TextView) layout.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) layout.findViewById(R.id.btnConfirm);
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DeviceLinkNewDeviceActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShow = false;
            }
        });
    }


    /**
     * 手环没有连接视图
     *
     * @param name 手环名称
     */
    private void brackerNoLink(String name) {
        // Shows the connect prompt, and a tap on the row starts a fresh connection attempt.
        mLDeviceLinkPDIvNext.setVisibility(View.VISIBLE);
        mLDeviceLinkPDTvHr.setVisibility(View.VISIBLE);
        mLDeviceLinkPDTvHr.setText("去连接");
        mLDeviceLinkPDTvState.setText(name + "未连接");
        maTrainMotionSDLayoutLinkDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkDevice();
            }
        });
    }

    /**
     * 连接
     */
    private void linkDevice() {
        // A new dialog is built each time so it picks up the currently bound brand before
        // reTryConnect runs. This also runs when Bluetooth is switched on and when the connection
        // dialog's request returns RESULT_OK.
        initDialog2();
        mBleConncetDialog2.reTryConnect();
    }

    /**
     * 连接视图
     */
    private void brackerLink(String name) {
        mLDeviceLinkPDIvNext.setVisibility(View.VISIBLE);
        mLDeviceLinkPDTvHr.setVisibility(View.VISIBLE);
        // Shows the last reading if one has arrived since creation, otherwise the prompt to
        // measure. A tap starts heart-rate reading in the connection dialog.
        if (mHrStr != null) {
            mLDeviceLinkPDTvHr.setText(mHrStr);
        } else {
            mLDeviceLinkPDTvHr.setText("获取心率");
        }
        maTrainMotionSDLayoutLinkDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHrDialog();
            }
        });
        mLDeviceLinkPDTvState.setText(name + "已连接");
    }

    /**
     * 获取心率
     */
    private void getHrDialog() {
        LogUtil.d("lysh_", "getHrDialog: ");
        mBleConncetDialog2.startHr();
    }


    /**
     * Readings of 0 or below are ignored. A positive reading updates the row label, is kept in
     * mHrStr for later redraws and is passed to the connection dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent event) {
        if (event != null) {
            if (event.getHeartRate() > 0) {
                mHrStr = "心率" + getString(R.string.current_heart_rate_text, String.valueOf(event.getHeartRate()));
                mLDeviceLinkPDTvHr.setText(mHrStr);
                mBleConncetDialog2.obtainHR(event.getHeartRate());
            }
        }

    }

    /**
     * Auto-dismiss timer for the reward dialog, driven by message 1001 and countDown. It starts
     * from countDown = 3 with a first message after one second. Each message with countDown above
     * 0 posts the next one a second later and decrements. The values therefore run 3, 2, 1, 0, and
     * the message at about four seconds dismisses the dialog and clears any pending 1001.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (countDown <= 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (handler.hasMessages(1001)) {
                        handler.removeMessages(1001);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(1001, 1000);
                    countDown--;
                }
            }
        }
    };
    /**
     * True until the first detail with isHeartRate == 1 has shown the resting heart-rate dialog.
     */
    private boolean firstFlag = true;

    /**
     * Asks for a resting heart rate. The key listener consumes every key, back included, so back
     * cannot close the dialog, and the confirm button leads on to showHrRestAdd. The dialog
     * reopens after the add dialog is closed, and after any heart-rate result other than a save
     * carrying loadFlag 1.
     */
    private void showHrRestDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.train_hr_rest_dialog_layout, null);
        TextView btnConfirm = (TextView) layout.findViewById(R.id.btnConfirm);
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHrRestAdd();
                dialog.dismiss();
            }
        });
    }

    /**
     * Lets the user choose how to supply the resting heart rate; back is consumed here too. The
     * close button returns to the previous prompt. The bracelet option needs checkBleDevice to
     * pass and a bound bracelet MAC, otherwise it opens the bind dialog; manual entry needs
     * neither. Both entry screens start with request code 1001 and are handled in
     * onActivityResult. If the Bluetooth check fails, this dialog just closes.
     */
    private void showHrRestAdd() {
        CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(false);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.monitor_hr_rest_add_dialog_layout, null);
        ImageView btnClose = (ImageView) layout.findViewById(R.id.btnClose);
        TextView btnAddWeight = (TextView) layout.findViewById(R.id.btnAddWeight);
        TextView btnAddwaistline = (TextView) layout.findViewById(R.id.btnAddwaistline);
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        dialog.show();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showHrRestDialog();
            }
        });

        btnAddWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBleDevice()) {
                    if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
                        Intent intent = new Intent(getContext(), HrRestAddActivity.class);
                        startActivityForResult(intent, 1001);
                    } else {
                        showBindDeviceDialog();
                    }
                }
                dialog.dismiss();

            }
        });

        btnAddwaistline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HrRestSelfAddActivity.class);
                startActivityForResult(intent, 1001);
                dialog.dismiss();
            }
        });

    }

    /**
     * Returns true only when the device has a Bluetooth adapter and it is enabled. A missing
     * adapter shows the unsupported toast. A disabled one launches the system enable request and
     * still returns false, so the caller does not go on in the same tap.
     */
    public boolean checkBleDevice() {
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (bluetoothAdapter == null) {
            ToastUtils.showToast(getContext(), R.string.no_support_blu_text);
            return false;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // Bluetooth is off, ask the user to turn it on
            Intent ble = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ble.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(ble);
            return false;
        }
        return true;
    }

    /**
     * Remaining ticks for the reward dialog's timer. showRewardDialog resets it to 3, and the
     * handler decrements it once per message.
     */
    private int countDown = 3;
    /**
     * The reward dialog that the handler dismisses; the other dialogs in this class are held in
     * local variables.
     */
    private Dialog dialog;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 is shared by both heart-rate entry screens. A result of 1002 with data
        // shows a reward when value is above 0. It then either reloads the plan and posts
        // RefreshEvent when loadFlag is 1, or asks again. Any other result asks again. The
        // connection dialog's request code with RESULT_OK starts a new connection attempt.
        if (requestCode == 1001) {
            if (resultCode == 1002 && data != null) {
                int loadFlag = data.getIntExtra("loadFlag", 0);
                int value = data.getIntExtra("value", 0);
                if (value > 0) {
                    showRewardDialog(value);
                }
                if (loadFlag == 1) {
                    loadTrainDetail();
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    showHrRestDialog();
                }
            } else {
                showHrRestDialog();
            }
        } else if (requestCode == BleConncetDialog2.openBleRequsetCode && resultCode == RESULT_OK) {
            linkDevice();
        }
    }

    /**
     * Shows the reward count and starts the handler's countdown. Any pending tick is removed
     * first, so a second reward restarts the four-second timer instead of running two.
     */
    private void showRewardDialog(int value) {
        countDown = 3;
        CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.vitality_reward_dialog_layout, null);
        TextView tvValue = (TextView) layout.findViewById(R.id.vitalityValue);
        tvValue.setText("恭喜您获得" + value + "个活力值");
        builder.setView(layout);
        dialog = builder.create();
        dialog.show();
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
        handler.sendEmptyMessageDelayed(1001, 1000);
    }


    /**
     * Attaches this screen to the detail's download task after each load. The manager returns the
     * task for the detail, and the listener is set again each time so its callbacks reach this
     * activity. A package with nothing left to fetch is marked downloaded at once. A task that is
     * already running gets the progress bar, and a paused one is resumed immediately.
     */
    private void fillData() {
        if (rxDetail == null) {
            return;
        }
        downloadTask = CuApplication.getDownloadManager().addRxDetail(rxDetail, CuApplication.getSharedPreferenceProvider());
        downloadTask.setListener(new RxDetailDownloadTask.Listener() {
            // Pauses the task only while the screen is in the foreground, showing the paused text
            // and the start button. In the background the event is ignored.
            @Override
            public void onNetworkChangedToMobile() {
                if (isFinishing() || isActivityPaused) {
                    return;
                }
                pauseDownload();

            }

            @Override
            public void onProgress(int bytesFinished, int totalBytes) {
                updateProgress(bytesFinished, totalBytes);
            }

            @Override
            public void onSuccess() {
                doDownloadFinish();

            }

            // A failed download restores the start button and shows a message chosen by network
            // type.
            @Override
            public void onError(String errorId, Throwable t) {
                hideProgressBar();
                showDownloadErrorToast();
            }
        });

        if (downloadTask.getBytesToDownload() == 0) {
            CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().setAndSave(rxDetail.getDownloadPacket().getMd5(), true);
        }
        if (downloadTask.isRunning()) {
            showProgressBar();
            updateProgress(downloadTask.getFinishedBytes(), downloadTask.getTotalBytes());
            if (downloadTask.isPaused()) {
                String current = FormatUtils.formatSize(downloadTask.getFinishedBytes());
                String total = FormatUtils.formatSize(downloadTask.getTotalBytes());
                progressDownload.setText(getString(R.string.downloading_paused_desc, current, total));
                resumeDownload();
            }
        }

    }

    private void showDownloadErrorToast() {
        int error;
        if (NetWorkUtils.getNetWorkType(getContext()) == 4) {
            error = R.string.download_failed_tip_wifi;
        } else if (NetWorkUtils.getNetWorkType(getContext()) == 4) {
            error = R.string.download_failed_tip_3g;
        } else {
            error = R.string.download_failed;
        }
        ToastUtils.showToast(getContext(), error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Offered when the saved data's first aerobic step is type 1. The two option rows toggle which
     * flag image is visible, and confirm reads that visibility as the choice: outdoor goes to
     * gotoRun(1) and indoor to gotoRun(2). With neither flag shown, a toast asks for a choice and
     * the dialog stays open. Saved data is cleared only if gotoRun opened the run screen, so a
     * failed GPS or permission check keeps it, though the dialog closes either way.
     */
    private void showRunMethodDialog(PlayData playData) {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View layout = LayoutInflater.from(this).inflate(R.layout.train_detail_method_dialog_layout, null);
        TextView btnCancel = (TextView) layout.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) layout.findViewById(R.id.btnConfirm);
        FrameLayout btnOutRun = (FrameLayout) layout.findViewById(R.id.btnOutRun);
        FrameLayout btnInRun = (FrameLayout) layout.findViewById(R.id.btnInRun);
        ImageView outRunFlag = (ImageView) layout.findViewById(R.id.outRunFlag);
        ImageView inRunFlag = (ImageView) layout.findViewById(R.id.inRunFlag);
        TextView moduleName = (TextView) layout.findViewById(R.id.moduleName);
        moduleName.setText("[" + playData.getCurrentModule().getName() + "]");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.show();
        btnOutRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outRunFlag.setVisibility(View.VISIBLE);
                inRunFlag.setVisibility(View.GONE);
            }
        });
        btnInRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outRunFlag.setVisibility(View.GONE);
                inRunFlag.setVisibility(View.VISIBLE);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outRunFlag.isShown() || inRunFlag.isShown()) {
                    // 1: 户外跑, 2: 室内跑
                    boolean runStarted;
                    if (outRunFlag.isShown()) {
                        runStarted = gotoRun(1, playData);
                    } else {
                        runStarted = gotoRun(2, playData);
                    }
                    if (runStarted) {
                        CuApplication.getTrainDataProvider().getTrainPlan().clearData(rxDetail.getScheduleId() + CuApplication.getHttpDataPreference().getUserId(), true);
                    }
                    dialog.dismiss();
                } else {
                    ToastUtils.showToast(getBaseContext(), "请选择跑步方式");
                }

            }
        });
        // Cancel discards the saved progress and starts the plan from the beginning in
        // TrainPlayActivity. The other two resume dialogs do the same.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CuApplication.getTrainDataProvider().getTrainPlan().clearData(rxDetail.getScheduleId() + CuApplication.getHttpDataPreference().getUserId(), true);
                dialog.dismiss();
                Intent intent = new Intent(getContext(), TrainPlayActivity.class);
                intent.putExtra(TrainPlayActivity.TRAIN_DATA, rxDetail);
                intent.putExtra(TrainPlayActivity.PLAY_TYPE, schemeType);
                startActivity(intent);
                setPlanType();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }


    /**
     * Offered when the first aerobic step is not type 1. Step type 2 shows the walking label and
     * picture, type 3 the cycling ones, and other types keep the layout's defaults. Confirm maps
     * step type 2 to run type 3 and every other type to 4; for example, step type 3 gives
     * gotoRun(4). Saved data is cleared only when the run screen opened.
     */
    private void showRunConfirmDialog(PlayData playData) {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View layout = LayoutInflater.from(this).inflate(R.layout.train_detail_confirm_dialog_layout, null);
        TextView btnCancel = (TextView) layout.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) layout.findViewById(R.id.btnConfirm);
        TextView moduleName = (TextView) layout.findViewById(R.id.moduleName);
        TextView runType = (TextView) layout.findViewById(R.id.runType);
        ImageView runTypePic = (ImageView) layout.findViewById(R.id.runTypePic);
        moduleName.setText(playData.getCurrentModule().getName());
        if (playData.getCurrentModule().getAerobicSteps() != null && playData.getCurrentModule().getAerobicSteps().size() > 0) {
            switch (playData.getCurrentModule().getAerobicSteps().get(0).getType()) {
                case 2:
                    runType.setText("健走");
                    runTypePic.setImageResource(R.drawable.run_pop_pic_walking);
                    break;
                case 3:
                    runType.setText("骑行");
                    runTypePic.setImageResource(R.drawable.run_pop_pic_cycling);
                    break;
            }
        }
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = playData.getCurrentModule().getAerobicSteps().get(0).getType();
                // 3: 健走, 4: 骑行
                boolean runStarted = gotoRun(type == 2 ? 3 : 4, playData);
                dialog.dismiss();
                if (runStarted) {
                    CuApplication.getTrainDataProvider().getTrainPlan().clearData(rxDetail.getScheduleId() + CuApplication.getHttpDataPreference().getUserId(), true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CuApplication.getTrainDataProvider().getTrainPlan().clearData(rxDetail.getScheduleId() + CuApplication.getHttpDataPreference().getUserId(), true);
                Intent intent = new Intent(getContext(), TrainPlayActivity.class);
                intent.putExtra(TrainPlayActivity.TRAIN_DATA, rxDetail);
                intent.putExtra(TrainPlayActivity.PLAY_TYPE, schemeType);
                startActivity(intent);
                setPlanType();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    /**
     * Offered when the saved current module is type 1. Confirm resumes from the saved state by
     * passing the PlayData under PLAY_DATA instead of the detail, then clears the saved copy.
     * Cancel starts over as in the other resume dialogs.
     */
    private void showActionDialog(PlayData playData) {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View layout = LayoutInflater.from(this).inflate(R.layout.train_detail_confirm_dialog_layout, null);
        TextView btnCancel = (TextView) layout.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) layout.findViewById(R.id.btnConfirm);
        TextView moduleName = (TextView) layout.findViewById(R.id.moduleName);
        TextView runType = (TextView) layout.findViewById(R.id.runType);
        runType.setVisibility(View.GONE);
        ImageView runTypePic = (ImageView) layout.findViewById(R.id.runTypePic);
        moduleName.setText(playData.getCurrentModule().getName());
        runTypePic.setImageResource(R.drawable.run_pop_pic_train);
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TrainPlayActivity.class);
                intent.putExtra(TrainPlayActivity.PLAY_DATA, playData);
                startActivity(intent);
                setPlanType();
                dialog.dismiss();
                CuApplication.getTrainDataProvider().getTrainPlan().clearData(rxDetail.getScheduleId() + CuApplication.getHttpDataPreference().getUserId(), true);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CuApplication.getTrainDataProvider().getTrainPlan().clearData(rxDetail.getScheduleId() + CuApplication.getHttpDataPreference().getUserId(), true);
                Intent intent = new Intent(getContext(), TrainPlayActivity.class);
                intent.putExtra(TrainPlayActivity.TRAIN_DATA, rxDetail);
                intent.putExtra(TrainPlayActivity.PLAY_TYPE, schemeType);
                startActivity(intent);
                setPlanType();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    /**
     * type is 1 for outdoor, 2 for indoor, 3 for walking and 4 for cycling. Only indoor skips the
     * GPS and location-permission checks. Any failed check returns without starting the run. The
     * callers clear the saved play data only when this returns true, having started the run screen.
     */
    private boolean gotoRun(int type, PlayData playData) {
        List<RxAerobicStep> list = playData.getCurrentModule().getAerobicSteps();
        // 室内跑不需要定位
        if (type != 2) {
            // 检查gps
            if (!checkIsOpenGps()) {
                return false;
            }
            // 检查定位权限
            if (!isGetLocationPermission()) {
                return false;
            }
        }
        // 检查写入权限
        if (!checkSdPermision()) {
            return false;
        }
        Intent intent = new Intent(this, RunTrainAcitivity.class);
        // Only the first aerobic step's target type and target set up the run. Callers reach this
        // point only after doDownloadFinish has seen a non-empty step list.
        RunInitData runInitData = new RunInitData(type, list.get(0).getTargetType(), list.get(0).getTarget());
        runInitData.setPlayData(playData);
        intent.putExtra("init_data", runInitData);
        startActivity(intent);
        return true;
    }

    /**
     * Gets the LocationManager lazily. With the GPS provider off, it offers the system location
     * settings and returns false. Nothing in onActivityResult handles request code 0, so the run
     * is not retried on return.
     */
    private boolean checkIsOpenGps() {
        if (locationManager == null)
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            CBDialogBuilder builder = new CBDialogBuilder(this, 0.4f);
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_request_gps_layout, null);
            TextView contentView = (TextView) view.findViewById(R.id.content);
            TextView secondContentView = (TextView) view.findViewById(R.id.secondcontent);
            TextView confirmBtn = (TextView) view.findViewById(R.id.btnConfirm);
            TextView cancelBtn = (TextView) view.findViewById(R.id.btnCancel);
            contentView.setText("定位服务未开启");
            secondContentView.setText("开启定位服务，您的运动数据才可以正常记录");
            builder.setView(view);
            final Dialog dialog = builder.create();
            dialog.show();
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0);
                    dialog.dismiss();
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return false;
        }
        return true;

    }

    private void checkGpsStatus() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
    }


    /**
     * Used after a location denial. It runs requestPermission again, which either shows the system
     * prompt or offers the settings dialog by the same rules as before.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(LOCATION_PERMISSION_CODE);
        } else {
            checkGpsStatus();
        }
    }

    /**
     * Returns true when fine location is granted. Otherwise it starts the request flow and returns
     * false, so gotoRun stops and nothing reopens the run after a grant.
     */
    private boolean isGetLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(LOCATION_PERMISSION_CODE);
            return false;
        }
        return true;
    }

    /**
     * Same pattern for write storage; for this permission, requestPermission always shows the
     * system prompt.
     */
    private boolean checkSdPermision() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(STORAGE_PERMISSION_CODE);
            return false;
        }

        return true;
    }

    /**
     * Maps a request code to its manifest permission. Unknown codes give no permission, and
     * requestPermission and doPositiveClick then do nothing.
     */
    private String getPermissionString(int permissionCode) {
        String permission = "";
        switch (permissionCode) {
            case LOCATION_PERMISSION_CODE:
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case STORAGE_PERMISSION_CODE:
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
        }
        return permission;
    }

    /**
     * The system prompt is used when a rationale applies, on the first request this app ever
     * makes, or for any storage request. Otherwise the location permission is treated as refused
     * for good, and the user is offered the app settings page.
     */
    private void requestPermission(int permissionCode) {
        String permission = getPermissionString(permissionCode);
        if (!StringUtils.isEmpty(permission)) {
            // Because || short-circuits, isActivityFirstRun, which consumes its stored flag, is
            // consulted only for location requests with no rationale. The else branch is therefore
            // reached only for location.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, permission)
                    || permissionCode == STORAGE_PERMISSION_CODE
                    || isActivityFirstRun(this)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        permissionCode);
            } else {
                Log.e("需要请求权限才能定位", "需要请求权限才能定位");
                if (permissionCode == LOCATION_PERMISSION_CODE) {
                    CBDialogBuilder builder = new CBDialogBuilder(this, 0.4f);
                    builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
                    builder.setTouchOutSideCancelable(false);
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_quit_confirm_layout, null);
                    TextView contentView = (TextView) view.findViewById(R.id.content);
                    TextView confirmBtn = (TextView) view.findViewById(R.id.btnConfirm);
                    TextView cancelBtn = (TextView) view.findViewById(R.id.btnCancel);
                    contentView.setText("需要请求权限才能定位");
                    builder.setView(view);
                    final Dialog dialog = builder.create();
                    dialog.show();
                    confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doPositiveClick(LOCATION_PERMISSION_CODE);
                            dialog.dismiss();
                        }
                    });
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

            }
        }

    }

    /**
     * Returns true only on the first call after install or a data clear, and false after that,
     * since every call writes first_run = false. The preference file is app-wide, so any other
     * caller of this method shares the same flag. commit writes synchronously.
     */
    public static boolean isActivityFirstRun(Activity activity) {
        SharedPreferences isfirstrun = activity.getSharedPreferences("isfirstrequest", MODE_PRIVATE);
        SharedPreferences.Editor editor = isfirstrun.edit();
        if (isfirstrun.getBoolean("first_run", true)) {
            editor.putBoolean("first_run", false);
            editor.commit();
            return true;
        } else {
            editor.putBoolean("first_run", false);
            editor.commit();
            return false;
        }
    }

    /**
     * Opens this app's details page in system settings so a refused permission can be granted
     * there. Request code 1 has no branch in onActivityResult.
     */
    public void doPositiveClick(int permissionCode) {
        String permission = getPermissionString(permissionCode);
        if (!StringUtils.isEmpty(permission)) {
            Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + this.getPackageName());
            intent1.setData(uri);
            startActivityForResult(intent1, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // For location, a grant goes to checkGpsStatus, while a denial or a cancelled request
        // (empty results) restarts the request flow through checkLocationPermission; the
        // superclass is skipped. For storage, a grant shows a toast and falls through to the
        // superclass, while a denial shows a toast and returns. Any other code, including 1 from
        // checkDownLoad, goes straight to the superclass.
        switch (requestCode) {
            case LOCATION_PERMISSION_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGpsStatus();
                } else {
                    checkLocationPermission();
                }
                return;
            }
            case STORAGE_PERMISSION_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "存储权限已获取", Toast.LENGTH_SHORT).show();
                    break;
                }
                Toast.makeText(this, "存储权限被拒绝", Toast.LENGTH_SHORT).show();
                Log.i("MY", "定位权限被拒绝");
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Closes this screen whenever a TreeCloseEvent is posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(TreeCloseEvent event) {
        this.finish();
    }

    /**
     * Records 1 under the key "tyep" in the play-data save provider each time a training screen
     * opens; the key is used exactly as written.
     */
    private void setPlanType() {
        mCrashPlayDataSaveProvider.addValueAndSave("tyep", 1);
    }

    /**
     * Redraws the bracelet row first. When Bluetooth turns on, it closes the enable prompt and
     * tries to connect; when it turns off, it closes the connection dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event) {
        showBrackerStateView();
        if (event.isOpen()) {
            mBleOpenDialog.dismiss();
            linkDevice();
        } else {
            mBleConncetDialog2.dismiss();
        }

    }

    /**
     * Any bracelet link state change redraws the row so its label and tap action match.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent event) {
        showBrackerStateView();
    }

    @OnClick(R.id.btnDownload)
    public void download(View v) {
    }

    /**
     * True for any heart-rate plan, after the resting heart-rate dialog has been opened;
     * startTrain then stops there. rxDetail must be loaded.
     */
    private boolean checkNeedRestHr() {
        if (rxDetail.getIsHeartRate() == 1) {
            showHrRestDialog();
            return true;
        }
        return false;
    }

}
