/*
 * Shows the wristband report menu with a fixed title and a back button; its two buttons open the
 * activity-data report and the sleep report screens.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

/**
 * 手环报告
 */

public class HealthRecordActivity extends BaseTitleCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("手环报告");
        setBackView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_health_record_layout;
    }

    /**
     * Butter Knife binds this to btnActivityData, so the layout must contain that id.
     */
    @OnClick(R.id.btnActivityData)
    public void gotoActivityData(View view) {
        Intent intent = new Intent(getContext(), ReportActivityActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.btnSleepReport)
    public void gotoSleepReport(View view) {
        startActivity(new Intent(getContext(), ReportSleepActivity.class));
    }


}
