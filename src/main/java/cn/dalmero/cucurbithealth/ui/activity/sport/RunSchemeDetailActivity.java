/*
 * Shows the detail of one training template and downloads its media before handing off to the
 * player. The template id is taken from an Rx extra, then a SchemeList extra, then a bare
 * template-id extra. loadTrainDetail fetches the RxDetail; on success setPlanScheduleDetailData
 * fills the header, step list and labels, and fillData binds a download task from the
 * application's download manager. The start button either toggles a running task between paused
 * and resumed, or checks folders, network and storage permission before starting it. When the
 * download succeeds, the packet's md5 is recorded as downloaded and, if the screen is still in
 * front, RunTrainPlayActivity opens with the detail and the pass-through extras.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.Rx;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailInstrument;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailTrainArea;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeList;
import cn.dalmero.cucurbithealth.model.http.api.sport.RxTemplateDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainQuitApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainSchemeAddApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.RxTemplateDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainRunDetailStepAdapter;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.NetWorkUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.download.task.RxDetailDownloadTask;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.InputUtils;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import java.io.File;

/**
 * Implements ObservableScrollView.ScrollViewListener so that onScrollChanged can fade the title
 * bar. The listener is attached only after the header's first layout pass, in initView.
 */
public class RunSchemeDetailActivity extends BaseTitleCompatActivity implements ObservableScrollView.ScrollViewListener{

    @BindView(R.id.topBg)
    ImageView topBg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.suitStage)
    TextView suitState;
    @BindView(R.id.trainArea)
    TextView trainArea;
    @BindView(R.id.instrument)
    TextView instrument;
    @BindView(R.id.btnStartTrain)
    TextView btnStartTrain;
    @BindView(R.id.btnAddScheme)
    TextView btnAddScheme;
    @BindView(R.id.btnRightImg)
    ImageView btnCancel;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.progressBarLayout)
    LinearLayout progressBarLayout;
    @BindView(R.id.progressDownload)
    TextView progressDownload;
    @BindView(R.id.progressBarDownload)
    ProgressBar progressBarDownload;
    @BindView(R.id.actionNum)
    FontNumTextView actionNum;
    @BindView(R.id.duration)
    FontNumTextView duration;
    @BindView(R.id.calorie)
    FontNumTextView calorie;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.topItem)
    View topItem;
    @BindView(R.id.titleItem)
    ImageView titleItem;
    @BindView(R.id.contentItem)
    RelativeLayout contentItem;
    @BindView(R.id.bottomItem)
    LinearLayout bottomItem;
    @BindView(R.id.spaceItem)
    View spaceItem;
    @BindView(R.id.subItem)
    View subItem;
    @BindView(R.id.btnInfo)
    ImageView btnInfo;
    @BindView(R.id.disShowItem)
    LinearLayout disShowItem;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    /**
     * Scroll distance in pixels over which the title bar goes from fully transparent to opaque. It
     * is set once, to 132dp converted to pixels, before the scroll listener is attached, so
     * onScrollChanged never divides by an unset zero.
     */
    private int imageHeight;


    public static final String RX_DATA = "rx_data";
    public static final String SCHEME_DATA = "scheme_data";
    /**
     * rxBean, schemeList and templateId are alternative sources of the template id. Every request
     * builder checks them in that order, and the first non-null one wins.
     */
    private Rx rxBean;
    private SchemeList schemeList;
    private String schemeType = "";
    public static final String TRAIN_TYPE = "train_type";
    /**
     * Read from the "train_type" extra, with 1 as the default. The values 1 and 2 change the start
     * button label, and 2 also sends back navigation to RunRecordDetailActivity.
     */
    private int trainType = 0;
    public static final String TEMPLATE_ID = "template_id";
    private String templateId;

    /**
     * Stays null until the first successful load. onStart and onError test it, so a reload after
     * adding or quitting the scheme keeps the current content on screen instead of blanking it.
     */
    private RxDetail rxDetail;
    private String trainId;
    private TrainRunDetailStepAdapter sectionAdapter;
    /**
     * Assigned only in fillData. Every download path (startTrain, checkDownLoad, pause and resume)
     * depends on a successful detail load having happened first.
     */
    private RxDetailDownloadTask downloadTask;
    /**
     * Kept in step with onPause and onResume. Download callbacks read it so they do not pause the
     * download or open the player while this screen is hidden.
     */
    private boolean isActivityPaused;
    @BindView(R.id.btnDownload)
    TextView btnDownload;
    /**
     * Read from the "restHeatRate" extra and passed on unchanged to the player and to the record
     * detail screen.
     */
    private int restHeartRate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before initView, yet it already writes to name and topBg, so view binding
        // must be complete once super.onCreate returns.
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
        isActivityPaused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an idle task is removed from the shared download manager. A task that is still
        // running stays registered there after this activity is gone.
        if(downloadTask != null && !downloadTask.isRunning()) {
            CuApplication.getDownloadManager().removeRxDetailDownloadTask(downloadTask);
        }
    }

    private void initData(){
        this.trainId = getIntent().getStringExtra("train_id");
        this.schemeList = (SchemeList) getIntent().getSerializableExtra(SCHEME_DATA);
        this.rxBean = (Rx) getIntent().getSerializableExtra(RX_DATA);
        this.schemeType = getIntent().getStringExtra(RunTrainPlayActivity.PLAY_TYPE);
        this.templateId = getIntent().getStringExtra(TEMPLATE_ID);
        // The literal "train_type" matches TRAIN_TYPE. An intent without it gets 1, which labels
        // the start button for warm-up.
        trainType = getIntent().getIntExtra("train_type", 1);
        this.restHeartRate = getIntent().getIntExtra("restHeatRate", 0);
        // When an Rx or SchemeList is present, the name, title and header picture are shown at
        // once from it. With only a template id, they wait for the detail response. Every branch
        // ends in the same loadTrainDetail call.
        if (rxBean != null){
            // An Rx with an empty template id falls back to its own id. Every later request and
            // the loaded detail then use that value.
            if (StringUtils.isEmpty(rxBean.getTemplateId())){
                rxBean.setTemplateId(rxBean.getId());
            }
            name.setText(rxBean.getName());
            setTitleText(rxBean.getName());
            if (StringUtils.isEmpty(rxBean.getPicture())){
                topBg.setImageResource(R.drawable.loading_bg_logo);
            } else {
                PicUtils.showPic(rxBean.getPicture(), topBg);
            }
            loadTrainDetail();
        } else if(schemeList != null){
            name.setText(schemeList.getName());
            setTitleText(schemeList.getName());
            if (StringUtils.isEmpty(schemeList.getPicture())){
                topBg.setImageResource(R.drawable.loading_bg_logo);
            } else {
                PicUtils.showPic(schemeList.getPicture(), topBg);
            }
            loadTrainDetail();
        } else {
            loadTrainDetail();
        }


    }

    private void loadTrainDetail() {
        RxTemplateDetailRequest request = new RxTemplateDetailRequest();
        // The template id is chosen by the same priority as in initData. Only this request falls
        // back to the bare templateId extra; loadAddScheme and loadCancelScheme do not.
        if (rxBean != null){
            request.setTemplateId(rxBean.getTemplateId());
        } else if (schemeList != null) {
            request.setTemplateId(schemeList.getTemplateId());
        } else {
            request.setTemplateId(templateId);
        }
        RxTemplateDetailApi api = new RxTemplateDetailApi(new HttpOnNextListener<RxDetail>() {

            @Override
            public void onStart() {
                super.onStart();
                // The whole screen switches to the loading state only on the first load. Later
                // reloads leave the existing content and title bar as they are.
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
            public void onError(String error) {
                super.onError(error);
                // The retry layout replaces the content only when nothing has loaded yet. A failed
                // reload keeps showing the earlier detail.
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
                if (rxDetail != null){
                    bottomItem.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    bottomItem.setVisibility(View.VISIBLE);
                    contentItem.setVisibility(View.VISIBLE);
                    // Once content is visible, the title bar starts transparent over the header
                    // image, matching onScrollChanged at scroll position 0.
                    titleItem.setAlpha(0f);
                    titleText.setAlpha(0f);
                    RunSchemeDetailActivity.this.rxDetail = rxDetail;
                    // The response's template id is overwritten with the one sent in the request.
                    // When only the bare templateId extra was given, the server's value is kept.
                    if (rxBean != null){
                        RunSchemeDetailActivity.this.rxDetail.setTemplateId(rxBean.getTemplateId());
                    } else if (schemeList != null){
                        RunSchemeDetailActivity.this.rxDetail.setTemplateId(schemeList.getTemplateId());

                    }
                    // setSectionData runs on the detail before setPlanScheduleDetailData reads
                    // getSteps and getSections from it.
                    RunSchemeDetailActivity.this.rxDetail.setSectionData();
                    setPlanScheduleDetailData();
                } else {
                    // A null body shows the empty layout and leaves the title bar opaque, because
                    // there is no header image to fade over.
                    noDataLayout.setVisibility(View.VISIBLE);
                    titleItem.setAlpha(1f);
                    titleText.setAlpha(1f);
                }
            }

        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void initView(){
        setBackView();
        btnCancel.setImageResource(R.drawable.icon_nav_more);
        btnCancel.setVisibility(View.GONE);
        // subItem and spaceItem are shown only from KitKat on. On older devices both collapse to
        // GONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
        switch (trainType){
            case 1:
                btnStartTrain.setText("开始热身");
                break;
            case 2:
                btnStartTrain.setText("开始拉伸");
                break;
        }
        titleItem.setImageResource(R.drawable.title_bg);
        titleItem.setAlpha(0f);
        titleText.setAlpha(0f);
        btnBack.setImageResource(R.drawable.train_pop_close_bottom);
        titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
        btnCancel.setImageResource(R.drawable.ic_more);
        // Runs once after the header's first layout, since the listener removes itself
        // immediately. Only then does it set imageHeight and attach the scroll listener.
        topBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // For example, on a screen density of 3, 132dp becomes 396px, which is the scroll
                // distance for a full fade.
                imageHeight = DisplayUtil.dip2px(getContext(), 132f);
                scrollView.setScrollViewListener(RunSchemeDetailActivity.this);
            }
        });
        // Returning true consumes every touch on the bottom bar, so taps on its empty areas never
        // reach the scroll view beneath it.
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

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), MotionDetailActivity.class);
                // The list position indexes rxDetail.getSteps(), the same list the adapter was
                // given. The motion screen receives that step's id together with all sections.
                intent.putExtra("STEP_id", rxDetail.getSteps().get(position).getId());
                intent.putExtra("step_data", rxDetail.getSections());
                RunSchemeDetailActivity.this.startActivity(intent);
                RunSchemeDetailActivity.this.overridePendingTransition(R.anim.motion_detial_open, R.anim.fade_out);
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The title bar has three zones. At y ≤ 0 it is transparent with white title text. Between
        // 0 and imageHeight its alpha rises linearly. Past imageHeight it is opaque. Both scrolled
        // zones use title_text_color.
        if (y <= 0) {
            titleItem.setAlpha(0f);
            titleText.setAlpha(0f);
            btnBack.setImageResource(R.drawable.train_pop_close_bottom);
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
            btnCancel.setImageResource(R.drawable.ic_more);
        } else if (y > 0 && y <= imageHeight) {
            // For example, with imageHeight 396 and y 99, the alpha is 99 / 396 = 0.25.
            float scale = (float) y / imageHeight;
            LogUtil.e("比例", String.valueOf(scale));
            titleItem.setAlpha(scale);
            titleText.setAlpha(scale);
            btnBack.setImageResource(R.drawable.train_pop_close_bottom);
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));
            btnCancel.setImageResource(R.drawable.ic_more);
        } else {
            titleItem.setAlpha(1f);
            titleText.setAlpha(1f);
            btnBack.setImageResource(R.drawable.train_pop_close_bottom);
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));
            btnCancel.setImageResource(R.drawable.ic_more);
        }
    }

    @OnClick(R.id.btnBack)
    public void backSub(View view){
        // In stretch mode (train type 2), leaving opens the run record for the same train id.
        // Unlike the hardware back key, this path does not pass restHeatRate.
        if (trainType == 2){
            Intent intent = new Intent(getBaseContext(), RunRecordDetailActivity.class);
            intent.putExtra("train_id", trainId);
            startActivity(intent);
        }

        finish();
    }

    @OnClick(R.id.btnDownload)
    public void download(View view){
    }

    @OnClick(R.id.btnStartTrain)
    public void startTrain(View view){
        // A task that is already running is only toggled between paused and resumed. No checks or
        // dialogs run in that case.
        if(downloadTask != null && downloadTask.isRunning()) {// 先判断下载任务
            if(downloadTask.isPaused()) {// 再判断是否暂停
                resumeDownload();
            } else {
                pauseDownload();
            }

        } else {
            // 检查文件夹并创建。
            SdcardUtils.mkImageAndVideoDirs();
            File imageFolder = new File(SdcardUtils.imagePath);
            File videoFolder = new File(SdcardUtils.videoPath);
            if(imageFolder.exists() && videoFolder.exists()){
                checkDownLoad();
            }

        }
    }

    @OnClick(R.id.btnAddScheme)
    public void addScheme(View view){
        // The add button stays disabled until a reload reaches setPlanScheduleDetailData with
        // steps and sections present and getIsScheme() not equal to 1. That branch is the only
        // place it is re-enabled, which blocks duplicate add requests.
        btnAddScheme.setEnabled(false);
        loadAddScheme();
    }

    @OnClick(R.id.btnRightImg)
    public void cancelScheme(View view){
        // Quitting takes two steps: this bottom sheet offers a quit action, and that action opens
        // a confirmation dialog whose confirm button sends the quit request.
        showSelectOperateDialog();
    }

    @OnClick(R.id.btnInfo)
    public void gotoMotionInfo(View view){
        Intent intent = new Intent(this, MotionSchemeDetailInfoActivity.class);
        intent.putExtra(RX_DATA, rxDetail);
        startActivity(intent);
        overridePendingTransition(R.anim.motion_detial_open, R.anim.fade_out);

    }

    @OnClick(R.id.retryButton)
    public void retryLoad(View view){
        loadTrainDetail();
    }

    //删除弹框
    private void showSelectOperateDialog(){
        CBDialogBuilder dialog_builder = new CBDialogBuilder(this, 1.0f);
        dialog_builder.setDialoglocation(11);
        dialog_builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // Tapping outside does not close the sheet, so only its two buttons dismiss it.
        dialog_builder.setTouchOutSideCancelable(false);
        View confirm_dialog_layout = LayoutInflater.from(getContext()).inflate(R.layout.train_scheme_quit_dialog_layout, null);
        TextView gotoQuitView = (TextView) confirm_dialog_layout.findViewById(R.id.gotoQuitScheme);
        TextView cancelView = (TextView) confirm_dialog_layout.findViewById(R.id.btnCancel);
        dialog_builder.setView(confirm_dialog_layout);
        final Dialog dialog = dialog_builder.create();
        dialog.show();
        gotoQuitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCacelSchemeDialog();
                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //取消课程弹框
    private void showCacelSchemeDialog(){
        CBDialogBuilder dialog_builder = new CBDialogBuilder(this);
        dialog_builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialog_builder.setTouchOutSideCancelable(false);
        View confirm_dialog_layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_confirm_layout, null);
        TextView content = (TextView) confirm_dialog_layout.findViewById(R.id.content);
        // The prompt embeds the text currently in the name view, which is the loaded detail's name
        // once setPlanScheduleDetailData has run.
        content.setText(getString(R.string.scheme_quit_prompt_text, name.getText().toString()));
        TextView cancelView = (TextView) confirm_dialog_layout.findViewById(R.id.btnCancel);
        TextView confirmView = (TextView) confirm_dialog_layout.findViewById(R.id.btnConfirm);
        dialog_builder.setView(confirm_dialog_layout);
        final Dialog dialog = dialog_builder.create();
        dialog.show();
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCancelScheme();
                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void loadAddScheme(){
        RxTemplateDetailRequest request = new RxTemplateDetailRequest();
        // The template id is taken from rxBean or schemeList only. If both are null, the request
        // is sent without a template id.
        if (this.rxBean != null){
            request.setTemplateId(this.rxBean.getTemplateId());
        } else if (this.schemeList != null) {
            request.setTemplateId(this.schemeList.getTemplateId());

        }
        TrainSchemeAddApi accountQueryApi = new TrainSchemeAddApi(new HttpOnNextListener<String>() {

            @Override
            public void onSuccess(String message) {
                ToastUtils.showToast(getContext(), "添加成功，之后你可以在自选方案找到");
                // Reloading the detail refreshes getIsScheme(), which decides whether the more
                // button and the add button are shown.
                loadTrainDetail();
            }

        }, this);

        accountQueryApi.setShowProgress(true);
        accountQueryApi.setLoadContent("添加中");
        accountQueryApi.addRequstBody(request);
        httpManager.doHttpDealF(accountQueryApi);
    }

    private void loadCancelScheme(){
        RxTemplateDetailRequest request = new RxTemplateDetailRequest();
        if (rxBean != null){
            request.setTemplateId(rxBean.getTemplateId());
        } else if (schemeList != null){
            request.setTemplateId(schemeList.getTemplateId());
        }
        TrainQuitApi accountQueryApi = new TrainQuitApi(new HttpOnNextListener<String>() {

            @Override
            public void onSuccess(String message) {
                ToastUtils.showToast(getContext(), "删除成功");
                // The reload after quitting refreshes getIsScheme(), so the more button hides
                // again when the scheme is no longer saved.
                loadTrainDetail();
            }

        }, this);

        accountQueryApi.setShowProgress(true);
        accountQueryApi.setLoadContent("删除中");
        accountQueryApi.addRequstBody(request);
        httpManager.doHttpDealF(accountQueryApi);
    }

    //检查下载
    private void checkDownLoad() {
        // The download proceeds straight away only when nothing is left to fetch or the network
        // type is 4. Any other type with bytes remaining goes through the network check and a size
        // confirmation dialog. Because downloadTask is dereferenced here, this needs fillData to
        // have run.
        if (downloadTask.getBytesToDownload() != 0 && 4 != NetWorkUtils.getNetWorkType(getContext())) {

            // Network type 0 stops the download with the network error toast, and no dialog is
            // shown.
            if (NetWorkUtils.getNetWorkType(getContext()) == 0) {
                ToastUtils.showToast(getContext(), R.string.network_wrong_tip);
                return;
            }
            String sizeString = FormatUtils.formatSize(downloadTask.getBytesToDownload());
            int desc;
            // If this packet's md5 is already marked as downloaded, the dialog uses the update
            // wording; otherwise it uses the first-download wording. Both show the remaining size.
            boolean downloadInDisk = CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().get(rxDetail.getDownloadPacket().getMd5());
            if (downloadInDisk) {
                desc = R.string.update_3G_tip;
            } else {
                desc = R.string.download_3G_tip;
            }
            String text = getString(desc, sizeString);

            CBDialogBuilder dialog_builder = new CBDialogBuilder(this);
            dialog_builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            dialog_builder.setTouchOutSideCancelable(false);
            View confirm_dialog_layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_confirm_layout, null);
            TextView content = (TextView) confirm_dialog_layout.findViewById(R.id.content);
            content.setText(text);
            TextView cancelView = (TextView) confirm_dialog_layout.findViewById(R.id.btnCancel);
            TextView confirmView = (TextView) confirm_dialog_layout.findViewById(R.id.btnConfirm);
            dialog_builder.setView(confirm_dialog_layout);
            final Dialog dialog = dialog_builder.create();
            dialog.show();
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startDownload();
                    dialog.dismiss();
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            // Without write permission, the permission is requested with request code 1 and no
            // download starts from this call.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            } else {
                startDownload();
            }

        }
    }

    private void startDownload() {
        showProgressBar();
        // All rx-detail tasks in the shared manager are paused before this task is started.
        CuApplication.getDownloadManager().paseAllRxDetailTasks();
        downloadTask.start();
    }

    private void showProgressBar() {
        progressBarLayout.setVisibility(View.VISIBLE);
        if(downloadTask != null) {
            // The bar is seeded with the bytes already finished, so a resumed task continues from
            // its current share instead of showing zero.
            updateProgress(downloadTask.getFinishedBytes(), downloadTask.getTotalBytes());
        }
        btnStartTrain.setVisibility(View.GONE);
    }

    private void pauseDownload() {
        // The paused text is written before the bar is hidden. The start button comes back, and
        // its next tap goes to resumeDownload through the isPaused branch in startTrain.
        Object[] descParams = new Object[] {FormatUtils.formatSize(downloadTask.getFinishedBytes()),
                FormatUtils.formatSize(downloadTask.getTotalBytes())};
        String desc = getString(R.string.downloading_paused_desc, descParams);
        progressDownload.setText(desc);
        progressBarLayout.setVisibility(View.GONE);
        btnStartTrain.setVisibility(View.VISIBLE);
        downloadTask.pause();
    }

    private void resumeDownload() {
        // Follows the same steps as startDownload: show the bar, pause the manager's rx-detail
        // tasks, then start this task.
        showProgressBar();
        CuApplication.getDownloadManager().paseAllRxDetailTasks();
        downloadTask.start();
    }

    private void updateProgress(int progress, int total) {
        // Progress is capped at the total. For example, 1,200 finished bytes of 1,000 is shown as
        // 1,000 of 1,000 before the percentage is computed.
        progress = Math.min(progress, total);
        Object[] descParams = new Object[] {FormatUtils.formatSize(progress),
                FormatUtils.formatSize(total)};
        String desc = getString(R.string.downloading_progress_desc, descParams);
        progressDownload.setText(desc);
        int perProgress = InputUtils.getPercentage(progress, total);
        progressBarDownload.setProgress(perProgress);
    }

    private void doDownloadFinish(){
        // The md5 is recorded first, so a later load that still sees bytes remaining shows the
        // update wording.
        CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().setAndSave(
                rxDetail.getDownloadPacket().getMd5(), true);
        hideProgressBar();
        // The player opens only while this screen is in front and the screen is on. Otherwise the
        // user stays here with the start button visible again.
        if(!isFinishing() && !isActivityPaused) {
            PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
            if(powerManager.isScreenOn()) {
                Intent intent = new Intent(this, RunTrainPlayActivity.class);
                intent.putExtra(RunTrainPlayActivity.TRAIN_DATA, rxDetail);
                intent.putExtra(RunTrainPlayActivity.PLAY_TYPE, schemeType);
                intent.putExtra("train_id", trainId);
                intent.putExtra("restHeatRate", restHeartRate);
                intent.putExtra("train_type", trainType);
                startActivity(intent);
                this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // This detail screen finishes after launching the player, so leaving the player
                // does not return here.
                finish();
            }
        }
    }

    private void hideProgressBar() {
        progressBarDownload.setProgress(0);
        progressBarLayout.setVisibility(View.GONE);
        progressDownload.setVisibility(View.GONE);
        btnStartTrain.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_run_scheme_detail_layout;
    }

    //显示数据回调
    private void setPlanScheduleDetailData(){
        // The adapter is created on the first successful load. Later reloads swap in the new steps
        // on the same adapter.
        if (sectionAdapter == null){
            sectionAdapter = new TrainRunDetailStepAdapter(this, rxDetail.getSteps());
            listView.setAdapter(sectionAdapter);
        } else {
            sectionAdapter.setSteps(rxDetail.getSteps());
        }
        PicUtils.showPic(rxDetail.getPicture(), topBg);
        name.setText(rxDetail.getName());
        titleText.setText(rxDetail.getName());
        calorie.setText(String.valueOf(rxDetail.getCalorie()));
        // Minutes are getDuration() divided by 60, truncated, plus one. For example, 125 gives 2 +
        // 1 = 3, and exactly 120 also gives 3.
        duration.setText(StringUtils.valueOf((int) (rxDetail.getDuration() / 60.f) + 1));
        actionNum.setText(String.valueOf(rxDetail.getActionNum()));
        // Without steps or sections, the add, start and more buttons are all hidden. A saved
        // scheme (getIsScheme() equals 1) shows the more menu.
        if (rxDetail.getSteps() == null || rxDetail.getSections() == null){
            btnAddScheme.setVisibility(View.GONE);
            btnStartTrain.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        } else if (rxDetail.getIsScheme() == 1){
            btnAddScheme.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnAddScheme.setVisibility(View.GONE);
            btnAddScheme.setEnabled(true);
            btnCancel.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(rxDetail.getDescription())){
            btnInfo.setVisibility(View.GONE);
        } else {
            btnInfo.setVisibility(View.GONE);
        }


        // 器械
        String instrumentValue = "";
        // Non-empty instrument names are joined with single spaces, and the trailing space is cut
        // off. For example, the names "A", "" and "B" give "A B". If no names remain, the
        // no-instrument text is shown.
        if (rxDetail.getInstrument() != null && rxDetail.getInstrument().size() > 0){
            for (RxDetailInstrument rxDetailInstrument : rxDetail.getInstrument()){
                if (!StringUtils.isEmpty(rxDetailInstrument.getName())){
                    instrumentValue += rxDetailInstrument.getName() + " ";
                }

            }
            if (!StringUtils.isEmpty(instrumentValue)){
                instrumentValue = instrumentValue.substring(0, instrumentValue.length() - 1);
            } else {
                instrumentValue = getString(R.string.no_instrument_text);
            }
        } else {
            instrumentValue = getString(R.string.no_instrument_text);
        }
        instrument.setText("器材:"+instrumentValue);

        // 部位
        String trainAreaValue = "";
        // Train areas are joined the same way. If none remain, nothing is shown after the label,
        // with no fallback text.
        if (rxDetail.getTrainArea() != null && rxDetail.getTrainArea().size() > 0){
            for (RxDetailTrainArea rxDetailTrainArea : rxDetail.getTrainArea()){
                if (!StringUtils.isEmpty(rxDetailTrainArea.getName())){
                    trainAreaValue += rxDetailTrainArea.getName() + " ";
                }

            }
            if (!StringUtils.isEmpty(trainAreaValue)){
                trainAreaValue = trainAreaValue.substring(0, trainAreaValue.length() - 1);
            }
        }
        trainArea.setText("部位:"+trainAreaValue);


        // Stage values 1, 2 and 3 map to beginner, intermediate and advanced. Any other value is
        // also shown as beginner.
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
        }

        disShowItem.setVisibility(View.GONE);

        // The remark row is shown only when the remark is non-empty.
        if (!StringUtils.isEmpty(rxDetail.getRemark()) ){
            remark.setText(rxDetail.getRemark());
            remark.setVisibility(View.VISIBLE);
        } else {
            remark.setVisibility(View.GONE);
        }

        fillData();
    }

    private void fillData() {
        if(rxDetail == null) {
            return;
        }
        // A task is fetched from the application's download manager on every successful load,
        // including the reloads after adding or quitting, and a new listener is set on it each
        // time.
        downloadTask = CuApplication.getDownloadManager()
                .addRxDetail(rxDetail, CuApplication.getSharedPreferenceProvider());

        downloadTask.setListener(new RxDetailDownloadTask.Listener() {
            @Override
            public void onProgress(int bytesFinished, int bytesTotal) {
                updateProgress(bytesFinished, bytesTotal);
            }

            @Override
            public void onError(String msg, Throwable ex) {
                hideProgressBar();
                showDownloadErrorToast();
            }

            @Override
            public void onSuccess() {
                doDownloadFinish();
            }

            @Override
            public void onNetworkChangedToMobile() {
                // Switching to mobile data pauses the download only while this screen is in front
                // and not finishing.
                if(!isFinishing() && !isActivityPaused) {
                    pauseDownload();
                }
            }
        });

        // Nothing left to download means the packet is already complete, so its md5 is marked as
        // downloaded without any download running.
        if (downloadTask.getBytesToDownload() == 0) {
            CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().setAndSave(
                    rxDetail.getDownloadPacket().getMd5(), true);
        }

        // A task that the manager already has running gets its progress bar back here. A paused
        // one is resumed right away, and resumeDownload's showProgressBar then overwrites the
        // paused text with the progress text.
        if(downloadTask.isRunning()) {
            showProgressBar();
            updateProgress(downloadTask.getFinishedBytes(), downloadTask.getTotalBytes());

            if(downloadTask.isPaused()) {
                Object[] descParams = new Object[] {FormatUtils.formatSize(downloadTask.getFinishedBytes()),
                        FormatUtils.formatSize(downloadTask.getTotalBytes())};
                String desc = getString(R.string.downloading_paused_desc, descParams);
                progressDownload.setText(desc);
                resumeDownload();
            }
        }
    }

    private void showDownloadErrorToast() {
        int textRes;
        int networkType = NetWorkUtils.getNetWorkType(getContext());
        // The message depends on the current network type, and type 4 picks the wifi wording.
        if (networkType == 4) {
            textRes = R.string.download_failed_tip_wifi;
        } else if (networkType == 4) {
            textRes = R.string.download_failed_tip_3g;
        } else {
            textRes = R.string.download_failed;
        }
        ToastUtils.showToast(getApplicationContext(), textRes);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press counts; auto-repeats from a held key fall
        // through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK &&event.getRepeatCount() == 0) {
            // In stretch mode, back also opens the run record, passing the train id and the rest
            // heart rate. The activity then finishes before the default key handling runs.
            if (trainType == 2){
                Intent intent = new Intent(getBaseContext(), RunRecordDetailActivity.class);
                intent.putExtra("train_id", trainId);
                intent.putExtra("restHeatRate", restHeartRate);
                startActivity(intent);
            }

            finish();
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

}
