/*
 * Shows the final step of binding a device. Each way out of the screen goes through gotoFinish:
 * the finish button, the hardware back key and the title bar back button. gotoFinish opens
 * DeviceBsActivity with IS_NEW set to true and posts a DeviceCloseEvent so that subscribed screens
 * close themselves. It then finishes this screen, so the user cannot step back into the bind flow.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceCloseEvent;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

import de.greenrobot.event.EventBus;

public class DeviceBSBindActivity extends BaseTitleCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before setData, because setBackView has to set up the title bar before
        // setData sets the title text.
        initView();
        initData();
        setData();
    }

    private void initData() {

    }

    private void initView() {
        setBackView();
    }

    private void setData() {
        setTitleText("绑定血糖仪");
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_bs_bind_layout;
    }

    @OnClick(R.id.btnFinish)
    public void gotoFinish(View view){
        Intent i=new Intent(getContext(), DeviceBsActivity.class);
        i.putExtra("IS_NEW",true);
        startActivity(i);
        // The event is posted before finish, so earlier screens in the flow that listen for it,
        // such as DeviceBSNewActivity, close as well.
        EventBus.getDefault().post(new DeviceCloseEvent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Passes null because gotoFinish never reads its view argument.
        gotoFinish(null);
    }

    @Override
    public void back(View view) {
        gotoFinish(view);
    }
}
