/*
 * Shows today's step total, progress toward an 8000-step target and week/month chart fragments,
 * and uploads local step counts to the server. On creation it reads the stored device state and
 * requests today's summary through HealthActionStepApi and the per-source list through
 * UserStepListApi. When the list arrives, it triggers a silent upload. An upload asks a connected
 * bracelet for its count and falls back to the phone's locally stored count on disconnect or
 * timeout. Each successful upload reloads the summary. EventBus events from the step counter and
 * the Bluetooth layer keep the shown count, the unsynced-phone-steps note and the bracelet warning
 * current between server loads.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.UserInfoDataProvider;
import cn.dalmero.cucurbithealth.database.dao.StepDao;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.user.UserActivityData;
import cn.dalmero.cucurbithealth.model.bean.user.UserStepList;
import cn.dalmero.cucurbithealth.model.event.bracker.BongSyncFinishEvent;
import cn.dalmero.cucurbithealth.model.event.device.SynStepEvent;
import cn.dalmero.cucurbithealth.model.event.device.SynStepTimeOutEvent;
import cn.dalmero.cucurbithealth.model.event.sport.MainStepEvent;
import cn.dalmero.cucurbithealth.model.event.sport.StepEvent;
import cn.dalmero.cucurbithealth.model.event.user.StepLineViewDataRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.user.StepViewRefrashEvent;
import cn.dalmero.cucurbithealth.model.event.user.UserStepReportEvent;
import cn.dalmero.cucurbithealth.model.http.api.user.HealthActionStepApi;
import cn.dalmero.cucurbithealth.model.http.api.user.UserStepListApi;
import cn.dalmero.cucurbithealth.model.http.api.user.UserUploadStepReportApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.user.HealthActionStepRequest;
import cn.dalmero.cucurbithealth.model.http.request.user.StepUploadRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.fragment.user.UserReportActivityFragment;
import cn.dalmero.cucurbithealth.ui.view.ActivityReportchartViewStep;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.dialog.BleConncetDialog2;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.DialogRequestLoad;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

public class ReportStepActivity extends BaseTitleCompatActivity {

    @BindView(R.id.weekSelectView)
    View weekSelectView;
    @BindView(R.id.moonSelectView)
    View moonSelectView;

    @BindView(R.id.layoutStepContent)
    View layoutContent;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.lineChartContentLayout)
    View fragmentView;

    @BindView(R.id.bracketWarn)
    View bracketWarn;

    @BindView(R.id.titleItem)
    RelativeLayout titleItem;
    @BindView(R.id.reportStepRootView)
    View rootView;
    /**
     * Last per-source list from the server, which uploadStep compares the phone count against;
     * null until the first list arrives, and while null no phone entry is uploaded.
     */
    private UserStepList mUserStepList;
    /**
     * Phone steps the server already holds; compared with the local count to decide whether a
     * phone upload is needed and how many steps to report as pending.
     */
    private int mNetPhoneStep = 0;
    /**
     * Server's total for today; the local phone count replaces the displayed number only when it
     * exceeds this.
     */
    private int mNetMaxStep = 0;

    @BindView(R.id.sbTarget)
    SeekBar mSbTarget;

    @BindView(R.id.tvSyncTime)
    TextView mTvSyncTime;
    @BindView(R.id.tvTarget)
    TextView mTvTarget;
    @BindView(R.id.tvProgress)
    TextView mTvProgress;
    @BindView(R.id.tvStep)
    FontNumTextView mTvStep;
    @BindView(R.id.tvSyncSourceDesc)
    TextView mTvSyncSourceDesc;
    @BindView(R.id.btnRightTxt)
    TextView btnRightTxt;
    @BindView(R.id.subItem)
    View subItem;

    @BindView(R.id.layoutWechatAccredit)
    View wechatLayout;

    @BindView(R.id.phoneStepDesc)
    TextView mPhoneStepDesc;

    /**
     * Taken from the "date" intent extra, defaulting to today as yyyy-MM-dd; both chart fragments
     * receive it.
     */
    private String date;
    private AppPreferences appPreferences;
    private DialogRequestLoad requestLoad;
    /**
     * Index 0 is the week chart and 1 the month chart, matching DATE_UNIT_WEEK and DATE_UNIT_MOON,
     * so a unit value works directly as an index.
     */
    Fragment[] mFragments;
    /**
     * Index of the visible chart fragment; starts at 0 because initFragment adds the week fragment
     * first.
     */
    private int mIndex;
    /**
     * Last summary received; while null, loadingData shows the full-screen spinner when a request
     * starts.
     */
    private UserActivityData todayData;

    /**
     * Last local phone count accepted by checkStep; beforStepTime is the day-start time it was
     * read under.
     */
    private int beforStep;
    private long beforStepTime;
    /**
     * Source name shown by refreshStep; starts as the device model and is replaced by the server's
     * phone model when the server source is the phone.
     */
    private String mPhoneName = Build.MODEL;
    /**
     * Set once a server summary has been shown; StepEvent is ignored until then.
     */
    private boolean webLoadFlag = false;

    private int sourceType = 0;

    private UserInfoDataProvider mUserInfoDataProvider;
    private DeviceManager mDeviceManager;
    private BleConncetDialog2 mBleConncetDialog2;
    private boolean isUploadBongData = false;

    /**
     * Source codes compared with UserActivityData.getSource(); values 1 and 2 are also the types
     * written into StepUploadRequest.Step entries.
     */
    private final int STEP_SOURCE_PHONE = 1;
    private final int STEP_SOURCE_BANGLE = 2;
    private final int STEP_SOURCE_WECHAT = 3;

    private int stepSource;
    /**
     * Compared with getWechatBindStatus(); NO_BIND makes the WeChat authorization layout visible.
     */
    private final int NO_BIND = 0;
    private final int BIND = 1;
    /**
     * Server-reported phone model, passed on to StepSourceListActivity.
     */
    private String phoneName = "";


    private final int DATE_UNIT_WEEK = 0;
    private final int DATE_UNIT_MOON = 1;

    /**
     * Base chart height that setFragmentHeight shrinks from.
     */
    private final int defaultChartHeight = 213;
    private final int chartHeight = 213;

    /**
     * initTrackerAbout runs first because initView reads mDeviceManager, and initData runs before
     * initView because initFragment needs date. The two network requests then run independently.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTrackerAbout();
        initData();
        initView();
        loadingData(0, false);
        getNetworkStepList();
    }

    private void initView() {
        // The sub item is shown only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            subItem.setVisibility(View.VISIBLE);
        }else {
            subItem.setVisibility(View.GONE);
        }
        setTitleText("步数");
        setBackView();
        setTitleTextColor(R.color.white_color);
        setLeftImage(R.drawable.nav_return_white);
        // fully transparent white
        titleItem.setBackgroundColor(0x00FFFFFF);
        // The bar is display-only, and its max of 8000 lets progress equal the step count
        // directly.
        mSbTarget.setEnabled(false);
        mSbTarget.setMax(8000);
        initFragment();
        // Upload dialog reused by uploadData; every upload path that finishes while resumed
        // dismisses it.
        requestLoad = DialogRequestLoad.getInstance(this, "上传中", false, null);
        requestLoad.setCancelable(true);
        // Initial warning when a bracelet MAC is stored but not connected; showBrackerStateView in
        // onResume recalculates it from the brand.
        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac()) && !mDeviceManager.isConnect()) {
            bracketWarn.setVisibility(View.VISIBLE);
        }
    }

    //初始化fragment
    private void initFragment() {
        Fragment mFragment1 = UserReportActivityFragment.newInstance(2,date);
        Fragment mFragment2 = UserReportActivityFragment.newInstance(3,date);
        mFragments = new Fragment[]{mFragment1, mFragment2};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Removes any fragment already in the chart container, such as one the fragment manager
        // restored, so only the fresh instances remain.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null && f.getId() == R.id.lineChartContentLayout) {
                ft.remove(f);
            }
        }
        ft.add(R.id.lineChartContentLayout, mFragment1).commit();
        // mIndex is already 0, so setIndexSelected returns early and this call only sets the tab
        // indicators.
        setDataUtil(DATE_UNIT_WEEK);
    }

    private void setIndexSelected(int index) {

        // Reselecting the current tab does nothing, avoiding a hide and show of the same fragment.
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(mFragments[mIndex]);
        //判断是否添加
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.lineChartContentLayout, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        mIndex = index;
    }

    private void initData(){
        // Clears static state held by the chart view and fragment classes before new fragments are
        // created, so values from an earlier screen don't carry over.
        ActivityReportchartViewStep.reSetViewHeight();
        UserReportActivityFragment.reset();
        date = getIntent().getStringExtra("date");
        appPreferences = new AppPreferences(getContext());
        if(StringUtils.isEmpty(date)){
            date = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        }
    }

    /**
     * Called when the connect dialog closes; toasts only if the bracelet ended up connected.
     */
    private void brackerIsConncet(){
        if(mDeviceManager.isConnect()){
            ToastUtils.showToast(getContext(),"手环已连接成功，可以同步手环数据啦~");
        }
    }

    private void initTrackerAbout() {
        mUserInfoDataProvider = CuApplication.getUserInfoDataProvider();
        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        initDialog2();
    }

    /**
     * Dismisses the previous dialog, including its Bluetooth-open prompt, before replacing it, so
     * repeated linkDevice calls don't stack dialogs.
     */
    private void initDialog2() {
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
            mBleConncetDialog2.bleOpenDialogDismiss();
        }
        mBleConncetDialog2 = BleConncetDialog2.newInstance(this,
                R.drawable.mine_wristband_stepimage_step, Devices.getName(mUserInfoDataProvider.getBrackletBrand()));
        mBleConncetDialog2.setListener(new BleConncetDialog2.Listener() {
            @Override
            public void onClose() {
                // Closing the dialog re-evaluates the warning and reports a successful connection.
                showBrackerStateView();
                brackerIsConncet();
            }
        });
    }

    private void showBrackerStateView() {
        // Brand 0 means no bracelet is bound and hides the warning; otherwise the warning shows
        // only while disconnected.
        int brackletBrand = mUserInfoDataProvider.getBrackletBrand();
        if (brackletBrand == 0){
            noBracker();
        }else {
            String name = Devices.getName(brackletBrand);
            if (mDeviceManager.isConnect()) {
                brackerLink(name);
            } else{
                brackerNoLink(name);
            }
        }

    }

    private void noBracker(){
        bracketWarn.setVisibility(View.GONE);
        bracketWarn.setOnClickListener(null);
    }

    private void brackerNoLink(String name) {
        bracketWarn.setVisibility(View.VISIBLE);
        // Tapping the warning rebuilds the dialog and retries the connection.
        bracketWarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkDevice();
            }
        });
    }

    private void linkDevice() {
        initDialog2();
        mBleConncetDialog2.reTryConnect();
    }

    private void brackerLink(String name) {
        bracketWarn.setVisibility(View.GONE);
        bracketWarn.setOnClickListener(null);
    }

    /**
     * When connected, the device answers in one of three ways. A single count is uploaded
     * directly. A list is posted as SynStepEvent and uploaded from the main-thread handler. A
     * timeout posts SynStepTimeOutEvent, which falls back to the phone only. When not connected,
     * only the phone count is considered. show controls toasts and progress.
     */
    private void upLoadStep(final boolean show){
        if(mDeviceManager.isConnect()){
            mDeviceManager.getStep(new DeviceManager.OnStepCallBack() {
                @Override
                public void onStep(int step) {
                    // A single-count result is dropped unless the activity is in the foreground.
                    if(isResume()){
                        uploadStep(step, show);
                    }
                }

                @Override
                public void onStep(List<StepUploadRequest.Step> stepList){
                    EventBus.getDefault().post(new SynStepEvent(stepList, show));
                }

                @Override
                public void timeOut() {
                    EventBus.getDefault().post(new SynStepTimeOutEvent(show));
                }
            });
        }else{
            upLoadPhoneStep(show);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(SynStepEvent event) {
        if (isResume()) {
            // Passes 1 rather than -1 so the success handler treats the upload as including
            // bracelet data; the event's list already holds the bracelet entries.
            uploadStep(1, event.isShowFlag(), event.getStepList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(SynStepTimeOutEvent event){
        // The timeout toast appears only for user-started syncs; the phone upload proceeds either
        // way.
        boolean showFlag = event.isShowFlag();
        if(showFlag){
            ToastUtils.showErrorToast(getContext(), "获取手环步数超时，只上传手机步数");
        }
        upLoadPhoneStep(showFlag);
    }

    @OnClick(R.id.btnRightTxt)
    public void uploadData(View view){
        // Shows the dialog before starting; the path that finishes the upload dismisses it.
        requestLoad.show();
        upLoadStep(true);
    }

    private void upLoadPhoneStep(final boolean show){
        int phoneStep = getPhoneStep();
        // Skips the request when the local phone count equals the server's, e.g. both 4800, and
        // just toasts and closes the dialog. Otherwise it uploads with -1, meaning no bracelet
        // entry.
        if (phoneStep == mNetPhoneStep){
            if(show) {
                ToastUtils.showToast(this, "手机步数已同步到最新了！");
            }
            if(isResume()){
                requestLoad.dismiss();
            }
        }else{
            uploadStep(-1, show);
        }
    }

    private void uploadStep(int bracketStep, boolean show) {
        List<StepUploadRequest.Step> list = new ArrayList<>();
        long syncTime = System.currentTimeMillis();
        // Wraps a single bracelet count as a type-2 entry stamped now; -1 yields an empty list, so
        // only a phone entry can be added later.
        if (bracketStep != -1) {
            list.add(new StepUploadRequest.Step(syncTime, 2, bracketStep));
        }
        uploadStep(bracketStep, show, list);
    }

    private void uploadStep(final int bracketStep, final boolean show, List<StepUploadRequest.Step> list) {
        StepUploadRequest request = new StepUploadRequest();
        int phoneStep = getPhoneStep();
        // A phone entry is appended only when the local count exceeds the server's phone count,
        // e.g. 5200 vs 4800 sends an entry of 5200. With no list loaded yet none is added, so the
        // request can carry an empty list.
        if (mUserStepList != null && phoneStep > mUserStepList.getPhoneSteps()) {
            list.add(new StepUploadRequest.Step(System.currentTimeMillis(), 1, phoneStep));
        }
        request.setDataList(list);
        UserUploadStepReportApi uploadStepApi = new UserUploadStepReportApi(new HttpOnNextListener<UserStepList>() {
            @Override
            public void onSuccess(UserStepList userStepList) {
                if (userStepList != null) {
                    long braceletSyncTime = userStepList.getBraceletSyncTime();
                    // The stored bracelet sync time is raised here only when the server's time is
                    // later.
                    if (mUserInfoDataProvider.getLastDeviceSyncStepTime() < braceletSyncTime) {
                        mUserInfoDataProvider.setLastDeviceSyncStepTime(braceletSyncTime);
                    }
                    setData(userStepList);
                    // Reloads today's summary so the total, source and time reflect the upload.
                    loadingData(0, false);
                    if (show) {
                        ToastUtils.showToast(getContext(), "步数同步成功");
                    }
                    // The Bong finish event fires only when bracelet data was part of the upload
                    // and the bound brand is BONG_3HR or BONG_4.
                    if(bracketStep != -1){
                        int brackletBrand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
                        if(brackletBrand == Devices.BONG_3HR || brackletBrand == Devices.BONG_4 ){
                            EventBus.getDefault().post(new BongSyncFinishEvent());
                        }
                    }
                    EventBus.getDefault().post(new StepLineViewDataRefreshEvent());
                }
                // The dialog is dismissed even when the response body is null.
                if(isResume()){
                    requestLoad.dismiss();
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                if (show) {
                    ToastUtils.showErrorToast(getContext(), "步数同步失败，请重试！");
                }
                if(isResume()){
                    requestLoad.dismiss();
                }
            }
        }, this);
        // The HTTP layer's own progress overlay is used only for user-started uploads while in the
        // foreground.
        if (show && isResume()) {
            uploadStepApi.setLoadContent("上传中");
            uploadStepApi.setShowProgress(true);
        }
        uploadStepApi.addRequstBody(request);
        httpManager.doHttpDealF(uploadStepApi);
    }

    /**
     * Records the list and its phone count, then shows how many local steps are pending, e.g.
     * local 5200 and server 4800 shows 400. The bracelet sync time from the list is then stored as
     * given.
     */
    private void setData(UserStepList stepList){
        mUserStepList = stepList;
        mNetPhoneStep = stepList.getPhoneSteps();
        LogUtil.i("lysh_", "mNetPhoneStep:" + mNetPhoneStep);
        int phoneStep = getPhoneStep();

        if(mNetPhoneStep < phoneStep){
            mPhoneStepDesc.setVisibility(View.VISIBLE);
            mPhoneStepDesc.setText("(手机步数还有" + (phoneStep - mNetPhoneStep) + "步未上传)");
        }else{
            mPhoneStepDesc.setVisibility(View.GONE);
        }

        if(stepList != null) {
            // 更新同步时间
            CuApplication.getUserInfoDataProvider().setLastDeviceSyncStepTime(stepList.getBraceletSyncTime());
        }
    }

    /**获取手机步数**/
    private int getPhoneStep() {
        // Reads today's count from the local StepDao, keyed by today's start time, using a new DAO
        // on each call.
        StepDao dao = new StepDao(getContext());
        return dao.getTodayListStep(DateUtils.getTodayStatTime());
    }

    //加载网络数据
    private void loadingData(final int range, final boolean chageFlag){
        // Start and end are both the current time. chageFlag controls the error toast and the
        // progress overlay.
        HealthActionStepRequest request = new HealthActionStepRequest();
        request.setStartTime(System.currentTimeMillis());
        request.setEndTime(System.currentTimeMillis());
        HealthActionStepApi healthActionStepApi = new HealthActionStepApi(new HttpOnNextListener<UserActivityData>() {

            @Override
            public void onStart() {
                super.onStart();
                // The full spinner appears only on the first load; later refreshes keep the old
                // content visible.
                if (null == todayData) {
                    layoutContent.setVisibility(View.INVISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                hideLoadding();
                // The error layout carries the reload button, which calls this method again.
                errorLayout.setVisibility(View.VISIBLE);
                if(chageFlag){
                    ToastUtils.showErrorToast(getContext(), "查询步数失败");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onSuccess(UserActivityData data) {
                errorLayout.setVisibility(View.GONE);
                if (null != data) {
                    layoutContent.setVisibility(View.VISIBLE);
                    setData(data);
                    todayData = data;
                    // After the server total is shown, it is reconciled with the local phone
                    // count, which replaces the shown number if larger.
                    checkStep(stepSource == STEP_SOURCE_PHONE ? true:false);
                }else{
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        },this);
        if(chageFlag && isResume()) {
            healthActionStepApi.setLoadContent("查询中");
            healthActionStepApi.setShowProgress(true);
        }
        healthActionStepApi.addRequstBody(request);
        httpManager.doHttpDealF(healthActionStepApi);
    }

    /**获取网络步数**/
    private void getNetworkStepList(){
        // On success it records the list and then uploads silently, so uploadStep already has the
        // server's phone count to compare against.
        UserRequest request = new UserRequest();
        UserStepListApi stepListApi = new UserStepListApi(new HttpOnNextListener<UserStepList>() {
            @Override
            public void onSuccess(UserStepList obj) {
                if(obj != null){
                    setData(obj);
                    upLoadStep(false);
                }
            }
        },this);
        stepListApi.addRequstBody(request);
        HttpManager.getInstance().doHttpDealF(stepListApi);
    }

    //设置View中的数据
    private void setData(UserActivityData data){
        // Updates the stored totals and posts MainStepEvent with the total and source. It then
        // sets the target bar, the WeChat prompt, the source label and the sync time, and finally
        // the chart height.
        if(data != null){
            webLoadFlag = true;
            mNetMaxStep = data.getTodayStep();
            stepSource = data.getSource();
            phoneName = data.getPhoneModel();
            mTvStep.setText(String.valueOf(data.getTodayStep()));
            EventBus.getDefault().post(new MainStepEvent(data.getTodayStep(), data.getSource()));
            // At or above 8000 the bar is capped at 100%. Below that, a negative count is clamped
            // to 0 and the percentage uses integer division, e.g. 3000 gives 300000/8000 = 37%
            // with 5000 remaining.
            if (data.getTodayStep() >= 8000) {
                mTvTarget.setText("今日步数已达标");
                mTvProgress.setText("100%");
                mSbTarget.setProgress(8000);
            } else {
                int step = data.getTodayStep();
                if(step < 0){
                    step = 0;
                }
                mTvTarget.setText("距离8000步还有" + (8000 - step) + "步");
                mTvProgress.setText(step * 100 / 8000 + "%");
                mSbTarget.setProgress(step);
            }
            // This class only ever makes the WeChat layout visible, here, when the account is not
            // bound.
            if(data.getWechatBindStatus() == NO_BIND){
                wechatLayout.setVisibility(View.VISIBLE);
            }
            String mPhone = "";
            // Phone source shows the model, or a generic phone label when the model is empty.
            // Bracelet source shows the brand name if supported, else a generic bracelet label.
            // WeChat shows WeChat Sport. Unknown codes fall back to the generic phone label.
            switch (data.getSource()){
                case STEP_SOURCE_PHONE :
                    if(StringUtils.isEmpty(data.getPhoneModel())){
                        mPhone = "手机";
                    }else{
                        mPhone = data.getPhoneModel();
                    }
                    mPhoneName = data.getPhoneModel();
                    break;
                case STEP_SOURCE_BANGLE :
                    int brackletBrand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
                    if(!Devices.isSupport(brackletBrand)){
                        mPhone = "手环";
                    }else{
                        mPhone = Devices.getName(brackletBrand);
                    }
                    break;
                case STEP_SOURCE_WECHAT :
                    mPhone = "微信运动";
                    break;
                default:
                    mPhone = "手机";
                    break;
            }
            String time = null;
            // A sync time not from today shows today at 00:00, and a phone source falls back to
            // the generic label; otherwise the sync's MM/dd HH:mm is shown.
            if(!DateUtils.isNowDay(DateUtils.getStringByFormat(data.getSyncTime(), "yyyy-MM-dd"))){
                time = DateUtils.getStringByFormat(System.currentTimeMillis(), "MM/dd") + " 00:00";
                if(data.getSource() == STEP_SOURCE_PHONE){
                    mPhone = "手机";
                }
            }else {
                time = DateUtils.getStringByFormat(data.getSyncTime(), "MM/dd") + " "
                        + DateUtils.getStringByFormat(data.getSyncTime(), "HH:mm");
                if(time == null){
                    time = DateUtils.getStringByFormat(System.currentTimeMillis(), "MM/dd") + " 00:00";
                }
            }
            mTvSyncSourceDesc.setText("数据来源：" + mPhone);
            mTvSyncTime.setText("更新于" + time);
            // Runs last because the height depends on the WeChat layout visibility set above.
            setFragmentHeight();
        }
    }

    @OnClick(R.id.weekSelectView)
    public void weekLayout(View view){
        setDataUtil(DATE_UNIT_WEEK);
    }

    @OnClick(R.id.moonSelectView)
    public void moonLayout(View view){
        setDataUtil(DATE_UNIT_MOON);
    }

    /**
     * Toggles the indicator views, then switches the fragment; the unit doubles as the index into
     * mFragments.
     */
    private void setDataUtil(int unit){
        switch (unit){
            case DATE_UNIT_WEEK:
                weekSelectView.setVisibility(View.VISIBLE);
                moonSelectView.setVisibility(View.GONE);
                break;
            case DATE_UNIT_MOON:
                weekSelectView.setVisibility(View.GONE);
                moonSelectView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        setIndexSelected(unit);
    }

    /** 重设fragment高度根据微信运动和蓝牙状态 **/
    private void setFragmentHeight(){
        // The WeChat prompt takes priority: 213 becomes 163 when it is visible, else 183 when the
        // bracelet warning is visible. Nothing is posted when the height is unchanged.
        boolean wechatFlag = (wechatLayout.getVisibility() == View.VISIBLE) ? true:false;
        boolean bracketFlag = (bracketWarn.getVisibility() == View.VISIBLE) ? true:false;
        int height = defaultChartHeight;
        if(wechatFlag){
            height -= 50;
        }else if(bracketFlag){
            height -= 30;
        }
        if(height != defaultChartHeight){
            ActivityReportchartViewStep.setViewHeight(height);
            EventBus.getDefault().post(new StepViewRefrashEvent(height,height));
        }
    }

    @OnClick(R.id.wechatSource)
    public void toSourceList(View view){
        Intent intent = new Intent(this, StepSourceListActivity.class);
        // Passes the server-reported phone model.
        intent.putExtra("phoneName", phoneName);
        startActivity(intent);
    }

    @OnClick(R.id.btnWeChartAccredit)
    public void startWeChartAccredit(View view){
        startActivity(new Intent(this, WechatAccreditManualActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_report_step_layout;
    }

    @OnClick(R.id.btnReload)
    public void reload(View view){
        loadingData(0,false);
    }

    @Override
    protected void onResume() {
        // Re-evaluates the bracelet warning each time the activity returns to the foreground.
        showBrackerStateView();
        super.onResume();
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setRunReport(UserStepReportEvent event){

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event) {
        showBrackerStateView();
        if (event.isOpen()) {//打开蓝牙
            linkDevice();
        } else {//关闭蓝牙
            mBleConncetDialog2.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it isn't left showing after the activity is destroyed.
        if(mBleConncetDialog2 != null){
            mBleConncetDialog2.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent event) {
        showBrackerStateView();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(StepEvent event) {
        if(webLoadFlag){
            checkStep(stepSource == STEP_SOURCE_PHONE ? true:false);
        }
    }

    private void checkStep(boolean phoneSource){
        // A new local count is accepted when it differs from the last one and either the day
        // changed or the count rose; a same-day drop is ignored. The display is replaced only
        // above the server total, e.g. last 0, now 1200 and server 1000 shows 1200. The pending
        // note is refreshed every time.
        int nowStep = getPhoneStep();
        if(beforStep != nowStep){
            long nowMax = getNowDate();
            if(nowMax != beforStepTime || beforStep < nowStep){
                beforStep = nowStep;
                beforStepTime = nowMax;
                if(mNetMaxStep < beforStep){
                    refreshStep();
                }
            }
        }
        refreshPhoneUnLoad();
    }

    /**
     * Day start from DateUtils; a value different from beforStepTime marks a new day.
     */
    private long getNowDate(){
        return DateUtils.getTodayStatTime();
    }

    private void refreshStep(){
        mTvStep.setText("" + beforStep);
        mTvSyncSourceDesc.setText("数据来源：" + mPhoneName);
    }

    private void refreshPhoneUnLoad(){
        // Uses beforStep, the last accepted count, rather than a fresh read.
        if(mNetPhoneStep < beforStep){
            mPhoneStepDesc.setVisibility(View.VISIBLE);
            mPhoneStepDesc.setText("(手机步数还有" + (beforStep - mNetPhoneStep) + "步未同步)");
        }else{
            mPhoneStepDesc.setVisibility(View.GONE);
        }
    }

    private boolean isResume(){
        // True only in the RESUMED state; used to skip dialog dismissals and upload callbacks
        // while the activity is not in the foreground.
        if(getLifecycle().getCurrentState() == Lifecycle.State.RESUMED){
            return true;
        }
        return false;
    }
}
