/*
 * Supplies seven blood-sugar chart pages to a ViewPager, one BloodSugarChartItemFragment per
 * measuring period. The tabs run breakfast, lunch, dinner, before sleep, night, before exercise
 * and after exercise. Fragments and titles are built once in the constructor and read by position.
 */
package cn.dalmero.cucurbithealth.ui.adapter.monitor;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.ui.fragment.monitor.BloodSugarChartItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MonitorBloodSugarAdapter extends FragmentPagerAdapter {
    /**
     * The initial 4 is replaced by 7 in the constructor. It keeps 4 only when the context is null.
     */
    private int PAGE_COUNT = 4;
    private Context context;
    private String[] tabTitles;
    private List<Fragment> fragments;

    public MonitorBloodSugarAdapter(FragmentManager fm, Context context) {
        super(fm);
        if (context == null){
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(BloodSugarChartItemFragment.getInstance(1));
        fragments.add(BloodSugarChartItemFragment.getInstance(2));
        fragments.add(BloodSugarChartItemFragment.getInstance(3));
        fragments.add(BloodSugarChartItemFragment.getInstance(4));
        // The arguments are not in page order. The night page at index 4 uses 7, and the exercise
        // pages at indexes 5 and 6 use 5 and 6, so a fragment and its title are linked only by
        // their shared index.
        fragments.add(BloodSugarChartItemFragment.getInstance(7));
        fragments.add(BloodSugarChartItemFragment.getInstance(5));
        fragments.add(BloodSugarChartItemFragment.getInstance(6));
        PAGE_COUNT = 7;
        tabTitles = new String[]{"早餐", "午餐", "晚餐", "睡前", "夜间", "运动前","运动后"};
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
