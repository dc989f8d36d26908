/*
 * Builds a daily overview screen. One HealthActionInfo payload comes from data kept at login, from
 * the HTTP cache or from the network, and setData paints it into sport plan, habit, diet, weight,
 * blood pressure and blood sugar cards. Most card buttons choose between a history screen and an
 * entry flow by whether that slot's flag view is shown. Bluetooth work runs alongside: server
 * device bindings pick the bracelet to auto-link and configure, and a self-rescheduling 10-second
 * loop pulls readings from a bonded pressure meter into a bottom upload bar. The first setData
 * also runs crashRecover, which looks at saved unfinished training and run data and offers to
 * continue, upload or discard it before an ad prompt is tried. Prompts coordinate through
 * DialogManager priorities and the dialogShow flag, and EventBus carries events in and out from
 * the first onCreateView until onDestroy.
 */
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
import cn.dalmero.cucurbithealth.ui.fragment.MainHealthActionFragment;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.dialog.manager.DialogManager;
import com.dalmero.library.utils.common.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionSelectEvent;
import cn.dalmero.cucurbithealth.model.event.sport.MainStepEvent;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.event.sport.ValueEvent;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanRecommendViewRequest;
import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitListActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MyMessageActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MyMessageNormalActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.WeightActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanInfoHeightActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanScheduleDetailActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import cn.dalmero.cucurbithealth.http.api.BaseResultEntity;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageNewestListApi;
import cn.dalmero.cucurbithealth.model.http.api.user.HealthActionListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietAddActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.message.MessageContentParse;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;
import com.alibaba.fastjson.JSONObject;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugar;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthDietRecord;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthSportPlan;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthWeightMonitor;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;
import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.model.bean.monitor.FirstMonitor;
import cn.dalmero.cucurbithealth.model.bean.train.ResultReportResponse;
import cn.dalmero.cucurbithealth.model.http.api.run.RunTrainReportApi;
import cn.dalmero.cucurbithealth.model.http.api.user.AdPictureListApi;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.ui.activity.run.RunActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunTrainAcitivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.AdPictureDialog;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;
import cn.dalmero.cucurbithealth.utils.download.HaFileDownloadListener;
import cn.dalmero.cucurbithealth.utils.download.task.SingleDownloadTask;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import java.io.File;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import cn.dalmero.cucurbithealth.data.privider.BraceletConfigProvider;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActionSignInResponse;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceConfigInfo;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceInfo;
import cn.dalmero.cucurbithealth.model.bean.monitor.VitalityValueResponse;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerExistEvent;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionModSaveApi;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionSignInApi;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorWeightSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionModSaveRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionSignInRequest;
import cn.dalmero.cucurbithealth.model.http.request.monitor.WeightSaveRequest;
import cn.dalmero.cucurbithealth.service.NotificationDetectService;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import cn.dalmero.cucurbithealth.database.model.TrainResultRequest;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultReportResponse;
import cn.dalmero.cucurbithealth.model.event.sport.StepRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainResultReportApi;
import cn.dalmero.cucurbithealth.model.http.request.train.TrainUploadRequest;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunResultActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SchemeRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayResultActivity;
import cn.dalmero.cucurbithealth.utils.device.BleIsCloseListener;
import com.onecoder.devicelib.tracker.api.entity.HealthSetEntity;
import com.onecoder.devicelib.tracker.api.entity.RemindEntity;
import java.math.BigDecimal;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerBatterEvent;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerStateEvent;
import cn.dalmero.cucurbithealth.model.event.message.MessageNewRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.mic.MicRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.network.NetWorkChangeEvent;
import cn.dalmero.cucurbithealth.utils.GsonUtils;
import cn.dalmero.cucurbithealth.utils.NetWorkUtils;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import android.arch.lifecycle.Lifecycle;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import cn.dalmero.cucurbithealth.data.privider.BPBDAProvide;
import cn.dalmero.cucurbithealth.data.privider.BPDataProvide;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.bracker.BongSyncFinishEvent;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPIntroActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPUsedActivityBack;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBpBleNoOpenActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBsUsedActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceTypeActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarAddActivity;
import cn.dalmero.cucurbithealth.utils.device.bp.DeviceOmronManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * 主页
 */
public class MainTodayActionFragment extends BaseViewPagerV4Fragment {
    /**
     * Value 1 is the same request code that checkBlePermission passes as a literal when it asks
     * for fine location, and the code that onRequestPermissionsResult tests.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    /**
     * Public key and priority pair in the same DialogManager scheme as the notification, ad and
     * crash pairs declared further down. Those use priorities 1 to 4; this one uses 100.
     */
    public static String appUpdateDialogKey = "appUpdate";
    public static int appUpdateDialogPriority = 100;

    /**
     * Add-a-habit prompt. setData and refreshMic show it whenever the micro-action list is null or
     * empty, in place of habitLayout.
     */
    @BindView(R.id.btnAddHabitSub)
    FrameLayout btnAddHabitSub;
    /**
     * Add-a-plan prompt. setData shows it only when the payload has no sport plan, and hides
     * projectLayout at the same time.
     */
    @BindView(R.id.btnAddProjectSub)
    FrameLayout btnAddProjectSub;
    /**
     * btnClick1 to btnClick5 are one-time hint overlays for the habit, diet, weight, pressure and
     * sugar cards. Each is shown when its AppPrivicer todayAddFlag is still false, and that flag
     * is set and saved in the same step, so the hint shows once per stored flag value. Tapping a
     * hint only hides it.
     */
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
    /**
     * Shown instead of the rest and training cards once the sport plan's progress reaches 1 or
     * more.
     */
    @BindView(R.id.btnProjectFinish)
    FrameLayout btnProjectFinish;
    /**
     * Holds the whole card area. The first-load callbacks hide it while nothing is shown, and show
     * it as soon as any result arrives, cached or fresh.
     */
    @BindView(R.id.contentItem)
    LinearLayout contentItem;
    /**
     * Diet check marks, visible when the matching meal value in the diet record is 1. The dietBtn
     * handlers call isShown on these to choose between the history screen and a new entry.
     */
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
    /**
     * Empty-state view. It is shown when none of the six card sources in the payload has anything
     * to display, or when a load succeeds with a null payload.
     */
    @BindView(R.id.emptyContent)
    LinearLayout emptyContent;
    /**
     * Full load-error view. It is shown only when a first load fails before any data was
     * displayed; tapping it opens the system settings screen.
     */
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    /**
     * Four habit slots, filled from the first four micro actions in list order. Unused slots are
     * set INVISIBLE and disabled; INVISIBLE still takes layout space, unlike GONE.
     */
    @BindView(R.id.habitBtn1)
    FrameLayout habitBtn1;
    @BindView(R.id.habitBtn2)
    FrameLayout habitBtn2;
    @BindView(R.id.habitBtn3)
    FrameLayout habitBtn3;
    @BindView(R.id.habitBtn4)
    FrameLayout habitBtn4;
    /**
     * Overflow entry, shown only when there are more than four micro actions. In that case it
     * takes the place of habitBtn4.
     */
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
    /**
     * Divider lines toggled together with a card: line1 with the weight card, line2 with pressure,
     * line3 with sugar and line4 with diet.
     */
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    /**
     * Container of the cards. setData and refreshMic swap it with emptyContent.
     */
    @BindView(R.id.contentLayout)
    View mContentLayout;
    // 底部显示未上传的血压
    @BindView(R.id.dbpnui_layout_root)
    ConstraintLayout mDbpnuiLayoutRoot;
    /**
     * Count and content text of the bottom bar for unuploaded pressure readings.
     * showHadDataNoUpload splits one sentence across these two views.
     */
    @BindView(R.id.dbpnui_tv_msg_content)
    TextView mDbpnuiTvMsgContent;
    @BindView(R.id.dbpnui_tv_msg_count)
    TextView mDbpnuiTvMsgCount;
    @BindView(R.id.newMessageIvRedDot)
    ImageView mNewMessageIvRedDot;
    /**
     * Latest-message strip. After loadMessageCount or a pushed message it stays visible only while
     * the unread count is non-zero.
     */
    @BindView(R.id.newMessageLayout)
    ConstraintLayout mNewMessageLayout;
    @BindView(R.id.newMessageTvContent)
    TextView mNewMessageTvContent;
    @BindView(R.id.newMessageTvTime)
    TextView mNewMessageTvTime;
    @BindView(R.id.newMessageTvTitle)
    TextView mNewMessageTvTitle;
    /**
     * Badge shown when the sport plan's isNew value is 1.
     */
    @BindView(R.id.tvPlanIsNew)
    TextView mTvPlanIsNew;
    /**
     * Habit slot titles. The sub-action name is used when it is non-empty, otherwise the action
     * name.
     */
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
    /**
     * Habit slot icons, loaded from each micro action's icon URL through PicUtils.
     */
    @BindView(R.id.picIcon1)
    ImageView picIcon1;
    @BindView(R.id.picIcon2)
    ImageView picIcon2;
    @BindView(R.id.picIcon3)
    ImageView picIcon3;
    @BindView(R.id.picIcon4)
    ImageView picIcon4;
    /**
     * Per-monitor-point pressure markers. Visibility says whether that point has a reading; the
     * background switches between the high, low and normal drawables based on the reading's
     * limits.
     */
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
    /**
     * Pressure labels come in pairs per point. The single-digit view shows for a low reading and
     * the double-digit view for a high one, so pressureState1 and pressureState11 both belong to
     * point 1, and so on.
     */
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
    /**
     * Plan cover image, filled from the sport plan picture only when the plan status is 1.
     */
    @BindView(R.id.projectBg)
    RoundedImageView projectBg;
    @BindView(R.id.projectDesc)
    TextView projectDesc;
    @BindView(R.id.projectLayout)
    LinearLayout projectLayout;
    @BindView(R.id.projectName)
    TextView projectName;
    /**
     * Rest card, shown for every sport plan status other than 1 while the plan is unfinished.
     */
    @BindView(R.id.projectRestLayout)
    RelativeLayout projectRestLayout;
    @BindView(R.id.projectTrainLayout)
    FrameLayout projectTrainLayout;
    /**
     * Pull-to-refresh wrapper. initView turns load-more off, and a pull runs a full
     * loadHealthActionList.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Scroll container. Its touch listener reports drag direction through sendBrackerState.
     */
    @BindView(R.id.f_main_today_sv)
    ScrollView scrollView;
    /**
     * Completion badges per card. statusDiet shows when all four meals are logged, statusHabit
     * when every micro action has status 2, statusPressure at four or more full readings,
     * statusProject when the plan's trainStatus is 1, statusSugar at ten or more readings, and
     * statusWeight when both weight and waistline are above zero.
     */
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
    /**
     * Sugar slots in display order; index i of sugarFlagList is sugarFlag(i+1). setData resets and
     * fills indices 0 to 9.
     */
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
    /**
     * sugarState11 is the high label for slot 1, not a label for slot 11. Slot 11's low label is
     * sugarState111 and its high label is sugarState1111, and initView files them that way.
     */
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
    /**
     * Waistline half of the weight card. Its value shows when the waistline is above zero;
     * otherwise only the name shows, acting as an add prompt.
     */
    @BindView(R.id.waistlineFlag)
    View waistlineFlag;
    @BindView(R.id.waistlineName)
    TextView waistlineName;
    @BindView(R.id.waistlineUnit)
    TextView waistlineUnit;
    @BindView(R.id.waistlineValue)
    TextView waistlineValue;
    /**
     * Weight marker. weightBtn1 opens the weight history when it is shown and the add-weight ruler
     * dialog when it is not.
     */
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

    /**
     * Banner shown while cached data is on screen. It reads 加载中... ("loading") until the network
     * load completes, then 加载完成 ("done") for 500 ms before it is hidden.
     */
    @BindView(R.id.f_today_network_cache_layout)
    View mFTodayNetworkCacheLayout;
    @BindView(R.id.f_today_network_cache_tv)
    TextView mFTodayNetworkCacheTv;

    /**
     * Low-battery notice for the bracelet. batterGet shows it; a manual close hides it, and so
     * does a link change that leaves the device manager disconnected.
     */
    @BindView(R.id.f_today_layout_batter_low)
    ViewGroup mFTodayLayoutBatterLow;
    /**
     * No-network banner, toggled by checkNetWorkStatus.
     */
    @BindView(R.id.f_today_layout_network_err)
    View mFTodayLayoutNetworkErr;


    /**
     * Set while one of this fragment's prompts is open: a crash prompt, the ad, notification
     * access or an unuploaded pressure reading. Those prompts check it before opening so they do
     * not stack. Dismiss listeners clear it, and for the ad the flag is cleared when the ad's
     * activity result returns.
     */
    private volatile boolean dialogShow;

    private static Integer BLE_OPEN_REQ_CODE = 9999;
    private DeviceManager mDeviceManager;
    /**
     * Ad last handed to showAdDialog. Once it is set, loadAdPicture returns at once, so the ad
     * prompt appears at most once per fragment instance.
     */
    private AdPicture adPicture;
    private boolean requestPlanProgress;
    /**
     * Shared dialog arbiter. Each prompt asks canShow with its priority, registers its key with
     * addDialog before showing, and removes the key in its dismiss listener.
     */
    private DialogManager mDialogManager;
    private boolean dataReport;
    /**
     * Type of the latest message. newMessageLayout opens the second message tab when the type is
     * above 3.
     */
    private int mUnReadMessageType;
    /**
     * Unuploaded pressure readings as last read by hadNoUploadData.
     */
    private List<BloodPressureSaveRequest> mUnUpLoadBPData;
    /**
     * Inflated once and reused, so onCreateView returns the same view tree every time it is
     * called.
     */
    private View rootView;

    private boolean isUploadBongData = false;

    /**
     * Each list holds one view per slot in display order and is filled by initView. Index i in the
     * habit lists, the pressure lists or the sugar lists always means the same slot, which lets
     * setData address a slot by position.
     */
    private List<FrameLayout> habitBtnList = new ArrayList<>();
    private List<ImageView> picIconList = new ArrayList<>();
    private List<TextView> nameList = new ArrayList<>();
    private List<View> habitFlagList = new ArrayList<>();
    private List<TextView> pressureValueList = new ArrayList<>();
    private List<TextView> pressureUnitList = new ArrayList<>();
    private List<TextView> pressureNameList = new ArrayList<>();
    private List<View> pressureFlagList = new ArrayList<>();
    private List<TextView> pressureStateList = new ArrayList<>();
    /**
     * High-reading labels for the pressure points; pressureStateList holds the low-reading labels.
     */
    private List<TextView> pressureStateList1 = new ArrayList<>();
    private List<TextView> sugarValueList = new ArrayList<>();
    private List<TextView> sugarUnitList = new ArrayList<>();
    private List<TextView> sugarNameList = new ArrayList<>();
    private List<View> sugarFlagList = new ArrayList<>();
    //血糖的状态
    private List<TextView> sugarStateList = new ArrayList<>();
    /**
     * High-reading labels for the sugar slots, paired by index with sugarStateList.
     */
    private List<TextView> sugarStateList1 = new ArrayList<>();

    /**
     * Latest message snapshot, passed to the message screens. Only loadMessageCount sets it.
     */
    private MessageNewestList messageNewestList;
    /**
     * Key and priority pairs for DialogManager: notification access 1, activity ad 2, run crash 3,
     * plan crash 4.
     */
    private String notificationDialogKey = "notification";
    private int notificationDialogPriority = 1;
    private String activityAdDialogKey = "activityAd";
    private int activityAdDialogPriority = 2;
    private String runCrashDialogKey = "runCarsh";
    private int runCrashDialogPriority = 3;
    private String planCrashDialogKey = "planCarsh";
    private int planCrashDialogPriority = 4;
    /**
     * Reward dialog, closed by the handler countdown. showRewardDialog replaces it each time it
     * runs.
     */
    private Dialog dialog;


    /**
     * Host activity, cast once in onCreate; a host that is not a MainActivity throws
     * ClassCastException. Every request in this class runs through its httpManager.
     */
    private MainActivity activity;
    /**
     * Payload last rendered by setData, which assigns it as its very last step. Until the first
     * paint the load callbacks see null here and treat the screen as empty.
     */
    private HealthActionInfo healthActionInfo;


    /**
     * initData runs here, before any view exists, so the device and pressure-meter setup never
     * touches the bound views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
        initData();

    }


    //未完成数据保存
    private CrashPlayDataSaveProvider mCrashPlayDataSaveProvider;
    /**
     * Crash-recovery stores. The play-data provider holds the string keys 'playdata',
     * 'plan_finish' and 'tyep'. This run provider holds the int keys 'runtype', 'targetType' and
     * 'runTarget', where crashRecover reads -1 as not set.
     */
    private CrashRunSaveProvider mCrashRunSaveProvider;

    /**
     * Creates the dialog manager, the preferences and the crash stores before anything can call
     * setData, which reads appPreferences. The bracelet config call runs only when a bracelet MAC
     * is stored, Bluetooth permissions are granted, Bluetooth is on, the device is connected and
     * isBongFlag is still false. The pressure-meter loop is started at the end in every case.
     */
    private void initData() {

        mDialogManager = DialogManager.getInstance(activity);
        appPreferences = new AppPreferences(activity);
        isUploadBondData = false;
        mCrashPlayDataSaveProvider = new CrashPlayDataSaveProvider(activity.getBaseContext());

        mCrashRunSaveProvider = new CrashRunSaveProvider(activity.getBaseContext());

        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        // Configure the bound bracelet when it is connected but not yet configured
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {


            // checkBlePermission may also start an asynchronous fine-location request; it returns
            // before the user answers.
            if (checkBlePermission(activity)) {

                if (checkBleDevice()) {
                    if (mDeviceManager.isConnect() && !CuApplication.getUserInfoDataProvider().isBongFlag()) {
                        sendConfigBong();
                    }
                }


            }
        }
        // If the activity is not resumed yet, tryConnectBP only schedules another attempt in 10
        // seconds.
        tryConnectBP();
    }


    /**
     * True between onResume and onPause. While it is false, refresh events, device-info loads and
     * the ad dialog after a download are all skipped.
     */
    protected boolean isVisible;


    /**
     * Only logs the hint before delegating; the show logic lives in onViewPagerFagmentShow.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.i("lysh_", "main index 1:setUserVisibleHint:" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onResume() {
        super.onResume();
        isVisible=true;
       }


    /**
     * Static, so the low-battery memory outlives this fragment. It keeps one entry per bracelet
     * MAC, matched through the entity's equals, with at most three entries, each carrying a
     * manual-close flag.
     */
    private static ArrayList<BrackerBatterLowEntiey> mBatterLowList = new ArrayList<>();


    // Counts down once per second and dismisses the dialog when it reaches zero
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Countdown for the reward dialog. showRewardDialog sets countDown to 3 and posts 1001
            // one second later. Each tick with countDown above zero reposts and decrements, so
            // ticks at 1, 2 and 3 seconds take it 3→2→1→0, and the tick at about 4 seconds
            // dismisses. The handler is built without a Looper, so it runs on the thread that
            // constructed the fragment; it also carries the network-check runnable.
            switch (msg.what) {
                case 1001:
                    if (countDown <= 0) {
                        if (dialog != null)
                            dialog.dismiss();
                        if (handler.hasMessages(1001))
                            handler.removeMessages(1001);

                    } else {
                        handler.sendEmptyMessageDelayed(1001, 1000);
                        countDown--;
                    }
                    break;
            }
        }
    };
    private int countDown = 3;
    /**
     * setData dereferences this whenever stepSyncTime is positive, so it must be non-null by then.
     */
    //SharedPreferences的封装类，使用更方便
    private AppPreferences appPreferences = null;
    private boolean isFirstCheckBlu = true;
    private boolean isFirstAuto = true;



    private boolean isUploadBondData = false;

    /**
     * First unuploaded pressure reading, sent as UPLOAD_VALUE when the user chooses to upload it.
     */
    private BloodPressureSaveRequest mSaveRequest;


    /**
     * Result of the last training upload: 1 when the server reports progress below 1, 2 otherwise.
     * Inside crashRecover a local boolean with the same name hides this field.
     */
    private int planFinish = 0;

    /**
     * Lets crashRecover do its work only on the first setData of this instance.
     */
    boolean isFirst = true;
    /**
     * Set by crashRecover just before an out-of-time dialog, from DateUtils.isSecondDay on either
     * record's end time. When true, startResult and gotoRunfeeling open the record screen for the
     * server's train id instead of the result screen.
     */
    private boolean isSecondDay = false;

    /**
     * netWorkStatusChange posts this with a 500 ms delay after removing any pending copy.
     */
    private Runnable netWorkRunnable = new Runnable() {
        @Override
        public void run() {
            checkNetWorkStatus();
        }
    };

    /**
     * Retry hook for tryConnectBP. ConnectBPLoop posts it and onDestroy removes it.
     */
    Runnable mBPConnRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnectBP();
        }
    };

    @OnClick(R.id.errorLayout)
    public void layoutNetWorkErr(View view){
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
    /**
     * Customer type 2 opens the tabbed message screen, on tab 1 for message types above 3 and tab
     * 0 otherwise; other users get the plain message list. Both receive the latest snapshot, which
     * may still be null before loadMessageCount succeeds.
     */
    @OnClick(R.id.f_main_today_new_message_layout)
    public void newMessageLayout(View v){
        if (CuApplication.getUserInfoDataProvider().getCustomType() == 2){
            Intent intent = new Intent(getContext(), MyMessageActivity.class);
            intent.putExtra("indexPos", mUnReadMessageType > 3 ? 1:0);
            intent.putExtra("MessageNewestList",messageNewestList);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getContext(), MyMessageNormalActivity.class);
            intent.putExtra("MessageNewestList", messageNewestList);
            startActivity(intent);
        }
    }

    /**
     * Uses the quiet refresh, which leaves the loading, error and cache views alone. Events that
     * arrive while paused are dropped, not queued.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshEvent(RefreshEvent event) {
        if (isVisible) {
            loadHealthActionListRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * On first show, data kept by LoginActivity is painted at once with no request; when there is
     * none, a full load runs. Later shows with isRefresh reload both data and messages. Every
     * visible show also rechecks the stored pressure readings for the bottom bar.
     */
    @Override
    public void onViewPagerFagmentShow(boolean isVisibleToUser, boolean isFirstShow, boolean isRefresh) {
        LogUtil.e("lysh_",isVisibleToUser+" isFirst:"+isFirstShow +" "+isRefresh);
        if (isVisibleToUser) {
            if (isFirstShow) {
                HealthActionInfo saveHealthActionInfo = LoginActivity.getHealthActionInfo();
                LoginActivity.getMessageNewestList();
                if (saveHealthActionInfo != null) {
                    healthActionInfo = saveHealthActionInfo;
                    errorLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    activity.setSportPlan(healthActionInfo.getSportPlan());
                    setData(healthActionInfo);
                    if (isVisible) {
                        // Device info loads only when resumed; the full load's onSuccess applies
                        // the same gate.
                        loadDeviceInfo();
                    }
                    // The step and vitality events go out after setData, so subscribers get the
                    // same payload that was just painted.
                    EventBus.getDefault().post(new MainStepEvent(healthActionInfo.getSteps(), healthActionInfo.getStepSource()));
                    EventBus.getDefault().post(new ValueEvent(healthActionInfo.getVitalityValue(), healthActionInfo.getSteps()));
                } else {
                    loadHealthActionList();
                }
                loadMessageCount();
            } else if (isRefresh) {
                loadHealthActionList();
                loadMessageCount();
            }
            checkShowBpNoUploadLayout();
        }
    }

    /**
     * rootView is detached from any previous parent before it is returned, because a View can have
     * only one parent. ButterKnife is rebound and initView rebuilds the slot lists on every call,
     * while EventBus registration is guarded and lasts until onDestroy.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.main_today_action_layout, null);
            baseRootView = rootView;
        }
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    /**
     * Stops the pressure-meter retry loop and drops the EventBus subscription taken in
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        HandleMain.removeCallBack(mBPConnRunnable);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Each list is cleared before it is refilled because onCreateView calls this for every view
     * creation. Without the clear, slot indices would point at views from an earlier binding.
     */
    private void initView() {
        habitBtnList.clear();
        habitBtnList.add(habitBtn1);
        habitBtnList.add(habitBtn2);
        habitBtnList.add(habitBtn3);
        habitBtnList.add(habitBtn4);

        habitFlagList.clear();
        habitFlagList.add(habitFlag1);
        habitFlagList.add(habitFlag2);
        habitFlagList.add(habitFlag3);
        habitFlagList.add(habitFlag4);

        picIconList.clear();
        picIconList.add(picIcon1);
        picIconList.add(picIcon2);
        picIconList.add(picIcon3);
        picIconList.add(picIcon4);

        nameList.clear();
        nameList.add(name1);
        nameList.add(name2);
        nameList.add(name3);
        nameList.add(name4);

        pressureValueList.clear();
        pressureValueList.add(pressureValue1);
        pressureValueList.add(pressureValue2);
        pressureValueList.add(pressureValue3);
        pressureValueList.add(pressureValue4);

        pressureUnitList.clear();
        pressureUnitList.add(pressureUnit1);
        pressureUnitList.add(pressureUnit2);
        pressureUnitList.add(pressureUnit3);
        pressureUnitList.add(pressureUnit4);

        pressureNameList.clear();
        pressureNameList.add(pressureName1);
        pressureNameList.add(pressureName2);
        pressureNameList.add(pressureName3);
        pressureNameList.add(pressureName4);

        pressureFlagList.clear();
        pressureFlagList.add(pressureFlag1);
        pressureFlagList.add(pressureFlag2);
        pressureFlagList.add(pressureFlag3);
        pressureFlagList.add(pressureFlag4);

        pressureStateList.clear();
        pressureStateList.add(pressureState1);
        pressureStateList.add(pressureState2);
        pressureStateList.add(pressureState3);
        pressureStateList.add(pressureState4);

        pressureStateList1.clear();
        pressureStateList1.add(pressureState11);
        pressureStateList1.add(pressureState22);
        pressureStateList1.add(pressureState33);
        pressureStateList1.add(pressureState44);

        sugarValueList.clear();
        sugarValueList.add(sugarValue1);
        sugarValueList.add(sugarValue2);
        sugarValueList.add(sugarValue3);
        sugarValueList.add(sugarValue4);
        sugarValueList.add(sugarValue5);
        sugarValueList.add(sugarValue6);
        sugarValueList.add(sugarValue7);
        sugarValueList.add(sugarValue8);
        sugarValueList.add(sugarValue9);
        sugarValueList.add(sugarValue10);
        sugarValueList.add(sugarValue11);
        sugarValueList.add(sugarValue12);

        sugarUnitList.clear();
        sugarUnitList.add(sugarUnit1);
        sugarUnitList.add(sugarUnit2);
        sugarUnitList.add(sugarUnit3);
        sugarUnitList.add(sugarUnit4);
        sugarUnitList.add(sugarUnit5);
        sugarUnitList.add(sugarUnit6);
        sugarUnitList.add(sugarUnit7);
        sugarUnitList.add(sugarUnit8);
        sugarUnitList.add(sugarUnit9);
        sugarUnitList.add(sugarUnit10);
        sugarUnitList.add(sugarUnit11);
        sugarUnitList.add(sugarUnit12);


        sugarNameList.clear();
        sugarNameList.add(sugarName1);
        sugarNameList.add(sugarName2);
        sugarNameList.add(sugarName3);
        sugarNameList.add(sugarName4);
        sugarNameList.add(sugarName5);
        sugarNameList.add(sugarName6);
        sugarNameList.add(sugarName7);
        sugarNameList.add(sugarName8);
        sugarNameList.add(sugarName9);
        sugarNameList.add(sugarName10);
        sugarNameList.add(sugarName11);
        sugarNameList.add(sugarName12);


        sugarFlagList.clear();
        sugarFlagList.add(sugarFlag1);
        sugarFlagList.add(sugarFlag2);
        sugarFlagList.add(sugarFlag3);
        sugarFlagList.add(sugarFlag4);
        sugarFlagList.add(sugarFlag5);
        sugarFlagList.add(sugarFlag6);
        sugarFlagList.add(sugarFlag7);
        sugarFlagList.add(sugarFlag8);
        sugarFlagList.add(sugarFlag9);
        sugarFlagList.add(sugarFlag10);
        sugarFlagList.add(sugarFlag11);
        sugarFlagList.add(sugarFlag12);

        sugarStateList.clear();
        sugarStateList.add(sugarState1);
        sugarStateList.add(sugarState2);
        sugarStateList.add(sugarState3);
        sugarStateList.add(sugarState4);
        sugarStateList.add(sugarState5);
        sugarStateList.add(sugarState6);
        sugarStateList.add(sugarState7);
        sugarStateList.add(sugarState8);
        sugarStateList.add(sugarState9);
        sugarStateList.add(sugarState10);
        // Index 10 takes sugarState111, the low label for slot 11; sugarState11 goes into the high
        // list below.
        sugarStateList.add(sugarState111);
        sugarStateList.add(sugarState12);

        sugarStateList1.clear();
        sugarStateList1.add(sugarState11);
        sugarStateList1.add(sugarState22);
        sugarStateList1.add(sugarState33);
        sugarStateList1.add(sugarState44);
        sugarStateList1.add(sugarState55);
        sugarStateList1.add(sugarState66);
        sugarStateList1.add(sugarState77);
        sugarStateList1.add(sugarState88);
        sugarStateList1.add(sugarState99);
        sugarStateList1.add(sugarState1010);
        sugarStateList1.add(sugarState1111);
        sugarStateList1.add(sugarState1212);

        // Report the scroll direction once a drag has moved more than a few pixels
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Only firstY is reset on ACTION_DOWN. The two move positions keep their values from
            // earlier gestures until new moves replace them.
            float firstY = -1;
            float lastMoveY = -1;
            float lastMoveY2 = -1;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    firstY = motionEvent.getY();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    lastMoveY = lastMoveY2;
                    lastMoveY2 = motionEvent.getY();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Example: down at y=100, moves at 110 then 130, then up. That gives
                    // lastMoveY=110, lastMoveY2=130 and dx=30, so true is sent; moves ending at
                    // 130 then 110 send false. A drag of 5 px or less, or one whose last two moves
                    // match, sends nothing.
                    float dx = Math.abs(firstY - lastMoveY2);
                    if (lastMoveY != lastMoveY2 && dx > 5) {
                        boolean showBtn = false;
                        if ((lastMoveY < lastMoveY2) && lastMoveY != -1) {
                            showBtn = true;
                        }

                        sendBrackerState(showBtn);
                    }
                }
                // Returning false leaves the event to the ScrollView, so scrolling itself is
                // unaffected.
                return false;
            }
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Hides the cache banner at once, then starts the full reload.
                if (mFTodayNetworkCacheTv != null) {
                    mFTodayNetworkCacheTv.setText("加载完成");
                    mFTodayNetworkCacheLayout.setVisibility(View.GONE);
                }
                loadHealthActionList();
            }
        });
    }

    /**
     * All three entry buttons open plan setup. When data is loaded, its hasFitness value goes
     * along as recommend_data.
     */
    @OnClick({R.id.addCoursePlan,
                R.id.recommend_and_ai_btn,
                R.id.buyClass})
    public void btnAddProject(View view){
        Intent intent = new Intent(getContext(), PlanInfoHeightActivity.class);

        if (healthActionInfo != null){
            PlanRecommendViewRequest request = new PlanRecommendViewRequest();
            request.setHasFitness(healthActionInfo.getHasFitness());
            intent.putExtra("recommend_data", request);
        }
        startActivity(intent);
    }

    @OnClick(R.id.f_project_schedule_btn)
    public void gotoProjectDetail(View view){
        // Needs a loaded plan; without one the tap does nothing.
        if(healthActionInfo == null || healthActionInfo.getSportPlan() == null) return;
        Intent intent = new Intent(getContext(), PlanDetailActivity.class);
        intent.putExtra("id", healthActionInfo.getSportPlan().getPlanId());
        startActivity(intent);
    }

    /**
     * Reads the schedule id and picture from the current sport plan and starts the schedule screen
     * through the host activity.
     */
    @OnClick(R.id.f_main_today_startTv1)
    public void gotoStart(View view) {
        Intent intent = new Intent(activity, PlanScheduleDetailActivity.class);
        intent.putExtra("scheduleId", healthActionInfo.getSportPlan().getScheduleId());
        intent.putExtra("pictrue", healthActionInfo.getSportPlan().getPicture());
        activity.startActivity(intent);
    }

    @OnClick({R.id.addHabit, R.id.buyHabit})
    public void btnAddHabit(View view){
        startActivity(new Intent(activity, HabitListActivity.class));
    }

    /**
     * Posts the same HealthActionSelectEvent(3) that the overflow slot and taps on empty habit
     * slots post; subscribers decide what it does.
     */
    @OnClick(R.id.f_single_right_btn)
    public void gotoHabit(View view) {
        EventBus.getDefault().post(new HealthActionSelectEvent(3));
    }

    @OnClick(R.id.f_main_today_diet_tv)
    public void btnDiet(View view){
        startActivity(new Intent(getContext(), DietHistoryActivity.class));
    }

    @OnClick(R.id.f_main_today_monitor_tv)
    public void btnMonitor(View view){
        startActivity(new Intent(getContext(), WeightActivity.class));
    }

    @OnClick(R.id.pressureLayout)
    public void btnMonitorBloodPre(View view){
        startActivity(new Intent(getContext(), BloodPressureActivity.class));
    }

    @OnClick(R.id.bgLayout)
    public void btnMonitorBloodSu(View view){
        startActivity(new Intent(getContext(), BloodSugarActivity.class));
    }
//对应提示框
    @OnClick(R.id.btnClick2)
    public void btnClick2(View view){
        // Hint overlays only hide themselves. Their AppPrivicer flag was already saved when the
        // hint was shown.
        btnClick2.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnClick1)
    public void btnClick1(View view){
        btnClick1.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnClick3)
    public void btnClick3(View view){
        btnClick3.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnClick4)
    public void btnClick4(View view){
        btnClick4.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnClick5)
    public void btnClick5(View view){
        btnClick5.setVisibility(View.GONE);
    }

    @OnClick(R.id.habitBtn1)
    public void habitBtn1(View view){
        clickBabit(0);
    }

    @OnClick(R.id.habitBtn2)
    public void habitBtn2(View view){
        clickBabit(1);
    }

    @OnClick(R.id.habitBtn3)
    public void habitBtn3(View view){
        clickBabit(2);
    }

    @OnClick(R.id.habitBtn4)
    public void habitBtn4(View view) {
        clickBabit(3);
    }


    /**
     * index is the slot position, which matches the list index setData used. A micro action with
     * status 1 opens the sign-in dialog, any other status opens its history with planId and name,
     * and a slot past the end of the list posts the habit selection event.
     */
    private void clickBabit(int index) {
        if(healthActionInfo.getMicroAction() != null && index < healthActionInfo.getMicroAction().size()){
            MicroActPlanList microActPlanList = healthActionInfo.getMicroAction().get(index);
            if(microActPlanList.getStatus() == 1){
                showSignInDialog(microActPlanList);
            } else {
                Intent intent = new Intent(getContext(), HabitHistoryActivity.class);
                intent.putExtra("planId", microActPlanList.getPlanId());
                intent.putExtra("name", microActPlanList.getMicroActionName());
                startActivity(intent);
            }
        } else {
            EventBus.getDefault().post(new HealthActionSelectEvent(3));
        }
    }

    @OnClick(R.id.habitBtn5)
    public void habitBtn5(View view) {
        EventBus.getDefault().post(new HealthActionSelectEvent(3));
    }

    /**
     * A diet record with evaluation 1 blocks new entries with a toast. Otherwise a logged meal
     * opens the history and an unlogged one opens the add screen for result 1001, with add_type 1
     * to 4 for breakfast, lunch, dinner and snack; a reward value can come back through
     * onActivityResult. isShown is also false whenever a parent view is hidden.
     */
    @OnClick(R.id.dietBtn1)
    public void dietBtn1(View v) {
        if (healthActionInfo != null && healthActionInfo.getDietRecord() != null && healthActionInfo.getDietRecord().getEvaluation() == 1) {
            ToastUtils.showToast(activity, "您的管理师已经点评，不能再添加记录");
            return;
        }

        if (dietFlag1.isShown()) {
            startActivity(new Intent(getContext(), DietHistoryActivity.class));
        } else {
            Intent intent = new Intent(getContext(), DietAddActivity.class);
            intent.putExtra("add_type", 1);
            startActivityForResult(intent, 1001);
        }
    }

    @OnClick(R.id.dietBtn2)
    public void dietBtn2(View v) {
        if (healthActionInfo != null && healthActionInfo.getDietRecord() != null && healthActionInfo.getDietRecord().getEvaluation() == 1) {
            ToastUtils.showToast(activity, "您的管理师已经点评，不能再添加记录");
            return;
        }

        if (dietFlag2.isShown()) {
            startActivity(new Intent(getContext(), DietHistoryActivity.class));
        } else {
            Intent intent = new Intent(getContext(), DietAddActivity.class);
            intent.putExtra("add_type", 2);
            startActivityForResult(intent, 1001);
        }
    }

    @OnClick(R.id.dietBtn3)
    public void dietBtn3(View v) {
        if (healthActionInfo != null && healthActionInfo.getDietRecord() != null && healthActionInfo.getDietRecord().getEvaluation() == 1) {
            ToastUtils.showToast(activity, "您的管理师已经点评，不能再添加记录");
            return;
        }

        if (dietFlag3.isShown()) {
            startActivity(new Intent(getContext(), DietHistoryActivity.class));
        } else {
            Intent intent = new Intent(getContext(), DietAddActivity.class);
            intent.putExtra("add_type", 3);
            startActivityForResult(intent, 1001);
        }
    }

    @OnClick(R.id.dietBtn4)
    public void dietBtn4(View v) {
        if (healthActionInfo != null && healthActionInfo.getDietRecord() != null && healthActionInfo.getDietRecord().getEvaluation() == 1) {
            ToastUtils.showToast(activity, "您的管理师已经点评，不能再添加记录");
            return;
        }

        if (dietFlag4.isShown()) {
            startActivity(new Intent(getContext(), DietHistoryActivity.class));
        } else {
            Intent intent = new Intent(getContext(), DietAddActivity.class);
            intent.putExtra("add_type", 4);
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * The marker doubles as the record flag: shown means a weight is recorded and the history
     * opens, hidden means the add dialog opens.
     */
    @OnClick(R.id.weightBtn1)
    public void weightBtn1(View v) {
        if (weightFlag.isShown()) {
            startActivity(new Intent(getContext(), WeightActivity.class));
        } else {
            showWeightAddWeight();
        }
    }

    @OnClick(R.id.weightBtn2)
    public void weightBtn2(View v) {
        if (waistlineFlag.isShown()) {
            startActivity(new Intent(getContext(), WeightActivity.class));
        } else {
            showWeightAddWaistline();
        }
    }

    /**
     * clickAddPressure maps the clicked id to a monitor point and its flag view.
     */
    @OnClick({R.id.pressureBtn1, R.id.pressureBtn2, R.id.pressureBtn3, R.id.pressureBtn4})
    public void pressureBtn(View v) {
        clickAddPressure(v.getId());
    }

    /**
     * Handles all ten sugar buttons; clickAddSugar maps the clicked id to a type and a flag view.
     */
    @OnClick({R.id.sugarBtn1, R.id.sugarBtn2, R.id.sugarBtn3, R.id.sugarBtn4, R.id.sugarBtn5, R.id.sugarBtn6, R.id.sugarBtn7, R.id.sugarBtn8, R.id.sugarBtn9, R.id.sugarBtn10})
    public void sugarBtn1(View v) {
        clickAddSugar(v.getId());
    }

    /**
     * 获取最新的一条信息
     */
    private void loadMessageCount() {
        // A non-null reply shows the strip, keeps the snapshot and updates the push manager's
        // count. setUnReadMessage then hides the strip again if the unread count is 0, and a null
        // reply hides it directly.
        UserRequest request = new UserRequest();
        MessageNewestListApi api = new MessageNewestListApi(new HttpOnNextListener<MessageNewestList>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MessageNewestList o) {
                if (null != o) {
                    mNewMessageLayout.setVisibility(View.VISIBLE);
                    messageNewestList = o;
                    PushMessageManager.setUnReadMessageCount(o.getUnreadNum());
                    setUnReadMessage(o);//设置最新的一条消息
                    setUnReadMessageCount(o.getUnreadNum());
                }else {
                    mNewMessageLayout.setVisibility(View.GONE);
                }
            }
        }, activity);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }


    /*设置最新一条未读的消息*/
    private void setUnReadMessage(MessageNewestList unread) {
        // Rewrites the message content in place. Parsed text wins, an image-only message becomes
        // [图片] ("picture"), and a message with neither keeps its raw content. Coming from
        // loadMessageCount the object is the stored snapshot, so the message screens receive the
        // rewritten text too.
        mUnReadMessageType = unread.getMessageType();
        MessageContentParse messageContentParse = MessageContentParse.parse(unread.getContent());
        if (StringUtils.isEmpty(messageContentParse.getContent())) {
            if (!StringUtils.isEmpty(messageContentParse.getImage())) {
                unread.setContent("[图片]");
            }
        } else {
            unread.setContent(messageContentParse.getContent());
        }
        mNewMessageTvContent.setText(unread.getContent());
        mNewMessageTvTime.setText(DateUtils.getMessageDate(unread.getSendTime()));
        // This overrides the VISIBLE set by loadMessageCount, so the strip shows only while
        // something is unread.
        if (unread.getUnreadNum() != 0) {
            mNewMessageLayout.setVisibility(View.VISIBLE);
        } else {
            mNewMessageLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Full load with HTTP caching on. The callbacks branch on whether healthActionInfo is still
     * null. With nothing on screen: start hides content and error, an error shows the error view,
     * and a cache hit is painted. Once data is shown, errors and cache hits leave the screen
     * alone. The error and completion paths both end the pull-to-refresh.
     */
    private void loadHealthActionList() {
        UserRequest request = new UserRequest();
        HealthActionListApi api = new HealthActionListApi(new HttpOnNextListener<HealthActionInfo>() {

            @Override
            public void onStart() {
                super.onStart();
                if(healthActionInfo == null){
                    errorLayout.setVisibility(View.GONE);
                    contentItem.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String str) {
                super.onError(str);
                if(healthActionInfo == null){
                    errorLayout.setVisibility(View.VISIBLE);
                    contentItem.setVisibility(View.GONE);
                }
                // Ends the refresh on error as well, so a failed pull does not leave the spinner
                // running.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The delayed hide checks the view again because it runs 500 ms later.
                mFTodayNetworkCacheTv.setText("加载完成");
                HandleMain.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mFTodayNetworkCacheLayout != null) {
                            mFTodayNetworkCacheLayout.setVisibility(View.GONE);
                        }
                    }
                }, 500);
                refreshLayout.finishRefresh();
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onSuccess(HealthActionInfo o) {
                // contentItem is shown even for a null payload; in that case the empty state is
                // shown inside it.
                contentItem.setVisibility(View.VISIBLE);
                if (null != o) {
                    errorLayout.setVisibility(View.GONE);
                    mContentLayout.setVisibility(View.VISIBLE);
                    activity.setSportPlan(o.getSportPlan());
                    setData(o);
                    if(isVisible){
                        loadDeviceInfo();
                    }
                    EventBus.getDefault().post(new MainStepEvent(o.getSteps(), o.getStepSource()));
                    EventBus.getDefault().post(new ValueEvent(o.getVitalityValue(), o.getSteps()));
                } else {
                    emptyContent.setVisibility(View.VISIBLE);
                    mContentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetErrCache(HealthActionInfo o) {
                contentItem.setVisibility(View.VISIBLE);
                if(o != null) o.setSteps(0);
                onSuccess(o);
            }

            @Override
            public void onCacheNext(String s) {
                // Raw cached response: a BaseResultEntity whose content field holds the
                // HealthActionInfo JSON. It is used only while nothing is on screen. A good parse
                // is painted with steps set to 0 and shows the cache banner. An empty or
                // unparseable cache shows the loading view and hides everything else, and parse
                // failures are reported with the raw text attached.
                contentItem.setVisibility(View.VISIBLE);
                if(healthActionInfo == null){
                    if(!StringUtils.isEmpty(s))
                        try{
                            BaseResultEntity baseResultEntity = JSONObject.parseObject(s, BaseResultEntity.class);
                            if(baseResultEntity != null){
                                // This local hides the field; the field itself is set inside
                                // onSuccess through setData.
                                HealthActionInfo healthActionInfo = JSONObject.parseObject(baseResultEntity.getContent(), HealthActionInfo.class);
                                if(healthActionInfo != null){
                                    mFTodayNetworkCacheTv.setText("加载中...");
                                    mFTodayNetworkCacheLayout.setVisibility(View.VISIBLE);
                                    healthActionInfo.setSteps(0);
                                    onSuccess(healthActionInfo);
                                    return;
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            String errorInfo = "the content is json parse:" +s+"\n"+e.getMessage();
                            MyCrashReport.reportCaughtException(CuApplication.getContext(), new Exception(errorInfo));
                        }
                    showLoaddingFragment(rootView);
                    emptyContent.setVisibility(View.GONE);
                    mContentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                }
            }
        }, activity);
        api.setCache(true);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Quiet refresh for events. It sends the same request with caching on but changes no loading,
     * error or banner views, and its onCompleted is empty, so the pull-to-refresh state is
     * untouched. The step and vitality events are posted before setData, the reverse of the full
     * load's order.
     */
    private void loadHealthActionListRefresh() {
        UserRequest request = new UserRequest();
        HealthActionListApi api = new HealthActionListApi(new HttpOnNextListener<HealthActionInfo>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(String str) {
                super.onError(str);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(HealthActionInfo o) {
                if (null != o) {
                    EventBus.getDefault().post(new MainStepEvent(o.getSteps(), o.getStepSource()));
                    EventBus.getDefault().post(new ValueEvent(o.getVitalityValue(), o.getSteps()));
                    setData(o);
                }
            }
        }, activity);
        api.setCache(true);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Paints every card from one payload. Order matters: first-time monitor flags, then the saved
     * step sync time, then either the empty state or each card in turn, then crashRecover, and
     * only then the field assignment, so code running inside still sees the previous payload. A
     * card absent from the payload is hidden, along with its divider where it has one.
     */
    private void setData(HealthActionInfo healthActionInfo) {
        setFirstMoniror(healthActionInfo);
        // Keeps the largest step sync time seen. With 500 stored, receiving 400 leaves 500 and
        // receiving 600 replaces it; zero or negative times are ignored.
        if (healthActionInfo.getStepSyncTime() > 0) {
            if (appPreferences.getLong("stepSyncTime", 0) < healthActionInfo.getStepSyncTime()) {
                appPreferences.put("stepSyncTime", healthActionInfo.getStepSyncTime());
            }
        }
        // The empty state applies only when all six sources are absent: no plan, no micro actions,
        // no diet record, and weight, pressure and sugar each null or with isShow 0.
        if(!(healthActionInfo.getSportPlan() == null
                && (healthActionInfo.getMicroAction() == null || healthActionInfo.getMicroAction().size() <= 0)
                && healthActionInfo.getDietRecord() == null
                && (healthActionInfo.getWeightMonitor() == null || healthActionInfo.getWeightMonitor().getIsShow() ==0)
                && (healthActionInfo.getBloodPressureMonitor() == null || healthActionInfo.getBloodPressureMonitor().getIsShow() == 0)
                && (healthActionInfo.getBloodSugarMonitor() == null || healthActionInfo.getBloodSugarMonitor().getIsShow() == 0))){
            emptyContent.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            if(healthActionInfo.getSportPlan() == null) {
                projectLayout.setVisibility(View.GONE);
                btnAddProjectSub.setVisibility(View.VISIBLE);
                btnProjectFinish.setVisibility(View.GONE);
            }else{
                btnAddProjectSub.setVisibility(View.GONE);
                projectLayout.setVisibility(View.VISIBLE);
                HealthSportPlan sportPlan = healthActionInfo.getSportPlan();
                if(sportPlan.getIsNew() == 1){
                    mTvPlanIsNew.setVisibility(View.VISIBLE);
                }else {
                    mTvPlanIsNew.setVisibility(View.GONE);
                }
                // A plan at progress 1 or more shows the finished button whatever its status.
                // Below that, status 1 shows the training card and any other status shows the rest
                // card.
                if(sportPlan.getProgress() >= 1){
                    btnProjectFinish.setVisibility(View.VISIBLE);
                    projectRestLayout.setVisibility(View.GONE);
                    projectTrainLayout.setVisibility(View.GONE);
                }else{
                    btnProjectFinish.setVisibility(View.GONE);
                    switch (sportPlan.getStatus()){
                        case 1:
                            projectRestLayout.setVisibility(View.GONE);
                            projectTrainLayout.setVisibility(View.VISIBLE);
                            PicUtils.showPic(sportPlan.getPicture(), projectBg);
                            projectName.setText(sportPlan.getName());
                            // Text reads '<actions>个动作  <minutes>分钟  <calories>千卡' (actions,
                            // minutes, kilocalories), with the minutes taken from
                            // DataUtils.getMinuteDown on the plan duration.
                            projectDesc.setText(sportPlan.getActionNum() + "个动作  " + DataUtils.getMinuteDown(sportPlan.getDuration()) + "分钟  " + sportPlan.getCalorie() + "千卡");

                            if(sportPlan.getTrainStatus() == 1){
                                statusProject.setVisibility(View.VISIBLE);
                            }else {
                                statusProject.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            projectRestLayout.setVisibility(View.VISIBLE);
                            projectTrainLayout.setVisibility(View.GONE);
                            break;
                        default:
                            projectRestLayout.setVisibility(View.VISIBLE);
                            projectTrainLayout.setVisibility(View.GONE);
                    }
                }
            }

            if(healthActionInfo.getMicroAction() != null && healthActionInfo.getMicroAction().size() > 0){
                habitLayout.setVisibility(View.VISIBLE);
                btnAddHabitSub.setVisibility(View.GONE);

                // The flag is tested and saved in one step, so the hint appears on the first paint
                // that finds this card and stays hidden on every later paint.
                if(!CuApplication.getAppPrivicer().isTodayAddFlag1()){
                    btnClick1.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setTodayAddFlag1(true);
                    CuApplication.getAppPrivicer().saveData();
                }else{
                    btnClick1.setVisibility(View.GONE);
                }

                List<MicroActPlanList> microAction = healthActionInfo.getMicroAction();
                int count = 0;
                for(MicroActPlanList microActPlanList : microAction){
                    if(microActPlanList.getStatus() == 2){
                        count ++;
                    }
                }
                // The loop fills slot 4 before the overflow check below runs, so with five or more
                // actions slot 4 is filled and then hidden. Example: six actions fill slots 1 to 3
                // with actions 0 to 2, hide slot 4 and show the overflow entry.
                for(int i = 0; i < habitBtnList.size(); i++){
                    if(i < microAction.size()){
                        habitBtnList.get(i).setVisibility(View.VISIBLE);
                        habitBtnList.get(i).setEnabled(true);

                        if(StringUtils.isEmpty(microAction.get(i).getSubMicroActionName())){
                            nameList.get(i).setText(microAction.get(i).getMicroActionName());
                        }else {
                            nameList.get(i).setText(microAction.get(i).getSubMicroActionName());
                        }

                        if(microAction.get(i).getStatus() == 2){
                            habitFlagList.get(i).setVisibility(View.VISIBLE);
                        }else{
                            habitFlagList.get(i).setVisibility(View.GONE);
                        }

                        PicUtils.showPic(microAction.get(i).getIconUrl(), picIconList.get(i));
                    }else {
                        habitBtnList.get(i).setVisibility(View.INVISIBLE);
                        habitBtnList.get(i).setEnabled(false);
                    }
                }

                if(microAction.size() > habitBtnList.size()){
                    habitBtn5.setVisibility(View.VISIBLE);
                    habitBtn4.setVisibility(View.GONE);
                }else {
                    habitBtn5.setVisibility(View.GONE);
                }

                // An empty list cannot reach this point, so count equal to size means every action
                // has status 2.
                if(count == microAction.size()){
                    statusHabit.setVisibility(View.VISIBLE);
                }else {
                    statusHabit.setVisibility(View.GONE);
                }
            }else{
                habitLayout.setVisibility(View.GONE);
                btnAddHabitSub.setVisibility(View.VISIBLE);
                btnClick1.setVisibility(View.GONE);
            }

            if(healthActionInfo.getDietRecord() == null){
                dietLayout.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
            }else{
                line4.setVisibility(View.VISIBLE);
                dietLayout.setVisibility(View.VISIBLE);

                if(!CuApplication.getAppPrivicer().isTodayAddFlag2()){
                    btnClick2.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setTodayAddFlag2(true);
                    CuApplication.getAppPrivicer().saveData();
                }else{
                    btnClick2.setVisibility(View.GONE);
                }

                HealthDietRecord dietRecord = healthActionInfo.getDietRecord();
                if(dietRecord.getBreakfast() == 1){
                    dietFlag1.setVisibility(View.VISIBLE);
                    dietName1.setText("早餐");
                }else {
                    dietFlag1.setVisibility(View.GONE);
                    dietName1.setText("+早餐");
                }
                if(dietRecord.getLunch() == 1){
                    dietFlag2.setVisibility(View.VISIBLE);
                    dietName2.setText("午餐");
                }else {
                    dietFlag2.setVisibility(View.GONE);
                    dietName2.setText("+午餐");
                }
                if(dietRecord.getDinner() == 1){
                    dietFlag3.setVisibility(View.VISIBLE);
                    dietName3.setText("晚餐");
                }else {
                    dietFlag3.setVisibility(View.GONE);
                    dietName3.setText("+晚餐");
                }
                if(dietRecord.getSnack() == 1){
                    dietFlag4.setVisibility(View.VISIBLE);
                    dietName4.setText("加餐");
                }else {
                    dietFlag4.setVisibility(View.GONE);
                    dietName4.setText("+加餐");
                }
                if(dietRecord.getBreakfast() == 1 && dietRecord.getSnack() == 1 && dietRecord.getDinner() == 1 && dietRecord.getLunch() == 1){
                    statusDiet.setVisibility(View.VISIBLE);
                }else {
                    statusDiet.setVisibility(View.GONE);
                }
            }

            // The weight, pressure and sugar sections also hide their hint overlay whenever the
            // card itself is hidden.
            if(healthActionInfo.getWeightMonitor() == null || healthActionInfo.getWeightMonitor().getIsShow() == 0){
                weightLayout.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                btnClick3.setVisibility(View.GONE);
            }else{
                weightLayout.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);

                if(!CuApplication.getAppPrivicer().isTodayAddFlag3()){
                    btnClick3.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setTodayAddFlag3(true);
                    CuApplication.getAppPrivicer().saveData();
                }else{
                    btnClick3.setVisibility(View.GONE);
                }

                HealthWeightMonitor weightMonitor = healthActionInfo.getWeightMonitor();
                // Weight and waistline each count as recorded when above zero; a zero value shows
                // the name as an add prompt instead.
                if(weightMonitor.getWeight() > 0){
                    weightValue.setVisibility(View.VISIBLE);
                    weightUnit.setVisibility(View.VISIBLE);
                    weightName.setVisibility(View.GONE);
                    weightFlag.setVisibility(View.VISIBLE);
                    weightValue.setText(String.valueOf(weightMonitor.getWeight()));
                }else {
                    weightValue.setVisibility(View.GONE);
                    weightUnit.setVisibility(View.GONE);
                    weightName.setVisibility(View.VISIBLE);
                    weightFlag.setVisibility(View.GONE);
                }
                if(weightMonitor.getWaistline() > 0){
                    waistlineValue.setVisibility(View.VISIBLE);
                    waistlineUnit.setVisibility(View.VISIBLE);
                    waistlineName.setVisibility(View.GONE);
                    waistlineFlag.setVisibility(View.VISIBLE);
                    waistlineValue.setText(String.valueOf(weightMonitor.getWaistline()));
                }else {
                    waistlineValue.setVisibility(View.GONE);
                    waistlineUnit.setVisibility(View.GONE);
                    waistlineName.setVisibility(View.VISIBLE);
                    waistlineFlag.setVisibility(View.GONE);
                }

                if(weightMonitor.getWaistline() > 0 && weightMonitor.getWeight() > 0){
                    statusWeight.setVisibility(View.VISIBLE);
                }else {
                    statusWeight.setVisibility(View.GONE);
                }
            }

            if(healthActionInfo.getBloodPressureMonitor() == null || healthActionInfo.getBloodPressureMonitor().getIsShow() == 0){
                pressureLayout.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                btnClick4.setVisibility(View.GONE);
            }else{
                pressureLayout.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);

                statusPressure.setVisibility(View.GONE);

                if(!CuApplication.getAppPrivicer().isTodayAddFlag4()){
                    btnClick4.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setTodayAddFlag4(true);
                    CuApplication.getAppPrivicer().saveData();
                }else{
                    btnClick4.setVisibility(View.GONE);
                }

                // Each record carries a monitor point from 1 to 4, used as the slot index plus
                // one; a point outside 1 to 4 makes the list lookup throw
                // IndexOutOfBoundsException. All four slots are reset first, so points missing
                // from the list show as empty.
                List<BloodPressure> monitorRecordList = healthActionInfo.getBloodPressureMonitor().getMonitorRecordList();
                if (monitorRecordList != null && monitorRecordList.size() > 0) {
                    for(int i = 0; i < 4; i++){
                        pressureValueList.get(i).setVisibility(View.GONE);
                        pressureUnitList.get(i).setVisibility(View.GONE);
                        pressureNameList.get(i).setVisibility(View.VISIBLE);
                        pressureFlagList.get((i)).setVisibility(View.GONE);

                        pressureStateList.get(i).setVisibility(View.GONE);
                        pressureStateList1.get(i).setVisibility(View.GONE);
                    }
                    int count = 0;
                    for (BloodPressure bloodPressure : monitorRecordList) {
                        // Only readings with both values above zero count toward the four needed
                        // for the badge, but every record marks its slot as filled.
                        if(bloodPressure.getDiastolic() > 0 && bloodPressure.getSystolic() > 0){
                            count ++;
                        }

                        pressureValueList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.VISIBLE);
                        pressureUnitList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.VISIBLE);
                        pressureNameList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.GONE);
                        pressureFlagList.get((bloodPressure.getMonitorPoint() - 1)).setVisibility(View.VISIBLE);

                        pressureValueList.get(bloodPressure.getMonitorPoint() - 1).setText(String.valueOf(bloodPressure.getSystolic())+"/"+String.valueOf(bloodPressure.getDiastolic()));

                        // High is tested first, so a reading that is high on one value and low on
                        // the other shows as high. Example with high limits 140/90 and low limits
                        // 90/60: 150/55 is high, 100/55 is low and 120/80 is normal.
                        if(bloodPressure.getDiastolic() > bloodPressure.getDiastolicUp() || bloodPressure.getSystolic() > bloodPressure.getSystolicUp()){
                            pressureStateList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.GONE);
                            pressureStateList1.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.VISIBLE);
                            pressureFlagList.get((bloodPressure.getMonitorPoint() - 1)).setBackgroundResource(R.drawable.main_today_flag_high);
                        }else if(bloodPressure.getDiastolic() < bloodPressure.getDiastolicLower() || bloodPressure.getSystolic() < bloodPressure.getSystolicLower()){
                            pressureStateList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.VISIBLE);
                            pressureStateList1.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.GONE);
                            pressureFlagList.get((bloodPressure.getMonitorPoint() - 1)).setBackgroundResource(R.drawable.main_today_flag_low);
                        }else{
                            pressureStateList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.GONE);
                            pressureStateList1.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.GONE);
                            pressureFlagList.get((bloodPressure.getMonitorPoint() - 1)).setBackgroundResource(R.drawable.main_today_flag_normal);
                        }
                    }

                    if(count >= 4){
                        statusPressure.setVisibility(View.VISIBLE);
                    }
                } else {
                    for(int i = 0; i < 4; i++){
                        pressureValueList.get(i).setVisibility(View.GONE);
                        pressureUnitList.get(i).setVisibility(View.GONE);
                        pressureNameList.get(i).setVisibility(View.VISIBLE);
                        pressureFlagList.get((i)).setVisibility(View.GONE);

                        pressureStateList.get(i).setVisibility(View.GONE);
                        pressureStateList1.get(i).setVisibility(View.GONE);
                    }
                }
            }

            if(healthActionInfo.getBloodSugarMonitor() == null || healthActionInfo.getBloodSugarMonitor().getIsShow() == 0){
                sugarLayout.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                btnClick5.setVisibility(View.GONE);
            }else{
                sugarLayout.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);

                statusSugar.setVisibility(View.GONE);

                if(!CuApplication.getAppPrivicer().isTodayAddFlag5()){
                    btnClick5.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setTodayAddFlag5(true);
                    CuApplication.getAppPrivicer().saveData();
                }else{
                    btnClick5.setVisibility(View.GONE);
                }

                List<BloodSugar> monitorRecordList = healthActionInfo.getBloodSugarMonitor().getMonitorRecordList();
                // All ten displayed slots are reset before filling, so a slot without a reading
                // shows its name.
                for(int i = 0; i < 10; i++){
                    setBloodSugarHasData(i, false);
                }

                if (monitorRecordList != null && monitorRecordList.size() > 0) {
                    int count = 0;
                    for(BloodSugar bloodSugar : monitorRecordList){
                        if(bloodSugar.getMonitorPoint() < 4){
                            // meal points 1-3 each fill two slots: before and after the meal
                            if(bloodSugar.getBloodSugar() != null){
                                count ++;
                                // Index formula: point p goes to 2p-2 for the first value and 2p-1
                                // for the second, so point 2 fills indices 2 and 3.
                                setBloodSugarData(bloodSugar.getMonitorPoint() * 2 - 2, bloodSugar, false);
                            }
                            if(bloodSugar.getBloodSugar2() != null){
                                count ++;
                                setBloodSugarData(bloodSugar.getMonitorPoint() * 2 - 1, bloodSugar, true);
                            }
                        }else{
                            // Points 4 to 7 hold one value each and are placed out of numeric
                            // order: 4 at index 6, 7 at index 7, 5 at index 8, 6 at index 9. Any
                            // other point leaves position at -1, which setBloodSugarData logs and
                            // skips, although count has already been raised.
                            if(bloodSugar.getBloodSugar() != null){
                                count ++;
                                int position = -1;
                                switch (bloodSugar.getMonitorPoint()){
                                    case 4:
                                        position = 6;
                                        break;
                                    case 5:
                                        position = 8;
                                        break;
                                    case 6:
                                        position = 9;
                                        break;
                                    case 7:
                                        position = 7;
                                        break;
                                }
                                setBloodSugarData(position, bloodSugar, false);
                            }
                        }
                    }
                    // Ten is the number of displayed slots, so the badge needs as many non-null
                    // values as there are slots.
                    if(count >= 10){
                        statusSugar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else {
            emptyContent.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.GONE);
        }

        // Called on every paint, but it only does work once, guarded by isFirst.
        crashRecover();

        this.healthActionInfo = healthActionInfo;
    }

    /**
     * Copies the server's first-time markers into the FirstMonitor singleton through
     * FirstMonitor.getIsFirst. clickAddPressure later reads the pressure and pressure-device
     * markers to choose between the intro screen, manual entry and the entry chooser. A section
     * missing from the payload leaves its markers unchanged.
     */
    private void setFirstMoniror(HealthActionInfo healthActionInfo) {
        FirstMonitor firstMonitor = FirstMonitor.getInstance();
        if (healthActionInfo == null) {
            return;
        }
        if (healthActionInfo.getBloodSugarMonitor() != null) {
            firstMonitor.setFirstBloodSugar(FirstMonitor.getIsFirst(healthActionInfo.getBloodSugarMonitor().getIsFirstTime()));
        }
        if(healthActionInfo.getWeightMonitor() != null){
            firstMonitor.setFirstWeight(FirstMonitor.getIsFirst(healthActionInfo.getWeightMonitor().getIsFirstTime()));
        }
        if(healthActionInfo.getBloodPressureMonitor() != null){
            firstMonitor.setFirstBloodPressure(FirstMonitor.getIsFirst(healthActionInfo.getBloodPressureMonitor().getIsFirstTime()));
            firstMonitor.setFirstDeviceBloodPressure(FirstMonitor.getIsFirst(healthActionInfo.getBloodPressureMonitor().getIsFirstDeviceEnter()));
        }
    }

    /**
     * Continue-or-discard prompt for an unfinished training. trainType 1 and 2 pick the wording;
     * any other value leaves the layout's default text. Continuing a run-type training that has a
     * run report reopens the run training screen on that report; anything else resumes
     * TrainPlayActivity in crash-continue mode.
     */
    public void showPlanNoFinishDialog(int trainType, final int runType, final RunReport finalRunReport, final PlayData finalPlayData, final boolean isRun){
        CBDialogBuilder builder = new CBDialogBuilder(activity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        switch (trainType){
            case 1:
                content.setText(getString(R.string.train_no_finish_text, "运动计划"));
                break;
            case 2:
                content.setText(getString(R.string.train_no_finish_text, "自选方案"));
                break;
        }
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        TextView tvCancel = (TextView)view.findViewById(R.id.btnCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.btnConfirm);
        tvCancel.setText("不继续");
        tvSure.setText("继续训练");
        tvSure.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses dismiss, not cancel, so the upload-or-discard logic in the cancel listener
                // does not run when the user continues.
                dialog.dismiss();
                if (runType == PlayData.TRAIN_TYPE_RUN && finalRunReport != null) {
                    Intent intent = new Intent(getContext(), RunTrainAcitivity.class);
                    intent.putExtra("run_report_id", finalRunReport.getId());
                    intent.putExtra("run_flag", true);
                    intent.putExtra(RunTrainAcitivity.CRASH_CONTINUE, true);
                    intent.putExtra("start_flag", true);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), TrainPlayActivity.class);
                    intent.putExtra(TrainPlayActivity.CRASH_CONTINUE, true);
                    startActivity(intent);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs the cancel listener below and then the dismiss listener, which
                // frees the DialogManager slot.
                dialog.cancel();
            }
        });
        // Runs after both continue and cancel, so the DialogManager key and dialogShow are
        // released on every exit.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mDialogManager.removeDialog(planCrashDialogKey);
                dialogShow = false;
            }
        });
        //不是继续跑步，清理数据,上传数据
        final boolean finalIsRun = isRun;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogShow = false;
                String.valueOf(finalIsRun);
                dialogInterface.dismiss();
                // && binds tighter than ||, so this branch runs when the play data has an
                // uploadable result or the run report reached the 95 threshold, and it uploads the
                // training with the run attached. When neither holds, the crash records are
                // cleared and the too-short notice is shown.
                if (finalPlayData != null && finalPlayData.isUploadResult(getContext()) || runIsUpload(finalRunReport)) {
                    uploadTrainPlanResult(finalPlayData, finalRunReport);
                } else if (runIsUpload(finalRunReport)){
                    finalRunReport.setRunDataType(0);
                    RunReportDao runReportDao = new RunReportDao(getContext());
                    runReportDao.update(finalRunReport);
                    clearCrashPlanData();
                    uploadRunData(finalRunReport, true);
                }else {
                    clearCrashData(finalRunReport);
                    showQuitDistanceInsufficientDialog("训练");
                }
            }
        });
    }

    /**
     * Continue-or-discard prompt for an unfinished run. Run types 1 and 2 read as running, 3 as
     * brisk walking and 4 as cycling; other types leave the label empty. Continuing reopens
     * RunActivity on the same report.
     */
    public void showRunNoFinishDialog(final RunReport runReport, final boolean runDataCommit){

        CBDialogBuilder builder = new CBDialogBuilder(activity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        String type = "";
        switch (runReport.getRunType()){
            case 1:
            case 2:
                type = "跑步";
                break;
            case 3:
                type = "健走";
                break;
            case 4:
                type = "骑行";
                break;
        }
        content.setText(getString(R.string.run_no_finish_text, type));
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        TextView tvCancel = (TextView)view.findViewById(R.id.btnCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.btnConfirm);
        tvCancel.setText("不继续");
        tvSure.setText("继续" + type);
        tvSure.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), RunActivity.class);
                intent.putExtra("run_report_id", runReport.getId());
                intent.putExtra("run_flag", true);
                intent.putExtra("start_flag", true);
                startActivity(intent);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mDialogManager.removeDialog(runCrashDialogKey);
                dialogShow = false;
            }
        });
        final String finalType = type;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogShow = false;
                String.valueOf(runDataCommit);
                dialogInterface.dismiss();
                //上传服务器
                runReport.setRunDataType(0);
                // Same threshold as runIsUpload. A report at 95 or more is saved with data type 0
                // and uploaded; a shorter one gets the too-short notice and is deleted from the
                // local store. Example: distance 94 is deleted, 95 is uploaded.
                if(runReport.getDistance() >= 95) {
                    RunReportDao runReportDao = new RunReportDao(getContext());
                    runReportDao.update(runReport);
                    uploadRunData(runReport, true);
                }else{
                    showQuitDistanceInsufficientDialog(finalType);
                    RunReportDao runReportDao = new RunReportDao(getContext());
                    runReportDao.deleteById(runReport.getId());
                }
            }
        });
    }

    /**
     * Uploads one run report with a progress dialog. A local photo is first passed through
     * SdcardUtils.getScalePath with 720 and 1280, and the returned path is stored as the picture.
     * The data type becomes 1 on success and stays 0 on error; either way the result screen opens,
     * with the server response or with null.
     */
    private void uploadRunData(RunReport runReport, final boolean toFeeling){
        if (!StringUtils.isEmpty(runReport.getLocalPicPath())) {
            runReport.setPicture(SdcardUtils.getScalePath(getContext(), new File(runReport.getLocalPicPath()),
                    720, 1280));
        }
        RunTrainReportApi runReportApi = new RunTrainReportApi(new HttpOnNextListener<ResultReportResponse>() {
            @Override
            public void onError(String e) {
                super.onError(e);
                //失败本地存储
                runReport.setRunDataType(0);
                RunReportDao runReportDao = new RunReportDao(activity);
                runReportDao.update(runReport);
                gotoRunfeeling(null, runReport);
                if (activity.isDestroyed()) {
                    return;
                }
            }

            @Override
            public void onSuccess(ResultReportResponse resultReportResponse) {
                runReport.setRunDataType(1);
                RunReportDao runReportDao = new RunReportDao(activity);
                runReportDao.update(runReport);

                gotoRunfeeling(resultReportResponse, runReport);
                if (activity.isDestroyed()) {
                    return;
                }
            }
        }, activity);
        runReportApi.setShowProgress(true);
        runReportApi.setLoadContent("上传中...");
        runReportApi.addRequstBody(runReport);
        activity.httpManager.doHttpDealF(runReportApi);
    }

    /**
     * The ad is fetched only if none was shown yet. It is downloaded only when no other prompt is
     * open and storage writing is granted; both checks run when the reply arrives, so a crash
     * prompt opened earlier in crashRecover blocks it.
     */
    private void loadAdPicture(){
        if (adPicture != null) {
            return;
        }
        UserRequest baseRequest = new UserRequest();
        AdPictureListApi adPictureListApi = new AdPictureListApi(new HttpOnNextListener<AdPicture>() {
            @Override
            public void onSuccess(AdPicture resultAd) {
                if (resultAd != null) {
                    if (adPicture == null && !dialogShow && checkSdPermision()) {
                        downloadAd(resultAd);
                    }
                }
            }
        }, activity);
        adPictureListApi.addRequstBody(baseRequest);
        activity.httpManager.doHttpDealF(adPictureListApi);
    }

    private boolean checkSdPermision(){
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Files are cached by the last path segment of the URL: '.../ads/a1.png' becomes
     * SdcardUtils.haPath + 'a1.png', so two URLs ending in the same name share one file. A cached
     * file shows at once. Otherwise the parent folder is created, the file is downloaded, and the
     * dialog shows on completion only if the fragment is still resumed.
     */
    private void downloadAd(final AdPicture model) {
        if (!StringUtils.isEmpty(model.getPicture())) {
            String[] names = model.getPicture().split("/");
            if (names == null || names.length <= 0) {
                return;
            }
            String path = SdcardUtils.haPath + names[names.length - 1];
            File file = new File(path);
            if (file.exists()) {
                showAdDialog(model);
            }else {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                SingleDownloadTask downloadTask = CuApplication.getDownloadManager().addSingleDownloadTask(model.getPicture(), path);
                downloadTask.setListener(new HaFileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (isVisible) {
                            showAdDialog(model);
                        }
                    }
                });
                downloadTask.start();
            }
        }
    }

    /**
     * Shown only when DialogManager allows priority 2. The ad is an activity started for result
     * 10001, and onActivityResult clears dialogShow when it returns.
     */
    private void showAdDialog(AdPicture adPicture){
        if (mDialogManager.canShow(activityAdDialogPriority)) {
            mDialogManager.addDialog(activityAdDialogKey, activityAdDialogPriority);
            dialogShow = true;
            Intent intent = new Intent(getContext(), AdPictureDialog.class);
            intent.putExtra("da_data", adPicture);
            startActivityForResult(intent, 10001);
            activity.overridePendingTransition(R.anim.dialog_open, 0);
            this.adPicture = adPicture;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 is shared by the diet, sugar and pressure entry screens. A result code of
        // 1002 with a positive 'value' extra shows the reward dialog.
        if (requestCode == 1001 && resultCode == 1002) {
            if (data != null) {
                int value = data.getIntExtra("value", 0);
                if (value > 0) {
                    showRewardDialog(value);
                }
            }
        }
        if (requestCode == 10001) {
            dialogShow = false;
        }
    }

    /**
     * Shows the vitality reward text and starts the countdown. countDown and any pending tick are
     * reset first, so a second reward restarts the roughly four-second timer on the new dialog.
     */
    private void showRewardDialog(int vitalityValue){
        countDown = 3;
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(activity, 1f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        dialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vitality_reward_dialog_layout,null);
        TextView vitalityValueText = (TextView) view.findViewById(R.id.vitalityValue);
        vitalityValueText.setText("恭喜您获得" + vitalityValue + "个活力值");
        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        dialog.show();
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
        handler.sendEmptyMessageDelayed(1001, 1000);
    }

    /**
     * The starting weight is the stored one; if none is stored it is 70 when sex is 1 and 50
     * otherwise. The ruler spans 20 to 200, widened to include the start value: a stored 15 gives
     * 15 to 200, a stored 230 gives 20 to 230.
     */
    private void showWeightAddWeight(){
        float weight = CuApplication.getUserInfoDataProvider().getWeight();
        if (weight <= 0) {
            if (CuApplication.getUserInfoDataProvider().getSex() == 1) {
                weight = 70;
            }else {
                weight = 50;
            }
        }
        // 展示体重
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(getActivity(), 1f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setDialoglocation(11);
        dialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.monitor_weight_add_weight_dialog_layout,null);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnComfirm = (TextView) view.findViewById(R.id.btnComfirm);
        HeightRulerView rulerWeight = (HeightRulerView) view.findViewById(R.id.rulerWeight);
        final TextView valueWeight = (TextView) view.findViewById(R.id.valueWeight);
        valueWeight.setText(String.valueOf(weight));
        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14),
                dip2px(7),dip2px(6), dip2px(12));
        float min = weight < 20? weight: 20;
        float max = weight > 200? weight: 200;
        rulerWeight.initViewParam(weight, min, max, 1);
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                valueWeight.setText(String.valueOf(value));
            }
        });
        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the ruler's value, not the label text, as type 1. The dialog closes only
                // after a successful save.
                loadDataSave(rulerWeight.getValue(), 1, dialog);
            }
        });
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 7 dp is 19.25 + 0.5 = 19.75, which truncates
     * to 19; at density 3 it gives 21.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same flow as the weight dialog, with defaults of 80 for sex 1 and 75 otherwise, a fixed 40
     * to 200 range, and type 2 on save.
     */
    private void showWeightAddWaistline(){
        float waistline = CuApplication.getUserInfoDataProvider().getWaistline();
        if (waistline <= 0) {
            if (CuApplication.getUserInfoDataProvider().getSex() == 1) {
                waistline = 80;
            }else {
                waistline = 75;
            }
        }
        // 展示腰围
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(getActivity(), 1f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setDialoglocation(11);
        dialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.monitor_weight_add_waistline_dialog_layout,null);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnComfirm = (TextView) view.findViewById(R.id.btnComfirm);
        HeightRulerView rulerWeight = (HeightRulerView) view.findViewById(R.id.rulerWeight);
        final TextView valueWeight = (TextView) view.findViewById(R.id.valueWeight);
        valueWeight.setText(String.valueOf(waistline));
        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14),
                dip2px(7),dip2px(6), dip2px(12));
        rulerWeight.initViewParam(waistline, 40, 200, 1);
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                valueWeight.setText(String.valueOf(value));
            }
        });
        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataSave(rulerWeight.getValue(), 2, dialog);
            }
        });
    }


    /**
     * type 1 saves weight and type 2 waistline, stamped with the current time. On success a
     * positive vitality value shows the reward dialog, a RefreshEvent makes this fragment's own
     * subscriber reload if resumed, and the entry dialog closes. On failure the dialog stays open.
     */
    private void loadDataSave(float indexValue, int type ,Dialog dialog) {
        WeightSaveRequest weightSaveRequest = new WeightSaveRequest();
        weightSaveRequest.setIndexValue(indexValue);
        weightSaveRequest.setType(type);
        weightSaveRequest.setDataTime(System.currentTimeMillis());

        MonitorWeightSaveApi monitorIndexSaveApi =
                new MonitorWeightSaveApi(new HttpOnNextListener<VitalityValueResponse>() {
                    @Override
                    public void onSuccess(VitalityValueResponse response) {
                        if(response != null && response.getVitalityValue() > 0){
                            showRewardDialog(response.getVitalityValue());
                        }
                        EventBus.getDefault().post(new RefreshEvent());
                        dialog.dismiss();
                    }
                }, activity);
        monitorIndexSaveApi.addRequstBody(weightSaveRequest);
        monitorIndexSaveApi.setLoadContent("保存中");
        monitorIndexSaveApi.setShowProgress(true);
        activity.httpManager.doHttpDealF(monitorIndexSaveApi);
    }

    private void showSignInDialog(MicroActPlanList microActPlanList){
        CBDialogBuilder builder = new CBDialogBuilder(activity, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_signin_dialog_layout, null);
        TextView btnNotFinish = (TextView) view.findViewById(R.id.btnNotFinish);
        TextView btnIdo = (TextView) view.findViewById(R.id.btnIdo);
        ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        TextView encourage = (TextView) view.findViewById(R.id.encourage);
        LinearLayout encourageLayout = (LinearLayout) view.findViewById(R.id.encourageLayout);
        ImageView picIcon = (ImageView) view.findViewById(R.id.picIcon);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView titleSub = (TextView) view.findViewById(R.id.titleSub);
        PicUtils.showPic(microActPlanList.getIconUrl(), picIcon);
        if(microActPlanList.getSubMicroActionName() != null){
            title.setText(microActPlanList.getSubMicroActionName());
        }else {
            title.setText(microActPlanList.getMicroActionName());
        }
        titleSub.setText("总共坚持" + microActPlanList.getTotaltDay() + "天，连续打卡" + microActPlanList.getSerialDay() + "天了");
        if(microActPlanList != null && !StringUtils.isEmpty(microActPlanList.getEncourage())){
            encourageLayout.setVisibility(View.VISIBLE);
            encourage.setText(microActPlanList.getEncourage());
        }else {
            encourageLayout.setVisibility(View.GONE);
        }

        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnNotFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSignIn(microActPlanList, dialog, 0);
            }
        });
        btnIdo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSignIn(microActPlanList, dialog, 1);
            }
        });
    }

    /**
     * Note dialog after a completed sign-in, showing the vitality gained and the streak. The
     * length watcher only shows a toast at 500 characters or more; it does not stop input. Finish
     * sends the text as typed, empty or not, to loadModSave.
     */
    private void showFeelIdoDialog(MicroActionSignInResponse microActionSignInResponse){
        CBDialogBuilder builder = new CBDialogBuilder(activity, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_feel_ido_dialog_layout, null);
        TextView btnFinish = (TextView) view.findViewById(R.id.btnFinish);
        ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        EditText feelContent = (EditText) view.findViewById(R.id.feelContent);
        TextView titleSub = (TextView) view.findViewById(R.id.titleSub);
        TextView value = (TextView) view.findViewById(R.id.value);
        value.setText("获得" + microActionSignInResponse.getVitalityValue() + "个活力值");
        titleSub.setText("恭喜您，已连续" + microActionSignInResponse.getSerialDay() + "天完成打卡了");
        feelContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 500){
                    ToastUtils.showToast(getContext(), "超过500字了");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(feelContent.getText().toString().trim())){

                }
                loadModSave(microActionSignInResponse , feelContent.getText().toString(), dialog);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same note flow for an action marked not finished, without the reward text.
     */
    private void showFeelNofinishDialog(MicroActionSignInResponse microActionSignInResponse){
        CBDialogBuilder builder = new CBDialogBuilder(activity, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_feel_nofinish_dialog_layout, null);
        TextView btnFinish = (TextView) view.findViewById(R.id.btnFinish);
        ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        EditText feelContent = (EditText) view.findViewById(R.id.feelContent);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(feelContent.getText().toString().trim())){

                }
                loadModSave(microActionSignInResponse, feelContent.getText().toString(), dialog);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Sends the sign-in. A non-null reply opens the matching note dialog and posts RefreshEvent;
     * any successful reply, null included, closes the sign-in dialog.
     */
    private void loadSignIn(final MicroActPlanList microActPlanList, final Dialog dialog, final int isFinish){
        MicroActionSignInRequest  microActionSignInRequest = new MicroActionSignInRequest();
        microActionSignInRequest.setPlanId(String.valueOf(microActPlanList.getPlanId()));
        microActionSignInRequest.setMicroActionId(microActPlanList.getMicroActionId());
        microActionSignInRequest.setSubMicroActionId(microActPlanList.getSubMicroActionId());
        microActionSignInRequest.setIsFinish(isFinish);
        MicroActionSignInApi microActionSignInApi = new MicroActionSignInApi(new HttpOnNextListener<MicroActionSignInResponse>() {
            @Override
            public void onSuccess(MicroActionSignInResponse microActionSignInResponse) {
                if (microActionSignInResponse != null){
                    if(isFinish == 0){
                        showFeelNofinishDialog(microActionSignInResponse);
                    }else {
                        showFeelIdoDialog(microActionSignInResponse);
                    }
                    EventBus.getDefault().post(new RefreshEvent());
                }
                dialog.dismiss();
            }
        }, activity);
        microActionSignInApi.setShowProgress(true);
        microActionSignInApi.setLoadContent("签到中");
        microActionSignInApi.addRequstBody(microActionSignInRequest);
        activity.httpManager.doHttpDealF(microActionSignInApi);
    }

    /**
     * Attaches the note to the sign-in by signId and closes the note dialog on success; showMsg is
     * overridden with an empty body.
     */
    private void loadModSave(MicroActionSignInResponse microActionSignInResponse, String mod, final Dialog dialog){
        MicroActionModSaveRequest  microActionModSaveRequest = new MicroActionModSaveRequest();
        microActionModSaveRequest.setSignId(microActionSignInResponse.getSignId());
        microActionModSaveRequest.setMod(mod);
        MicroActionModSaveApi microActionModSaveApi = new MicroActionModSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String s) {
                dialog.dismiss();
            }

            @Override
            public void showMsg(String msg) {

            }
        }, activity);
        microActionModSaveApi.setShowProgress(true);
        microActionModSaveApi.setLoadContent("完成中");
        microActionModSaveApi.addRequstBody(microActionModSaveRequest);
        activity.httpManager.doHttpDealF(microActionModSaveApi);
    }

    /**
     * A non-empty device list is applied and BrackerExistEvent(true) is posted. An empty or null
     * list means nothing is bound: the bracelet is disconnected if connected, the stored bracelet
     * and sugar-meter bindings are wiped and saved, and BrackerExistEvent(false) is posted.
     */
    private void loadDeviceInfo(){
        UserRequest userRequest =  new UserRequest();
        DeviceInfoApi deviceInfoApi = new DeviceInfoApi(new HttpOnNextListener<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> deviceInfoList) {
                if(deviceInfoList != null && deviceInfoList.size() >0 ){
                    setDeviceData(deviceInfoList);
                    EventBus.getDefault().post(new BrackerExistEvent(true));
                }else {
                    if (mDeviceManager.isConnect()) {
                        mDeviceManager.deviceDisconnect();
                    }
                    CuApplication.getUserInfoDataProvider().setBraceletMac("");
                    CuApplication.getUserInfoDataProvider().setBrackletBrand(0);
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN("");
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceBrand(0);
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceLastLinkTime(0L);
                    CuApplication.getUserInfoDataProvider().saveData();

                    if(!isUploadBondData && isFirstAuto && isVisible){
                        isFirstAuto = false;
                    }
                    EventBus.getDefault().post(new BrackerExistEvent(false));
                }
            }
        }, activity);
        deviceInfoApi.addRequstBody(userRequest);
        activity.httpManager.doHttpDealF(deviceInfoApi);
    }


    /**
     * Bracelet entries are type 1 with a brand other than 1 or 2. Brands 7 and 8 keep the MAC as
     * sent; other brands pass it through StringUtils.convertMac. Type 2 entries record the sugar
     * meter. If a MAC is stored afterwards, the config fetch follows.
     */
    private void setDeviceData(List<DeviceInfo> deviceInfoList){
        if(deviceInfoList != null && deviceInfoList.size() > 0){
            for (DeviceInfo deviceInfo : deviceInfoList){
                if(deviceInfo.getType() == 1 && deviceInfo.getBrand() != 1 && deviceInfo.getBrand() != 2){
                    appPreferences.put("lastSyncTime", deviceInfo.getLastSyncTime());
                    if(deviceInfo.getBrand() != 8 && deviceInfo.getBrand() != 7){
                        CuApplication.getUserInfoDataProvider().setBraceletMac(StringUtils.convertMac(deviceInfo.getMac()));
                    }else {
                        CuApplication.getUserInfoDataProvider().setBraceletMac(deviceInfo.getMac());
                    }
                    CuApplication.getUserInfoDataProvider().setBrackletBrand(deviceInfo.getBrand());
                    // Called inside the loop, once per bracelet entry; the auto-link flag lets
                    // only the first call actually link.
                    connectBracelet();
                }else if(deviceInfo.getType() == 2){
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN(deviceInfo.getMac());
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceBrand(deviceInfo.getBrand());
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceLastLinkTime(deviceInfo.getLastSyncTime());
                }
            }
        }
        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())){
            loadBraceletConfigInfo();
        }
    }

    /**
     * Needs Bluetooth on and the activity's auto-link flag set. The flag is cleared before
     * linking, so this links once until the flag is set again. After a successful link, config is
     * sent only while isBongFlag is false and isSendFlag is true, and isSendFlag is then cleared.
     */
    private void connectBracelet(){
        if(!DeviceManager.checkBleOpen()){
            return;
        }
        if(!activity.isAutoLink()){
            return;
        }
        activity.setAutoLink(false);
        mDeviceManager.reAutoLink(new DeviceManager.DeviceConnectListener() {
            @Override
            public void onSuccess() {
                if(!CuApplication.getUserInfoDataProvider().isBongFlag() && CuApplication.getUserInfoDataProvider().isSendFlag()){
                    // Brand codes route to the four config senders: 1 and 2 to the first, 5, 6,
                    // then 7 and 8. Any other code sends nothing, but the send flag is still
                    // cleared.
                    switch (CuApplication.getUserInfoDataProvider().getBrackletBrand()){
                        case 1: //bong
                        case 2: //bong 3
                            sendConfigBong();
                            break;

                        case 5: //dalmero
                            sendConfigDalmero();
                            break;

                        case 6:
                            sendConfigR5S();
                            break;
                        case 7:
                        case 8:
                            sendConfigEzon();
                            break;
                    }
                    CuApplication.getUserInfoDataProvider().setSendFlag(false);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 向手环发送消息提醒、久坐提醒和心率设置
     */
    private void sendConfigEzon(){
        mDeviceManager.setMessageToDevice();
        mDeviceManager.setSitToDevice();
        mDeviceManager.setHeartToDevice();
    }

    /**
     * 连接手环后上传手环配置
     */
    private void sendConfigR5S() {
        // Order: call, wrist-turn and message switches first, then the long-sit window, then the
        // display setting, all read from the saved bracelet config.
        BraceletConfig braceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        setRemind();
        setHealthRemind(braceletConfig);
        setShowSet(braceletConfig);
    }

    private void  setRemind(){
        setCallOpen();
        setHandOpen();
        setRemindOpen();
    }

    /**
     * 设置 微信 QQ 短信的开关
     */
    private void setRemindOpen() {
        // Each switch is on only when its config value is exactly 1.
        boolean wechatRemindOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind() == 1;//1:有/0:没有
        boolean qqRemindOpenOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind() == 1;//1:有/0:没有
        boolean smsRemindOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind() == 1;//1:有/0:没有
        mDeviceManager.r5sSetRemindSwitch(wechatRemindOpen, qqRemindOpenOpen, smsRemindOpen);
    }

    /**
     * 设置来电提醒开关
     */
    private void setCallOpen() {
        boolean callRemindOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind() == 1;//1:有/0:没有
        mDeviceManager.r5sSetCallSwitch(callRemindOpen);
    }

    /**
     * 设置翻转手腕开关
     */
    private void setHandOpen() {
        boolean handRemindOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getHandRemind() == 1;//1:有/0:没有
        mDeviceManager.r5sSetHandWakeUp(handRemindOpen);
    }

    /**
     * 配置久坐提醒
     *
     * @param braceletConfig 手环配置信息
     */
    private void setHealthRemind(BraceletConfig braceletConfig) {
        int activityRemind = braceletConfig.getActivityRemind();
        String remindStartTime = braceletConfig.getRemindStartTime();
        if (remindStartTime == null) {
            remindStartTime = "09:00";//默认提醒开始时间
        }
        String remindEndTime = braceletConfig.getRemindEndTime();
        if (remindEndTime == null) {
            remindEndTime = "18:00";//默认提醒结束时间
        }
        boolean longSitRemind = activityRemind == 1;//1:有/0:没有
        // An interval below 30 is raised to 30: 20 becomes 30, while 45 stays 45.
        int splitTime = braceletConfig.getSplitTime();
        if (splitTime < 30) {
            splitTime = 30;
        }
        mDeviceManager.r5sSetLongSitRemind(longSitRemind, remindStartTime, remindEndTime, splitTime);
    }

    /**
     * 表盘佩戴方式
     *
     * @param braceletConfig 手环配置信息
     */
    private void setShowSet(BraceletConfig braceletConfig) {
        mDeviceManager.r5sSetShowSet(braceletConfig.getShowSetting());
    }

    private void loadBraceletConfigInfo(){
        DeviceConfigInfo deviceConfigInfo = new DeviceConfigInfo();
        // Colons are stripped from the MAC: 'AA:BB:CC:DD:EE:FF' is sent as 'AABBCCDDEEFF'.
        deviceConfigInfo.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        deviceConfigInfo.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        ConfigInfoApi configInfoApi = new ConfigInfoApi(new HttpOnNextListener<BraceletConfig>() {
            @Override
            public void onSuccess(BraceletConfig braceletConfig) {
                // A null config keeps the saved one; the notification check below runs either way.
                if(braceletConfig != null){
                    BraceletConfigProvider braceletConfigPrivider = CuApplication.getBraceletConfigPrivider();
                    braceletConfigPrivider.setBraceletConfig(braceletConfig);
                    braceletConfigPrivider.saveData();
                }
                //只在首次获取配置后检查通知权限
                if(!CuApplication.getAppPrivicer().isNotifyFlag()){
                    CuApplication.getAppPrivicer().setNotifyFlag(true);
                    checkNotification();
                }
                if(!isUploadBondData && isFirstAuto){
                    isFirstAuto = false;
                }
            }
        }, activity);
        configInfoApi.addRequstBody(deviceConfigInfo);
        activity.httpManager.doHttpDealF(configInfoApi);
    }

    private void checkNotification(){
        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())){

            String flat  =  Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
            // The secure setting lists enabled notification listeners by component name, so
            // contains looks for this app's service. && binds tighter than ||: an empty setting
            // passes even while dialogShow is set, while a non-empty setting without the service
            // passes only when no prompt is open.
            if (StringUtils.isEmpty(flat) || !flat.contains(NotificationDetectService.class.getName()) && !dialogShow) {
                if(mDialogManager.canShow(notificationDialogPriority)){
                    mDialogManager.addDialog(notificationDialogKey, notificationDialogPriority);
                    dialogShow = true;
                    showNofiDialog();
                }
            }
        }
    }
    /**
     * Asks for notification access. Confirm opens the notification-listener settings screen, and
     * any dismissal frees priority 1 in DialogManager and clears dialogShow.
     */
    public void showNofiDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(activity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText(R.string.message_remind_open_prompt_text);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        btnCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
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
                mDialogManager.removeDialog(notificationDialogKey);
                dialogShow = false;
            }
        });
    }
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadHealthActionList();
        loadMessageCount();
    }
    /**
     * Runs only with a connected tracker. Each remind switch is sent as 1 for on and 2 for off.
     * The long-sit windows default to 07:00-10:00 and 14:00-18:00 and are replaced from the config
     * strings. The interval is sent as stored, without the floor of 30 that setHealthRemind
     * applies.
     */
    private void sendConfigDalmero(){
        if(mDeviceManager.isTrackerConnect()) {
            BraceletConfig braceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
            RemindEntity framlisteningSet = new RemindEntity();
            framlisteningSet.setWeChat(braceletConfig.getWchatMsgRemind() == 1 ? 1 : 2);
            framlisteningSet.setMissedCall(braceletConfig.getIncomeRemind() == 1 ? 1 : 2);
            framlisteningSet.setQq(braceletConfig.getQqMsgRemind() == 1 ? 1 : 2);
            framlisteningSet.setShortMessage(braceletConfig.getShortMsgRemind() == 1 ? 1 : 2);
            mDeviceManager.setRemindSwitch(framlisteningSet);
            mDeviceManager.setLongSitSwitch(braceletConfig.getActivityRemind() == 1);

            // Remind times are stored as "HH:mm-HH:mm"
            int amStartHour = 7;
            int amStartMinute = 0;
            int amEndHour = 10;
            int amEndMinute = 0;
            // Example: '08:30-11:30' sets 8:30 to 11:30. '08:30-' splits into one part, because
            // split drops trailing empty strings, so the defaults stay. '-11:30' splits into two
            // parts with an empty start, so only the end changes. A part without a colon throws
            // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
            if(!StringUtils.isEmpty(braceletConfig.getRemindAMTime()) && braceletConfig.getRemindAMTime().split("-").length == 2) {
                String[] amTimeRange = braceletConfig.getRemindAMTime().split("-");
                if(!StringUtils.isEmpty(amTimeRange[0])) {
                    String[] startTime = amTimeRange[0].split(":");
                    amStartHour = Integer.valueOf(startTime[0]);
                    amStartMinute = Integer.valueOf(startTime[1]);
                }
                if(!StringUtils.isEmpty(amTimeRange[1])) {
                    String[] endTime = amTimeRange[1].split(":");
                    amEndHour = Integer.valueOf(endTime[0]);
                    amEndMinute = Integer.valueOf(endTime[1]);
                }
            }

            int pmStartHour = 14;
            int pmStartMinute = 0;
            int pmEndHour = 18;
            int pmEndMinute = 0;
            if(!StringUtils.isEmpty(braceletConfig.getRemindPMTime()) && braceletConfig.getRemindPMTime().split("-").length == 2) {
                String[] pmTimeRange = braceletConfig.getRemindPMTime().split("-");
                if(!StringUtils.isEmpty(pmTimeRange[0])) {
                    String[] startTime = pmTimeRange[0].split(":");
                    pmStartHour = Integer.valueOf(startTime[0]);
                    pmStartMinute = Integer.valueOf(startTime[1]);
                }
                if(!StringUtils.isEmpty(pmTimeRange[1])) {
                    String[] endTime = pmTimeRange[1].split(":");
                    pmEndHour = Integer.valueOf(endTime[0]);
                    pmEndMinute = Integer.valueOf(endTime[1]);
                }

            }

            HealthSetEntity updatePunctuateSet = new HealthSetEntity();
            updatePunctuateSet.setAmStartHH(amStartHour);
            updatePunctuateSet.setAmStartMM(amStartMinute);
            updatePunctuateSet.setAmEndHH(amEndHour);
            updatePunctuateSet.setAmEndMM(amEndMinute);

            updatePunctuateSet.setPmStartHH(pmStartHour);
            updatePunctuateSet.setPmStartMM(pmStartMinute);
            updatePunctuateSet.setPmEndHH(pmEndHour);
            updatePunctuateSet.setPmEndMM(pmEndMinute);
            updatePunctuateSet.setIntervalTime(braceletConfig.getSplitTime());
            mDeviceManager.setLongSitInfo(updatePunctuateSet);
        }
    }

    /**
     * Step refresh uses the quiet reload, and only while resumed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(StepRefreshEvent event) {
        if(isVisible) {
            loadHealthActionListRefresh();
        }
    }

    /**
     * A missing BLUETOOTH or BLUETOOTH_ADMIN grant returns false with a toast. Fine location is
     * requested with code 1 but not awaited: the method returns true at once, and
     * onRequestPermissionsResult links the bracelet if the grant comes later.
     */
    private boolean checkBlePermission(Context context) {
        int bluetoothCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH);
        int bluetoothAdminCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN);
        List<String> deniedPermissions = new ArrayList<>();

        if (bluetoothCheck != PackageManager.PERMISSION_GRANTED) {
            deniedPermissions.add(Manifest.permission.BLUETOOTH);
        }
        if (bluetoothAdminCheck != PackageManager.PERMISSION_GRANTED) {
            deniedPermissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        }

        if(!deniedPermissions.isEmpty()) {
            ToastUtils.showToast(activity, "请检查蓝牙权限");
            return false;
        }

        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        return true;
    }
    /**
     * Returns false without a context. Otherwise it defers to DeviceManager.checkBleOpen, and when
     * that reports Bluetooth closed the static IS_NOT_OPEN_BLE flag is raised.
     */
    public boolean checkBleDevice(){
        if(getContext() == null) {
            isFirstCheckBlu = false;
            return false;
        }
        return DeviceManager.checkBleOpen(getContext(), new BleIsCloseListener(){
            @Override
            public void isClose() {
                DeviceManager.IS_NOT_OPEN_BLE = true;
            }
        });
    }

    /**
     * Acts only on the fine-location request: exactly one permission, granted, starts
     * connectBracelet; anything else shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == 1) {
            if(permissions.length == 1 && TextUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //允许
                connectBracelet();
            } else {
                isFirstCheckBlu = isFirstCheckBlu;
                ToastUtils.showToast(activity, "请允许获取该权限，否则此功能将无法正常使用");
            }
        }
    }

    /**
     * Discards both crash records: the plan data is wiped from its store and the run report is
     * marked type 4.
     */
    private void clearCrashData(RunReport report) {
        clearCrashPlanData();
        clearCrashRunData(report);
    }

    private void clearCrashPlanData() {
        mCrashPlayDataSaveProvider.clearAll();
    }

    /**
     * Keeps the report row but marks it with data type 4; a null report is ignored.
     */
    private void clearCrashRunData(RunReport report) {
        if (report == null) {
            return;
        }
        report.setRunDataType(4);
        RunReportDao reportDao = new RunReportDao(getContext());
        reportDao.update(report);
    }

    /**
     * Not cancelable by an outside touch, so the user has to confirm. The word passed in fills the
     * train_distance_insufficient string.
     */
    private void showQuitDistanceInsufficientDialog(String str) {
        CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setTouchOutSideCancelable(false);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_quit_distance_insufficient, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.dQPRCTvContent);
        tvContent.setText(getString(R.string.train_distance_insufficient, str));
        TextView tvOk = (TextView) contentView.findViewById(R.id.dQDITvOk);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Prompt that crashRecover shows when both records are stale. isPlan chooses the training
     * wording; otherwise the run type picks cycling for 4, brisk walking for 3 and running for the
     * rest. runReport must therefore be non-null when isPlan is false, which crashRecover ensures.
     */
    private void showOuOfTimeDialog(final boolean isPlan, final boolean isUpload, final PlayData playData, final RunReport runReport) {
        CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setTouchOutSideCancelable(false);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_quit_distance_insufficient, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.dQPRCTvContent);
        TextView tvOk = (TextView) contentView.findViewById(R.id.dQDITvOk);
        if (isPlan) {
            tvContent.setText(getString(R.string.train_out_of_time_text, "训练", "训练"));
        } else if (runReport.getRunType() == 4) {
            tvContent.setText(getString(R.string.train_out_of_time_text, "骑行", "骑行"));
        } else if (runReport.getRunType() == 3) {
            tvContent.setText(getString(R.string.train_out_of_time_text, "健走", "健走"));
        } else {
            tvContent.setText(getString(R.string.train_out_of_time_text, "跑步", "跑步"));
        }

        if (isUpload) {
            tvOk.setText("知道了，点击上传数据");
        } else {
            tvOk.setText("我知道了");
        }
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plans upload through uploadTrainPlanResult. A run with data type 0 or 2 and
                // enough distance is reset to 0, saved and uploaded, and the plan crash data is
                // cleared. A run under the threshold is cleared, and a run of any other type with
                // enough distance is left as is. Without isUpload both records are discarded.
                if (isUpload) {
                    if (isPlan) {
                        uploadTrainPlanResult(playData, runReport);
                    } else {
                        if ((runReport.getRunDataType() == 0 || runReport.getRunDataType() == 2) && runIsUpload(runReport)) {
                            runReport.setRunDataType(0);
                            RunReportDao dao = new RunReportDao(getContext());
                            dao.update(runReport);
                            uploadRunData(runReport, false);
                            clearCrashPlanData();
                        } else if (!runIsUpload(runReport)) {
                            clearCrashData(runReport);
                        }
                    }

                } else {
                    clearCrashData(runReport);
                }
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The key freed here matches the one crashRecover registered for this dialog.
                String typeKey;
                if(isPlan) {
                    typeKey = planCrashDialogKey;
                } else {
                    typeKey = runCrashDialogKey;
                }
                mDialogManager.removeDialog(typeKey);
                dialogShow = false;
            }
        });
    }

    /**
     * Links the run report to the training before the upload. A report at the threshold gets data
     * type 5 and its id is added to the upload request's trainIds; when that list is first
     * created, the module name and sort number are copied from the current module. A short report
     * is marked type 4. Plan crash data is cleared either way, but a null playData returns before
     * any of this.
     */
    private void uploadTrainPlanResult(PlayData playData, RunReport runReport) {
        if (playData == null) {
            return;
        }

        if(runReport != null) {
            if (runIsUpload(runReport)) {
                runReport.setRunDataType(5);
                RunReportDao reportDao = new RunReportDao(getContext());
                reportDao.update(runReport);
                TrainUploadRequest uploadRequest = playData.getUploadRequest();
                if(uploadRequest == null) {
                    uploadRequest = new TrainUploadRequest();
                }
                if(uploadRequest.getTrainIds() == null) {
                    uploadRequest.setTrainIds(new ArrayList<Integer>());
                    runReport.setModuleName(playData.getCurrentModule().getName());
                    runReport.setModuleSortNo(playData.getCurrentModule().getModuleSortNo());
                    runReport.setRunDataType(5);
                    RunReportDao dao = new RunReportDao(getContext());
                    dao.update(runReport);
                    playData.setUploadRequest(uploadRequest);
                }
                uploadRequest.getTrainIds().add(runReport.getId());
            } else {
                runReport.setRunDataType(4);
                RunReportDao reportDao = new RunReportDao(getContext());
                reportDao.update(runReport);
            }
        }

        clearCrashPlanData();
        uploadTrainPlanResult(playData);
    }
    /**
     * Same rule as gotoRunfeeling. Without isSecondDay the training result screen opens with the
     * upload request, planFinish and the response, which may be null. With it, only a response
     * opens the record screen for its train id.
     */
    private void startResult(PlayData playData, TrainResultReportResponse response) {
        if (!isSecondDay) {
            Intent intent = new Intent(getContext(), TrainPlayResultActivity.class);
            intent.putExtra("train_result", playData.getUploadRequest());
            intent.putExtra("planFinish", planFinish);
            intent.putExtra("response", response);
            startActivity(intent);
        } else if (response != null){
            Intent intent = new Intent(getContext(), SchemeRecordActivity.class);
            intent.putExtra("train_id", response.getTrainId());
            startActivity(intent);
        }
    }

    /**
     * Needs playData to already hold an upload request. Each result's calorie is scaled by
     * duration over original duration, with the ratio rounded half-up to four places, and stored
     * as its ceiling; the total is the ceiling of the unrounded sum. Example: 90/120 of 50 gives
     * 37.5, stored as 38; 49/100 of 25 gives 12.25, stored as 13; the total is ceil(49.75) = 50,
     * not 51. An original duration of 0 throws ArithmeticException.
     */
    private void uploadTrainPlanResult(final PlayData playData) {
        if(playData.getReportRequest().getTrainResultRequestList() != null && playData.getReportRequest().getTrainResultRequestList().size() > 0) {
            double sumCalorie = 0d;
            int sumDuration = 0;
            for(TrainResultRequest trainResultRequest : playData.getReportRequest().getTrainResultRequestList()) {
                double temp = new BigDecimal(trainResultRequest.getDuration().intValue()).divide(new BigDecimal(trainResultRequest.getOriDuration().intValue()),4,BigDecimal.ROUND_HALF_UP).doubleValue();
                temp = new BigDecimal(temp).multiply(new BigDecimal(trainResultRequest.getCalorie().intValue())).doubleValue();
                trainResultRequest.setCalorie((int) Math.ceil(temp));
                sumCalorie = new BigDecimal(sumCalorie).add(new BigDecimal(temp)).doubleValue();
                sumDuration += trainResultRequest.getDuration().intValue();
            }
            playData.getReportRequest().setCalorie((int) Math.ceil(sumCalorie));
            playData.getReportRequest().setDuration(sumDuration);
        }

        List<Integer> trainIds = playData.getUploadRequest().getTrainIds();
        // Each linked id is resolved to its stored RunReport, so the upload carries the full run
        // rows.
        if (trainIds != null && trainIds.size() > 0) {
            RunReportDao reportDao = new RunReportDao(getContext());
            List<RunReport> runReports = new ArrayList<>();
            for (Integer trainId : trainIds) {
                RunReport runReport = reportDao.getRunResport(trainId.intValue());
                runReports.add(runReport);
            }
            playData.getUploadRequest().setRunTrainResultList(runReports);
        }
        playData.getReportRequest().setStatus(0);
        playData.getUploadRequest().setTrainResult(playData.getReportRequest());
        playData.checkBrackerSource();
        TrainResultReportApi trainResultReportApi = new TrainResultReportApi(new HttpOnNextListener<TrainResultReportResponse>() {
            @Override
            public void onSuccess(TrainResultReportResponse trainResultReportResponse) {
                // A progress below 1 sets planFinish to 1, and anything else sets 2; startResult
                // passes it on.
                if (trainResultReportResponse.getProgress() < 1f) {
                    planFinish = 1;
                } else {
                    planFinish = 2;
                }
                startResult(playData, trainResultReportResponse);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                startResult(playData, null);
            }

        }, activity);
        trainResultReportApi.setShowProgress(true);
        trainResultReportApi.setLoadContent("上传中...");
        trainResultReportApi.addRequstBody(playData.getUploadRequest());
        activity.httpManager.doHttpDealF(trainResultReportApi);
    }

    /**
     * In the second-day branch the train id comes from the response; without one (a failed
     * upload) nothing is opened there.
     */
    private void gotoRunfeeling(ResultReportResponse response,
                                                RunReport runReport) {
        // Without isSecondDay, the result screen opens even after a failed upload, with a null
        // response.
        if (!isSecondDay) {
            if (runReport != null) {
                Intent intent = new Intent(getContext(), RunResultActivity.class);
                intent.putExtra("run_report_id", runReport.getId());
                intent.putExtra("response", response);
                intent.putExtra("runType", runReport.getRunType());
                startActivity(intent);
            }
        } else if (response != null) {
            Intent intent = new Intent(getContext(), RunRecordDetailActivity.class);
            intent.putExtra("train_id", response.getTrainId());
            startActivity(intent);
        }
    }

    /**
     * One-shot recovery of interrupted sessions, run from the first setData. It loads the saved
     * play data and the newest non-empty run report and checks whether each ended more than 30
     * minutes ago. It then offers one of three kinds of prompt: an out-of-time notice when both
     * are stale, a continue prompt for an unfinished plan, or a continue prompt for a run still in
     * data type 2. The ad fetch comes last, so it sees any dialogShow these prompts set.
     */
    private void crashRecover() {
        if (isFirst) {
            isFirst = false;

            //读取本次未完成的计划课程
            String playdata = mCrashPlayDataSaveProvider.getValue("playdata");
            // Anything other than the exact string 'false' counts as finished, including a missing
            // value, because equals with a null argument returns false.
            boolean planFinish = !"false".equals(mCrashPlayDataSaveProvider.getValue("plan_finish"));
            LogUtil.d("lysh_" + getClass(), " crashPlanFinish:" + planFinish);
            String typeStr = mCrashPlayDataSaveProvider.getValue("tyep");
            int type = 2;
            if (!StringUtils.isEmpty(typeStr)) {
                try {
                    // The key really is spelled 'tyep' in the store. A missing or non-numeric
                    // value leaves the default of 2.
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
                    // Plan staleness is measured in whole seconds: an end 1801 s ago is stale,
                    // 1800 s ago is not. Missing or unparseable play data counts as stale.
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
            // Works newest first. Empty reports, with zero distance, end time and duration, are
            // deleted one at a time until a real report or none remains.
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
                // A report without an end time is aged from its start time instead; no report at
                // all counts as stale.
                if (endTime == 0) {
                    endTime = runReport.getStartTime();
                }
                isTimeOutRunData = (System.currentTimeMillis() - endTime > 30 * 60 * 1000);
                isRunDataSecondDay = DateUtils.isSecondDay(endTime, System.currentTimeMillis());
            } else {
                isTimeOutRunData = true;
            }

            // For an unfinished run-type training, the settings saved during the run overwrite the
            // report's run type, target type and target before any prompt reads them.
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

            if (runReport != null || playData != null) {
                // The out-of-time path needs both records to be stale; a fresh record on either
                // side leads to the continue prompts instead. Example: an unfinished plan ended 10
                // minutes ago and a run 2 hours ago leads to the offer to continue the plan.
                if (isTimeOutRunData && isTimeOutPlanData) {
                    boolean isPlan = false;//是否计划类型
                    boolean isUpload = false;//是否需要上传，如果距离较小则不上传
                    if (playData != null && !planFinish) {
                        isPlan = true;
                        // For a plan, either an uploadable play result or a long enough run makes
                        // it uploadable. For a run alone, only the run distance counts.
                        if (playData.isUploadResult(getContext()) || runIsUpload(runReport)) {
                            isUpload = true;
                        }
                    } else {
                        if (runReport != null && runIsUpload(runReport)) {
                            isUpload = true;
                        }
                    }
                    // The plan notice needs a play-type training, or a run-type training with a
                    // report; the run notice needs a report. Nothing shows while another prompt is
                    // open.
                    if (((isPlan && playData != null
                            && (playData.getTrainType() == PlayData.TRAIN_TYPE_PLAY
                            || (playData.getTrainType() == PlayData.TRAIN_TYPE_RUN && runReport != null)))
                            || (!isPlan && runReport != null)) && !dialogShow) {
                        //因为两类对象为了保持统一需要计划类和运动类的提示同步显示，所以计划类和运动类都走一个弹窗
                        if (isPlan) {
                            if (mDialogManager.canShow(planCrashDialogPriority)) {
                                mDialogManager.addDialog(planCrashDialogKey, planCrashDialogPriority);
                                dialogShow = true;
                                // isSecondDay is fixed here, before the dialog, and read later by
                                // the result screens.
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
                        // A run continue prompt is offered only for a report still in data type 2.
                        if (runReport!=null&&runReport.getRunDataType()==2
                                && !dialogShow && mDialogManager.canShow(runCrashDialogPriority)){
                            mDialogManager.addDialog(runCrashDialogKey, runCrashDialogPriority);
                            dialogShow = true;
                            showRunNoFinishDialog(runReport, planFinish);

                        }
                    }
                }
            }
            // Runs whether or not a prompt opened; loadAdPicture's reply checks dialogShow.
            loadAdPicture();
        }
    }

    /**
     * Threshold shared by every upload decision: a distance of 95 or more uploads, below 95 does
     * not, and null is never uploadable.
     */
    private boolean runIsUpload(RunReport runReport) {
        return runReport != null && runReport.getDistance() >= 95;
    }

    /**
     * 显示未读消息数量
     */
    private void setUnReadMessageCount(int unReadMessage) {
        // Badge slot 3 on the host activity. A count under 1 hides it, 1 to 99 shows the number,
        // and more shows '99+', so 150 shows as 99+.
        if (unReadMessage < 1) {
            if (activity != null) {
                activity.hideMessageCount(3);
            }
            return;
        }
        String unreadMsgStr;
        if (unReadMessage > 99) {
            unreadMsgStr = String.valueOf("99" + "+");
        } else {
            unreadMsgStr = String.valueOf(unReadMessage);
        }
        if (activity != null) {
            activity.setMessageCount(3, unreadMsgStr);
        }
    }

    /**
     * Push path: refreshes the strip and badge from the pushed message, but leaves
     * messageNewestList and the push manager's count unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void pushNewMessage(MessageNewRefreshEvent messageNewRefreshEvent) {
        if (messageNewRefreshEvent.getNewestList() != null) {
            setUnReadMessage(messageNewRefreshEvent.getNewestList());
            if (messageNewRefreshEvent.getNewestList() != null) {
                setUnReadMessageCount(messageNewRefreshEvent.getNewestList().getUnreadNum());
            }
        }
    }

    /**
     * Passes the scroll direction from the touch listener to subscribers; the second argument is
     * always true here.
     */
    private void sendBrackerState(boolean isWarming) {
        EventBus.getDefault().post(new BrackerStateEvent(isWarming, true));
    }

    /**
     * Sticky, so the last battery event posted before registration is delivered on register. A
     * level under MainHealthActionFragment.LOW_BATTER shows the notice if canShowLayoutBatterLow
     * allows it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void batterGet(BrackerBatterEvent batterEvent) {
        if (batterEvent != null) {
            if (batterEvent.getBatter() < MainHealthActionFragment.LOW_BATTER) {
                showBatterLow();
            }
        }
    }

    /**
     * 关闭电池低的显示
     */
    @OnClick(R.id.f_today_layout_batter_low_close)
    public void closeBatterLowTips(View view) {
        // Marks the current bracelet's entry as closed by hand, so later low-battery events stay
        // hidden for that MAC as long as its entry survives the three-entry trim.
        BrackerBatterLowEntiey entiey = new BrackerBatterLowEntiey();
        entiey.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac());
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


    /**
     * Unsupported brands never show the notice. The list is trimmed to two entries, oldest first,
     * before the lookup. A known MAC answers with whether it was not closed by hand; a new MAC is
     * appended and shown. Example: [A,B,C] with D drops A and becomes [B,C,D]; [A,B,C] with C also
     * drops A, then answers from C's flag.
     */
    private boolean canShowLayoutBatterLow() {
        int brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
        if (!Devices.isSupport(brand)) {
            return false;
        }
        BrackerBatterLowEntiey entiey = new BrackerBatterLowEntiey();
        entiey.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac());
        synchronized (mBatterLowList) {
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


    /**
     * Hides the low-battery notice when a link change leaves the bracelet disconnected.
     * Reconnecting does not bring it back until the next battery event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent event) {

        if (!mDeviceManager.isConnect()) {
            mFTodayLayoutBatterLow.setVisibility(View.GONE);
        }
    }

    /**
     * Marks a sugar slot empty or filled. The filled branch leaves the high and low labels alone;
     * setBloodSugarDataState sets them right afterwards.
     */
    private void setBloodSugarHasData(int index, boolean hasData) {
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

    /**
     * Fills one slot from the first or the second value. An out-of-range index, including -1 from
     * an unmapped monitor point, is logged and skipped rather than thrown.
     */
    private void setBloodSugarData(int index, BloodSugar bloodSugar, boolean after) {
        if (bloodSugar == null) {
            LogUtil.e("lysh_", "bloodSugar==null");
            return;
        }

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

    /**
     * Limits are inclusive on the normal side. With an upper limit of 7.0 and a lower limit of
     * 3.9, 7.0 and 3.9 are normal, 7.1 is high and 3.8 is low. The second value is checked against
     * its own pair of limits.
     */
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

    /**
     * Repaints only the habit card from a pushed plan list, using the same slot, overflow and
     * badge rules as setData. healthActionInfo keeps its old list, so clickBabit indexes that list
     * until the next load. An empty list shows the empty state when the current payload has no
     * sport plan, judged by that alone; otherwise it hides the habit card.
     */
    private void refreshMic(List<MicroActPlanList> microActPlanLists) {
        if (microActPlanLists != null && microActPlanLists.size() > 0) {
            emptyContent.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            habitLayout.setVisibility(View.VISIBLE);
            btnAddHabitSub.setVisibility(View.GONE);
            if (!(CuApplication.getAppPrivicer().isTodayAddFlag1())) {
                btnClick1.setVisibility(View.VISIBLE);
                CuApplication.getAppPrivicer().setTodayAddFlag1(true);
                CuApplication.getAppPrivicer().saveData();
            } else {
                btnClick1.setVisibility(View.GONE);
            }
            int finishCount = 0;
            for (MicroActPlanList microActPlanList : microActPlanLists) {
                if (microActPlanList.getStatus() == 2) finishCount++;
            }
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

    /**
     * Sticky, so the last network event is handled on registration. Checks are debounced: three
     * events within 200 ms lead to one check 500 ms after the last of them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void netWorkStatusChange(NetWorkChangeEvent netWorkChangeEvent) {
        handler.removeCallbacks(netWorkRunnable);
        handler.postDelayed(netWorkRunnable, 500);
    }


    /**
     * Guards against a detached fragment or an unbound view, since the check runs from a delayed
     * post.
     */
    private void checkNetWorkStatus() {
        if (getContext() == null || mFTodayLayoutNetworkErr == null) {
            return;
        }
        if (NetWorkUtils.isNetConnected(getContext())) {
            mFTodayLayoutNetworkErr.setVisibility(View.GONE);
        } else {
            mFTodayLayoutNetworkErr.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Buttons 1 to 6 send types 1 to 6, but buttons 7 to 10 send 9, 10, 7 and 8. A shown flag
     * opens the history. Otherwise a bound meter serial number offers the device-or-manual
     * chooser, and with no meter the manual entry screen opens directly for result 1001.
     */
    private void clickAddSugar(int id) {
        int type = 0;
        View flag = null;
        switch (id) {
            case R.id.sugarBtn1:
                type = 1;
                flag = sugarFlag1;
                break;
            case R.id.sugarBtn2:
                type = 2;
                flag = sugarFlag2;
                break;
            case R.id.sugarBtn3:
                type = 3;
                flag = sugarFlag3;
                break;
            case R.id.sugarBtn4:
                type = 4;
                flag = sugarFlag4;
                break;
            case R.id.sugarBtn5:
                type = 5;
                flag = sugarFlag5;
                break;
            case R.id.sugarBtn6:
                type = 6;
                flag = sugarFlag6;
                break;
            case R.id.sugarBtn7:
                type = 9;
                flag = sugarFlag7;
                break;
            case R.id.sugarBtn8:
                type = 10;
                flag = sugarFlag8;
                break;
            case R.id.sugarBtn9:
                type = 7;
                flag = sugarFlag9;
                break;
            case R.id.sugarBtn10:
                type = 8;
                flag = sugarFlag10;
                break;
        }
        if (flag == null || type == 0) {
            return;
        }

        if (flag.isShown()) {
            Intent intent = new Intent(getContext(), BloodSugarActivity.class);
            startActivity(intent);
        } else {
            if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN())) {
                showSugarAdd(type);
            } else {
                Intent intent = new Intent(getActivity(), BloodSugarAddActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
            }
        }
    }

    // 血糖录入方式选择弹窗
    private void showSugarAdd(final int type) {
        // The chooser reuses a layout whose buttons are named for weight and waistline:
        // btnAddWeight is the device entry and btnAddwaistline the manual entry. The device path
        // reads the serial number again and, if it is now empty, shows the bind prompt while the
        // chooser stays open.
        CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(getActivity(), 1.0F);
        cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        cbDialogBuilder.setDialoglocation(11);
        cbDialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.monitor_bs_add_dialog_layout, null);
        final ImageView btnClose = view.findViewById(R.id.btnClose);
        final TextView btnAddWeight = view.findViewById(R.id.btnAddWeight);
        final TextView btnAddwaistline = view.findViewById(R.id.btnAddwaistline);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        btnAddWeight.setText("智能设备录入");
        btnAddwaistline.setText("手动录入");
        tvTitle.setText("血糖监测");
        cbDialogBuilder.setView(view);
        final Dialog dialog = cbDialogBuilder.create();
        dialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnAddWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bloodSugarDeviceSN = CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN();
                if (StringUtils.isEmpty(bloodSugarDeviceSN)) {
                    showNoBindDialog();
                } else {
                    Intent intent = new Intent(getActivity(), DeviceBsUsedActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        btnAddwaistline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BloodSugarAddActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks run in order. A first-time pressure user goes to the intro screen with the point. A
     * point that already has a reading opens the add screen without a type. Otherwise a first-time
     * device user goes to manual entry for result 1001, and everyone else gets the chooser.
     */
    private void clickAddPressure(int id) {
        int type = 0;
        View flag = null;
        switch (id) {
            case R.id.pressureBtn1:
                type = 1;
                flag = pressureFlag1;
                break;
            case R.id.pressureBtn2:
                type = 2;
                flag = pressureFlag2;
                break;
            case R.id.pressureBtn3:
                type = 3;
                flag = pressureFlag3;
                break;
            case R.id.pressureBtn4:
                type = 4;
                flag = pressureFlag4;
                break;
        }
        if (flag == null || type == 0) {
            return;
        }
        if (FirstMonitor.getInstance().isFirstBloodPressure()) {
            Intent intent = new Intent(getContext(), DeviceBPIntroActivity.class);
            intent.putExtra("BP_MONITOR", type);
            intent.putExtra("type", type);
            startActivity(intent);
        } else if (flag.isShown()) {
            Intent intent = new Intent(getContext(), BloodPressureAddActivity.class);
            startActivity(intent);
        } else {
            // 血压
            if (FirstMonitor.getInstance().isFirstDeviceBloodPressure()) {
                Intent intent = new Intent(getActivity(), BloodPressureAddActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
            } else {
                showPressureAdd(type);
            }
        }
    }

    // 血压录入方式选择弹窗
    private void showPressureAdd(final int type) {
        // Device entry goes to the Bluetooth-off screen when no unuploaded reading is cached, and
        // to the confirmation dialog when one is. Manual entry opens the add screen for result
        // 1001.
        CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(getActivity(), 1.0F);
        cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        cbDialogBuilder.setDialoglocation(11);
        cbDialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.monitor_bs_add_dialog_layout, null);
        final ImageView btnClose = view.findViewById(R.id.btnClose);
        final TextView btnAddWeight = view.findViewById(R.id.btnAddWeight);
        final TextView btnAddwaistline = view.findViewById(R.id.btnAddwaistline);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        btnAddWeight.setText("智能设备录入");
        btnAddwaistline.setText("手动录入");
        tvTitle.setText("血压监测");
        cbDialogBuilder.setView(view);
        final Dialog dialog = cbDialogBuilder.create();
        dialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnAddWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUnUpLoadBPData == null || mUnUpLoadBPData.size() == 0) {
                    Intent intent = new Intent(getActivity(), DeviceBpBleNoOpenActivity.class);
                    intent.putExtra("BP_MONITOR", type);
                    startActivity(intent);
                } else {
                    // 拉起确认数据弹窗
                    showUnLoadDialog(type);
                }
                dialog.dismiss();
            }
        });
        btnAddwaistline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BloodPressureAddActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
                dialog.dismiss();
            }
        });
    }

    /**
     * Offers to bind a sugar meter; confirming opens the device type list.
     */
    private void showNoBindDialog() {
        CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(getContext());
        cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        cbDialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_run_device_select_layout, null);
        TextView tvContent = view.findViewById(R.id.content);
        TextView tvSubContent = view.findViewById(R.id.subContent);
        tvContent.setText("绑定智能设备，就可以获取\n血糖，去绑定");
        tvSubContent.setText("支持的设备艾科蓝牙血糖测试仪");
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setText("去绑定");
        cbDialogBuilder.setView(view);
        final Dialog dialog = cbDialogBuilder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startBindBs();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void startBindBs() {
        Intent intent = new Intent(getContext(), DeviceTypeActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void syncBongDataFinish(BongSyncFinishEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {
    }

    /**
     * Rereads the stored readings and shows or hides the bottom bar. It runs on each visible show
     * and after the meter delivers data.
     */
    private void checkShowBpNoUploadLayout() {
        if (hadNoUploadData()) {
            showHadDataNoUpload();
        } else {
            mDbpnuiLayoutRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Side effect: refreshes mUnUpLoadBPData. showPressureAdd and showUnLoadDialog read this cached
     * list, not storage.
     */
    private boolean hadNoUploadData() {
        BPDataProvide instance = BPDataProvide.getInstance(CuApplication.getContext());
        mUnUpLoadBPData = instance.getUnUpLoadBPData();
        return mUnUpLoadBPData.size() != 0;
    }

    /**
     * Shows only the first reading, and the count text names one reading whatever the list size.
     * The sentence is split across both views, with the count line ending partway and the content
     * line finishing it; the confirmation dialog shows the same sentence with a line break.
     */
    private void showHadDataNoUpload() {
        mDbpnuiLayoutRoot.setVisibility(View.VISIBLE);
        if (mUnUpLoadBPData == null || mUnUpLoadBPData.size() == 0) return;
        mDbpnuiTvMsgCount.setText("欧姆龙HEM-9200L上报了" + "一" + "条数");
        mSaveRequest = mUnUpLoadBPData.get(0);
        int systolic = mSaveRequest.getSystolic();//收缩压
        int diastolic = mSaveRequest.getDiastolic();//舒张压
        mDbpnuiTvMsgContent.setText("据,高压" + systolic + "mmHg;低压" + diastolic + "mmHg;");
    }

    /**
     * Uploads the first reading through DeviceBPUsedActivityBack, for result 1001.
     */
    @OnClick(R.id.dbpnui_tv_upload)
    public void onMDbpnuiTvUploadClicked() {
        if (getContext() == null) return;
        Intent intentUpload = new Intent(getContext(), DeviceBPUsedActivityBack.class);
        if (mSaveRequest != null) {
            intentUpload.putExtra("UPLOAD_VALUE", mSaveRequest);
        }
        startActivityForResult(intentUpload, 1001);
    }

    /**
     * Closing the bar calls clearAll on the whole BPDataProvide store, not just the bar, and
     * empties the cached list.
     */
    @OnClick(R.id.dbpnui_iv_close)
    public void onMDbpnuiIvCloseClicked() {
        mDbpnuiLayoutRoot.setVisibility(View.GONE);
        BPDataProvide instance = BPDataProvide.getInstance(CuApplication.getContext());
        if (instance != null){
            instance.clearAll();
        }
        mUnUpLoadBPData.clear();
        mSaveRequest = null;
    }

    /**
     * Guarded by dialogShow but not by DialogManager. It shows the first cached reading; confirm
     * opens the upload screen with the point and the reading for result 1001, and dismissal clears
     * dialogShow.
     */
    private void showUnLoadDialog(final int type) {
        if (dialogShow) return;
        dialogShow = true;
        CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(getContext());
        cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        cbDialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout_right_color, null);
        TextView tvContent = view.findViewById(R.id.content);
        if (mUnUpLoadBPData == null) return;
        mSaveRequest = mUnUpLoadBPData.get(0);
        if (mSaveRequest == null) return;
        tvContent.setText("欧姆龙HEM-9200L上报了一条数\n据,高压" + mSaveRequest.getSystolic() + "mmHg;低压" + mSaveRequest.getDiastolic() + "mmHg;");
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        btnCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        btnConfirm.setText("上报记录");
        cbDialogBuilder.setView(view);
        final Dialog dialog = cbDialogBuilder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() == null) return;
                Intent intent = new Intent(getContext(), DeviceBPUsedActivityBack.class);
                intent.putExtra("BP_MONITOR", type);
                intent.putExtra("type", type);
                if (mSaveRequest != null) {
                    intent.putExtra("UPLOAD_VALUE", mSaveRequest);
                }
                startActivityForResult(intent, 1001);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Each call schedules one retry in 10 seconds. tryConnectBP removes any pending retry before
     * it can schedule, so at most one is pending.
     */
    private void ConnectBPLoop() {
        HandleMain.postDelayed(mBPConnRunnable, 10 * 1000);
    }

    private void sendConfigBong() {
    }

    /**
     * Polls the bonded pressure meter every 10 seconds for the life of the fragment. An attempt is
     * skipped while the activity is not resumed, while Bluetooth is off, or when the bond lookup
     * finds nothing for a name built from a fixed prefix and the value stored by BPBDAProvide. In
     * each of those cases, and after a connect attempt, the next try is scheduled.
     */
    private void tryConnectBP() {
        HandleMain.removeCallBack(mBPConnRunnable);

        // 不可视的情况下不加载
        if (getActivity() == null || getActivity().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            ConnectBPLoop();  // 稍后重试
            return;
        }

        if (!DeviceManager.checkBleOpen()) {
            ConnectBPLoop();
            return;
        }

        String bindedSn = BPBDAProvide.getInstance(CuApplication.getContext()).getBda();
        String bda = "BLEsmart_00000325" + bindedSn;
        BluetoothDevice bindDevice = DeviceOmronManager.checkBpBondDevice(bda);

        if (bindDevice == null) {//没有配对的直接返回
            ConnectBPLoop();
            return;
        }

        BleDevice bleDevice = new BleDevice(bindDevice);

        DeviceOmronManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtil.d("lysh_", "onStartConnect: ");

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtil.d("lysh_", "onConnectFail: ");

            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.d("lysh_", "onConnectSuccess: ");
                // Each delivered reading reruns checkShowBpNoUploadLayout, which rereads storage
                // rather than using the request passed in.
                DeviceOmronManager.getInstance().obtainBPData(bleDevice, new DeviceOmronManager.ObtainDataCallBack() {
                    @Override
                    public void onErr() {

                    }

                    @Override
                    public void obtainData(BloodPressureSaveRequest request) {
                        checkShowBpNoUploadLayout();
                    }
                });

            }

            @Override
            public void onDisConnected(boolean isActiveDisconnect, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.d("lysh_", "onDisConnected: ");

            }
        });
        ConnectBPLoop();

    }

}
