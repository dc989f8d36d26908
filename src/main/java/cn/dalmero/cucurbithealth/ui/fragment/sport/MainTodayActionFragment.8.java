package cn.dalmero.cucurbithealth.ui.fragment.sport;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.CrashPlayDataSaveProvider;
import cn.dalmero.cucurbithealth.data.privider.CrashRunSaveProvider;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugar;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionInfo;
import cn.dalmero.cucurbithealth.model.bean.tracker.BrackerBatterLowEntiey;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerBatterEvent;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerStateEvent;
import cn.dalmero.cucurbithealth.model.event.message.MessageNewRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.mic.MicRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.network.NetWorkChangeEvent;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.GsonUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.NetWorkUtils;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.dialog.manager.DialogManager;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import java.util.ArrayList;
import java.util.List;

public class MainTodayActionFragment extends BaseViewPagerV4Fragment {

    private MainActivity activity;

    //未完成数据保存
    private CrashPlayDataSaveProvider mCrashPlayDataSaveProvider;
    private CrashRunSaveProvider mCrashRunSaveProvider;

    private DeviceManager mDeviceManager;

    private DialogManager mDialogManager;
    @BindView(R.id.contentLayout)
    View mContentLayout;

    /**
     * These four lists are parallel: the same index refers to the same habit slot.
     */
    private List<FrameLayout> habitBtnList = new ArrayList<>();
    private List<ImageView> picIconList = new ArrayList<>();
    private List<TextView> nameList = new ArrayList<>();
    private List<View> habitFlagList = new ArrayList<>();

    /**
     * Parallel lists indexed by blood sugar slot. sugarStateList marks low readings and
     * sugarStateList1 marks high ones.
     */
    private List<TextView> sugarValueList = new ArrayList<>();
    private List<TextView> sugarUnitList = new ArrayList<>();
    private List<TextView> sugarNameList = new ArrayList<>();
    private List<View> sugarFlagList = new ArrayList<>();
    //血糖的状态
    private List<TextView> sugarStateList = new ArrayList<>();
    private List<TextView> sugarStateList1 = new ArrayList<>();

    @BindView(R.id.habitLayout)
    LinearLayout habitLayout;
    @BindView(R.id.btnAddHabitSub)
    FrameLayout btnAddHabitSub;
    @BindView(R.id.btnClick1)
    LinearLayout btnClick1;
    @BindView(R.id.emptyContent)
    LinearLayout emptyContent;
    @BindView(R.id.statusHabit)
    TextView statusHabit;
    @BindView(R.id.habitBtn5)
    LinearLayout habitBtn5;
    @BindView(R.id.habitBtn4)
    FrameLayout habitBtn4;
    private String runCrashDialogKey = "runCarsh";
    private int runCrashDialogPriority = 3;
    private String planCrashDialogKey = "planCarsh";
    private int planCrashDialogPriority = 4;
    private volatile boolean dialogShow;


    /**
     * Static, so the list is shared by every instance of this fragment. Entries are matched by
     * indexOf, which relies on the entity's equals.
     */
    private static ArrayList<BrackerBatterLowEntiey> mBatterLowList = new ArrayList<BrackerBatterLowEntiey>();
    @BindView(R.id.f_today_layout_network_err)
    View mFTodayLayoutNetworkErr;
    @BindView(R.id.f_today_layout_batter_low)
    ViewGroup mFTodayLayoutBatterLow;

    boolean isFirst = true;
    private HealthActionInfo healthActionInfo;
    private boolean isSecondDay = false;

    private void crashRecover() {
        // Recovery runs once per fragment instance. Later calls do nothing.
        if (isFirst) {
            isFirst = false;

            //读取本次未完成的计划课程
            String playdata = mCrashPlayDataSaveProvider.getValue("playdata");
            // Only the exact stored string "false" means the plan is unfinished. A missing or any
            // other value counts as finished, so no plan dialog is shown.
            boolean planFinish = !"false".equals(mCrashPlayDataSaveProvider.getValue("plan_finish"));
            LogUtil.d("lysh_" + getClass(), " crashPlanFinish:" + planFinish);
            // The key is read as "tyep". If it is empty or fails to parse, type stays at 2.
            String typeStr = mCrashPlayDataSaveProvider.getValue("tyep");
            int type = 2;
            if (!StringUtils.isEmpty(typeStr)) {
                try {
                    type = Integer.valueOf(typeStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            PlayData playData = null;
            boolean isTimeOutPlanData = false;//计划类课程是否超过半小时
            boolean isPlanDataSecondDay = false;//计划类课程是否跨了一天
            if (!StringUtils.isEmpty(playdata)) {
                playData = GsonUtils.GsonToBean(playdata, PlayData.class);
                if (playData != null) {
                    // getEndTime() is in milliseconds; both sides are cut to whole seconds and
                    // compared with 1800 s. A plan that ended 1,000 s ago is not timed out, and
                    // one that ended 2,000 s ago is.
                    isTimeOutPlanData = (System.currentTimeMillis() / 1000 - playData.getEndTime() / 1000 > 30 * 60);
                    isPlanDataSecondDay = DateUtils.isSecondDay(playData.getEndTime(), System.currentTimeMillis());
                } else {
                    isTimeOutPlanData = true;
                }
            } else {
                isTimeOutPlanData = true;
            }


            //本次未完成的运动报告
            RunReportDao runReportDao = new RunReportDao(getContext());
            RunReport runReport = runReportDao.getLastRunReport();
            //删除没有任何运动数据的空报告
            while (runReport != null && runReport.getDistance() == 0 && runReport.getEndTime() == 0 && runReport.getDuration() == 0) {
                runReportDao.deleteById(runReport.getId());
                runReport = runReportDao.getLastRunReport();
            }
            boolean isTimeOutRunData = false;//运动类是否超过半小时
            boolean isRunDataSecondDay = false;//运动类是否跨了一天
            if (runReport != null) {
                long endTime = runReport.getEndTime();
                // An end time of 0 marks a run that never finished, so its start time is used as
                // the reference for the age checks.
                if (endTime == 0) {
                    endTime = runReport.getStartTime();
                }
                // 30 * 60 * 1000 = 1,800,000 ms, the same half hour as the plan check, and it fits
                // in an int.
                isTimeOutRunData = (System.currentTimeMillis() - endTime > 30 * 60 * 1000);
                isRunDataSecondDay = DateUtils.isSecondDay(endTime, System.currentTimeMillis());
            } else {
                isTimeOutRunData = true;
            }

            // Only for an unfinished run-type plan with a surviving report are the saved run
            // settings copied onto the report. A value of -1 means that setting was never saved
            // and the report's own value is kept.
            if (playData != null && !planFinish && playData.getTrainType() == PlayData.TRAIN_TYPE_RUN && runReport != null) {
                int runtype = mCrashRunSaveProvider.getValue("runtype");
                int targetType = mCrashRunSaveProvider.getValue("targetType");
                int runTarget = mCrashRunSaveProvider.getValue("runTarget");

                if (runTarget != -1) {
                    runReport.setRunTarget(runTarget);
                }
                if (targetType != -1) {
                    //本地配置和接口配置不相同的需要做颠倒
                    if (targetType == 1) {
                        targetType = 2;
                    } else if (targetType == 2) {
                        targetType = 1;
                    }
                    runReport.setTargetType(targetType);
                }
                if (runtype != -1) {
                    runReport.setRunType(runtype);
                }
                new RunReportDao(getContext()).update(runReport);
            }

            // The out-of-time dialog is used only when both the run and the plan data are over
            // half an hour old or absent. Otherwise the unfinished dialogs are offered so the user
            // can continue.
            if (runReport != null || playData != null) {
                if (isTimeOutRunData && isTimeOutPlanData) {
                    boolean isPlan = false;//是否计划类型
                    boolean isUpload = false;//是否需要上传，如果距离较小则不上传
                    if (playData != null && !planFinish) {
                        isPlan = true;
                        if (playData.isUploadResult(getContext()) || runIsUpload(runReport)) {
                            isUpload = true;
                        }
                    } else {
                        if (runReport != null && runIsUpload(runReport)) {
                            isUpload = true;
                        }
                    }
                    // dialogShow stops a second recovery dialog from being queued while one is
                    // already showing. The dialog manager also refuses it if a higher-priority
                    // dialog holds the screen.
                    if (((isPlan && playData != null
                            && (playData.getTrainType() == PlayData.TRAIN_TYPE_PLAY
                            || (playData.getTrainType() == PlayData.TRAIN_TYPE_RUN && runReport != null)))
                            || (!isPlan && runReport != null)) && !dialogShow) {
                        //因为两类对象为了保持统一需要计划类和运动类的提示同步显示，所以计划类和运动类都走一个弹窗
                        if (isPlan) {
                            if (mDialogManager.canShow(planCrashDialogPriority)) {
                                mDialogManager.addDialog(planCrashDialogKey, planCrashDialogPriority);
                                dialogShow = true;
                                // isSecondDay is only set on the out-of-time path, and is true if
                                // either record crossed into a new day.
                                isSecondDay = isRunDataSecondDay || isPlanDataSecondDay;
                                showOuOfTimeDialog(isPlan, isUpload, playData, runReport);
                            }

                        } else {
                            if (mDialogManager.canShow(runCrashDialogPriority)) {
                                mDialogManager.addDialog(runCrashDialogKey, runCrashDialogPriority);
                                dialogShow = true;
                                isSecondDay = isRunDataSecondDay || isPlanDataSecondDay;
                                showOuOfTimeDialog(isPlan, isUpload, playData, runReport);
                            }
                        }
                    }
                } else {
                    if (playData!= null&&!planFinish) {
                        if (!dialogShow && mDialogManager.canShow(planCrashDialogPriority)) {
                            mDialogManager.addDialog(planCrashDialogKey, planCrashDialogPriority);
                            dialogShow = true;
                            showPlanNoFinishDialog(type, playData.getTrainType(), runReport, playData, planFinish);
                        }
                    }else {
                        // A run with no unfinished plan only gets a dialog when its run data type
                        // is 2.
                        if (runReport!=null&&runReport.getRunDataType()==2
                                && !dialogShow && mDialogManager.canShow(runCrashDialogPriority)){
                            mDialogManager.addDialog(runCrashDialogKey, runCrashDialogPriority);
                            dialogShow = true;
                            showRunNoFinishDialog(runReport, planFinish);

                        }
                    }
                }
            }
            // Runs on the first pass whether or not a dialog was shown.
            loadAdPicture();
        }
    }

    private boolean runIsUpload(RunReport runReport) {
        // A run counts for upload only with a distance of at least 95. A null report never counts.
        return runReport != null && runReport.getDistance() >= 95;
    }

    /**
     * 显示未读消息数量
     */
    private void setUnReadMessageCount(int unReadMessage) {
        // Counts below 1 hide badge 3 instead of showing "0".
        if (unReadMessage < 1) {
            if (activity != null) {
                activity.hideMessageCount(3);
            }
            return;
        }
        String unreadMsgStr;
        // Counts above 99 show as "99+", for example 150 shows "99+" and 99 shows "99".
        if (unReadMessage > 99) {
            unreadMsgStr = String.valueOf("99" + "+");
        } else {
            unreadMsgStr = String.valueOf(unReadMessage);
        }
        if (activity != null) {
            activity.setMessageCount(3, unreadMsgStr);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void pushNewMessage(MessageNewRefreshEvent messageNewRefreshEvent) {
        if (messageNewRefreshEvent.getNewestList() != null) {
            setUnReadMessage(messageNewRefreshEvent.getNewestList());
            if (messageNewRefreshEvent.getNewestList() != null) {
                setUnReadMessageCount(messageNewRefreshEvent.getNewestList().getUnreadNum());
            }
        }
    }

    private void sendBrackerState(boolean isWarming) {
        EventBus.getDefault().post(new BrackerStateEvent(isWarming, true));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void batterGet(BrackerBatterEvent batterEvent) {
        if (batterEvent != null) {
            // Only readings below 30 try to show the banner. The banner is never hidden here.
            if (batterEvent.getBatter() < 30) {
                showBatterLow();
            }
        }
    }

    /**
     * 关闭电池低的显示
     */
    @OnClick(R.id.f_today_layout_batter_low_close)
    public void closeBatterLowTips(View view) {
        BrackerBatterLowEntiey entiey = new BrackerBatterLowEntiey();
        entiey.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac());
        // Marking the entry as closed makes canShowLayoutBatterLow return false for this MAC while
        // the entry stays in the list.
        int index = mBatterLowList.indexOf(entiey);
        if (index != -1) {
            mBatterLowList.get(index).setManuClose(true);
        }
        mFTodayLayoutBatterLow.setVisibility(View.GONE);
    }

    private void showBatterLow() {
        if (canShowLayoutBatterLow()) {
            mFTodayLayoutBatterLow.setVisibility(View.VISIBLE);
        }
    }


    private boolean canShowLayoutBatterLow() {
        String brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
        if (!Devices.isSupport(brand)) {
            return false;
        }
        BrackerBatterLowEntiey entiey = new BrackerBatterLowEntiey();
        entiey.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac());
        synchronized (mBatterLowList) {
            // Oldest entries are dropped first, leaving at most two before the lookup and three
            // after an add. A MAC that was closed by hand can fall out, and the banner then shows
            // again for it.
            while (mBatterLowList.size() > 2) {
                mBatterLowList.remove(0);
            }
            int index = mBatterLowList.indexOf(entiey);
            if (index == -1) {
                mBatterLowList.add(entiey);
            } else {
                return !mBatterLowList.get(index).isManuClose();
            }
        }
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent event) {

        // The low-battery banner is hidden as soon as the device is no longer connected.
        if (!mDeviceManager.isConnect()) {
            mFTodayLayoutBatterLow.setVisibility(View.GONE);
        }
    }

    private void setBloodSugarHasData(int index, boolean hasData) {
        // Without data both state labels are hidden. With data they are left for
        // setBloodSugarDataState to set.
        if (!hasData) {
            sugarValueList.get(index).setVisibility(View.GONE);
            sugarUnitList.get(index).setVisibility(View.GONE);
            sugarNameList.get(index).setVisibility(View.VISIBLE);
            sugarFlagList.get(index).setVisibility(View.GONE);
            sugarStateList.get(index).setVisibility(View.GONE);
            sugarStateList1.get(index).setVisibility(View.GONE);
        } else {
            sugarValueList.get(index).setVisibility(View.VISIBLE);
            sugarUnitList.get(index).setVisibility(View.VISIBLE);
            sugarNameList.get(index).setVisibility(View.GONE);
            sugarFlagList.get(index).setVisibility(View.VISIBLE);
        }
    }

    private void setBloodSugarData(int index, BloodSugar bloodSugar, boolean after) {
        if (bloodSugar == null) {
            LogUtil.e("lysh_", "bloodSugar==null");
            return;
        }

        // Bounds are checked against sugarFlagList only, so every parallel sugar list must hold at
        // least as many entries.
        if (sugarFlagList.size() > index&&index>=0) {
            setBloodSugarHasData(index, true);
            String value = "";
            if (!after) {
                value = String.valueOf(bloodSugar.getBloodSugar());
            } else {
                value = String.valueOf(bloodSugar.getBloodSugar2());
            }
            sugarValueList.get(index).setText(value);
            setBloodSugarDataState(bloodSugar, index, after);
        } else {
            LogUtil.e("lysh_", "index out of list: pos:" + index + " size:" + sugarFlagList.size());
        }
    }

    private void setBloodSugarDataState(BloodSugar bloodSugar, int index, boolean after) {
        float sugar = 0;
        float up = 0;
        float lower = 0;
        if (!after) {
            sugar = bloodSugar.getBloodSugar();
            up = bloodSugar.getBloodSugarUp();
            lower = bloodSugar.getBloodSugarLower();
        } else {
            sugar = bloodSugar.getBloodSugar2();
            up = bloodSugar.getBloodSugar2Up();
            lower = bloodSugar.getBloodSugar2Lower();
        }

        // The comparisons are strict, so a value equal to a bound counts as normal. With an upper
        // bound of 7.8, a reading of 7.8 is normal and 7.9 is high.
        if (sugar > up) {
            sugarFlagList.get(index).setBackgroundResource(R.drawable.main_today_flag_high);
            sugarStateList.get(index).setVisibility(View.GONE);
            sugarStateList1.get(index).setVisibility(View.VISIBLE);
        } else if (sugar < lower) {
            sugarFlagList.get(index).setBackgroundResource(R.drawable.main_today_flag_low);
            sugarStateList.get(index).setVisibility(View.VISIBLE);
            sugarStateList1.get(index).setVisibility(View.GONE);
        } else {
            sugarFlagList.get(index).setBackgroundResource(R.drawable.main_today_flag_normal);
            sugarStateList.get(index).setVisibility(View.GONE);
            sugarStateList1.get(index).setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void micRefresh(MicRefreshEvent micRefreshEvent) {
        if (micRefreshEvent != null) {
            refreshMic(micRefreshEvent.getPlanList());
        }
    }

    private void refreshMic(List<MicroActPlanList> microActPlanLists) {
        if (microActPlanLists != null && microActPlanLists.size() > 0) {
            emptyContent.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            habitLayout.setVisibility(View.VISIBLE);
            btnAddHabitSub.setVisibility(View.GONE);
            // The hint is shown only once, until the flag is reset elsewhere. The flag is saved
            // right away so that the next refresh hides it.
            if (!(CuApplication.getAppPrivicer().isTodayAddFlag1())) {
                btnClick1.setVisibility(View.VISIBLE);
                CuApplication.getAppPrivicer().setTodayAddFlag1(true);
                CuApplication.getAppPrivicer().saveData();
            } else {
                btnClick1.setVisibility(View.GONE);
            }
            int finishCount = 0;
            for (MicroActPlanList microActPlanList : microActPlanLists) {
                // Status 2 counts as finished. When every plan is finished the completed label is
                // shown.
                if (microActPlanList.getStatus() == 2) finishCount++;
            }
            // Slots without a plan are made INVISIBLE rather than GONE so they keep their space in
            // the row, and they are disabled so they cannot be tapped.
            for (int i = 0; i < habitBtnList.size(); i++) {
                if (i < microActPlanLists.size()) {
                    habitBtnList.get(i).setVisibility(View.VISIBLE);
                    habitBtnList.get(i).setEnabled(true);
                    if (StringUtils.isEmpty(microActPlanLists.get(i).getSubMicroActionName())) {
                        nameList.get(i).setText(microActPlanLists.get(i).getMicroActionName());
                    } else nameList.get(i).setText(microActPlanLists.get(i).getSubMicroActionName());
                    if (microActPlanLists.get(i).getStatus() == 2)
                        habitFlagList.get(i).setVisibility(View.VISIBLE);
                    else habitFlagList.get(i).setVisibility(View.GONE);

                    PicUtils.showPic(microActPlanLists.get(i).getIconUrl(), picIconList.get(i));
                } else {
                    habitBtnList.get(i).setVisibility(View.INVISIBLE);
                    habitBtnList.get(i).setEnabled(false);
                }
            }
            // When there are more plans than habit slots, habitBtn5 replaces habitBtn4.
            if (microActPlanLists.size() > habitBtnList.size()) {
                habitBtn5.setVisibility(View.VISIBLE);
                habitBtn4.setVisibility(View.GONE);
            } else {
                habitBtn5.setVisibility(View.GONE);
            }
            if (finishCount == microActPlanLists.size()) {
                statusHabit.setVisibility(View.VISIBLE);
            } else {
                statusHabit.setVisibility(View.GONE);
            }
        } else if (healthActionInfo != null && healthActionInfo.getSportPlan() == null) {
            emptyContent.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.GONE);
        } else {
            habitLayout.setVisibility(View.GONE);
            btnAddHabitSub.setVisibility(View.VISIBLE);
            btnClick1.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void netWorkStatusChange(NetWorkChangeEvent netWorkChangeEvent) {
        // Debounces network changes: each event cancels the pending check, so a burst of events
        // within 500 ms leads to a single check.
        handler.removeCallbacks(netWorkRunnable);
        handler.postDelayed(netWorkRunnable, 500);
    }


    private void checkNetWorkStatus() {
        // The delayed check can fire after the fragment is detached or before its views are bound.
        if (getContext() == null || mFTodayLayoutNetworkErr == null) {
            return;
        }
        if (NetWorkUtils.isNetConnected(getContext())) {
            mFTodayLayoutNetworkErr.setVisibility(View.GONE);
        } else {
            mFTodayLayoutNetworkErr.setVisibility(View.VISIBLE);
        }
    }

    private Runnable netWorkRunnable = new Runnable() {
        @Override
        public void run() {
            checkNetWorkStatus();
        }
    };

}
