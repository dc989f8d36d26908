/*
 * Finds nearby blood sugar meters over Bluetooth, asks the server for each one's bind status,
 * lists them strongest signal first, and binds the one the user taps. Once the permission and
 * Bluetooth checks pass, a scan fills a name-keyed map while a handler ticks once a second. Every
 * second tick sends the names not yet handled to the server, and its reply builds the sorted list.
 * Tapping a row starts a link with a 30-tick timeout on the same handler; a success report starts
 * the bind request, which stores the device and opens the bind screen. While isFail is set, the
 * handler ignores every message, including the link timeout.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.Manifest;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.bloodsugardevice.BloodSugarDeviceService;
import cn.dalmero.cucurbithealth.bloodsugardevice.bean.BSBleDeviceBean;
import cn.dalmero.cucurbithealth.bloodsugardevice.inter.LinkBSDeviceListener;
import cn.dalmero.cucurbithealth.bloodsugardevice.inter.SearchBSDeviceListener;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceBindApi;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceBindInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceBindInfoRequest;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceBindRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.device.DeviceBSListAdapter;
import cn.dalmero.cucurbithealth.ui.view.device.RotateView;
import cn.dalmero.cucurbithealth.utils.GestureListener;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.view.DialogRequestLoad;
import com.onecoder.devicelib.base.control.entity.BluetoothBean;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceBSListActivity extends BaseTitleCompatActivity implements DeviceBSListAdapter.OnItemClickListener {

    /**
     * Request code matched in onRequestPermissionsResult, which restarts the scan once location
     * access is granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.dbsl_iv_failure)
    ImageView mDbslIvFailure;
    @BindView(R.id.dbsl_tv_failure)
    TextView mDbslTvFailure;
    @BindView(R.id.dot1)
    View mDot1;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.dot2)
    View mDot2;
    @BindView(R.id.dot3)
    View mDot3;
    @BindView(R.id.dot4)
    View mDot4;
    @BindView(R.id.dot5)
    View mDot5;
    @BindView(R.id.dbsl_layout_failure)
    RelativeLayout mLayoutFailure;
    @BindView(R.id.rotateView)
    RotateView mRotateView;
    @BindView(R.id.adbsl_find_title_layout)
    LinearLayout mAdbslFindTitleLayout;
    @BindView(R.id.btnRightTxt)
    TextView mBtnRightTxt;

    private DeviceBSListAdapter adapter;
    /**
     * Rows shown in the list, re-sorted by descending RSSI after each server reply; each row's
     * name is the full scanned Bluetooth name.
     */
    private List<DeviceBlue> showBleDevices;
    /**
     * Devices from the current scan, keyed by Bluetooth name with "OGM_112" removed. A later find
     * for the same key replaces the entry, so its RSSI stays current. Cleared at each scan start.
     */
    private Map<String, BluetoothBean> bleDevicesList;
    /**
     * Server records already turned into rows, keyed by colon-free MAC; a repeat reply for a key
     * only updates the existing row.
     */
    private Map<String, DeviceBlue> showBleDeviceList;
    /**
     * Scan entries the poll has already handled. An entry found here by contains is not sent to
     * the server again, and this class never clears the list.
     */
    private List<BluetoothBean> checkedDeviceList;
    private DialogRequestLoad requestLoad;
    /**
     * Device of the latest tap, kept so the timeout branch of the handler, which receives only a
     * message code, can reset its row.
     */
    private DeviceBlue deviceBlue;

    /**
     * Set when startScan finds Bluetooth off. While it is true the handler drops every message and
     * startScan returns early, until startScan sees Bluetooth on or searchAgain clears it.
     */
    private boolean isFail = false;
    /**
     * Tip texts for the failure panel, indexed by mSelectIndex. The array may be shorter than the
     * five dots, hence the bounds check before each lookup.
     */
    private String[] mFailureStringArray;
    /**
     * The five page dots of the failure panel, in order; the index matches mSelectIndex and the
     * image level.
     */
    private List<View> dotList;
    /**
     * 品牌
     */
    private int brand = 5;

    /**
     * Only the Bluetooth off state is acted on: the list is hidden and the not-found panel shown.
     * Other states leave the screen as it is.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF:
                        switchView(1);
                        break;
                }
            }
        }
    };
    private BleOpenDialog mBleOpenDialog;
    private DeviceManager mDeviceManager;

    /**
     * 检查蓝牙权限
     *
     * @return true 权限合格， false 缺少蓝牙或定位权限
     */
    private boolean checkBlePermission(Context context) {
        // Bluetooth permissions are only checked, never requested. If either is missing, a toast
        // is shown and false is returned without setting isCheck, so the next onResume checks and
        // toasts again.
        int permissionBluetooth = ContextCompat.checkSelfPermission(context
                , Manifest.permission.BLUETOOTH);
        int permissionBluetoothAdmin = ContextCompat.checkSelfPermission(context
                , Manifest.permission.BLUETOOTH_ADMIN);
        List<String> permissions = new ArrayList<>();
        if (permissionBluetooth != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH);
        }
        if (permissionBluetoothAdmin != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        }
        if (!permissions.isEmpty()) {
            ToastUtils.showToast(this, "请检查蓝牙权限");
            return false;
        }

        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        // Set before the location request so that the onResume after the permission dialog does
        // not check again; the grant is handled in onRequestPermissionsResult instead.
        isCheck = true;
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(DeviceBSListActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData and initView must run first, because they create the dot list and string array
        // that initEvent's gesture handlers read.
        initData();
        initView();
        initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_bs_list_layout;
    }

    /**
     * Builds the collections the scan callbacks, handler and server replies share, so it must run
     * before initView, whose adapter wraps showBleDevices.
     */
    private void initData() {
        mBtnRightTxt.setText("攻略");
        mBtnRightTxt.setVisibility(View.GONE);

        mRotateView.changeBg(R.drawable.monitor_bp_search_doing);
        showBleDevices = new ArrayList<DeviceBlue>();
        bleDevicesList = new HashMap<>();
        showBleDeviceList = new HashMap<>();
        checkedDeviceList = new ArrayList<>();

        mDeviceManager = DeviceManager.getInstance(getApplication());
        // Falls back to 5, the field's initial value, when the intent carries no brand.
        brand = getIntent().getIntExtra("brand", 5);
        // Registered here and unregistered in onDestroy, so Bluetooth being switched off is
        // noticed for the whole life of the screen.
        registerReceiver(broadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        mBleOpenDialog = BleOpenDialog.newInstance(getContext());

        mFailureStringArray = getResources().getStringArray(R.array.device_bs_link_failure);
    }

    private void initView() {
        setTitleText("搜索血糖仪");
        setBackView();
        mTv1.setText("寻找设备中,请耐心等待...");
        mTv2.setVisibility(View.GONE);
        // The list and its title stay hidden until the first non-empty server reply in
        // loadDeviceBindInfo reveals them.
        recyclerView.setVisibility(View.GONE);
        mAdbslFindTitleLayout.setVisibility(View.GONE);
        adapter = new DeviceBSListAdapter(getContext(), showBleDevices);
        adapter.setIsBS(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        requestLoad = DialogRequestLoad.getInstance(this, "连接中", false, null);
        requestLoad.setCancelable(false);

        dotList = new ArrayList<>();
        dotList.add(mDot1);
        dotList.add(mDot2);
        dotList.add(mDot3);
        dotList.add(mDot4);
        dotList.add(mDot5);

        // The first tip starts selected, matching mSelectIndex's initial value of 0.
        mDot1.setSelected(true);
    }

    private void initEvent() {
        mLayoutFailure.setLongClickable(true);
        // Swipes on the failure panel page through the tips. left moves to the next dot and right
        // to the previous, both clamped to 0..4.
        mLayoutFailure.setOnTouchListener(new GestureListener(this) {
            @Override
            public boolean left() {
                // Example: at index 4, 4 + 1 = 5 exceeds size - 1 = 4, so the selection stays on
                // the last dot.
                int nowSelectIndex = mSelectIndex + 1;
                if (nowSelectIndex > dotList.size() - 1) {
                    nowSelectIndex = dotList.size() - 1;
                }
                dotList.get(mSelectIndex).setSelected(false);
                dotList.get(nowSelectIndex).setSelected(true);
                mSelectIndex = nowSelectIndex;
                // 改变图片
                mDbslIvFailure.setImageLevel(mSelectIndex);
                // 改变文字
                if (mSelectIndex > -1 && mSelectIndex < mFailureStringArray.length) {
                    mDbslTvFailure.setText(mFailureStringArray[mSelectIndex]);
                }
                return super.left();
            }

            @Override
            public boolean right() {
                if (dotList != null) {
                    int nowSelectIndex = mSelectIndex - 1;
                    if (nowSelectIndex < 0) {
                        nowSelectIndex = 0;
                    }
                    dotList.get(mSelectIndex).setSelected(false);
                    dotList.get(nowSelectIndex).setSelected(true);
                    mSelectIndex = nowSelectIndex;
                    // 改变图片
                    mDbslIvFailure.setImageLevel(mSelectIndex);
                    // 改变文字
                    if (mSelectIndex > -1 && mSelectIndex < mFailureStringArray.length) {
                        mDbslTvFailure.setText(mFailureStringArray[mSelectIndex]);
                    }
                }

                return super.right();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scan starts here only before the first completed check. Once checkBlePermission has
        // set isCheck, returning to this screen does not restart the scan; only searchAgain does.
        if (!isCheck) {
            if (checkBlePermission(this)) {
                startScan();
            }
        }
    }

    /**
     * 开始搜索
     */
    private void startScan() {
        // With Bluetooth on, any pending tick is dropped and the poll restarts from count 0, so
        // the 20-tick no-device limit is measured from this call.
        if (checkBleDevice()) {
            if (handler.hasMessages(10086)) {
                handler.removeMessages(10086);
            }
            count = 0;
            isFail = false;
            handler.sendEmptyMessage(10086);
            serviceStartScan();
        } else {
            // With Bluetooth off, calls after the first failure return at once, so the
            // open-Bluetooth dialog is not shown again until isFail is cleared.
            if (isFail) {
                return;
            }
            if (handler.hasMessages(10086)) {
                handler.removeMessages(10086);
            }
            switchView(1);
            mBleOpenDialog.show();
            serviceStopScan();
            // Setting isFail also makes the handler ignore ticks, so nothing is polled until a
            // later startScan finds Bluetooth on.
            isFail = true;
        }
    }

    private boolean isCheck = false;

    private void serviceStartScan() {
        // Only the scan map is emptied; the shown rows and the entries already sent to the server
        // are kept.
        bleDevicesList.clear();
        BloodSugarDeviceService.startScan(new SearchBSDeviceListener() {

            // Guards findFinish, so a finish without a preceding findStart cannot switch to the
            // not-found panel.
            boolean start = false;

            @Override
            public void find(BSBleDeviceBean bsBleDeviceBean) {
                BluetoothBean model = new BluetoothBean();
                model.setBleDevice(bsBleDeviceBean.getDevice());
                model.setRssi(bsBleDeviceBean.getRssi());
                // The key is the name minus "OGM_112". The poll sends this string to the server,
                // and the reply's colon-free MAC is looked up against it.
                bleDevicesList.put(bsBleDeviceBean.getDevice().getName().replace("OGM_112", ""), model);
            }

            @Override
            public void findFinish() {
                if (!start) {
                    return;
                }
                // Switches to child 1 only when no row has been listed yet.
                if (showBleDevices.size() == 0) {
                    viewSwitcher.setDisplayedChild(1);
                }
            }

            @Override
            public void findStart() {
                start = true;
                viewSwitcher.setDisplayedChild(0);
            }
        });

    }

    private void serviceStopScan() {
        BloodSugarDeviceService.stopScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops both the poll and the scan; onResume restarts them only while isCheck is
        // false.
        if (handler.hasMessages(10086)) {
            handler.removeMessages(10086);
        }
        serviceStopScan();
    }

    private boolean isConnect;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
        // the call is wrapped, and the scan stop shares the guard.
        try {
            serviceStopScan();
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops every pending poll and timeout tick, so the handler does not touch views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }


    private int mSelectIndex = 0;
    private boolean dialogFlag = false;

    @OnClick(R.id.rl_unfind_pan)
    public void searchAgain(View view) {
        // Clearing isCheck forces a fresh permission check. Resetting isFail lets startScan show
        // the open-Bluetooth dialog again if Bluetooth is still off.
        isCheck = false;
        if (!isCheck) {
            if (checkBlePermission(this)) {
                count = 0;
                isFail = false;
                startScan();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void switchView(int index) {
        // Hides the list and its title whenever they are shown. Every caller passes 1; if that
        // child is already displayed nothing else changes, otherwise child 1 is shown.
        if (recyclerView.getVisibility() != View.GONE) {
            recyclerView.setVisibility(View.GONE);
            mAdbslFindTitleLayout.setVisibility(View.GONE);
        }
        if (index == viewSwitcher.getDisplayedChild()) {
            return;
        }
        viewSwitcher.setDisplayedChild(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION:
                // Scanning starts only when the single requested permission is fine location and
                // it was granted. An empty result, as from a cancelled request, shows the
                // not-found panel and a toast.
                if (permissions.length == 1 &&
                        TextUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    switchView(1);
                    ToastUtils.showToast(this, "请允许获取该权限，否则此功能将无法正常使用");
                }
                break;
        }
    }

    /**
     * 搜索轮询次数（每秒一次）
     */
    private int count = 0;

    @Override
    public void onItemClick(final DeviceBlue device) {
        // Stored for the handler's timeout branch, which resets this row when the link takes too
        // long.
        deviceBlue = device;
        // Linked by the scanned name. Status 1102 cancels the timeout and binds, and 1103 resets
        // the row. Any other status is ignored and leaves the timeout running.
        BloodSugarDeviceService.linkDevice(device.getName(), new LinkBSDeviceListener() {
            @Override
            public void linkStatusChange(int status) {
                switch (status) {
                    // 连接成功
                    case 1102:
                        removeLinkTimeout();
                        loadDeviceBind(device);
                        break;
                    // 连接失败
                    case 1103:
                        ToastUtils.showToast(getContext(), "连接失败请重试");
                        setLinkFailure(device);
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts the 30-tick timeout; addLinkTimeout resets connectCount, so each tap gets a full
        // window.
        addLinkTimeout();
    }

    private void setLinkFailure(DeviceBlue device) {
        // Cancels the pending timeout tick first, so a failure reported by the link callback is
        // not followed by a timeout toast.
        removeLinkTimeout();
        if (device != null) {
            device.setFail(false);
            device.setConnectting(false);
            device.setClicked(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ticks of the current link timeout, one per second, so 30 means about 30 seconds.
     */
    private volatile int connectCount = 0;

    private void addLinkTimeout() {
        removeLinkTimeout();
        connectCount = 0;
        // The first tick is sent at once with connectCount 0. The handler then reposts every 1000
        // ms and increments, so the 31st tick sees 30 and reports the timeout.
        handler.sendEmptyMessage(1001);
    }

    private void removeLinkTimeout() {
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
    }

    /**
     * 获取设备绑定状态
     *
     * @param macs
     */
    private void loadDeviceBindInfo(List<String> macs) {
        // macs holds scan names with "OGM_112" removed. The reply is matched against these values
        // as MACs once its colons are stripped.
        DeviceBindInfoRequest request = new DeviceBindInfoRequest();
        request.setMacs(macs);
        DeviceBindInfoApi api = new DeviceBindInfoApi(new HttpOnNextListener<List<DeviceBlue>>() {
            @Override
            public void onSuccess(List<DeviceBlue> deviceBlues) {
                if (deviceBlues != null && deviceBlues.size() > 0) {
                    for (DeviceBlue db : deviceBlues) {
                        // Colons are stripped, so "AA:BB" becomes "AABB" and matches both the scan
                        // map key and showBleDeviceList.
                        db.setMac(db.getMac().replace(":", ""));
                        // A device that is already listed only gets its RSSI and status refreshed
                        // in the matching row, which is found by comparing the MAC with the row's
                        // name.
                        if (showBleDeviceList.get(db.getMac()) != null) {
                            for (DeviceBlue bd : showBleDevices) {
                                if (db.getMac().equals(bd.getName())) {
                                    bd.setRssi(bleDevicesList.get(db.getMac()).getRssi());
                                    bd.setStatus(db.getStatus());
                                    break;
                                }
                            }
                            continue;
                        }
                        // Recorded even when the scan map lacks the MAC. In that case no row is
                        // added, and later replies for it take the update branch instead.
                        showBleDeviceList.put(db.getMac(), db);
                        DeviceBlue bd = new DeviceBlue();
                        bd.setMac(db.getMac());
                        if (bleDevicesList.get(db.getMac()) != null) {
                            bd.setName(bleDevicesList.get(db.getMac()).getBleDevice().getName());
                            bd.setRssi(bleDevicesList.get(db.getMac()).getRssi());
                            bd.setStatus(db.getStatus());
                            showBleDevices.add(bd);
                        }
                    }
                    // Sorts by descending RSSI. For o1 = -70 and o2 = -50 the result is 70 - 50 =
                    // 20, so the -50 device comes first.
                    Collections.sort(showBleDevices, new Comparator<DeviceBlue>() {
                        @Override
                        public int compare(DeviceBlue o1, DeviceBlue o2) {
                            return -o1.rssi + o2.rssi;
                        }
                    });
                    adapter.setDevices(showBleDevices);
                    // Only the first non-empty reply hides the switcher's children and reveals the
                    // list; later replies just update the adapter.
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // ViewSwitcher.reset hides both children, so only the list and its title
                    // remain in view.
                    viewSwitcher.reset();
                    recyclerView.setVisibility(View.VISIBLE);
                    mAdbslFindTitleLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);

        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * 添加设备
     */
    private void loadDeviceBind(DeviceBlue device) {
        DeviceBindRequest request = new DeviceBindRequest();
        // Brand 1 is also the brand stored on success. The MAC is the tapped row's name minus
        // "OGM_112", the same string used as the scan map key.
        request.setBrand(1);
        request.setType(2);
        request.setMac(device.getName().replace("OGM_112", ""));
        DeviceBindApi api = new DeviceBindApi(new HttpOnNextListener<String>() {
            @Override
            public void onError(String errorStr) {
                super.onError(errorStr);
                // A failed bind resets the row the same way a failed link does; the timeout was
                // already cancelled when the link succeeded.
                if (device != null) {
                    device.setFail(false);
                    device.setConnectting(false);
                    device.setClicked(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String s) {
                // The stored serial number is the same stripped name that was sent as the bind
                // MAC.
                CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN(device.getName().replace("OGM_112", ""));
                CuApplication.getUserInfoDataProvider().setBloodSugarDeviceBrand(1);
                // 保存最新绑定设备连接时间
                CuApplication.getUserInfoDataProvider().setBloodSugarDeviceLastLinkTime(System.currentTimeMillis());
                Intent intent = new Intent(getContext(), DeviceBSBindActivity.class);
                // This screen stays open behind the bind screen; it finishes when a
                // DeviceCloseEvent is delivered to closeActivity.
                startActivity(intent);
            }
        }, this);

        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(DeviceCloseEvent event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**
         * 返回键关闭页面
         * */
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // A back press with no key repeat finishes the screen; onPause and onDestroy then stop
            // the scan and the handler.
            finish();
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检查设备蓝牙打开状态
     *
     * @return
     */
    public boolean checkBleDevice() {
        return DeviceManager.checkBleOpen(getContext(), false);
    }

    private void showGuide() {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1.0f);
        final String[] stringArray = getResources().getStringArray(R.array.device_bs_guild);
        // The guide has six pages indexed 0 to 5, so fewer than six strings would overflow the
        // text lookup. In that case the dialog is not shown at all.
        if (stringArray.length < 6) {
            return;
        }
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View gestureRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bind_bs_gesture_layout, null);
        LinearLayout btnClose = (LinearLayout) gestureRoot.findViewById(R.id.btnClose);
        View dot1 = gestureRoot.findViewById(R.id.dot1);
        View dot2 = gestureRoot.findViewById(R.id.dot2);
        View dot3 = gestureRoot.findViewById(R.id.dot3);
        View dot4 = gestureRoot.findViewById(R.id.dot4);
        View dot5 = gestureRoot.findViewById(R.id.dot5);
        View dot6 = gestureRoot.findViewById(R.id.dot6);

        final ImageView ivContent = (ImageView) gestureRoot.findViewById(R.id.dbbsg_iv_1);
        final TextView tvContent = (TextView) gestureRoot.findViewById(R.id.dbbsg_tv_1);
        dot1.setSelected(true);
        final List<View> dotList = new ArrayList<>();
        dotList.add(dot1);
        dotList.add(dot2);
        dotList.add(dot3);
        dotList.add(dot4);
        dotList.add(dot5);
        dotList.add(dot6);

        // Pages the same way as the failure panel, but over six dots and with its own selectIndex,
        // so each opened dialog starts on page 0.
        gestureRoot.setOnTouchListener(new GestureListener(this) {
            int selectIndex = 0;

            @Override
            public boolean left() {
                if (dotList != null) {
                    int nowSelectIndex = selectIndex + 1;
                    // Clamped to 5, the last page.
                    if (nowSelectIndex > dotList.size() - 1) {
                        nowSelectIndex = dotList.size() - 1;
                    }
                    dotList.get(selectIndex).setSelected(false);
                    dotList.get(nowSelectIndex).setSelected(true);
                    selectIndex = nowSelectIndex;
                    // 改变图片
                    ivContent.setImageLevel(selectIndex);
                    // 改变文字
                    tvContent.setText(stringArray[selectIndex]);
                }
                return super.left();
            }

            @Override
            public boolean right() {
                if (dotList != null) {
                    int nowSelectIndex = selectIndex - 1;
                    if (nowSelectIndex < 0) {
                        nowSelectIndex = 0;
                    }
                    dotList.get(selectIndex).setSelected(false);
                    dotList.get(nowSelectIndex).setSelected(true);
                    selectIndex = nowSelectIndex;
                    // 改变图片
                    ivContent.setImageLevel(selectIndex);
                    // 改变文字
                    tvContent.setText(stringArray[selectIndex]);
                }

                return super.right();
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Always returns true, so the root consumes the whole touch stream, including the
                // later move and up events that gesture detection depends on.
                super.onTouch(v, event);
                return true;
            }
        });
        builder.setView(gestureRoot);
        final Dialog dialog = builder.create();
        dialog.show();

        // Set after the dialog is created, so the click dismisses that instance.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Created with the no-argument constructor during construction, so it runs on the main looper.
     * Both the poll and the link timeout share it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isFail) {
                switch (msg.what) {
                    case 10086:
                        // After 20 ticks, about 20 seconds, with nothing in the scan map, scanning
                        // stops and the not-found panel shows. Once anything has been found, the
                        // poll keeps running until pause or destroy.
                        if (count >= 20 && bleDevicesList.isEmpty()) {
                            serviceStopScan();
                            viewSwitcher.setDisplayedChild(1);
                            if (handler.hasMessages(10086)) {
                                handler.removeMessages(10086);
                            }
                            break;
                        }
                        // Server lookups happen on even ticks only (0, 2, 4, ...), so devices
                        // found in between are sent together in one request.
                        if (count % 2 == 0) {
                            List<String> somes = new ArrayList<>();
                            Iterator iter = bleDevicesList.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                Object val = entry.getValue();
                                // Only entries that no earlier tick has handled are sent to the
                                // server.
                                if (!checkedDeviceList.contains(val)) {
                                    somes.add(((BluetoothBean) val).getBleDevice().getName().replace("OGM_112", ""));
                                }
                                checkedDeviceList.add((BluetoothBean) val);
                            }
                            if (somes.size() > 0) {
                                // Skipped when Bluetooth has gone off. Those entries are still
                                // marked as handled, so they are not retried.
                                if (DeviceManager.checkBleOpen()) {
                                    loadDeviceBindInfo(somes);
                                }
                            }
                        }
                        count++;
                        handler.sendEmptyMessageDelayed(10086, 1000);
                        break;

                    case 1001:
                        // After 30 ticks the link is abandoned: a toast is shown, the Bluetooth
                        // link is released, and the tapped row is reset through setLinkFailure.
                        if (connectCount >= 30) {
                            connectCount = 0;
                            ToastUtils.showToast(getContext(), "连接超时请重试");
                            BloodSugarDeviceService.realeaseBLE();
                            setLinkFailure(deviceBlue);
                        } else {
                            handler.sendEmptyMessageDelayed(1001, 1000);
                            connectCount++;
                        }
                        break;
                }
            }
        }
    };

    @OnClick(R.id.dbsl_img_guide)
    public void onViewClicked() {
        showGuide();
    }
}
