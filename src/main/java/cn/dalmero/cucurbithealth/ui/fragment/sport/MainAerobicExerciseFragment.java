/*
 * Drives the aerobic-exercise page of the main pager. The user picks one of four sport types, can
 * set a distance or duration target, checks a heart-rate wearable and starts a session. Cached
 * JSON, then a network call, fill an AerobicInfoResponse whose per-type totals, last type and
 * settings feed setData. When start passes the Bluetooth, heart-rate, GPS, location and storage
 * checks, the chosen runType, targetType and runTarget are bundled into RunInitData for
 * RunActivity. EventBus events carry page changes, heart-rate readings and Bluetooth state, and
 * they route through showBrackerStateView, which rewires the heart-rate row's tap to binding,
 * connecting or reading. The fragment registers on the bus in onCreateView and stays registered
 * until onDestroy.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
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
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.ButterKnife;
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
import cn.dalmero.cucurbithealth.model.event.run.GuideEvent;
import cn.dalmero.cucurbithealth.model.event.run.RunSoundEnableChangeEvent;
import cn.dalmero.cucurbithealth.model.event.run.StartHeartEvent;
import cn.dalmero.cucurbithealth.model.event.run.StopHeartEvent;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceChangeEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.event.viewpage.HealthActionVPIndexChangeEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.AerobicInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.service.RunStepService;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceLinkNewDeviceActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestSelfAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunSettingAcvitity;
import cn.dalmero.cucurbithealth.ui.activity.sport.DeviceListActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.RunSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SportRecordListActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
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

/**
 * Each fragment instance keeps one root view and reuses it across onCreateView calls. Fields such
 * as runType, targetType, runTarget, selectIndex and response therefore live as long as the
 * instance, not the view, and are re-applied to the fresh ButterKnife bindings each time the view
 * is created.
 */
public class MainAerobicExerciseFragment extends BaseViewPagerV4Fragment {

    /**
     * Owning activity, cast once in onCreate. Later code uses its service-started flag, its
     * isCheck flag, its HTTP manager and its system services, so the host must be MainActivity or
     * the cast throws ClassCastException.
     */
    private MainActivity activity;
    private String simpleName = getClass().getSimpleName();

    @BindView(R.id.riding)
    RadioButton riding;
    @BindView(R.id.walk)
    RadioButton walk;
    @BindView(R.id.inRun)
    RadioButton inRun;
    @BindView(R.id.outRun)
    RadioButton outRun;
    @BindView(R.id.gotoHot)
    TextView gotoHot;
    @BindView(R.id.runTotalDistance)
    TextView runTotalDistance;
    @BindView(R.id.btnSetTarget)
    LinearLayout btnSetTarget;
    @BindView(R.id.btnSetting)
    ImageView btnSetting;
    @BindView(R.id.setTargetTxt)
    TextView setTargetTxt;
    @BindView(R.id.btnRadioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.currentHeartRate)
    TextView currentHeartRate;
    @BindView(R.id.heartPrompt)
    TextView heartPrompt;
    @BindView(R.id.heartRateItem)
    View mHRView;

    /**
     * Selected sport: 1 outRun, 2 inRun, 3 walk, 4 riding, the mapping shared by setBtnCheck, both
     * setData methods and the radio listeners. Type 2 is the only one that skips the GPS and
     * location checks before a run, and gotoRunRecord maps 1 and 2 to the same record type.
     */
    private int runType = 1;
    /**
     * 0 means no target, 1 a duration target with runTarget in seconds, 2 a distance target with
     * runTarget in metres. Only the target sheet's confirm sets it to 1 or 2, and only its cancel
     * resets it to 0.
     */
    private int targetType = 0;
    /**
     * Target value in the unit chosen by targetType, e.g. 5000 for the 5 km distance preset or
     * 1800 for the 30 minute duration preset; passed unchanged into RunInitData.
     */
    private int runTarget = 0;
    /**
     * Cached by checkIsOpenGps on first use and reused afterwards.
     */
    private LocationManager locationManager;
    /**
     * SDK device manager fetched at construction; getDeviceManager fetches it again if the field
     * is null.
     */
    public MioDeviceManager mMIODeviceManager = MioDeviceManager.GetMioDeviceManager_MIO();
    /**
     * Both this and bluetoothAdapter are refreshed from the system service on every checkBleDevice
     * and scanDeviceList call, so they reflect the adapter at call time.
     */
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    /**
     * Latest aerobic info, from the cached JSON in initView or from loadAerobicInfo. It is null
     * until one of them succeeds; then distances show 0.00, the warm-up link does nothing, and
     * start always goes through the resting heart-rate prompt.
     */
    private AerobicInfoResponse response;
    /**
     * True until the first successful load. While true, a load adopts the server's last type as
     * runType and rechecks the matching radio button; afterwards, refreshes keep whatever sport
     * the user has picked.
     */
    private boolean firstFlag = true;
    /**
     * Heart-rate device chosen via the device list (request code 3) or the reconnect prompt. It is
     * handed to RunActivity inside RunInitData and may still be null at start.
     */
    private DeviceBlue deviceBlue;
    /**
     * True while the pager reports position 2 through HealthActionVPIndexChangeEvent; Bluetooth
     * state events are ignored while it is false.
     */
    private boolean isHealthPos = false;
    /**
     * Chip index shared by the distance and duration rows of the target sheet: 0 nothing picked, 1
     * to 7 the presets, 8 the custom input. The sheet reads it on reopen to restore the previous
     * choice, and confirm rejects 0.
     */
    private int selectIndex = 0;
    /**
     * Set while either bind-device dialog is open so repeated taps can't stack a second one; each
     * dialog's dismiss listener clears it, whichever way the dialog closes.
     */
    private boolean dialogShow;
    private boolean showFlag = false;
    /**
     * Last value passed to setUserVisibleHint; canShowBleDialog requires it to be true.
     */
    private boolean fragmentIsVisible = false;
    private View rootView;

    /**
     * Shared device manager; its isConnect result decides whether the heart-rate row shows the
     * linked or unlinked state.
     */
    private DeviceManager mDeviceManager;
    private UserInfoDataProvider mUserInfoDataProvider;
    /**
     * Connect dialog, replaced by initDialog2 and onPageSelect. getHrDialog, blueStateChange and
     * heart-rate events call it directly, so it must have been built first, which initTrackerAbout
     * does at view creation.
     */
    private BleConncetDialog2 mBleConncetDialog2;
    /**
     * Last formatted heart-rate line, kept so brackerLink can show it again after the row is
     * redrawn; null until a positive reading arrives.
     */
    private String mHrStr;
    /**
     * Prompt shown when start is tapped with Bluetooth off; built once in initTrackerAbout and
     * reused.
     */
    private BleOpenDialog mBleOpenDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    /**
     * Factory that stores type under the "index" argument before the pager adds the fragment.
     */
    public static MainAerobicExerciseFragment getInstance(int type) {
        MainAerobicExerciseFragment fragment = new MainAerobicExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates once and reuses the view; a pager may call onCreateView again after destroying
        // the view, and reuse keeps the same widgets and their state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.main_aerobic_exercise_layout, null);
            baseRootView = rootView;
        }
        // A reused view can still be attached to its previous container, and Android throws
        // IllegalStateException when adding a child that already has a parent, so it is detached
        // first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Guarded because onCreateView can run several times per instance and EventBus refuses to
        // register the same subscriber twice; unregistering happens only in onDestroy, so events
        // keep arriving while the view is torn down and rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before initView, which writes to the bound views and attaches their
        // listeners.
        ButterKnife.bind(this, rootView);
        initTrackerAbout();
        initView();
        return rootView;
    }

    /**
     * Unregistering here rather than in onDestroyView matches registration that survives view
     * recreation.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Sets up the first-run heart prompt and the four sport radio listeners, then restores the
     * page from the cached aerobic-info JSON so totals and the last sport show before the network
     * answers.
     */
    private void initView() {
        // The prompt bubble shows only on the very first run: the app-level flag is set the first
        // time, so every later view creation hides it.
        if (CuApplication.getAppPrivicer().isHeartFlag()) {
            heartPrompt.setVisibility(View.GONE);
        } else {
            CuApplication.getAppPrivicer().setHeartFlag(true);
            heartPrompt.setVisibility(View.VISIBLE);
        }
        // Each listener acts only when its button becomes checked, so the unchecks that setData
        // performs on the other three buttons fire their listeners with false and are ignored.
        outRun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    runType = 1;
                    setData(runType);
                }
            }
        });
        inRun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    runType = 2;
                    setData(runType);
                }
            }
        });
        walk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    runType = 3;
                    setData(runType);
                }
            }
        });
        riding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    runType = 4;
                    setData(runType);
                }
            }
        });

        // 配置信息
        currentHeartRate.setText("获取心率");
        // An empty cache skips restoring and leaves runType at its default of 1.
        String runData = CuApplication.getUserInfoDataProvider().getAerobicInfo();
        if (!StringUtils.isEmpty(runData)) {
            AerobicInfoResponse data = new Gson().fromJson(runData, AerobicInfoResponse.class);
            if (data != null) {
                response = data;
                // A stored last type of 0 means none yet and falls back to outdoor type 1.
                if (response.getLastType() == 0) {
                    runType = 1;
                } else {
                    runType = response.getLastType();
                }
                // Checking the button fires its listener, which sets runType again and fills the
                // distance through setData(int); setData(response) then applies the settings
                // configs and, with firstFlag still true, the same checks.
                setBtnCheck(runType);
                setData(response);
            }
        }
    }

    /**
     * Checks the button for runType 1 to 4; any other value leaves the buttons untouched.
     */
    private void setBtnCheck(int runType) {
        RadioButton radioButton = null;
        switch (runType) {
            case 1:
                radioButton = outRun;
                break;
            case 2:
                radioButton = inRun;
                break;
            case 3:
                radioButton = walk;
                break;
            case 4:
                radioButton = riding;
                break;
        }
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }


    // 心率显示相关
    private void initTrackerAbout() {
        // Loads the shared providers and builds both Bluetooth dialogs before any event can need
        // them.
        mUserInfoDataProvider = CuApplication.getUserInfoDataProvider();
        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        initDialog2();
        mBleOpenDialog = BleOpenDialog.newInstance(getContext());
        // Cancel on the open-Bluetooth prompt still calls startRun(), so declining to enable
        // Bluetooth never blocks a session; the prompt itself is shown from startRun(View).
        mBleOpenDialog.setmCancleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBleOpenDialog.dismiss();
                startRun();
            }
        });
    }

    /**
     * Replaces the connect dialog. An existing one and its inner open-Bluetooth dialog are
     * dismissed first so no stale window stays on screen, then a new one is built with a random
     * picture and the name of the bound brand.
     */
    private void initDialog2() {
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
            mBleConncetDialog2.bleOpenDialogDismiss();
        }

        // nextInt(3) yields 0, 1 or 2, each mapped to one of three pictures; the initial value
        // only covers the switch having no default.
        int randomPic = new Random().nextInt(3);
        int id = R.drawable.mine_wristband_stepimage_sport3;
        switch (randomPic) {
            case 0:
                id = R.drawable.mine_wristband_stepimage_sport1;
                break;
            case 1:
                id = R.drawable.mine_wristband_stepimage_sport2;
                break;
            case 2:
                id = R.drawable.mine_wristband_stepimage_sport3;
                break;
        }
        mBleConncetDialog2 = BleConncetDialog2.newInstance(getActivity(), id, Devices.getName(mUserInfoDataProvider.getBrackletBrand()), this);
        // Closing the dialog redraws the heart-rate row, since a connect attempt may have changed
        // the link state.
        mBleConncetDialog2.setListener(new BleConncetDialog2.Listener() {
            @Override
            public void onClose() {
                showBrackerStateView();
            }
        });

    }

    /**
     * Picks the heart-rate row state from the stored brand id: 0 means no bound device, otherwise
     * the device manager's link state chooses the linked or unlinked view. Each branch replaces
     * the row's click listener, so a tap always matches the latest state.
     */
    private void showBrackerStateView() {
        int brandId = mUserInfoDataProvider.getBrackletBrand();
        if (brandId == 0) {
            noBracker();
        } else {
            // 有蓝牙设备
            String name = Devices.getName(brandId);
            if (mDeviceManager.isConnect()) {
                brackerLink(name);
            } else {
                brackerNoLink(name);
            }
        }
    }

    /**
     * Resets the row to the placeholder text; a tap then offers binding a new device or choosing
     * one from the device list.
     */
    private void noBracker() {
        currentHeartRate.setText("获取心率");
        heartPrompt.setVisibility(View.GONE);
        mHRView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 无蓝牙设备
                heartPrompt.setVisibility(View.GONE);
                showBindDeviceDialog2();
            }
        });
    }

    /**
     * Two-button prompt used by the resting heart-rate flow when no bracelet MAC is stored;
     * confirm opens the new-device binding screen. Touching outside cancels it, and the dismiss
     * listener clears dialogShow in every case.
     */
    private void showBindDeviceDialog() {
        if (dialogShow) {
            return;
        }
        dialogShow = true;
        CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bind_bracker_center_confirm_layout, null);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogShow = false;
            }
        });
    }

    /**
     * Sheet with three choices: bind opens the new-device screen, link opens the device list for
     * request code 3 with the current deviceBlue as "data", and cancel closes. onActivityResult
     * stores the device the list returns.
     */
    private void showBindDeviceDialog2() {
        if (dialogShow) {
            return;
        }
        dialogShow = true;
        CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_hr_device_layout, null);
        LinearLayout bind =  view.findViewById(R.id.d_choose_hr_device_layout_bind);
        LinearLayout link =  view.findViewById(R.id.d_choose_hr_device_layout_link);
        TextView cancle =  view.findViewById(R.id.d_choose_hr_device_tv_cancle);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DeviceLinkNewDeviceActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DeviceListActivity.class);
                intent.putExtra("data", deviceBlue);
                startActivityForResult(intent, 3);
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogShow = false;
            }
        });
    }

    /**
     * Shows the brand name with the not-connected suffix; a tap rebuilds the connect dialog and
     * retries the connection.
     */
    private void brackerNoLink(final String name) {
        currentHeartRate.setText(name + "未连接");
        mHRView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 有蓝牙设备
                heartPrompt.setVisibility(View.GONE);
                linkDevice();
            }
        });
    }

    /**
     * initDialog2 replaces the dialog before the retry, so each attempt starts from a fresh dialog
     * and any previous one is dismissed.
     */
    private void linkDevice() {
        initDialog2();
        mBleConncetDialog2.reTryConnect();
    }

    /**
     * Shows the last reading if one arrived, else the placeholder; a tap asks the connect dialog
     * to start a heart-rate read.
     */
    private void brackerLink(String name) {
        heartPrompt.setVisibility(View.GONE);
        if (mHrStr != null) {
            currentHeartRate.setText(mHrStr);
        } else {
            currentHeartRate.setText("获取心率");
        }
        mHRView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 有蓝牙设备
                heartPrompt.setVisibility(View.GONE);
                getHrDialog();
            }
        });
    }

    /**
     * Relies on mBleConncetDialog2 already existing, which initTrackerAbout guarantees once the
     * view has been created.
     */
    private void getHrDialog() {
        LogUtil.d("lysh_","getHrDialog: ");
        mBleConncetDialog2.startHr();
    }

    /**
     * Position 2 marks this page as current: a fresh connect dialog is built, without first
     * dismissing the previous one as initDialog2 does, and the row is redrawn. Any other position
     * clears isHealthPos so Bluetooth state events stop driving the dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPageSelect(HealthActionVPIndexChangeEvent event) {
        if (event.getPos() == 2) {
            isHealthPos = true;

            int randomPic = new Random().nextInt(3);
            int id = R.drawable.mine_wristband_stepimage_sport3;
            switch (randomPic) {
                case 0:
                    id = R.drawable.mine_wristband_stepimage_sport1;
                    break;
                case 1:
                    id = R.drawable.mine_wristband_stepimage_sport2;
                    break;
                case 2:
                    id = R.drawable.mine_wristband_stepimage_sport3;
                    break;
            }
            mBleConncetDialog2 = BleConncetDialog2.newInstance(getActivity(), id, Devices.getName(mUserInfoDataProvider.getBrackletBrand()), this);
            mBleConncetDialog2.setListener(new BleConncetDialog2.Listener() {
                @Override
                public void onClose() {
                    showBrackerStateView();
                }
            });
            showBrackerStateView();
        } else {
            isHealthPos = false;
        }
    }
    
    /**
     * Builds the target sheet fresh on each tap. Two tabs pick distance or duration; each has
     * seven presets and an eighth custom chip that swaps to a number input. Presets uncheck the
     * other seven by hand and record selectIndex. Confirm turns the choice into targetType and
     * runTarget and writes the summary label, cancel clears the target, and the final block
     * restores the previous choice when the sheet reopens.
     */
    @OnClick(R.id.btnSetTarget)
    public void gotoSetTarget(View view) {
        CBDialogBuilder builder = new CBDialogBuilder(getActivity(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.main_aerobic_exercise_target_dialog_layout, null);
        CheckBox distanceTarget = v.findViewById(R.id.distanceTarget);
        View distanceLine = v.findViewById(R.id.distanceLine);
        CheckBox durationTarget = v.findViewById(R.id.durationTarget);
        View durationLine = v.findViewById(R.id.durationLine);
        RelativeLayout distanceLayout = v.findViewById(R.id.distanceLayout);
        RelativeLayout durationLayout = v.findViewById(R.id.durationLayout);
        final LinearLayout distanceTargetSelectLayout = v.findViewById(R.id.distanceTargetSelectLayout);
        final LinearLayout distanceTargetInputLayout = v.findViewById(R.id.distanceTargetInputLayout);
        final LinearLayout durationTargetSelectLayout = v.findViewById(R.id.durationTargetSelectLayout);
        final LinearLayout durationTargetInputLayout = v.findViewById(R.id.durationTargetInputLayout);
        LinearLayout btnReturnDistance = v.findViewById(R.id.btnReturnDistance);
        LinearLayout btnReturnDuration = v.findViewById(R.id.btnReturnDuration);
        final EditText durationInput = v.findViewById(R.id.durationInput);
        final EditText distanceInput = v.findViewById(R.id.distanceInput);
        RadioButton duration1 = v.findViewById(R.id.duration1);
        RadioButton duration2 = v.findViewById(R.id.duration2);
        RadioButton duration3 = v.findViewById(R.id.duration3);
        RadioButton duration4 = v.findViewById(R.id.duration4);
        RadioButton duration5 = v.findViewById(R.id.duration5);
        RadioButton duration6 = v.findViewById(R.id.duration6);
        RadioButton duration7 = v.findViewById(R.id.duration7);
        final RadioButton duration8 = v.findViewById(R.id.duration8);
        RadioButton distance1 = v.findViewById(R.id.distance1);
        RadioButton distance2 = v.findViewById(R.id.distance2);
        RadioButton distance3 = v.findViewById(R.id.distance3);
        RadioButton distance4 = v.findViewById(R.id.distance4);
        RadioButton distance5 = v.findViewById(R.id.distance5);
        RadioButton distance6 = v.findViewById(R.id.distance6);
        RadioButton distance7 = v.findViewById(R.id.distance7);
        final RadioButton distance8 = v.findViewById(R.id.distance8);
        final LinearLayout distance8Layout = v.findViewById(R.id.distance8Layout);
        final TextView distance8Tex = v.findViewById(R.id.distance8Tex);
        final LinearLayout duration8Layout = v.findViewById(R.id.duration8Layout);
        final TextView duration8Tex = v.findViewById(R.id.duration8Tex);

        // Caps the minutes at 720: typing 800 replaces the text with 720 and shows a toast.
        // setText re-enters this watcher with 720, which passes the check, so it doesn't loop.
        durationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    if (Integer.parseInt(s.toString()) > 720) {
                        durationInput.setText("720");
                        ToastUtils.showToast(getContext(), "时长目标最大12小时");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Caps the kilometres at 100 the same way. A lone point is skipped because
        // Float.parseFloat can't parse it, while input like 12. parses as 12.
        distanceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    if (!".".equals(s.toString().trim()) && Float.parseFloat(s.toString()) > 100) {
                        distanceInput.setText("100");
                        ToastUtils.showToast(getContext(), "里程目标最大100公里");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Presets listen for becoming checked; the setChecked(false) calls on the others fire
        // their listeners with false, which they ignore. Picking a preset also hides the custom
        // value chip and shows the plain custom button again.
        distance1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectIndex = 1;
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
                if (b) {
                    selectIndex = 2;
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
                if (b) {
                    selectIndex = 3;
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
                if (b) {
                    selectIndex = 4;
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
                if (b) {
                    selectIndex = 5;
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
                if (b) {
                    selectIndex = 6;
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
                if (b) {
                    selectIndex = 7;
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
        // The custom chip uses a click listener so it opens the input layout even when already
        // checked, which a checked-change listener would not report; the value chip shown after
        // entry does the same, letting the user edit the number.
        distance8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex = 8;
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

        distance8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex = 8;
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

        // Duration presets mirror the distance row and write the same selectIndex field, so
        // switching tabs and picking a chip overwrites the other tab's index.
        duration1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectIndex = 1;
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
                if (b) {
                    selectIndex = 2;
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
                if (b) {
                    selectIndex = 3;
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
                if (b) {
                    selectIndex = 4;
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
                if (b) {
                    selectIndex = 5;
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
                if (b) {
                    selectIndex = 6;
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
                if (b) {
                    selectIndex = 7;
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

        // Same as the distance custom chip, for minutes.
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

        // The two tab checkboxes exclude each other by unchecking the other and swapping underline
        // and layout; which tab is checked decides which branch confirm runs. With neither
        // checked, confirm just closes.
        distanceTarget.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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
                if (b) {
                    distanceTarget.setChecked(false);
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
                // An empty or zero custom distance, or a lone decimal point, falls back to no
                // selection (selectIndex 0) and shows the plain custom button again. A non-zero
                // value shows the chip with the entered kilometres.
                if (!StringUtils.isEmpty(distanceInput.getText().toString()) && !".".equals(distanceInput.getText().toString())) {
                    if (Float.parseFloat(distanceInput.getText().toString()) != 0) {
                        distance8Layout.setVisibility(View.VISIBLE);
                        distance8.setVisibility(View.GONE);
                        distance8Tex.setText(distanceInput.getText().toString() + "公里");
                    } else {
                        distance8.setChecked(false);
                        selectIndex = 0;
                        distance8Layout.setVisibility(View.GONE);
                        distance8.setVisibility(View.VISIBLE);
                    }
                } else {
                    distance8.setChecked(false);
                    selectIndex = 0;
                    distance8Layout.setVisibility(View.GONE);
                    distance8.setVisibility(View.VISIBLE);
                }
                distanceTargetSelectLayout.setVisibility(View.VISIBLE);
                distanceTargetInputLayout.setVisibility(View.GONE);
            }
        });

        // An empty or zero minute count drops back to no selection; any other value shows the
        // value chip, e.g. 45 shows 45 followed by the minute suffix.
        btnReturnDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(durationInput.getText().toString())) {
                    if (Integer.parseInt(durationInput.getText().toString()) != 0) {
                        duration8Layout.setVisibility(View.VISIBLE);
                        duration8.setVisibility(View.GONE);
                        duration8Tex.setText(durationInput.getText().toString() + "分钟");
                    } else {
                        duration8.setChecked(false);
                        selectIndex = 0;
                        duration8Layout.setVisibility(View.GONE);
                        duration8.setVisibility(View.VISIBLE);
                    }
                } else {
                    duration8.setChecked(false);
                    selectIndex = 0;
                    duration8Layout.setVisibility(View.GONE);
                    duration8.setVisibility(View.VISIBLE);
                }
                durationTargetSelectLayout.setVisibility(View.VISIBLE);
                durationTargetInputLayout.setVisibility(View.GONE);
            }
        });

        TextView btnCancel = v.findViewById(R.id.btnCancel);
        TextView btnConfirm = v.findViewById(R.id.btnConfirm);
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.show();
        // Any validation toast returns before dismiss, so the sheet stays open for the user to
        // correct the input.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preset metres are 1000, 2000, 3000, 5000 and 10000, then 21098 and 42195, which
                // get the half and full marathon labels. The custom value is kilometres times 1000
                // truncated to int, e.g. 2.5 gives 2500.
                if (distanceTarget.isChecked()) {
                    if (distance1.isChecked()) {
                        runTarget = 1000;
                    }
                    if (distance2.isChecked()) {
                        runTarget = 2000;
                    }
                    if (distance3.isChecked()) {
                        runTarget = 3000;
                    }
                    if (distance4.isChecked()) {
                        runTarget = 5000;
                    }
                    if (distance5.isChecked()) {
                        runTarget = 10000;
                    }
                    if (distance6.isChecked()) {
                        runTarget = 21098;
                    }
                    if (distance7.isChecked()) {
                        runTarget = 42195;
                    }
                    if (distance8.isChecked()) {
                        // Empty input or a lone point toasts and keeps the sheet open.
                        if (StringUtils.isEmpty(distanceInput.getText().toString()) || ".".equals(distanceInput.getText().toString())) {
                            ToastUtils.showToast(getContext(), "请输入里程目标");
                            return;
                        } else {
                            runTarget = (int) (Float.parseFloat(distanceInput.getText().toString()) * 1000);
                            // Truncation can reach 0, e.g. 0.0004 km gives 0.4 and then 0, which
                            // is rejected here.
                            if (runTarget <= 0) {
                                ToastUtils.showToast(getContext(), "输入里程目标不能为0");
                                return;
                            }
                        }
                    }
                    // Both values must be positive and a distance must be picked. selectIndex is 0
                    // when nothing was picked, or when the custom value was cleared on return from
                    // the input layout.
                    if (selectIndex <= 0 || runTarget <= 0 || !(distance1.isChecked() || distance2.isChecked()
                            || distance3.isChecked() || distance4.isChecked() || distance5.isChecked()
                            || distance6.isChecked() || distance7.isChecked() || distance8.isChecked())) {
                        ToastUtils.showToast(getContext(), "请选择目标");
                        return;
                    }
                    // Written only after validation passes, so a rejected confirm leaves the
                    // earlier targetType in place.
                    targetType = 2;

                    // Presets 6 and 7 show fixed labels instead of a kilometre count.
                    if (distance6.isChecked()) {
                        setTargetTxt.setText("里程目标：半马");
                    } else if (distance7.isChecked()) {
                        setTargetTxt.setText("里程目标：全马");
                    } else {
                        // Whole kilometres print as an integer, e.g. 5000 gives 5; otherwise one
                        // decimal rounded up, e.g. 2500 gives 2.5 and 2510 gives 2.6.
                        if (runTarget % 1000 == 0) {
                            setTargetTxt.setText("里程目标：" + new BigDecimal(runTarget).divide(new BigDecimal(1000), 0, BigDecimal.ROUND_UP).intValue() + "公里");
                        } else {
                            setTargetTxt.setText("里程目标：" + new BigDecimal(runTarget).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP).floatValue() + "公里");
                        }
                    }
                }

                if (durationTarget.isChecked()) {
                    // Preset seconds are 300, 600, 900, 1800, 2700, 3600 and 7200; the custom
                    // value is minutes times 60, e.g. 45 gives 2700.
                    if (duration1.isChecked()) {
                        runTarget = 300;
                    }
                    if (duration2.isChecked()) {
                        runTarget = 600;
                    }
                    if (duration3.isChecked()) {
                        runTarget = 900;
                    }
                    if (duration4.isChecked()) {
                        runTarget = 1800;
                    }
                    if (duration5.isChecked()) {
                        runTarget = 2700;
                    }
                    if (duration6.isChecked()) {
                        runTarget = 3600;
                    }
                    if (duration7.isChecked()) {
                        runTarget = 7200;
                    }
                    if (duration8.isChecked()) {
                        // Empty custom minutes toast and keep the sheet open.
                        if (StringUtils.isEmpty(durationInput.getText().toString())) {
                            ToastUtils.showToast(getContext(), "请输入时长目标");
                            return;
                        } else {
                            runTarget = Integer.parseInt(durationInput.getText().toString()) * 60;
                            if (runTarget <= 0) {
                                ToastUtils.showToast(getContext(), "输入时长目标不能为0");
                                return;
                            }
                        }
                    }
                    if (selectIndex <= 0 || runTarget <= 0 || !(duration1.isChecked() || duration2.isChecked()
                            || duration3.isChecked() || duration4.isChecked() || duration5.isChecked()
                            || duration6.isChecked() || duration7.isChecked() || duration8.isChecked())) {
                        ToastUtils.showToast(getContext(), "请选择目标");
                        return;
                    }
                    targetType = 1;

                    // Minutes are seconds divided by 60 rounded up; every value reaching here is a
                    // multiple of 60, so 2700 shows 45.
                    setTargetTxt.setText("时长目标：" + new BigDecimal(runTarget).divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP).intValue() + "分钟");
                }

                dialog.dismiss();
            }
        });
        // Cancel clears the target entirely rather than only closing, and restores the default
        // label text.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                targetType = 0;
                runTarget = 0;
                setTargetTxt.setText(R.string.set_target_text);
                dialog.dismiss();
            }
        });
        // Reopening restores the saved tab and chip from targetType and selectIndex; checking a
        // preset fires its listener, which unchecks the rest. For the custom chip the input is
        // refilled from runTarget, e.g. 2500 metres as 2.5, 3000 as 3, and 2700 seconds as 45.
        if (targetType == 2) {
            distanceTarget.setChecked(true);
            switch (selectIndex) {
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
                case 8:
                    distance8.setChecked(true);
                    distanceTargetSelectLayout.setVisibility(View.GONE);
                    distanceTargetInputLayout.setVisibility(View.VISIBLE);
                    if (runTarget % 1000 == 0) {
                        distanceInput.setText(String.valueOf(new BigDecimal(runTarget).divide(new BigDecimal(1000), 0, BigDecimal.ROUND_UP).intValue()));
                    } else {
                        distanceInput.setText(String.valueOf(new BigDecimal(runTarget).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP).floatValue()));
                    }

                    distance8.setVisibility(View.GONE);
                    distance8Layout.setVisibility(View.VISIBLE);
                    distance8Tex.setText(durationInput.getText().toString());
                    break;
            }
        } else if (targetType == 1) {
            durationTarget.setChecked(true);
            switch (selectIndex) {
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
                    durationInput.setText(String.valueOf(new BigDecimal(runTarget).divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP).intValue()));

                    duration8.setVisibility(View.GONE);
                    duration8Layout.setVisibility(View.VISIBLE);
                    duration8Tex.setText(durationInput.getText().toString());
                    break;
            }
        }
    }

    /**
     * Opens the warm-up plan with train_type 1 only when a response with a template id exists;
     * otherwise the tap does nothing.
     */
    @OnClick(R.id.gotoHot)
    public void gotoHot(View view) {
        if (response != null && !StringUtils.isEmpty(response.getWarmUpTemplateId())) {
            Intent intent = new Intent(getContext(), RunSchemeDetailActivity.class);
            intent.putExtra("template_id", response.getWarmUpTemplateId());
            intent.putExtra("train_type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reconnects a remembered device once checkBleDevice passes. With no bracelet MAC but a saved
     * run-device MAC and name, it scans and offers the device whose address matches; with a
     * bracelet MAC it posts DeviceChangeEvent with an empty name, that MAC and the stored brand.
     * With neither it does nothing.
     */
    public void scanDeviceList() {
        if (StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())
                && !StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getRunDeviceMac())
                && !StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getRunDeviceName())) {
            bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
            if (checkBleDevice()) {
                // 搜索之前连接过的心率设备
                getDeviceManager().SetMioDeviceScanCallback_MIO(new MioDeviceManager.MioDeviceScanCallback() {

                    @Override
                    public void OnDeviceFound_MIO(String name, String deviceAddress, String serialNumber, String manufacturerName, String curType, int rssi) {
                        // Only the saved address counts and other devices are ignored. Scanning
                        // stops on the first match, and the dialog is posted to the UI thread
                        // because the SDK callback is not assumed to run there.
                        if (CuApplication.getUserInfoDataProvider().getRunDeviceMac().equals(deviceAddress)) {
                            final DeviceBlue deviceBlue = new DeviceBlue();
                            deviceBlue.setName(name);
                            deviceBlue.setMac(deviceAddress);
                            deviceBlue.setCurType(curType);
                            deviceBlue.setRssi(rssi);
                            // 找到后停止搜索
                            getDeviceManager().StopDeviceScan_MIO();
                            activity.runOnUiThread(new Runnable() {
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
                // 开始搜索
                getDeviceManager().StartDeviceScan_MIO(activity, 1, 10);
            }
        } else if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
            bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
            if (checkBleDevice()) {
                // 自动连接之前连接了的智能手环
                EventBus.getDefault().post(new DeviceChangeEvent("", CuApplication.getUserInfoDataProvider().getBraceletMac(), CuApplication.getUserInfoDataProvider().getBrackletBrand()));
            }
        }
    }

    /**
     * Called by the pager on visibility changes. Becoming visible posts GuideEvent while the run
     * guide flag is unset, or else starts the reconnect scan when the step service isn't marked
     * started. Both directions make sure RunStepService runs. StartHeartEvent is posted sticky so
     * a subscriber registering later still receives it, and hiding posts StopHeartEvent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        super.onHiddenChanged(isVisibleToUser);
        fragmentIsVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // 引导用户配置设置的弹窗
            if (!CuApplication.getAppPrivicer().isRunGuideFlag()) {
                EventBus.getDefault().post(new GuideEvent());
            } else {
                if (!activity.isStartService()) {
                    // 链接设备
                    scanDeviceList();
                }
            }

            checkRunStepServiceOpen();
            EventBus.getDefault().postSticky(new StartHeartEvent());
        } else {
            checkRunStepServiceOpen();
            EventBus.getDefault().post(new StopHeartEvent());
        }
    }

    /**
     * On the first show, or a show driven by the lifecycle, starts RunStepService once and marks
     * it started on the activity, then refreshes aerobic info from the server.
     */
    @Override
    public void onViewPagerFagmentShow(boolean isShow, boolean isFirst, boolean isCallByLifeCircle) {
        if (isShow && (isFirst || isCallByLifeCircle)) {
            if (activity != null && !activity.isStartService()) {
                Intent intent = new Intent(CuApplication.getContext(), RunStepService.class);
                CuApplication.getContext().startService(intent);
                activity.setStartService(true);
            }
            loadAerobicInfo();
        }
    }

    /**
     * Starts the service whenever it has no live instance, regardless of the activity's flag, then
     * sets that flag.
     */
    private void checkRunStepServiceOpen() {
        if (RunStepService.getInstance() == null) {
            if (activity != null) {
                Intent intent = new Intent(CuApplication.getContext(), RunStepService.class);
                CuApplication.getContext().startService(intent);
                activity.setStartService(true);
            }
        }
    }

    /**
     * Returns true when Bluetooth is on, or when it is off but the activity's isCheck flag is set.
     * Off without that flag shows the enable prompt and returns false; no adapter toasts that
     * Bluetooth isn't supported and returns false.
     */
    public boolean checkBleDevice() {

        bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled() && !activity.isCheck()) {
                showBluDialog();
                return false;
            } else {
                return true;
            }
        } else {
            ToastUtils.showToast(activity, R.string.no_support_blu_text);
            return false;
        }
    }

    /**
     * Fetches the SDK manager again if the field is null, so callers always get an instance.
     */
    public MioDeviceManager getDeviceManager() {
        if (mMIODeviceManager == null) {
            mMIODeviceManager = MioDeviceManager.GetMioDeviceManager_MIO();
        }
        return mMIODeviceManager;
    }

    /**
     * Confirm adopts the found device as deviceBlue and posts DeviceChangeEvent with brand 4 when
     * the name contains FUSE, else 3. Outside touches don't close this dialog, so the user must
     * answer it.
     */
    private void showDeviceSelectDialog(final DeviceBlue deviceBlue) {
        CBDialogBuilder builder = new CBDialogBuilder(getActivity());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_run_device_select_layout, null);
        TextView content = view.findViewById(R.id.content);
        TextView subContent = view.findViewById(R.id.subContent);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        content.setText("已经搜索到上次连接的心率设备：" + deviceBlue.getName() + "是否连接？");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainAerobicExerciseFragment.this.deviceBlue = deviceBlue;
                EventBus.getDefault().post(new DeviceChangeEvent(deviceBlue.getName(), deviceBlue.getMac(), deviceBlue.getName().contains("FUSE") ? 4 : 3));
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

    @OnClick(R.id.btnSetting)
    public void gotoSetting(View view) {
        Intent intent = new Intent(getContext(), RunSettingAcvitity.class);
        // Passes the current response as "data"; it is null before any load has succeeded.
        intent.putExtra("data", response);
        startActivity(intent);
    }

    @OnClick(R.id.runRecord)
    public void gotoRunRecord(View view) {
        // Maps the sport to the record list type: 1 and 2 both give 1, 3 gives 2 and 4 gives 3.
        Intent intent = new Intent(activity, SportRecordListActivity.class);
        switch (runType) {
            case 1:
            case 2:
                intent.putExtra("type", 1);
                break;
            case 3:
            case 4:
                intent.putExtra("type", runType - 1);
                break;
        }
        startActivity(intent);
    }

    @OnClick(R.id.heartPrompt)
    public void heartPrompt(View view) {
        heartPrompt.setVisibility(View.GONE);
    }

    // 开始运动
    @OnClick(R.id.startRun)
    public void startRun(View view) {
        // Bluetooth being off only prompts; the prompt's cancel also calls startRun(), so a run
        // can begin without a wearable.
        if (!DeviceManager.checkBleOpen()) {
            mBleOpenDialog.show();
        } else {
            startRun();
        }
    }

    /**
     * A positive max heart rate in the response is required to start; otherwise the user is sent
     * through resting heart-rate setup first.
     */
    private void startRun(){
        if (response != null && (response.getMaxHr() > 0)) {
            startAfterGpsCheck();
        } else {
            showHrRestDialog();
        }
    }


    // 进入运动选择的时候，先提示用户是不是需要设置心率相关信息
    private void showHrRestDialog() {
        // Prompt with a single confirm that opens the setup sheet; it has no other exit in this
        // code.
        CBDialogBuilder builder = new CBDialogBuilder(activity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.train_hr_rest_dialog_layout, null);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        builder.setView(view);
        final Dialog dialog = builder.create();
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
     * Setup sheet: closing returns to the prompt. The measure option needs checkBleDevice and a
     * stored bracelet MAC to open HrRestAddActivity, else shows the bind prompt; the self-entry
     * option opens HrRestSelfAddActivity. Both use request code 1001, and the sheet is dismissed
     * after either option.
     */
    private void showHrRestAdd() {
        CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.monitor_hr_rest_add_dialog_layout, null);
        ImageView btnClose = view.findViewById(R.id.btnClose);
        TextView btnAddWeight = view.findViewById(R.id.btnAddWeight);
        TextView btnAddwaistline = view.findViewById(R.id.btnAddwaistline);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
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
                if (checkBleDevice()) {
                    if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
                        Intent intent = new Intent(getContext(), HrRestAddActivity.class);
                        startActivityForResult(intent, 1001);
                    } else {
                        showBindDeviceDialog();
                    }
                }
                dialog.dismiss();
            }
        });
        btnAddwaistline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HrRestSelfAddActivity.class);
                startActivityForResult(intent, 1001);
                dialog.dismiss();
            }
        });
    }

    /**
     * Only positive readings update the row, the cached mHrStr and the connect dialog; zero or
     * negative readings leave the last value showing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent event) {
        if (event != null) {
            if (event.getHeartRate() > 0) {
                mHrStr = getString(R.string.current_heart_rate_text, String.valueOf(event.getHeartRate()));
                currentHeartRate.setText(getString(R.string.current_heart_rate_text, String.valueOf(event.getHeartRate())));

                mBleConncetDialog2.obtainHR(event.getHeartRate());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClickEvent event) {
        // ClickEvent starts the same reconnect scan as becoming visible.
        scanDeviceList();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceChangeEvent event) {
        // A device change resets the row text to the placeholder until a new reading arrives.
        currentHeartRate.setText("获取心率");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshEvent event) {
        // RefreshEvent reloads aerobic info; if a load already succeeded, firstFlag is false and
        // runType keeps the user's choice.
        loadAerobicInfo();
    }


    /**
     * Each failing check shows its own prompt and returns, so the user taps start again after
     * fixing it. Type 2 skips GPS and location; storage is always required. On success RunActivity
     * receives RunInitData with the sport, target and device, and the activity's service flag is
     * cleared.
     */
    private void startAfterGpsCheck() {
        if (runType != 2) {
            if (!checkIsOpenGps()) {
                return;
            }

            if (!isGetLocationPermission()) {
                return;
            }
        }
        if (!checkSdPermision()) {
            return;
        }
        Intent intent = new Intent(getContext(), RunActivity.class);
        RunInitData data = new RunInitData(runType, targetType, runTarget);
        data.setDeviceBlue(deviceBlue);
        intent.putExtra("init_data", data);
        startActivity(intent);
        activity.setStartService(false);
    }

    /**
     * With the GPS provider off, shows a non-cancelable dialog whose confirm opens location
     * settings under request code 0, and returns false; onActivityResult checks again on return.
     */
    private boolean checkIsOpenGps() {
        if (locationManager == null) {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        }
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            CBDialogBuilder builder = new CBDialogBuilder(getContext());
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_request_gps_layout, null);
            TextView content = view.findViewById(R.id.content);
            TextView secondcontent = view.findViewById(R.id.secondcontent);
            TextView btnConfirm = view.findViewById(R.id.btnConfirm);
            TextView btnCancel = view.findViewById(R.id.btnCancel);
            content.setText("定位服务未开启");
            secondcontent.setText("开启定位服务，您的运动数据才可以正常记录");
            builder.setView(view);
            final Dialog dialog = builder.create();
            dialog.show();
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //构建Intent（此处为打开GPS设置的ACTION，字符串为：android.settings.LOCATION_SOURCE_SETTINGS）
                    Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    //通过startActivityForResult的方式启动一个activity，请求码可以自己设置
                    startActivityForResult(gpsIntent, 0);//此处是请求码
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

    private void checkGpsStatus() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
    }

    /**
     * 检测定位权限
     */
    private void checkLocationPermission() {
        // Requests location when missing, otherwise calls checkGpsStatus; reached from a denied
        // permission result and from returning from app settings.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(LOCATION_PERMISSION_CODE);
        } else {
            checkGpsStatus();
        }
    }

    /**
     * Requests location when missing and returns false, so callers stop and wait for the user.
     */
    private boolean isGetLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(LOCATION_PERMISSION_CODE);
            return false;
        }
        return true;
    }

    /**
     * Same pattern for external storage under its own request code.
     */
    private boolean checkSdPermision() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(STORAGE_PERMISSION_CODE);
            return false;
        }
        return true;
    }


    /**
     * 权限组成员
     */
    private static final int LOCATION_PERMISSION_CODE = 100;
    /**
     * Request codes for requestPermission and onRequestPermissionsResult, distinct from code 1
     * used by checkBlePermission and the app-settings return.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;

    /**
     * 权限请求
     */
    private void requestPermission(int code) {
        // An unknown code maps to an empty string and nothing is requested.
        String permission = getPermissionString(code);
        if (StringUtils.isEmpty(permission)) {
            return;
        }
        // When no rationale is due, the system request is made only the very first time any
        // permission is requested, as tracked by isActivityFirstRun. After that, location falls
        // back to a dialog that leads to the app settings, and other permissions are requested
        // directly.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            if (isActivityFirstRun(activity)) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
            } else {
                Log.e("需要请求权限才能定位", "需要请求权限才能定位");
                if (code == LOCATION_PERMISSION_CODE) {
                    CBDialogBuilder builder = new CBDialogBuilder(getActivity());
                    builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
                    builder.setTouchOutSideCancelable(false);
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_quit_confirm_layout, null);
                    TextView content = view.findViewById(R.id.content);
                    TextView btnConfirm = view.findViewById(R.id.btnConfirm);
                    TextView btnCancel = view.findViewById(R.id.btnCancel);
                    content.setText("需要请求权限才能定位");
                    builder.setView(view);
                    final Dialog dialog = builder.create();
                    dialog.show();
                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doPositiveClick(LOCATION_PERMISSION_CODE);
                            dialog.dismiss();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
        }
    }

    /**
     * 判断是否是第一次请求权限
     */
    public static boolean isActivityFirstRun(Activity activity) {
        // Reads first_run from the isfirstrequest preferences, defaulting to true, and writes
        // false in both branches. It returns true only on the first call after the app's data is
        // created, whichever permission asked.
        boolean isFirst = true;
        // 使用Preferences存储数据
        SharedPreferences preferences = activity.getSharedPreferences("isfirstrequest", Context.MODE_PRIVATE);
        // 获取编辑器
        SharedPreferences.Editor editor = preferences.edit();
        // 首次运行标志，从SharedPreferences中读取，默认为true（首次使用）
        isFirst = preferences.getBoolean("first_run", true);

        if (isFirst) {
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
     * Opens this app's details page in system settings under request code 1; onActivityResult
     * rechecks location when the user returns.
     */
    public void doPositiveClick(int code) {
        String permission = getPermissionString(code);
        if (StringUtils.isEmpty(permission)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        startActivityForResult(intent, 1);
    }

    /**
     * Location: granted goes to checkGpsStatus, denied asks again through checkLocationPermission,
     * which can lead to the settings dialog. Storage only toasts. Code 1 is the location request
     * from checkBlePermission: granted posts DeviceConnectEvent, otherwise it rechecks and toasts.
     * Other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_CODE:
                // grantResults can be empty when the request is interrupted, hence the length
                // check before indexing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGpsStatus();
                } else {
                    checkLocationPermission();
                }
                break;

            case STORAGE_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, "存储权限已获取", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "存储权限被拒绝", Toast.LENGTH_SHORT).show();
                    Log.i("MY", "定位权限被拒绝");
                }

                break;
            case 1:
                // 判断是否获得了权限
                if (permissions.length != 1 || !TextUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    checkBlePermission(getContext());
                    ToastUtils.showToast(getContext(), "请允许获取该权限，否则此功能将无法正常使用");
                } else {
                    EventBus.getDefault().post(new DeviceConnectEvent());
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Checks BLUETOOTH and BLUETOOTH_ADMIN without requesting them; if either is missing it toasts
     * and returns false. Otherwise it requests fine location under code 1 when missing and returns
     * true, even while that request is still pending.
     */
    private boolean checkBlePermission(Context context) {

        int p1 = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH);
        int p2 = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN);
        List<String> permissions = new ArrayList<>();
        if (p1 != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH);
        }
        if (p2 != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        }
        if (!permissions.isEmpty()) {
            ToastUtils.showToast(getContext(), "请检查蓝牙权限");
            return false;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }

        return true;
    }

    /**
     * The view with the cancel id carries the enable label and fires the system Bluetooth enable
     * request with FLAG_ACTIVITY_NEW_TASK; the confirm id carries the decline label and only
     * closes the dialog.
     */
    public void showBluDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(getActivity());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_max_layout, null);
        TextView content = view.findViewById(R.id.content);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        content.setText("连接蓝牙手环获取心率，\n可以让运动更有效哦!");
        btnCancel.setText("立即开启");
        btnConfirm.setText("不了");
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
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Request codes: 0 is the return from location settings, reopening the GPS dialog if still
     * off; 1 the return from app details, rechecking location; 3 the device list result, kept only
     * when data is present; the connect dialog's open-Bluetooth code retries the link on
     * RESULT_OK. Java requires distinct constant case labels, so that code differs from 0, 1 and
     * 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0: {//open GPS
                if (!GpsUtils.isOPen(getContext())) {
                    checkIsOpenGps();
                }
                break;
            }
            case 1: {//back from app settings
                checkLocationPermission();
                break;
            }
            case 3: {//device selector
                if (data != null) {
                    deviceBlue = (DeviceBlue) data.getSerializableExtra("data");
                }
                break;
            }
            case BleConncetDialog2.openBleRequsetCode:
                if (resultCode == Activity.RESULT_OK) {
                    linkDevice();
                }
                break;
        }
    }

    /**
     * Fetches aerobic info through the activity's HTTP manager. On success it stores the response,
     * saves it as JSON for the next initView, adopts the last type only on the first success,
     * applies it through setData and then clears firstFlag. A null body changes nothing.
     */
    private void loadAerobicInfo() {
        UserRequest request = new UserRequest();
        AerobicInfoApi aerobicInfoApi = new AerobicInfoApi(new HttpOnNextListener<AerobicInfoResponse>() {
            @Override
            public void onSuccess(AerobicInfoResponse data) {
                if (data != null) {
                    response = data;
                    String runData = new Gson().toJson(data);
                    CuApplication.getUserInfoDataProvider().setAerobicInfo(runData);
                    if (firstFlag) {
                        if (response.getLastType() == 0) {
                            runType = 1;
                        } else {
                            runType = response.getLastType();
                        }
                    }
                    setData(data);
                    firstFlag = false;
                }
            }
        }, activity);
        aerobicInfoApi.setCache(true);
        aerobicInfoApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(aerobicInfoApi);
    }

    /**
     * Checks the button for runType and shows its total in km: metres divided by 1000 to two
     * places, half up, e.g. 12345 gives 12.35. Without a response it shows 0.00. Riding hides the
     * warm-up link and the other three show it; values outside 1 to 4 change nothing.
     */
    private void setData(int runType) {
        DecimalFormat df = new DecimalFormat("#0.00");
        switch (runType) {
            case 1:
                outRun.setChecked(true);
                inRun.setChecked(false);
                walk.setChecked(false);
                riding.setChecked(false);
                gotoHot.setVisibility(View.VISIBLE);
                if (response != null) {
                    runTotalDistance.setText(df.format(new BigDecimal(response.getOutdoorRunDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                } else {
                    runTotalDistance.setText(df.format(new BigDecimal(0).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                }
                break;
            case 2:
                outRun.setChecked(false);
                inRun.setChecked(true);
                walk.setChecked(false);
                riding.setChecked(false);
                gotoHot.setVisibility(View.VISIBLE);
                if (response != null) {
                    runTotalDistance.setText(df.format(new BigDecimal(response.getIndoorRunDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                } else {
                    runTotalDistance.setText(df.format(new BigDecimal(0).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                }
                break;
            case 3:
                outRun.setChecked(false);
                inRun.setChecked(false);
                walk.setChecked(true);
                riding.setChecked(false);
                gotoHot.setVisibility(View.VISIBLE);
                if (response != null) {
                    runTotalDistance.setText(df.format(new BigDecimal(response.getWalkDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                } else {
                    runTotalDistance.setText(df.format(new BigDecimal(0).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                }
                break;
            case 4:
                outRun.setChecked(false);
                inRun.setChecked(false);
                walk.setChecked(false);
                riding.setChecked(true);
                gotoHot.setVisibility(View.INVISIBLE);
                if (response != null) {
                    runTotalDistance.setText(df.format(new BigDecimal(response.getCycleDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                } else {
                    runTotalDistance.setText(df.format(new BigDecimal(0).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                }
                break;
        }
    }

    /**
     * Applies server settings first: config type 1 sets run voice and posts
     * RunSoundEnableChangeEvent, type 2 sets keep light, each true when status is non-zero and
     * saved at once; other types are ignored. Then shows the total for the current runType,
     * rechecking the buttons only while firstFlag holds.
     */
    private void setData(AerobicInfoResponse response) {
        if (response.getConfigList() != null && response.getConfigList().size() > 0) {
            for (AerobicInfoConfig config : response.getConfigList()) {
                switch (config.getConfigType()) {
                    case 1:
                        EventBus.getDefault().post(new RunSoundEnableChangeEvent(config.getStatus() != 0));
                        CuApplication.getUserLocalSettingDataProvider().setRunVoice(config.getStatus() != 0);
                        CuApplication.getUserLocalSettingDataProvider().saveData();
                        break;
                    case 2:
                        CuApplication.getUserLocalSettingDataProvider().setKeepLight(config.getStatus() != 0);
                        CuApplication.getUserLocalSettingDataProvider().saveData();
                        break;
                }
            }
        }

        DecimalFormat df = new DecimalFormat("#0.00");
        switch (runType) {
            case 1:
                if (firstFlag) {
                    outRun.setChecked(true);
                    inRun.setChecked(false);
                    walk.setChecked(false);
                    riding.setChecked(false);
                    gotoHot.setVisibility(View.VISIBLE);
                }
                runTotalDistance.setText(df.format(new BigDecimal(response.getOutdoorRunDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                break;
            case 2:
                if (firstFlag) {
                    outRun.setChecked(false);
                    inRun.setChecked(true);
                    walk.setChecked(false);
                    riding.setChecked(false);
                    gotoHot.setVisibility(View.VISIBLE);
                }
                runTotalDistance.setText(df.format(new BigDecimal(response.getIndoorRunDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                break;
            case 3:
                if (firstFlag) {
                    outRun.setChecked(false);
                    inRun.setChecked(false);
                    walk.setChecked(true);
                    riding.setChecked(false);
                    gotoHot.setVisibility(View.VISIBLE);
                }
                runTotalDistance.setText(df.format(new BigDecimal(response.getWalkDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                break;
            case 4:
                if (firstFlag) {
                    outRun.setChecked(false);
                    inRun.setChecked(false);
                    walk.setChecked(false);
                    riding.setChecked(true);
                    gotoHot.setVisibility(View.INVISIBLE);
                }
                runTotalDistance.setText(df.format(new BigDecimal(response.getCycleDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event) {
        // Acts only when this page is current, the activity is resumed and the fragment visible.
        // The row is redrawn, then an on state closes the enable prompt and retries the link, and
        // an off state closes the connect dialog.
        if (!isHealthPos) {
            return;
        }

        if (!canShowBleDialog()) {
            return;
        }

        showBrackerStateView();

        if (event.isOpen()) {
            mBleOpenDialog.dismiss();
            linkDevice();
        } else {
            mBleConncetDialog2.dismiss();
        }
    }

    private boolean canShowBleDialog() {
        // Needs getActivity() to be non-null; the lifecycle state must be exactly RESUMED, not
        // merely started.
        return getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && fragmentIsVisible;
    }

    @Override
    public void onDestroyView() {
        // Dismisses the connect dialog so it doesn't stay over a destroyed view; the bus stays
        // registered until onDestroy.
        super.onDestroyView();
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent event) {
        // A link state change redraws the row regardless of page position.
        showBrackerStateView();
    }

    /**
     * Maps the location code to fine location and the storage code to external storage write; any
     * other code yields an empty string, which both callers treat as nothing to do.
     */
    private String getPermissionString(int code) {
        String permission = "";
        switch (code) {
            case LOCATION_PERMISSION_CODE:
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case STORAGE_PERMISSION_CODE:
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;

            default:
                break;
        }
        return permission;
    }

}
