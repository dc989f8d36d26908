/*
 * Shows the bands found near the phone in a list, with an error view in a two-child ViewSwitcher
 * when nothing can be shown. onCreate builds the device list, the DeviceManager, the brand extra
 * and a Bluetooth state receiver, then wires a hidden RecyclerView to an adapter over that list.
 * onResume runs the permission check once and starts a scan by posting a message to the handler;
 * the search button clears the check flag and takes the same path again. loadDeviceBindInfo sends
 * MACs to the server and, on a non-empty reply, sorts the devices by signal strength and reveals
 * the list. Bluetooth turning off or a refused location permission switches to the error view.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceBindInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceBindInfoRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.device.DeviceListAdapter;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceBongListActivity extends BaseTitleCompatActivity implements DeviceListAdapter.OnItemClickListener{

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; the two
     * uses must stay equal.
     */
    private final static int MY_PERMISSIONS_REQUEST_LOCATION = 1;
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

    private DeviceManager mDeviceManager;
    /**
     * Backing list handed to the adapter in initView; loadDeviceBindInfo refills this same
     * instance in place rather than replacing it.
     */
    private List<DeviceBlue> showBleDevices;
    private Map<String,DeviceBlue> showBleDeviceList;
    private DeviceListAdapter adapter;
    private BleOpenDialog mBleOpenDialog;

    /**
     * While true, the handler drops each message it receives; searchAgain resets it to false
     * before scanning.
     */
    private boolean isFail = false;
    /**
     * Read from the "brand" intent extra, defaulting to 1 when the extra is absent.
     */
    private int brand = 1;

    /**
     * Registered in initData for adapter state changes; only STATE_OFF reacts, writing a "no band
     * found" message and switching to the error view.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON:
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        errorTxt.setText("没有搜索到手环");
                        switchView(1);
                        break;
                }
            }
        }
    };

    /**
     * Set once the Bluetooth permissions pass and before the location request, so the onResume
     * that follows the system permission dialog does not ask again; searchAgain clears it.
     */
    private boolean isCheck = false;
    //在 onResume 判断是否开启权限， onrequestpermissionresult 开启启动扫描
    private int count = 0;
    /**
     * Returns true only when BLUETOOTH, BLUETOOTH_ADMIN and ACCESS_FINE_LOCATION are all granted.
     * Missing Bluetooth permissions give a toast and false with no request; missing location
     * starts a runtime request and returns false, leaving the scan to onRequestPermissionsResult.
     */
    private boolean checkBlePermission(Context context) {

        int bluetoothState = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH);
        int bluetoothAdminState = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN);

        List<String> permissions = new ArrayList<String>();
        if(bluetoothState != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH);
        }
        if(bluetoothAdminState != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        }
        if(!permissions.isEmpty()) {
            ToastUtils.showToast(this, "请检查蓝牙权限");
            return false;
        }

        int coarseLocationState = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        isCheck = true;
        if (coarseLocationState != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
            return false;
        }

        return true;
    }

    /**
     * Receives the scan message posted by startScan; messages are dropped while isFail is true.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(isFail) {
                return;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.search_bracelet_text);
        setBackView();
        initData();
        initView();
    }

    /**
     * Must run before initView, which builds the adapter over the list created here; the receiver
     * registered here is released in onDestroy.
     */
    private void initData() {
        showBleDevices = new ArrayList<>();
        showBleDeviceList = new HashMap<>();
        mDeviceManager = DeviceManager.getInstance(getApplication());

        brand = getIntent().getIntExtra("brand",1);

        registerReceiver(broadcastReceiver , new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        mBleOpenDialog = BleOpenDialog.newInstance(getContext());
    }

    private void initView() {
        recyclerView.setVisibility(View.GONE);
        adapter = new DeviceListAdapter(getContext(), showBleDevices);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!isCheck) {
            if (checkBlePermission(this)) {
                startScan();
            }
        }
    }

    /**
     * Removes any queued scan message first so at most one is pending, then resets count and posts
     * a new one.
     */
    private void startScan() {
        if(handler.hasMessages(10086)) {
            handler.removeMessages(10086);
        }
        count = 0;
        handler.sendEmptyMessage(10086);
    }

    /**
     * Drops a pending scan message so none is handled while paused; only a later startScan posts
     * another.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(handler.hasMessages(10086))
            handler.removeMessages(10086);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * the call is wrapped to keep teardown from crashing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(broadcastReceiver);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    @OnClick(R.id.btnSearch)
    public void searchAgain(View view) {
        isCheck = false; //当｀isCheck｀为false时才会检测权限
        if(!isCheck) {
            if (checkBlePermission(this)) {
                viewSwitcher.showPrevious();
                count = 0;
                isFail = false;
                startScan();
            }
        }
    }

    /**
     * Hides the list, then shows switcher child index. A ViewSwitcher holds two children, so
     * showNext toggles: with child 0 shown, switchView(1) moves to child 1, and a second
     * switchView(1) returns early.
     */
    private void switchView(int index) {
        if(recyclerView.getVisibility() != View.GONE) {
            recyclerView.setVisibility(View.GONE);
        }
        if(index == viewSwitcher.getDisplayedChild()) {
            return;
        }
        viewSwitcher.showNext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_bong_list_layout;
    }

    @Override
    public void onItemClick(DeviceBlue item) {
        if(item.getStatus() == 1) {
            return;
        }
    }

    /**
     * A null or empty reply leaves the list and all views unchanged.
     */
    private void loadDeviceBindInfo(List<String> macs) {
        DeviceBindInfoRequest request = new DeviceBindInfoRequest();
        request.setMacs(macs);
        DeviceBindInfoApi api = new DeviceBindInfoApi(new HttpOnNextListener<List<DeviceBlue>>() {
            @Override
            public void onSuccess(List<DeviceBlue> blues) {
                if(blues == null || blues.size() <= 0) {
                    return;
                }
                showBleDevices.clear();
                showBleDevices.addAll(blues);
                // Orders by descending rssi: compare gives t1.rssi - deviceBlue.rssi, so for -50
                // and -80 it returns -30 and the stronger -50 device comes first.
                Collections.sort(showBleDevices, new Comparator<DeviceBlue>() {
                    @Override
                    public int compare(DeviceBlue deviceBlue, DeviceBlue t1) {
                        return 0 - deviceBlue.rssi + t1.rssi;
                    }
                });

                adapter.setDevices(showBleDevices);

                // Once the list is showing, later replies only refresh its contents; the switcher
                // reset and title change happen once.
                if(recyclerView.getVisibility() == View.VISIBLE) {
                    return;
                }

                // reset hides both switcher children, leaving only the list visible.
                viewSwitcher.reset();

                recyclerView.setVisibility(View.VISIBLE);
                setTitleText(R.string.near_bracelet_text);
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Scanning starts only when exactly the location permission came back granted; any other
     * outcome shows the location error text on the error view plus a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (permissions.length == 1 &&
                        TextUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    switchView(1);
                    errorTxt.setText("定位服务未开启");
                    ToastUtils.showToast(this, "请允许获取该权限，否则此功能将无法正常使用");
                }
                return;
            }
        }
    }

    //收到关闭事件时退出界面
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(DeviceCloseEvent event) {
        finish();
    }

    /**
     * The first back press (repeat count 0) finishes the activity before default handling runs;
     * repeats of a held key go straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
