/*
 * Inflates the blood pressure chart layout and binds the tab strip and a pager that cannot be
 * swiped. It then gives the pager its adapter and links the tab strip to that pager. initView runs
 * only after ButterKnife.bind, because both views must be non-null by then.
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
import cn.dalmero.cucurbithealth.ui.adapter.monitor.MonitorBloodPressureAdapter;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

/**
 * 血压变化曲线页：每个测量时段（上午、下午、运动前、运动后）一个标签，
 * 每页是该时段的 BloodPressureChartItemFragment。
 */
public class BloodPressureChartFragment extends Fragment {

    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomNoSwipeViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.monitor_bloodpressure_fragment_chart_layout, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Using the child manager ties the page fragments to this fragment's lifecycle instead of the
     * activity's, so they go away together with this page.
     */
    private void initView() {
        // 时段页放在子 FragmentManager 里，页标题由适配器给出
        viewPager.setAdapter(new MonitorBloodPressureAdapter(getChildFragmentManager(), getContext()));
        tabLayout.setViewPager(viewPager);
    }
}
