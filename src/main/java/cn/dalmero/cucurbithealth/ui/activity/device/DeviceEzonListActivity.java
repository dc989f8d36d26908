/*
 * Runs a Bluetooth LE scan for watches of the brand passed in the intent, lists the found ones
 * together with their bind status from a server, and binds the one the user picks after a
 * pairing-code check. A main-thread Handler ticks once a second while scanning. Every fifth tick
 * it sends names not yet queried to the bind-info API, whose reply fills the adapter list; after
 * 20 ticks with nothing found it switches to the error view. Tapping a row stops the scan and
 * connects. onConnect asks the device for a match code, showCodeDialog compares it with the typed
 * code, and loadDeviceBind registers the device and opens the next screen. The isFail flag halts
 * the ticks until searchAgain clears it.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceBindApi;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceBindInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceBindInfoRequest;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceBindRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.device.DeviceListAdapter;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import com.zalvelio.sportwatch.ble.BLEManager;
import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.callback.OnBluetoothDeviceSearchListener;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.DialogRequestLoad;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.grandcentrix.tray.AppPreferences;

/**
 * Serves as the scan listener, the list-row click listener and the connect listener handed to
 * BLEManager, so all three callback streams arrive on this one object.
 */
public class DeviceEzonListActivity extends BaseTitleCompatActivity implements OnBluetoothDeviceSearchListener,
        DeviceListAdapter.OnItemClickListener, OnDeviceConnectListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.errorTxt)
    TextView errorTxt;
    @BindView(R.id.img)
    ImageView hintImg;
    @BindView(R.id.turn)
    ImageView turn;

    /**
     * Set when the error view is shown for a failed scan. While true, handler ticks do nothing and
     * startScan returns early, so the Bluetooth dialog is not shown twice; only searchAgain resets
     * it.
     */
    private boolean isFail = false;

    /**
     * Rows backing the adapter, re-sorted by signal strength after each bind-info reply.
     */
    private List<DeviceBlue> showBleDevices;
    /**
     * Search results already put into a bind-info request; a name is only sent when its current
     * result is not in this list.
     */
    private List<BluetoothDeviceSearchResult> checkedDeviceList;

    /**
     * Latest scan result per device name, filled by onSearch. Lookups by DeviceBlue.getMac() in
     * loadDeviceBindInfo and onItemClick use these same keys, and a repeat sighting replaces the
     * older result.
     */
    private Map<String, BluetoothDeviceSearchResult> bleDevicesList;
    /**
     * Server bind records by mac; whether a mac is present decides if a reply adds a new row or
     * updates the existing one.
     */
    private Map<String, DeviceBlue> showBleDeviceList;

    private DeviceListAdapter deviceListAdapter;

    /**
     * Brand code sent with the bind request and to the next screen. It is overwritten from the
     * intent extra in initData and selects which name prefix onSearch accepts.
     */
    private int brand = 7;

    /**
     * Set by checkBlePermission once the Bluetooth permissions pass, so onResume only runs the
     * check and scan the first time.
     */
    private boolean isCheck = false;
    /**
     * Handler ticks since the scan started, one per second; drives the five-tick query cadence and
     * the 20-tick give-up.
     */
    private int count = 0;

    private volatile int connectCount = 0;

    private BleOpenDialog mBleOpenDialog;

    private DeviceManager mDeviceManager;

    /**
     * Row the user last tapped; the pairing dialog and the bind request act on it.
     */
    private DeviceBlue deviceBlue;

    /**
     * Blocking progress dialog shown from the row tap until onConnect reports back; it is not
     * cancelable, so it cannot be dismissed mid-connect.
     */
    private DialogRequestLoad requestLoad;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The collections and the DeviceManager must exist before initView hands showBleDevices to
        // the adapter.
        initData();
        initView();
    }

    private void initData(){
        showBleDevices = new ArrayList<>();

        bleDevicesList = new HashMap<>();
        showBleDeviceList = new HashMap<>();

        checkedDeviceList = new ArrayList<>();

        mDeviceManager = DeviceManager.getInstance(getApplication());
        brand = getIntent().getIntExtra("brand", 7);
        mBleOpenDialog = BleOpenDialog.newInstance(getContext());

    }

    private void initView(){
        setTitleText(R.string.search_bracelet_text);
        setBackView();
        // The list stays hidden until the first non-empty bind-info reply makes it visible.
        recyclerView.setVisibility(View.GONE);
        deviceListAdapter = new DeviceListAdapter(getContext(), showBleDevices);
        deviceListAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(deviceListAdapter);
        recyclerView.setHasFixedSize(false);
        requestLoad = DialogRequestLoad.getInstance(this, "连接中", false, null);
        requestLoad.setCancelable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because isCheck gates this, later resumes rely on searchAgain or the permission callback
        // to restart scanning.
        if (!isCheck && checkBlePermission(this)){
            startScan();
        }
    }

    /**
     * When Bluetooth is on, any pending tick is removed first so only one tick chain runs. The
     * current connection is dropped, and count restarts at 0 before the first immediate tick.
     * Otherwise the error view is shown once.
     */
    private void startScan(){
        if (checkBleDevice()){
            if (handler.hasMessages(10086)){
                handler.removeMessages(10086);
            }
            mDeviceManager.deviceDisconnect();
            count = 0;
            handler.sendEmptyMessage(10086);
            mDeviceManager.startZeonScan(this);
        } else {
            // After an earlier failure the error view and dialog are already up, so nothing is
            // repeated.
            if (isFail){
                return;
            }
            if (handler.hasMessages(10086)){
                handler.removeMessages(10086);
            }
            switchView(1);
            errorTxt.setText("蓝牙未开启");
            mBleOpenDialog.show();
            stopScan();
            isFail = true;
        }
    }

    private void stopScan(){
        mDeviceManager.stopEzonScan(this);
    }

    /**
     * Stops ticking and scanning whenever the screen leaves the foreground. onResume does not
     * restart them because isCheck is already true, so the user must tap search again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler.hasMessages(10086)){
            handler.removeMessages(10086);
        }
        stopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The search listener is removed from the BLEManager singleton directly; an exception
            // there is only printed, so the rest of teardown still runs.
            BLEManager.getInstance().removeSearchLisenter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops every pending tick and the delayed keyboard runnable, so nothing touches the views
        // after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Bound to the search button through the generated binding. Clearing isCheck forces a fresh
     * permission check. showPrevious leaves the error child, and isFail is cleared so startScan
     * can run and the handler ticks again.
     */
    @OnClick(R.id.btnSearch)
    public void searchAgain(View view){
        isCheck = false;
        if (!isCheck && checkBlePermission(this)){
            viewSwitcher.showPrevious();
            count = 0;
            isFail = false;
            startScan();
        }
    }

    /**
     * Hides the list and makes the switcher show child newDisplay. showNext only toggles, which is
     * enough because a ViewSwitcher holds at most two children. For example, at child 0
     * switchView(1) moves to 1, and a second call returns early.
     */
    private void switchView(int newDisplay){
        if (recyclerView.getVisibility() != View.GONE){
            recyclerView.setVisibility(View.GONE);
        }

        if (newDisplay == viewSwitcher.getDisplayedChild()){
            return;
        }

        viewSwitcher.showNext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_ezon_list_layout;
    }

    /**
     * Rows with status 1 are ignored. Any other tap stops scanning, shows the loader and connects
     * to the stored search result for that mac, with this activity receiving onConnect.
     */
    @Override
    public void onItemClick(DeviceBlue bleDevice) {
        if (bleDevice.getStatus() == 1){
            return;
        }
        this.deviceBlue = bleDevice;
        stopScan();

        requestLoad.show();

        BluetoothDeviceSearchResult deviceSearchResult = bleDevicesList.get(bleDevice.getMac());
        if (deviceSearchResult != null) {
            BLEManager.getInstance()
                    .connect(deviceSearchResult, DeviceEzonListActivity.this, true);
        }
    }

    /**
     * Asks the server for bind records of the given keys and merges the reply into the visible
     * list. A new mac gets a fresh row built from the scan result's name and rssi plus the server
     * status; a known mac only refreshes rssi and status on its row. The first non-empty reply
     * also reveals the list.
     */
    private void loadDeviceBindInfo(List<String> macs){
        DeviceBindInfoRequest deviceBindRequest = new DeviceBindInfoRequest();
        deviceBindRequest.setMacs(macs);
        DeviceBindInfoApi deviceBindInfoApi = new DeviceBindInfoApi(new HttpOnNextListener<List<DeviceBlue>>() {
            @Override
            public void onSuccess(List<DeviceBlue> devices) {
                if (devices != null && devices.size() > 0){
                    for (DeviceBlue device: devices) {
                        // Passes the public mac field through the setter before getMac() is used
                        // as the key below.
                        device.setMac(device.mac);
                        if (showBleDeviceList.get(device.getMac()) == null){
                            showBleDeviceList.put(device.getMac(), device);
                            DeviceBlue deviceBlue = new DeviceBlue();
                            deviceBlue.setMac(device.getMac());
                            // Name and rssi come from the scan map, so each mac in the reply must
                            // match a key stored by onSearch.
                            deviceBlue.setName(bleDevicesList.get(device.getMac()).getName());
                            deviceBlue.setRssi(bleDevicesList.get(device.getMac()).getRssi());
                            deviceBlue.setStatus(device.getStatus());
                            showBleDevices.add(deviceBlue);

                        } else {
                            for (DeviceBlue deviceBlue: showBleDevices) {
                                if (device.getMac().equals(deviceBlue.getMac())){
                                    deviceBlue.setRssi(bleDevicesList.get(device.getMac()).getRssi());
                                    deviceBlue.setStatus(device.getStatus());
                                    break;
                                }
                            }
                        }
                    }

                    Collections.sort(showBleDevices, new Comparator<DeviceBlue>() {
                        @Override
                        public int compare(DeviceBlue o1, DeviceBlue o2) {
                            // This equals o2.rssi - o1.rssi, giving descending order. For o1 = -50
                            // and o2 = -70 it yields -20, so the stronger -50 row comes first.
                            return -o1.rssi + o2.rssi;
                        }
                    });
                    deviceListAdapter.setDevices(showBleDevices);

                    // Later replies end here and leave the already visible list as it is.
                    if (recyclerView.getVisibility() == View.VISIBLE){
                        return;
                    }

                    // reset() hides both switcher children before the list is made visible.
                    viewSwitcher.reset();
                    recyclerView.setVisibility(View.VISIBLE);
                    setTitleText(R.string.near_bracelet_text);
                }
            }
        }, this);
        deviceBindInfoApi.addRequstBody(deviceBindRequest);
        httpManager.doHttpDealF(deviceBindInfoApi);
    }

    /**
     * Tick loop keyed on message 10086 and rescheduled every 1000 ms until onPause, a failure or
     * the 20-tick give-up stops it. Created on the main thread, it reads this activity's fields
     * directly.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (isFail){
                return;
            }
            switch (msg.what){
                case 10086:
                    // Gives up after 20 ticks (about 20 s) with no matching device: shows the next
                    // switcher child, stops ticking and disconnects. A single match keeps the loop
                    // going.
                    if (count >= 20 && bleDevicesList.isEmpty()){
                        viewSwitcher.showNext();
                        if (handler.hasMessages(10086)){
                            handler.removeMessages(10086);
                        }
                        DeviceManager.getInstance(getApplication()).deviceDisconnect();
                        return;
                    }

                    // On ticks 0, 5, 10 and so on, collects keys whose current result has not been
                    // queried, so with a 1 s tick a query goes out at most every 5 s.
                    if (count % 5 == 0){
                        List<String> macs = new ArrayList<>();
                        for (Map.Entry<String, BluetoothDeviceSearchResult> entry: bleDevicesList.entrySet()){
                            if (!checkedDeviceList.contains(entry.getValue())){
                                // The device name is the value sent as a mac, matching the map
                                // keys.
                                macs.add(entry.getValue().getDevice().getName());
                            }
                            checkedDeviceList.add(entry.getValue());
                        }
                        // Requests only when something new was found and
                        // DeviceManager.checkBleOpen() passes.
                        if (macs.size() > 0 && DeviceManager.checkBleOpen()){
                            loadDeviceBindInfo(macs);
                        }
                    }
                    count++;
                    handler.sendEmptyMessageDelayed(10086, 1000L);
                    break;
            }
        }
    };

    /**
     * When delivered, a DeviceCloseEvent finishes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(DeviceCloseEvent closeEvent){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {

            finish();

            return super.onKeyDown(keyCode, event);

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only when BLUETOOTH, BLUETOOTH_ADMIN and ACCESS_FINE_LOCATION are all granted.
     * Missing Bluetooth permissions only raise a toast and leave isCheck unchanged. Past that
     * point isCheck is set, and a missing location permission opens the system prompt, whose
     * answer arrives in onRequestPermissionsResult.
     */
    private boolean checkBlePermission(Context context){
        int permissionBle = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH);
        int permissionAdminBle = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN);

        List<String> permissions = new ArrayList<>();

        if (permissionBle != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.BLUETOOTH);
        }

        if (permissionAdminBle != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        }

        if (!permissions.isEmpty()){
            ToastUtils.showToast(this, "请检查蓝牙权限");
            return false;
        }

        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        isCheck = true;
        if (permission != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(DeviceEzonListActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
            return false;
        }
        return true;
    }

    /**
     * Registers the paired device with the server using brand, type 1 and its mac. On error it
     * disconnects and clears the row's flags so the row can be tapped again. On success
     * DeviceManager is told pairing finished, and the mac and brand are stored in AppPreferences
     * and the user provider. The bind screen then opens, and a BleDeviceLinkStateChangeEvent is
     * posted.
     */
    private void loadDeviceBind(final DeviceBlue device){

        DeviceBindRequest deviceBindRequest = new DeviceBindRequest();
        deviceBindRequest.setBrand(brand);
        deviceBindRequest.setType(1);
        deviceBindRequest.setMac(device.getMac());
        DeviceBindApi deviceBindApi = new DeviceBindApi(new HttpOnNextListener<String>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mDeviceManager.deviceDisconnect();
                if (device != null){
                    device.setFail(false);
                    device.setConnectting(false);
                    device.setClicked(false);
                    deviceListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String o) {
                mDeviceManager.setDalmeroPairFinish();
                AppPreferences appPreferences = new AppPreferences(CuApplication.getContext());
                appPreferences.put("braceletMac", device.getMac());
                CuApplication.getUserInfoDataProvider().setBraceletMac(device.getMac());
                CuApplication.getUserInfoDataProvider().setBrackletBrand(brand);
                Intent intent = new Intent(getContext(), DeviceEzonBindActivity.class);
                intent.putExtra("brand", brand);
                startActivity(intent);
                connectCount = 0;
                EventBus.getDefault().post(new BleDeviceLinkStateChangeEvent());
            }
        }, DeviceEzonListActivity.this);
        deviceBindApi.addRequstBody(deviceBindRequest);
        httpManager.doHttpDealF(deviceBindApi);
    }

    /**
     * Only a single granted ACCESS_FINE_LOCATION result starts the scan. Any other answer,
     * including an empty result, shows the error view with a location message; the length check
     * runs first, so grantResults is not indexed when empty.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                if (permissions.length == 1 &&
                        TextUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 扫描蓝牙
                    startScan();
                } else {
                    // 提示用户
                    switchView(1);
                    errorTxt.setText("定位服务未开启");
                    ToastUtils.showToast(this, "请允许获取该权限，否则此功能将无法正常使用");
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Code 1 carries a sighting, kept only when its name starts with the prefix for the current
     * brand; other brands keep nothing. Codes 2 and -2 stop ticking and scanning, show the error
     * view and the Bluetooth dialog, and set isFail, differing only in the message text.
     */
    @Override
    public void onSearch(int mMessage, BluetoothDeviceSearchResult resultData) {
        if (resultData != null){
            LogUtil.e("action", "--->" + mMessage + "---" + resultData.getName() + "--" + resultData.getRssi());
        } else {
            LogUtil.e("action", "--->" + mMessage);
        }
        switch (mMessage) {
            case 1:
                switch (brand){
                    case Devices.EZON_R3:
                        if (resultData != null && !TextUtils.isEmpty(resultData.getName()) && resultData.getName().startsWith("R3")){
                            // Keyed by device name, so repeated sightings overwrite one entry with
                            // the latest rssi.
                            bleDevicesList.put(resultData.getDevice().getName(), resultData);
                        }
                        break;

                    case Devices.EZON_935:
                        if (resultData != null && !TextUtils.isEmpty(resultData.getName()) && resultData.getName().startsWith("935")){
                            bleDevicesList.put(resultData.getDevice().getName(), resultData);
                        }
                        break;
                }

                break;
            case 2:
                if (handler.hasMessages(10086)){
                    handler.removeMessages(10086);
                }
                switchView(1);
                errorTxt.setText("没有搜索到手环");
                mBleOpenDialog.show();
                stopScan();
                isFail = true;
                break;
            case -2:
                if (handler.hasMessages(10086)){
                    handler.removeMessages(10086);
                }
                switchView(1);
                errorTxt.setText("蓝牙未开启");
                mBleOpenDialog.show();
                stopScan();
                isFail = true;
                break;
        }
    }

    /**
     * Code 0 asks the device for its match code and opens the code dialog on success; any other
     * code shows a failure toast. The loader is dismissed right after sendMatchCode is issued, not
     * inside its callback.
     */
    @Override
    public void onConnect(int mMessage, BluetoothDeviceSearchResult resultData) {
        if (mMessage == 0) {
            BluetoothLERequest.sendMatchCode(new OnBleRequestCallback<String>() {
                @Override
                public void onCallback(int i, String s) {
                    if (i == 0) {
                        showCodeDialog(s);
                    } else {
                        ToastUtils.showErrorToast(getContext(), "接口请求失败");
                    }
                }
            });
        }
        else {
            ToastUtils.showErrorToast(getContext(), "连接失败");
        }
        requestLoad.dismiss();
    }

    /**
     * Set when the typed code matches, so the dialog's dismiss listener skips its reset and
     * disconnect.
     */
    private boolean isConnect = false;

    /**
     * 显示验证码
     */
    public void showCodeDialog(final String pairPwd) {
        LogUtil.e("配对", "配对对话框");
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.device_dalmero_list_dialog_layout, null);
        TextView contentTxt = view.findViewById(R.id.content);
        TextView cancelBtn = view.findViewById(R.id.btnCancel);
        TextView confirmBtn = view.findViewById(R.id.btnConfirm);
        final EditText numInput = view.findViewById(R.id.numInput);

        builder.setView(view);
        final Dialog dialog = builder.create();
        // A dismissal without a matching code, including a touch outside, clears the row flags and
        // disconnects.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!isConnect){
                    deviceBlue.setFail(false);
                    deviceBlue.setConnectting(false);
                    deviceBlue.setClicked(false);
                    mDeviceManager.deviceDisconnect();
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

            }
        });
        // Posted 300 ms later through the tick handler, so onDestroy's removeCallbacksAndMessages
        // also drops it.
        handler.postDelayed(
                new Runnable() {
                    public void run() {
                        showKeyboard(numInput);
                    }
                },
                300);

        dialog.show();

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exact string match with the device's code. isConnect is set before dismiss so
                // the dismiss listener does not disconnect the device being bound.
                if (numInput.getText().toString() != null && numInput.getText().toString().equals(pairPwd)) {
                    isConnect = true;
                    dialog.dismiss();
                    loadDeviceBind(deviceBlue);
                } else {
                    // Empty input does nothing and the dialog stays open; a wrong non-empty code
                    // resets the row, disconnects and closes.
                    if (!StringUtils.isEmpty(numInput.getText().toString())){
                        if (deviceBlue != null){
                            deviceBlue.setFail(false);
                            deviceBlue.setConnectting(false);
                            deviceBlue.setClicked(false);
                            deviceListAdapter.notifyDataSetChanged();
                            mDeviceManager.deviceDisconnect();
                        }
                        ToastUtils.showToast(getContext(), "绑定失败，请重试");
                        dialog.dismiss();
                    }
                }
            }
        });
        // Resets the row and disconnects; the dismiss that follows runs the dismiss listener's
        // reset as well, since isConnect is false.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deviceBlue != null){
                    deviceBlue.setFail(false);
                    deviceBlue.setConnectting(false);
                    deviceBlue.setClicked(false);
                    deviceListAdapter.notifyDataSetChanged();
                    mDeviceManager.deviceDisconnect();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 开启软键盘
     *
     * @param mEditText 输入框
     */
    public void showKeyboard(EditText mEditText) {
        if (mEditText != null) {
            //设置可获得焦点
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            //请求获得焦点
            mEditText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEditText, 0);
        }
    }

    /**
     * Used by startScan to choose between scanning and the error view; the false argument is
     * passed on to DeviceManager as is.
     */
    public boolean checkBleDevice(){
        return DeviceManager.checkBleOpen(getContext(), false);
    }
}
