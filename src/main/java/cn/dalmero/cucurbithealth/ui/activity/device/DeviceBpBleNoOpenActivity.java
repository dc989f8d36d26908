/*
 * Shown when the blood-pressure device flow needs Bluetooth and the adapter is off. It offers a
 * button to the system Bluetooth settings and a guide link. It leaves for the blood-pressure
 * device list as soon as Bluetooth is on. That happens either when the screen resumes, for example
 * on returning from settings, or when a Bluetooth state event reports it opened. The intent that
 * started this screen is passed on unchanged, so the list receives the same extras.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class DeviceBpBleNoOpenActivity extends BaseTitleCompatActivity {

    @BindView(R.id.btnRightTxt)
    TextView mBtnRightTxt;
    @BindView(R.id.errorLayout)
    LinearLayout mErrorLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initDate();
        initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_bp_ble_no_open;
    }

    private void init(){
        setTitleText("设备列表");
        setBackView();
        mBtnRightTxt.setText("攻略");
        mBtnRightTxt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers returning from the settings screen: if the user turned Bluetooth on there, the
        // switch happens on resume without any event.
        if(DeviceManager.checkBleOpen()){
            toBpList();
        }
    }

    @OnClick(R.id.btnRetryLoad)
    public void onViewClicked() {
        // Opens the system Bluetooth settings; the new-task flag starts it outside this activity's
        // task, and onResume re-checks the state on return.
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @OnClick(R.id.btnRightTxt)
    public void toGuide(){
        startActivity(new Intent(this,DeviceBPGuideActivity.class));
    }

    private void initDate() {
    }

    private void initEvent() {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(BleStateChangeEvent event) {
        // Acts only while resumed, so a state change that arrives in the background is handled by
        // onResume's own check instead of starting the list from a hidden screen.
        if (event.isOpen() && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            toBpList();
        }
    }

    private void toBpList(){
        // Retargets the incoming intent instead of building a new one, so any extras the caller
        // passed reach the list screen.
        Intent intent = getIntent();
        intent.setClass(getContext(),DeviceBPListActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the list does not
        // land on a Bluetooth prompt that no longer applies.
        finish();
    }
}
