/*
 * Lists nearby blood pressure monitors found over Bluetooth LE and hands the chosen one to
 * DeviceBPUsedActivityBack. onResume checks permissions and then calls startScan, which has
 * DeviceOmronManager report devices whose advertised name contains "BLEsmart_". Each new address
 * becomes a row in showBleDevices, unless an address was stored earlier, in which case only that
 * address is taken and it is opened without a tap. A Handler ticks once a second to time out the
 * search and switch the ViewSwitcher to its error page. The flags isCheck and isFail stop the
 * permission check and the Bluetooth-off handling from running again.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import cn.dalmero.cucurbithealth.data.privider.BPBDAProvide;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceCloseEvent;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.device.DeviceBPListAdapter;
import cn.dalmero.cucurbithealth.ui.view.device.RotateView;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.bp.DeviceOmronManager;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.DialogRequestLoad;
import com.onecoder.devicelib.base.entity.BaseDevice;
import com.onecoder.devicelib.base.entity.DeviceType;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceBPListActivity extends BaseTitleCompatActivity implements DeviceBPListAdapter.OnItemClickListener {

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
    private DeviceBlue deviceBlue;
    /**
     * Latest scan result for each derived address, filled for every match, including ones that are
     * never listed; onItemClick looks the tapped address up here, and onScanFinished treats an
     * empty map as "nothing found".
     */
    private Map<String,BleDevice> deviceMap;
    /**
     * Set once startScan finds Bluetooth off; while true, handleMessage drops every message and
     * startScan does not show the dialog again. Only searchAgain clears it.
     */
    private boolean isFail = false;
    /**
     * Shared with the adapter as its data, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<DeviceBlue> showBleDevices;

    private DeviceBPListAdapter adapter;

    private DialogRequestLoad requestLoad;

    private DeviceOmronManager mDeviceOmronManager;

    private BleDevice mConnectBleDevice;
    /**
     * Address remembered from an earlier pairing, read once in initData; an empty value means the
     * list is shown for the user to choose from.
     */
    private String lastBda;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Only a switch to STATE_OFF is handled; turning Bluetooth back on does not restart
            // the scan, which needs searchAgain.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_OFF) {//蓝牙关闭
                    errorTxt.setText("未找到血压计");
                    switchView(1);
                }
            }
        }
    };


    //权限设置
    private boolean isCheck = false;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1;
    /**
     * Returns true only when BLUETOOTH, BLUETOOTH_ADMIN and ACCESS_FINE_LOCATION are all granted.
     * If a Bluetooth permission is missing it shows a toast and returns false with isCheck left
     * false, so the next onResume checks again. If only location is missing it requests it and
     * returns false, and the scan then starts from onRequestPermissionsResult.
     */
    private boolean checkBlePermission(Context context){
        int blueToothPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.BLUETOOTH);
        int blueToothAdminPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.BLUETOOTH_ADMIN);
        List<String> permissions=new ArrayList<>();
        if(blueToothPermission != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.BLUETOOTH);
        }
        if(blueToothAdminPermission != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        }

        if(permissions.isEmpty()){
            int locationPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            // Set before the location result is known, so onResume stops re-checking as soon as
            // both Bluetooth permissions are held.
            isCheck = true;
            if(locationPermission != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
                return false;
            }else{
                return true;
            }
        }else{
            ToastUtils.showToast(this,"请检查蓝牙权限");
            return false;
        }
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // After Bluetooth was found off, pending ticks stop here and are not rescheduled.
            if(isFail){
                return;
            }

            switch (msg.what){
                case 10086:
                    // The first tick is sent at once with count 0 and each later one a second
                    // apart, so the empty-list timeout fires about 20 seconds in. A non-empty list
                    // just keeps the tick running until onPause or destroy.
                    if(count>=20&&showBleDevices.isEmpty()){
                        viewSwitcher.showNext();
                        if(handler.hasMessages(10086)){
                            handler.removeMessages(10086);
                        }
                        // 在连接上设备后未发到app上时,未找到设备
                        if(mConnectBleDevice != null){
                            mDeviceOmronManager.disConnect(mConnectBleDevice);
                        }
                    }else{
                        count ++;
                        handler.sendEmptyMessageDelayed(10086,1000);
                    }
                    break;
                case 1001:
                    // Connection timeout: after 30 one-second ticks it disconnects and resets the
                    // selected row's flags so the row looks untapped again.
                    if(connectCount>=30){
                        DeviceManager.getInstance(getApplication()).deviceDisconnect();
                        connectCount = 0;
                        if(deviceBlue!=null){
                            deviceBlue.setFail(false);
                            deviceBlue.setConnectting(false);
                            deviceBlue.setClicked(false);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        handler.sendEmptyMessageDelayed(1001,1000);
                        connectCount++;
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.device_bp_list_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        showBleDevices = new ArrayList<>();
        deviceMap = new HashMap<>();
        mRotateView.changeBg(R.drawable.monitor_bp_search_doing);
        mDeviceOmronManager = DeviceOmronManager.getInstance();
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(broadcastReceiver,new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        mBleOpenDialog=BleOpenDialog.newInstance(getContext());
        lastBda = BPBDAProvide.getInstance(CuApplication.getContext()).getBda();
    }

    private void initView(){
        setTitleText("血压监测");
        setBackView();
        mBtnRightTxt.setText("攻略");
        recyclerView.setVisibility(View.GONE);
        mAdbplFindTitleLayout.setVisibility(View.GONE);
        adapter = new DeviceBPListAdapter(getContext(),showBleDevices);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        requestLoad = DialogRequestLoad.getInstance(this,"连接中",false,null);
        requestLoad.setCancelable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isCheck short-circuits the check, so once the Bluetooth permissions have passed, later
        // resumes neither check nor scan; searchAgain clears it to start over.
        if(!isCheck&&checkBlePermission(this)){//判断权限是否打开
            startScan();
        }
    }


    private int count = 0;
    /**
     * With Bluetooth on, restarts the timeout tick, drops any earlier connection and scans. With
     * it off, shows the error page and the enable dialog once and sets isFail.
     */
    private void startScan() {
        if(checkBleDevice()){
            // Clearing the pending tick first keeps only one chain running; two chains would raise
            // count twice a second and halve the timeout.
            if(handler.hasMessages(10086)){
                handler.removeMessages(10086);
            }
            deviceDisconnect();
            count = 0;
            handler.sendEmptyMessage(10086);
            mDeviceOmronManager.startScan(new BleScanCallback() {
                @Override
                public void onScanning(BleDevice result) {
                    LogUtil.d("lysh_", "onScanning: ");
                    if (result.getName() != null && result.getName().contains("BLEsmart_")) {
                        final String mac = getBDA(result.getName());
                        // Repeated advertisements overwrite the map entry, while dataListContain
                        // keeps the list to one row per address.
                        deviceMap.put( mac ,result);
                        int index = dataListContain(mac);
                        if (index == -1) {
                            final DeviceBlue deviceBlue = new DeviceBlue();
                            deviceBlue.setMac(mac);
                            deviceBlue.setName("欧姆龙HEM-9200L");
                            deviceBlue.setRssi(result.getRssi());
                            // No stored address means every match goes into the list. Otherwise
                            // only the stored address is connected, without a tap.
                            if(checkLastBda()){
                                showBleDevices.add(deviceBlue);
                                // List and visibility changes go through HandleMain.post; the
                                // visibility check lets only the first device found reset the
                                // switcher and show the list.
                                HandleMain.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyDataSetChanged();
                                        if(recyclerView.getVisibility() == View.VISIBLE){
                                            return;
                                        }
                                        viewSwitcher.reset();
                                        recyclerView.setVisibility(View.VISIBLE);//显示出搜寻到的设备列表
                                        mAdbplFindTitleLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                            }else if(lastBda.equals(mac)){
                                onItemClick(deviceBlue);
                            }

                        }

                    }
                }

                @Override
                public void onScanStarted(boolean success) {
                    LogUtil.d("lysh_", "onScanStarted: ");
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {

                    LogUtil.d("lysh_", "onScanFinished: ");
                    // The map is checked rather than the list because, with a stored address,
                    // other monitors fill the map but never the list; that case is left to the
                    // 20-tick timeout instead.
                    if(deviceMap==null||deviceMap.size()== 0){
                        if(handler.hasMessages(10086)){
                            handler.removeMessages(10086);
                        }
                        errorTxt.setText("未找到血压计");
                        switchView(1);
                    }
                }
            });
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



    private void stopScan() {
        mDeviceOmronManager.stopScan();
    }


    /**
     * Compares against each entry's address. A null argument
     * looks for a null entry.
     */
    private int dataListContain(String macAddress) {
        if (macAddress == null) {
            return showBleDevices.indexOf(null);
        } else {
            for (int i = 0; i < showBleDevices.size(); i++) {
                if (macAddress.equals(showBleDevices.get(i).getMac())) {
                    return i;
                }
            }
        }
        return -1;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timeout tick together with the scan, so no timeout fires while the screen is
        // in the background.
        if(handler.hasMessages(10086)){
            handler.removeMessages(10086);
        }
        stopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(broadcastReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Drops every pending tick of both kinds so none touches views after destruction.
        handler.removeCallbacksAndMessages(null);
    }


    @OnClick(R.id.btnSearch)
    public void searchAgain(View view){
        // Resetting isCheck forces a fresh permission check; showPrevious then moves the switcher
        // back from the error page before the list is cleared and the scan restarts.
        isCheck = false;
        if(!isCheck&&checkBlePermission(this)){//判断权限是否打开
            viewSwitcher.showPrevious();
            count = 0;
            isFail = false;
            showBleDevices.clear();
            startScan();
        }

    }


    @BindView(R.id.adbpl_find_title_layout)
    View mAdbplFindTitleLayout;

    /**
     * The list and its header are hidden, then the switcher advances only if child i is not
     * already shown. Example: showing child 0, switchView(1) moves to child 1; a second call does
     * nothing.
     */
    private void switchView(int i){
        if(recyclerView.getVisibility() != View.GONE){
            recyclerView.setVisibility(View.GONE);//隐藏搜寻设备的列表
            mAdbplFindTitleLayout.setVisibility(View.GONE);
        }
        if(i == viewSwitcher.getDisplayedChild()){
            return;
        }
        viewSwitcher.showNext();//进行视图显示的切换
    }


    @Override
    public void onItemClick(DeviceBlue deviceBlue) {
        // Rows with status 1 are ignored.
        if (deviceBlue.getStatus() == 1)
            return;
        this.deviceBlue = deviceBlue;
        BaseDevice baseDevice = new BaseDevice();
        baseDevice.setDeviceType(DeviceType.Tracker);
        baseDevice.setMacAddress(deviceBlue.getMac().toUpperCase());
        baseDevice.setName(deviceBlue.getName());
        stopScan();
        // The scan result for the tapped address is passed on through a static setter, then this
        // screen is replaced.
        DeviceBPUsedActivityBack.setLinkDevice(deviceMap.get(deviceBlue.getMac()));
        toUploadBpData();
    }

    /**
     * Reusing the incoming intent passes its extras on, and finish() takes this screen off the
     * back stack.
     */
    private void toUploadBpData() {
        Intent intent = getIntent();
        intent.setClass(this,DeviceBPUsedActivityBack.class);
        startActivityForResult(intent,1001);
        finish();
    }

    /**
     * Counts the one-second ticks of message 1001 up to the 30-tick limit.
     */
    private volatile int connectCount = 0;
    private boolean isConnect = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                //定位权限已授予时开始扫描
                if (permissions.length==1&&TextUtils.equals(permissions[0],Manifest.permission.ACCESS_FINE_LOCATION)&&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                   startScan();
                } else {
                    // 权限被拒绝
                    switchView(1);
                    errorTxt.setText("定位服务未开启");
                    ToastUtils.showToast(this,"请允许获取该权限，否则此功能将无法正常使用");
                }

                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(DeviceCloseEvent event) {
        finish();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of back finishes the screen, while key repeats only get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *输入框获取焦点
     */
    public void showKeyboard(EditText editText) {
        if (editText != null) {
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

    /**
     * Asks DeviceManager whether Bluetooth is open, passing false.
     */
    public boolean checkBleDevice(){
        return DeviceManager.checkBleOpen(getContext(),false);
    }

    private boolean dialogFlag = false;

    private void deviceDisconnect() {
        if (mConnectBleDevice != null) {
            DeviceOmronManager.getInstance().disConnect(mConnectBleDevice);
        }
    }

    /**
     * Strips the fixed prefix from the advertised name to get the address key. A name containing
     * "BLEsmart_" but not this exact prefix stays whole and is used as the key as it is.
     */
    private String getBDA(String name){
        if(name==null)
            return null;
        return name.replace("BLEsmart_00000325","");
    }


    private BleOpenDialog mBleOpenDialog;

    @BindView(R.id.btnRightTxt)
    TextView mBtnRightTxt;
    @OnClick(R.id.btnRightTxt)
    public void showGuide(){
        startActivity(new Intent(this, DeviceBPGuideActivity.class));
    }

    /**
     * True when no address is stored, which means every found device is listed.
     */
    private boolean checkLastBda(){
        return StringUtils.isEmpty(lastBda);
    }


    @BindView(R.id.rotateView)
    RotateView mRotateView;
}
