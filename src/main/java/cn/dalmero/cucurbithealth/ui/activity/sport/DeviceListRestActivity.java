/*
 * Shows a list of nearby heart-rate devices, found by a Bluetooth scan through the Mio SDK, and
 * returns the user's pick to the caller. Scan callbacks fill deviceBlues and post handler messages
 * that refresh or finalize the list on the main thread. Picking a row, the bound-bracelet row or a
 * dialog confirm saves the choice and either opens HrRestAddActivity (type 2) or sets result code
 * 33 with the device under "data", then finishes. A heart-check dialog runs a one-second handler
 * timer that posts DeviceFailEvent after about 30 ticks, and EventBus events drive its success and
 * failure states. A Bluetooth-state receiver restarts the battery read and scan when the adapter
 * turns on.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceChangeEvent;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceFailEvent;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceSuccessEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.DeviceInfoActivity;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunDeviceListAdapter;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.device.BleIsCloseListener;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;
import cn.dalmero.cucurbithealth.utils.device.TrackerBatterListener;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.mioglobal.android.ble.sdk.MioDeviceManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class DeviceListRestActivity extends BaseTitleCompatActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btnRightTxt)
    TextView btnInfo;
    @BindView(R.id.checkbox)
    TextView checkbox;
    @BindView(R.id.emptyContent)
    LinearLayout emptyContent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressBarWarn)
    ProgressBar progressBarWarn;
    @BindView(R.id.progressText)
    TextView progressText;
    @BindView(R.id.progressBarNormal)
    ProgressBar progressBarNormal;
    @BindView(R.id.deviceElectricQuantityItem)
    LinearLayout deviceElectricQuantityItem;
    @BindView(R.id.deviceElectricQuantity)
    TextView deviceElectricQuantity;
    @BindView(R.id.bindName)
    TextView bindName;
    @BindView(R.id.bindItem)
    LinearLayout bindItem;
    @BindView(R.id.btnRetrySub)
    TextView btnRetrySub;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    /**
     * Replaced by a new instance in handler message 1003 when a scan ends with results, so code
     * that holds an older reference sees a detached adapter.
     */
    private RunDeviceListAdapter adapter;
    private DeviceManager mDeviceManager;

    /**
     * Backing list shared by the scan callback, the handler and the adapter; cleared at the start
     * of each scan.
     */
    private List<DeviceBlue> deviceBlues;
    /**
     * The currently chosen device: it arrives as the "data" extra, can be replaced by a list click
     * or cleared by the bind row, and is what every exit path returns to the caller under "data".
     */
    private DeviceBlue deviceBlue;

    /**
     * Fetched eagerly here; getDeviceManager fetches it again if the field has been set to null.
     */
    public MioDeviceManager mMIODeviceManager = MioDeviceManager.GetMioDeviceManager_MIO();
    /**
     * Guards against starting a second scan while one is running; only stopScan resets it to
     * false.
     */
    public boolean isScanning = false;
    private boolean isResume = false;
    private boolean isConnect = false;
    private boolean isFail = false;

    /**
     * Read from the "type" extra with a default of 0; a value of 2 routes every selection to
     * HrRestAddActivity instead of returning a result.
     */
    private int type;

    /**
     * Kept in a field so onDestroy can unregister the same instance from the application context.
     */
    private BroadcastReceiver mReceiver;

    /**
     * Receives Mio SDK scan events; set on the manager in scanList and cleared in stopScan so
     * results stop arriving after a scan ends.
     */
    private MioDeviceManager.MioDeviceScanCallback scanCallback = new MioDeviceManager.MioDeviceScanCallback() {

        /**
         * 设备找到通知函数，
         */
        @Override
        public void OnDeviceFound_MIO(String name, String mac, String rDeviceName, String deviceVersion, String curType, int rssi) {

            LogUtil.e("mio--->" , name + "-" + mac + "--" + curType);
            // Reuses the passed-in device object when the MAC matches, so the row the caller
            // already chose keeps its flags (checking, last) while name, type and RSSI are
            // refreshed.
            DeviceBlue bean;
            if (deviceBlue != null && deviceBlue.getMac().equals(mac)){
                bean = deviceBlue;
            } else {
                bean = new DeviceBlue();
            }
            bean.setName(name);
            bean.setMac(mac);
            bean.setCurType(curType);
            bean.setRssi(rssi);

            // Beans with a show type below 5 always pass; others are kept only when the name
            // starts with "MIOUP" or ends with "ALPHA2_OTA", and any other name drops the result.
            if (bean.getShowType() < 5) {

            } else {
                if (!bean.getName().startsWith("MIOUP")&&!bean.getName().endsWith("ALPHA2_OTA")) {
                    return;
                }
            }

            // De-duplicates by MAC: a known MAC only updates its RSSI, while a new MAC is appended
            // when the loop reaches the last index. For example, with three entries and an unknown
            // MAC, i runs 0, 1, 2 and the append happens at i == 2; the break right after the add
            // ends iteration before the list is walked again.
            if (deviceBlues.size() > 0) {
                int i = 0;
                for (DeviceBlue temp : deviceBlues) {
                    if (temp.getMac().equals(bean.getMac())) {
                        temp.setRssi(bean.getRssi());
                        break;
                    }
                    if ((i == deviceBlues.size() - 1)) {
                        deviceBlues.add(bean);
                        break;
                    }
                    i++;
                }
            } else {
                deviceBlues.add(bean);
            }
            // Any result makes the list visible, so the empty view disappears as soon as the first
            // device arrives rather than waiting for the scan to end.
            if (deviceBlues != null && deviceBlues.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                emptyContent.setVisibility(View.GONE);
            }
            // The adapter refresh goes through the handler (message 1002) rather than happening
            // here, so it runs on the handler's thread.
            handler.sendEmptyMessage(1002);
        }

        /**
         * 设备扫描到达预期时间到达
         */
        @Override
        public void OnScanCompleted_MIO() {
            // Clears isScanning and the callback before message 1003 finalizes the list, so a
            // later scanList call can start a fresh scan.
            stopScan();
            handler.sendEmptyMessage(1003);

        }

        @Override
        public void OnBluetoothClosed_MIO() {
            // Unlike scan completion, stopScan runs on the UI thread here and no 1003 message is
            // sent, so the progress views keep their scanning state.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    stopScan();
                }
            });

        }
    };

    //心率检测

    private TextView btnRetry;
    private TextView btnConfirm;
    private TextView deviceState;
    private FontNumTextView heartValue;
    private LinearLayout heartLayout;
    private TextView title;
    private TextView titleSub;
    private ProgressBar progressLoad;
    private ImageView heartBg2;
    private TextView prompt;
    private HeartManager heartManager;
    private boolean isRun = false;
    private boolean isDialogShow = false; // 弹出框
    /**
     * Tick counter for message 1001; reset to 0 by startHeartBeat, stopHeartBeat,
     * showGestureCourse and on timeout.
     */
    private int countTime = 0;

    /**
     * Handles three message codes: 1001 is the heart-check timeout tick, 1002 refreshes the list
     * from deviceBlues, and 1003 finalizes the view after a scan.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001://心率获取计时，30秒后失败
                    // startHeartBeat sends the first tick at once with countTime 0; each tick that
                    // does not match increments the counter and reposts itself after 1000 ms, so
                    // the 31st tick sees 30, about 30 seconds after the start, and ends the loop
                    // by posting DeviceFailEvent instead of rescheduling.
                    if (countTime == 30){
                        EventBus.getDefault().post(new DeviceFailEvent());
                        if (handler.hasMessages(1001)) {
                            handler.removeMessages(1001);
                        }
                        countTime = 0;
                        return;
                    }
                    countTime++;
                    handler.sendEmptyMessageDelayed(1001, 1000);
                    break;
                // Pushes the current list into the adapter and redraws, once per device found.
                case 1002:
                    adapter.setDeviceBlues(deviceBlues);
                    adapter.notifyDataSetChanged();
                    break;
                // With no devices the empty view shows and the bottom retry button stays hidden;
                // otherwise the list and the retry button show.
                case 1003:
                    progressBar.setVisibility(View.GONE);
                    progressText.setText("设备搜索结束");
                    //判断有没有设备写列表、空页面
                    if (deviceBlues == null || deviceBlues.size() == 0) {
                        listView.setVisibility(View.GONE);
                        emptyContent.setVisibility(View.VISIBLE);
                        btnRetrySub.setVisibility(View.GONE);
                    } else {
                        btnRetrySub.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                        emptyContent.setVisibility(View.GONE);
                        // Builds a fresh adapter over the same list object, so later 1002 messages
                        // and clicks use this instance.
                        adapter = new RunDeviceListAdapter(getContext(), deviceBlues);
                        listView.setAdapter(adapter);
                    }
                    LogUtil.e("结果--->", deviceBlues.size() + "-");
                    break;
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.run_device_list_layout;
    }

    /**
     * 页面创建
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setData, because setData reads deviceBlues and deviceBlue,
        // which initData creates from the intent.
        initData();
        initView();
        setData();
        initBroadcastReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the content view only when Bluetooth is on; if it is off, whatever layout is
        // currently showing stays as it is.
        if (DeviceManager.checkBleOpen(getContext())) {
            errorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
        // Battery read and scan run on every resume, so returning from Bluetooth settings starts a
        // new scan.
        getBondBattery();
        scanList();
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        // Unregistered from the application context because it was registered there, not on the
        // activity.
        getApplication().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Sets up the bound-bracelet row, the "none selected" checkbox and the adapter from the data
     * loaded by initData.
     */
    private void setData() {

        // The bound row shows only when the stored confirm flag equals 1 and a bracelet MAC is
        // stored, and it displays the stored bracelet name.
        if (CuApplication.getUserInfoDataProvider().getIsConfirm() == 1 && !StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
            bindItem.setVisibility(View.VISIBLE);
            bindName.setText(CuApplication.getUserInfoDataProvider().getBrackletName());
        } else {
            bindItem.setVisibility(View.GONE);
        }

        // A device passed in by the caller is marked as the last-used entry and not checking,
        // which hides the "none" checkbox; without one, the checkbox shows as selected.
        if (deviceBlue != null) {
            deviceBlue.setChecking(false);
            deviceBlue.setLast(true);
            checkbox.setVisibility(View.GONE);
        } else {
            checkbox.setVisibility(View.VISIBLE);
        }
        // The adapter is created only once here; onResume's scanList relies on it already existing
        // when it calls setDeviceBlues.
        if (adapter == null) {
            adapter = new RunDeviceListAdapter(getContext(), deviceBlues);
            listView.setAdapter(adapter);
        } else {
            adapter.setDeviceBlues(deviceBlues);
        }

        // The list starts empty at this point, since initData has just created it, so the list
        // view is normally hidden until scan results arrive.
        if (deviceBlues.size() > 0) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // "type" falls back to 0 when the caller does not supply it.
        type = getIntent().getIntExtra("type", 0);
        // May be null when the caller has no current device; every later use of deviceBlue checks
        // for null first.
        deviceBlue = (DeviceBlue) getIntent().getSerializableExtra("data");
        deviceBlues = new ArrayList<>();
        mDeviceManager = DeviceManager.getInstance(getApplication());
        // Called here for its side effect: if Bluetooth is off, the close listener shows the
        // Bluetooth prompt dialog while the screen is being created.
        checkBleDevice();
    }

    private void initView() {
        setTitleText("连接心率监测设备");
        setBackView();
        btnInfo.setVisibility(View.VISIBLE);
        btnInfo.setText("说明");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click does nothing unless Bluetooth is on; otherwise checkBleDevice shows the
                // prompt dialog instead.
                if (checkBleDevice()) {
                    checkbox.setVisibility(View.GONE);
                    if (deviceBlues != null && deviceBlues.size() > 0) {
                        for (DeviceBlue b : deviceBlues) {
                            b.setChecking(false);
                        }
                    }
                    // The row position indexes deviceBlues directly, which relies on the adapter
                    // showing the same list in the same order.
                    DeviceBlue bean = deviceBlues.get(position);
                    adapter.notifyDataSetChanged();
                    CuApplication.getUserInfoDataProvider().setRunDeviceMac(bean.getMac());
                    CuApplication.getUserInfoDataProvider().setRunDeviceName(bean.getName());
                    // Brand code 4 for names containing "FUSE" and 3 for all others; the same rule
                    // is used when posting DeviceChangeEvent from the retry button.
                    bean.setBrand(bean.getName().contains("FUSE") ? 4 : 3);

                    deviceBlue = bean;

                    // With type 2 the choice is forwarded to HrRestAddActivity under request code
                    // 1001; otherwise it becomes this activity's result with code 33.
                    if (type == 2) {
                        Intent intent = new Intent(getContext(), HrRestAddActivity.class);
                        intent.putExtra("data", bean);
                        startActivityForResult(intent, 1001);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("data", bean);
                        setResult(33, intent);
                    }

                    // Clears any pending heart-check tick so no timeout DeviceFailEvent is posted
                    // after the activity closes.
                    if (handler.hasMessages(1001)) {
                        handler.removeMessages(1001);
                    }
                    finish();
                }
            }
        });

    }

    /**
     * Scan the device！
     */
    public void scanList() {
        // Resets the view to its scanning state and rebuilds the list before asking the SDK to
        // scan.
        progressBar.setVisibility(View.VISIBLE);
        progressText.setText("设备搜索中");
        btnRetrySub.setVisibility(View.GONE);
        // Clearing and re-adding the chosen device keeps it as the first row, even if the new scan
        // does not find it.
        deviceBlues.clear();

        if (deviceBlue != null) {
            deviceBlues.add(deviceBlue);
        }

        adapter.setDeviceBlues(deviceBlues);

        // When Bluetooth is off nothing is started, and the progress bar stays visible with the
        // "searching" text.
        boolean isEnable = getDeviceManager().isBluetoothEnabled(this);
        if (isEnable) {
            // A second call during a running scan only resets the list; it does not restart the
            // SDK scan.
            if (!isScanning) {
                isScanning = true;
                progressBar.setVisibility(View.VISIBLE);
                emptyContent.setVisibility(View.GONE);
                getDeviceManager().SetMioDeviceScanCallback_MIO(scanCallback);
                getDeviceManager().StartDeviceScan_MIO(this, 1, 10);
            }
        }
    }

    /**
     * Both the flag reset and the callback removal happen only if a scan is running, so repeated
     * calls are harmless; exceptions from the SDK are caught and printed.
     */
    public void stopScan() {
        try {
            if (isScanning) {
                isScanning = false;
                getDeviceManager().SetMioDeviceScanCallback_MIO(null);
                getDeviceManager().StopDeviceScan_MIO();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily restores the SDK manager if the public field has been set to null.
     */
    public MioDeviceManager getDeviceManager() {
        if (mMIODeviceManager == null) {
            mMIODeviceManager = MioDeviceManager.GetMioDeviceManager_MIO();
        }
        return mMIODeviceManager;
    }

    @OnClick(R.id.btnRightTxt)
    public void gotoInfo(View view) {
        startActivity(new Intent(getContext(), DeviceInfoActivity.class));
    }

    @OnClick(R.id.bindItem)
    public void bindClick(View view) {

        // Chooses the stored bound bracelet instead of a scanned device: every row loses its
        // checking flag, the saved run-device MAC and name are cleared, and deviceBlue becomes
        // null.
        if (checkBleDevice()) {
            if (deviceBlues != null && deviceBlues.size() > 0) {
                for (DeviceBlue b : deviceBlues) {
                    b.setChecking(false);
                }
                adapter.notifyDataSetChanged();
            }
            CuApplication.getUserInfoDataProvider().setRunDeviceMac("");
            CuApplication.getUserInfoDataProvider().setRunDeviceName("");

            deviceBlue = null;

            checkbox.setVisibility(View.VISIBLE);
            // deviceBlue is null at this point, so both branches send a null "data" extra, which
            // tells the receiver that no scanned device was chosen.
            if (type == 2) {
                Intent intent = new Intent(getContext(), HrRestAddActivity.class);
                intent.putExtra("data", deviceBlue);
                startActivityForResult(intent, 1001);
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", deviceBlue);
                setResult(33, intent);
            }

            if (handler.hasMessages(1001)) {
                handler.removeMessages(1001);
            }
            finish();
        }
    }

    @OnClick({R.id.btnRetry, R.id.btnRetrySub})
    public void btnRetry(View view) {
        // Both retry buttons rescan only if Bluetooth is on.
        if (checkBleDevice()) {
            scanList();
        }
    }

    @Override
    @OnClick(R.id.back)
    public void back(View view) {
        // Leaving by the title back button still reports the current choice with result code 33.
        Intent intent = new Intent();
        intent.putExtra("data", deviceBlue);
        setResult(33, intent);
        finish();
    }

    /**
     * 心率检测弹出框
     */
    public void showGestureCourse() {
        // Opens the heart-check dialog: it resets the timeout, fills the dialog views, and starts
        // the one-second timer through startHeartBeat at the end.
        CBDialogBuilder builder = new CBDialogBuilder(this, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(false);
        // isDialogShow gates both EventBus handlers, so heart-rate and failure events only update
        // the dialog while it is open.
        isDialogShow = true;
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
        countTime = 0;
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.run_connect_device_layout, null);
        LinearLayout btnClose = (LinearLayout) contentView.findViewById(R.id.btnClose);
        deviceState = (TextView) contentView.findViewById(R.id.deviceState);
        heartValue = (FontNumTextView) contentView.findViewById(R.id.heartValue);
        heartLayout = (LinearLayout) contentView.findViewById(R.id.heartLayout);
        title = (TextView) contentView.findViewById(R.id.title);
        titleSub = (TextView) contentView.findViewById(R.id.titleSub);
        prompt = (TextView) contentView.findViewById(R.id.prompt);
        progressLoad = (ProgressBar) contentView.findViewById(R.id.progressLoad);
        heartBg2 = (ImageView) contentView.findViewById(R.id.heartBg2);
        btnRetry = (TextView) contentView.findViewById(R.id.btnRetry);
        btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);

        // The title uses the chosen device's name; with no device it picks one of two fixed labels
        // depending on whether the stored bracelet brand is BONG_3HR.
        if (deviceBlue != null) {
            title.setText(deviceBlue.getName() + "心率监测");
        } else {
            title.setText(CuApplication.getUserInfoDataProvider().getBrackletBrand() == Devices.BONG_3HR ? "bong3HR" : "bong4心率监测");
        }
        title.setVisibility(View.VISIBLE);
        // The subtitle shows only for the EZON_R3 and EZON_935 brands.
        switch (CuApplication.getUserInfoDataProvider().getBrackletBrand()) {
            case Devices.EZON_R3:
            case Devices.EZON_935:
                titleSub.setVisibility(View.VISIBLE);
                break;
            default:
                titleSub.setVisibility(View.GONE);
                break;
        }
        heartLayout.setVisibility(View.GONE);
        deviceState.setText("心率获取中");
        deviceState.setVisibility(View.VISIBLE);
        progressLoad.setVisibility(View.VISIBLE);
        heartBg2.setVisibility(View.GONE);
        prompt.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);

        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();

        // Returning true for the back key consumes it, so the dialog can only be closed with
        // btnClose, which goes through the dismiss listener below.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)// 按了返回键，但dialog仍然没关闭
                {
                    return true;
                }
                return false; // 默认返回 false
            }
        });
        // Each dismissal stops the heart-check timer and clears isDialogShow, so later events no
        // longer touch the dialog views.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShow = false;
                stopHeartBeat();
            }
        });
        //关闭
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm shows only after a heart rate has arrived, and returns the chosen device the
        // same way as a list click.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    Intent intent = new Intent(getContext(), HrRestAddActivity.class);
                    intent.putExtra("data", deviceBlue);
                    startActivityForResult(intent, 1001);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", deviceBlue);
                    setResult(33, intent);
                }

                if (handler.hasMessages(1001)) {
                    handler.removeMessages(1001);
                }
                finish();
            }
        });
        // Retry puts the dialog back into its loading state, restarts the timer, and asks the
        // device layer to connect through a DeviceChangeEvent.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceBlue != null) {
                    title.setText(deviceBlue.getName() + "心率监测");
                } else {
                    title.setText(CuApplication.getUserInfoDataProvider().getBrackletBrand() == Devices.BONG_3HR ? "bong3HR" : "bong4心率监测");
                }
                title.setVisibility(View.VISIBLE);
                switch (CuApplication.getUserInfoDataProvider().getBrackletBrand()) {
                    case Devices.EZON_R3:
                    case Devices.EZON_935:
                        titleSub.setVisibility(View.VISIBLE);
                        break;
                    default:
                        titleSub.setVisibility(View.GONE);
                        break;
                }
                deviceState.setText("心率获取中");
                deviceState.setVisibility(View.VISIBLE);
                heartLayout.setVisibility(View.GONE);
                progressLoad.setVisibility(View.VISIBLE);
                heartBg2.setVisibility(View.GONE);
                prompt.setVisibility(View.GONE);
                btnRetry.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                // startHeartBeat clears isFail, so heart-rate events are accepted again after a
                // failure.
                startHeartBeat();
                // Without a chosen device the event carries an empty name and the stored bracelet
                // MAC and brand; otherwise it uses the device's name, MAC and FUSE-based brand
                // code.
                if (deviceBlue == null) {
                    EventBus.getDefault().post(new DeviceChangeEvent("", CuApplication.getUserInfoDataProvider().getBraceletMac(), CuApplication.getUserInfoDataProvider().getBrackletBrand()));
                } else {
                    EventBus.getDefault().post(new DeviceChangeEvent(deviceBlue.getName(), deviceBlue.getMac(), deviceBlue.getName().contains("FUSE") ? 4 : 3));
                }
            }
        });

        startHeartBeat();
    }

    /**
     * 开放心率
     */
    private void startHeartBeat() {
        // Removes any pending tick before sending a new one, so only one 1001 chain runs at a
        // time, starting from countTime 0.
        isConnect = true;
        isFail = false;
        isRun = true;
        countTime = 0;
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
        handler.sendEmptyMessage(1001);
    }

    /**
     * 关闭
     */
    private void stopHeartBeat() {
        // Removing the pending 1001 message ends the tick chain, so no timeout DeviceFailEvent is
        // posted later.
        isConnect = false;
        isRun = false;
        countTime = 0;
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event sets the result and finishes; repeated key events from
        // holding the key skip this.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("data", deviceBlue);
            setResult(33, intent);
            finish();
        }
        // The key is still passed to the superclass after finish has been requested.
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent event) {
        // A rate of 0 or less is ignored, and so is any rate that arrives after a failure (isFail)
        // or while the dialog is closed.
        if (event != null && event.getHeartRate() > 0 && isDialogShow && !isFail) {
            if (deviceBlue != null) {
                deviceBlue.setChecking(true);
                title.setText(deviceBlue.getName() + "心率监测");
            } else {
                title.setText(CuApplication.getUserInfoDataProvider().getBrackletName() + "心率监测");
            }

            // Sets result 33 with the chosen device as soon as a heart rate is read, so a later
            // back press or close still returns it.
            adapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra("data", deviceBlue);
            setResult(33, intent);

            title.setVisibility(View.GONE);
            titleSub.setVisibility(View.GONE);
            deviceState.setText("心率获取中");
            deviceState.setVisibility(View.GONE);
            progressLoad.setVisibility(View.GONE);
            heartBg2.setVisibility(View.VISIBLE);
            heartLayout.setVisibility(View.VISIBLE);
            heartValue.setText(event.getHeartRate() + "");
            prompt.setVisibility(View.GONE);
            btnRetry.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);
            // Stops the timeout so a reading that succeeded is not followed by a failure display.
            stopHeartBeat();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceSuccessEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceFailEvent event) {
        // isFail is set first so that a heart-rate event arriving after the timeout does not
        // replace the failure view.
        if (isDialogShow) {
            isFail = true;
            if (deviceBlue != null) {
                title.setText(deviceBlue.getName() + "心率监测");
            } else {
                title.setText(CuApplication.getUserInfoDataProvider().getBrackletName() + "心率监测");
            }
            title.setVisibility(View.GONE);
            titleSub.setVisibility(View.GONE);
            deviceState.setText("心率获取失败");
            deviceState.setVisibility(View.VISIBLE);
            progressLoad.setVisibility(View.GONE);
            heartBg2.setVisibility(View.VISIBLE);
            heartLayout.setVisibility(View.GONE);
            prompt.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.GONE);

        }
    }

    //检测是否开启了蓝牙
    public boolean checkBleDevice() {
        // Returns the result of DeviceManager.checkBleOpen; its close callback opens
        // showBleDialog, so callers only act when the result is true.
        return DeviceManager.checkBleOpen(getContext(), new BleIsCloseListener() {
            @Override
            public void isClose() {
                showBleDialog();
            }
        });
    }

    private void getBondBattery() {
        // Reads the battery only when a bracelet MAC is stored and the stored brand is JK110.
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac()) && CuApplication.getUserInfoDataProvider().getBrackletBrand() == Devices.JK110) {
            // When the tracker is not yet connected, a connect listener calls this method again on
            // success, so the battery is read once the connection exists; a failure does nothing.
            if (mDeviceManager.isTrackerConnect()) {
                mDeviceManager.dalmeroGetBattrer(new TrackerBatterListener() {
                    @Override
                    public void onPower(int power) {
                        // A power value of 0 or less is not shown.
                        if (power > 0) {
                            showBatter(power);
                        }
                    }
                });
            } else {
                mDeviceManager.setConnectListener(new DeviceManager.DeviceConnectListener() {
                    @Override
                    public void onSuccess() {
                        getBondBattery();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        }
    }

    private void showBatter(int power) {
        deviceElectricQuantityItem.setVisibility(View.VISIBLE);
        deviceElectricQuantity.setText("电量" + power + "%");
        // Values above 20 use the normal bar and 20 or below use the warning bar. For example, 15
        // shows "电量15%" on the warning bar and also hides the scan progress bar.
        if (power > 20) {
            progressBarNormal.setProgress(power);
            progressBarNormal.setVisibility(View.VISIBLE);
            progressBarWarn.setVisibility(View.GONE);
        } else {
            progressBarNormal.setVisibility(View.GONE);
            progressBarWarn.setProgress(power);
            progressBar.setVisibility(View.GONE);
            progressBarWarn.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intent);
    }

    /**
     * Prompt shown when Bluetooth is off: "设置" (the cancel button) opens system Bluetooth
     * settings, while "好的" (the confirm button) swaps the content for the error layout.
     */
    private void showBleDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) contentView.findViewById(R.id.content);
        content.setText("请打开您的手机蓝牙，才可以获取智能设备");
        TextView btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
        btnCancel.setText("设置");
        btnConfirm.setText("好的");
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        // Switching to errorLayout here is undone in onResume or by the receiver once Bluetooth is
        // on again.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    private void initBroadcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter();
        //蓝牙开关状态
        stateChangeFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Repeats onResume's steps when the adapter turns on: restore the content view, read the
        // battery and start a new scan.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // The extra falls back to 0 if missing, which does not equal STATE_ON, so such
                    // intents are ignored.
                    int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (bluetoothState == BluetoothAdapter.STATE_ON) {

                        // The content view is restored only if checkBleOpen also reports Bluetooth
                        // on.
                        if (DeviceManager.checkBleOpen(getContext())) {
                            errorLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                        getBondBattery();
                        scanList();
                        isResume = true;
                    }
                }
            }
        };

        // Registered on the application context and unregistered in onDestroy.
        getApplication().registerReceiver(mReceiver, stateChangeFilter);

    }

}
