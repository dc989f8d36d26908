/*
 * Shows a blood sugar screen with two pages, a list page and a chart page, inside a pager driven
 * by a tab strip. A title-bar button leads either to the device screen or to a bind prompt.
 * onCreate reads the date from the intent and then builds both pages around it. The button checks
 * the stored blood sugar device serial. An empty serial opens a bottom dialog whose confirm button
 * starts the new-device linking screen; otherwise the device screen opens directly.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBsActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceLinkNewDeviceActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MainAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.BloodSugarChartFragment;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.BloodSugarListFragment;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

import com.jpeng.jptabbar.BadgeDismissListener;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the tab-bar listener interfaces, but every callback below is a no-op or returns a
 * constant.
 */
public class BloodSugarActivity extends BaseTitleCompatActivity implements BadgeDismissListener, OnTabSelectListener {

    /**
     * These view fields are filled by BloodSugarActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.viewPager)
    CustomNoSwipeViewPager viewPager;
    @BindView(R.id.btnRightTxt)
    TextView mBtnRightTxt;
    @BindView(R.id.tabLayout)
    SmartTabLayout smartTabLayout;

    private BloodSugarListFragment mTab1;
    private BloodSugarChartFragment mTab2;
    /**
     * The order of this list is the page order the adapter sees: index 0 is the list page, index 1
     * is the chart page.
     */
    private List<Fragment> list = new ArrayList<>();
    private int preBtnStatus = View.GONE;
    /**
     * Epoch milliseconds taken from the "date" intent extra, or the current time when the extra is
     * absent.
     */
    private long selectDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, because the list page is created with selectDate.
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        selectDate = getIntent().getLongExtra("date", System.currentTimeMillis());
    }

    @Override
    public int getLayoutId() {
        return R.layout.monitor_bloodsugar_layout;
    }

    private void initView() {
        setBackView();
        setTitleText("血糖监测");

        mBtnRightTxt.setVisibility(View.VISIBLE); // 我的设备

        // init fragment
        mTab1 = BloodSugarListFragment.getInstance(selectDate);
        mTab2 = new BloodSugarChartFragment();
        list.add(mTab1);
        list.add(mTab2);

        mBtnRightTxt.setText("我的设备");
        mBtnRightTxt.setClickable(true);
        mBtnRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkHadBsDevice();
            }
        });

        // init ViewPager
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager(), list));
        // The tab strip is linked only after the adapter is set, and swiping is switched off just
        // below, so pages are chosen from the tabs.
        smartTabLayout.setViewPager(viewPager);
        viewPager.setPagingEnabled(false);

        // Every callback is empty, so page changes trigger nothing in this screen.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Reads the blood sugar device serial from the user info provider. When StringUtils.isEmpty
     * reports it empty, the bind prompt is shown; otherwise DeviceBsActivity is started with no
     * extras.
     */
    private void checkHadBsDevice() {
        String bpDeviceSN = CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN();
        if (StringUtils.isEmpty(bpDeviceSN)) {
            showNoBindDialog();
        } else {
            Intent intent = new Intent(this, DeviceBsActivity.class);
            this.startActivity(intent);
        }
    }

    /**
     * Builds a bottom-sliding dialog from a custom layout that closes on an outside tap. The
     * buttons are wired after show(), and their listeners capture the final dialog so they can
     * dismiss it.
     */
    public void showNoBindDialog() {
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(getContext());
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(true);

        View viewInfo = LayoutInflater.from(getContext()).inflate(R.layout.dialog_run_device_select_layout, null);
        TextView content = (TextView) viewInfo.findViewById(R.id.content);
        TextView subContent = (TextView) viewInfo.findViewById(R.id.subContent);
        content.setText("绑定智能设备，就可以获取\n血糖，去绑定");
        subContent.setText("支持的设备艾科蓝牙血糖测试仪");

        final TextView btnCancel = (TextView) viewInfo.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) viewInfo.findViewById(R.id.btnConfirm);
        btnConfirm.setText("去绑定");

        dialogBuilder.setView(viewInfo);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the linking screen first and only then dismisses the dialog.
                startBindBs();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void startBindBs() {
        Intent intent = new Intent(getContext(), DeviceLinkNewDeviceActivity.class);
        startActivity(intent);
    }

    private void setData() {

    }

    /**
     * Always returns false, so no tab selection is intercepted here.
     */
    @Override
    public boolean onInterruptSelect(int position) {
        return false;
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onDismiss(int position) {
    }


}
