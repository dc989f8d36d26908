/*
 * Help screen about the heart-rate monitoring device that shows only a back control, a title and a
 * fixed layout, with no data or input handling.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

public class DeviceInfoActivity extends BaseTitleCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackView();
        setTitleText("心率监测设备说明");
    }

    @Override
    public int getLayoutId() {
        return R.layout.run_device_info_layout;
    }
}
