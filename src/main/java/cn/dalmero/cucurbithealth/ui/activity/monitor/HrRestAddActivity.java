/*
 * Lets the user measure a resting heart rate from a connected Bluetooth device and upload it.
 * Start checks that Bluetooth is on and the device is linked, then asks HeartManager for readings
 * and starts a 30-second no-signal timeout on the handler (message 1001). The first valid
 * HeartRateEvent cancels that timeout and starts a 10-second averaging window (message 1002). When
 * the window ends, the rounded-up average of the collected readings is shown and Save is enabled.
 * Saving posts the value with type 1, returns result 1002 and broadcasts AddRefreshEvent.
 * startFlag, heartList and the two counters are shared by click handlers, main-thread EventBus
 * subscribers and the handler.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.UserInfoDataProvider;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.monitor.VitalityValueResponse;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceFailEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorHrRestSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.HrRestRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;
import cn.dalmero.cucurbithealth.utils.dialog.BleConncetDialog2;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 心率录入
 */

public class HrRestAddActivity extends BaseTitleCompatActivity {

    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.retryStart)
    LinearLayout retryStart;
    @BindView(R.id.btnStart)
    TextView btnStart;
    @BindView(R.id.heartLayout)
    LinearLayout heartLayout;
    @BindView(R.id.btnRetrySub)
    TextView btnRetrySub;
    @BindView(R.id.heartValue)
    TextView heartValue;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.heartBg2)
    ImageView heartBg2;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.change)
    TextView change;

    /**
     * True only while a measurement runs; HeartRateEvent and DeviceFailEvent do nothing while it
     * is false.
     */
    private boolean startFlag = false;
    private DeviceBlue deviceBlue;
    /**
     * Readings gathered in the current run; cleared on each start, and its emptiness marks the
     * first reading.
     */
    private List<Integer> heartList = new ArrayList<>();
    private HeartManager heartManager;

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    /**
     * Either 3 or 4 when a device came in the intent, otherwise the bracelet brand from user info;
     * connectDevice picks its source by this value.
     */
    private int brand;//设备品牌

    private BleConncetDialog2 mBleConncetDialog2;
    private int mNolinkColor;
    private int mLinkColor;
    private UserInfoDataProvider mUserInfoDataProvider;
    private DeviceManager mDeviceManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: initTrackerAbout sets mDeviceManager and mUserInfoDataProvider before
        // later steps read them, and stopHrTicks drops any pending countdown messages. The boolean
        // from checkBleDevice is ignored here; the call only shows the dialog or toast.
        super.onCreate(savedInstanceState);
        initTrackerAbout();
        initData();
        initView();
        stopHrTicks();
        checkBleDevice();
        //蓝牙设备状态
        showBrackerStateView();
    }

    private void initTrackerAbout() {
        mUserInfoDataProvider = CuApplication.getUserInfoDataProvider();
        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        // Needs mUserInfoDataProvider already set, because the dialog shows the bracelet brand
        // name.
        initDialog2();
    }

    /**
     * 设备匹配dialog
     */
    private void initDialog2() {
        // Dismisses the old dialog before replacing it, so repeated linkDevice calls leave only
        // one dialog on screen.
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
            mBleConncetDialog2.bleOpenDialogDismiss();
        }
        mBleConncetDialog2 = BleConncetDialog2.newInstance(this,
                R.drawable.mine_wristband_stepimage_hrrest,
                Devices.getName(mUserInfoDataProvider.getBrackletBrand()));
        mBleConncetDialog2.setListener(new BleConncetDialog2.Listener() {
            @Override
            public void onClose() {
                startHr();
                showBrackerStateView();
            }
        });
    }

    /**
     * 开始获取心率
     */
    private void startHr() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.monitor_hr_rest_add_layout;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Device chosen by the caller; may be null, in which case initView falls back to the
        // bracelet stored in user info.
        deviceBlue = (DeviceBlue) getIntent().getSerializableExtra("data");
        // Text colours for the badge: mNolinkColor for "去连接", mLinkColor for "已连接".
        mNolinkColor = Color.parseColor("#5ac7f4");
        mLinkColor = Color.parseColor("#9b9bbe");
    }

    private void initView() {
        setBackView();
        setTitleText("智能设备录入");
        // Save stays disabled until an averaging window finishes.
        btnSave.setEnabled(false);
        if (deviceBlue == null) {
            setDeviceName();
        } else {
            change.setVisibility(View.VISIBLE);
            deviceName.setText("智能设备：" + deviceBlue.getName());
            // Example: a name containing "FUSE" gives brand 4; any other name gives 3.
            brand = deviceBlue.getName().contains("FUSE") ? 4 : 3;
        }
    }

    private void stopHrTicks() {
        // Cancels both countdowns: 1001 through stopHrCount and 1002 directly. The counters
        // themselves are not reset here.
        stopHrCount();
        if (handler.hasMessages(1002)) {
            handler.removeMessages(1002);
        }
    }

    /**
     * 点击更换设备，没有匹配设备匹配设备
     */
    @OnClick(R.id.btnSelectDevice)
    public void btnSelectDevice(View view) {
        // Opens the pairing dialog only when not connected; otherwise it just restyles the badge.
        if (!mDeviceManager.isConnect()) {
            linkDevice();
        } else {
            textViewLinkStyle();
        }
    }

    private void linkDevice() {
        // Recreates the dialog each time so it is fresh, then asks it to retry the connection.
        initDialog2();
        mBleConncetDialog2.reTryConnect();
    }

    /**
     * 判断蓝牙是否连接
     */
    private void showBrackerStateView() {
        boolean isConnect = mDeviceManager.isConnect();
        if (isConnect) {
            textViewLinkStyle();
        } else {
            change.setBackgroundResource(R.drawable.shape_ble_to_bind_bg);
            change.setTextColor(mNolinkColor);
            change.setText("去连接");
        }
    }

    private void textViewLinkStyle() {
        change.setText("已连接");
        change.setBackground(null);
        change.setTextColor(mLinkColor);
    }

    /**
     * 保存当前心率值
     */
    @OnClick(R.id.btnSave)
    public void btnSave(View view) {
        // The displayed text is either the latest reading or the computed average; empty text or a
        // value of 0 or less saves nothing.
        if (!StringUtils.isEmpty(heartValue.getText().toString())) {
            int data = Integer.parseInt(heartValue.getText().toString());
            if (data > 0) {
                loadDataSave(data);
            }
        }
    }

    private void loadDataSave(int heartRate) {
        HrRestRequest hrRestRequest = new HrRestRequest();
        hrRestRequest.setHeartRate(heartRate);
        // 录入安静心率type为1
        hrRestRequest.setType(1);
        // Timestamp in epoch milliseconds at the moment of saving.
        hrRestRequest.setDataTime(System.currentTimeMillis());
        MonitorHrRestSaveApi mobileApi = new MonitorHrRestSaveApi(new HttpOnNextListener<VitalityValueResponse>() {
            @Override
            public void onSuccess(VitalityValueResponse o) {
                // The result carries the returned vitality value only when the response is
                // non-null, plus loadFlag 1, under result code 1002.
                Intent intent = new Intent();
                if (o != null) {
                    intent.putExtra("value", o.getVitalityValue());
                }
                intent.putExtra("loadFlag", 1);
                setResult(1002, intent);
                EventBus.getDefault().post(new AddRefreshEvent());
                finish();
            }
        }, this);
        mobileApi.addRequstBody(hrRestRequest);
        // The request shows a progress indicator with "保存中" while it runs.
        mobileApi.setLoadContent("保存中");
        mobileApi.setShowProgress(true);
        httpManager.doHttpDealF(mobileApi);
    }

    @OnClick({R.id.retryStart, R.id.btnStart, R.id.btnRetrySub})
    public void btnStart(View v) {
        // When this is false, checkBleDevice has already shown the enable dialog or the
        // unsupported toast.
        if (checkBleDevice()) {
            if (mDeviceManager.isConnect()) {
                // 连接手环或者蓝牙
                startFlag = true;
                progressLoad.setVisibility(View.VISIBLE);
                retryStart.setVisibility(View.GONE);
                btnStart.setVisibility(View.GONE);
                heartBg2.setVisibility(View.GONE);
                heartLayout.setVisibility(View.VISIBLE);
                heartValue.setVisibility(View.GONE);
                state.setVisibility(View.VISIBLE);
                state.setText("心率获取中");
                btnRetrySub.setVisibility(View.GONE);
                // Clearing the readings makes the average cover only this run and lets the first
                // reading be detected.
                heartList.clear();
                btnSave.setEnabled(false);
                connectDevice();
                // Starts the 30-second timeout that ends the run if no reading arrives.
                startHrCount();
            } else {
                // Records that linking was triggered from Start; showBleDialog's cancel button
                // clears it.
                setClickStatToLinkBle(true);
                linkDevice();
            }
        }
    }

    private void connectDevice() {
        if (heartManager == null) {
            // Obtained lazily and kept for later stop calls.
            heartManager = HeartManager.getInstance(getApplication());
        }
        // Brands 3 and 4 read the run device's MAC and name; any other brand uses the bracelet
        // brand and MAC with an empty name.
        if (brand == 3 || brand == 4) {
            heartManager.getHeartValue(brand, CuApplication.getUserInfoDataProvider().getRunDeviceMac(), CuApplication.getUserInfoDataProvider().getRunDeviceName());
        } else {
            heartManager.getHeartValue(CuApplication.getUserInfoDataProvider().getBrackletBrand(), CuApplication.getUserInfoDataProvider().getBraceletMac(), "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reading source and closes the pairing dialog when the screen goes away.
        if (heartManager != null) {
            heartManager.stop();
        }
        if (mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceFailEvent deviceFailEvent) {
        if (deviceFailEvent != null) {
            // A device failure during a run switches to the retry layout. The value 20 does not
            // carry into the next run because startHrCount resets the counter to 30.
            if (startFlag) {
                stopHrCount();
                countTimeDown = 20;
                retryStart.setVisibility(View.VISIBLE);
                heartLayout.setVisibility(View.GONE);
                progressLoad.setVisibility(View.GONE);
                heartBg2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent heartRateEvent) {
        // Readings of 0 or less are ignored.
        if (heartRateEvent != null && heartRateEvent.getHeartRate() > 0) {
            if (startFlag) {
                // On the first reading, the value is shown, the 10-second averaging tick starts
                // immediately, and the 30-second timeout is cancelled.
                if (heartList.size() == 0) {
                    heartValue.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(1002);
                    stopHrCount();
                }
                heartValue.setText(String.valueOf(heartRateEvent.getHeartRate()));
                heartList.add(heartRateEvent.getHeartRate());
            }
        }
    }

    /**
     * Tick counters for messages 1001 and 1002. Example for 1001: ticks fire at 0, 1, … 30
     * seconds, and the tick that sees 0 ends the run, giving about 30 seconds. The 10-second
     * window counts the same way.
     */
    private int countTimeDown = 30;
    private int heartCountTimeDown = 10;

    /**
     * Created while the activity is being constructed, so it runs on the main thread's looper.
     * Message 1001 is the no-signal timeout and 1002 is the averaging window.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    //30S获取不到心率，
                    if (countTimeDown <= 0) {
                        // Timeout: shows retry, resets the counter for next time, ends the run and
                        // stops HeartManager.
                        stopHrCount();
                        countTimeDown = 30;
                        retryStart.setVisibility(View.VISIBLE);
                        heartLayout.setVisibility(View.GONE);
                        progressLoad.setVisibility(View.GONE);
                        heartBg2.setVisibility(View.VISIBLE);
                        startFlag = false;
                        if (heartManager != null) {
                            heartManager.stop();
                        }
                    } else {
                        // Reschedules one second ahead and then decrements, so each tick lowers
                        // the counter by one.
                        handler.sendEmptyMessageDelayed(1001, 1000);
                        countTimeDown--;
                    }
                    break;
                case 1002:
                    // The window is over: shows the average, offers retry and enables Save.
                    if (heartCountTimeDown <= 0) {
                        heartCountTimeDown = 10;
                        if (heartList.size() > 0) {
                            int sum = 0;
                            for (Integer heartRate : heartList) {
                                sum += heartRate;
                            }
                            // Rounds up to a whole number. Example: readings 70, 71, 72, 72 give
                            // sum 285, and 285 / 4 = 71.25, which becomes 72.
                            BigDecimal avgHeart = new BigDecimal(sum).divide(new BigDecimal(heartList.size()), 0, BigDecimal.ROUND_UP);
                            heartValue.setText(String.valueOf(avgHeart.intValue()));
                        }
                        state.setText("您的安静心率");
                        btnRetrySub.setVisibility(View.VISIBLE);
                        progressLoad.setVisibility(View.GONE);
                        heartBg2.setVisibility(View.VISIBLE);
                        startFlag = false;
                        btnSave.setEnabled(true);
                        if (heartManager != null) {
                            heartManager.stop();
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(1002, 1000);
                        heartCountTimeDown--;
                    }
                    break;
            }
        }
    };

    public boolean checkBleDevice() {
        // Returns true only when an adapter exists and is enabled. When Bluetooth is off it shows
        // the enable dialog; when there is no adapter it shows a toast. If the manager is null,
        // any adapter kept from an earlier call is reused.
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                return true;
            }
            showBleDialog();
            return false;
        } else {
            ToastUtils.showErrorToast(getContext(), R.string.no_support_blu_text);
            return false;
        }
    }

    private void showBleDialog() {
        // Cancel shows a toast and clears the link flag; the settings button opens the system
        // Bluetooth settings screen.
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout_right_color, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText("请打开您的手机蓝牙，才可以智能获取心率哦！");
        final TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        btnConfirm.setText("设置");
        btnCancel.setText("好的");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showErrorToast(getContext(), "蓝牙未开启，无法获取心率！");
                dialog.dismiss();
                setClickStatToLinkBle(false);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 116 with RESULT_OK opens pairing. Request 3 applies the selected device, using
        // the same brand rule as initView, or falls back to the bracelet when nothing was
        // returned.
        switch (requestCode) {
            case 116:
                if (resultCode == RESULT_OK) {
                    linkDevice();
                }
                break;
            case 3:
                if (data != null) {
                    deviceBlue = (DeviceBlue) data.getSerializableExtra("data");
                    if (deviceBlue != null) {
                        deviceName.setText("智能设备：" + deviceBlue.getName());
                        change.setVisibility(View.VISIBLE);
                        brand = deviceBlue.getName().contains("FUSE") ? 4 : 3;
                    } else {
                        setDeviceName();
                    }
                } else {
                    setDeviceName();
                }
                break;
        }
    }

    public void setDeviceName() {
        // Acts only when a bracelet MAC is stored; otherwise it hides the badge and leaves
        // deviceName and brand unchanged. The badge shows for supported brands or brand 3.
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
            deviceName.setText("智能设备：" + CuApplication.getUserInfoDataProvider().getBrackletName());
            brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
            if (Devices.isSupport(brand)
                    || (brand == 3)
                    ) {
                change.setVisibility(View.VISIBLE);
            } else {
                change.setVisibility(View.GONE);
            }
        } else {
            change.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event) {
        // On a Bluetooth on/off change, pending countdowns are cancelled and the badge is
        // refreshed. Turning Bluetooth on opens pairing; turning it off closes the dialog.
        stopHrTicks();
        showBrackerStateView();
        if (event.isOpen()) {//蓝牙已开，让用户打开连接框
            linkDevice();
        } else {
            mBleConncetDialog2.dismiss();
        }
    }

    /**
     * 设备状态变化监听
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent bleDeviceLinkFailEvent) {
        // Any device link change only redraws the badge.
        showBrackerStateView();
    }

    private void startHrCount() {
        // Resets the counter and removes any pending 1001 so only one tick chain runs, then fires
        // the first tick immediately.
        countTimeDown = 30;
        stopHrCount();
        handler.sendEmptyMessage(1001);
    }

    private void stopHrCount() {
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
    }

    /**
     * Set true when Start leads to linking, false when the user declines to turn on Bluetooth.
     */
    private boolean mClickStatToLinkBle = false;

    private void setClickStatToLinkBle(boolean mClickStatToLinkBle) {
        this.mClickStatToLinkBle = mClickStatToLinkBle;
    }

    private boolean ismClickStatToLinkBle() {
        return mClickStatToLinkBle;
    }

}
