/*
 * Opening screen for pairing a blood pressure monitor: it shows pairing instructions and moves on
 * to DeviceBPListActivity once Bluetooth is on. The search button checks Bluetooth through
 * DeviceManager and either opens the list or shows BleOpenDialog. bleStateChange swaps the layout
 * between the instructions and an error panel, and it runs from onResume, from the dialog's cancel
 * button and from BleStateChangeEvent. A return from the dialog's confirm path, or a state event
 * reporting Bluetooth open, goes straight to the list.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.Html;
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
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class DeviceBPNewActivity extends BaseTitleCompatActivity {

    @BindView(R.id.aDeviceBSNewLayoutSv)
    View mADeviceBSNewLayoutSv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.bind_bs_device_text);
        setBackView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_bp_new_layout;
    }
    @BindView(R.id.btnBsSearch)
    View mBtnBsSearch;
    private void initData() {
        // Html.fromHtml renders the line breaks and the coloured note in the instruction text.
        textView7.setText(Html.fromHtml("在弹出的配对弹框中输<br/>入PIN码<font color='#5ac7f4'>(设备背面底部)</font><br/>，进行设备配对。"));
        mBleOpenDialog = BleOpenDialog.newInstance(this);
        // Confirm only sets a flag, and the next onResume checks whether Bluetooth is now on.
        mBleOpenDialog.setmConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpenBleResume = true;
            }
        });
        // Cancel refreshes the layout so the error panel shows, then closes the dialog.
        mBleOpenDialog.setmCancleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bleStateChange();
                mBleOpenDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btnBsSearch)
    public void gotoSearchBond(View view){
        if(checkBleDevice()){
            startDeviceListActivity();
        }

    }

    /**
     * Passes this screen's intent on with its extras, and finish() keeps the user from coming back
     * here.
     */
    private void startDeviceListActivity() {
        Intent intent = getIntent();
        intent.setClass(getContext(),DeviceBPListActivity.class);
        startActivity(intent);
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(DeviceCloseEvent event) {
        finish();
    }

    public boolean checkBleDevice(){
        // The listener opens the enable dialog only when DeviceManager finds Bluetooth closed.
        return DeviceManager.checkBleOpen(this, new BleIsCloseListener() {
            @Override
            public void isClose() {
                mBleOpenDialog.show();
            }
        });
    }
    private boolean isOpenBleResume = false;
    private boolean isFirst = true;
    @Override
    protected void onResume() {
        super.onResume();
        // isFirst is only cleared inside this branch, so resumes do not refresh the layout until
        // one happens with isOpenBleResume set. Example: first resume, flags true/false, nothing
        // happens. After a confirm, the next resume refreshes and clears isFirst, and every later
        // resume refreshes.
        if(!isFirst || isOpenBleResume){
            isFirst = false;
            bleStateChange();
        }
        //当从蓝牙设置界面返回时
        if(isOpenBleResume){
            isOpenBleResume = false;
            if(DeviceManager.checkBleOpen()){
                startDeviceListActivity();
            }

        }
    }

    @BindView(R.id.errorLayout)
    View mErrorLayout;
    @BindView(R.id.headLayout)
    View mHeadLayout;
    @BindView(R.id.textView7)
    TextView textView7;
    /**
     * Bluetooth on shows the instructions and search button and hides the error panel; off does
     * the reverse. The title is the same in both cases.
     */
    private void bleStateChange(){
        if(DeviceManager.checkBleOpen()){
            mErrorLayout.setVisibility(View.GONE);
            mBtnBsSearch.setVisibility(View.VISIBLE);
            mADeviceBSNewLayoutSv.setVisibility(View.VISIBLE);
            mHeadLayout.setVisibility(View.VISIBLE);
            setTitleText("设备列表");
        }else{
            mErrorLayout.setVisibility(View.VISIBLE);
            mBtnBsSearch.setVisibility(View.GONE);
            mADeviceBSNewLayoutSv.setVisibility(View.GONE);
            mHeadLayout.setVisibility(View.GONE);
            setTitleText("设备列表");
        }
    }

    @OnClick(R.id.openBle)
    public void openBle(){
        // Opens the system Bluetooth settings in a new task.
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private BleOpenDialog mBleOpenDialog;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent bleStateChangeEvent){
        bleStateChange();
        if(bleStateChangeEvent.isOpen()){
            mBleOpenDialog.dismiss();
            startDeviceListActivity();
        }


    }
}
