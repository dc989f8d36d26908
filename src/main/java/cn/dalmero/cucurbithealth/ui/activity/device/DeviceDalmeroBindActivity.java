/*
 * Shows the device-binding confirmation screen. Its only exit is the finish button, which opens
 * DeviceDalmeroActivity with is_new set to true, posts a DeviceCloseEvent, and closes this screen.
 * A first back-key press is consumed, so back does not close it.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceCloseEvent;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

import de.greenrobot.event.EventBus;

public class DeviceDalmeroBindActivity extends BaseTitleCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        setData();

    }

    private void setData() {
        // Sets the title once the views exist, because onCreate calls setData after initView.
        setTitleText("绑定JustcanHR");
    }

    private void initView() {

    }

    private void initData() {

    }

    @OnClick(R.id.btnFinish)
    public void gotoFinish(View view){
        // The is_new extra tells the device screen that the binding was just made.
        Intent intent = new Intent(getContext(),DeviceDalmeroActivity.class);
        intent.putExtra("is_new",true);
        startActivity(intent);
        // Posts the close event before finish, so other screens that listen for DeviceCloseEvent
        // can react.
        EventBus.getDefault().post(new DeviceCloseEvent());
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_dalmero_bind_layout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the first back press of a key sequence. Repeats and other keys go to the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
