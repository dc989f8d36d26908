/*
 * Shows the blood pressure monitoring screen as two tabs, a record list fragment for a chosen date
 * and a chart fragment, switched through a SmartTabLayout attached to the view pager. The date
 * comes from the "date" intent extra, defaulting to the current time, and is handed to the list
 * fragment when initView builds the tabs. A title-bar button opens DeviceBPActivity. It is hidden
 * while FirstMonitor reports the first blood pressure device state, and onResume repeats that
 * check.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.monitor.FirstMonitor;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MainAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.BloodPressureChartFragment;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.BloodPressureListFragment;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

import com.jpeng.jptabbar.BadgeDismissListener;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压监测页面
 */
public class BloodPressureActivity extends BaseTitleCompatActivity implements BadgeDismissListener, OnTabSelectListener {

    @BindView(R.id.viewPager)
    CustomNoSwipeViewPager viewPager;
    @BindView(R.id.btnRightTxt)
    TextView mBtnRightTxt;
    @BindView(R.id.tabLayout)
    SmartTabLayout smartTabLayout;
    /**
     * Page order in the adapter: index 0 is the list fragment and index 1 the chart fragment,
     * matching mTitles and the icon arrays.
     */
    private List<Fragment> list = new ArrayList<>();
    private BloodPressureListFragment mTab1;
    private BloodPressureChartFragment mTab2;

    /**
     * Milliseconds since the epoch for the day to show; taken from the "date" extra, or the
     * current time when the extra is absent.
     */
    private long selectDate;

    private int preBtnStatus = View.GONE;

    /**
     * Entry i of the title and icon arrays belongs to page i, so all three must keep the same
     * order and length.
     */
    @Titles
    private static final String[] mTitles = {"监测记录", "变化曲线"};

    @SeleIcons
    private static final int[] mSeleIcons = {
            R.drawable.monitor_tab_record_s,
            R.drawable.monitor_tab_curve_s};
    @NorIcons
    private static final int[] mNormalIcons = {
            R.drawable.monitor_tab_record_n,
            R.drawable.monitor_tab_curve_n};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because the list fragment is created with selectDate.
        initData();
        initView();
        setData();
    }

    private void initData(){
        selectDate = getIntent().getLongExtra("date", System.currentTimeMillis());
    }

    private void initView(){
        setBackView();
        setTitleText("血压监测");
        mTab1 = BloodPressureListFragment.getInstance(selectDate);
        mTab2 = new BloodPressureChartFragment();
        list.add(mTab1);
        list.add(mTab2);
        // The device button stays hidden while FirstMonitor reports the first-device state for
        // blood pressure; onResume repeats this check so the button appears after returning from a
        // screen that changed it.
        if(FirstMonitor.getInstance().isFirstDeviceBloodPressure()){
            mBtnRightTxt.setVisibility(View.GONE);
        }else{
            mBtnRightTxt.setVisibility(View.VISIBLE);
        }
        mBtnRightTxt.setText("我的设备");
        // Made clickable and given its own listener here, since the binding class only fills this
        // field and installs no click handler.
        mBtnRightTxt.setClickable(true);
        mBtnRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toMyBP();
            }
        });
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager(), list));
        // The tab layout builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        smartTabLayout.setViewPager(viewPager);
        viewPager.setPagingEnabled(false);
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

    private void setData(){

    }

    @Override
    public int getLayoutId() {
        return R.layout.monitor_bloodpressure_layout;
    }


    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public boolean onInterruptSelect(int position) {
        return false;
    }

    @Override
    public void onDismiss(int position) {

    }

    private void toMyBP()
    {
        // Starts the blood pressure device screen on top of this one.
        Intent intent = new Intent(BloodPressureActivity.this, DeviceBPActivity.class);
        BloodPressureActivity.this.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same rule as in initView, rechecked on every resume because the state can change while
        // another screen is open.
        if(FirstMonitor.getInstance().isFirstDeviceBloodPressure()){
            mBtnRightTxt.setVisibility(View.GONE);
        }else{
            mBtnRightTxt.setVisibility(View.VISIBLE);
        }
    }
}
