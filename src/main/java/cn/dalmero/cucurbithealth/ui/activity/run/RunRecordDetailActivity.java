/*
 * Shows the details of one exercise record (outdoor or indoor run, walk or ride) in a tabbed
 * pager. The record comes either from a report carried in the intent, or from the server by train
 * id. initData reads the intent and chooses the source. Both sources end in setViewPagerData,
 * which sets the title, the share and upload controls and tab visibility, then builds the pager
 * adapter. A server load also posts a RunReportEvent. An upload marks the stored report as
 * uploaded (1) or not (0) and sets uploadFlag. On finish, uploadFlag decides whether the caller
 * gets back the list position or -1.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.PointHistoryDetail;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.model.bean.train.ResultReportResponse;
import cn.dalmero.cucurbithealth.model.event.run.RunReportEvent;
import cn.dalmero.cucurbithealth.model.event.run.SharePicEvent;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageReadApi;
import cn.dalmero.cucurbithealth.model.http.api.run.RunTrainDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.run.RunTrainReportApi;
import cn.dalmero.cucurbithealth.model.http.request.message.MessageReadRequest;
import cn.dalmero.cucurbithealth.model.http.request.run.RunRecordDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunRecordDetailAdapter;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.NetWorkUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;

/**
 * 运动记录详情
 */
public class RunRecordDetailActivity extends BaseTitleCompatActivity {
    /**
     * Starts false and is only read through isRun().
     */
    private boolean isRun = false;
    /**
     * The list item passed in under RUN_RECORD_DATA; may be null when the activity is opened with
     * only TRAIN_ID.
     */
    private RunRecordResultItem runRecordResultItem;
    /**
     * The report on screen, set either in initData or by a successful server load; exposed through
     * getRunReport and used by the upload paths.
     */
    private RunReport runReport;
    @BindView(R.id.btnRightImg)
    ImageView btnShare;
    @BindView(R.id.btnRightTxt)
    TextView btnUpload;
    @BindView(R.id.shadeItem)
    View shadeItem;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.tabLayouts)
    FrameLayout tabLayouts;
    @BindView(R.id.dataUploadGuide)
    FrameLayout dataUploadGuide;
    @BindView(R.id.viewPager)
    NoSlideViewPager viewPager;
    RunRecordDetailAdapter runRecordDetailAdapter;
    /**
     * Intent extra keys. POSITION is both read on entry and written back in the result from
     * finish.
     */
    public static final String RUN_RECORD_DATA = "run_record_data";//传递数据
    public static final String POINT_DATA = "POINT_DATA";//打点数据
    /**
     * Position of the record in the caller's list; finish returns it only after a successful
     * upload.
     */
    private int position = 0;
    public static final String POSITION = "position";
    public static final String TRAIN_ID = "train_id";
    public static final String ID = "run_report_id";
    public static final String REST_HR = "restHeatRate";
    private int restHeat;
    /**
     * Set only when an upload succeeds; finish reads it to choose the returned position.
     */
    private boolean uploadFlag;
    private PointHistoryDetail pointHistoryDetail;
    private String trainId;
    /**
     * Overwritten in initData from the ID extra, which defaults to 0 when absent.
     */
    private int runReportId = -1;//数据库中的ID
    /**
     * One-shot flag: the first successful server load jumps to the last pager page, then clears
     * it.
     */
    private boolean runFeedback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //5.0以上直接设置状态栏背景色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.title_bg_color));
            //把默认状态栏的布局隐藏掉
            subItem.setVisibility(View.GONE);
        }
        // initData runs before initView, so initView's button setup comes after any local-report
        // setup done in initData.
        initData();
        initView();
    }

    /**
     * Reads the intent extras and chooses how the report is obtained; the readMessage extra is
     * read but its value is not kept.
     */
    private void initData() {
        runRecordResultItem = (RunRecordResultItem) getIntent().getSerializableExtra(RUN_RECORD_DATA);
        runReportId = getIntent().getIntExtra(ID, 0);
        trainId = getIntent().getStringExtra(TRAIN_ID);
        position = getIntent().getIntExtra(POSITION, -1);
        restHeat = getIntent().getIntExtra(REST_HR, 0);
        runFeedback = getIntent().getBooleanExtra("runFeedback", false);//从反馈页面进入 定位到反馈
        getIntent().getBooleanExtra("readMessage", false);
        // A passed item is used only if it has a train id or an embedded report; otherwise the
        // else branch falls back to the TRAIN_ID extra alone.
        if (runRecordResultItem != null && (!StringUtils.isEmpty(runRecordResultItem.getTrainId()) || runRecordResultItem.getRunReport() != null)) {
            trainId = runRecordResultItem.getTrainId();
            if (runRecordResultItem.getRunReport() != null) {
                // A negative id reads the report from RunReportDao by that id and stamps the id on
                // it; any other id uses the report embedded in the item directly.
                if (runReportId < 0) {
                    RunReportDao runReportDao = new RunReportDao(getContext());
                    runReport = runReportDao.getRunResport(runReportId);
                    runReport.setId(runReportId);
                } else {
                    runReport = runRecordResultItem.getRunReport();
                }
                //本地数据处理
                if (runReport != null) {
                    runReport.getHrRecordData();
                    setViewPagerData(runReport);
                }
                // With an embedded report the pager shows at once; without one it stays hidden
                // until loadRunRecordDetail succeeds.
                viewPager.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                viewPager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                loadRunRecordDetail();
            }
            // Title by run type: 1 outdoor run, 2 indoor run, 3 walk, 4 ride; any other value
            // falls back to the outdoor-run title.
            switch (runRecordResultItem.getRunType()) {
                case 1:
                    setTitleText(R.string.outdoor_run_foot_text);
                    break;
                case 2:
                    setTitleText(R.string.indoor_run_foot_text);
                    break;
                case 3:
                    setTitleText("健走");
                    break;
                case 4:
                    setTitleText("骑行");
                    break;
                default:
                    //默认是跑步
                    setTitleText(R.string.outdoor_run_foot_text);
                    break;
            }

        } else {
            // With no usable item, the server is queried only if a TRAIN_ID extra was given;
            // otherwise the screen keeps the pager and tabs hidden.
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(trainId)) {
                loadRunRecordDetail(trainId);
            }
        }
        pointHistoryDetail = (PointHistoryDetail) getIntent().getSerializableExtra(POINT_DATA);
        // Marks the record's message as read on the server, falling back to the item's train id
        // when trainId is empty.
        if (!StringUtils.isEmpty(trainId)) {
            uploadReadMessage(trainId);
        } else {
            if (null != runRecordResultItem && !StringUtils.isEmpty(runRecordResultItem.getTrainId())) {
                uploadReadMessage(runRecordResultItem.getTrainId());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setBackView();
        btnShare.setVisibility(View.GONE);
        btnShare.setImageResource(R.drawable.nav_share);
        btnUpload.setText(R.string.upload_text);
    }

    public boolean isRun() {
        return this.isRun;
    }

    /**
     * Called for local reports from initData and for server reports after each successful load;
     * builds a new adapter each time.
     */
    private void setViewPagerData(  final RunReport runReport) {
        //设置标题
        switch (runReport.getRunType()) {
            case 1:
                setTitleText(R.string.outdoor_run_foot_text);
                break;
            case 2:
                setTitleText(R.string.indoor_run_foot_text);
                break;
            case 3:
                setTitleText("健走");
                break;
            case 4:
                setTitleText("骑行");
                break;
            default:
                //默认是跑步
                setTitleText(R.string.outdoor_run_foot_text);
                break;
        }
        //判断是否是本地数据
        if (runRecordResultItem != null && runRecordResultItem.getRunReport() != null) {//是本地数据
            runReport.setLocal(true);
            btnShare.setVisibility(View.GONE);
            //上传按钮显示
            if (runRecordResultItem.isUploadFlag()) {
                btnUpload.setVisibility(View.GONE);
            } else {
                btnUpload.setVisibility(View.VISIBLE);
                // The upload guide overlay is shown only the first time; the provider flag is set
                // at once, so later visits skip straight to the network check.
                if (!CuApplication.getAppPrivicer().isRunDataUploadGuide()) {
                    dataUploadGuide.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setRunDataUploadGuide(true);
                } else {
                    dataUploadGuide.setVisibility(View.GONE);
                    //提示弹窗
                    if (getContext() == null) return;
                    int netWorkType = NetWorkUtils.getNetworkType(getContext());
                    //如果是移动网络或者wifi弹窗提示上传
                    if ((netWorkType == 1 || netWorkType == 4) && !runRecordResultItem.isUploadFlag()) {
                        showRunNoFinishDialog(runReport);
                    }
                }
            }
        } else {
            // The item null check matters because showRunInvalidDialog reads its run type from
            // runRecordResultItem; effectStatus 0 marks the record invalid.
            if (runRecordResultItem != null && runReport.getEffectStatus() != null && runReport.getEffectStatus() == 0) {
                showRunInvalidDialog();
            }
            if (runReport.getRunType() == 2) {
                btnShare.setVisibility(View.GONE);
            } else {
                btnShare.setVisibility(View.GONE);
            }
            dataUploadGuide.setVisibility(View.GONE);
            btnUpload.setVisibility(View.GONE);
        }
        // The tab strip is hidden only for an indoor report (type 2) with no heart-rate list, when
        // the user's custom type is 1 or the report is local. Example: a local indoor report with
        // an empty list hides it; the same report with heart-rate data shows it.
        if (runReport.getRunType() == 2 &&
                (runReport.getHrRecord() == null || runReport.getHrRecord().getHrList() == null || runReport.getHrRecord().getHrList().size() <= 0) &&
                (CuApplication.getUserInfoDataProvider().getCustomType() == 1 || runReport.isLocal())) {
            tabLayouts.setVisibility(View.GONE);
        } else {
            tabLayouts.setVisibility(View.VISIBLE);
        }
        runRecordDetailAdapter = new RunRecordDetailAdapter(getSupportFragmentManager(), getContext(), runReport);
        // Keeps up to four pages on each side alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(runRecordDetailAdapter);
        tabLayout.setViewPager(viewPager);

    }


    @OnClick(R.id.btnRightImg)
    public void shareRunResult(View view) {
        // Posts a share request on the EventBus; this activity does not subscribe to it.
        EventBus.getDefault().post(new SharePicEvent(true));
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad() {
        loadRunRecordDetail();
    }

    @OnClick(R.id.btnRightTxt)
    public void uploadData(View view) {
        uploadRunData(runReport);
    }

    @OnClick(R.id.dataUploadGuide)
    public void dataUploadGuide(View view) {
        dataUploadGuide.setVisibility(View.GONE);
        //提示弹窗
        int netWorkType = NetWorkUtils.getNetworkType(getContext());
        //如果是移动网络或者wifi弹窗提示上传
        if (netWorkType == 1 || netWorkType == 4) {
            showRunNoFinishDialog(runReport);
        }
    }

    public RunReport getRunReport() {
        return this.runReport;
    }

    public ImageView getBtnShare() {
        return btnShare;
    }

    @Override
    public int getLayoutId() {
        return R.layout.run_record_detail_layout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the upload guide is visible dismisses it and may prompt instead of leaving;
        // the event is consumed either way. Otherwise finish sets the result.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {//判断是否是返回键并且重复处理为0(事件只执行1次)
            if (dataUploadGuide.isShown()) {
                dataUploadGuide.setVisibility(View.GONE);
                //提示弹窗
                int netWorkType = NetWorkUtils.getNetworkType(getContext());
                //如果是移动网络或者wifi弹窗提示上传
                if (netWorkType == 1 || netWorkType == 4) {
                    showRunNoFinishDialog(runReport);
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 服务端加载运动详情数据
     */
    private void loadRunRecordDetail() {
        if (runRecordResultItem != null) {
            loadRunRecordDetail(runRecordResultItem.getTrainId());
        }
    }

    /**
     * 服务端加载运动详情数据
     *
     * @param trainId
     */
    private void loadRunRecordDetail(String trainId) {
        // Fetches one record by train id; its callbacks toggle the loading, error and empty views.
        RunRecordDetailRequest recordDetailRequest = new RunRecordDetailRequest();
        recordDetailRequest.setTrainId(trainId);
        RunTrainDetailApi runTrainDetailApi = new RunTrainDetailApi(new HttpOnNextListener<RunReport>() {
            @Override
            public void onStart() {
                super.onStart();
                // Loading and error views are shown only while no report is on screen, so a reload
                // keeps existing content visible.
                if (runReport == null) {
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                if (runReport == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(RunReport runReport) {
                if (runReport != null) {
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    // The parameter shadows the field, so the field is set through the outer
                    // instance before posting the event and rebuilding the pager.
                    RunRecordDetailActivity.this.runReport = runReport;
                    EventBus.getDefault().post(new RunReportEvent(RunRecordDetailActivity.this.runReport));
                    setViewPagerData(RunRecordDetailActivity.this.runReport);
                    //反馈需要定位到反馈页面
                    if (runFeedback) {
                        runFeedback = false;
                        // Jumps to the last page, which the adapter count places at getCount() -
                        // 1.
                        viewPager.setCurrentItem(runRecordDetailAdapter.getCount() - 1);
                    }
                } else {
                    // A successful response with no body shows the empty view.
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }
        }, this);
        runTrainDetailApi.addRequstBody(recordDetailRequest);
        httpManager.doHttpDealF(runTrainDetailApi);
    }

    public View getShadeItem() {
        return shadeItem;
    }

    public void setShadeItem(View shadeItem) {
        this.shadeItem = shadeItem;
    }

    public PointHistoryDetail getPointHistoryDetail() {
        return pointHistoryDetail;
    }

    public void setPointHistoryDetail(PointHistoryDetail pointHistoryDetail) {
        this.pointHistoryDetail = pointHistoryDetail;
    }

    public RunRecordResultItem getRunRecordResultItem() {
        return runRecordResultItem;
    }

    /**
     * Asks whether to upload the report. Only the relabelled cancel button is visible, and outside
     * touches do not close the dialog.
     */
    public void showRunNoFinishDialog(final RunReport runReport) {
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        //内容设置
        switch (runReport.getRunType()) {
            case 1:
            case 2:
                content.setText(getString(R.string.hand_upload_prompt_text, "跑步"));
                break;
            case 3:
                content.setText(getString(R.string.hand_upload_prompt_text, "健走"));
                break;
            case 4:
                content.setText(getString(R.string.hand_upload_prompt_text, "骑行"));
                break;
        }
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        btnConfirm.setVisibility(View.GONE);
        btnCancel.setText(R.string.upload_text);
        builder.setView(view);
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
                // Starts the upload, then closes the dialog without waiting for the result.
                uploadRunData(runReport);
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the report with a progress indicator. Either outcome writes runDataType back to the
     * local database through RunReportDao.
     */
    private void uploadRunData(final RunReport runReport) {
        RunTrainReportApi runTrainReportApi = new RunTrainReportApi(new HttpOnNextListener<ResultReportResponse>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                //上传失败 更换数据状态
                runReport.setRunDataType(0);
                RunReportDao runReportDao = new RunReportDao(getContext());
                runReportDao.update(runReport);
                if (isDestroyed()) return;
                ToastUtils.showToast(getContext(), R.string.upload_net_bad_prompt_text);
            }

            @Override
            public void onSuccess(ResultReportResponse response) {
                // Success sets uploadFlag so finish returns the real position, hides both header
                // buttons, and stores runDataType 1.
                uploadFlag = true;
                btnShare.setVisibility(View.GONE);
                btnUpload.setVisibility(View.GONE);
                //更新数据
                runReport.setRunDataType(1);
                RunReportDao runReportDao = new RunReportDao(getContext());
                runReportDao.update(runReport);
                ToastUtils.showToast(getContext(), "上传成功");
            }
        }, this);
        runTrainReportApi.setShowProgress(true);
        runTrainReportApi.setLoadContent("上传中");
        runTrainReportApi.addRequstBody(runReport);
        httpManager.doHttpDealF(runTrainReportApi);
    }

    /**
     * 显示无效运动弹窗
     */
    private void showRunInvalidDialog() {
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_run_invalid_layout, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.content);
        // Wording follows the item's run type, with types 1 and 2 sharing the running text;
        // callers must ensure runRecordResultItem is not null.
        switch (runRecordResultItem.getRunType()) {
            case 1:
            case 2:
                title.setText(getString(R.string.invalid_run_text, "跑步"));
                content.setText(getString(R.string.invalid_run_prompt_text, "跑步"));
                break;
            case 3:
                title.setText(getString(R.string.invalid_run_text, "健走"));
                content.setText(getString(R.string.invalid_run_prompt_text, "健走"));
                break;
            case 4:
                title.setText(getString(R.string.invalid_run_text, "骑行"));
                content.setText(getString(R.string.invalid_run_prompt_text, "骑行"));
                break;
        }
        TextView btnKnow = (TextView) view.findViewById(R.id.btnKnow);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    @Override
    public void finish() {
        // Result code 1002 always carries POSITION. Example: opened at position 3, a successful
        // upload returns 3; otherwise it returns -1.
        Intent intent = new Intent();
        if (uploadFlag) {
            intent.putExtra(POSITION, position);
        } else {
            intent.putExtra(POSITION, -1);
        }
        setResult(1002, intent);
        // Called before super.finish so it runs while the activity is still finishing.
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }
    /**
     * Reports message type 3 for this train id as read; the response is ignored.
     */
    private void uploadReadMessage(String trainId){
        MessageReadRequest request = new MessageReadRequest();
        request.setMessageType(3);
        request.setTrainId(trainId);
        MessageReadApi api = new MessageReadApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {

            }
        },this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }
}
