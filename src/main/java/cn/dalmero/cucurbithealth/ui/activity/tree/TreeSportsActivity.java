/*
 * Runs the aerobic exercise start screen, where the user picks one of four sport modes, can set a
 * distance or duration target, sees the total distance for that mode and a heart-rate readout from
 * a bound wristband, and then starts a session. Totals are first read from a JSON copy cached in
 * the user data provider and then reloaded from the server on every resume. The success handler
 * rewrites that cache. The fields runType, targetType, runTarget, selectIndex and deviceBlue carry
 * the user's choices from the mode buttons, the target dialog and the device dialogs into the
 * RunInitData passed to RunActivity. Starting goes through a chain of gates (a Bluetooth prompt, a
 * known maximum heart rate, GPS and location permission for every mode except type 2, then storage
 * permission), and each gate shows a dialog or a request and stops rather than waiting. Wristband
 * state and heart-rate readings arrive as EventBus events that rebuild the heart-rate row and what
 * tapping it does.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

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
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.UserInfoDataProvider;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoConfig;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoResponse;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.model.bean.run.RunInitData;
import cn.dalmero.cucurbithealth.model.event.run.ClickEvent;
import cn.dalmero.cucurbithealth.model.event.run.DeviceConnectEvent;
import cn.dalmero.cucurbithealth.model.event.run.RunSoundEnableChangeEvent;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceChangeEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.event.tree.TreeCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.AerobicInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.service.RunStepService;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceLinkNewDeviceActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestSelfAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunSettingAcvitity;
import cn.dalmero.cucurbithealth.ui.activity.sport.RunSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SportRecordListActivity;
import cn.dalmero.cucurbithealth.utils.GpsUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.dialog.BleConncetDialog2;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import com.google.gson.Gson;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.mioglobal.android.ble.sdk.MioDeviceManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TreeSportsActivity extends BaseTitleCompatActivity{
    // 运动模式
    @BindView(R.id.btnRadioGroup)
    RadioGroup radioGroup;
    /**
     * Checking this button sets runType to 2, the only mode in which startAfterGpsCheck skips the
     * GPS and location-permission checks.
     */
    @BindView(R.id.inRun)
    RadioButton inRun;
    /**
     * Checking this button sets runType to 1, which is also the default when the launching intent
     * carries no "type" extra.
     */
    @BindView(R.id.outRun)
    RadioButton outRun;
    /**
     * Checking this button sets runType to 3, which gotoRunRecord maps to record type 2.
     */
    @BindView(R.id.walk)
    RadioButton walk;
    /**
     * Checking this button sets runType to 4. It is the only mode that hides the warm-up link,
     * using INVISIBLE so the space is kept, and gotoRunRecord maps it to record type 3.
     */
    @BindView(R.id.riding)
    RadioButton riding;
    // 当前心率
    @BindView(R.id.currentHeartRate)
    TextView currentHeartRate;
    // 心率提示
    @BindView(R.id.heartPrompt)
    TextView heartPrompt;
    // 累计里程
    @BindView(R.id.runTotalDistance)
    TextView runTotalDistance;
    /**
     * Holds the target summary. The target dialog's confirm rewrites it ("5公里", "90分钟", or a named
     * label for the two longest distance presets), and its cancel puts back the
     * R.string.set_target_text resource.
     */
    @BindView(R.id.setTargetTxt)
    TextView setTargetTxt;
    //跑步热身
    @BindView(R.id.gotoHot)
    TextView gotoHot;
    // 设置
    @BindView(R.id.btnSetting)
    ImageView btnSetting;
    //设置目标
    @BindView(R.id.btnSetTarget)
    LinearLayout btnSetTarget;


    // 运动类型
    private int runType = 1;
    // 目标类型，0为无，1为时间目标，2为里程目标
    private int targetType = 0;
    // 跑步目标数据，时间单位是秒，里程单位是米
    private int runTarget = 0;
    // 运动初始化数据
    private AerobicInfoResponse response;
    // 是否是第一次加载数据
    private  boolean firstFlag = true;
    /**
     * The whole heart-rate row. noBracker, brackerNoLink and brackerLink each replace its click
     * listener, so what a tap does always follows the last wristband state that
     * showBrackerStateView saw.
     */
    @BindView(R.id.heartRateItem)
    View mHRView;

    /**
     * The last formatted heart-rate reading. It stays null until the first positive
     * HeartRateEvent, and brackerLink shows it on a later reconnect in place of the placeholder
     * text.
     */
    private String mHrStr;

    /**
     * Fetched again in initData and scanDeviceList. If the adapter stays null, checkBleDevice
     * treats the device as lacking Bluetooth support and shows a toast.
     */
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Fetched lazily on the first GPS check and reused after that.
     */
    private LocationManager locationManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order of these calls matters. initTrackerAbout must run first because initDialog2
        // reads mUserInfoDataProvider and showBrackerStateView uses mDeviceManager. initData must
        // come before initView so the runType taken from the intent is the mode that
        // setData(runType) checks.
        super.onCreate(savedInstanceState);
        initTrackerAbout();
        initData();
        initView();
        setData();
        // Runs last so the wristband state overrides the "获取心率" placeholder that initView writes
        // into the heart-rate text.
        showBrackerStateView();
    }

    private void initData(){
        Intent intent = getIntent();
        // The "type" extra (the TYPE constant) picks the starting mode, 1 to 4. Any other value
        // checks no mode button in setData(int).
        runType = intent.getIntExtra(TYPE,1);
        bluetoothManager = (BluetoothManager)getSystemService(BLUETOOTH_SERVICE);
        if(bluetoothManager != null){
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    /**
     * The no-argument overload does only the heart-rate device lookup. The overloads taking a
     * response or an int refresh the mode buttons and the total distance.
     */
    private void setData(){
        // 加载心率监测设备数据
        scanDeviceList();
    }

    private void initView(){
        setBackView();
        setTitleText("有氧运动");
        // The provider flag makes the heart-rate prompt appear on the first visit only. The flag
        // is set at once, so later visits start with the prompt hidden. Tapping the prompt or the
        // heart-rate row also hides it.
        if(CuApplication.getAppPrivicer().isHeartFlag()){
            heartPrompt.setVisibility(View.GONE);
        }else {
            CuApplication.getAppPrivicer().setHeartFlag(true);
            heartPrompt.setVisibility(View.VISIBLE);
        }
        // Each mode listener acts only when its button becomes checked. setData(int) unchecks the
        // other three buttons, which fires their listeners with false, and those calls are
        // ignored, so the cross-setting does not recurse.
        outRun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    runType = 1;
                    setData(runType);
                }
            }
        });
        inRun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    runType = 2;
                    setData(runType);
                }
            }
        });
        walk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    runType = 3;
                    setData(runType);
                }
            }
        });
        riding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    runType = 4;
                    setData(runType);
                }
            }
        });
        currentHeartRate.setText("获取心率");
        // Cached JSON from an earlier loadAerobicInfo success lets the totals appear before the
        // network answers. If the JSON parses to null, neither branch runs and no mode button is
        // checked here until loadAerobicInfo first succeeds.
        String aerobicInfoJson = CuApplication.getUserInfoDataProvider().getAerobicInfo();
        if(!StringUtils.isEmpty(aerobicInfoJson)){
            AerobicInfoResponse aerobicInfoResponse = new Gson().fromJson(aerobicInfoJson,AerobicInfoResponse.class);
            if(aerobicInfoResponse != null){
                response = aerobicInfoResponse;
                // firstFlag is still true, so this also checks the radio button for runType. If
                // that button was not already checked, its listener calls setData(runType), which
                // redraws the same total.
                setData(aerobicInfoResponse);
            }
        }else {
            // With no cache, response is still null, so setData(int) shows "0.00" for the selected
            // mode.
            setData(runType);
        }
    }


    // 日志设备相关的
    private UserInfoDataProvider mUserInfoDataProvider;
    /**
     * An app-wide DeviceManager. Its isConnect result decides which heart-rate row state
     * showBrackerStateView draws.
     */
    private DeviceManager mDeviceManager;
    /**
     * Recreated by initDialog2 on every connection attempt. The onEvent and blueStateChange
     * handlers call it without a null check and rely on initTrackerAbout having built it in
     * onCreate.
     */
    private BleConncetDialog2 mBleConncetDialog2;
    /**
     * Shown by startRun(View) when Bluetooth is off. Its cancel action starts the session anyway,
     * and a Bluetooth-on event dismisses it.
     */
    private BleOpenDialog mBleOpenDialog;

    /**
     * Builds the collaborators that the wristband UI needs before any view state is drawn. The
     * Bluetooth-off dialog's cancel button calls the private startRun(), so the
     * maximum-heart-rate, GPS and permission gates still apply without Bluetooth.
     */
    private void initTrackerAbout() {
        mUserInfoDataProvider = CuApplication.getUserInfoDataProvider();
        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        initDialog2();
        mBleOpenDialog = BleOpenDialog.newInstance(getContext());
        mBleOpenDialog.setmCancleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRun();
                mBleOpenDialog.dismiss();
            }
        });
    }


    /**
     * Drops any earlier connect dialog, together with its own Bluetooth-open sub-dialog, before
     * building a new one. This way each linkDevice call works with exactly one live dialog.
     */
    private void initDialog2() {
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
            mBleConncetDialog2.bleOpenDialogDismiss();
        }
        Random random = new Random();
        // nextInt(3) yields 0, 1 or 2. A 0 picks sport1, a 1 picks sport2, and a 2 hits no case
        // and keeps the sport3 default, so each picture is chosen about a third of the time.
        int seed = random.nextInt(3);
        int image = R.drawable.mine_wristband_stepimage_sport3;
        switch (seed) {
            case 0:
                image = R.drawable.mine_wristband_stepimage_sport1;
                break;
            case 1:
                image = R.drawable.mine_wristband_stepimage_sport2;
                break;
        }

        // The dialog is labelled with the display name of the bound brand, read when the dialog is
        // built. A brand change therefore shows up only after the next initDialog2.
        mBleConncetDialog2 = BleConncetDialog2.newInstance(this, image, Devices.getName(mUserInfoDataProvider.getBrackletBrand()));
        mBleConncetDialog2.setListener(new BleConncetDialog2.Listener() {
            @Override
            public void onClose() {
                // Closing the connect dialog redraws the heart-rate row, so the row reflects
                // whether that attempt connected.
                showBrackerStateView();
            }
        });
    }

    /**
     * Sets the heart-rate row to one of three states. Brand 0 means no wristband is bound
     * (noBracker). Any other brand shows as connected or not connected according to
     * mDeviceManager. For example, a bound brand that is not connected leads to brackerNoLink with
     * the brand's name.
     */
    private void showBrackerStateView() {
        int brackerType = mUserInfoDataProvider.getBrackletBrand();
        if (brackerType == 0) {
            noBracker();
            return;
        }

        String tips = Devices.getName(brackerType);
        if (mDeviceManager.isConnect()) {
            brackerLink(tips);
        } else {
            brackerNoLink(tips);
        }
    }

    /**
     * The no-wristband state. The text goes back to the placeholder, and a tap offers to bind a
     * device.
     */
    private void noBracker() {
        currentHeartRate.setText("获取心率");
        heartPrompt.setVisibility(View.GONE);
        mHRView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heartPrompt.setVisibility(View.GONE);
                showBindDeviceDialog();
            }
        });
    }

    private boolean dialogShow;
    /**
     * dialogShow stops a second bind dialog from stacking when the row is tapped repeatedly. Only
     * the dismiss listener clears it.
     */
    private void showBindDeviceDialog(){
        if(dialogShow){
            return;
        }
        dialogShow = true;
        final CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bind_bracker_center_confirm_layout, null);
        final TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm opens the device-linking screen. The new binding reaches this screen
                // later through the BLE link-state events that call showBrackerStateView.
                Intent intent = new Intent(getContext(), DeviceLinkNewDeviceActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dismiss listener fires for confirm, cancel and an outside touch alike, so the guard
        // always resets however the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogShow = false;
            }
        });
    }

    /**
     * The bound-but-disconnected state. The text is the brand name plus a "not connected" suffix,
     * and a tap starts a reconnect through a fresh connect dialog.
     */
    private void brackerNoLink(String tips) {
        currentHeartRate.setText(tips+"未连接");
        mHRView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heartPrompt.setVisibility(View.GONE);
                linkDevice();
            }
        });
    }

    /**
     * initDialog2 has to come first so reTryConnect runs on a dialog built for the current brand.
     * blueStateChange and the Bluetooth-enable activity result also land here.
     */
    private void linkDevice() {
        initDialog2();
        mBleConncetDialog2.reTryConnect();
    }

    /**
     * The connected state. The row shows the last reading if one has arrived, and a tap asks the
     * connect dialog to start heart-rate measurement.
     */
    private void brackerLink(String tips) {
        heartPrompt.setVisibility(View.GONE);
        if (mHrStr != null) {
            currentHeartRate.setText(mHrStr);
        } else {
            currentHeartRate.setText("获取心率");
        }
        mHRView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heartPrompt.setVisibility(View.GONE);
                getHrDialog();
            }
        });
    }

    private void getHrDialog() {
        LogUtil.d("lysh_","getHrDialog: ");
        // Readings produced after startHr come back as HeartRateEvent, which updates both this
        // screen and the dialog. onDestroy calls stopHr.
        mBleConncetDialog2.startHr();
    }

    /**
     * The target dialog is built from scratch on each tap. It keeps no state of its own apart from
     * the fields targetType, runTarget and selectIndex. All listeners are attached before the
     * restore block at the end, so the restore's setChecked calls run the same sibling-unchecking
     * logic as a user tap.
     */
    @OnClick(R.id.btnSetTarget)
    public void gotoSetTarget(View view){
        final CBDialogBuilder builder = new CBDialogBuilder(getContext(),1.0F);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.main_aerobic_exercise_target_dialog_layout,null);
        final CheckBox distanceTargetCheck = (CheckBox)view1.findViewById(R.id.distanceTarget);
        final View distanceLine = view1.findViewById(R.id.distanceLine);
        final CheckBox durationTarget = (CheckBox)view1.findViewById(R.id.durationTarget);
        final View durationLine = view1.findViewById(R.id.durationLine);
        final RelativeLayout distanceLayout = (RelativeLayout)view1.findViewById(R.id.distanceLayout);
        final RelativeLayout durationLayout = (RelativeLayout)view1.findViewById(R.id.durationLayout);
        final LinearLayout distanceTargetSelectLayout = (LinearLayout)view1.findViewById(R.id.distanceTargetSelectLayout);
        final LinearLayout distanceTargetInputLayout = (LinearLayout)view1.findViewById(R.id.distanceTargetInputLayout);
        final LinearLayout durationTargetSelectLayout = (LinearLayout)view1.findViewById(R.id.durationTargetSelectLayout);
        final LinearLayout durationTargetInputLayout = (LinearLayout)view1.findViewById(R.id.durationTargetInputLayout);
        final LinearLayout btnReturnDistance = (LinearLayout)view1.findViewById(R.id.btnReturnDistance);
        final LinearLayout btnReturnDuration = (LinearLayout)view1.findViewById(R.id.btnReturnDuration);
        final EditText durationInput = (EditText)view1.findViewById(R.id.durationInput);
        final EditText distanceInput = (EditText)view1.findViewById(R.id.distanceInput);
        final RadioButton duration1 = (RadioButton)view1.findViewById(R.id.duration1);
        final RadioButton duration2 = (RadioButton)view1.findViewById(R.id.duration2);
        final RadioButton duration3 = (RadioButton)view1.findViewById(R.id.duration3);
        final RadioButton duration4 = (RadioButton)view1.findViewById(R.id.duration4);
        final RadioButton duration5 = (RadioButton)view1.findViewById(R.id.duration5);
        final RadioButton duration6 = (RadioButton)view1.findViewById(R.id.duration6);
        final RadioButton duration7 = (RadioButton)view1.findViewById(R.id.duration7);
        final RadioButton duration8 = (RadioButton)view1.findViewById(R.id.duration8);
        final RadioButton distance1 = (RadioButton)view1.findViewById(R.id.distance1);
        final RadioButton distance2 = (RadioButton)view1.findViewById(R.id.distance2);
        final RadioButton distance3 = (RadioButton)view1.findViewById(R.id.distance3);
        final RadioButton distance4 = (RadioButton)view1.findViewById(R.id.distance4);
        final RadioButton distance5 = (RadioButton)view1.findViewById(R.id.distance5);
        final RadioButton distance6 = (RadioButton)view1.findViewById(R.id.distance6);
        final RadioButton distance7 = (RadioButton)view1.findViewById(R.id.distance7);
        final RadioButton distance8 = (RadioButton)view1.findViewById(R.id.distance8);
        final LinearLayout distance8Layout = (LinearLayout)view1.findViewById(R.id.distance8Layout);
        final TextView distance8Tex = (TextView) view1.findViewById(R.id.distance8Tex);
        final LinearLayout duration8Layout = (LinearLayout)view1.findViewById(R.id.duration8Layout);
        final TextView duration8Tex = (TextView) view1.findViewById(R.id.duration8Tex);
        final TextView btnCancel = (TextView) view1.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) view1.findViewById(R.id.btnConfirm);
        // Caps the custom duration at 720 minutes, so runTarget can reach at most 720 × 60 = 43200
        // seconds. For example, typing "800" resets the text to "720" and shows a toast. setText
        // fires this watcher again with 720, which passes the check.
        durationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!StringUtils.isEmpty(s.toString().trim())){
                    if(Integer.parseInt(s.toString())>720){
                        durationInput.setText("720");
                        ToastUtils.showToast(getContext(),"时长目标最大12小时");
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Caps the custom distance at 100 km. A lone "." is skipped so that Float.parseFloat is
        // never given it. For example, "150" resets the text to "100" with a toast.
        distanceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!StringUtils.isEmpty(s.toString().trim())){
                    if(!".".equals(s.toString().trim()) && Float.parseFloat(s.toString())>100){
                        distanceInput.setText("100");
                        ToastUtils.showToast(getContext(),"里程目标最大100公里");
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The eight distance buttons are kept mutually exclusive by hand. Each preset listener
        // records its index, unchecks the other seven, and puts the custom button back in place of
        // the custom summary row, which hides any earlier custom value.
        distance1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =1;
                    distance2.setChecked(false);
                    distance3.setChecked(false);
                    distance4.setChecked(false);
                    distance5.setChecked(false);
                    distance6.setChecked(false);
                    distance7.setChecked(false);
                    distance8.setChecked(false);
                    distance8Layout.setVisibility(View.GONE);
                    distance8.setVisibility(View.VISIBLE);
                }
            }
        });
        distance2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =2;
                    distance1.setChecked(false);
                    distance3.setChecked(false);
                    distance4.setChecked(false);
                    distance5.setChecked(false);
                    distance6.setChecked(false);
                    distance7.setChecked(false);
                    distance8.setChecked(false);
                    distance8Layout.setVisibility(View.GONE);
                    distance8.setVisibility(View.VISIBLE);
                }
            }
        });
        distance3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =3;
                    distance2.setChecked(false);
                    distance1.setChecked(false);
                    distance4.setChecked(false);
                    distance5.setChecked(false);
                    distance6.setChecked(false);
                    distance7.setChecked(false);
                    distance8.setChecked(false);
                    distance8Layout.setVisibility(View.GONE);
                    distance8.setVisibility(View.VISIBLE);
                }
            }
        });
        distance4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =4;
                    distance2.setChecked(false);
                    distance3.setChecked(false);
                    distance1.setChecked(false);
                    distance5.setChecked(false);
                    distance6.setChecked(false);
                    distance7.setChecked(false);
                    distance8.setChecked(false);
                    distance8Layout.setVisibility(View.GONE);
                    distance8.setVisibility(View.VISIBLE);
                }
            }
        });
        distance5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =5;
                    distance2.setChecked(false);
                    distance3.setChecked(false);
                    distance4.setChecked(false);
                    distance1.setChecked(false);
                    distance6.setChecked(false);
                    distance7.setChecked(false);
                    distance8.setChecked(false);
                    distance8Layout.setVisibility(View.GONE);
                    distance8.setVisibility(View.VISIBLE);
                }
            }
        });
        distance6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =6;
                    distance2.setChecked(false);
                    distance3.setChecked(false);
                    distance4.setChecked(false);
                    distance5.setChecked(false);
                    distance1.setChecked(false);
                    distance7.setChecked(false);
                    distance8.setChecked(false);
                    distance8Layout.setVisibility(View.GONE);
                    distance8.setVisibility(View.VISIBLE);
                }
            }
        });
        distance7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =7;
                    distance2.setChecked(false);
                    distance3.setChecked(false);
                    distance4.setChecked(false);
                    distance5.setChecked(false);
                    distance6.setChecked(false);
                    distance1.setChecked(false);
                    distance8.setChecked(false);
                    distance8Layout.setVisibility(View.GONE);
                    distance8.setVisibility(View.VISIBLE);
                }
            }
        });
        // The custom button reacts to clicks, not check changes, so tapping it while it is already
        // checked still opens the input panel. selectIndex becomes 8 before any value is typed.
        // btnReturnDistance resets it to 0 if the input is empty or zero.
        distance8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex =8;
                distance8.setChecked(true);
                distance2.setChecked(false);
                distance3.setChecked(false);
                distance4.setChecked(false);
                distance5.setChecked(false);
                distance6.setChecked(false);
                distance7.setChecked(false);
                distance1.setChecked(false);
                distanceTargetSelectLayout.setVisibility(View.GONE);
                distanceTargetInputLayout.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the custom summary row reopens the input panel with the typed value still in it.
        distance8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex =8;
                distance8.setChecked(true);
                distance2.setChecked(false);
                distance3.setChecked(false);
                distance4.setChecked(false);
                distance5.setChecked(false);
                distance6.setChecked(false);
                distance7.setChecked(false);
                distance1.setChecked(false);
                distanceTargetSelectLayout.setVisibility(View.GONE);
                distanceTargetInputLayout.setVisibility(View.VISIBLE);
            }
        });

        // The duration buttons repeat the distance logic but share the single selectIndex field.
        // The index therefore reflects whichever group changed last, which is why confirm checks
        // the buttons' checked state in the active tab as well as the index.
        duration1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =1;
                    duration2.setChecked(false);
                    duration3.setChecked(false);
                    duration4.setChecked(false);
                    duration5.setChecked(false);
                    duration6.setChecked(false);
                    duration7.setChecked(false);
                    duration8.setChecked(false);
                    duration8Layout.setVisibility(View.GONE);
                    duration8.setVisibility(View.VISIBLE);
                }
            }
        });
        duration2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =2;
                    duration1.setChecked(false);
                    duration3.setChecked(false);
                    duration4.setChecked(false);
                    duration5.setChecked(false);
                    duration6.setChecked(false);
                    duration7.setChecked(false);
                    duration8.setChecked(false);
                    duration8Layout.setVisibility(View.GONE);
                    duration8.setVisibility(View.VISIBLE);
                }
            }
        });
        duration3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =3;
                    duration2.setChecked(false);
                    duration1.setChecked(false);
                    duration4.setChecked(false);
                    duration5.setChecked(false);
                    duration6.setChecked(false);
                    duration7.setChecked(false);
                    duration8.setChecked(false);
                    duration8Layout.setVisibility(View.GONE);
                    duration8.setVisibility(View.VISIBLE);
                }
            }
        });
        duration4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =4;
                    duration2.setChecked(false);
                    duration3.setChecked(false);
                    duration1.setChecked(false);
                    duration5.setChecked(false);
                    duration6.setChecked(false);
                    duration7.setChecked(false);
                    duration8.setChecked(false);
                    duration8Layout.setVisibility(View.GONE);
                    duration8.setVisibility(View.VISIBLE);
                }
            }
        });
        duration5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =5;
                    duration2.setChecked(false);
                    duration3.setChecked(false);
                    duration4.setChecked(false);
                    duration1.setChecked(false);
                    duration6.setChecked(false);
                    duration7.setChecked(false);
                    duration8.setChecked(false);
                    duration8Layout.setVisibility(View.GONE);
                    duration8.setVisibility(View.VISIBLE);
                }
            }
        });
        duration6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =6;
                    duration2.setChecked(false);
                    duration3.setChecked(false);
                    duration4.setChecked(false);
                    duration5.setChecked(false);
                    duration1.setChecked(false);
                    duration7.setChecked(false);
                    duration8.setChecked(false);
                    duration8Layout.setVisibility(View.GONE);
                    duration8.setVisibility(View.VISIBLE);
                }
            }
        });
        duration7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectIndex =7;
                    duration2.setChecked(false);
                    duration3.setChecked(false);
                    duration4.setChecked(false);
                    duration5.setChecked(false);
                    duration6.setChecked(false);
                    duration1.setChecked(false);
                    duration8.setChecked(false);
                    duration8Layout.setVisibility(View.GONE);
                    duration8.setVisibility(View.VISIBLE);
                }
            }
        });
        // Does the same as the duration summary-row click below: selects custom, clears the
        // presets and swaps to the input panel.
        duration8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex = 8;
                duration8.setChecked(true);
                duration2.setChecked(false);
                duration3.setChecked(false);
                duration4.setChecked(false);
                duration5.setChecked(false);
                duration6.setChecked(false);
                duration7.setChecked(false);
                duration1.setChecked(false);
                durationTargetSelectLayout.setVisibility(View.GONE);
                durationTargetInputLayout.setVisibility(View.VISIBLE);
            }
        });
        duration8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex = 8;
                duration8.setChecked(true);
                duration2.setChecked(false);
                duration3.setChecked(false);
                duration4.setChecked(false);
                duration5.setChecked(false);
                duration6.setChecked(false);
                duration7.setChecked(false);
                duration1.setChecked(false);
                durationTargetSelectLayout.setVisibility(View.GONE);
                durationTargetInputLayout.setVisibility(View.VISIBLE);
            }
        });
        // The two CheckBoxes act as tabs. Checking one unchecks the other and swaps the visible
        // panel and underline. Unchecking the active one by tapping it leaves both unchecked, and
        // confirm then changes nothing and simply closes the dialog.
        distanceTargetCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    durationTarget.setChecked(false);
                    durationLine.setVisibility(View.INVISIBLE);
                    distanceLine.setVisibility(View.VISIBLE);
                    distanceLayout.setVisibility(View.VISIBLE);
                    durationLayout.setVisibility(View.GONE);
                }

            }
        });
        durationTarget.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    distanceTargetCheck.setChecked(false);
                    durationLine.setVisibility(View.VISIBLE);
                    distanceLine.setVisibility(View.INVISIBLE);
                    distanceLayout.setVisibility(View.GONE);
                    durationLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        btnReturnDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty, non-zero custom value collapses into the summary row with its unit.
                // An empty value, a lone decimal point or zero drops the custom selection and
                // resets selectIndex to 0, so Confirm then reports that no target is chosen.
                if(!StringUtils.isEmpty(distanceInput.getText().toString()) && !".".equals(distanceInput.getText().toString())
                        && Float.parseFloat(distanceInput.getText().toString()) != 0
                        ){
                    distance8Layout.setVisibility(View.VISIBLE);
                    distance8.setVisibility(View.GONE);
                    distance8Tex.setText(distanceInput.getText().toString()+"公里");
                }else {
                    distance8.setChecked(false);
                    selectIndex = 0;
                    distance8Layout.setVisibility(View.GONE);
                    distance8.setVisibility(View.VISIBLE);
                }
                distanceTargetSelectLayout.setVisibility(View.VISIBLE);
                distanceTargetInputLayout.setVisibility(View.GONE);
            }
        });
        // Mirrors the distance return button using whole minutes. For example, "45" collapses to a
        // summary row reading "45分钟", while an empty value or "0" drops the custom choice and sets
        // selectIndex to 0.
        btnReturnDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!StringUtils.isEmpty(durationInput.getText().toString())
                        && Integer.parseInt(durationInput.getText().toString()) != 0){
                    duration8Layout.setVisibility(View.VISIBLE);
                    duration8.setVisibility(View.GONE);
                    duration8Tex.setText(durationInput.getText().toString()+"分钟");
                }else {
                    duration8.setChecked(false);
                    selectIndex = 0;
                    duration8Layout.setVisibility(View.GONE);
                    duration8.setVisibility(View.VISIBLE);
                }

                durationTargetSelectLayout.setVisibility(View.VISIBLE);
                durationTargetInputLayout.setVisibility(View.GONE);
            }
        });
        // The dialog is shown before the confirm and cancel listeners are attached and before the
        // previous selection is restored. All of this runs in the same call, so none of it is
        // visible to the user.
        builder.setView(view1);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Distance presets map to metres, because runTarget holds metres for targetType 2.
                // The checks are separate ifs, but the listeners leave only one button checked, so
                // only one assignment takes effect.
                if(distanceTargetCheck.isChecked()){
                    if(distance1.isChecked()){
                        runTarget = 1000;
                    }
                    if(distance2.isChecked()){
                        runTarget = 2000;
                    }
                    if(distance3.isChecked()){
                        runTarget = 3000;
                    }
                    if(distance4.isChecked()){
                        runTarget = 5000;
                    }
                    if(distance5.isChecked()){
                        runTarget = 10000;
                    }
                    if(distance6.isChecked()){
                        runTarget = 21098;
                    }
                    if(distance7.isChecked()){
                        runTarget = 42195;
                    }
                    // The custom distance is given in kilometres and converted by truncating to
                    // int. For example, "2.5" becomes 2500. An empty field, a lone "." or a value
                    // that gives 0 shows a toast and returns early, which keeps the dialog open.
                    if(distance8.isChecked()){
                        if(StringUtils.isEmpty(distanceInput.getText().toString()) || ".".equals(distanceInput.getText().toString())){
                            ToastUtils.showToast(getContext(),"请输入里程目标");
                            return;
                        }
                        runTarget = (int) (Float.parseFloat(distanceInput.getText().toString())*1000);
                        if(runTarget <= 0){
                            ToastUtils.showToast(getContext(),"输入里程目标不能为0");
                            return;
                        }
                    }
                    // Needs a nonzero selectIndex, a positive runTarget and a checked button in
                    // this tab. If any check fails, a toast appears and the dialog stays open with
                    // the earlier targetType unchanged.
                    if(selectIndex<=0||runTarget<=0||!(distance1.isChecked()||distance2.isChecked()
                            ||distance3.isChecked()||distance4.isChecked()||distance5.isChecked()
                            ||distance6.isChecked()||distance7.isChecked()||distance8.isChecked())){
                        ToastUtils.showToast(getContext(),"请选择目标");
                        return;
                    }
                    // targetType switches to the distance target only after validation, so a
                    // rejected confirm never leaves a half-set target.
                    targetType = 2;
                    // The two longest presets get a named label in place of a kilometre figure.
                    if(distance6.isChecked()){
                        setTargetTxt.setText("里程目标：" + "半马");
                    }else if(distance7.isChecked()){
                        setTargetTxt.setText("里程目标：" + "全马");
                    }else {
                        // Whole kilometres are shown without a decimal, so 5000 gives "5公里".
                        // Anything else is divided with one decimal place and rounded up, so 2500
                        // gives "2.5公里" and 2501 gives "2.6公里".
                        if(runTarget %1000 == 0){
                            BigDecimal allDistance = new BigDecimal(runTarget);
                            BigDecimal target = new BigDecimal(1000);
                            int distance = allDistance.divide(target, 0, BigDecimal.ROUND_UP).intValue();
                            setTargetTxt.setText("里程目标：" + distance + "公里");
                        }else {
                            BigDecimal allDistance = new BigDecimal(runTarget);
                            BigDecimal target = new BigDecimal(1000);
                            float distance = allDistance.divide(target, 1, BigDecimal.ROUND_UP).floatValue();
                            setTargetTxt.setText("里程目标：" + distance + "公里");
                        }
                    }
                }
                // Duration presets are stored in seconds, because runTarget holds seconds for
                // targetType 1. For example, 1800 is shown as 30 minutes. Only one tab can be
                // checked, so this block and the distance block never both run.
                if(durationTarget.isChecked()){
                    if(duration1.isChecked()){
                        runTarget = 300;
                    }
                    if(duration2.isChecked()){
                        runTarget = 600;
                    }
                    if(duration3.isChecked()){
                        runTarget = 900;
                    }
                    if(duration4.isChecked()){
                        runTarget = 1800;
                    }
                    if(duration5.isChecked()){
                        runTarget = 2700;
                    }
                    if(duration6.isChecked()){
                        runTarget = 3600;
                    }
                    if(duration7.isChecked()){
                        runTarget = 7200;
                    }
                    if(duration8.isChecked()){
                        if(StringUtils.isEmpty(durationInput.getText().toString())){
                            ToastUtils.showToast(getContext(),"请输入时长目标");
                            return;
                        }
                        // The custom duration is entered in minutes. For example, "90" becomes
                        // 5400 seconds. An input of "0" gives 0 and is rejected with a toast.
                        runTarget = Integer.parseInt(durationInput.getText().toString())*60;
                        if(runTarget <= 0){
                            ToastUtils.showToast(getContext(),"输入时长目标不能为0");
                            return;
                        }
                    }
                    if(selectIndex<=0||runTarget<=0||!(duration1.isChecked()||duration2.isChecked()
                            ||duration3.isChecked()||duration4.isChecked()||duration5.isChecked()
                            ||duration6.isChecked()||duration7.isChecked()||duration8.isChecked())){
                        ToastUtils.showToast(getContext(),"请选择目标");
                        return;
                    }
                    targetType = 1;
                    // Converts back to minutes, rounding up. For example, 5400 / 60 gives "90分钟".
                    BigDecimal duration = new BigDecimal(runTarget);
                    BigDecimal target = new BigDecimal(60);
                    int time = duration.divide(target, 0, BigDecimal.ROUND_UP).intValue();
                    setTargetTxt.setText("时长目标：" + time + "分钟");
                }
                // Reached only after the active tab validates, or when neither tab is checked.
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears the target completely. selectIndex keeps its value, but with
                // targetType at 0 the next opening skips the restore block, so the stale index is
                // never used.
                targetType = 0;
                runTarget = 0;
                setTargetTxt.setText(R.string.set_target_text);
                dialog.dismiss();
            }
        });
        // Restores the last confirmed target. Checking the tab and the stored preset fires their
        // listeners, which hide the other panel and rewrite selectIndex to the same value.
        if(targetType == 2){
            distanceTargetCheck.setChecked(true);
            switch (selectIndex){
                case 1:
                    distance1.setChecked(true);
                    break;
                case 2:
                    distance2.setChecked(true);
                    break;
                case 3:
                    distance3.setChecked(true);
                    break;
                case 4:
                    distance4.setChecked(true);
                    break;
                case 5:
                    distance5.setChecked(true);
                    break;
                case 6:
                    distance6.setChecked(true);
                    break;
                case 7:
                    distance7.setChecked(true);
                    break;
                // Rebuilds the custom input from the stored metres. 5000 gives "5" and 2500 gives
                // "2.5". Setting the text runs the 100 km watcher. The summary row then copies the
                // bare number with no unit suffix.
                case 8:
                    distance8.setChecked(true);
                    distanceTargetSelectLayout.setVisibility(View.GONE);
                    distanceTargetInputLayout.setVisibility(View.VISIBLE);
                    if(runTarget %1000 == 0){
                        BigDecimal allDistance = new BigDecimal(runTarget);
                        BigDecimal target = new BigDecimal(1000);
                        int distance = allDistance.divide(target, 0, BigDecimal.ROUND_UP).intValue();
                        distanceInput.setText(String.valueOf(distance));
                    }else {
                        BigDecimal allDistance = new BigDecimal(runTarget);
                        BigDecimal target = new BigDecimal(1000);
                        float distance = allDistance.divide(target, 1, BigDecimal.ROUND_UP).floatValue();
                        distanceInput.setText(String.valueOf(distance));
                    }
                    distance8.setVisibility(View.GONE);
                    distance8Layout.setVisibility(View.VISIBLE);
                    distance8Tex.setText(distanceInput.getText().toString());
                    break;

            }
        }else if(targetType == 1){
            durationTarget.setChecked(true);
            switch (selectIndex){
                case 1:
                    duration1.setChecked(true);
                    break;
                case 2:
                    duration2.setChecked(true);
                    break;
                case 3:
                    duration3.setChecked(true);
                    break;
                case 4:
                    duration4.setChecked(true);
                    break;
                case 5:
                    duration5.setChecked(true);
                    break;
                case 6:
                    duration6.setChecked(true);
                    break;
                case 7:
                    duration7.setChecked(true);
                    break;
                case 8:
                    duration8.setChecked(true);
                    durationTargetSelectLayout.setVisibility(View.GONE);
                    durationTargetInputLayout.setVisibility(View.VISIBLE);
                    // Rebuilds the custom input in minutes, rounding up. For example, 5400 seconds
                    // gives "90".
                    durationInput.setText(String.valueOf(new BigDecimal(runTarget).divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP).intValue()));
                    duration8.setVisibility(View.GONE);
                    duration8Layout.setVisibility(View.VISIBLE);
                    duration8Tex.setText(durationInput.getText().toString());
                    break;
            }
        }
    }

    /**
     * 0 means no selection, 1 to 7 a preset, 8 the custom entry. It lasts across dialog openings
     * so the restore block can re-check the last confirmed button.
     */
    private int selectIndex = 0;

    /**
     * Does nothing until aerobic info with a warm-up template id has loaded. It then opens the
     * scheme detail screen with that template id and train_type 1.
     */
    @OnClick(R.id.gotoHot)
    public void gotoHot(View v){
        if(response != null&&!StringUtils.isEmpty(response.getWarmUpTemplateId())){
            Intent intent = new Intent(getContext(), RunSchemeDetailActivity.class);
            intent.putExtra("template_id",response.getWarmUpTemplateId());
            intent.putExtra("train_type", 1);
            startActivity(intent);
        }
    }

    /**
     * Starts RunStepService on every resume and reloads the aerobic info. A RefreshEvent triggers
     * the same reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        Intent intent = new Intent(CuApplication.getContext(), RunStepService.class);
        CuApplication.getContext().startService(intent);
        loadAerobicInfo();
    }

    /**
     * A bound wristband takes precedence: if its MAC is stored and Bluetooth is on, a
     * DeviceChangeEvent for it is posted and no scan runs. Only when no wristband is bound but an
     * earlier run device's MAC and name are both stored does the Mio scan look for that device.
     */
    public void scanDeviceList(){
        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())){
            bluetoothManager = (BluetoothManager)getSystemService(BLUETOOTH_SERVICE);
            if(bluetoothManager != null){
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
            if(checkBleDevice()){
                // The event carries an empty name, the wristband's MAC and its stored brand.
                EventBus.getDefault().post(new DeviceChangeEvent("", CuApplication.getUserInfoDataProvider().getBraceletMac(), CuApplication.getUserInfoDataProvider().getBrackletBrand()));
            }
            return;
        }
        // With no stored run device there is nothing to look for, so no scan starts.
        if(StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getRunDeviceMac())
                || StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getRunDeviceName())){
            return;
        }
        bluetoothManager = (BluetoothManager)getSystemService(BLUETOOTH_SERVICE);
        if(bluetoothManager != null){
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        if(checkBleDevice()){
            // The device dialog is posted through runOnUiThread so it is built on the main thread,
            // whatever thread delivers the scan callback.
            getDeviceManager().SetMioDeviceScanCallback_MIO(new MioDeviceManager.MioDeviceScanCallback() {
                @Override
                public void OnDeviceFound_MIO(String name, String macAddress, String extra1, String extra2, String curType, int rssi) {
                    // Only an exact match with the stored MAC counts. The scan is stopped as soon
                    // as a match is handled, before the dialog is posted.
                    if(CuApplication.getUserInfoDataProvider().getRunDeviceMac().equals(macAddress)){
                        final DeviceBlue deviceBlue = new DeviceBlue();
                        deviceBlue.setName(name);
                        deviceBlue.setMac(macAddress);
                        deviceBlue.setCurType(curType);
                        deviceBlue.setRssi(rssi);
                        getDeviceManager().StopDeviceScan_MIO();
                        TreeSportsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDeviceSelectDialog(deviceBlue);
                            }
                        });
                    }
                }
                @Override
                public void OnBluetoothClosed_MIO() {
                }
                @Override
                public void OnScanCompleted_MIO() {
                }
            });
            getDeviceManager().StartDeviceScan_MIO(this, 1, 10);
        }
    }

    /**
     * Returns true only when an adapter exists and is enabled. A disabled adapter opens the enable
     * prompt, and a missing adapter shows the unsupported toast. Either way the caller gets false
     * and stops.
     */
    public boolean checkBleDevice(){
        if(bluetoothAdapter != null){
            if(bluetoothAdapter.isEnabled()){
                return true;
            }else {
                showBluDialog();
            }
        }else {
            ToastUtils.showToast(this,R.string.no_support_blu_text);
        }
        return false;
    }

    /**
     * Filled in when the class is created. The getter fetches it again if it was set to null, so
     * callers always go through getDeviceManager().
     */
    public  MioDeviceManager mMIODeviceManager = MioDeviceManager.GetMioDeviceManager_MIO();
    public MioDeviceManager getDeviceManager(){
        if(mMIODeviceManager == null){
            mMIODeviceManager = MioDeviceManager.GetMioDeviceManager_MIO();
        }
        return mMIODeviceManager;
    }

    /**
     * The heart-rate device handed to RunActivity. It is set from the device dialog's confirm or
     * from activity result 3, and it stays null if neither happened.
     */
    private DeviceBlue deviceBlue;

    /**
     * Touching outside cannot close this dialog, so the user must choose. Confirm stores the
     * device for the next run and posts a DeviceChangeEvent with brand code 4 if the name contains
     * "FUSE", otherwise 3.
     */
    private void showDeviceSelectDialog(final DeviceBlue deviceBlue){
        final CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_run_device_select_layout, null);
        final TextView content = (TextView) view.findViewById(R.id.content);
        final TextView subContent = (TextView) view.findViewById(R.id.subContent);
        final TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        content.setText("已经搜索到上次连接的心率设备："+deviceBlue.getName() +"是否连接？");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TreeSportsActivity.this.deviceBlue = deviceBlue;
                EventBus.getDefault().post(new DeviceChangeEvent( deviceBlue.getName(), deviceBlue.getMac(),deviceBlue.getName().contains("FUSE")?4:3));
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

    /**
     * Passes the current aerobic info under "data". This is null if no load has succeeded yet.
     */
    @OnClick(R.id.btnSetting)
    public void gotoSetting(View view){
        Intent intent = new Intent(getContext(), RunSettingAcvitity.class);
        intent.putExtra("data",response);
        startActivity(intent);
    }

    /**
     * Maps the four modes to three record types. Modes 1 and 2 both give 1, mode 3 gives 2 and
     * mode 4 gives 3. Any other runType opens the list with no type extra.
     */
    @OnClick(R.id.btnRecord)
    public void gotoRunRecord(View view){
        Intent intent = new Intent(this, SportRecordListActivity.class);
        switch (runType){
            case 1:
            case 2:
                intent.putExtra("type", 1);
                break;
            case 3:
            case 4:
                switch (runType){
                    case 3:
                        intent.putExtra("type", 2);
                        break;
                    case 4:
                        intent.putExtra("type", 3);
                        break;
                }
                break;
        }
        startActivity(intent);
    }

    @OnClick(R.id.heartPrompt)
    public void heartPrompt(View v){
        heartPrompt.setVisibility(View.GONE);
    }

    /**
     * When Bluetooth is off this shows the Bluetooth-open dialog and returns. The dialog's cancel
     * button or a later Bluetooth-on event carries on from there.
     */
    @OnClick(R.id.btnStart)
    public void startRun(View v){
        boolean bleStaus = DeviceManager.checkBleOpen();
        if (!bleStaus) {
            mBleOpenDialog.show();
            return;
        }
        startRun();
    }

    /**
     * Goes ahead only when aerobic info has loaded and has a positive maximum heart rate. Before
     * the first load, or with a value of 0, the maximum-heart-rate setup dialog appears.
     */
    private void startRun() {
        if(response != null&&(response == null ||response.getMaxHr()>0)){
            startAfterGpsCheck();
        }else {
            showHrRestDialog();
            return;
        }
    }

    // 如果没有设置最大心率相关数据
    private void showHrRestDialog(){
        // Its only button leads on to the two-option add dialog.
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.train_hr_rest_dialog_layout,null);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHrRestAdd();
                dialog.dismiss();
            }
        });
    }

    /**
     * Offers two ways to record the value needed to start a session. Both open an activity with
     * request code 1001, which onActivityResult passes to its default case. The refreshed value
     * then arrives through the next loadAerobicInfo.
     */
    private void showHrRestAdd(){
        final CBDialogBuilder builder = new CBDialogBuilder(getContext(),1.0F);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.monitor_hr_rest_add_dialog_layout,null);
        final ImageView btnClose = (ImageView) view1.findViewById(R.id.btnClose);
        final TextView btnAddWeight = (TextView) view1.findViewById(R.id.btnAddWeight);
        final TextView btnAddwaistline = (TextView) view1.findViewById(R.id.btnAddwaistline);
        builder.setView(view1);
        final Dialog dialog = builder.create();
        dialog.show();
        // Closing this dialog goes back to the first maximum-heart-rate dialog, so the user
        // returns to that prompt.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showHrRestDialog();
            }
        });
        btnAddWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wristband route needs Bluetooth on and a bound bracelet MAC; without a bound
                // MAC it offers binding. The dialog is dismissed in every case, including when
                // Bluetooth is off and the enable prompt appears.
                if(checkBleDevice()){
                    if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())){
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
            public void onClick(View view) {
                // The manual-entry route needs no device.
                Intent intent = new Intent(getContext(), HrRestSelfAddActivity.class);
                startActivityForResult(intent, 1001);
                dialog.dismiss();
            }
        });
    }

    // 更新心率数据
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent event){
        // Readings of zero or below are ignored. Each valid reading is formatted through the
        // string resource, kept in mHrStr for later redraws, and forwarded to the connect dialog.
        if(event != null && event.getHeartRate() > 0){
            mHrStr = getString(R.string.current_heart_rate_text, String.valueOf(event.getHeartRate()));
            currentHeartRate.setText(mHrStr);
            mBleConncetDialog2.obtainHR(event.getHeartRate());
        }
    }

    /**
     * Restarts the device lookup when a ClickEvent is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClickEvent event){
        scanDeviceList();
    }
    /**
     * Any device change resets the reading text to the placeholder until a new HeartRateEvent
     * arrives. scanDeviceList and the device dialog post this event type themselves.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceChangeEvent event){
        currentHeartRate.setText("获取心率");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshEvent event){
        loadAerobicInfo();
    }

    /**
     * Mode 2 skips the GPS and location checks, and every mode needs storage permission. Each
     * check that fails has already shown its own prompt, so this method just returns and the user
     * taps start again after granting.
     */
    private void startAfterGpsCheck(){
        if(runType != 2) {
            boolean isOpenGps = checkIsOpenGps();
            if(!isOpenGps){
                return;
            }
            boolean isGetPermission = isGetLocationPermission();
            if(!isGetPermission){
                return;
            }
        }
        boolean hasSdPermision = checkSdPermision();
        if(!hasSdPermision){
            return;
        }
        Intent intent = new Intent(getContext(), RunActivity.class);
        // Bundles the mode, the target kind (0 none, 1 duration in seconds, 2 distance in metres)
        // and the target value, plus the chosen device, which may be null.
        RunInitData data = new RunInitData(runType,targetType,runTarget);
        data.setDeviceBlue(deviceBlue);
        intent.putExtra("init_data", data);
        startActivity(intent);
    }

    /**
     * Returns false and shows a dialog when the GPS provider is off. Its confirm opens the
     * location settings with request code 0, and onActivityResult then re-checks through GpsUtils.
     */
    private boolean checkIsOpenGps(){
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        boolean b = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(!b){
            final CBDialogBuilder builder = new CBDialogBuilder(getContext());
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_request_gps_layout, null);
            final TextView content = (TextView) view.findViewById(R.id.content);
            final TextView secondcontent = (TextView) view.findViewById(R.id.secondcontent);
            final TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
            final TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
            content.setText("定位服务未开启");
            secondcontent.setText("开启定位服务，您的运动数据才可以正常记录");
            builder.setView(view);
            final Dialog dialog = builder.create();
            dialog.show();
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    startActivityForResult(intent, 0);
                    dialog.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
     * Used to re-check after a settings round trip or a denied request. A missing permission is
     * requested again, while a granted one only calls checkGpsStatus and starts nothing.
     */
    private void checkLocationPermission(){
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermission(LOCATION_PERMISSION_CODE);
        } else {
            checkGpsStatus();
        }
    }

    /**
     * Returns false while the fine-location permission is missing and starts a request. The caller
     * stops and relies on the user tapping start again.
     */
    private boolean isGetLocationPermission(){
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermission(LOCATION_PERMISSION_CODE);
            return false;
        }
        return true;
    }

    /**
     * Storage permission is requested the same way. Because requestPermission always uses the
     * system prompt for storage, this never shows the settings dialog.
     */
    private boolean checkSdPermision(){
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermission(STORAGE_PERMISSION_CODE);
            return false;
        }
        return true;
    }

    /**
     * getPermissionString returns an empty string for any code other than the two local ones, so
     * unknown codes are dropped here.
     */
    private void requestPermission(int requestCode) {
        String permission = getPermissionString(requestCode);
        if(StringUtils.isEmpty(permission)) return;
        // The system prompt appears when the platform asks for a rationale, on the very first
        // request ever, or for any storage request. Otherwise a location request falls back to a
        // dialog that opens app settings.
        if ((ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) || requestCode == STORAGE_PERMISSION_CODE || isActivityFirstRun(this)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
        } else {
            // This branch is reachable only for location. It is taken after the first-run flag is
            // used up and the platform does not ask for a rationale. Confirm sends the user to
            // this app's settings page.
            Log.e("需要请求权限才能定位", "需要请求权限才能定位");
            if (requestCode == LOCATION_PERMISSION_CODE) {
                final CBDialogBuilder builder = new CBDialogBuilder(getContext());
                builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
                builder.setTouchOutSideCancelable(false);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_quit_confirm_layout, null);
                final TextView content = (TextView) view.findViewById(R.id.content);
                final TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
                final TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
                content.setText("需要请求权限才能定位");
                builder.setView(view);
                final Dialog dialog = builder.create();
                dialog.show();
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TreeSportsActivity.this.doPositiveClick(LOCATION_PERMISSION_CODE);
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
        }
    }

    /**
     * Backed by one "first_run" flag in the "isfirstrequest" preferences file, so it returns true
     * only on its very first call for the app and false on every call after that. In
     * requestPermission the || short-circuits, so the flag is read, and used up, only when the
     * rationale check is false and the request is for location.
     */
    public static boolean isActivityFirstRun(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                "isfirstrequest", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (preferences.getBoolean("first_run", true)) {
            // 第一次执行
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
     * Opens the system details page for this package through a "package:" URI, with request code
     * 1. onActivityResult then re-checks the location permission when the user returns.
     */
    public void doPositiveClick(int requestCode) {
        String permission = getPermissionString(requestCode);
        if(StringUtils.isEmpty(permission)) return;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivityForResult(intent, 1);
    }

    /**
     * Results for the three request codes are handled separately. Any other code goes to the
     * superclass. None of the branches restarts the session, so after a grant the user taps start
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // This request code comes from the location request in checkBlePermission. Only a
            // single granted fine-location result counts as success.
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                if (permissions.length == 1 &&
                        TextUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventBus.getDefault().post(new DeviceConnectEvent());
                }else {
                    checkBlePermission(getContext());
                    ToastUtils.showToast(getContext(), "请允许获取该权限，否则此功能将无法正常使用");
                }
                break;
            }
            // A grant calls checkGpsStatus only. A denial goes back through
            // checkLocationPermission, which requests again and so may show the system prompt or
            // the settings dialog.
            case LOCATION_PERMISSION_CODE:
                if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    checkGpsStatus();
                }else {
                    checkLocationPermission();
                }
                break;
            // Only reports the storage outcome with a toast.
            case STORAGE_PERMISSION_CODE:
                if(grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(getContext(), "存储权限已获取", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getContext(), "存储权限被拒绝", Toast.LENGTH_SHORT).show();
                    Log.i("MY", "定位权限被拒绝");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Missing BLUETOOTH or BLUETOOTH_ADMIN gives a toast and false. A missing fine-location
     * permission starts a request with MY_PERMISSIONS_REQUEST_LOCATION but still returns true, so
     * true does not mean location is already granted.
     */
    private boolean checkBlePermission(Context context) {
        int bluetooth = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH);
        int adminBluetooth = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN);
        List<String> negoPermissionList = new ArrayList<>();
        if (bluetooth != PackageManager.PERMISSION_GRANTED) {
            //没有开通
            negoPermissionList.add(Manifest.permission.BLUETOOTH);
        }
        if (adminBluetooth != PackageManager.PERMISSION_GRANTED) {
            //没有开通
            negoPermissionList.add(Manifest.permission.BLUETOOTH_ADMIN);
        }

        if (!negoPermissionList.isEmpty()) {
            ToastUtils.showToast(getContext(), "请检查蓝牙权限");
            return false;
        }

        int location = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (location != PackageManager.PERMISSION_GRANTED) {
            //没有开通
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        }
        return true;
    }

    /**
     * The labels are reassigned, so the button with the cancel id reads "open now" and launches
     * the system Bluetooth-enable request, while the confirm-id button only closes the dialog.
     */
    public void showBluDialog(){
        final CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_max_layout, null);
        TextView tvContent = (TextView) view.findViewById(R.id.content);
        tvContent.setText("连接蓝牙手环获取心率，\n可以让运动更有效哦!");

        final TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        btnCancel.setText("立即开启");
        btnConfirm.setText("不了");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // FLAG_ACTIVITY_NEW_TASK is set on the enable request, which is started with
                // startActivity. Its result therefore does not come back through onActivityResult.
                // The Bluetooth state event handled in blueStateChange reports the change.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TreeSportsActivity.this.startActivity(intent);
                dialog.dismiss();
            }
        });
    }


    /**
     * Code 3 carries a chosen device in the "data" extra. Code 0 returns from the location
     * settings and code 1 from the app details page. The connect dialog's open-Bluetooth code
     * reconnects only on RESULT_OK. Any other code, including 1001, changes nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 3:
                if(data != null){
                    deviceBlue = (DeviceBlue) data.getSerializableExtra("data");
                }
                break;
            case 0:
                // Shows the GPS dialog again only if location is still off when the user comes
                // back.
                if(!GpsUtils.isOPen(getContext())) {
                    checkIsOpenGps();
                }
                break;
            case 1:
                checkLocationPermission();
                break;
            case BleConncetDialog2.openBleRequsetCode:
                if(resultCode == RESULT_OK){
                    linkDevice();
                }
            default:
                break;
        }
    }

    /**
     * Request code 1 is used both for the Bluetooth-side location permission request and for the
     * app-settings activity result. They arrive through different callbacks, so they do not clash.
     */
    public static final String TYPE = "type";
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 1;
    private static final int LOCATION_PERMISSION_CODE = 100;
    private static final int STORAGE_PERMISSION_CODE = 101;

    /**
     * Reloads the aerobic info from the server. On a non-null success it replaces response,
     * rewrites the JSON cache that initView reads, redraws the totals, and clears firstFlag so
     * later reloads no longer change which mode is checked.
     */
    private void loadAerobicInfo(){
        UserRequest userRequest = new UserRequest();
        AerobicInfoApi aerobicInfoApi = new AerobicInfoApi(new HttpOnNextListener<AerobicInfoResponse>() {
            @Override
            public void onSuccess(AerobicInfoResponse aerobicInfoResponse) {
                if(aerobicInfoResponse != null){
                    response = aerobicInfoResponse;
                    String json =  new Gson().toJson(aerobicInfoResponse);
                    CuApplication.getUserInfoDataProvider().setAerobicInfo(json);
                    setData(aerobicInfoResponse);
                    firstFlag = false;
                }
            }
        },TreeSportsActivity.this);
        aerobicInfoApi.addRequstBody(userRequest);
        httpManager.doHttpDealF(aerobicInfoApi);
    }

    /**
     * Applies the server settings before the totals. Config type 1 sets and saves the run voice
     * and also posts RunSoundEnableChangeEvent. Type 2 sets and saves keep-light. Status 0 means
     * off and any other value means on. Unknown config types are ignored.
     */
    private void setData(AerobicInfoResponse aerobicInfoResponse){
        if(aerobicInfoResponse.getConfigList()!=null&& aerobicInfoResponse.getConfigList().size()>0){
            for (AerobicInfoConfig config : aerobicInfoResponse.getConfigList()){
                switch (config.getConfigType()){
                    case 1:
                        EventBus.getDefault().post(new RunSoundEnableChangeEvent(config.getStatus()==0 ? false : true));
                        CuApplication.getUserLocalSettingDataProvider().setRunVoice(config.getStatus() == 0 ? false : true);
                        CuApplication.getUserLocalSettingDataProvider().saveData();
                        break;
                    case 2:
                        CuApplication.getUserLocalSettingDataProvider().setKeepLight(config.getStatus() == 0 ? false : true);
                        CuApplication.getUserLocalSettingDataProvider().saveData();
                        break;
                }
            }
        }
        // "#0.00" always prints at least one integer digit and exactly two decimals, so 0 prints
        // as "0.00" and 0.8 as "0.80".
        DecimalFormat df = new DecimalFormat("#0.00");
        switch (runType){
            case 1:
                // Only the first successful apply, from the cache or the first server load, moves
                // the selection. After that, reloads update the number and leave the user's
                // current mode alone.
                if(firstFlag){
                    outRun.setChecked(true);
                    inRun.setChecked(false);
                    walk.setChecked(false);
                    riding.setChecked(false);
                    gotoHot.setVisibility(View.VISIBLE);
                }
                BigDecimal outdoorRunDistance = new BigDecimal(aerobicInfoResponse.getOutdoorRunDistance());
                BigDecimal meters1 = new BigDecimal(1000);
                // Metres are divided by 1000 to two decimal places with rounding mode 4,
                // ROUND_HALF_UP. For example, 12345 m gives 12.35 km, shown as "12.35".
                double outDistance = outdoorRunDistance.divide(meters1, 2, 4).doubleValue();
                runTotalDistance.setText(df.format(outDistance));
                break;
            case 2:
                if(firstFlag){
                    outRun.setChecked(false);
                    inRun.setChecked(true);
                    walk.setChecked(false);
                    riding.setChecked(false);
                    gotoHot.setVisibility(View.VISIBLE);
                }
                BigDecimal indoorRunDistance = new BigDecimal(aerobicInfoResponse.getIndoorRunDistance());
                BigDecimal meters2 = new BigDecimal(1000);
                double ideaDistance = indoorRunDistance.divide(meters2, 2, 4).doubleValue();
                runTotalDistance.setText(df.format(ideaDistance));
                break;
            case 3:
                if(firstFlag){
                    outRun.setChecked(false);
                    inRun.setChecked(false);
                    walk.setChecked(true);
                    riding.setChecked(false);
                    gotoHot.setVisibility(View.VISIBLE);
                }
                BigDecimal walkDistance = new BigDecimal(aerobicInfoResponse.getWalkDistance());
                BigDecimal meters3 = new BigDecimal(1000);
                double distance = walkDistance.divide(meters3, 2, 4).doubleValue();
                runTotalDistance.setText(df.format(distance));
                break;
            case 4:
                if(firstFlag){
                    outRun.setChecked(false);
                    inRun.setChecked(false);
                    walk.setChecked(false);
                    riding.setChecked(true);
                    gotoHot.setVisibility(View.INVISIBLE);
                }
                BigDecimal workDistance = new BigDecimal(aerobicInfoResponse.getCycleDistance());
                BigDecimal meters4 = new BigDecimal(1000);
                double distance2 = workDistance.divide(meters4, 2, 4).doubleValue();
                runTotalDistance.setText(df.format(distance2));
                break;
        }
    }

    /**
     * Always forces the mode buttons and the warm-up link to match runType. It shows the total for
     * that mode from the stored response, or "0.00" before any data exists. A runType outside 1 to
     * 4 changes nothing.
     */
    private void setData(int runType){
        DecimalFormat df = new DecimalFormat("#0.00");
        switch (runType){
            case 1:
                outRun.setChecked(true);
                inRun.setChecked(false);
                walk.setChecked(false);
                riding.setChecked(false);
                gotoHot.setVisibility(View.VISIBLE);
                if(response != null){
                    BigDecimal outdoorRunDistance = new BigDecimal(response.getOutdoorRunDistance());
                    BigDecimal meters1 = new BigDecimal(1000);
                    double outDistance = outdoorRunDistance.divide(meters1, 2, 4).doubleValue();
                    runTotalDistance.setText(df.format(outDistance));
                }else {
                    // With no response yet, 0 goes through the same formatting and the screen
                    // shows "0.00".
                    BigDecimal outdoorRunDistance = new BigDecimal(0);
                    BigDecimal meters1 = new BigDecimal(1000);
                    double outDistance = outdoorRunDistance.divide(meters1, 2, 4).doubleValue();
                    runTotalDistance.setText(df.format(outDistance));
                }
                break;
            case 2:
                outRun.setChecked(false);
                inRun.setChecked(true);
                walk.setChecked(false);
                riding.setChecked(false);
                gotoHot.setVisibility(View.VISIBLE);
                if(response != null) {
                    BigDecimal indoorRunDistance = new BigDecimal(response.getIndoorRunDistance());
                    BigDecimal meters2 = new BigDecimal(1000);
                    double ideaDistance = indoorRunDistance.divide(meters2, 2, 4).doubleValue();
                    runTotalDistance.setText(df.format(ideaDistance));
                }else {
                    BigDecimal indoorRunDistance = new BigDecimal(0);
                    BigDecimal meters2 = new BigDecimal(1000);
                    double ideaDistance = indoorRunDistance.divide(meters2, 2, 4).doubleValue();
                    runTotalDistance.setText(df.format(ideaDistance));
                }
                break;
            case 3:
                outRun.setChecked(false);
                inRun.setChecked(false);
                walk.setChecked(true);
                riding.setChecked(false);
                gotoHot.setVisibility(View.VISIBLE);
                if(response != null) {
                    BigDecimal walkDistance = new BigDecimal(response.getWalkDistance());
                    BigDecimal meters3 = new BigDecimal(1000);
                    double distance = walkDistance.divide(meters3, 2, 4).doubleValue();
                    runTotalDistance.setText(df.format(distance));
                }else {
                    BigDecimal walkDistance = new BigDecimal(0);
                    BigDecimal meters3 = new BigDecimal(1000);
                    double distance = walkDistance.divide(meters3, 2, 4).doubleValue();
                    runTotalDistance.setText(df.format(distance));
                }
                break;
            case 4:
                outRun.setChecked(false);
                inRun.setChecked(false);
                walk.setChecked(false);
                riding.setChecked(true);
                // Mode 4 hides the warm-up link but keeps its space, the same as the firstFlag
                // path in the response overload.
                gotoHot.setVisibility(View.INVISIBLE);
                if(response != null) {
                    BigDecimal workDistance = new BigDecimal(response.getCycleDistance());
                    BigDecimal meters4 = new BigDecimal(1000);
                    double distance2 = workDistance.divide(meters4, 2, 4).doubleValue();
                    runTotalDistance.setText(df.format(distance2));
                }else {
                    BigDecimal workDistance = new BigDecimal(0);
                    BigDecimal meters4 = new BigDecimal(1000);
                    double distance2 = workDistance.divide(meters4, 2, 4).doubleValue();
                    runTotalDistance.setText(df.format(distance2));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(TreeCloseEvent event){
        // Closes this screen when a TreeCloseEvent is delivered.
        finish();
    }

    /**
     * Redraws the heart-rate row on every Bluetooth on/off change. Turning Bluetooth on starts a
     * reconnect and dismisses the Bluetooth-open dialog, and turning it off closes any connect
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event){
        showBrackerStateView();
        if(event.isOpen()){
            linkDevice();
            mBleOpenDialog.dismiss();
        }else{
            mBleConncetDialog2.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops heart-rate measurement and closes the connect dialog so neither outlives the
        // activity. mBleOpenDialog is not dismissed here.
        super.onDestroy();
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.stopHr();
            mBleConncetDialog2.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent event) {
        // Redraws the heart-rate row whenever the wristband link state changes.
        showBrackerStateView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tree_sports_layout;
    }

    /**
     * Maps only the two local request codes to a permission. Every other code yields an empty
     * string, which requestPermission and doPositiveClick use to do nothing.
     */
    private String getPermissionString(int requestCode){
        String permission = "";
        switch (requestCode){
            case LOCATION_PERMISSION_CODE:
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case STORAGE_PERMISSION_CODE:
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
        }
        return permission;
    }
}
