/*
 * Lists the user's wristband and blood-sugar meter devices, and routes each tap to a detail
 * screen, a setup screen or a Bluetooth connect dialog. onCreate wires two list adapters, gets the
 * DeviceManager and dialogs, then asks the server for the device list. Both the server result and
 * checkBracker, which rebuilds the list from stored user values on each resume or link-state
 * event, land in deviceInfos. setData splits deviceInfos into deviceInfoList (type 1) and
 * bsDeviceInfoList (type 2), writes the ids back to UserInfoDataProvider and toggles the sections.
 * Battery readings from either tracker API go through trackerBatterListener into the first tracker
 * row.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.UserInfoDataProvider;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceInfo;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerBatterEvent;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.device.DeviceTypeAdapter;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.BleIsCloseListener;
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.device.TrackerBatterListener;
import cn.dalmero.cucurbithealth.utils.dialog.BleConncetDialog2;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import com.huichenghe.bleControl.Ble.DataSendCallback;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

/**
 * 设备主页
 */
public class DeviceTypeActivity extends BaseTitleCompatActivity {
    private static final String TAG = "DeviceTypeActivity";
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;

    /**
     * Stays true until the server returns a non-null list. While true, the spinner and the error
     * layout are shown, and onResume skips its automatic reconnect.
     */
    private boolean isFirst = true;

    /**
     * Source list that setData splits into the two adapter lists. It is null until the server
     * result or checkBracker fills it, and checkBracker clears it in place, so a list handed over
     * by the server is emptied too.
     */
    private List<DeviceInfo> deviceInfos;
    //手环的设备列表
    private List<DeviceInfo> deviceInfoList = new ArrayList<>();
    //血糖仪设备列表
    private List<DeviceInfo> bsDeviceInfoList = new ArrayList<>();

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    private DeviceTypeAdapter adapter;
    @BindView(R.id.contentLayout)
    LinearLayout mContentLayout;
    @BindView(R.id.noDataLayout)
    TextView mNoDataLayout;
    @BindView(R.id.lToLinkDeviceTvContent)
    TextView mLToLinkDeviceTvContent;
    @BindView(R.id.aDTLvBS)
    ListView mADTLvBS;
    @BindView(R.id.aDeviceTypeTvBSTitleLayout)
    LinearLayout mADeviceTypeTvBSTitleLayout;
    @BindView(R.id.aDeviceTypeTvBSTitle)
    TextView mADeviceTypeTvBSTitle;
    @BindView(R.id.aDeviceTypeTvTrackerTitle)
    TextView mADeviceTypeTvTrackerTitle;
    @BindView(R.id.aDeviceTypeTvTrackerTitleLayout)
    LinearLayout mADeviceTypeTvTrackerTitleLayout;
    @BindView(R.id.aDeviceTypeBtnNewDevice)
    TextView mADeviceTypeBtnNewDevice;
    @BindView(R.id.aDeviceTypeTvTrackerDesc)
    TextView mADeviceTypeTvTrackerDesc;
    @BindView(R.id.aDeviceTypeLayoutToLink)
    View mADeviceTypeLayoutToLink;

    private DeviceTypeAdapter bsAdapter;
    /**
     * Set in onStop and cleared in onPause, and by setData when a tracker row exists.
     */
    private boolean isBleCheck = false;
    /**
     * Set by the overridden startActivity, so that the next onResume, when returning from the
     * launched screen, skips the reconnect and resets this flag.
     */
    private boolean isStartActivity;

    /**
     * Brand of the last supported tracker row seen by setData.
     */
    private int mDeviceType = -1;
    private BleOpenDialog mBleOpenDialog; // 打开蓝牙对话框
    private BleConncetDialog2 mBleConncetDialog2; // 绑定对话框
    private DeviceManager mDeviceManager;
    private UserInfoDataProvider mUserInfoDataProvider;
    private boolean showDialog = false;

    /**
     * Both battery sources end here: the power is broadcast as a BrackerBatterEvent for other
     * screens and written into the first tracker row.
     */
    private TrackerBatterListener trackerBatterListener = new TrackerBatterListener() {
        @Override
        public void onPower(int power) {
            EventBus.getDefault().post(new BrackerBatterEvent(power));
            showBatter(power);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.smart_device_text);
        setBackView();
        // Order matters: the adapters and mDeviceManager must exist before loadDieviceInfo,
        // because its onSuccess calls setData, which notifies the adapters and queries the
        // connection.
        initView();
        initTrackerAbout();
        loadDieviceInfo();
    }

    /**
     * Each adapter wraps the list instance held in its field. setData clears and refills those
     * same lists rather than reassigning them, so notifyDataSetChanged is enough to show new rows.
     */
    private void initView() {
        mLToLinkDeviceTvContent.setText(R.string.device_type_to_link);
        adapter = new DeviceTypeAdapter(getContext(), deviceInfoList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on an empty list is ignored rather than indexing into it.
                if(deviceInfoList != null && deviceInfoList.size() > 0){
                    itemClick(deviceInfoList.get(position));
                }
            }
        });
        bsAdapter = new DeviceTypeAdapter(getContext(), bsDeviceInfoList);
        mADTLvBS.setAdapter(bsAdapter);
        mADTLvBS.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(bsDeviceInfoList != null && bsDeviceInfoList.size() > 0){
                    bsItemClick(bsDeviceInfoList.get(position));
                }
            }
        });
    }

    /**
     * A meter with a positive last sync time has synced before and opens its detail screen;
     * otherwise the setup screen for a new meter opens.
     */
    private void bsItemClick(DeviceInfo deviceInfo) {
        if(deviceInfo.getLastSyncTime() > 0){
            startActivity(new Intent(this, DeviceBsActivity.class));
        }else {
            startActivity(new Intent(getContext(), DeviceBSNewActivity.class));
        }
    }

    /**
     * 获取手环数据连接相关context
     */
    private void initTrackerAbout() {
        // setData calls mDeviceManager.isConnect(), so this must run before any setData call.
        mUserInfoDataProvider = CuApplication.getUserInfoDataProvider();
        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        initDialog2();
        mBleOpenDialog = BleOpenDialog.newInstance(getContext());
    }

    /**
     * Dismisses the previous connect dialog and its nested open-Bluetooth dialog before making a
     * new one, so repeated link attempts don't stack dialogs. The title takes the bracelet brand
     * stored at this moment. When the dialog closes, the lists are refreshed and the battery is
     * either fetched or cleared, depending on the connection.
     */
    private void initDialog2() {
        if(mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
            mBleConncetDialog2.bleOpenDialogDismiss();
        }
        mBleConncetDialog2 = BleConncetDialog2.newInstance(DeviceTypeActivity.this, R.drawable.mine_wristband_stepimage_bind, Devices.getName(mUserInfoDataProvider.getBrackletBrand()));
        mBleConncetDialog2.setListener(new BleConncetDialog2.Listener() {
            @Override
            public void onClose() {
                setData();
                if(mDeviceManager.isConnect()) {
                    initBondDevice();
                } else {
                    clearBatter();
                }
            }
        });
    }

    // 绑定手环
    private void linkDevice() {
        // Rebuilds the dialog on each attempt so it reflects the current brand, then starts a
        // reconnect.
        initDialog2();
        mBleConncetDialog2.reTryConnect();
    }

    /**
     * The two checks are independent, so both queries run if both connection checks report true.
     */
    private void initBondDevice(){
        if(mDeviceManager.isTrackerConnect()){
            mDeviceManager.dalmeroGetBattrer(trackerBatterListener);
        }

        if(mDeviceManager.r5sIsConnect()){
            mDeviceManager.r5sGetPower(new DataSendCallback() {
                @Override
                public void sendSuccess(final byte[] bytes) {
                    // Only the first byte is used as the power, but the reply must be at least two
                    // bytes long. For example, the bytes {80, 1} give onPower(80). The result is
                    // posted to the main thread because showBatter touches the adapter.
                    if(trackerBatterListener != null && bytes != null && bytes.length > 1){
                        HandleMain.post(new Runnable() {
                            @Override
                            public void run() {
                                trackerBatterListener.onPower(bytes[0]);
                            }
                        });
                    }
                }

                @Override
                public void sendFailed() {
                    LogUtil.d("lysh_", "getPower sendFailed");
                }

                @Override
                public void sendFinished() {
                    LogUtil.d("lysh_", "getPower sendFinished");
                }
            });
        }
    }

    /**
     * A positive last sync time marks a bound tracker; checkBracker gives the stored bracelet the
     * value 1 for this. For a bound tracker, Bluetooth must be on (otherwise the open dialog is
     * shown and nothing more happens). If connected, the stored brand picks the detail screen, and
     * brands outside the switch do nothing; if not connected, the connect dialog opens. For an
     * unbound row, the new-device screen opens with the row's brand only if no bracelet MAC is
     * stored; otherwise a toast asks the user to unbind first.
     */
    private void itemClick(DeviceInfo deviceInfo){
        if(deviceInfo.getLastSyncTime() > 0){
            if(!checkBleDevice()) {
                return;
            }
            if(mDeviceManager.isConnect()){
                switch (CuApplication.getUserInfoDataProvider().getBrackletBrand()) {
                    case Devices.EZON_R3:
                    case Devices.EZON_935:
                        startActivity(new Intent(getContext(), DeviceEzonActivity.class));
                        break;
                    case Devices.JK110:
                        startActivity(new Intent(getContext(), DeviceDalmeroActivity.class));
                        break;
                    case Devices.R5S:
                        startActivity(new Intent(getContext(), DeviceR5SActivity.class));
                        break;
                    default:
                        break;
                }
            } else {
                linkDevice();
            }
        }else {
            if(StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())){
                Intent intent = new Intent(getContext(), DeviceNewActivity.class);
                intent.putExtra("brand",deviceInfo.getBrand());
                startActivity(intent);
            }else {
                showBindToast();
            }
        }
    }

    /**
     * The battery is written to row 0 only, which setData fills from the tracker rows. Does
     * nothing while the tracker list is empty.
     */
    private void showBatter(int power) {
        if(deviceInfoList != null && deviceInfoList.size() > 0){
            deviceInfoList.get(0).setBatter(power);
            adapter.notifyDataSetChanged();
        }
    }

    private void clearBatter() {
        // -1 is the value used to clear the shown battery.
        showBatter(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An automatic reconnect happens only when this resume does not follow a screen this
        // activity started, the first load is done and Bluetooth is already on. Every other resume
        // just resets isStartActivity.
        if(!isStartActivity && !isFirst){
            if(DeviceManager.checkBleOpen()){
                linkDevice();
            }
        }else {
            isStartActivity = false;
        }
        // Runs on every resume so that binds or unbinds made on other screens show up without a
        // server call.
        checkBracker();
    }

    /**
     * Builds deviceInfos from stored values instead of the server. Type 1 is the bracelet and type
     * 2 the meter, matching setData, and a stored brand of 0 means no device of that kind. The
     * bracelet gets last sync time 1 so that itemClick treats it as bound. The meter keeps its
     * stored last link time, so a meter that has never linked still leads to the setup screen.
     */
    private void checkBracker(){
        String braceletMac = CuApplication.getUserInfoDataProvider().getBraceletMac();
        int bracketBrand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
        if(deviceInfos == null) {
            deviceInfos = new ArrayList<>();
        } else {
            deviceInfos.clear();
        }
        if(bracketBrand != 0) {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setBrand(bracketBrand);
            deviceInfo.setMac(braceletMac);
            deviceInfo.setLastSyncTime(1L);
            deviceInfo.setType(1);
            deviceInfos.add(deviceInfo);
        }

        // 血糖仪
        String bloodSugarDeviceSN = CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN();
        int bloodSugarDeviceBrand = CuApplication.getUserInfoDataProvider().getBloodSugarDeviceBrand();
        long lastSyncTime = CuApplication.getUserInfoDataProvider().getBloodSugarDeviceLastLinkTime();
        if(bloodSugarDeviceBrand != 0) {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setBrand(bloodSugarDeviceBrand);
            deviceInfo.setMac(bloodSugarDeviceSN);
            deviceInfo.setLastSyncTime(lastSyncTime);
            deviceInfo.setType(2);
            deviceInfos.add(deviceInfo);
        }
        setData();
    }

    private void showBindToast() {
        ToastUtils.showToast(getContext(), "您已绑定设备" + Devices.getName(CuApplication.getUserInfoDataProvider().getBrackletBrand())+"，请先解绑");
    }

    /**
     * 检查蓝牙是否关闭
     */
    public boolean checkBleDevice() {
        // Returns what DeviceManager reports; when Bluetooth is off, the listener also shows the
        // dialog asking the user to turn it on.
        return DeviceManager.checkBleOpen(getContext(), new BleIsCloseListener() {
            @Override
            public void isClose() {
                mBleOpenDialog.show();
            }
        });
    }

    /**
     * Fetches the device list with an empty UserRequest body. The spinner and the hidden content
     * appear only on the first load, and the error layout is hidden at each start. A null result
     * shows the no-data view. An error hides the content and shows the error layout only if
     * nothing has loaded yet; retryLoad calls this method again.
     */
    private void loadDieviceInfo(){
        UserRequest uP = new UserRequest();
        DeviceInfoApi deviceInfoApi = new DeviceInfoApi(new HttpOnNextListener<List<DeviceInfo>>() {

            @Override
            public void onSuccess(List<DeviceInfo> deviceInfoList) {
                mContentLayout.setVisibility(View.VISIBLE);
                if(deviceInfoList != null){
                    // Cleared only on a non-null result, so a null or failed response keeps the
                    // first-load behaviour for the next attempt.
                    isFirst = false;
                    deviceInfos = deviceInfoList;
                    setData();
                }else {
                    mContentLayout.setVisibility(View.GONE);
                    mNoDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if(isFirst) {
                    showLoadding();
                    mContentLayout.setVisibility(View.GONE);
                }
                errorLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                if(isFirst) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
                mContentLayout.setVisibility(View.GONE);
            }


        },this);
        deviceInfoApi.addRequstBody(uP);
        httpManager.doHttpDealF(deviceInfoApi);
    }

    /**
     * Partitions deviceInfos and writes the values back as side effects. Tracker rows of the two
     * Bong brands are skipped entirely. Other tracker rows store their MAC raw for the two EZON
     * brands and converted for the rest, and store their brand even when it is not supported, but
     * only supported brands are listed. Meter rows are saved, but only brand 1 is listed. Both
     * branches write the same lastSyncTime key, so the last matching row wins.
     */
    private void setData(){
        deviceInfoList.clear();
        bsDeviceInfoList.clear();
        boolean hasTracker = false;
        boolean hasBS = false;
        if(deviceInfos != null && deviceInfos.size() > 0){
            for(DeviceInfo deviceInfo : deviceInfos){
                if(deviceInfo.getType() == 1 && deviceInfo.getBrand() != Devices.BONG_3HR && deviceInfo.getBrand() != Devices.BONG_4) {
                    AppPreferences appPreferences = new AppPreferences(CuApplication.getContext());
                    appPreferences.put("lastSyncTime", deviceInfo.getLastSyncTime());
                    appPreferences.put("braceletMac", StringUtils.convertMac(deviceInfo.getMac()));
                    if((deviceInfo.getBrand() == Devices.EZON_935 || deviceInfo.getBrand() == Devices.EZON_R3)) {
                        CuApplication.getUserInfoDataProvider().setBraceletMac(deviceInfo.getMac());
                    } else {
                        CuApplication.getUserInfoDataProvider().setBraceletMac(StringUtils.convertMac(deviceInfo.getMac()));
                    }
                    CuApplication.getUserInfoDataProvider().setBrackletBrand(deviceInfo.getBrand());
                    if(Devices.isSupport(deviceInfo.getBrand())){
                        mDeviceType = deviceInfo.getBrand();
                        deviceInfoList.add(deviceInfo);
                        hasTracker = true;
                    }
                } else if(deviceInfo.getType() == 2){
                    AppPreferences appPreferences = new AppPreferences(CuApplication.getContext());
                    appPreferences.put("lastSyncTime",deviceInfo.getLastSyncTime());
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN(deviceInfo.getMac());
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceBrand(deviceInfo.getBrand());
                    CuApplication.getUserInfoDataProvider().saveData();
                    if(deviceInfo.getBrand() == 1){
                        bsDeviceInfoList.add(deviceInfo);
                        hasBS = true;
                    }
                }

            }
        }

        /**
         * 设备列表
         */
        if(mDeviceManager.isConnect()) {
            initBondDevice();
            mADeviceTypeTvTrackerDesc.setVisibility(View.GONE);
            mADeviceTypeLayoutToLink.setVisibility(View.GONE);
        } else {
            mADeviceTypeTvTrackerDesc.setVisibility(View.VISIBLE);
            mADeviceTypeLayoutToLink.setVisibility(View.VISIBLE);
        }

        // With no device listed, the stored bracelet and meter ids are reset to empty and 0, so a
        // later checkBracker lands here again. The lists are then filled with unbound placeholder
        // rows, tracker brands 7, 8, 6 and 5 and meter brand 1, which the user can tap to add a
        // device. The new-device button is hidden.
        if(!hasTracker && !hasBS) { // 没有设备
            mADeviceTypeTvTrackerTitle.setText(R.string.ble_device_list_sub_title_no_bind);
            mADeviceTypeLayoutToLink.setVisibility(View.GONE);
            mADeviceTypeTvTrackerDesc.setVisibility(View.GONE);
            CuApplication.getUserInfoDataProvider().setBraceletMac("");
            CuApplication.getUserInfoDataProvider().setBrackletBrand(0);
            CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN("");
            CuApplication.getUserInfoDataProvider().setBloodSugarDeviceBrand(0);
            CuApplication.getUserInfoDataProvider().saveData();

            DeviceInfo tunesDeviceInfo = new DeviceInfo();
            tunesDeviceInfo.setType(1);
            tunesDeviceInfo.setBrand(7);
            deviceInfoList.add(tunesDeviceInfo);
            DeviceInfo tunesDooubleDeviceInfo = new DeviceInfo();
            tunesDooubleDeviceInfo.setType(1);
            tunesDooubleDeviceInfo.setBrand(8);
            deviceInfoList.add(tunesDooubleDeviceInfo);

            DeviceInfo deviceInfo1 = new DeviceInfo();
            deviceInfo1.setType(1);
            deviceInfo1.setBrand(6);
            deviceInfoList.add(deviceInfo1);
            DeviceInfo deviceInfotmp = new DeviceInfo();
            deviceInfotmp.setType(1);
            deviceInfotmp.setBrand(5);
            deviceInfoList.add(deviceInfotmp);
            mADeviceTypeTvBSTitle.setText(R.string.ble_bs_device_list_sub_title_no_bind);
            mADeviceTypeBtnNewDevice.setVisibility(View.GONE);
            mADTLvBS.setVisibility(View.VISIBLE);
            mADeviceTypeTvBSTitle.setVisibility(View.VISIBLE);
            mADeviceTypeTvBSTitleLayout.setVisibility(View.VISIBLE);
            DeviceInfo bsDeviceInfo = new DeviceInfo();
            bsDeviceInfo.setType(2);
            bsDeviceInfo.setBrand(1);
            bsDeviceInfoList.add(bsDeviceInfo);

            mADeviceTypeTvTrackerTitle.setVisibility(View.VISIBLE);
            mADeviceTypeTvTrackerTitleLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            mADTLvBS.setVisibility(View.VISIBLE);
            mADeviceTypeTvBSTitle.setVisibility(View.VISIBLE);
            mADeviceTypeTvBSTitleLayout.setVisibility(View.VISIBLE);
        } else {
            mADeviceTypeBtnNewDevice.setVisibility(View.VISIBLE);
            if(hasTracker) {
                mADeviceTypeTvTrackerTitle.setText(R.string.ble_device_list_sub_title_bind);
                if(isBleCheck){
                    isBleCheck = false;
                }
                mADeviceTypeTvTrackerTitle.setVisibility(View.VISIBLE);
                mADeviceTypeTvTrackerTitleLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
            } else {
                mADeviceTypeTvTrackerTitle.setVisibility(View.GONE);
                mADeviceTypeTvTrackerTitleLayout.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                mADeviceTypeLayoutToLink.setVisibility(View.GONE);
                mADeviceTypeTvTrackerDesc.setVisibility(View.GONE);
            }

            if(hasBS) {
                mADeviceTypeTvBSTitle.setText(R.string.ble_bs_device_list_sub_title_bind);
                mADTLvBS.setVisibility(View.VISIBLE);
                mADeviceTypeTvBSTitle.setVisibility(View.VISIBLE);
                mADeviceTypeTvBSTitleLayout.setVisibility(View.VISIBLE);
            } else {
                mADTLvBS.setVisibility(View.GONE);
                mADeviceTypeTvBSTitle.setVisibility(View.GONE);
                mADeviceTypeTvBSTitleLayout.setVisibility(View.GONE);
            }
        }

        // Both backing lists were cleared above, so both adapters must be notified, even when one
        // section is hidden.
        adapter.notifyDataSetChanged();
        bsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.retryLayout)
    public void retryLoad(View view) {
        loadDieviceInfo();
    }

    /**
     * The connect dialog asks the system to turn Bluetooth on with this request code; once the
     * user agrees, the connect attempt is retried.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == BleConncetDialog2.openBleRequsetCode){
            if(resultCode == RESULT_OK){
                linkDevice();
            }
        }
    }

    /**
     * Bluetooth on or off: the lists are refreshed first. When on, the open prompt closes and a
     * reconnect starts only while this screen is resumed. When off, the connect dialog closes and
     * the battery is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event){
        setData();
        if(event.isOpen()) {
            mBleOpenDialog.dismiss();
            if(getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                linkDevice();
            }
        } else {
            mBleConncetDialog2.dismiss();
            clearBatter();
        }
    }

    @Override
    protected void onPause() {
        isBleCheck = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        isBleCheck = true;
        super.onStop();
    }

    @OnClick(R.id.lToLinkDeviceTvContent)
    public void onMLToLinkDeviceBtnLinkClicked() {
        linkDevice();
    }


    @OnClick(R.id.aDeviceTypeBtnNewDevice)
    public void onMADeviceTypeBtnNewDeviceClicked() {
        startActivity(new Intent(this, DeviceLinkNewDeviceActivity.class));
    }

    /**
     * The device link changed, so the list is rebuilt from stored values, and the battery is
     * cleared if no device remains connected.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent event) {
        checkBracker();
        if(!mDeviceManager.isConnect()) {
            clearBatter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connect dialog is created in onCreate, so it is dismissed here.
        if(mBleConncetDialog2 != null) {
            mBleConncetDialog2.dismiss();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Set after the launch so the onResume on return skips the automatic reconnect. The
        // row-click paths in this class launch screens through this override.
        isStartActivity = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_type_layout;
    }
}
