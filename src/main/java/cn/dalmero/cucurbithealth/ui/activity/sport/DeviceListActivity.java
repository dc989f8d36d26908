/*
 * Shows the user a list of nearby heart-rate devices and lets them pick one or unbind back to the
 * bracelet; the choice is then checked by waiting for a live heart-rate reading. Each scan runs
 * through the Mio scan callback, which merges found devices by MAC into deviceBlues and asks the
 * main-thread handler to refresh the list. Picking or unbinding saves the choice, posts a
 * DeviceChangeEvent and opens a dialog. A one-second handler tick counts to 30 and then posts
 * DeviceFailEvent, unless a HeartRateEvent with a positive rate arrives first. Bluetooth on/off
 * changes, seen by a broadcast receiver, an event and onResume, switch between the content and
 * error layouts and restart the scan.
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
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.device.TrackerBatterListener;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.mioglobal.android.ble.sdk.MioDeviceManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseTitleCompatActivity {

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created once in setData; replaced by a new adapter when a scan that found devices completes.
     */
    private RunDeviceListAdapter adapter;
    /**
     * Currently chosen device: read from the "data" extra, replaced on item click, set to null on
     * unbind, and returned as "data" in the result.
     */
    private DeviceBlue deviceBlue;
    /**
     * Devices shown in the list; each MAC appears at most once because the scan callback merges by
     * MAC.
     */
    private List<DeviceBlue> deviceBlues;
    private DeviceManager mDeviceManager;
    /**
     * MAC read once at start-up; devices with this MAC get the "last" flag when they are added or
     * tapped.
     */
    private String mLastDeviceMac;

    @BindView(R.id.bindItem)
    LinearLayout bindItem;
    @BindView(R.id.checkbox)
    TextView checkbox;
    @BindView(R.id.bindName)
    TextView bindName;

    @BindView(R.id.btnRightTxt)
    TextView btnInfo;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressText)
    TextView progressText;
    @BindView(R.id.btnRetrySub)
    TextView btnRetrySub;
    @BindView(R.id.emptyContent)
    LinearLayout emptyContent;

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.deviceElectricQuantity)
    TextView deviceElectricQuantity;
    @BindView(R.id.deviceElectricQuantityItem)
    LinearLayout deviceElectricQuantityItem;
    @BindView(R.id.progressBarNormal)
    ProgressBar progressBarNormal;
    @BindView(R.id.progressBarWarn)
    ProgressBar progressBarWarn;


    private TextView deviceState;
    private LinearLayout heartLayout;
    private FontNumTextView heartValue;

    private TextView title;
    private TextView titleSub;
    private TextView prompt;
    private ProgressBar progressLoad;
    private ImageView heartBg2;
    private Dialog mDialog;

    private TextView btnRetry;
    private TextView btnConfirm;

    /**
     * Fetched eagerly here and again lazily by getDeviceManager if it is null.
     */
    public MioDeviceManager mMIODeviceManager = MioDeviceManager.GetMioDeviceManager_MIO();
    /**
     * Guards scanList so a second scan is not started while one is running; cleared only by
     * stopScan.
     */
    public boolean isScanning = false;
    private boolean isResume = false;
    /**
     * Set when the wait for a heart rate times out, so that a late HeartRateEvent cannot overwrite
     * the failure view; cleared by startHeartBeat.
     */
    private boolean isFail = false;
    private BroadcastReceiver mReceiver;

    /**
     * From the "type" extra, default 0; only the value 2 changes what the confirm button does.
     */
    private int type = 0;

    private MioDeviceManager.MioDeviceScanCallback scanCallback = new MioDeviceManager.MioDeviceScanCallback() {

        @Override
        public void OnDeviceFound_MIO(String name, String mac, String data, String data1, String curType, int rssi) {
            // Reuses the chosen device object when the MAC matches, so its flags survive and the
            // list keeps a single entry for it.
            LogUtil.e("mio--->", name + "-" + mac + "--" + curType);
            DeviceBlue db;
            if (deviceBlue != null && deviceBlue.getMac().equals(mac)) {
                db = deviceBlue;
            } else {
                db = new DeviceBlue();
            }
            db.setName(name);
            db.setMac(mac);
            db.setCurType(curType);
            db.setRssi(rssi);

            // Devices whose show type is 5 or higher are dropped unless the name starts with
            // "MIOUP" or ends with "ALPHA2_OTA".
            if(db.getShowType() >= 5 && !db.getName().startsWith("MIOUP") && !db.getName().endsWith("ALPHA2_OTA")){
                return;
            }

            // Merge by MAC: a known device only gets its RSSI updated, and a new one is added
            // after the last entry has been compared. Example with [A, B] and C found: i=0 A
            // differs, i=1 B differs and i equals size-1, so C is added. If B is found instead,
            // i=1 matches and only B's RSSI changes.
            if (deviceBlues.size() > 0) {
                int i = 0;
                for (DeviceBlue dd : deviceBlues) {
                    if (dd.getMac().equals(db.getMac())) {
                        dd.setRssi(db.getRssi());
                        break;
                    } else {
                        if (i == deviceBlues.size() - 1) {
                            if(checkIsLastDevice(db.getMac())){
                                db.setLast(true);
                            }
                            // Appending changes the list under the for-each iterator, so the loop
                            // must end right here.
                            deviceBlues.add(db);
                            // the list was modified, stop iterating
                            break;
                        }
                    }
                    i++;
                }
            } else {
                if(checkIsLastDevice(db.getMac())){
                    db.setLast(true);
                }
                deviceBlues.add(db);
            }
            // The list only becomes visible here; the empty view is hidden as soon as one device
            // exists.
            if (deviceBlues != null && deviceBlues.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                emptyContent.setVisibility(View.GONE);
            }
            // Adapter updates go through the handler, so they run on the handler's thread and not
            // inside the SDK callback.
            handler.sendEmptyMessage(1002);

        }

        @Override
        public void OnScanCompleted_MIO() {
            // Clears isScanning and the callback before message 1003 updates the progress text and
            // list state.
            stopScan();
            handler.sendEmptyMessage(1003);
        }

        @Override
        public void OnBluetoothClosed_MIO() {
            // Bluetooth was switched off during the scan; stopScan runs on the UI thread so that
            // the scan flag can be cleared.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopScan();
                }
            });

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData creates deviceBlues and reads the chosen device before setData
        // builds the adapter from them, and the adapter must exist before scanList runs from
        // onResume.
        initData();
        initView();
        setData();
        initBroadcastReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks the error or content layout by Bluetooth state, closing any open heart-rate dialog
        // when it is off; the battery read and the scan are tried either way.
        if(DeviceManager.checkBleOpen()){
            errorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }else{
            errorLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            dismissDialog();
        }
        getBondBattery();
        scanList();
        // Marks the activity as in the foreground; onPause clears it.
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        // Must match the registration on the application context in initBroadcastReceiver;
        // registering or unregistering on the activity context instead would not pair with it.
        getApplication().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private void setData() {
        bindItem.setVisibility(View.GONE);
        // A device passed in from the caller is shown as the last-used, unchecked entry, and the
        // checkbox appears only when no device is chosen.
        if (deviceBlue != null) {
            deviceBlue.setChecking(false);
            deviceBlue.setLast(true);
            checkbox.setVisibility(View.GONE);
        } else {
            checkbox.setVisibility(View.VISIBLE);
        }

        if (adapter == null) {
            adapter = new RunDeviceListAdapter(getContext(), deviceBlues);
            listView.setAdapter(adapter);
        } else {
            adapter.setDeviceBlues(deviceBlues);
        }

        if (deviceBlues.size() > 0) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }

    }

    private void initData() {
        type = getIntent().getIntExtra("type", 0);
        // May be null when no device was chosen before; the rest of the class treats null as "use
        // the bracelet".
        deviceBlue = (DeviceBlue) getIntent().getSerializableExtra("data");
        deviceBlues = new ArrayList<>();
        mDeviceManager = DeviceManager.getInstance(getApplication());
        mLastDeviceMac = CuApplication.getRunBrackerProvide().getMac();
    }

    private void initView() {
        setTitleText("连接心率监测设备");
        setBackView();
        btnInfo.setText("说明");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // checkBleDevice shows the Bluetooth prompt and returns false when Bluetooth is
                // off, so nothing changes then.
                if (checkBleDevice()) {
                    checkbox.setVisibility(View.GONE);
                    if (deviceBlues != null && deviceBlues.size() > 0) {
                        // Clears the checking state of every entry and re-marks the entry matching
                        // the saved MAC before the tapped entry is taken.
                        for (DeviceBlue db : deviceBlues) {
                            if(checkIsLastDevice(db.getMac())){
                                db.setLast(true);
                            }
                            db.setChecking(false);
                        }
                    }
                    DeviceBlue db = deviceBlues.get(position);
                    adapter.notifyDataSetChanged();
                    // Saves the chosen MAC and name so they outlast this screen, then sets brand 4
                    // for names containing "FUSE" and 3 otherwise. The same rule is repeated in
                    // the posted event.
                    CuApplication.getUserInfoDataProvider().setRunDeviceMac(db.getMac());
                    CuApplication.getUserInfoDataProvider().setRunDeviceName(db.getName());
                    db.setBrand(db.getName().contains("FUSE") ? 4 : 3);
                    deviceBlue = db;
                    EventBus.getDefault().post(new DeviceChangeEvent(db.getName(), db.getMac(), db.getName().contains("FUSE") ? 4 : 3));
                    // Opens the dialog that waits for a heart rate from the device just chosen.
                    showGestureCourse();
                }
            }
        });
    }

    public void scanList() {
        progressBar.setVisibility(View.VISIBLE);
        progressText.setText("设备搜索中");
        btnRetrySub.setVisibility(View.GONE);
        // Starts from an empty list holding only the current choice, so the chosen device stays
        // listed even if the scan does not report it again.
        deviceBlues.clear();
        if(deviceBlue != null){
            deviceBlues.add(deviceBlue);
        }
        adapter.setDeviceBlues(deviceBlues);
        if (getDeviceManager().isBluetoothEnabled(this)) {
            // When a scan is already running, the list is reset but no second scan starts; the
            // running scan keeps filling the list.
            if (!isScanning) {
                isScanning = true;
                progressBar.setVisibility(View.VISIBLE);
                emptyContent.setVisibility(View.GONE);
                // The callback must be set before the scan starts, or early results would be
                // missed.
                getDeviceManager().SetMioDeviceScanCallback_MIO(scanCallback);
                getDeviceManager().StartDeviceScan_MIO(this, 1, 10);
            }
        } else {
            if (isResume) {
            }
        }
    }

    public void stopScan() {
        try {
            // Clears the callback before stopping, so that no result arrives after isScanning is
            // false; any exception from the SDK is printed and ignored.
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
     * Lazily fetches the Mio manager again if the field was cleared.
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
        if (checkBleDevice()) {
            // Unbinding clears the saved run device and the selection, then posts a
            // DeviceChangeEvent with an empty name and the bracelet's MAC and brand, so the heart
            // rate is then awaited from the bracelet.
            if (deviceBlues != null && deviceBlues.size() > 0) {
                for (DeviceBlue db : deviceBlues) {
                    db.setChecking(false);
                }
                adapter.notifyDataSetChanged();
            }

            CuApplication.getUserInfoDataProvider().setRunDeviceMac("");
            CuApplication.getUserInfoDataProvider().setRunDeviceName("");
            deviceBlue = null;
            EventBus.getDefault().post(new DeviceChangeEvent("", CuApplication.getUserInfoDataProvider().getBraceletMac(), CuApplication.getUserInfoDataProvider().getBrackletBrand()));
            checkbox.setVisibility(View.VISIBLE);
            showGestureCourse();


        }
    }

    @OnClick({R.id.btnRetry, R.id.btnRetrySub})
    public void btnRetry(View view) {
        // Rescans only while Bluetooth is on; otherwise the Bluetooth prompt is shown.
        if (checkBleDevice()) {
            scanList();
        }
    }

    @Override
    @OnClick(R.id.btnLeft)
    public void back(View view) {
        // Result code 33 carries the current choice, which is null after an unbind.
        Intent intent = new Intent();
        intent.putExtra("data", deviceBlue);
        setResult(33, intent);
        finish();
    }

    public void showGestureCourse() {
        // Builds the heart-rate wait dialog; back is blocked and touches outside are ignored, so
        // the close button is the way out.
        final CBDialogBuilder builder = new CBDialogBuilder(this, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(false);
        // Set before any event can arrive, because the heart-rate and failure handlers ignore
        // events while this is false.
        isDialogShow = true;
        // Cancels a countdown left from an earlier dialog before a new one starts.
        if (handler.hasMessages(TIME_GET_HEART)) {
            handler.removeMessages(TIME_GET_HEART);
        }
        countTime = 0;
        View textView = LayoutInflater.from(this).inflate(R.layout.run_connect_device_layout, null);
        LinearLayout btnClose = textView.findViewById(R.id.btnClose);

        deviceState = textView.findViewById(R.id.deviceState);
        heartValue = textView.findViewById(R.id.heartValue);
        heartLayout = textView.findViewById(R.id.heartLayout);

        title = textView.findViewById(R.id.title);
        titleSub = textView.findViewById(R.id.titleSub);
        prompt = textView.findViewById(R.id.prompt);
        progressLoad = textView.findViewById(R.id.progressLoad);
        heartBg2 = textView.findViewById(R.id.heartBg2);

        btnRetry = textView.findViewById(R.id.btnRetry);
        btnConfirm = textView.findViewById(R.id.btnConfirm);

        // The title uses the chosen device's name, or the bracelet's stored name when no device is
        // chosen.
        if(deviceBlue != null){
            title.setText(deviceBlue.getName() + "心率监测");
        }else{
            title.setText(CuApplication.getUserInfoDataProvider().getBrackletName() + "心率监测");
        }
        title.setVisibility(View.VISIBLE);
        // The sub-title is shown only for the two listed bracelet brands.
        switch (CuApplication.getUserInfoDataProvider().getBrackletBrand()) {
            case Devices.EZON_R3:
            case Devices.EZON_935:
                titleSub.setVisibility(View.VISIBLE);
                break;
            default:

                titleSub.setVisibility(View.GONE);
                break;
        }


        // Initial state: spinner and "fetching" text, with no value, prompt or buttons.
        heartLayout.setVisibility(View.GONE);
        deviceState.setText("心率获取中");
        deviceState.setVisibility(View.VISIBLE);
        progressLoad.setVisibility(View.VISIBLE);
        heartBg2.setVisibility(View.GONE);
        prompt.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);

        builder.setView(textView);
        // The local mDialog hides the field of the same name; the old dialog is dismissed through
        // the field before the new one is stored in it.
        final Dialog mDialog = builder.create();
        dismissDialog();
        setHrDialog(mDialog);

        mDialog.show();

        // Consumes the back key so the dialog cannot be dismissed that way.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Any dismissal ends the wait: the event handlers stop reacting and the countdown is
        // cancelled.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShow = false;
                stopHeartBeat();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type 2 the device is handed on to HrRestAddActivity; otherwise it goes back
                // to the caller as result 33. Both paths finish this activity.
                if (type == 2) {
                    Intent intent = new Intent(getContext(), HrRestAddActivity.class);
                    intent.putExtra("data", deviceBlue);
                    startActivityForResult(intent, 1001);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", deviceBlue);
                    setResult(33, intent);
                }
                finish();
            }
        });

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restores the "fetching" state, restarts the 30-tick countdown and posts
                // the same DeviceChangeEvent again, so the device is asked for a heart rate once
                // more.
                if(deviceBlue != null) {
                    title.setText(deviceBlue.getName() + "心率监测");
                }else{
                    title.setText(CuApplication.getUserInfoDataProvider().getBrackletName() + "心率监测");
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
                startHeartBeat();
                if(deviceBlue == null){
                    EventBus.getDefault().post(new DeviceChangeEvent("", CuApplication.getUserInfoDataProvider().getBraceletMac(), CuApplication.getUserInfoDataProvider().getBrackletBrand()));
                }else{
                    EventBus.getDefault().post(new DeviceChangeEvent(deviceBlue.getName(), deviceBlue.getMac(), deviceBlue.getName().contains("FUSE") ? 4 : 3));

                }
            }
        });

        // Starts the timeout countdown once the dialog is shown.
        startHeartBeat();


    }

    private boolean isRun = false;
    private boolean isDialogShow = false;
    /**
     * Number of one-second ticks elapsed in the current wait for a heart rate.
     */
    private int countTime = 0;
    private static final int TIME_GET_HEART = 1001;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_GET_HEART:
                    // startHeartBeat sends the first tick at once with countTime 0. Each tick adds
                    // one and schedules the next 1000 ms later, so the tick at about 30 s sees 30,
                    // posts DeviceFailEvent and stops without scheduling another.
                    if (countTime == 30) {
                        EventBus.getDefault().post(new DeviceFailEvent());
                        if (handler.hasMessages(TIME_GET_HEART)) {
                            handler.removeMessages(TIME_GET_HEART);
                        }
                        countTime = 0;
                        break;
                    } else {
                        countTime++;
                        handler.sendEmptyMessageDelayed(TIME_GET_HEART, 1000);
                    }

                    break;
                case 1002:
                    // Sent from the scan callback for each device found.
                    adapter.setDeviceBlues(deviceBlues);
                    adapter.notifyDataSetChanged();
                    break;
                // Scan finished: the spinner is hidden and the retry link appears only when the
                // list is non-empty; otherwise the empty view is shown.
                case 1003:
                    progressBar.setVisibility(View.GONE);
                    progressText.setText("设备搜索结束");
                    if (deviceBlues == null || deviceBlues.size() == 0) {
                        listView.setVisibility(View.GONE);
                        emptyContent.setVisibility(View.VISIBLE);
                        btnRetrySub.setVisibility(View.GONE);
                    } else {
                        btnRetrySub.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                        emptyContent.setVisibility(View.GONE);
                        // Builds a new adapter over the same list instead of updating the existing
                        // one.
                        adapter = new RunDeviceListAdapter(getContext(), deviceBlues);
                        listView.setAdapter(adapter);
                    }
                    LogUtil.e("结果--->",deviceBlues.size()+"-");
                    break;
            }
        }
    };

    private void startHeartBeat() {
        // Clears the failure flag so heart-rate events are accepted again, resets the count and
        // replaces any pending tick with one sent at once.
        isFail = false;
        isRun = true;
        countTime = 0;
        if (handler.hasMessages(TIME_GET_HEART)) {
            handler.removeMessages(TIME_GET_HEART);
        }
        handler.sendEmptyMessage(TIME_GET_HEART);

    }

    private void stopHeartBeat() {
        // Only cancels the countdown; it does not dismiss the dialog or change its views.
        isRun = false;
        countTime = 0;
        if (handler.hasMessages(TIME_GET_HEART)) {
            handler.removeMessages(TIME_GET_HEART);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press sets the result to the current choice and finishes; super still runs
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("data", deviceBlue);
            setResult(33, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceSuccessEvent event) {
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent event) {
        // Accepted only with a positive rate, while the dialog is open and before a timeout; a
        // late reading after failure is dropped until retry calls startHeartBeat.
        if (event != null && event.getHeartRate() > 0 && isDialogShow) {
            if (isFail) {
                return;
            }

            if(deviceBlue != null) {
                title.setText(deviceBlue.getName() + "心率监测");
            }else{
                title.setText(CuApplication.getUserInfoDataProvider().getBrackletName() + "心率监测");
            }
            adapter.notifyDataSetChanged();
            // The result is set now, so leaving by back or by the close button still returns the
            // device that gave a reading.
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
            heartValue.setText(String.valueOf(event.getHeartRate()));
            prompt.setVisibility(View.GONE);
            btnRetry.setVisibility(View.GONE);
            // Shows the rate and the confirm button, then stops the countdown so that no failure
            // follows.
            btnConfirm.setVisibility(View.VISIBLE);
            stopHeartBeat();
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceFailEvent event) {
        // Ignored when no dialog is open, e.g. a timeout posted after the dialog closed.
        if (!isDialogShow) {
            return;
        }
        // Blocks later heart-rate events, and unlike a success it does not stop the countdown,
        // which has already stopped scheduling.
        isFail = true;
        if(deviceBlue != null){
            title.setText(deviceBlue.getName() + "心率监测");
        }else{
            title.setText(CuApplication.getUserInfoDataProvider().getBrackletName() + "心率监测");
        }
        title.setVisibility(View.GONE);
        titleSub.setVisibility(View.GONE);

        deviceState.setText("心率获取失败");
        deviceState.setVisibility(View.VISIBLE);
        progressLoad.setVisibility(View.GONE);
        heartBg2.setVisibility(View.VISIBLE);
        heartLayout.setVisibility(View.GONE);
        // Failure view: the message and prompt with the retry button; confirm is hidden.
        prompt.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.run_device_list_layout;
    }


    public boolean checkBleDevice() {
        // Returns the Bluetooth state from DeviceManager; when it reports Bluetooth closed, the
        // listener opens the prompt dialog.
        return DeviceManager.checkBleOpen(getContext(), new BleIsCloseListener() {
            @Override
            public void isClose() {
                showBleDialog();
            }
        });
    }

    private void getBondBattery() {
        // Battery is read only when a bracelet MAC is saved and its brand is JK110.
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac()) && CuApplication.getUserInfoDataProvider().getBrackletBrand() == Devices.JK110) {
            if (mDeviceManager.isTrackerConnect()) {

                mDeviceManager.dalmeroGetBattrer(
                        new TrackerBatterListener() {
                            @Override
                            public void onPower(int battery) {
                                showBatter(battery);
                            }
                        });

            } else {
                // Not connected yet: a listener calls this method again after a successful
                // connection, which then reads the battery.
                mDeviceManager
                        .setConnectListener(new DeviceManager.DeviceConnectListener() {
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

    private void showBatter(int battery) {
        deviceElectricQuantityItem.setVisibility(View.VISIBLE);
        deviceElectricQuantity.setText("电量" + battery + "%");
        // Above 20 % the normal bar shows the level; at 20 % or below the warning bar does, and
        // the search spinner is hidden too. Example: 21 gives the normal bar, 20 the warning bar.
        if (battery > 20) {
            progressBarNormal.setProgress(battery);
            progressBarNormal.setVisibility(View.VISIBLE);
            progressBarWarn.setVisibility(View.GONE);
        } else {
            progressBarNormal.setVisibility(View.GONE);
            progressBarWarn.setProgress(battery);
            progressBar.setVisibility(View.GONE);
            progressBarWarn.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        // Opens the system Bluetooth settings screen from the error layout.
        Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intent );
    }

    private void showBleDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = view.findViewById(R.id.content);
        content.setText("请打开您的手机蓝牙，才可以获取智能设备");
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        // The left button, relabelled "设置", opens Bluetooth settings; the right one, "好的", only
        // shows the error layout and closes the dialog.
        btnCancel.setText("设置");
        btnConfirm.setText("好的");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();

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
                Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent );
                dialog.dismiss();
            }
        });
    }

    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
                    // Only STATE_ON is handled; a missing extra falls back to 0, which matches no
                    // case, and other states are ignored here.
                    switch(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,0)){
                        case BluetoothAdapter.STATE_ON:
                            // 蓝牙已打开
                            if(DeviceManager.checkBleOpen(getContext())){
                                errorLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);
                            }
                            getBondBattery();
                            scanList();
                            isResume = true;
                            break;
                    }
                }
            }
        };
        // Registered on the application context and unregistered in onDestroy.
        getApplication().registerReceiver(mReceiver,filter);
    }

    private boolean checkIsLastDevice(String mac){
        // Returns false when no MAC was saved; otherwise true only on an exact, case-sensitive
        // match.
        if(StringUtils.isEmpty(mLastDeviceMac)){
            return false;
        }
        if(mLastDeviceMac.equals(mac)){
            return true;
        }
        return false;
    }

    private void setHrDialog(Dialog dialog) {
        this.mDialog = dialog;
    }

    /**
     * Closes the stored heart-rate dialog, if one is open, and forgets it; its dismiss listener
     * then stops the countdown.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event) {
        // Same refresh as onResume, run when a BleStateChangeEvent is delivered, except that
        // isResume is left unchanged.
        if(DeviceManager.checkBleOpen()){
            errorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }else{
            errorLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            dismissDialog();
        }
        getBondBattery();
        scanList();
    }
}
