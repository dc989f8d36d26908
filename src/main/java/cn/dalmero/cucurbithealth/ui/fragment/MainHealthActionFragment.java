/*
 * Drives the health tab of the main screen: a pager of child pages with tabs, a vitality value,
 * today's step count and an icon for the wristband's state. Almost everything arrives as EventBus
 * events on the main thread. Device, Bluetooth and battery events recompute the icon's image level
 * together with brackerState, which decides what a tap on the icon does. Step events compare the
 * local step count with the server's count, show the larger or fresher one and upload the phone
 * count through HttpManager. Call order matters: onCreate caches the host activity, and
 * onCreateView runs initTrackerAbout before showBrackerStateView because that method reads the
 * provider and device manager set there.
 */
package cn.dalmero.cucurbithealth.ui.fragment;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.UserInfoDataProvider;
import cn.dalmero.cucurbithealth.data.privider.UserStepResidueDataProvide;
import cn.dalmero.cucurbithealth.database.dao.StepDao;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.account.SystemVersion;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionSelectEvent;
import cn.dalmero.cucurbithealth.model.bean.user.UserStepList;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerBatterEvent;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerExistEvent;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerStateEvent;
import cn.dalmero.cucurbithealth.model.event.device.DeviceConnectFailEvent;
import cn.dalmero.cucurbithealth.model.event.device.DeviceConnectSuccessEvent;
import cn.dalmero.cucurbithealth.model.event.run.StartHeartEvent;
import cn.dalmero.cucurbithealth.model.event.run.StopHeartEvent;
import cn.dalmero.cucurbithealth.model.event.sport.MainStepEvent;
import cn.dalmero.cucurbithealth.model.event.sport.StepEvent;
import cn.dalmero.cucurbithealth.model.event.sport.ValueEvent;
import cn.dalmero.cucurbithealth.model.event.viewpage.HealthActionVPIndexChangeEvent;
import cn.dalmero.cucurbithealth.model.event.viewpage.MainVPIndexChangeEvent;
import cn.dalmero.cucurbithealth.model.http.api.account.SystemVersionApi;
import cn.dalmero.cucurbithealth.model.http.api.user.UserUploadStepReportApi;
import cn.dalmero.cucurbithealth.model.http.request.account.SystemVersionRequest;
import cn.dalmero.cucurbithealth.model.http.request.user.StepUploadRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceEzonUploadDataActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportStepActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportVitalityActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MainHealthActionAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.dialog.UpdateDF;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.dialog.BleConncetDialog2;

import com.dalmero.library.utils.common.AppUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import net.grandcentrix.tray.AppPreferences;

public class MainHealthActionFragment extends Fragment {

    private View rootView;
    private MainActivity activity;
    private UserInfoDataProvider mUserInfoDataProvider;

    @BindView(R.id.fHealthBtnBrackerState)
    ImageView mFHealthBtnBrackerState;

    @BindView(R.id.subItem)
    View subItem;

    @BindView(R.id.energyValue)
    TextView energyValue;

    @BindView(R.id.stepCount)
    TextView totalStep;

    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MainHealthActionAdapter adapter;
    private String simpleName = getClass().getSimpleName();
    /**
     * Matched against the source carried by MainStepEvent, and sent as the source of each uploaded
     * phone step record.
     */
    private static final int STEP_SOURCE_PHONE = 1;
    /**
     * A battery report below this switches the icon to level 2. A report of exactly 30 leaves the
     * icon as it is.
     */
    public static final int LOW_BATTER = 30;

    private DeviceManager mDeviceManager;

    /**
     * Mirrors the icon's image level. Only 0, which starts a connection, and 3, which opens the
     * device upload screen, do anything on tap. Levels 1 and 2 are shown only.
     */
    private int brackerState = 0;

    private AppPreferences appPreferences = null;

    /**
     * True while the outer main pager is on page 0.
     */
    private boolean isMainPos = true;
    /**
     * True while the inner pager is on page 0 or 1 and a wristband is bound. blueStateChange needs
     * this and isMainPos both true before it connects.
     */
    private boolean isHealthPos = true;

    /**
     * Stays false until the first MainStepEvent has set value and stepSource. Until then StepEvent
     * is ignored.
     */
    private boolean webLoadFlag = false;

    /**
     * Step count last reported by MainStepEvent, compared in checkStep with the local count.
     */
    private int value = 0;

    private int stepValue = 0;

    private int stepSource = 0;

    private UserStepResidueDataProvide mStepResidueDataProvide;

    private StepDao stepDao;
    /**
     * Last local step count taken into account, and the start of the day it was read on. A new day
     * lets a lower count replace it.
     */
    private int beforStep = 0;
    private long beforStepTime = 0l;

    private BleConncetDialog2 mBleConncetDialog2;

    /**
     * True whenever a wristband brand is saved (brand id not 0). It decides the icon's visibility
     * on inner page changes.
     */
    private boolean mHasBracker;

    private boolean fragmentIsVisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
        appPreferences = new AppPreferences(getContext());
        stepDao = new StepDao(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls. It is detached from any earlier
        // parent first, because a view that already has a parent cannot be added to another.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.main_health_action_layout, null);
        }
        ViewGroup group = (ViewGroup) rootView.getParent();
        if (group != null) {
            group.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        // onCreateView can run again while this fragment is still registered, so only register
        // when not already registered. Registered after binding, as a sticky event is delivered
        // to the views at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must come before showBrackerStateView, which reads mUserInfoDataProvider and
        // mDeviceManager.
        initTrackerAbout();
        showBrackerStateView();
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the one-time registration in onCreateView, so events keep
        // arriving for the whole life of the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPageSelect(MainVPIndexChangeEvent event) {
        if (event.getPos() == 0) {
            showBrackerStateView();
            if (event.isResume()) {
                if (viewPager != null && viewPager.getCurrentItem() != 3) {
                    if (mDeviceManager != null && mDeviceManager.isBleOpenNoUsed()) {
                        if (mBleConncetDialog2 != null) {
                            linkDevice();
                        }
                    }
                }
            }
            isMainPos = true;
            checkSystemUpdate();
        } else {
            isMainPos = false;
        }
    }

    /**
     * Safe to run on every onCreateView. The adapter and pager listener are set up only once,
     * because the root view and its pager are reused.
     */
    private void initView() {
        // subItem is shown only on KitKat (API 19) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
        if (adapter == null) {
            adapter = new MainHealthActionAdapter(getChildFragmentManager(), getContext());
            // Keeps up to four pages on each side of the current one alive, so child pages are not
            // recreated while swiping.
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The wristband icon belongs to inner pages 0 and 1 only, and even there only
                    // when a wristband is bound.
                    if (position == 1 || position == 0) {
                        if (mHasBracker) {
                            mFHealthBtnBrackerState.setVisibility(View.VISIBLE);
                            showBrackerStateView();
                            isHealthPos = true;
                        } else {
                            isHealthPos = false;
                            mFHealthBtnBrackerState.setVisibility(View.GONE);
                        }
                    } else {
                        isHealthPos = false;
                        mFHealthBtnBrackerState.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post(new HealthActionVPIndexChangeEvent(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabLayout.setViewPager(viewPager);
        }
        // Posted on every call, even when the pager was not rebuilt, so subscribers always learn
        // the current inner page.
        EventBus.getDefault().post(new HealthActionVPIndexChangeEvent(viewPager.getCurrentItem()));
        mStepResidueDataProvide = new UserStepResidueDataProvide(getContext());
    }

    private void initTrackerAbout() {
        mUserInfoDataProvider = CuApplication.getUserInfoDataProvider();
        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        initDialog2();
    }

    private void initDialog2() {
        // Any earlier dialog, and its Bluetooth-enable prompt, is closed before a new one is built
        // with the current brand name. Only one dialog is live at a time.
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
            mBleConncetDialog2.bleOpenDialogDismiss();
        }
        mBleConncetDialog2 = BleConncetDialog2.newInstance(getActivity(), R.drawable.mine_wristband_stepimage_bind, Devices.getName(mUserInfoDataProvider.getBrackletBrand()),this);
        mBleConncetDialog2.setListener(new BleConncetDialog2.Listener() {
            // Closing the dialog recomputes the icon, since the connection state may have changed
            // while it was open.
            @Override
            public void onClose() {
                showBrackerStateView();
            }
        });
    }

    /**
     * 展示手环连接状态 0 无手环或未连接 1 手环连接 2 手环电量低 3 数据正在同步
     */
    private void showBrackerStateView() {
        // Brand id 0 means no wristband is bound.
        int brackerId = mUserInfoDataProvider.getBrackletBrand();
        if (brackerId == 0) {
            noBracker();
        } else {
            String name = Devices.getName(brackerId);
            if (mDeviceManager.isConnect()) {
                brackerLink(name);
            } else {
                brackerNoLink(name);
            }
        }
    }

    private void noBracker() {
        mHasBracker = false;
        mFHealthBtnBrackerState.setImageLevel(0);
        brackerState = 0;
        mFHealthBtnBrackerState.setVisibility(View.GONE);
    }

    /**
     * Leaves visibility as it was, but resets the level to 0 even from the low-battery (2) or
     * syncing (3) level.
     */
    private void brackerNoLink(String name) {
        mHasBracker = true;
        mFHealthBtnBrackerState.setImageLevel(0);
        brackerState = 0;
    }

    @OnClick(R.id.fHealthBtnBrackerState)
    public void fHealthBtnBrackerState(View view) {
        switch (brackerState) {
            case 0:
                linkDevice();
                break;
            case 1:
                break;
            case 2:
                break;
            case 3: startActivity(new Intent(getContext(), DeviceEzonUploadDataActivity.class)); break;
        }
    }

    /**
     * 链接
     */
    private void linkDevice() {
        // A fresh dialog is built on every attempt before the retry starts.
        initDialog2();
        mBleConncetDialog2.reTryConnect();
    }


    private void brackerLink(String name) {
        mHasBracker = true;
        // Only raises level 0 to 1, so a low-battery (2) or syncing (3) icon survives a connected
        // report. If the drawable is null, nothing changes and brackerState keeps its old value.
        if (mFHealthBtnBrackerState.getDrawable() != null) {
            if (mFHealthBtnBrackerState.getDrawable().getLevel() < 1) {
                mFHealthBtnBrackerState.setImageLevel(1);
                brackerState = 1;
            }
        }
    }

    //----------------------------------手环连接相关事件---------------------------------------------
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void event(DeviceConnectSuccessEvent deviceConnectSuccessEvent){
        // A successful connection shows the syncing icon (level 3). A tap on it then opens
        // DeviceEzonUploadDataActivity.
        showDataUpload();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void event(DeviceConnectFailEvent deviceConnectFailEvent){
        showBrackerStateView();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showBrackerState(BrackerStateEvent brackerStateEvent) {
        if (brackerStateEvent.isShow()) {
            if (mHasBracker) {
                if (viewPager != null && viewPager.getCurrentItem() < 2) {
                    mFHealthBtnBrackerState.setVisibility(View.VISIBLE);
                    if (mDeviceManager.isConnect()) {
                        if (mFHealthBtnBrackerState.getDrawable() != null) {
                            if (mFHealthBtnBrackerState.getDrawable().getLevel() < 1) {
                                mFHealthBtnBrackerState.setImageLevel(1);
                                brackerState = 1;
                            }
                        }
                    } else {
                        mFHealthBtnBrackerState.setImageLevel(0);
                        brackerState = 0;
                    }
                } else {
                    mFHealthBtnBrackerState.setVisibility(View.GONE);
                }
            } else {
                mFHealthBtnBrackerState.setVisibility(View.GONE);
            }
        } else {
            mFHealthBtnBrackerState.setVisibility(View.GONE);
        }
        showBrackerStateView();
    }
    //----------------------------------------------------------------------------------------------

    @OnClick(R.id.gotoEnergyValue)
    public void gotoEnergyValue(View view) {
        Intent intent = new Intent(activity, ReportVitalityActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.gotoStepCount)
    public void gotoStepCount(View view) {
        Intent intent = new Intent(activity, ReportStepActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void selectEvent(HealthActionSelectEvent healthActionSelectEvent) {
        if (healthActionSelectEvent != null) {
            viewPager.setCurrentItem(healthActionSelectEvent.getSelect());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshEvent(ValueEvent valueEvent) {
        if (valueEvent != null) {
            energyValue.setText(String.valueOf(valueEvent.getVitalityValue()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStepData(MainStepEvent mainStepEvent) {
        webLoadFlag = true;
        stepSource = mainStepEvent.getStepSource();
        value = mainStepEvent.getStepNumber();
        uploadPhoneStep();
        checkStep(stepSource == STEP_SOURCE_PHONE, true);
    }

    private long getNowDate() {
        return DateUtils.getTodayStatTime();
    }

    private void checkStep(boolean withPhone) {
        checkStep(withPhone, false);
    }

    /**
     * Local count 1200 and beforStep 0 record a new phone step in the residue provider. beforStep
     * becomes 1200. With a phone source, 1200 is shown. Otherwise, a server value of 1500 with
     * isFromServer true shows 1500, and a server value of 900 shows 1200. A lower local count on
     * the same day is recorded but not shown.
     */
    private void checkStep(boolean withPhone, boolean isFromServer) {
        int todayStep = getPhoneStep();
        if (beforStep != todayStep) {
            if (mStepResidueDataProvide != null) {
                StepUploadRequest.Step step = new StepUploadRequest.Step();
                step.setDataTime(System.currentTimeMillis());
                //手机步数
                step.setType(1);
                step.setStep(todayStep);
                StepUploadRequest.Step bizStep = mStepResidueDataProvide.add(step);
                // When the provider returns a step, the upload gate is re-armed, and that step is
                // sent with the current count.
                if (bizStep != null) {
                    isFirstUpload = true;
                    uploadPhoneStep(bizStep);
                }
            }
            long nowTime = getNowDate();
            if (nowTime != beforStepTime || beforStep < todayStep) {
                beforStep = todayStep;
                beforStepTime = nowTime;
                if (withPhone == true) {
                    refreshStep();
                } else {
                    if (value < beforStep) {
                        refreshStep();
                    } else {
                        if (isFromServer) {
                            totalStep.setText("步数" + String.valueOf(value));
                        }
                    }
                }
            }
        } else {
            // Local count is unchanged, so only a larger server count replaces the displayed
            // number.
            if (isFromServer) {
                if (beforStep < value) {
                    totalStep.setText("步数" + String.valueOf(value));
                }
            }
        }
    }

    private void refreshStep() {
        totalStep.setText("步数" + String.valueOf(beforStep));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(StepEvent stepEvent) {
        if (webLoadFlag) {
            checkStep(stepSource == STEP_SOURCE_PHONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent noneGo) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        fragmentIsVisible = isVisibleToUser;
        // viewPager is null before the view exists. On inner page 2, visibility starts or stops
        // the heart events.
        if (viewPager != null) {
            if (viewPager.getCurrentItem() == 2) {
                if (isVisibleToUser) {
                    EventBus.getDefault().post(new StartHeartEvent());
                } else {
                    EventBus.getDefault().post(new StopHeartEvent());
                }
            }
        }
    }


    /**
     * Static, so it is shared by every instance in the process. uploadPhoneStep clears it on
     * entry, and only checkStep sets it again. A failed upload does not re-arm it.
     */
    private static boolean isFirstUpload = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of the Bluetooth-enable prompt started for the dialog's request code. When
        // the user agrees, a connection is started.
        if (requestCode == BleConncetDialog2.openBleRequsetCode && resultCode == Activity.RESULT_OK) {
            linkDevice();
        }
    }

    //----------------------------------手环连接相关事件---------------------------------------------
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent bleStateChangeEvent) {
        // Connects or dismisses only on main page 0 with a health page showing a bound wristband.
        // It also needs the host activity resumed, or fragmentIsVisible false. Bluetooth turned on
        // starts a connection; turned off closes the dialog.
        showBrackerStateView();
        if (isMainPos && isHealthPos) {
            //是否后台
            if (getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED || !fragmentIsVisible){
                if (bleStateChangeEvent.isOpen()) {
                    linkDevice();
                } else {
                    mBleConncetDialog2.dismiss();
                }
            }
        }
    }

    /**
     * A report below 30 sets level 2. For example, 25 shows low battery, while 30 or more changes
     * nothing and does not clear an earlier level 2.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void batterGet(BrackerBatterEvent batterEvent) {
        if (batterEvent != null) {
            if (batterEvent.getBatter() < LOW_BATTER) {
                mFHealthBtnBrackerState.setImageLevel(2);
                brackerState = 2;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed with the view, so it does not stay on screen after the view is
        // gone.
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent linkStateChangeEvent) {
        showBrackerStateView();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void brackerExitEvent(BrackerExistEvent dialogBrackerExistEvent) {
        // Same visibility rule as showBrackerState, followed by a full recompute of the icon
        // level.
        if (dialogBrackerExistEvent.isExist()) {
            if (viewPager != null && viewPager.getCurrentItem() < 2) {
                mFHealthBtnBrackerState.setVisibility(View.VISIBLE);
            } else {
                mFHealthBtnBrackerState.setVisibility(View.GONE);
            }
        } else {
            mFHealthBtnBrackerState.setVisibility(View.GONE);
        }
        showBrackerStateView();
    }

    private int getPhoneStep() {
        // Total phone steps in the local step store since the start of today.
        StepDao stepDao = new StepDao(getContext());
        return stepDao.getTodayListStep(DateUtils.getTodayStatTime());
    }

    private void uploadPhoneStep() {
        uploadPhoneStep(null);
    }

    /**
     * Sends the current phone count as source 1, plus one earlier record: bizStep if given,
     * otherwise the stored unsent step. The gate lets one call through and then blocks until
     * checkStep re-arms it. The outcome is only logged; nothing is retried.
     */
    private void uploadPhoneStep(StepUploadRequest.Step bizStep) {
        if (isFirstUpload) {
            isFirstUpload = false;
        } else {
            return;
        }
        StepUploadRequest stepUploadRequest = new StepUploadRequest();
        ArrayList<StepUploadRequest.Step> stepList = new ArrayList<>();
        long currentTimeMillis = System.currentTimeMillis();
        int step = getPhoneStep();
        StepUploadRequest.Step thisTimeStep = new StepUploadRequest.Step(currentTimeMillis, STEP_SOURCE_PHONE, step);
        stepList.add(thisTimeStep);
        StepUploadRequest.Step beforNoUpload;
        if (bizStep == null) {
            beforNoUpload = getBeforNoUpload();
        } else {
            beforNoUpload = bizStep;
        }
        if (beforNoUpload != null) {
            stepList.add(beforNoUpload);
        }
        stepUploadRequest.setDataList(stepList);
        UserUploadStepReportApi userReportApi = new UserUploadStepReportApi(new HttpOnNextListener<UserStepList>() {
            @Override
            public void onSuccess(UserStepList userStepList) {
                LogUtil.i("lysh_", "步数同步成功");
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                LogUtil.i("lysh_", "步数同步失败");
            }
        }, activity);
        userReportApi.addRequstBody(stepUploadRequest);
        HttpManager.getInstance().doHttpDealF(userReportApi);
    }

    private StepUploadRequest.Step getBeforNoUpload() {
        StepUploadRequest.Step step = mStepResidueDataProvide.get();
        if (step != null) {
            // Three days is 259,200,000 ms, which fits in an int. A record older than that, or
            // with a timestamp in the future, is not sent.
            if (System.currentTimeMillis() - step.getDataTime() <= 1000 * 60 * 60 * 24 * 3 && System.currentTimeMillis() - step.getDataTime() >= 0) {
                return step;
            }
        }
        return null;
    }

    private void checkSystemUpdate() {
        loadUpdateInfo();
    }

    private void loadUpdateInfo() {
        // Skips the request while the fragment is detached, since the version code and package
        // name come from the activity.
        if (getActivity() == null || activity == null) {
            return;
        }
        SystemVersionRequest systemVersionRequest = new SystemVersionRequest();
        // Asks the server, with type 1, the current version code and the package name. Any
        // non-null answer is shown as an update dialog.
        systemVersionRequest.setType(1);
        systemVersionRequest.setVersion(AppUtil.getVersionCode(getActivity().getBaseContext()));
        systemVersionRequest.setPackageName(getActivity().getPackageName());
        SystemVersionApi systemVersionApi = new SystemVersionApi(new HttpOnNextListener<SystemVersion>() {
            @Override
            public void onSuccess(SystemVersion systemVersion) {
                if (systemVersion != null) {
                    showUpdate(systemVersion);
                }
            }
        }, activity);
        systemVersionApi.addRequstBody(systemVersionRequest);
        HttpManager.getInstance().doHttpDealF(systemVersionApi);
    }

    private void showUpdate(SystemVersion systemVersion) {
        UpdateDF.newInstance(systemVersion).show(activity, activity.getFragmentManager(), true, true);
    }

    private void showDataUpload(){
        // Level 3 makes the next tap open the device data upload screen.
        mFHealthBtnBrackerState.setImageLevel(3);
        brackerState = 3;
    }
}
