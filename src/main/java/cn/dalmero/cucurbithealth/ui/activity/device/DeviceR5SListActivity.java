/*
 * Finds nearby bracelets whose reported name contains "R5S", asks the server for each one's bind
 * status, lists them strongest signal first, and connects to and binds the one the user taps.
 * onResume checks permissions and calls startScan, which starts the DeviceManager scan and a
 * one-second tick (message 10086) in MyHandler. OnDeviceFound fills bleDevicesList, and every
 * fifth tick sends its MACs to loadDeviceBindInfo, which merges the reply into showBleDevices for
 * the adapter. A tap runs connect, which stops scanning and starts a second tick (1001) as a
 * connect timeout. On success, loadDeviceBind binds the bracelet on the server and opens
 * DeviceR5SBindActivity. Setting isFail silences both ticks.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.BraceletConfigProvider;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceBlueInfo;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceConfigInfo;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceBindApi;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceBindInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceBindInfoRequest;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceBindRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.device.DeviceListAdapter;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import com.huichenghe.bleControl.Ble.BleScanUtils;
import com.huichenghe.bleControl.Ble.DataSendCallback;
import com.huichenghe.bleControl.Ble.LocalDeviceEntity;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.grandcentrix.tray.AppPreferences;

/**
 * Acts as its own scan listener through OnDeviceFound and as the row click listener through
 * onItemClick.
 */
public class DeviceR5SListActivity extends BaseTitleCompatActivity implements BleScanUtils.OnDeviceScanFoundListener, DeviceListAdapter.OnItemClickListener{

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_head) TextView mTvHead;
    @BindView(R.id.viewSwitcher) ViewSwitcher viewSwitcher;
    @BindView(R.id.errorTxt) TextView errorTxt;
    @BindView(R.id.img) ImageView hintImg;
    @BindView(R.id.turn) ImageView turn;

    /**
     * Rows shown by the adapter. The same list instance is handed to DeviceListAdapter and set on
     * it again after each merge, and this class only appends to it.
     */
    private List<DeviceBlue> showBleDevices;
    /**
     * MACs already added to showBleDevices, keyed in the converted form. It decides between
     * updating an existing row and adding a new one.
     */
    private Map<String, DeviceBlue> showBleDeviceList;
    /**
     * Every R5S device seen by the scan, keyed by scanner address. A later sighting of the same
     * address replaces the entry, so it holds the latest RSSI. Whether it is empty decides if the
     * 20-second give-up fires.
     */
    private Map<String, DeviceBlueInfo> bleDevicesList;
    private DeviceListAdapter adapter;
    private DeviceManager mDeviceManager;
    private BleOpenDialog mBleOpenDialog;
    /**
     * Set when startScan finds Bluetooth off. While it is true, MyHandler drops every tick without
     * rescheduling, and startScan does not show the dialog again. searchAgain clears it.
     */
    private boolean isFail = false;
    /**
     * Read from the intent extra "brand", defaulting to 6 when the extra is absent, and saved as
     * the bracelet brand after a successful bind.
     */
    private int brand = 1;
    /**
     * Device of the latest connect attempt, kept so the connect-timeout tick can reset that row's
     * flags.
     */
    private DeviceBlue mConnectDevice;

    /**
     * When Bluetooth is switched off, shows the error page through switchView(1). It is registered
     * in initData and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)){
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch(state){
                    case BluetoothAdapter.STATE_OFF:
                        errorTxt.setText("没有搜索到手环");
                        switchView(1);
                        return ;
                }
            }

        }
    };
    /**
     * Set once the Bluetooth permissions pass. onResume checks and scans only while it is false,
     * so the resume that follows the system location-permission dialog does not request the
     * permission again.
     */
    private boolean isCheck = false;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1;
    
    /**
     * Returns true only when BLUETOOTH, BLUETOOTH_ADMIN and ACCESS_FINE_LOCATION are all granted.
     * Missing Bluetooth permissions only produce a toast. A missing location permission starts an
     * asynchronous request whose answer arrives in onRequestPermissionsResult, so a false result
     * here does not mean the permission was denied.
     */
    private boolean checkBlePermission(Context context) {
        int blueToothP = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH);
        int blueToothA = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN);

        List<String> perms = new ArrayList<>();
        if (blueToothP != PackageManager.PERMISSION_GRANTED) {
            perms.add(Manifest.permission.BLUETOOTH);
        }
        if (blueToothA != PackageManager.PERMISSION_GRANTED) {
            perms.add(Manifest.permission.BLUETOOTH_ADMIN);
        }
        if(!perms.isEmpty()){
            ToastUtils.showToast(this, "请检查蓝牙权限");
            return false;
        }

        int aflP =  ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        isCheck = true;
        if(aflP != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
            return false;
        }
        return true;
    }
    /**
     * Drives both timers by sending delayed messages to itself: 10086 for the scan and 1001 for
     * connecting. The activity is held through a SoftReference, and messages that arrive after it
     * has been cleared are dropped.
     */
    private static class MyHandler extends Handler {
        SoftReference<DeviceR5SListActivity> activity;
        private int count = 0;
        private int connectCount = 0;

        MyHandler(DeviceR5SListActivity DeviceListActivity) {
            activity = new SoftReference<>(DeviceListActivity);
        }
        void setFindCount(int count) {
            this.count = count;
        }

        void setLinkCount(int count) {
            this.connectCount = count;
        }

        @Override
        public void handleMessage(Message msg) {
            final DeviceR5SListActivity devicrListActivity = activity.get();
            if (devicrListActivity == null) {
                return;
            }
            // Returning without resending ends whichever tick this was.
            if (devicrListActivity.isFail){
                return;
            }
            switch (msg.what){
                // connect timeout tick
                case 1001:
                    // addLinkTimeout sends the first 1001 at once with connectCount at 0. Each
                    // tick below reschedules itself one second later and increments, so the tick
                    // that sees 30 arrives about 30 seconds after the connect began. That tick
                    // drops the link and clears the row's fail, connecting and clicked flags.
                    if (connectCount >= 30) {
                        DeviceManager.getInstance(devicrListActivity.getApplication()).deviceDisconnect();
                        connectCount = 0;
                        if (devicrListActivity.mConnectDevice!= null) {
                            devicrListActivity.mConnectDevice.setFail(false);
                            devicrListActivity.mConnectDevice.setConnectting(false);
                            devicrListActivity.mConnectDevice.setClicked(false);
                            devicrListActivity.adapter.notifyDataSetChanged();
                        }
                    } else {
                        sendEmptyMessageDelayed(1001, 1000);
                        connectCount++;
                    }
                    break;
                // scan tick: query bind info every 5 seconds, give up after 20 seconds without devices
                case 10086:
                    // count is the number of ticks since startScan. The give-up happens only on
                    // the tick where count is exactly 20 and nothing has been found. If any device
                    // was seen by then, count passes 20 and the tick keeps rescheduling.
                    if(count==20 && devicrListActivity.bleDevicesList.isEmpty()){
                        devicrListActivity.viewSwitcher.showNext();
                        this.removeMessages(10086);
                        count = 0;
                        return ;
                    }
                    // Queries run on ticks 0, 5, 10 and so on, that is at once and then every five
                    // seconds. Each sends all MACs seen so far with the colons stripped, so
                    // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". Nothing is sent when the map is
                    // empty or Bluetooth is off.
                    if(count%5==0) {
                        List<String> macs = new ArrayList<>();
                        Iterator it = devicrListActivity.bleDevicesList.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            macs.add(((DeviceBlueInfo) entry.getValue()).getMac().replace(":", ""));
                        }
                        if (macs.size() > 0 && DeviceManager.checkBleOpen()) {
                            devicrListActivity.loadDeviceBindInfo(macs);
                        }
                    }
                    count += 1;
                    this.sendEmptyMessageDelayed(10086, 1000);
                    break;
            }
        }
    }

    private MyHandler handler = new MyHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.search_bracelet_text);
        setBackView();
        // initData must run before initView, because the adapter is built on the showBleDevices
        // list created there.
        initData();
        initView();
    }


    private void initData() {
        showBleDevices = new ArrayList<> ();
        bleDevicesList = new HashMap<> ();
        showBleDeviceList = new HashMap<> ();
        mDeviceManager = DeviceManager.getInstance(getApplication());
        brand = getIntent().getIntExtra("brand", 6);
        registerReceiver(broadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        mBleOpenDialog = BleOpenDialog.newInstance(getContext());
    }

    private void initView(){
        recyclerView.setVisibility(View.GONE);
        mTvHead.setText("");
        mTvHead.setVisibility(View.GONE);
        // strHead carries an img tag whose src is a drawable resource id. This getter parses that
        // id and sets the drawable's bounds to its intrinsic size; without bounds the inline image
        // would have zero size.
        Html.ImageGetter imgGetter = new Html.ImageGetter() {

            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable;
                int id = Integer.parseInt(source);
                drawable = getResources().getDrawable(id);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };
        String strHead = "若搜索到多个手环，长按手环上的“ <img src=\"2131231766\"> ”可以查看自己手环的ID";
        mTvHead.append(Html.fromHtml(strHead, imgGetter, null));

        adapter = new DeviceListAdapter(getContext(), showBleDevices);
        adapter.setR5S(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_r5s_list_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts here only while the permission check has not yet passed. Later resumes
        // do not restart the scan that onPause stopped.
        if(!isCheck) {
            if (checkBlePermission(this))
                startScan();
        }
    }

    /**
     * With Bluetooth on, resets the tick count, starts the tick and then the scan. With it off,
     * the error page, error text and open-Bluetooth dialog are shown once, and isFail then blocks
     * repeats until searchAgain.
     */
    private void startScan(){
        if(checkBleDevice()){
            handler.setFindCount(0);
            addFindTimeout();
            mDeviceManager.r5sStartScan(this);
        } else {
            if(!isFail) {
                removeFindTimeout();
                switchView(1);
                errorTxt.setText("蓝牙未开启");
                mBleOpenDialog.show();
                stopScan();
                isFail = true;
            }
        }
    }

    private void stopScan(){
        mDeviceManager.r5sStopScan();
    }

    @Override
    protected void onPause() {
        // Stops the scan and its tick. The connect tick is left running.
        super.onPause();
        removeFindTimeout();
        mDeviceManager.r5sStopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Failures here are caught and printed. For example, unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        try {
            stopScan();
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnSearch)
    public void searchAgain(View v){
        // Clearing isCheck before the check forces a fresh permission check. On success, the
        // switcher steps back to the search page, the tick count and isFail are reset, and
        // scanning restarts.
        isCheck = false;
        if(!isCheck && checkBlePermission(this)) {
            viewSwitcher.showPrevious();
            handler.setFindCount(0);
            isFail = false;
            startScan();
        }
    }

    /**
     * The ViewSwitcher shows child 0 or child 1. This hides the list and header, then steps to the
     * other child only when index differs from the one shown. For example, with child 0 shown and
     * index 1 it steps to 1; with child 1 already shown it does nothing.
     */
    private void switchView(int index){
        if (recyclerView.getVisibility() != View.GONE) {
            recyclerView.setVisibility(View.GONE);
            mTvHead.setVisibility(View.GONE);
        }
        if(index == viewSwitcher.getDisplayedChild()){
            return;
        }
        viewSwitcher.showNext();
    }
    
    @Override
    public void onItemClick(DeviceBlue device) {
        // Rows whose server status is 1 do nothing when tapped.
        if (device.getStatus() == 1) {
            return;
        }
        connect(device);
    }
    
    /**
     * Starts the connect timeout and stops the scan before connecting, and gives the entity an
     * empty scan record. sendSuccess stops the timeout and binds on the server. sendFailed stops
     * the timeout and marks the row failed through linkTimeout. sendFinished does nothing.
     */
    private void connect(final DeviceBlue device) {
        addLinkTimeout();
        LocalDeviceEntity baseLocalBleGear = new LocalDeviceEntity(device.getName(),device.getMac(),device.getRssi(), new byte[0]);
        mConnectDevice = device;
        mDeviceManager.r5sStopScan();
        mDeviceManager.r5sConnect(baseLocalBleGear, new DataSendCallback() {
            @Override
            public void sendSuccess(byte[] bytes) {
                removeLinkTimeout();
                loadDeviceBind(device);
            }

            @Override
            public void sendFailed() {
                removeLinkTimeout();
                linkTimeout(device);
            }

            @Override
            public void sendFinished() {

            }
        });
    }
    
    @Override
    public void onScanStateChange(boolean isScanning) {
        
    }

    @Override
    public void OnDeviceFound(LocalDeviceEntity localBleGear) {
        // Only devices whose name contains "R5S" are kept, and nameless ones are skipped. Entries
        // are keyed by getAddress, so repeat sightings overwrite and the map holds one entry per
        // address.
        if(localBleGear.getName() != null && localBleGear.getName().contains("R5S")) {
            DeviceBlueInfo device = new DeviceBlueInfo();
            device.setMac(localBleGear.getAddress());
            device.setName(localBleGear.getName());
            device.setRssi(localBleGear.getRssi());
            bleDevicesList.put(localBleGear.getAddress(), device);
        }
    }

    // 绑定手环
    private void loadDeviceBind(final DeviceBlue device) {
        // The request carries brand 6, type 1 and the MAC without colons. The brand saved on
        // success is instead the brand field read from the intent.
        DeviceBindRequest request = new DeviceBindRequest();
        request.setBrand(6);
        request.setType(1);
        request.setMac(device.getMac().replace(":", ""));

        DeviceBindApi deviceBindApi = new DeviceBindApi(new HttpOnNextListener<String>() {
            @Override
            public void onError(String e) {
                // On failure, the BLE link is dropped and the row's flags are reset so the row can
                // be tapped again.
                super.onError(e);
                mDeviceManager.deviceDisconnect();

                if (device != null) {
                    device.setFail(false);
                    device.setConnectting(false);
                    device.setClicked(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String s) {
                // On success, the MAC is stored in AppPreferences under "braceletMac" and in the
                // user info provider along with the brand. Then the bracelet config is reset, the
                // bind page opens, the connect tick stops and a BleDeviceLinkStateChangeEvent is
                // posted.
                mDeviceManager.setDalmeroPairFinish();
                AppPreferences appPreferences = new AppPreferences(CuApplication.getContext());
                appPreferences.put("braceletMac", device.getMac());
                CuApplication.getUserInfoDataProvider().setBraceletMac(device.getMac());
                CuApplication.getUserInfoDataProvider().setBrackletBrand(brand);
                resetConfig();
                Intent deviceIntent = new Intent(getContext(), DeviceR5SBindActivity.class);
                startActivity(deviceIntent);
                removeLinkTimeout();
                handler.setLinkCount(0);
                EventBus.getDefault().post(new BleDeviceLinkStateChangeEvent());
            }
        }, DeviceR5SListActivity.this);
        deviceBindApi.addRequstBody(request);
        httpManager.doHttpDealF(deviceBindApi);
    }

    private void resetConfig() {
        BraceletConfigProvider braceletConfigProvider = CuApplication.getBraceletConfigPrivider();
        BraceletConfig braceletConfig = braceletConfigProvider.getBraceletConfig();
        // Overwrites the show-setting of the stored bracelet config with a fixed value and saves
        // it.
        int config = 65468;
        braceletConfig.setShowSetting(config);
        braceletConfigProvider.saveData();
    }

    // 查询手环绑定状态
    private void loadDeviceBindInfo(List<String> macs) {
        DeviceBindInfoRequest request = new DeviceBindInfoRequest();
        request.setMacs(macs);

        DeviceBindInfoApi deviceBindInfoApi = new DeviceBindInfoApi(new HttpOnNextListener<List<DeviceBlue>>() {
            @Override
            public void onSuccess(List<DeviceBlue> devices) {
                // A null or empty reply changes nothing. Reply MACs are converted with
                // StringUtils.convertMac before being used as keys into showBleDeviceList and
                // bleDevicesList, which hold scanner addresses.
                if(devices != null && devices.size() > 0) {
                    for(DeviceBlue device : devices) {
                        device.setMac(StringUtils.convertMac(device.getMac()));
                        // For a known MAC, the existing row gets the latest scanned RSSI and the
                        // server status. For a new MAC, the MAC is recorded and a fresh row is
                        // built from the scanned name and RSSI plus the server status.
                        if (showBleDeviceList.get(device.getMac()) != null) {
                            for (DeviceBlue showDeviceBlue : showBleDevices) {
                                if (device.getMac().equals(showDeviceBlue.getMac())) {
                                    showDeviceBlue.setRssi(bleDevicesList.get(device.getMac()).getRssi());
                                    showDeviceBlue.setStatus(device.getStatus());
                                    break;
                                }
                            }
                        } else {
                            showBleDeviceList.put(device.getMac(), device);
                            DeviceBlue showDeviceBlue = new DeviceBlue();
                            showDeviceBlue.setMac(device.getMac());
                            showDeviceBlue.setName(bleDevicesList.get(device.getMac()).getName());
                            showDeviceBlue.setRssi(bleDevicesList.get(device.getMac()).getRssi());
                            showDeviceBlue.setStatus(device.getStatus());
                            showBleDevices.add(showDeviceBlue);
                        }
                    }
                    Collections.sort(showBleDevices,new Comparator<DeviceBlue>() {
                        @Override
                        public int compare(DeviceBlue d1, DeviceBlue d2) {
                            // Sorts by RSSI in descending order. For -50 and -80, 50 + (-80) = -30
                            // is negative, so the -50 device, the stronger one, comes first.
                            return -d1.getRssi() + d2.getRssi();
                        }
                    });
                    adapter.setDevices(showBleDevices);
                    // The first non-empty reply resets the switcher, shows the list and header,
                    // and changes the title.
                    if(recyclerView.getVisibility() != View.VISIBLE){
                        viewSwitcher.reset();
                        recyclerView.setVisibility(View.VISIBLE);
                        mTvHead.setVisibility(View.VISIBLE);
                        setTitleText(R.string.near_bracelet_text);
                    }
                }
            }
        }, DeviceR5SListActivity.this);
        deviceBindInfoApi.addRequstBody(request);
        httpManager.doHttpDealF(deviceBindInfoApi);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION:
                // Scanning starts only if the single location permission was granted. Otherwise
                // the error page is shown.
                if (permissions.length == 1 &&
                        TextUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                }else {
                    switchView(1);
                    errorTxt.setText("定位服务未开启");
                    ToastUtils.showToast(this, "请允许获取该权限，否则此功能将无法正常使用");
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(DeviceCloseEvent deviceCloseEvent) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press finishes the activity. Every path still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the server config for the saved bracelet MAC, with colons stripped, and the saved
     * brand. If a config arrives, it replaces the local bracelet config and is saved.
     */
    private void loadBraceletConfigInfo() {
        DeviceConfigInfo deviceInfo = new DeviceConfigInfo();
        deviceInfo.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        deviceInfo.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        ConfigInfoApi configInfoApi = new ConfigInfoApi(new HttpOnNextListener<BraceletConfig>() {
            @Override
            public void onSuccess(BraceletConfig braceletConfig) {
                if(braceletConfig != null){
                    BraceletConfigProvider braceletConfigPrivider = CuApplication.getBraceletConfigPrivider();
                    braceletConfigPrivider.setBraceletConfig(braceletConfig);
                    braceletConfigPrivider.saveData();
                }
            }
        }, this);
        configInfoApi.addRequstBody(deviceInfo);
        httpManager.doHttpDealF(configInfoApi);
    }

    public boolean checkBleDevice() {
        // Delegates to DeviceManager.checkBleOpen with false as its second argument. startScan
        // uses the result to choose between scanning and the error page.
        return DeviceManager.checkBleOpen(getContext(), false);
    }

    /**
     * Clearing pending 10086 messages first keeps only one scan tick alive; two ticks would
     * advance count twice per second.
     */
    private void addFindTimeout() {
        removeFindTimeout();
        handler.sendEmptyMessage(10086);
    }

    private void removeFindTimeout() {
        if (handler.hasMessages(10086)) {
            handler.removeMessages(10086);
        }
    }

    /**
     * Applies the same single-tick rule to the connect timeout, and resets connectCount so the
     * 30-second window starts now.
     */
    private void addLinkTimeout() {
        removeLinkTimeout();
        handler.setLinkCount(0);
        handler.sendEmptyMessage(1001);
    }

    private void removeLinkTimeout() {
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
    }
    /**
     * Used when connecting fails. It drops the R5S link and marks the row failed, not connecting
     * and not clicked.
     */
    private void linkTimeout(DeviceBlue device) {
        mDeviceManager.r5sDisConnect();
        device.setFail(true);
        device.setConnectting(false);
        device.setClicked(false);
        adapter.notifyDataSetChanged();
    }
}
