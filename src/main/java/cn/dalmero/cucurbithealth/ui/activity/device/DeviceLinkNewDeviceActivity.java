/*
 * Lists the user's bound wearable devices (type 1) and blood-sugar devices (type 2) in two lists,
 * reloading them from the server on every resume. setData merges the response into fixed
 * placeholder rows. It also writes the bound bracelet MAC and brand, and the blood-sugar SN, brand
 * and last link time, into the user data provider and app preferences. The click handlers and the
 * unbind dialog later read these values back. A row with a positive sync time offers unbinding,
 * and other rows open pairing unless a device of that kind is already stored. Bluetooth events
 * rebuild the lists and refresh or clear the battery level through DeviceManager.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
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
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceInfo;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceUnbindApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceUnbindRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.device.DeviceTypeAdapter;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.device.TrackerBatterListener;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

public class DeviceLinkNewDeviceActivity extends BaseTitleCompatActivity {

    /**
     * Adapter over deviceInfoList. The adapters keep references to their lists, so setData refills
     * the lists in place and then calls notifyDataSetChanged.
     */
    private DeviceTypeAdapter adapter;
    private DeviceTypeAdapter bsAdapter;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Last non-null server response. setData rebuilds both lists from it, including when a
     * Bluetooth event arrives between loads.
     */
    private List<DeviceInfo> deviceInfos;
    /**
     * Stays true until the first non-null response. While it is true, a load shows the spinner,
     * hides the content and shows the error layout on failure. Later reloads refresh silently and
     * keep the old rows when they fail.
     */
    private boolean isFirst = true;
    @BindView(R.id.contentLayout)
    View contentLayout;
    @BindView(R.id.aBSDeviceLinkNewDeviceLayout)
    LinearLayout mABSDeviceLinkNewDeviceLayout;
    @BindView(R.id.bslv)
    ListView mBslv;
    private DeviceManager mDeviceManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.smart_device_text);//智能设备
        setBackView();
        initView();
        // The manager is assigned after initView. It is first read by initBondDevice and
        // unBindBong, which only run on later events.
        mDeviceManager = DeviceManager.getInstance(getApplication());
    }

    /**
     * These are the adapters' backing lists and are never reassigned. setData clears and refills
     * them so the adapters see each rebuild.
     */
    private List<DeviceInfo> deviceInfoList = new ArrayList<>();
    private List<DeviceInfo> bsDeviceInfoList = new ArrayList<>();
    private void initView() {
        adapter = new DeviceTypeAdapter(getContext(), deviceInfoList, true);
        adapter.setNewTypeStyle(true);
        listView.setAdapter(adapter);
        bsAdapter = new DeviceTypeAdapter(getContext(), bsDeviceInfoList, true);
        bsAdapter.setNewTypeStyle(true);
        mBslv.setAdapter(bsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (deviceInfoList == null || deviceInfoList.size() <= 0) {
                    return;
                }
                // A positive sync time marks a device row that came from the server, so the tap
                // offers unbinding. Type 1 makes the dialog unbind the bracelet MAC stored in the
                // data provider.
                if(deviceInfoList.get(position).getLastSyncTime() > 0){
                    showRemoveBindDialog(1);
                }else if(StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
                    Intent intent = new Intent(getContext(), DeviceNewActivity.class);
                    intent.putExtra(DeviceNewActivity.BRAND, deviceInfoList.get(position).getBrand());
                    startActivity(intent);
                }else{
                    showBindToast();
                }
            }
        });
        mBslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (bsDeviceInfoList == null || bsDeviceInfoList.size() <= 0) {
                    return;
                }
                // The blood-sugar list follows the same rule, keyed on the stored SN, and uses
                // dialog type 2.
                if(bsDeviceInfoList.get(position).getLastSyncTime() > 0){
                    showRemoveBindDialog(2);
                }else if (StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN())){
                    Intent intent = new Intent(getContext(), DeviceBSNewActivity.class);
                    startActivity(intent);
                }else{
                    showBindToast();
                }
            }
        });

    }
    /**
     * The battery is requested only while a tracker is connected. The level arrives later through
     * trackerBatterListener.
     */
    private void initBondDevice() {
        if (mDeviceManager.isTrackerConnect()) {
            //获取电量
            mDeviceManager.dalmeroGetBattrer(trackerBatterListener);
        }
    }
    private TrackerBatterListener trackerBatterListener = new TrackerBatterListener() {
        @Override
        public void onPower(int energy) {
            showBatter(energy);
        }
    };

    /**
     * Writes the level into the row of the stored bracelet brand. An empty list drops the value.
     */
    private void showBatter(int energy) {
        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            // Every row whose brand equals the stored one gets the level. Placeholder rows carry
            // brands 7, 8, 6 and 5, so a stored brand of 0 matches none of them.
            int brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
            for (DeviceInfo info : deviceInfoList) {
                if (info.getBrand() == brand) {
                    info.setBatter(energy);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 清除电量显示
     */
    private void clearBatter() {
        // 蓝牙开启才有电量
        showBatter(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes binds and unbinds done on other screens show up when the
        // user returns here.
        loadDieviceInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_link_new_device;
    }

    private void showBindToast(){
        int brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
        // The device name in the message comes from the stored bracelet brand through
        // Devices.getName.
        ToastUtils.showToast(getContext(),"您已绑定设备"+ Devices.getName(brand) +"，请先解绑");
    }


    public boolean checkBleDevice() {
        return DeviceManager.checkBleOpen(getContext(), true);
    }

    /**
     * 加载
     */
    private void loadDieviceInfo() {
        UserRequest request = new UserRequest();
        DeviceInfoApi api = new DeviceInfoApi(new HttpOnNextListener<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> deviceInfoList) {
                // The lists become visible on any success, but rows are replaced only for a
                // non-null body. The parameter shadows the field: the response goes to
                // deviceInfos, and setData fills the field.
                listView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                if (deviceInfoList != null) {
                    isFirst = false;
                    deviceInfos = deviceInfoList;
                    setData();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if(isFirst) {
                    showLoadding();
                    contentLayout.setVisibility(View.GONE);
                }
                // The error layout is hidden at the start of every request, so a retry clears the
                // previous error.
                errorLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // After the first success, failures leave the previous rows showing instead of the
                // error layout.
                if(isFirst) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setData() {
        // Until the first response arrives, a Bluetooth event calling setData leaves the lists
        // untouched.
        if (deviceInfos == null) {
            return;
        }
        deviceInfoList.clear();
        bsDeviceInfoList.clear();
        // Records whether any type 2 device arrived. If none did, the stored blood-sugar state is
        // cleared and a placeholder row is added.
        boolean isHasBs = false;
        if (deviceInfos != null && deviceInfos.size() > 0) {
            for (DeviceInfo deviceInfo : deviceInfos) {
                // Type 1 devices other than BONG_3HR and BONG_4 count as bracelets. Those two
                // brands, and any type other than 1 or 2, appear in neither list.
                if (deviceInfo.getType() == 1
                        && deviceInfo.getBrand() != Devices.BONG_3HR
                        && deviceInfo.getBrand() != Devices.BONG_4) {
                    // The "lastSyncTime" and "braceletMac" preference keys always receive the
                    // convertMac form of the MAC. unBindBong empties "braceletMac".
                    AppPreferences preferences = new AppPreferences(CuApplication.getContext());
                    preferences.put("lastSyncTime", deviceInfo.getLastSyncTime());
                    preferences.put("braceletMac", StringUtils.convertMac(deviceInfo.getMac()));
                    // For EZON_935 and EZON_R3 the data provider keeps the raw MAC. Every other
                    // brand is stored in convertMac form, which is the value the unbind request
                    // later sends.
                    if((deviceInfo.getBrand() == Devices.EZON_935) || (deviceInfo.getBrand() == Devices.EZON_R3)){  //判断是哪个厂商将同步的Mac保存到本地缓存
                        CuApplication.getUserInfoDataProvider().setBraceletMac(deviceInfo.getMac());
                    }else{
                        CuApplication.getUserInfoDataProvider().setBraceletMac(StringUtils.convertMac(deviceInfo.getMac()));
                    }
                    CuApplication.getUserInfoDataProvider().setBrackletBrand(deviceInfo.getBrand());
                    // Example: a server bracelet of brand 6 gets a fresh list of 7, 8, 6 and 5,
                    // and index 2 is replaced by the server object, so that row carries the sync
                    // time. Every qualifying device appends its own four rows, so two bracelets
                    // give eight rows.
                    List<DeviceInfo> list = initDeviceList();
                    int i = 0;
                    for (DeviceInfo info:list
                         ) {
                        if (deviceInfo.getBrand() == info.getBrand()){
                            list.set(i,deviceInfo);
                        }
                        i++;

                    }
                    deviceInfoList.addAll(list);
                } else if (deviceInfo.getType() == 2) {
                    // Each type 2 device overwrites the stored blood-sugar fields, so the last one
                    // in the response wins.
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN(deviceInfo.getMac());
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceBrand(deviceInfo.getBrand());
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceLastLinkTime(deviceInfo.getLastSyncTime());
                    bsDeviceInfoList.add(deviceInfo);
                    isHasBs = true;
                }
            }
        }
        // With no bracelet, the stored MAC and brand are emptied and saved, and the four
        // placeholders keep the list tappable for pairing.
        if(deviceInfoList.isEmpty()){
            CuApplication.getUserInfoDataProvider().setBraceletMac("");
            CuApplication.getUserInfoDataProvider().setBrackletBrand(0);
            CuApplication.getUserInfoDataProvider().saveData();
            List<DeviceInfo> list =  initDeviceList();
            deviceInfoList.addAll(list);
        }
        if (!isHasBs) {
            CuApplication.getUserInfoDataProvider().setBloodSugarDeviceLastLinkTime(0);
            CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN("");
            CuApplication.getUserInfoDataProvider().setBloodSugarDeviceBrand(0);
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setType(2);
            // The placeholder uses brand 1, which is the only blood-sugar brand the unbind dialog
            // acts on.
            deviceInfo.setBrand(1);
            bsDeviceInfoList.add(deviceInfo);
        }
        adapter.notifyDataSetChanged();
        bsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view) {
        loadDieviceInfo();
    }

    /**
     * 解除绑定
     */
    private void unBindBong(String mac, final int barand) {
        // Only the MAC goes to the server. The brand is used locally after success to decide
        // whether to reset the device.
        DeviceUnbindRequest request = new DeviceUnbindRequest();
        request.setMac(mac);
        DeviceUnbindApi api = new DeviceUnbindApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                // On success the preference key and the provider's bracelet fields are emptied
                // before the screen closes, so the list shows no bracelet when reopened.
                AppPreferences preferences = new AppPreferences(CuApplication.getContext());
                preferences.put("braceletMac", "");
                CuApplication.getUserInfoDataProvider().setBraceletMac("");
                CuApplication.getUserInfoDataProvider().setBrackletBrand(0);
                if (barand == 6){
                    mDeviceManager.r5sReset();
                    // For brand 6 the device is reset first, and the disconnect is posted 500 ms
                    // later, so it runs after the reset call and after this screen has finished.
                    HandleMain.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDeviceManager.deviceDisconnect();
                        }
                    },500);
                }
                // Only the success path finishes the screen.
                DeviceLinkNewDeviceActivity.this.finish();
            }
        }, this);
        api.setLoadContent("解绑中");
        api.setShowProgress(true);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }
    private void unBindBS(String mac) {
        DeviceUnbindRequest request = new DeviceUnbindRequest();
        request.setMac(mac);
        DeviceUnbindApi api = new DeviceUnbindApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                // Clears the same three blood-sugar fields that setData wrote.
                CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN("");
                CuApplication.getUserInfoDataProvider().setBloodSugarDeviceBrand(0);
                CuApplication.getUserInfoDataProvider().setBloodSugarDeviceLastLinkTime(0);
                DeviceLinkNewDeviceActivity.this.finish();
            }
        }, this);
        api.setLoadContent("解绑中");
        api.setShowProgress(true);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }


    private void showRemoveBindDialog(int from){
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // The dialog slides in from the bottom and is dismissed by a touch outside it.
        builder.setTouchOutSideCancelable(true);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout_right_color, null);
        TextView contentTv = dialogView.findViewById(R.id.content);
        contentTv.setText(R.string.remove_bind_prompt_text);
        final TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
        final TextView btnConfirm = dialogView.findViewById(R.id.btnConfirm);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();
        // Copied into a final local so the anonymous listener can capture it.
        final int type = from;
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 unbinds the stored bracelet. Type 2 unbinds only when the stored
                // blood-sugar brand is 1, and any other case just closes the dialog.
                if(type == 1){
                    unBindBong(CuApplication.getUserInfoDataProvider().getBraceletMac(),CuApplication.getUserInfoDataProvider().getBrackletBrand());
                }else if(type == 2 && CuApplication.getUserInfoDataProvider().getBloodSugarDeviceBrand() == 1){
                    unBindBS(CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN());
                }
                // The dialog closes right away, and the unbind request shows its own "解绑中"
                // progress.
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }



    /**
     * Delivered on the main thread. setData rebuilds the rows first: server rows are reused
     * objects and placeholder rows are new ones. The battery is then fetched when Bluetooth opens,
     * or set to -1 when it closes.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event){
        setData();
        if(event.isOpen()){
            //获取电量
            initBondDevice();
        }else{
            clearBatter();
        }
    }
    /**
     * Fixed order 7, 8, 6, 5. setData replaces slots by brand, and showBatter writes by brand.
     */
    private List<DeviceInfo> initDeviceList(){
        List<DeviceInfo> list = new ArrayList<DeviceInfo>();
        DeviceInfo deviceInfoMazejia = new DeviceInfo();
        deviceInfoMazejia.setType(1);
        deviceInfoMazejia.setBrand(7);
        list.add(deviceInfoMazejia);

        DeviceInfo deviceInfoMova = new DeviceInfo();
        deviceInfoMova.setType(1);
        deviceInfoMova.setBrand(8);
        list.add(deviceInfoMova);

        DeviceInfo deviceInfoR5s = new DeviceInfo();
        deviceInfoR5s.setType(1);
        deviceInfoR5s.setBrand(6);
        list.add(deviceInfoR5s);

        DeviceInfo deviceInfoDalmero = new DeviceInfo();
        deviceInfoDalmero.setType(1);
        deviceInfoDalmero.setBrand(5);
        list.add(deviceInfoDalmero);

        return  list;
    }
}
