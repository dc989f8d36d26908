/*
 * Pairing entry screen for one bracelet brand. It reads the brand from the intent, shows a welcome
 * text with the brand name and checks Bluetooth before routing to a brand-specific search
 * activity. When Bluetooth is off, BleOpenDialog appears, and its confirm flag lets onResume
 * re-check and continue once the user returns. A BleStateChangeEvent reporting open routes at
 * once. While Bluetooth is off, an error layout whose retry button opens system Bluetooth settings
 * replaces the search button. A DeviceCloseEvent finishes the screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceCloseEvent;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.device.BleIsCloseListener;
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class DeviceNewActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key for the brand code. DeviceLinkNewDeviceActivity sets it, and every search
     * activity receives it forwarded.
     */
    public static final String BRAND = "brand";
    //添加手环
    @BindView(R.id.btnBondSearch)
    TextView mbtnBondSearch;

    @BindView(R.id.errorLayout)
    View mErrorLayout;

    @BindView(R.id.aDeviceNewLayoutSv)
    View mADeviceNewLayoutSv;  //连接蓝牙 提示
    @BindView(R.id.aDeviceNewLayoutTv1)
    TextView mADeviceNewLayoutTv1;

    private BleOpenDialog mBleOpenDialog;
    /**
     * Set when the user confirms the dialog, and consumed once by the next onResume.
     */
    private boolean isOpenBleResume = false; //蓝牙返回状态
    /**
     * Lets the first resume after onCreate skip the Bluetooth UI refresh, unless the dialog flag
     * is set.
     */
    private boolean isFirst = true;
    /**
     * Also serves as the default when the intent carries no brand extra.
     */
    private int brand = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.bind_bracelet_text);
        setBackView();
        initData();
        setData();
    }
    private void setData(){
        // The name from Devices.getName is inserted into the welcome string resource.
        String title = getString(R.string.device_type_bind_welcome,Devices.getName(brand));
        mADeviceNewLayoutTv1.setText(title);
    }


    private void initData() {
        brand = getIntent().getIntExtra(BRAND, 1);
        mBleOpenDialog = BleOpenDialog.newInstance(this);
        mBleOpenDialog.setmConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only records the choice. onResume checks Bluetooth and continues when
                // the user comes back.
                isOpenBleResume = true;
            }
        });
        mBleOpenDialog.setmCancleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel first shows the Bluetooth-off layout, then closes the dialog.
                bleStateChange();
                mBleOpenDialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_new_layout;
    }

    /**
     * 跳转到搜素界面
     */
    @OnClick(R.id.btnBondSearch)
    public void gotoSearchBond(View view) {
        // When Bluetooth is off, checkBleOpen's listener shows the dialog and routing waits.
        if (checkBleDevice()) {
            startDeviceListActivity();
        }
    }

    /**
     * Routing: 5 goes to Dalmero, 6 to R5S, 7 and 8 to Ezon, and any other brand to Bong. Each
     * branch finishes this screen so back skips it.
     */
    private void startDeviceListActivity(){
        if(brand == Devices.JK110){
            Intent intent = new Intent(getContext(), DeviceDalmeroListActivity.class);
            intent.putExtra(BRAND,brand);
            startActivity(intent);
            finish();
        }else if(brand == Devices.R5S){
            Intent intent = new Intent(getContext(), DeviceR5SListActivity.class);
            intent.putExtra(BRAND,brand);
            startActivity(intent);
            finish();
        }else if(brand == Devices.EZON_R3 || brand == Devices.EZON_935){
            Intent intent = new Intent(getContext(), DeviceEzonListActivity.class);
            intent.putExtra(BRAND,brand);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(getContext(), DeviceBongListActivity.class);
            intent.putExtra(BRAND,brand);
            startActivity(intent);
            finish();
        }

    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(DeviceCloseEvent event){
        finish();
    }

    public boolean checkBleDevice() {
        return DeviceManager.checkBleOpen(this, new BleIsCloseListener() {
            @Override
            public void isClose() {
                mBleOpenDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: on the first resume isFirst is true and the flag false, so nothing refreshes.
        // Every later resume, or one right after a confirm, refreshes the layout and clears
        // isFirst.
        if (!isFirst || isOpenBleResume) {
            isFirst = false;
            bleStateChange();
        }
        if (isOpenBleResume) {
            isOpenBleResume = false;
            // Routes only if Bluetooth is now on. Otherwise the off layout stays in place.
            if (DeviceManager.checkBleOpen()) {
                startDeviceListActivity();
            }
        }
    }

    private void bleStateChange() {
        if (DeviceManager.checkBleOpen()) {
            //开启
            mErrorLayout.setVisibility(View.GONE);
            mADeviceNewLayoutSv.setVisibility(View.VISIBLE);
            mbtnBondSearch.setText(getString(R.string.add_bracelet_text));
            mbtnBondSearch.setVisibility(View.VISIBLE);
            setTitleText(R.string.bind_bracelet_text);
        } else {
            //未开启
            mErrorLayout.setVisibility(View.VISIBLE);
            mADeviceNewLayoutSv.setVisibility(View.GONE);
            mbtnBondSearch.setVisibility(View.GONE);
            setTitleText("搜索手环");
        }
    }

    @OnClick(R.id.btnRetryLoad)
    public void openBle() {
        Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
        // The settings screen is launched with FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event){
        bleStateChange();
        // An open event closes the dialog and routes, and routing finishes this screen.
        if(event.isOpen()){
            mBleOpenDialog.dismiss();
            startDeviceListActivity();
        }
    }

}
