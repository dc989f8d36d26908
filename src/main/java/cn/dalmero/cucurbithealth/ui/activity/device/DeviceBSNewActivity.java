/*
 * Starts blood glucose meter pairing by first making sure Bluetooth is on. The search button
 * checks Bluetooth and opens DeviceBSListActivity if it is on; if it is off, it shows
 * BleOpenDialog. bleStateChange switches between the error layout and the normal content according
 * to the current Bluetooth state. It runs when the dialog is cancelled, on later resumes and on
 * each BleStateChangeEvent. Bluetooth being switched on, whether reported by an event or seen on
 * resume after the dialog's confirm, leads straight to the device list. A DeviceCloseEvent
 * finishes this screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceCloseEvent;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.device.BleIsCloseListener;
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class DeviceBSNewActivity extends BaseTitleCompatActivity {
    @BindView(R.id.errorLayout)
    View mErrorLayout;
    @BindView(R.id.aDeviceBSNewLayoutSv)
    View mADeviceBSNewLayoutSv;
    @BindView(R.id.btnBsSearch)
    View mBtnBsSearch;
    @BindView(R.id.headLayout)
    View mHeadLayout;

    /**
     * Set by the dialog's confirm button, so the next onResume knows the user was sent to switch
     * Bluetooth on.
     */
    private boolean isOpenBleResume=false;
    /**
     * Stays true until a resume takes the refresh branch in onResume.
     */
    private boolean isFirst=true;
    private BleOpenDialog mBleOpenDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.bind_bs_device_text);
        setBackView();
        initData();
    }

    private void initData() {
        mBleOpenDialog = BleOpenDialog.newInstance(this);
        mBleOpenDialog.setmConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only records the intent here; the result is checked in onResume, when the user
                // comes back.
                isOpenBleResume=true;
            }
        });
        mBleOpenDialog.setmCancleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the layout before dismissing, so the screen shows the error state when
                // the user declines to switch Bluetooth on.
                bleStateChange();
                mBleOpenDialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_bs_new_layout;
    }

    @OnClick(R.id.btnBsSearch)
    public void gotoSearchBond(View view){
        // checkBleDevice shows the dialog itself when Bluetooth is off, so this method only acts
        // on the true case.
        if(checkBleDevice()) {
            startDeviceListActivity();
        }
    }

    private void startDeviceListActivity() {
        startActivity(new Intent(getContext(),DeviceBSListActivity.class));
        // Finishing here removes this screen from the back stack, so back from the list does not
        // return to it.
        finish();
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
        // isFirst is cleared only inside this branch. Because of that, no resume refreshes the
        // layout until isOpenBleResume has been set once. After that, every resume refreshes it.
        if(!isFirst || isOpenBleResume) {
            isFirst = false;
            bleStateChange();
        }
        if(isOpenBleResume){
            // Reset before the check, so a later resume does not open the list again.
            isOpenBleResume=false;
            if(DeviceManager.checkBleOpen()){
                startDeviceListActivity();
            }
        }
    }

    private void bleStateChange(){
        // If Bluetooth is on, the search content is shown and the error layout hidden; if it is
        // off, it is the other way round. The title text changes with the state.
        if(DeviceManager.checkBleOpen()){
            mErrorLayout.setVisibility(View.GONE);
            mBtnBsSearch.setVisibility(View.VISIBLE);
            mADeviceBSNewLayoutSv.setVisibility(View.VISIBLE);
            mHeadLayout.setVisibility(View.VISIBLE);
            setTitleText("绑定设备");
        }else {
            mErrorLayout.setVisibility(View.VISIBLE);
            mBtnBsSearch.setVisibility(View.GONE);
            mADeviceBSNewLayoutSv.setVisibility(View.GONE);
            mHeadLayout.setVisibility(View.GONE);
            setTitleText("搜索血糖仪");
        }
    }

    @OnClick(R.id.btnRetryLoad)
    public void openBle(){
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK starts the system Bluetooth settings in its own task rather than
        // on top of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event) {
        bleStateChange();
        if (event.isOpen()) {
            // The dialog is dismissed before moving on, because startDeviceListActivity finishes
            // this activity.
            mBleOpenDialog.dismiss();
            startDeviceListActivity();
        }
    }
}
