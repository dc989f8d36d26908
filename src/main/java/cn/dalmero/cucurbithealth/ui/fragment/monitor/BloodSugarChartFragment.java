/*
 * Inflates the blood sugar chart layout and binds two tab views and a pager that cannot be swiped.
 * It then gives the pager an adapter over the child fragment manager. Only xTabLayout is connected
 * to the pager. tabLayout must still exist in the layout because binding it is required, but it is
 * not linked here.
 */
package cn.dalmero.cucurbithealth.ui.fragment.monitor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.adapter.monitor.MonitorBloodSugarAdapter;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

/**
 * 血糖变化曲线页：每个监测点（早餐、午餐、晚餐、睡前、夜间、运动前、运动后）一个标签，
 * 每页是该监测点的 BloodSugarChartItemFragment。七个标签放在可横向滚动的 xTabLayout 里。
 */
public class BloodSugarChartFragment extends Fragment {

    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    /**
     * This is the tab row actually connected to the pager in initView.
     */
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.viewPager)
    CustomNoSwipeViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.monitor_bloodsugar_fragment_chart_layout, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The child fragment manager keeps the page fragments inside this fragment, so they are
        // removed with it.
        viewPager.setAdapter(new MonitorBloodSugarAdapter(getChildFragmentManager(), getContext()));
        xTabLayout.setupWithViewPager(viewPager);
    }
}
