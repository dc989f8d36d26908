/*
 * Shows a weight monitoring screen with two pages in a pager that is linked to a tab layout: a
 * record list built for a chosen date, and a chart. onCreate reads the date from the launching
 * intent before it builds the fragments, adapter and tabs, because the list fragment is created
 * with that date. The header's right-side text button gets its text and a click listener but stays
 * hidden.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MainAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.WeightChartFragment;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.WeightListFragment;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

import com.jpeng.jptabbar.BadgeDismissListener;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.util.ArrayList;
import java.util.List;

public class WeightActivity extends BaseTitleCompatActivity implements BadgeDismissListener,OnTabSelectListener { // implement the interface BadgeDismissListener

    /**
     * Epoch milliseconds from the "date" extra, or the current time when the launching intent has
     * no such extra.
     */
    private long selectDate;
    @Titles
    private static final String[] mTitles = {"监测记录", "变化曲线"};
    @SeleIcons
    private static final int[] mSeleIcons = {R.drawable.monitor_tab_record_s,R.drawable.monitor_tab_curve_s};
    @NorIcons
    private static final int[] mNormalIcons = {R.drawable.monitor_tab_record_n,R.drawable.monitor_tab_curve_n};

    @BindView(R.id.viewPager)
    CustomNoSwipeViewPager viewPager;
    @BindView(R.id.btnRightTxt)
    TextView mBtnRightTxt;
    @BindView(R.id.tabLayout)
    SmartTabLayout smartTabLayout;
    private WeightListFragment mTab1;
    private WeightChartFragment mTab2;
    /**
     * Page order for the adapter: index 0 is the list fragment and index 1 the chart fragment, so
     * tab positions 0 and 1 map to them in that order.
     */
    private List<Fragment> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, since initView passes selectDate to the list
        // fragment.
        initData();
        initView();
        setData();
    }

    private int preBtnStatus=View.GONE;
    private void initData(){
        selectDate=getIntent().getLongExtra("date",System.currentTimeMillis());
    }

    private void initView(){
        setBackView();
        setTitleText("体重监测");
        // The button is hidden here, so the text and click listener set below have no visible
        // effect until its visibility changes.
        mBtnRightTxt.setVisibility(View.GONE);
        // Only the list page receives the selected date; the chart page is built without it.
        mTab1=WeightListFragment.getInstance(selectDate);
        mTab2=new WeightChartFragment();
        list.add(mTab1);
        list.add(mTab2);
        mBtnRightTxt.setText("我的设备");
        mBtnRightTxt.setClickable(true);
        mBtnRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager(),list));
        // The adapter is attached before linking, so the tab layout has pages to take its tabs
        // from.
        smartTabLayout.setViewPager(viewPager);
        // Paging is switched off on the custom pager, which leaves the tab layout to change pages.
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
        // This layout must contain viewPager, btnRightTxt and tabLayout, because the view binding
        // treats all three as required and fails when any of them is missing.
        return R.layout.monitor_weight_layout;
    }

    @Override
    public void onDismiss(int position) {

    }

    @Override
    public boolean onInterruptSelect(int position) {
        return false;
    }

    @Override
    public void onTabSelect(int position) {

    }
}
