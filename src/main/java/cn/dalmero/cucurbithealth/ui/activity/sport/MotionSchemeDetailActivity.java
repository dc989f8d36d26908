/*
 * Shows one training template's detail page, reloads it from the server on every resume, and
 * controls how a workout is started from it. Intent extras supply an Rx or a SchemeList; the Rx is
 * used when both are present, and its template id goes into every request. Each successful load
 * rebinds the section list and summary, registers the media download task through fillData, and
 * refreshes the heart-rate strap row. Starting requires the heart-rate top-up to be done, the
 * media folders to exist and the package to be downloaded. When the download finishes, saved play
 * progress keyed by template id plus user id decides whether TrainPlayActivity opens directly or a
 * resume dialog for a strength module or an aerobic run appears first.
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
import cn.dalmero.cucurbithealth.model.bean.train.Rx;
import cn.dalmero.cucurbithealth.model.bean.train.RxAerobicStep;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailInstrument;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailTrainArea;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeList;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.event.tree.TreeCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.RxTemplateDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainQuitApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainSchemeAddApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.RxTemplateDetailRequest;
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

public class MotionSchemeDetailActivity extends BaseTitleCompatActivity implements ObservableScrollView.ScrollViewListener{

    /**
     * Intent extra key for the SchemeList this page can be opened with; initData reads it, and it
     * is used only when no Rx was passed.
     */
    public static final String SCHEME_DATA = "scheme_data";
    /**
     * Key for the Rx extra this activity reads, and also the key gotoMotionInfo uses to hand the
     * loaded RxDetail to MotionSchemeDetailInfoActivity.
     */
    public static final String RX_DATA = "rx_data";

    @BindView(R.id.topBg)
    ImageView topBg;
    /**
     * Title bar background image laid over the header picture; its alpha goes from 0 to 1 as the
     * page scrolls, together with titleText.
     */
    @BindView(R.id.titleItem)
    ImageView titleItem;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.bottomItem)
    LinearLayout bottomItem;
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
    @BindView(R.id.trainArea)
    TextView trainArea;
    /**
     * Shows the difficulty text chosen from getSuitStage in setPlanScheduleDetailData.
     */
    @BindView(R.id.suitStage)
    TextView suitState;
    @BindView(R.id.listView)
    ExpandListView listView;
    /**
     * Start button; it is swapped with progressBarLayout while a download is showing and restored
     * when the download pauses, fails or finishes.
     */
    @BindView(R.id.btnStartTrain)
    TextView btnStartTrain;

    @BindView(R.id.btnAddScheme)
    TextView btnAddScheme;
    @BindView(R.id.btnRightImg)
    ImageView btnCancel;
    @BindView(R.id.btnInfo)
    ImageView btnInfo;
    @BindView(R.id.spaceItem)
    View spaceItem;
    /**
     * Scroll distance in pixels over which the title fades in. It is set to 132dp once the header
     * has been laid out, and only after that is the scroll listener attached.
     */
    private int imageHeight;
    @BindView(R.id.topItem)
    View topItem;

    private SchemeList schemeList;
    /**
     * Template source preferred over schemeList in every request; initData fills its template id
     * from its own id when that is empty.
     */
    private Rx rxBean;
    private TrainMotionPlanDetailSectionAdapter sectionAdapter;
    /**
     * Last loaded detail. It stays null until the first successful load, and the HTTP callbacks
     * use that null to tell a first load, which takes over the whole page, from a quiet refresh.
     */
    private RxDetail rxDetail;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.disShowItem)
    LinearLayout disShowItem;
    @BindView(R.id.progressBarLayout)
    LinearLayout progressBarLayout;

    @BindView(R.id.progressDownload)
    TextView progressDownload;
    @BindView(R.id.progressBarDownload)
    ProgressBar progressBarDownload;

    @BindView(R.id.contentItem)
    RelativeLayout contentItem;
    @BindView(R.id.subItem)
    View subItem;

    /**
     * Play type passed through unchanged to TrainPlayActivity; the empty default is replaced in
     * initData by the intent value, which can be null.
     */
    private String schemeType = "";

    //心率带连接相关
    @BindView(R.id.lDeviceLinkPDIvNext)
    ImageView mLDeviceLinkPDIvNext;

    @BindView(R.id.lDeviceLinkPDTvHr)
    TextView mLDeviceLinkPDTvHr;

    @BindView(R.id.lDeviceLinkPDTvState)
    TextView mLDeviceLinkPDTvState;

    @BindView(R.id.aTrainMotionSDLayoutLinkDevice)
    View maTrainMotionSDLayoutLinkDevice;

    private BluetoothManager bluetoothManager;
    /**
     * Filled by checkBleDevice each time it runs; it keeps its last value when no BluetoothManager
     * is returned.
     */
    private BluetoothAdapter bluetoothAdapter;


    /**
     * Shown when the start button is pressed with Bluetooth off; its cancel button still goes on
     * to startTrain().
     */
    private BleOpenDialog mBleOpenDialog;

    private DeviceManager mDeviceManager;
    private UserInfoDataProvider mUserInfoDataProvider;
    /**
     * Connect and heart-rate dialog; initDialog2 replaces it with a new instance each time, so
     * listeners and state do not carry over.
     */
    private BleConncetDialog2 mBleConncetDialog2;
    /**
     * Last heart-rate label built by the HeartRateEvent handler; null until a positive reading
     * arrives, and brackerLink shows it again after the row is rebuilt.
     */
    private String mHrStr;
    private CrashPlayDataSaveProvider mCrashPlayDataSaveProvider;

    /**
     * Set while the bind-device dialog is open so repeated taps on the device row don't stack
     * dialogs; cleared by that dialog's dismiss listener.
     */
    private boolean dialogShow;      //绑定设备的dialog是否在显示
    /**
     * True between onPause and onResume; download callbacks check it so no dialog or screen is
     * opened while the page is not in front.
     */
    private boolean isActivityPaused;

    /**
     * Lets the heart-rate top-up prompt open automatically only on the first load that requires
     * it, not on every reload.
     */
    private boolean firstFlag = true;

    /**
     * Request code for the fine location request; onRequestPermissionsResult matches on it.
     */
    private static final int LOCATION_PERMISSION_CODE = 100;          //定位权限
    /**
     * Request code for the storage request made from checkSdPermision; requestPermission always
     * asks the system directly for this one.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;           //SD卡存储权限

    /**
     * Fetched on first use in checkIsOpenGps and reused afterwards.
     */
    private LocationManager locationManager;

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.btnDownload)
    TextView btnDownload;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initTrackerAbout runs first because initDialog2 reads mUserInfoDataProvider. initData
        // writes to bound views, so those views must already be bound when super.onCreate returns.
        super.onCreate(savedInstanceState);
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
        // The detail is fetched on every resume, including the first, so coming back from add,
        // quit, device linking or heart-rate entry screens shows current state; the flag is
        // cleared only after the request is issued.
        loadTrainDetail();
        isActivityPaused = false;
    }

    @Override
    protected void onDestroy() {
        // A task that is not running is unregistered from the download manager, while a running
        // one is left registered. The connect dialog's heart-rate reading is stopped and the
        // dialog is closed.
        super.onDestroy();
        //关闭任务
        if(downloadTask != null && !downloadTask.isRunning()){
            CuApplication.getDownloadManager().removeRxDetailDownloadTask(downloadTask);
        }
        if(mBleConncetDialog2!=null){
            mBleConncetDialog2.stopHr();
            mBleConncetDialog2.dismiss();
        }
    }

    private void initTrackerAbout() {
        // Gets the user and device singletons, builds the connect dialog, and builds the
        // Bluetooth-off dialog. That dialog's cancel button skips connecting and calls
        // startTrain() straight away.
        mUserInfoDataProvider = CuApplication.getUserInfoDataProvider();
        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        initDialog2();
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
     * Closes any previous connect dialog and its Bluetooth prompt, then builds a new one with one
     * of three pictures. nextInt(3) returns 0, 1 or 2; for example 2 takes the default branch and
     * the third picture. Closing the dialog refreshes the device row.
     */
    private void initDialog2() {
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
            mBleConncetDialog2.bleOpenDialogDismiss();
        }
        Random random = new Random();
        int r = random.nextInt(3);
        int drawableId;
        switch (r) {
            case 0:
                drawableId = R.drawable.mine_wristband_stepimage_sport1;
                break;
            case 1:
                drawableId = R.drawable.mine_wristband_stepimage_sport2;
                break;
            default:
                drawableId = R.drawable.mine_wristband_stepimage_sport3;
                break;
        }
        mBleConncetDialog2 = BleConncetDialog2.newInstance(this, drawableId, Devices.getName
                (mUserInfoDataProvider.getBrackletBrand()));
        mBleConncetDialog2.setListener(new BleConncetDialog2.Listener() {
            @Override
            public void onClose() {
                showBrackerStateView();
            }
        });
    }


    private void initData(){
        // Reads both possible sources and the play type. The Rx is checked first, so if both
        // extras are present the Rx sets the name, title and header picture.
        schemeList = (SchemeList) getIntent().getSerializableExtra(SCHEME_DATA);
        rxBean = (Rx) getIntent().getSerializableExtra(RX_DATA);
        schemeType = getIntent().getStringExtra(TrainPlayActivity.PLAY_TYPE);
        mCrashPlayDataSaveProvider = new CrashPlayDataSaveProvider(getBaseContext());

        if(rxBean != null){
            // Gives the Rx a template id from its own id when it has none, so every later request
            // built from rxBean carries one.
            if(StringUtils.isEmpty(rxBean.getTemplateId())){
                rxBean.setTemplateId(rxBean.getId());
            }
            name.setText(rxBean.getName());
            setTitleText(rxBean.getName());
            PicUtils.showPic(rxBean.getPicture(), topBg);
        }else if(schemeList != null) {
            name.setText(schemeList.getName());
            setTitleText(schemeList.getName());
            PicUtils.showPic(schemeList.getPicture(), topBg);
        }
    }

    private void loadTrainDetail(){
        // Builds the detail request from rxBean's template id, or from schemeList's when there is
        // no Rx. With neither extra, the request is sent without a template id.
        RxTemplateDetailRequest request = new RxTemplateDetailRequest();
        if(rxBean != null){
            request.setTemplateId(rxBean.getTemplateId());
        } else if(schemeList != null) {
            request.setTemplateId(schemeList.getTemplateId());
        }
        RxTemplateDetailApi planApi = new RxTemplateDetailApi(new HttpOnNextListener<RxDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                // Only a first load hides the content, shows the loading view and makes the title
                // bar opaque. A refresh keeps the existing page visible while it runs.
                if(rxDetail == null){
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
            public void onError(String message) {
                super.onError(message);
                // An error replaces the page with errorLayout only when nothing has loaded yet;
                // the retry button there calls loadTrainDetail again. A failed refresh leaves the
                // old content in place.
                if(rxDetail == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    bottomItem.setVisibility(View.GONE);
                    contentItem.setVisibility(View.GONE);
                    titleItem.setAlpha(1f);
                    titleText.setAlpha(1f);
                }
            }

            @Override
            public void onSuccess(RxDetail o) {
                if(o != null) {
                    // On the first success the title bar becomes fully transparent so
                    // onScrollChanged can fade it in from the top of the header. Later successes
                    // keep whatever alpha scrolling has set.
                    if(rxDetail == null){
                        titleItem.setAlpha(0f);
                        titleText.setAlpha(0f);
                    }
                    bottomItem.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    bottomItem.setVisibility(View.VISIBLE);
                    contentItem.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    rxDetail = o;
                    // The caller's template id is written onto the response, so later keys built
                    // from rxDetail.getTemplateId() match the id used for the request.
                    if(rxBean != null) {
                        rxDetail.setTemplateId(rxBean.getTemplateId());
                    }else if (schemeList != null){
                        rxDetail.setTemplateId(schemeList.getTemplateId());
                    }
                    // setSectionData runs before binding because setPlanScheduleDetailData reads
                    // getSections for the adapter and the button rules.
                    rxDetail.setSectionData();
                    setPlanScheduleDetailData();
                } else {
                    // An empty response shows the no-data text and an opaque title bar, and leaves
                    // rxDetail as it was.
                    titleItem.setAlpha(1f);
                    titleText.setAlpha(1f);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        planApi.addRequstBody(request);
        httpManager.doHttpDealF(planApi);
    }

    private void initView(){
        // The title bar starts transparent with a white title and white back arrow so it blends
        // into the header picture until the page is scrolled.
        setBackView();
        btnCancel.setImageResource(R.drawable.icon_nav_more);
        // subItem and spaceItem are shown only on API 19 and above; below that both are hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
        titleItem.setImageResource(R.drawable.title_bg);
        titleItem.setAlpha(0f);
        titleText.setAlpha(0f);
        btnBack.setImageResource(R.drawable.nav_return_white);
        titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
        btnCancel.setImageResource(R.drawable.ic_more);
        // The listener removes itself on its first call, so imageHeight is set once. The scroll
        // listener is attached only after that, so onScrollChanged never divides by an unset
        // height.
        topBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = DisplayUtil.dip2px(getContext(), 132f);
                scrollView.setScrollViewListener(MotionSchemeDetailActivity.this);
            }
        });
        // The bottom bar consumes every touch, so taps on its empty area do not reach the scroll
        // content underneath.
        bottomItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Focus is placed on the top view, so the page opens with focus there rather than on a
        // view further down.
        topItem.setFocusable(true);
        topItem.setFocusableInTouchMode(true);
        topItem.requestFocus();
        if(Build.VERSION.SDK_INT >= 19){
            spaceItem.setVisibility(View.VISIBLE);
        } else {
            spaceItem.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_motion_scheme_detail_layout;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Three bands by scroll offset. At or above the top the bar is transparent with white
        // text. Within the header height, alpha is y / imageHeight; for example imageHeight 396
        // and y 198 give 0.5. Past the header it is fully opaque.
        if(y <= 0){
            titleItem.setAlpha(0f);
            titleText.setAlpha(0f);
            btnBack.setImageResource(R.drawable.nav_return_white);
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
            btnCancel.setImageResource(R.drawable.ic_more);
        } else if(y > 0 && y <= imageHeight){
            float scale = (float) y / imageHeight;
            LogUtil.e("比例", String.valueOf(scale));
            titleItem.setAlpha(scale);
            titleText.setAlpha(scale);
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


    /**
     * The custom back arrow only finishes the activity.
     */
    @OnClick(R.id.btnBack)
    public void backSub(View v){
        finish();
    }

    @OnClick(R.id.btnDownload)
    public void download(View v){

    }

    @OnClick(R.id.btnStartTrain)
    public void startTrain(View v){
        // With Bluetooth off, the start button shows the open-Bluetooth dialog, whose cancel still
        // continues to startTrain(). With Bluetooth on, it continues directly.
        if(!DeviceManager.checkBleOpen()){
            mBleOpenDialog.show();
        }else {
            startTrain();
        }
    }

    /**
     * Runs its checks in this order. A required heart-rate top-up blocks the start. A running task
     * makes the button a pause/resume toggle. The media folders are created, and the method stops
     * quietly if either is still missing. Otherwise checkDownLoad runs. The button bar is visible
     * only after a successful load, which is why rxDetail and downloadTask are set by the time
     * this runs.
     */
    private void startTrain() {
        if(checkNeedRestHr()){
            return;
        }
        // While a task is running, the button toggles it: a paused task resumes and an active one
        // pauses.
        if(downloadTask != null && downloadTask.isRunning()){
            if (downloadTask.isPaused()) {
                resumeDownload();
            } else {
                pauseDownload();
            }
            return;
        }
        // Both the image and video folders must exist after creation is attempted; otherwise
        // nothing happens and no message is shown.
        SdcardUtils.mkImageAndVideoDirs();
        File imageFile = new File(SdcardUtils.imagePath);
        File videoFile = new File(SdcardUtils.videoPath);
        if(!imageFile.exists() || !videoFile.exists()){
            return;
        }
        checkDownLoad();
    }

    @OnClick(R.id.btnAddScheme)
    public void addScheme(View v){
        // Disabled right away so a double tap sends only one add request.
        // setPlanScheduleDetailData enables it again when a reload shows the add button.
        btnAddScheme.setEnabled(false);
        loadAddScheme();
    }

    @OnClick(R.id.btnRightImg)
    public void cancelScheme(View v){
        showSelectOperateDialog();
    }

    @OnClick(R.id.btnInfo)
    public void gotoMotionInfo(View v){
        Intent intent = new Intent(this, MotionSchemeDetailInfoActivity.class);
        intent.putExtra(RX_DATA, rxDetail);
        startActivity(intent);
        overridePendingTransition(R.anim.motion_detial_open, R.anim.fade_out);
    }

    @OnClick(R.id.btnRetry)
    public void retryLoad(View v){
        loadTrainDetail();
    }

    private void showSelectOperateDialog(){
        // Full-width bottom sheet that can't be closed by tapping outside. The quit entry opens
        // the confirmation dialog before this sheet is dismissed.
        CBDialogBuilder builder = new CBDialogBuilder(this, 1f);
        builder.setDialoglocation(11);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.train_scheme_quit_dialog_layout, null);
        final TextView gotoQuitScheme = (TextView) view.findViewById(R.id.gotoQuitScheme);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        gotoQuitScheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCacelSchemeDialog();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }



    private void showCacelSchemeDialog() {
        // Confirmation that puts the displayed scheme name into the quit prompt. Only the confirm
        // button sends the quit request.
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_confirm_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText(getString(R.string.scheme_quit_prompt_text, name.getText().toString()));
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        btnConfirm.setText("删除");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCancelScheme();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void loadAddScheme(){
        // Uses the same template id rule as loadTrainDetail. On success it reloads the detail so
        // isScheme changes and the add button is replaced by the more menu.
        RxTemplateDetailRequest request = new RxTemplateDetailRequest();
        if(rxBean != null){
            request.setTemplateId(rxBean.getTemplateId());
        } else if(schemeList != null) {
            request.setTemplateId(schemeList.getTemplateId());
        }
        TrainSchemeAddApi addSchemeApi = new TrainSchemeAddApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String o) {
                ToastUtils.showToast(getContext(), "添加成功，之后你可以在自选方案找到");
                loadTrainDetail();
            }
        }, this);
        addSchemeApi.setShowProgress(true);
        addSchemeApi.setLoadContent("添加中");
        addSchemeApi.addRequstBody(request);
        httpManager.doHttpDealF(addSchemeApi);
    }

    private void loadCancelScheme(){
        // Sends the quit request for the current template id. A success reloads the detail, which
        // brings back the add button when the server reports the scheme as not added.
        RxTemplateDetailRequest request = new RxTemplateDetailRequest();
        if(rxBean != null){
            request.setTemplateId(rxBean.getTemplateId());
        } else if(schemeList != null) {
            request.setTemplateId(schemeList.getTemplateId());
        }
        TrainQuitApi addSchemeApi = new TrainQuitApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String o) {
                ToastUtils.showToast(getContext(), "删除成功");
                loadTrainDetail();
            }
        }, this);
        addSchemeApi.setShowProgress(true);
        addSchemeApi.setLoadContent("删除中...");
        addSchemeApi.addRequstBody(request);
        httpManager.doHttpDealF(addSchemeApi);
    }

    private void checkDownLoad() {
        // With bytes still to download the network type decides: 4 starts at once once storage is
        // granted, 0 only shows a network error, and any other value asks first, showing the size.
        // With nothing left, the task is still started after the storage check, because the
        // training screen is opened only from doDownloadFinish via the task's onSuccess.
        if (downloadTask.getBytesToDownload() != 0) {
            if (NetWorkUtils.getNetWorkType(getContext()) == 4) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请WRITE_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    startDownload();
                }
            } else if(NetWorkUtils.getNetWorkType(getContext()) == 0) {
                ToastUtils.showToast(getContext(), R.string.network_wrong_tip);
            } else {
                String sizeStr = FormatUtils.formatSize(downloadTask.getBytesToDownload());
                String message;
                // The prompt uses the update wording when this package's md5 has already been
                // flagged as downloaded, and the first-download wording when it has not.
                if (CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().get(
                        rxDetail.getDownloadPacket().getMd5())) {
                    message = getString(R.string.update_3G_tip, sizeStr);
                } else {
                    message = getString(R.string.download_3G_tip, sizeStr);
                }
                CBDialogBuilder builder = new CBDialogBuilder(this);
                builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
                builder.setTouchOutSideCancelable(false);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_confirm_layout, null);
                TextView content = (TextView) view.findViewById(R.id.content);
                content.setText(message);
                TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
                TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
                builder.setView(view);
                final Dialog dialog = builder.create();
                dialog.show();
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
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                startDownload();
            }
        }
    }

    private void startDownload(){
        // Shows the progress bar, calls paseAllRxDetailTasks on the shared manager, and then
        // starts this page's task.
        showProgressBar();
        CuApplication.getDownloadManager().paseAllRxDetailTasks();
        downloadTask.start();
    }

    /**
     * 显示下载进度条
     */
    private void showProgressBar(){
        // Replaces the start button with the progress bar and fills it with the task's current
        // counts so it doesn't briefly show empty.
        progressBarLayout.setVisibility(View.VISIBLE);
        if(downloadTask != null){
            updateProgress(downloadTask.getFinishedBytes(), downloadTask.getTotalBytes());
        }
        btnStartTrain.setVisibility(View.GONE);
    }

    /**
     * 暂停
     */
    private void pauseDownload(){
        // Brings back the start button so the next tap resumes the download through startTrain,
        // then pauses the task.
        progressDownload.setText(getString(R.string.downloading_paused_desc, FormatUtils.formatSize(downloadTask.getFinishedBytes()),
                FormatUtils.formatSize(downloadTask.getTotalBytes())));
        progressBarLayout.setVisibility(View.GONE);
        btnStartTrain.setVisibility(View.VISIBLE);
        downloadTask.pause();
    }

    /**
     * 恢复断点下载
     */
    private void resumeDownload(){
        // Resumes through the same steps as startDownload: progress bar, then
        // paseAllRxDetailTasks, then start.
        showProgressBar();
        CuApplication.getDownloadManager().paseAllRxDetailTasks();
        downloadTask.start();
    }

    private void updateProgress(int current, int total) {
        // Clamps the finished count to the total so the text and percentage never go past the end;
        // current 120 with total 100 shows 100 of 100.
        int size = Math.min(current, total);
        progressDownload.setText(getString(R.string.downloading_progress_desc, FormatUtils.formatSize(size),
                FormatUtils.formatSize(total)));
        progressBarDownload.setProgress(InputUtils.getPercentage(size, total));
    }

    private void doDownloadFinish(){
        // Flags this package's md5 as downloaded before any early return, so the flag is saved
        // even when no screen is opened next.
        CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().setAndSave(
                rxDetail.getDownloadPacket().getMd5(),true);
        hideProgressBar();
        // No screen is opened when the page is finishing, paused or the screen is off; the user
        // starts again from the button later.
        if(isFinishing() || isActivityPaused || !((PowerManager)getSystemService(Context.POWER_SERVICE)).isScreenOn()){
            return;
        }
        // Saved play progress is stored as JSON under the template id followed by the user id.
        // With nothing saved, TrainPlayActivity starts fresh with the full detail.
        String scheme = CuApplication.getTrainDataProvider().getTrainScheme().get(rxDetail.getTemplateId() + CuApplication.getHttpDataPreference().getUserId());
        if(StringUtils.isEmpty(scheme)){
            Intent intent = new Intent(this, TrainPlayActivity.class);
            intent.putExtra(TrainPlayActivity.TRAIN_DATA, rxDetail);
            intent.putExtra(TrainPlayActivity.PLAY_TYPE, schemeType);
            startActivity(intent);
            setPlanType();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return;
        }
        Gson gson = new Gson();
        // Progress that parses to null also starts a fresh session.
        PlayData playData = gson.fromJson(scheme, PlayData.class);
        if(playData == null){
            Intent intent = new Intent(this, TrainPlayActivity.class);
            intent.putExtra(TrainPlayActivity.TRAIN_DATA, rxDetail);
            intent.putExtra(TrainPlayActivity.PLAY_TYPE, schemeType);
            startActivity(intent);
            setPlanType();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return;
        }
        // A current module of type 1 gets the strength resume dialog. Other modules check their
        // first aerobic step: type 1 gets the run-method dialog, any other type gets the single
        // confirm dialog, and a module with no steps starts fresh.
        if(playData.getCurrentModule().getType() == 1){
            showActionDialog(playData);
        }else {
            if(playData.getCurrentModule().getAerobicSteps() != null && playData.getCurrentModule().getAerobicSteps().size() > 0) {
                if(playData.getCurrentModule().getAerobicSteps().get(0).getType() == 1){
                    showRunMethodDialog(playData);
                }else {
                    showRunConfirmDialog(playData);
                }
            } else {
                Intent intent = new Intent(this, TrainPlayActivity.class);
                intent.putExtra(TrainPlayActivity.TRAIN_DATA, rxDetail);
                intent.putExtra(TrainPlayActivity.PLAY_TYPE, schemeType);
                startActivity(intent);
                setPlanType();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }

    private void hideProgressBar(){
        // Resets the bar to zero and gives the start button back. It runs on both error and
        // success.
        progressBarDownload.setProgress(0);
        progressBarLayout.setVisibility(View.GONE);
        btnStartTrain.setVisibility(View.VISIBLE);
    }

    private void setPlanScheduleDetailData(){
        // The adapter is created on the first load and only given new sections on reloads, so the
        // list keeps its adapter.
        if(sectionAdapter == null) {
            sectionAdapter = new TrainMotionPlanDetailSectionAdapter(this, rxDetail.getSections());
            listView.setAdapter(sectionAdapter);
        } else {
            sectionAdapter.setSections(rxDetail.getSections());
        }
        // Calories are rounded up for display: 152.3 shows as 153.
        calorie.setText(String.valueOf((int)Math.ceil(rxDetail.getCalorie())));
        duration.setText(StringUtils.valueOf(DataUtils.getMinuteDown(rxDetail.getDuration())));
        actionNum.setText(String.valueOf(rxDetail.getActionNum()));
        // Missing steps or sections hide add, start and the more menu. A scheme the user already
        // has shows only the more menu. Otherwise add is shown and enabled again.
        if (rxDetail.getSteps() == null || rxDetail.getSections() == null) {
            btnAddScheme.setVisibility(View.GONE);
            btnStartTrain.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        } else if (rxDetail.getIsScheme() == 1) {
            btnAddScheme.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnAddScheme.setVisibility(View.VISIBLE);
            btnAddScheme.setEnabled(true);
            btnCancel.setVisibility(View.GONE);
        }
        if(StringUtils.isEmpty(rxDetail.getDescription())){
            btnInfo.setVisibility(View.GONE);
        } else {
            btnInfo.setVisibility(View.GONE);
        }
        // Joins the non-empty instrument names with single spaces and removes the final space;
        // names Dumbbell, empty and Mat give "Dumbbell Mat". An empty result or an empty list
        // shows the no-instrument text.
        String instrumentName = "";
        if(rxDetail.getInstrument() != null && rxDetail.getInstrument().size() > 0) {
            for (RxDetailInstrument rxDetailInstrument : rxDetail.getInstrument()) {
                if (!StringUtils.isEmpty(rxDetailInstrument.getName())) {
                    instrumentName += (rxDetailInstrument.getName() + " ");
                }
            }
            if (!StringUtils.isEmpty(instrumentName)) {
                instrumentName = instrumentName.substring(0, instrumentName.length() - 1);
            } else {
                instrumentName = getString(R.string.no_instrument_text);
            }
        } else {
            instrumentName = getString(R.string.no_instrument_text);
        }
        instrument.setText("器材:" + instrumentName);

        // Training areas are joined the same way, but nothing is substituted when the result is
        // empty, so the label is left with no value.
        String trainAreaStr = "";
        if(rxDetail.getTrainArea() != null && rxDetail.getTrainArea().size() > 0){
            for(RxDetailTrainArea area : rxDetail.getTrainArea()){
                if(!StringUtils.isEmpty(area.getName())){
                    trainAreaStr += (area.getName() + " ");
                }
            }
            if(!StringUtils.isEmpty(trainAreaStr)) {
                trainAreaStr = trainAreaStr.substring(0, trainAreaStr.length() - 1);
            }
        }
        trainArea.setText("部位:" + trainAreaStr);
        // Stages 1, 2 and 3 map to the three difficulty labels; any other value shows the first
        // level's label.
        switch (rxDetail.getSuitStage()){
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
                break;
        }
        // Runs on every successful load, so the download task is fetched again and given a new
        // listener each time.
        fillData();
        //添加心率带连接的逻辑
        if (rxDetail.getIsHeartRate() == 1&&firstFlag) {
            firstFlag = false;//进行一次计数，否则多次走动心率补录的反馈时还显示心率补录界面
            // The automatic prompt opens only on the first load that requires a top-up. Later
            // start presses prompt through checkNeedRestHr instead.
            showHrRestDialog();
        }

        // The device row is refreshed after every load, which also sets its click action for the
        // current strap state.
        showBrackerStateView();
    }

        /*=========================心率带=============================================*/



    private void showBrackerStateView() {
        // Brand 0 means no strap is bound, so the row offers binding. Otherwise the row shows the
        // brand name and either the connected or the reconnect state from DeviceManager. Load,
        // dialog close and Bluetooth events all call this.
        int brackletBrand = mUserInfoDataProvider.getBrackletBrand();
        if (brackletBrand == 0) {
            noBracker();
        } else {
            String name = Devices.getName(brackletBrand);
            if (mDeviceManager.isConnect()) {
                brackerLink(name);
            } else {
                brackerNoLink(name);
            }
        }
    }

    //没有连接手环
    private void noBracker() {
        // Hides the heart-rate text, and tapping the row offers to bind a device.
        mLDeviceLinkPDTvHr.setVisibility(View.GONE);
        mLDeviceLinkPDTvState.setText("获取心率");//带连接
        maTrainMotionSDLayoutLinkDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBindDeviceDialog();
            }
        });
    }


    /**
     * 弹出绑定设备的对话框
     */
    private void showBindDeviceDialog() {

        // The dismiss listener clears dialogShow; confirm, cancel, back and outside taps all
        // dismiss, so each way out resets the guard.
        if (dialogShow) {
            return;
        }
        dialogShow = true;
        CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bind_bracker_center_confirm_layout, null);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming opens the device linking screen; this page reloads when it resumes.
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

        //回退关闭
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogShow = false;
            }
        });

    }

    private void brackerNoLink(String nama) {
        // Shows the connect prompt and brand name. Tapping the row builds a new connect dialog and
        // retries the connection.
        mLDeviceLinkPDIvNext.setVisibility(View.VISIBLE);
        mLDeviceLinkPDTvHr.setVisibility(View.VISIBLE);
        mLDeviceLinkPDTvHr.setText("去连接");
        mLDeviceLinkPDTvState.setText(nama + "未连接");
        maTrainMotionSDLayoutLinkDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkDevice();
            }
        });
    }

    private void linkDevice() {
        //跳转重连
        initDialog2();
        mBleConncetDialog2.reTryConnect();

    }

    private void brackerLink(String nama) {
        mLDeviceLinkPDIvNext.setVisibility(View.VISIBLE);
        mLDeviceLinkPDTvHr.setVisibility(View.VISIBLE);
        // Shows the last reading if one arrived since the page opened, otherwise a prompt. Tapping
        // the row asks the connect dialog to start heart-rate reading.
        if (mHrStr != null) {
            mLDeviceLinkPDTvHr.setText(mHrStr);
        } else {
            mLDeviceLinkPDTvHr.setText("获取心率");
        }

        maTrainMotionSDLayoutLinkDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHrDialog();
            }
        });
        mLDeviceLinkPDTvState.setText(nama + "已连接");
    }

    private void getHrDialog() {
        // Starts a reading in the current connect dialog; results come back through the
        // HeartRateEvent subscriber.
        LogUtil.d("hrlog_", "getHrDialog: ");
        mBleConncetDialog2.startHr();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent heart) {
        // Zero or negative readings are ignored. A positive one updates the row, is kept in mHrStr
        // so a later row rebuild can show it again, and is passed on to the connect dialog.
        if (heart != null && heart.getHeartRate() > 0) {
            mHrStr = "心率"+ getString(R.string.current_heart_rate_text, String.valueOf(heart.getHeartRate()));
            mLDeviceLinkPDTvHr.setText(mHrStr);
            mBleConncetDialog2.obtainHR(heart.getHeartRate());
        }
    }

    /**
     * 提示需要心率补录的dialog
     */
    private void showHrRestDialog() {
        // The key listener returns true for every key, so back can't close this prompt. Its
        // confirm button leads to the top-up method picker.
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.train_hr_rest_dialog_layout, null);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        builder.setView(view);
        final Dialog dialog = builder.create();

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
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
     * 选择心率补录方式
     */
    private void showHrRestAdd() {
        // Full-width picker that also swallows every key. Closing it reopens the prompt, so the
        // user cycles between the two until a method is chosen.
        CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.monitor_hr_rest_add_dialog_layout, null);
        ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        TextView btnAddWeight = (TextView) view.findViewById(R.id.btnAddWeight);
        TextView btnAddwaistline = (TextView) view.findViewById(R.id.btnAddwaistline);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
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
                //跳转蓝牙
                if (checkBleDevice()){
                    String braceletMac = CuApplication.getUserInfoDataProvider().getBraceletMac();
                    if (!StringUtils.isEmpty(braceletMac)) {
                        Intent intent = new Intent(getContext(), HrRestAddActivity.class);
                        startActivityForResult(intent, 1001);
                    }else {
                        showBindDeviceDialog();
                    }

                }

                dialog.dismiss();
            }
        });

        btnAddwaistline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //手动补录
                Intent intent = new Intent(getContext(), HrRestSelfAddActivity.class);
                startActivityForResult(intent, 1001);
                dialog.dismiss();
            }
        });
    }



    /**
     * 检测蓝牙设备
     */
    public boolean checkBleDevice() {
        // Returns false with a toast when the device has no Bluetooth adapter. When Bluetooth is
        // off it returns false and asks the system to turn it on, so the caller stops until the
        // user tries again.
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        // 检查设备上是否支持蓝牙
        if (bluetoothAdapter == null) {
            ToastUtils.showToast(getContext(), R.string.no_support_blu_text);
            return false;
        }

        // 确保蓝牙在设备上可用并已打开
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(enableBtIntent);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For code 1001, a result of 1002 with data may award points and either reloads or prompts
        // again. With loadFlag 1 the detail reloads and a RefreshEvent is posted; with any other
        // flag or result the top-up prompt reopens. A successful Bluetooth-enable result retries
        // the connection.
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
        }else if (requestCode==BleConncetDialog2.openBleRequsetCode){
            if (resultCode==RESULT_OK) {
                linkDevice();
            }
        }
    }

    /**
     * Reward dialog that the handler closes when the countdown ends; each showRewardDialog call
     * replaces it.
     */
    private Dialog dialog;
    private int countDown = 3;
    /**
     * Ticks once a second while countDown is above zero, lowering it each time. From 3 the ticks
     * at 1, 2 and 3 seconds bring it to 0, and the tick at 4 seconds closes the dialog and removes
     * any remaining ticks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    if(countDown <= 0){
                        if(dialog != null){
                            dialog.dismiss();
                        }
                        if(handler.hasMessages(1001)){
                            handler.removeMessages(1001);
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(1001, 1000);
                        countDown--;
                    }
                    break;
            }
        }
    };

    /**
     * 提交心率成功后弹出活力值
     * @param value
     */
    private void showRewardDialog(int value) {

        // Resets the countdown and clears pending ticks, so a second reward restarts the close
        // timer instead of sharing the first one.
        countDown = 3;
        CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vitality_reward_dialog_layout, null);
        TextView vitalityValue = (TextView) view.findViewById(R.id.vitalityValue);
        vitalityValue.setText("恭喜您获得"+value+"个活力值");
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
        if(handler.hasMessages(1001)){
            handler.removeMessages(1001);
        }
        handler.sendEmptyMessageDelayed(1001, 1000);
    }

    /**
     * Task for this page's media package. fillData sets it after every successful load, and it is
     * null before the first load.
     */
    private RxDetailDownloadTask downloadTask;
    private void fillData() {
        if(rxDetail == null){
            return;
        }
        // The manager returns the task registered for this detail. Setting the listener again on
        // each load sends progress and completion to this activity.
        downloadTask = CuApplication.getDownloadManager().
                addRxDetail(rxDetail, CuApplication.getSharedPreferenceProvider());
        downloadTask.setListener(new RxDetailDownloadTask.Listener() {
            @Override
            public void onError(String message, Throwable e) {
                hideProgressBar();
                showDownloadErrorToast();
            }

            @Override
            public void onNetworkChangedToMobile() {
                // A switch to mobile data pauses the download only while the page is in front;
                // otherwise it is left as it was.
                if(isFinishing() || isActivityPaused){
                    return;
                }
                pauseDownload();
            }

            @Override
            public void onProgress(int current, int total) {
                updateProgress(current, total);
            }

            @Override
            public void onSuccess() {
                doDownloadFinish();
            }
        });
        // With nothing left to download, the md5 is flagged as downloaded right away, so a later
        // size prompt uses the update wording.
        if(downloadTask.getBytesToDownload() == 0){
            CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().setAndSave(
                    rxDetail.getDownloadPacket().getMd5(),true);
        }
        // A task already running when the page loads gets its progress shown again. If it is
        // paused, the paused text is set and the task is then resumed right away.
        if (downloadTask.isRunning()) {
            showProgressBar();
            updateProgress(downloadTask.getFinishedBytes(), downloadTask.getTotalBytes());
            if (downloadTask.isPaused()) {
                progressDownload.setText(getString(R.string.downloading_paused_desc, FormatUtils.formatSize(downloadTask.getFinishedBytes()),
                        FormatUtils.formatSize(downloadTask.getTotalBytes())));
                resumeDownload();
            }
        }
    }

    private void showDownloadErrorToast() {
        // Toast text is chosen by the network type reported when the failure arrives.
        int errorMessage = R.string.download_failed;
        if (NetWorkUtils.getNetWorkType(getContext()) == 4) {
            errorMessage = R.string.download_failed_tip_wifi;
        } else if (NetWorkUtils.getNetWorkType(getContext()) == 4) {
            errorMessage = R.string.download_failed_tip_3g;
        }
        ToastUtils.showToast(getApplicationContext(), errorMessage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back without key repeat finishes the page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 有氧运动选择跑步方式
     * @param playData
     */
    private void showRunMethodDialog(final PlayData playData) {
        // Lets the user choose outdoor or indoor running for the resumed aerobic module. Confirm
        // requires one of the two flag icons to be visible. Cancel deletes the saved progress and
        // starts a fresh session from the full detail.
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.train_detail_method_dialog_layout, null);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        FrameLayout btnOutRun = (FrameLayout) view.findViewById(R.id.btnOutRun);
        FrameLayout btnInRun = (FrameLayout) view.findViewById(R.id.btnInRun);
        final ImageView outRunFlag = (ImageView) view.findViewById(R.id.outRunFlag);
        final ImageView inRunFlag = (ImageView) view.findViewById(R.id.inRunFlag);
        TextView moduleName = (TextView) view.findViewById(R.id.moduleName);
        moduleName.setText("["+ playData.getCurrentModule().getName() + "]");
        builder.setView(view);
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
                // The visible flag icon holds the choice: outdoor sends runType 1, indoor sends 2.
                // Saved progress is cleared after gotoRun only when gotoRun actually opened the
                // run screen.
                if(outRunFlag.isShown() || inRunFlag.isShown()) {
                    boolean runStarted;
                    if (outRunFlag.isShown()) {
                        runStarted = gotoRun(1, playData);
                    } else {
                        runStarted = gotoRun(2, playData);
                    }
                    if (runStarted) {
                        CuApplication.getTrainDataProvider().getTrainScheme().clearData(rxDetail.getTemplateId()+
                                CuApplication.getHttpDataPreference().getUserId(), true);
                    }
                    dialog.dismiss();
                }else {
                    ToastUtils.showToast(getBaseContext(), "请选择跑步方式");
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel deletes the saved progress before opening a fresh session, so the next
                // finished download will not offer this resume again.
                CuApplication.getTrainDataProvider().getTrainScheme().clearData(rxDetail.getTemplateId()+
                        CuApplication.getHttpDataPreference().getUserId(), true);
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
     * 快走健走骑行选择确认
     * @param playData
     */
    private void showRunConfirmDialog(final PlayData playData) {
        // Confirm dialog for non-running aerobic modules. The label and picture are set for step
        // types 2 and 3, and the layout defaults are kept for type 1.
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.train_detail_confirm_dialog_layout, null);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        TextView moduleName = (TextView) view.findViewById(R.id.moduleName);
        TextView runType = (TextView) view.findViewById(R.id.runType);
        ImageView runTypePic = (ImageView) view.findViewById(R.id.runTypePic);
        moduleName.setText(playData.getCurrentModule().getName());
        if(playData.getCurrentModule().getAerobicSteps() != null && playData.getCurrentModule().getAerobicSteps().size() > 0) {
            switch (playData.getCurrentModule().getAerobicSteps().get(0).getType()){
                case 1:
                    break;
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
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step type 2 is started as run type 3 and any other type as run type 4. Progress
                // is cleared only if gotoRun opened the run screen.
                int targetType = playData.getCurrentModule().getAerobicSteps().get(0).getType();
                int type = -1;
                if (targetType == 2) {
                    type = 3;
                } else {
                    type = 4;
                }
                boolean runStarted = gotoRun(type, playData);
                dialog.dismiss();
                if (runStarted) {
                    CuApplication.getTrainDataProvider().getTrainScheme().clearData(rxDetail.getTemplateId()+
                            CuApplication.getHttpDataPreference().getUserId(), true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel deletes the saved progress before a fresh session starts, the same as in
                // the run-method dialog.
                CuApplication.getTrainDataProvider().getTrainScheme().clearData(rxDetail.getTemplateId()+
                        CuApplication.getHttpDataPreference().getUserId(), true);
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
     * 当前动作确认
     * @param playData
     */
    private void showActionDialog(final PlayData playData) {
        // Resume confirmation for strength modules. Confirm passes the saved PlayData rather than
        // the detail, so TrainPlayActivity continues where it stopped, and the saved copy is then
        // deleted.
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.train_detail_confirm_dialog_layout, null);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        TextView moduleName = (TextView) view.findViewById(R.id.moduleName);
        TextView runType = (TextView) view.findViewById(R.id.runType);
        ImageView runTypePic = (ImageView) view.findViewById(R.id.runTypePic);
        moduleName.setText(playData.getCurrentModule().getName());
        runType.setVisibility(View.GONE);
        runTypePic.setImageResource(R.drawable.run_pop_pic_train);
        builder.setView(view);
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
                CuApplication.getTrainDataProvider().getTrainScheme().clearData(rxDetail.getTemplateId()+
                        CuApplication.getHttpDataPreference().getUserId(), true);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CuApplication.getTrainDataProvider().getTrainScheme().clearData(rxDetail.getTemplateId()+
                        CuApplication.getHttpDataPreference().getUserId(), true);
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
     * 动作数据传递
     * @param runType
     * @param playData
     * @return true when the run screen was opened
     */
    private boolean gotoRun(int runType, PlayData playData) {
        // Every run type except 2 needs GPS on and location permission; storage permission is
        // always required. Each failed check shows its own dialog or request and returns false, so
        // callers keep the saved progress. Both callers check that the step list is non-empty
        // first, so get(0) has an element.
        List<RxAerobicStep> list = playData.getCurrentModule().getAerobicSteps();
        // 室内跑不需要定位
        if(runType != 2){
            if(!checkIsOpenGps()) {
                return false;
            }
            if(!isGetLocationPermission()) {
                return false;
            }
        }
        if(!checkSdPermision()) {
            return false;
        }
        Intent intent = new Intent(this, RunTrainAcitivity.class);
        // The run starts from the first aerobic step's target type and target value, and the whole
        // PlayData is attached for resuming.
        RunInitData data = new RunInitData(runType, list.get(0).getTargetType(),list.get(0).getTarget());
        data.setPlayData(playData);
        intent.putExtra("init_data", data);
        startActivity(intent);
        return true;
    }
    /**
     * 检查gps是否打开
     * @return true 表示开启
     */
    private boolean checkIsOpenGps() {
        // Checks only the GPS provider. When it is off, a dialog offers the location settings
        // screen and the method returns false at once, so the user starts again after turning it
        // on.
        if (locationManager == null) {
            locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
        }
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            CBDialogBuilder builder = new CBDialogBuilder(this, 0.4f);
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_request_gps_layout, null);
            final TextView content = (TextView) view.findViewById(R.id.content);
            TextView secondcontent = (TextView) view.findViewById(R.id.secondcontent);
            final TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
            TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
            content.setText("定位服务未开启");
            secondcontent.setText("开启定位服务，您的运动数据才可以正常记录");
            builder.setView(view);
            final Dialog dialog = builder.create();
            dialog.show();
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    //此为设置完成后返回到获取界面
                    startActivityForResult(intent, 0);
                    dialog.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return false;
        } else {
            return true;
        }
    }
    /**
     * 定位权限检测
     */
    private void checkGpsStatus() {
        if (ActivityCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            return;
        }

    }

    /**
     * 检查是否有定位权限，没有则请求
     */
    private void checkLocationPermission() {
        // Asks for location when it is missing. onRequestPermissionsResult calls this after a
        // denial, so a denial leads straight to another request or to the settings dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //申请ACCESS_FINE_LOCATION权限
            requestPermission(LOCATION_PERMISSION_CODE);
        } else {
            checkGpsStatus();
        }
    }

    /**
     * @return true 表示有定位权限
     */
    private boolean isGetLocationPermission() {
        // Returns false and starts a request when fine location is missing; the run does not start
        // in that case.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //申请ACCESS_FINE_LOCATION权限
            requestPermission(LOCATION_PERMISSION_CODE);
            return false;
        } else {
            return true;
        }

    }

    /**
     * @return true 表示已有存储权限
     */
    private boolean checkSdPermision()  {
        // Returns false and asks for storage through requestPermission when it is missing.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            requestPermission(STORAGE_PERMISSION_CODE);
            return false;
        }
        return true;
    }


    /**
     * 请求权限
     */
    private void requestPermission(final int requestPermission) {
        // Unknown codes give an empty string and nothing happens. The system prompt is shown
        // directly when a rationale is due, for storage, or on the first stored run. The checks
        // are evaluated left to right, so the first-run flag is read and cleared only when the
        // first two are false. Otherwise, for location only, a dialog offers the app settings.
        final String permissionString = getPermissionString(requestPermission);
        if (StringUtils.isEmpty(permissionString)) {
            return;
        }

        // 需要向用户解释权限、第一次请求或请求存储权限时，直接请求
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionString) || requestPermission == STORAGE_PERMISSION_CODE || isActivityFirstRun(this)) {
            ActivityCompat.requestPermissions(this, new String[]{permissionString}, requestPermission);
            return;
        }
        Log.e("需要请求权限才能定位","需要请求权限才能定位");
        if (requestPermission == LOCATION_PERMISSION_CODE) {
            CBDialogBuilder builder = new CBDialogBuilder(this, 0.4f);
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_quit_confirm_layout, null);
            final TextView content = (TextView) view.findViewById(R.id.content);
            final TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
            TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
            content.setText("需要请求权限才能定位");
            builder.setView(view);
            final Dialog dialog = builder.create();
            dialog.show();
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doPositiveClick(requestPermission);
                    dialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

    }

    /*
        * 返回第一次运行标志
        * */
    public static boolean isActivityFirstRun(Activity activity) {
        // Reads first_run from the isfirstrequest preferences, defaulting to true, and always
        // writes false back. It returns true on the first call only and false on every later call
        // from any activity using that file.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("isfirstrequest", activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean isFirstRun = sharedPreferences.getBoolean("first_run", true);
        if (isFirstRun) {
            editor.putBoolean("first_run", false);
            editor.commit();
            return true;
        } else {
            editor.putBoolean("first_run", false);
            editor.commit();
            return false;
        }
    }



    public void doPositiveClick(final int requestPermission) {
        // Opens this app's system settings page so the user can grant the permission there; the
        // result code 1 is not handled in onActivityResult.
        final String permissionString = getPermissionString(requestPermission);
        if(StringUtils.isEmpty(permissionString)) {
            return;
        }
        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri mUri = Uri.parse("package:" + getPackageName());
        mIntent.setData(mUri);
        startActivityForResult(mIntent, 1);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A location grant goes on to checkGpsStatus, and a denial or an empty result asks again
        // through checkLocationPermission; both return without calling super. Storage shows a
        // toast; a denial returns early, while a grant falls through to super like any other code.
        switch (requestCode) {
            case LOCATION_PERMISSION_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGpsStatus();
                } else {
                    checkLocationPermission();
                }
                return;
            case STORAGE_PERMISSION_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(TreeCloseEvent event){
        // Finishes this page when a TreeCloseEvent is posted.
        finish();
    }

    private String getPermissionString(int requestPermission) {
        // Maps the two request codes to their permission names; any other code returns an empty
        // string, which makes both callers stop.
        String permissionString = "";
        switch (requestPermission) {
            case LOCATION_PERMISSION_CODE:
                permissionString = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case STORAGE_PERMISSION_CODE:
                permissionString = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
        }
        return permissionString;
    }

    private void setPlanType(){
        // Stores 2 under the key "tyep" after each TrainPlayActivity launch from this page.
        mCrashPlayDataSaveProvider.addValueAndSave("tyep", 2);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event){
        // Refreshes the device row first. Bluetooth turning on closes the Bluetooth-off dialog and
        // retries the connection; turning off closes the connect dialog.
        showBrackerStateView();
        if(event.isOpen()){
            mBleOpenDialog.dismiss();
            linkDevice();
        }else {
            mBleConncetDialog2.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent event){
        // A change in the strap's link state only refreshes the device row.
        showBrackerStateView();
    }

    private boolean checkNeedRestHr(){
        // Blocks the start and shows the top-up prompt while the loaded detail still requires
        // heart rate. Training can start only after a reload clears that requirement.
        if(rxDetail.getIsHeartRate() == 1){
            showHrRestDialog();
            return true;
        }
        return false;
    }
}
