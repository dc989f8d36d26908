/*
 * Shows the binding-success screen for a watch brand passed in the "brand" intent extra. The extra
 * falls back to 7 when it is absent. The title comes from Devices.getName, and the image depends
 * on whether the brand is EZON_935. Tapping the finish button posts a DeviceCloseEvent, opens
 * DeviceEzonActivity with "is_new" set to true and closes this screen. The first back press is
 * swallowed, so the button is the way out.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceCloseEvent;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.device.Devices;

import de.greenrobot.event.EventBus;

public class DeviceEzonBindActivity extends BaseTitleCompatActivity{

    @BindView(R.id.successImg)
    ImageView successImg;

    /**
     * Default used both before initData runs and when the intent carries no "brand" extra.
     */
    private int brand = 7;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setData, because setData reads brand for the title and the
        // image choice.
        initData();
        initView();
        setData();
    }

    /**
     * 初始化数据
     */
    private void initData(){
        brand = getIntent().getIntExtra("brand", 7);
    }

    /**
     * 填入数据
     */
    private void setData(){
        setTitleText("绑定" + Devices.getName(this.brand));

        // Every brand other than EZON_935 gets the r3 image.
        if (brand != Devices.EZON_935){
            successImg.setImageResource(R.drawable.ezon_succeed_r3);
        }else {
            successImg.setImageResource(R.drawable.ezon_succeed_935);
        }
    }

    @OnClick(R.id.btnFinish)
    public void gotoFinish(View view){
        // The close event is posted on the default bus before the next activity starts.
        EventBus.getDefault().post(new DeviceCloseEvent());
        Intent intent = new Intent(getContext(), DeviceEzonActivity.class);
        intent.putExtra("is_new", true);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press is consumed; a held key with repeat count 1 or
        // more falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initView(){}

    @Override
    public int getLayoutId() {
        return R.layout.device_dalmero_bind_layout;
    }

}
