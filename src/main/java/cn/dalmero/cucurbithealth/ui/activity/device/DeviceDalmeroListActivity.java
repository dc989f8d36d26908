/*
 * Searches for nearby bracelets over Bluetooth LE, asks the server for the bind status of each
 * newly seen address, lists the matches strongest signal first, and binds the one the user taps
 * after a six-digit pairing code check. A single handler drives everything by message code: 10086
 * is a one-second scan tick, 1001 is a one-second connect timer, and 1002 shows the code dialog.
 * Scan results collect in bleDevicesList, every fifth tick sends unchecked addresses to the
 * server, and replies are merged into showBleDevices for the adapter. After a tap the device
 * manager connects, and a state report of 5 or more starts pairing. A matching code then triggers
 * the server bind, stores the MAC and opens the bind screen. The receiver and the pairing listener
 * are registered in onCreate and removed in onDestroy.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.DialogRequestLoad;
import com.onecoder.devicelib.base.control.entity.BluetoothBean;
import com.onecoder.devicelib.base.control.interfaces.BleScanCallBack;
import com.onecoder.devicelib.base.control.interfaces.DeviceStateChangeCallback;
import com.onecoder.devicelib.base.entity.BaseDevice;
import com.onecoder.devicelib.base.entity.DeviceType;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.grandcentrix.tray.AppPreferences;

public class DeviceDalmeroListActivity extends BaseTitleCompatActivity implements BleScanCallBack, DeviceListAdapter.OnItemClickListener{
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 0x001;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;

    @BindView(R.id.turn)
    ImageView turn;

    @BindView(R.id.img)
    ImageView hintImg;

    @BindView(R.id.errorTxt)
    TextView errorTxt;

    private DeviceListAdapter adapter;
    /**
     * Rows handed to the adapter; built only from server replies and re-sorted by rssi after each
     * reply.
     */
    private List<DeviceBlue> showBleDevices;
    /**
     * Scan results keyed by the scanned BLE address, filled by findDevice and read by the scan
     * tick and by the server callback for rssi and name.
     */
    private Map<String, BluetoothBean> bleDevicesList;
    /**
     * Server records keyed by converted MAC; a hit means a row already exists, so a repeat reply
     * updates that row instead of adding a duplicate.
     */
    private Map<String, DeviceBlue> showBleDeviceList;
    private DialogRequestLoad requestLoad;
    private BleOpenDialog mBleOpenDialog;
    //当前是否获取到失败状态
    private boolean isFail = false;
    private DeviceManager mDeviceManager;
    // 设备绑定
    private DeviceBlue deviceBlue;
    /**
     * Read from the "brand" intent extra in initData (default 5); findDevice records devices only
     * when it equals Devices.JK110, and it is saved to the user info after a bind.
     */
    private int brand = 5;

    @Override
    public int getLayoutId() {
        return R.layout.device_dalmero_list_layout;
    }

    /**
     * Passes false to checkBleOpen; startScan uses the result to choose between scanning and the
     * error page.
     */
    public boolean checkBleDevice(){
        return DeviceManager.checkBleOpen(getContext(), false);
    }

    /**
     * Reacts only to STATE_OFF by showing the error page; it neither stops the scan tick nor sets
     * isFail.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //监听蓝牙开关状态
            if("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())){
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (blueState){
                    case BluetoothAdapter.STATE_OFF:
                        errorTxt.setText("没有搜索到手环");
                        switchView(1);
                        break;
                }
            }
        }
    };

    private DeviceStateChangeCallback deviceStateChangeCallback = new DeviceStateChangeCallback() {
        @Override
        public void onStateChange(String mac, int status) {
            // Any status of 5 or above calls sendPair, whose dialogFlag guard keeps repeated
            // reports from opening a second dialog.
            if(status >= 5) {
                sendPair();
            }
        }

        @Override
        public void onEnableWriteToDevice(String s, boolean b) {

        }
    };

    //检查权限
    private boolean checkBlePermission(final Context context){
        // Missing Bluetooth permissions only produce a toast and are not requested; location is
        // requested asynchronously, and the grant result starts the scan in
        // onRequestPermissionsResult.
        int blePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH);
        int bleAdminPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN);
        List<String> permissions = new ArrayList<>();
        if (blePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH);
        }
        if (bleAdminPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        }
        if(!permissions.isEmpty()){
            ToastUtils.showToast(this, "请检查蓝牙权限");
            return false;
        }

        int fineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        // Set before the request so the pause and resume caused by the permission prompt do not
        // make onResume check and request again.
        isCheck = true;
        if (fineLocation != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            return false;
        }
        return true;
    }

    private boolean isCheck = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because initView hands showBleDevices to the adapter, and that
        // list is created in initData.
        initData();
        initView();
    }

    private void initData(){
        showBleDevices = new ArrayList<>();
        bleDevicesList = new HashMap<>();
        showBleDeviceList = new HashMap<>();
        checkedDeviceList = new ArrayList<>();
        mDeviceManager = DeviceManager.getInstance(getApplication());
        brand = this.getIntent().getIntExtra("brand", 5);
        // Paired with unregisterReceiver and removeDalmeroConnectListener in onDestroy.
        this.registerReceiver(broadcastReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        mDeviceManager.addDalmeroConnectListener(deviceStateChangeCallback);
        mBleOpenDialog = BleOpenDialog.newInstance(getContext());
    }

    /**
     * Number of elapsed 1001 ticks; reset on timeout, when pairing starts and after a successful
     * bind.
     */
    private volatile int connectCount = 0;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Once isFail is set, every message is dropped, including the connect timer and the
            // dialog request, until searchAgain clears it.
            if(isFail){
                return;
            }
            switch (msg.what){
                // 每秒检查一次扫描结果
                case 10086:
                    // count starts at 0 and rises once per tick, so after about 20 seconds with no
                    // matched device the switcher advances, the loop ends without rescheduling and
                    // any connection is dropped.
                    if(count >= 20 && bleDevicesList.isEmpty()){
                        viewSwitcher.showNext();
                        if(handler.hasMessages(10086)){
                            handler.removeMessages(10086);
                        }
                        DeviceManager.getInstance(getApplication()).deviceDisconnect();
                        return;
                    }
                    // Runs on counts 0, 5, 10 and so on; addresses are stripped of colons, so
                    // "AA:BB:CC" is sent as "AABBCC", and each bean is recorded so later rounds
                    // skip it.
                    if(count % 5 == 0){
                        List<String> newBleMacs = new ArrayList<>();
                        for(Map.Entry<String, BluetoothBean> entry:bleDevicesList.entrySet()){
                            if(!checkedDeviceList.contains(entry.getValue())){
                                newBleMacs.add(entry.getValue().getBleDevice().getAddress().replace(":", ""));
                            }
                            checkedDeviceList.add(entry.getValue());
                        }
                        // The server is queried only when there are new addresses and the adapter
                        // is on.
                        if(newBleMacs.size() > 0 && DeviceManager.checkBleOpen()){
                            loadDeviceBindInfo(newBleMacs);
                        }
                    }
                    count++;
                    handler.sendEmptyMessageDelayed(10086, 1000);
                    break;
                // 连接计时
                case 1001:
                    // About 30 seconds after a tap without pairing, this disconnects and clears
                    // the row's flags; sendPair removes pending 1001 messages to end this timer
                    // early.
                    if (connectCount >= 30) {
                        DeviceManager.getInstance(getApplication()).deviceDisconnect();
                        connectCount = 0;
                        // 超时连接失败
                        if(deviceBlue!=null){
                            deviceBlue.setFail(false);
                            deviceBlue.setConnectting(false);
                            deviceBlue.setClicked(false);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(1001, 1000);
                        connectCount++;
                    }
                    break;
                case 1002:
                    // The message can arrive after the activity is destroyed, and showing a dialog
                    // then would target a dead window.
                    if(!isDestroyed()) {
                        showCodeDialog(String.valueOf(msg.obj));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True from a successful pairing start until the code dialog is dismissed.
     */
    private boolean dialogFlag = false;

    private void sendPair(){
        if(!dialogFlag){
            // nextInt(999999) yields 0 to 999998, and the pattern pads to six digits, so 42
            // becomes "000042".
            int pairNo = new SecureRandom().nextInt(999999);
            DecimalFormat format = new DecimalFormat("000000");
            String pairPwd = format.format(pairNo);
            // The connect timer stops and the dialog appears only if the device manager accepts
            // the code.
            if(mDeviceManager.setDalmeroPairStart(pairPwd)) {
                if (handler.hasMessages(1001)) {
                    handler.removeMessages(1001);
                }
                connectCount = 0;
                dialogFlag = true;
                // Posting through the handler shows the dialog on the thread that built the
                // activity, whatever thread delivered the state report.
                Message msg = new Message();
                msg.what = 1002;
                msg.obj = String.valueOf(pairPwd);
                handler.sendMessage(msg);
            }
        }
    }

    private void initView() {

        setTitleText(R.string.search_bracelet_text);
        setBackView();
        // The list stays hidden until the first server reply that contains records.
        recyclerView.setVisibility(View.GONE);
        adapter = new DeviceListAdapter(getContext(), showBleDevices);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);

        requestLoad = DialogRequestLoad.getInstance(this, "连接中", false, null);
        requestLoad.setCancelable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // isCheck stays true after the first check. A later resume continues the search that
        // onPause stopped, if one was running; only searchAgain resets isCheck.
        if(!isCheck && checkBlePermission(this)){
            // First resume: runs the permission check and, when it passes, a fresh scan.
            startScan();
        } else if(isCheck && pausedSearch){
            pausedSearch = false;
            handler.sendEmptyMessage(10086);
            mDeviceManager.startDalmeroScan(this);
        }
    }

    /**
     * Set in onPause from whether a scan tick was pending, so a search that had already timed out
     * is not restarted.
     */
    private boolean pausedSearch = false;

    private void startScan(){
        if(this.checkBleDevice()){
            // Clears any pending tick before sending a new one, so two tick chains never run at
            // once.
            if(handler.hasMessages(10086)){
                handler.removeMessages(10086);
            }
            mDeviceManager.deviceDisconnect();
            count = 0;
            handler.sendEmptyMessage(10086);
            mDeviceManager.startDalmeroScan(this);
        }else if(!isFail){
            if(handler.hasMessages(10086)){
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
        mDeviceManager.stopDalmeroScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must be read before the messages are removed below.
        pausedSearch = handler.hasMessages(10086);
        if(handler.hasMessages(10086)){
            handler.removeMessages(10086);
        }
        stopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws, and the catch keeps that from
        // skipping the handler cleanup.
        try {
            unregisterReceiver(broadcastReceiver);
            mDeviceManager.removeDalmeroConnectListener(deviceStateChangeCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops ticks, the connect timer and the delayed keyboard runnable so none of them touches
        // the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.searchAgain)
    public void searchAgain(View view){
        // Clearing isCheck forces checkBlePermission to run again, and it may request location
        // again.
        isCheck = false;
        if(!isCheck && checkBlePermission(this)) {
            // Returns from the error page to the searching view before the scan restarts.
            viewSwitcher.showPrevious();
            count = 0;
            isFail = false;
            startScan();
        }
    }

    private void switchView(int index){
        // Whenever the page changes, the list is hidden as well.
        if(recyclerView.getVisibility() != View.GONE){
            recyclerView.setVisibility(View.GONE);
        }
        // Advances only when the displayed child differs from index: with child 0 shown,
        // switchView(1) calls showNext, and calling it again does nothing.
        if(index == viewSwitcher.getDisplayedChild()){
            return;
        }
        viewSwitcher.showNext();
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(DeviceBlue data) {
        // Taps on rows whose server status is 1 are ignored.
        if(data.getStatus() == 1){
            return;
        }
        deviceBlue = data;
        //缓存需要连接的蓝牙地址
        BaseDevice device = new BaseDevice();
        device.setDeviceType(DeviceType.Tracker);
        device.setMacAddress(data.getMac().toUpperCase());
        device.setName(data.getName());
        // Scanning stops before the connect call, and the 1001 timer starts right after it.
        mDeviceManager.setDalmeroProtocolType();
        stopScan();
        mDeviceManager.connectBracelet(device, null);
        handler.sendEmptyMessage(1001);
    }

    // 向服务器请求设备的绑定信息
    private void loadDeviceBindInfo(List<String> macs){
        DeviceBindInfoRequest request = new DeviceBindInfoRequest();
        request.setMacs(macs);
        DeviceBindInfoApi api = new DeviceBindInfoApi(new HttpOnNextListener<List<DeviceBlue>>() {
            @Override
            public void onSuccess(List<DeviceBlue> entity) {
                if(entity != null && entity.size() > 0){
                    // The labeled continue jumps to the next server record once the matching row
                    // has been refreshed.
                    loop:for (DeviceBlue device:entity){
                        device.setMac(StringUtils.convertMac(device.mac));
                        if(showBleDeviceList.get(device.getMac()) != null){
                            for (DeviceBlue showDevice:showBleDevices){
                                if(device.getMac().equals(showDevice.getMac())){
                                    // Rssi comes from the latest scan sighting, so known rows
                                    // follow changes in signal strength.
                                    showDevice.setRssi(bleDevicesList.get(device.getMac()).getRssi());
                                    showDevice.setStatus(device.getStatus());
                                    continue loop;
                                }
                            }
                        }else{
                            // A new record is remembered by MAC and gets a fresh row named after
                            // the scanned device.
                            showBleDeviceList.put(device.getMac(), device);
                            DeviceBlue showDeviceBlue = new DeviceBlue();
                            showDeviceBlue.setMac(device.getMac());
                            showDeviceBlue.setName(bleDevicesList.get(device.getMac()).getBleDevice().getName());
                            showDeviceBlue.setRssi(bleDevicesList.get(device.getMac()).getRssi());
                            showDeviceBlue.setStatus(device.getStatus());
                            showBleDevices.add(showDeviceBlue);
                        }
                    }
                    Collections.sort(showBleDevices, new Comparator<DeviceBlue>() {
                        @Override
                        public int compare(DeviceBlue o1, DeviceBlue o2) {
                            // Sorts in descending order: for -50 and -70 the result is 50 - 70 =
                            // -20, so -50 comes first.
                            return -o1.rssi + o2.rssi;
                        }
                    });
                    adapter.setDevices(showBleDevices);
                    // Only the first non-empty reply switches the page, shows the list and changes
                    // the title; later replies just refresh the adapter.
                    if(recyclerView.getVisibility() == View.VISIBLE){
                        return;
                    }
                    viewSwitcher.reset();
                    recyclerView.setVisibility(View.VISIBLE);
                    setTitleText(R.string.near_bracelet_text);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);

    }

    /**
     * Beans already included in a server query, so the scan tick never sends the same device
     * twice.
     */
    private List<BluetoothBean> checkedDeviceList;
    /**
     * Scan ticks since startScan; searchAgain also resets it.
     */
    private int count = 0;
    @Override
    public void findDevice(BluetoothBean bluetoothBean) {
        if(brand == Devices.JK110){
            String deviceName = bluetoothBean.getBleDevice().getName();
            if(deviceName != null && deviceName.contains("JK110")){
                bleDevicesList.put(bluetoothBean.getBleDevice().getAddress(), bluetoothBean);
            }
        }
    }

    @Override
    public void unFindDevice() {
        if(isFail){
            return;
        }
        if(handler.hasMessages(10086)){
            handler.removeMessages(10086);
        }
        switchView(1);
        errorTxt.setText("蓝牙未开启");
        mBleOpenDialog.show();
        stopScan();
        isFail = true;
    }

    /**
     * Set on a correct code before dismiss, so the dismiss listener keeps the connection.
     */
    private boolean isConnect = false;

    private void loadDeviceBind(final DeviceBlue device){
        DeviceBindRequest deviceBindRequest = new DeviceBindRequest();
        // Sends a fixed brand 5 and type 1, and strips colons from the MAC as the scan query does.
        deviceBindRequest.setBrand(5);
        deviceBindRequest.setType(1);
        deviceBindRequest.setMac(device.getMac().replace(":",""));
        DeviceBindApi firstDevice = new DeviceBindApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String o) {
                // 绑定成功备份已绑mac
                mDeviceManager.setDalmeroPairFinish();
                // The MAC goes both to AppPreferences under "braceletMac" and to the user info
                // provider before the bind screen opens and the link-state event is posted.
                AppPreferences appPreferences = new AppPreferences(CuApplication.getContext());
                appPreferences.put("braceletMac",device.getMac());
                CuApplication.getUserInfoDataProvider().setBraceletMac(device.getMac());// 绑定设备mac
                CuApplication.getUserInfoDataProvider().setBrackletBrand(brand);// 设备品牌
                Intent deviceIntent = new Intent(getContext(), DeviceDalmeroBindActivity.class);
                startActivity(deviceIntent);
                connectCount = 0;
                EventBus.getDefault().post(new BleDeviceLinkStateChangeEvent());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // On failure the connection is dropped and the row returns to its idle state.
                mDeviceManager.deviceDisconnect();
                if(device != null){
                    device.setFail(false);
                    device.setConnectting(false);
                    device.setClicked(false);
                    adapter.notifyDataSetChanged();
                }
            }
        }, this);
        firstDevice.addRequstBody(deviceBindRequest);
        httpManager.doHttpDealF(firstDevice);
    }

    // 请求权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // An empty result, as when the prompt is interrupted, fails the length check
                // before grantResults[0] is read.
                if (permissions.length == 1 && TextUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    switchView(1);
                    errorTxt.setText("定位服务未开启");
                    ToastUtils.showToast(DeviceDalmeroListActivity.this, "请允许获取该权限，否则此功能将无法正常使用");
                }
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finishes this screen whenever a DeviceCloseEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(final DeviceCloseEvent event){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press finishes the activity; both paths still pass the key to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // 监听返回键的点击
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *
     * @param pairPwd 配对密码
     */
    public void showCodeDialog(final String pairPwd){
        LogUtil.e("配对", "配对对话框");
        // Set here too, so the flag also holds when the dialog is opened some other way.
        dialogFlag = true;
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.device_dalmero_list_dialog_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        /*输入框*/
        final EditText editText = (EditText) view.findViewById(R.id.numInput);
        // The device name fills the message, or an empty string if no row was tapped.
        content.setText(getString(R.string.device_dalmero_list_dialog_content_text, deviceBlue==null?"":deviceBlue.getName()));
        builder.setView(view);
        final Dialog dialog = builder.create();
        // Runs on every dismissal, including confirm, cancel and an outside touch; without a
        // confirmed code it disconnects, and clearing dialogFlag lets a later state report start a
        // new pairing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(!isConnect){
                    deviceBlue.setFail(false);
                    deviceBlue.setConnectting(false);
                    deviceBlue.setClicked(false);
                    mDeviceManager.deviceDisconnect();
                }
                dialogFlag = false;
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        // The 300 ms delay asks for the keyboard only after the dialog window has had time to
        // appear.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText);
            }
        }, 300);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A wrong non-empty entry resets the row, disconnects and closes the dialog, while
                // an empty entry leaves it open; for the code "000042", typing "42" fails.
                if(editText.getText().toString() == null || !editText.getText().toString().equals(pairPwd)){
                    if(!StringUtils.isEmpty(editText.getText().toString())){
                        if(deviceBlue!=null){
                            deviceBlue.setFail(false);
                            deviceBlue.setConnectting(false);
                            deviceBlue.setClicked(false);
                            adapter.notifyDataSetChanged();
                            mDeviceManager.deviceDisconnect();
                        }
                        ToastUtils.showToast(getContext(), "绑定失败，请重试");
                        dialog.dismiss();
                    }
                    return;
                }
                // Must be set before dismiss, because the dismiss listener reads it.
                isConnect = true;
                dialog.dismiss();
                loadDeviceBind(deviceBlue);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets the row and disconnects before closing; the dismiss listener then
                // clears dialogFlag.
                if(deviceBlue!=null){
                    deviceBlue.setFail(false);
                    deviceBlue.setConnectting(false);
                    deviceBlue.setClicked(false);
                    adapter.notifyDataSetChanged();
                    mDeviceManager.deviceDisconnect();
                }
                dialog.dismiss();
            }
        });

    }

    public void showKeyboard(EditText editText){
        //其中editText为dialog中的输入框的 EditText
        if(editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }
}
