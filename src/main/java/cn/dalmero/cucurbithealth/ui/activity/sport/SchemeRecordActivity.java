/*
 * Shows one training record in tabbed pages, taking the record either from the launching intent
 * or, when only an id is given, fetching it from the server. onCreate runs initData, initView and
 * setData in that order. initData reads the extras and reports the linked message as read.
 * initView either shows the passed record, with an upload prompt if it still awaits upload, or
 * starts loading it. setData fills missing heart-rate thresholds, broadcasts the record and builds
 * the pager. A successful upload clears the local copy, and finish reports the list position back
 * to the caller.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.model.RunHeartRateRecord;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResult;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultReportResponse;
import cn.dalmero.cucurbithealth.model.event.sport.TrainResultEvent;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageReadApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeHistoryDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainResultReportApi;
import cn.dalmero.cucurbithealth.model.http.request.message.MessageReadRequest;
import cn.dalmero.cucurbithealth.model.http.request.sport.SchemeHistoryDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainSchemeRecordAdapter;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;

public class SchemeRecordActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra keys; POSITION is also the key of the result returned in finish.
     */
    public static final String TRAIN_DATA = "train_data";
    public static final String TRAIN_ID = "train_id";
    public static final String POSITION = "position";

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayouts)
    FrameLayout tabLayouts;
    @BindView(R.id.shadeItem)
    View shadeItem;
    @BindView(R.id.btnRightTxt)
    TextView btnRightTxt;

    /**
     * Record being shown; null until it arrives as an extra or from loadSchemeRecordDetail. The
     * network callbacks test this null to decide whether to touch the loading and error views.
     */
    private TrainResult trainResult;
    private String trainId;//传参trainId
    private TrainSchemeRecordAdapter adapter;

    /**
     * Stays -1 when the caller passes none; finish hands it back only after a successful upload.
     */
    private int position = -1;//列表的Item的位置
    /**
     * When true, the first successful load jumps the pager to its last page, and the flag is then
     * reset.
     */
    private boolean runFeedback;//运动反馈
    /**
     * Set only by a successful upload; finish uses it to choose between position and -1.
     */
    private boolean uploadFlag;//是否上传成功

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置沉浸式状态栏 5.0以上
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.title_bg_color));
            subItem.setVisibility(View.GONE);
        }

        // Order matters: initView reads the trainResult set by initData. setData does nothing
        // until a record exists, so when the record must be fetched the pager is built later from
        // onSuccess.
        initData();
        initView();
        setData();
    }

    private void initData(){
        trainResult = (TrainResult) getIntent().getSerializableExtra(TRAIN_DATA);
        trainId = getIntent().getStringExtra(TRAIN_ID);
        position = getIntent().getIntExtra(POSITION, -1);
        runFeedback = getIntent().getBooleanExtra("runFeedback", false);
        getIntent().getBooleanExtra("readMessage", false);

        //消息阅读
        if (!StringUtils.isEmpty(trainId)){
            uploadReadMessage(trainId);
        } else if (trainResult != null && !StringUtils.isEmpty(trainResult.getTrainId())){
            uploadReadMessage(trainResult.getTrainId());
        }
    }

    private void initView(){
        setTitleText("训练记录");
        setBackView();

        if (trainResult != null){

            // A record still flagged for upload gets the upload button and a prompt dialog. Both
            // branches show the pager, which setData fills next.
            if (trainResult.isUploadFlag()){
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                btnRightTxt.setVisibility(View.VISIBLE);
                btnRightTxt.setText("上传");
                showRunNoFinishDialog();
            } else {
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
            }

        }else {
            // No record was passed, so the pager stays hidden until the fetch by trainId succeeds.
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            loadSchemeRecordDetail();
        }
    }

    private void setData(){
        if (trainResult != null){

            RunHeartRateRecord heartRateRecord = trainResult.getHrRecord();
            // Any zero threshold is treated as missing and filled from the user's age, while
            // non-zero values are kept; see defaultSafeHr.
            if (heartRateRecord != null && (heartRateRecord.getSafeHr() == 0 || heartRateRecord.getThrUpper() == 0 || heartRateRecord.getThrLower() == 0)){
                int age = DateUtils.getAge(CuApplication.getUserInfoDataProvider().getBirthday());
                heartRateRecord = defaultSafeHr(heartRateRecord, age);
                trainResult.setHrRecord(heartRateRecord);
            }

            // The posted record is the same object that now carries the filled-in thresholds.
            EventBus.getDefault().post(new TrainResultEvent(trainResult));
            setData(trainResult);
        }
    }

    /**
     * Decides whether the tab strip is shown and rebuilds the pager adapter from the given record.
     * It is called again after an upload, so the tab decision then sees the cleared upload flag.
     */
    private void setData(TrainResult trainResult){
        //是否需要tab布局
        if ((trainResult.getHrRecord() != null && trainResult.getHrRecord().getHrList() != null && trainResult.getHrRecord().getHrList().size() > 0)
                || (CuApplication.getUserInfoDataProvider().getCustomType() != 1 && !trainResult.isUploadFlag())){
            tabLayouts.setVisibility(View.VISIBLE);
        } else {
            tabLayouts.setVisibility(View.GONE);
        }

        adapter = new TrainSchemeRecordAdapter(getSupportFragmentManager(), getContext(), trainResult);
        // Keeps up to three pages on each side of the current one alive, so they are not recreated
        // while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Fetches the record by trainId; the listener's callbacks drive the loading, error and empty
     * views.
     */
    private void loadSchemeRecordDetail(){
        SchemeHistoryDetailRequest request = new SchemeHistoryDetailRequest();
        request.setTrainId(trainId);

        SchemeHistoryDetailApi detailApi = new SchemeHistoryDetailApi(new HttpOnNextListener<TrainResult>() {
            @Override
            public void onStart() {
                super.onStart();
                // Loading and error views change only on the first load; once a record exists they
                // are left alone.
                if (trainResult == null){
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
                // An error is shown only when nothing has been loaded yet, so an already shown
                // record stays visible.
                if (trainResult == null){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(TrainResult trainResult) {
                // The parameter shadows the field, hence the qualified assignment below; a null
                // body shows the empty-data view instead.
                if (trainResult != null){

                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);

                    SchemeRecordActivity.this.trainResult = trainResult;
                    setData();
                    // Cleared after the first jump so later loads do not move the page again.
                    if (runFeedback){
                        runFeedback = false;
                        // adapter was just rebuilt by setData, so getCount reflects this record's
                        // pages.
                        viewPager.setCurrentItem(adapter.getCount()-1);
                    }

                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);

        detailApi.addRequstBody(request);
        httpManager.doHttpDealF(detailApi);
    }

    @OnClick(R.id.btnRightTxt)
    public void btnUpload(View view){
        uploadTrainPlanResult();
    }

    private void uploadTrainPlanResult(){
        //从本地获取训练计划的结果数据，并上传
        String data = CuApplication.getTrainDataProvider().getTrainResult().getItems().get(trainResult.getTrainId());

        // On success the local copy is dropped and uploadFlag is set for finish. The record's
        // upload flag is then cleared and the pager rebuilt, and trainId switches to the id
        // returned by the server. A failure changes nothing here.
        TrainResultReportApi trainResultApi = new TrainResultReportApi(new HttpOnNextListener<TrainResultReportResponse>() {
            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
            }

            @Override
            public void onSuccess(TrainResultReportResponse response) {
                CuApplication.getTrainDataProvider().getTrainResult().clearData(trainResult.getTrainId(), false);

                uploadFlag = true;

                trainResult.setUploadFlag(false);
                // From here on getTrainId returns the server's id rather than the one from the
                // intent.
                trainId = response.getTrainId();

                btnRightTxt.setVisibility(View.GONE);
                setData(trainResult);

                ToastUtils.showToast(getContext(), "训练结果上报成功");
            }
        }, this);
        trainResultApi.setShowProgress(true);
        trainResultApi.setLoadContent("上传中...");
        trainResultApi.addRequstBody(data);
        httpManager.doHttpDealF(trainResultApi);
    }

    /**
     * Prompts the user to upload the pending record. Only one button is visible, relabelled as
     * upload; pressing it starts uploadTrainPlanResult and closes the dialog. Tapping outside the
     * dialog also closes it.
     */
    public void showRunNoFinishDialog(){
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView contentTxt = (TextView) contentView.findViewById(R.id.content);
        contentTxt.setText("您本次训练记录未上传，请手动上传，才能计入统计数据中。");
        final TextView btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
        btnConfirm.setVisibility(View.GONE);
        btnCancel.setText(R.string.upload_text);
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
                uploadTrainPlanResult();
                dialog.dismiss();
            }
        });

    }

    /**
     * Retry from the error layout repeats the fetch, and onStart hides the error view again
     * because no record exists yet.
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        loadSchemeRecordDetail();
    }

    public View getShadeItem() {
        return shadeItem;
    }

    /**
     * Null until a record is passed in or loaded.
     */
    public TrainResult getTrainResult() {
        return trainResult;
    }

    /**
     * After a successful upload this is the id returned by the server.
     */
    public String getTrainId() {
        return trainId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_scheme_record_layout;
    }

    /**
     * Result code 1002 carries POSITION: the caller's item position when this screen uploaded the
     * record, otherwise -1. For example, an uploaded item at 4 returns 4, and an item left
     * unchanged returns -1.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        if (uploadFlag){
            intent.putExtra(POSITION, position);
        } else {
            intent.putExtra(POSITION, -1);
        }
        setResult(1002, intent);

        //判断是否需要start MainActivity
        PushMessageManager.checkMainHadCreate(this);

        super.finish();
    }

    /**
     * Reports the message tied to this training as read, using message type 3. The response is
     * ignored, and failures go only through the base listener.
     */
    private void uploadReadMessage(String trainId){
        MessageReadRequest request = new MessageReadRequest();
        request.setMessageType(3);
        request.setTrainId(trainId);
        MessageReadApi messageReadApi = new MessageReadApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object result) {

            }
        }, this);
        messageReadApi.addRequstBody(request);
        httpManager.doHttpDealF(messageReadApi);
    }

    /**
     * Fills only the zero fields of record in place and returns the same object, so null in gives
     * null out. The maximum rate is 206.9 - 0.67 * age.
     */
    private RunHeartRateRecord defaultSafeHr(RunHeartRateRecord record, int age){
        if (record == null){
            return null;
        }
        int restHr = record.getRestHr();
        double proUp;
        double proDown;
        double proSafeHr;
        // Without a resting rate the bands are fixed shares of the maximum. For age 30 (maximum
        // 186.8) the int casts truncate to upper 141, lower 119 and safe 158.
        if (restHr == 0){
            double maxSafeHr = 206.9 - 0.67 * age;
            proUp = maxSafeHr * 76 / 100;
            proDown = maxSafeHr * 64 / 100;
            proSafeHr = maxSafeHr* 85 /100;
        } else {
            // With a resting rate the bands are 60%, 40% and 80% of the gap between the maximum
            // and the resting rate, added back onto the resting rate.
            double maxSafeHr = 206.9 - 0.67 * age;
            // With resting rate 60: upper 76.08+60 = 136, lower 50.72+60 = 110, safe
            // 0.8*(186.8-60)+60 = 161.
            proUp = 60 * (maxSafeHr - restHr) /100 + restHr;
            proDown = 40 * (maxSafeHr - restHr) /100 + restHr;
            proSafeHr = 80 * (maxSafeHr- restHr) / 100 + restHr;
        }
        if (record.getSafeHr() == 0){
            record.setSafeHr((int)proSafeHr);
        }
        if (record.getThrUpper() == 0){
            record.setThrUpper((int)proUp);
        }
        if (record.getThrLower() == 0){
            record.setThrLower((int)proDown);
        }
        return record;
    }
}
