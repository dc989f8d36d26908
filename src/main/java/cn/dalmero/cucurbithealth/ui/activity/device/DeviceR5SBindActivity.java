/*
 * A one-button screen that ends the binding flow. Pressing finish opens DeviceR5SActivity with the
 * "is_new" extra set to true, posts a DeviceCloseEvent on the default EventBus and closes this
 * screen. The first back press is swallowed, so the finish button is the way to leave.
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

public class DeviceR5SBindActivity extends BaseTitleCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        setData();

    }

    private void setData() {
        setTitleText("绑定JustcanR5S");
    }

    private void initView() {

    }

    @OnClick(R.id.btnFinish)
    public void gotoFinish(View view) {
        Intent intent = new Intent(getContext(), DeviceR5SActivity.class);
        intent.putExtra("is_new", true);
        startActivity(intent);
        // Subscribers to DeviceCloseEvent on the default bus receive this event. This activity
        // then closes itself with finish right after.
        EventBus.getDefault().post(new DeviceCloseEvent());
        finish();
    }


    private void initData() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the initial back key event (repeat count 0) is consumed, so a back press does
        // nothing here. Held-key repeats and all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_r5s_bind_layout;
    }

}
