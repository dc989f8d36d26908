package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.CrashPlayDataSaveProvider;
import cn.dalmero.cucurbithealth.data.privider.CrashRunSaveProvider;
import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionInfo;
import cn.dalmero.cucurbithealth.model.bean.tracker.BrackerBatterLowEntiey;
import cn.dalmero.cucurbithealth.model.bean.user.AdPicture;
import cn.dalmero.cucurbithealth.model.http.request.monitor.BloodPressureSaveRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.dialog.manager.DialogManager;
import com.dalmero.library.utils.common.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

/**
 * Fragment for the "today" page of a view pager. It binds many views with ButterKnife and sets up
 * device, dialog and crash-save helpers in onCreate.
 */
public class MainTodayActionFragment extends BaseViewPagerV4Fragment {
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    /**
     * Mutable and static, so a change here affects every instance. Its priority of 100 sits far
     * above the 1 to 4 used by the other dialog keys below.
     */
    public static String appUpdateDialogKey = "appUpdate";
    public static int appUpdateDialogPriority = 100;

    @BindView(R.id.btnAddHabitSub)
    FrameLayout btnAddHabitSub;
    @BindView(R.id.btnAddProjectSub)
    FrameLayout btnAddProjectSub;
    @BindView(R.id.btnClick1)
    LinearLayout btnClick1;
    @BindView(R.id.btnClick2)
    LinearLayout btnClick2;
    @BindView(R.id.btnClick3)
    LinearLayout btnClick3;
    @BindView(R.id.btnClick4)
    LinearLayout btnClick4;
    @BindView(R.id.btnClick5)
    LinearLayout btnClick5;
    @BindView(R.id.btnProjectFinish)
    FrameLayout btnProjectFinish;
    @BindView(R.id.contentItem)
    LinearLayout contentItem;
    @BindView(R.id.dietFlag1)
    View dietFlag1;
    @BindView(R.id.dietFlag2)
    View dietFlag2;
    @BindView(R.id.dietFlag3)
    View dietFlag3;
    @BindView(R.id.dietFlag4)
    View dietFlag4;
    @BindView(R.id.dietLayout)
    LinearLayout dietLayout;
    @BindView(R.id.dietName1)
    TextView dietName1;
    @BindView(R.id.dietName2)
    TextView dietName2;
    @BindView(R.id.dietName3)
    TextView dietName3;
    @BindView(R.id.dietName4)
    TextView dietName4;
    @BindView(R.id.emptyContent)
    LinearLayout emptyContent;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.habitBtn1)
    FrameLayout habitBtn1;
    @BindView(R.id.habitBtn2)
    FrameLayout habitBtn2;
    @BindView(R.id.habitBtn3)
    FrameLayout habitBtn3;
    @BindView(R.id.habitBtn4)
    FrameLayout habitBtn4;
    @BindView(R.id.habitBtn5)
    LinearLayout habitBtn5;
    @BindView(R.id.habitFlag1)
    View habitFlag1;
    @BindView(R.id.habitFlag2)
    View habitFlag2;
    @BindView(R.id.habitFlag3)
    View habitFlag3;
    @BindView(R.id.habitFlag4)
    View habitFlag4;
    @BindView(R.id.habitLayout)
    LinearLayout habitLayout;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.contentLayout)
    View mContentLayout;
    @BindView(R.id.dbpnui_layout_root)
    ConstraintLayout mDbpnuiLayoutRoot;
    @BindView(R.id.dbpnui_tv_msg_content)
    TextView mDbpnuiTvMsgContent;
    @BindView(R.id.dbpnui_tv_msg_count)
    TextView mDbpnuiTvMsgCount;
    @BindView(R.id.newMessageIvRedDot)
    ImageView mNewMessageIvRedDot;
    @BindView(R.id.newMessageLayout)
    ConstraintLayout mNewMessageLayout;
    @BindView(R.id.newMessageTvContent)
    TextView mNewMessageTvContent;
    @BindView(R.id.newMessageTvTime)
    TextView mNewMessageTvTime;
    @BindView(R.id.newMessageTvTitle)
    TextView mNewMessageTvTitle;
    @BindView(R.id.tvPlanIsNew)
    TextView mTvPlanIsNew;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.name4)
    TextView name4;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.picIcon1)
    ImageView picIcon1;
    @BindView(R.id.picIcon2)
    ImageView picIcon2;
    @BindView(R.id.picIcon3)
    ImageView picIcon3;
    @BindView(R.id.picIcon4)
    ImageView picIcon4;
    @BindView(R.id.pressureFlag1)
    View pressureFlag1;
    @BindView(R.id.pressureFlag2)
    View pressureFlag2;
    @BindView(R.id.pressureFlag3)
    View pressureFlag3;
    @BindView(R.id.pressureFlag4)
    View pressureFlag4;
    @BindView(R.id.pressureLayout)
    LinearLayout pressureLayout;
    @BindView(R.id.pressureName1)
    TextView pressureName1;
    @BindView(R.id.pressureName2)
    TextView pressureName2;
    @BindView(R.id.pressureName3)
    TextView pressureName3;
    @BindView(R.id.pressureName4)
    TextView pressureName4;
    @BindView(R.id.pressureState1)
    TextView pressureState1;
    @BindView(R.id.pressureState11)
    TextView pressureState11;
    @BindView(R.id.pressureState2)
    TextView pressureState2;
    @BindView(R.id.pressureState22)
    TextView pressureState22;
    @BindView(R.id.pressureState3)
    TextView pressureState3;
    @BindView(R.id.pressureState33)
    TextView pressureState33;
    @BindView(R.id.pressureState4)
    TextView pressureState4;
    @BindView(R.id.pressureState44)
    TextView pressureState44;
    @BindView(R.id.pressureUnit1)
    TextView pressureUnit1;
    @BindView(R.id.pressureUnit2)
    TextView pressureUnit2;
    @BindView(R.id.pressureUnit3)
    TextView pressureUnit3;
    @BindView(R.id.pressureUnit4)
    TextView pressureUnit4;
    @BindView(R.id.pressureValue1)
    TextView pressureValue1;
    @BindView(R.id.pressureValue2)
    TextView pressureValue2;
    @BindView(R.id.pressureValue3)
    TextView pressureValue3;
    @BindView(R.id.pressureValue4)
    TextView pressureValue4;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.projectBg)
    RoundedImageView projectBg;
    @BindView(R.id.projectDesc)
    TextView projectDesc;
    @BindView(R.id.projectLayout)
    LinearLayout projectLayout;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.projectRestLayout)
    RelativeLayout projectRestLayout;
    @BindView(R.id.projectTrainLayout)
    FrameLayout projectTrainLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.f_main_today_sv)
    ScrollView scrollView;
    @BindView(R.id.statusDiet)
    TextView statusDiet;
    @BindView(R.id.statusHabit)
    TextView statusHabit;
    @BindView(R.id.statusPressure)
    TextView statusPressure;
    @BindView(R.id.statusProject)
    TextView statusProject;
    @BindView(R.id.statusSugar)
    TextView statusSugar;
    @BindView(R.id.statusWeight)
    TextView statusWeight;
    @BindView(R.id.sugarFlag1)
    View sugarFlag1;
    @BindView(R.id.sugarFlag10)
    View sugarFlag10;
    @BindView(R.id.sugarFlag11)
    View sugarFlag11;
    @BindView(R.id.sugarFlag12)
    View sugarFlag12;
    @BindView(R.id.sugarFlag2)
    View sugarFlag2;
    @BindView(R.id.sugarFlag3)
    View sugarFlag3;
    @BindView(R.id.sugarFlag4)
    View sugarFlag4;
    @BindView(R.id.sugarFlag5)
    View sugarFlag5;
    @BindView(R.id.sugarFlag6)
    View sugarFlag6;
    @BindView(R.id.sugarFlag7)
    View sugarFlag7;
    @BindView(R.id.sugarFlag8)
    View sugarFlag8;
    @BindView(R.id.sugarFlag9)
    View sugarFlag9;
    @BindView(R.id.sugarLayout)
    LinearLayout sugarLayout;
    @BindView(R.id.sugarName1)
    TextView sugarName1;
    @BindView(R.id.sugarName10)
    TextView sugarName10;
    @BindView(R.id.sugarName11)
    TextView sugarName11;
    @BindView(R.id.sugarName12)
    TextView sugarName12;
    @BindView(R.id.sugarName2)
    TextView sugarName2;
    @BindView(R.id.sugarName3)
    TextView sugarName3;
    @BindView(R.id.sugarName4)
    TextView sugarName4;
    @BindView(R.id.sugarName5)
    TextView sugarName5;
    @BindView(R.id.sugarName6)
    TextView sugarName6;
    @BindView(R.id.sugarName7)
    TextView sugarName7;
    @BindView(R.id.sugarName8)
    TextView sugarName8;
    @BindView(R.id.sugarName9)
    TextView sugarName9;
    @BindView(R.id.sugarState1)
    TextView sugarState1;
    @BindView(R.id.sugarState10)
    TextView sugarState10;
    @BindView(R.id.sugarState1010)
    TextView sugarState1010;
    @BindView(R.id.sugarState11)
    TextView sugarState11;
    @BindView(R.id.sugarState111)
    TextView sugarState111;
    @BindView(R.id.sugarState1111)
    TextView sugarState1111;
    @BindView(R.id.sugarState12)
    TextView sugarState12;
    @BindView(R.id.sugarState1212)
    TextView sugarState1212;
    @BindView(R.id.sugarState2)
    TextView sugarState2;
    @BindView(R.id.sugarState22)
    TextView sugarState22;
    @BindView(R.id.sugarState3)
    TextView sugarState3;
    @BindView(R.id.sugarState33)
    TextView sugarState33;
    @BindView(R.id.sugarState4)
    TextView sugarState4;
    @BindView(R.id.sugarState44)
    TextView sugarState44;
    @BindView(R.id.sugarState5)
    TextView sugarState5;
    @BindView(R.id.sugarState55)
    TextView sugarState55;
    @BindView(R.id.sugarState6)
    TextView sugarState6;
    @BindView(R.id.sugarState66)
    TextView sugarState66;
    @BindView(R.id.sugarState7)
    TextView sugarState7;
    @BindView(R.id.sugarState77)
    TextView sugarState77;
    @BindView(R.id.sugarState8)
    TextView sugarState8;
    @BindView(R.id.sugarState88)
    TextView sugarState88;
    @BindView(R.id.sugarState9)
    TextView sugarState9;
    @BindView(R.id.sugarState99)
    TextView sugarState99;
    @BindView(R.id.sugarUnit1)
    TextView sugarUnit1;
    @BindView(R.id.sugarUnit10)
    TextView sugarUnit10;
    @BindView(R.id.sugarUnit11)
    TextView sugarUnit11;
    @BindView(R.id.sugarUnit12)
    TextView sugarUnit12;
    @BindView(R.id.sugarUnit2)
    TextView sugarUnit2;
    @BindView(R.id.sugarUnit3)
    TextView sugarUnit3;
    @BindView(R.id.sugarUnit4)
    TextView sugarUnit4;
    @BindView(R.id.sugarUnit5)
    TextView sugarUnit5;
    @BindView(R.id.sugarUnit6)
    TextView sugarUnit6;
    @BindView(R.id.sugarUnit7)
    TextView sugarUnit7;
    @BindView(R.id.sugarUnit8)
    TextView sugarUnit8;
    @BindView(R.id.sugarUnit9)
    TextView sugarUnit9;
    @BindView(R.id.sugarValue1)
    TextView sugarValue1;
    @BindView(R.id.sugarValue10)
    TextView sugarValue10;
    @BindView(R.id.sugarValue11)
    TextView sugarValue11;
    @BindView(R.id.sugarValue12)
    TextView sugarValue12;
    @BindView(R.id.sugarValue2)
    TextView sugarValue2;
    @BindView(R.id.sugarValue3)
    TextView sugarValue3;
    @BindView(R.id.sugarValue4)
    TextView sugarValue4;
    @BindView(R.id.sugarValue5)
    TextView sugarValue5;
    @BindView(R.id.sugarValue6)
    TextView sugarValue6;
    @BindView(R.id.sugarValue7)
    TextView sugarValue7;
    @BindView(R.id.sugarValue8)
    TextView sugarValue8;
    @BindView(R.id.sugarValue9)
    TextView sugarValue9;
    @BindView(R.id.waistlineFlag)
    View waistlineFlag;
    @BindView(R.id.waistlineName)
    TextView waistlineName;
    @BindView(R.id.waistlineUnit)
    TextView waistlineUnit;
    @BindView(R.id.waistlineValue)
    TextView waistlineValue;
    @BindView(R.id.weightFlag)
    View weightFlag;
    @BindView(R.id.weightLayout)
    LinearLayout weightLayout;
    @BindView(R.id.weightName)
    TextView weightName;
    @BindView(R.id.weightUnit)
    TextView weightUnit;
    @BindView(R.id.weightValue)
    TextView weightValue;

    @BindView(R.id.f_today_network_cache_layout)
    View mFTodayNetworkCacheLayout;
    @BindView(R.id.f_today_network_cache_tv)
    TextView mFTodayNetworkCacheTv;

    @BindView(R.id.f_today_layout_batter_low)
    ViewGroup mFTodayLayoutBatterLow;
    @BindView(R.id.f_today_layout_network_err)
    View mFTodayLayoutNetworkErr;


    private volatile boolean dialogShow;

    private static Integer BLE_OPEN_REQ_CODE = 9999;
    private DeviceManager mDeviceManager;
    private AdPicture adPicture;
    private boolean requestPlanProgress;
    private DialogManager mDialogManager;
    private boolean dataReport;
    private int mUnReadMessageType;
    private List<BloodPressureSaveRequest> mUnUpLoadStep;
    private View rootView;

    private boolean isUploadBongData = false;

    private List<FrameLayout> habitBtnList = new ArrayList<>();
    private List<ImageView> picIconList = new ArrayList<>();
    private List<TextView> nameList = new ArrayList<>();
    private List<View> habitFlagList = new ArrayList<>();
    private List<TextView> pressureValueList = new ArrayList<>();
    private List<TextView> pressureUnitList = new ArrayList<>();
    private List<TextView> pressureNameList = new ArrayList<>();
    private List<View> pressureFlagList = new ArrayList<>();
    private List<TextView> pressureStateList = new ArrayList<>();
    private List<TextView> pressureStateList1 = new ArrayList<>();
    private List<TextView> sugarValueList = new ArrayList<>();
    private List<TextView> sugarUnitList = new ArrayList<>();
    private List<TextView> sugarNameList = new ArrayList<>();
    private List<View> sugarFlagList = new ArrayList<>();
    private List<TextView> sugarStateList = new ArrayList<>();
    private List<TextView> sugarStateList1 = new ArrayList<>();

    private MessageNewestList messageNewestList;
    private String notificationDialogKey = "notification";
    private int notificationDialogPriority = 1;
    private String activityAdDialogKey = "activityAd";
    private int activityAdDialogPriority = 2;
    /**
     * The key strings are used exactly as written. A corrected spelling would be a different key.
     */
    private String runCrashDialogKey = "runCarsh";
    private int runCrashDialogPriority = 3;
    private String planCrashDialogKey = "planCarsh";
    private int planCrashDialogPriority = 4;
    private Dialog dialog;


    private MainActivity activity;
    private HealthActionInfo healthActionInfo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
        // initData reads activity, so it must run after the cast above.
        initData();

    }


    private CrashPlayDataSaveProvider mCrashPlayDataSaveProvider;
    private CrashRunSaveProvider mCrashRunSaveProvider;

    private void initData() {

        // The dialog manager and preferences are created first so later steps in this method can
        // use them.
        mDialogManager = DialogManager.getInstance(activity);
        // Field initializers run at construction, before onCreate, so the "= null" on the
        // declaration does not undo this assignment.
        appPreferences = new AppPreferences(activity);
        // Only isUploadBondData is reset here. isUploadBongData is a separate field.
        isUploadBondData = false;
        mCrashPlayDataSaveProvider = new CrashPlayDataSaveProvider(activity.getBaseContext());

        mCrashRunSaveProvider = new CrashRunSaveProvider(activity.getBaseContext());

        // Uses the application object rather than the activity.
        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        // Configure the bound bracelet when it is connected but not yet configured
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {


            // Each check short-circuits the next: no MAC, no permission or a failed device check
            // skips configuration entirely.
            if (checkBlePermission(activity)) {

                if (checkBleDevice()) {
                    // The bong flag is read only after the connection check passes.
                    if (mDeviceManager.isConnect() && !CuApplication.getUserInfoDataProvider().isBongFlag()) {
                        sendConfigBong();
                    }
                }


            }
        }
        // Runs on every creation, whether or not a bracelet is bound or permission was granted.
        tryConnectBP();
    }


    protected boolean isVisible;


    /**
     * Only logs and delegates. Visibility tracking is done through isVisible in onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.i("lysh_", "main index 1:setUserVisibleHint:" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set to true here and never back to false in this class.
        isVisible=true;
       }


    /**
     * Static, so the list is shared by every instance and outlives recreation of the fragment.
     */
    private static ArrayList<BrackerBatterLowEntiey> mBatterLowList = new ArrayList<>();


    // Counts down once per second and dismisses the dialog when it reaches zero
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    // Starting from 3, three rescheduled ticks decrement it to 0, and the fourth
                    // tick dismisses. That is about three seconds after the first 1001 message.
                    if (countDown <= 0) {
                        // A tick can arrive with no dialog assigned, so it is guarded.
                        if (dialog != null)
                            dialog.dismiss();
                        // Drops any queued tick so nothing fires after the dismissal.
                        if (handler.hasMessages(1001))
                            handler.removeMessages(1001);

                    } else {
                        // The next tick is queued before the decrement. Both happen only while
                        // countDown is above zero.
                        handler.sendEmptyMessageDelayed(1001, 1000);
                        countDown--;
                    }
                    break;
            }
        }
    };
    /**
     * Only the handler changes this. Once it reaches 0, any later 1001 message dismisses at once
     * unless the value is set again.
     */
    private int countDown = 3;
    private AppPreferences appPreferences = null;
    private boolean isFirstCheckBlu = true;
    private boolean isFirstAuto = true;



    private boolean isUploadBondData = false;

    private BloodPressureSaveRequest mSaveRequest;


    private int planFinish = 0;

    boolean isFirst = true;
    private boolean isSecondDay = false;

    /**
     * Wrapped so the network check can be posted or delayed on a handler. It runs on whichever
     * thread delivers it.
     */
    private Runnable netWorkRunnable = new Runnable() {
        @Override
        public void run() {
            checkNetWorkStatus();
        }
    };

    /**
     * Lets tryConnectBP be retried by posting this runnable. Like the handler, it holds a
     * reference to the fragment while queued.
     */
    Runnable mBPConnRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnectBP();
        }
    };

}
