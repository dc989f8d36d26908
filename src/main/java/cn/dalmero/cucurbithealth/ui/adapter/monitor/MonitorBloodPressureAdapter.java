/*
 * Supplies four blood-pressure chart pages to a ViewPager, one BloodPressureChartItemFragment per
 * measuring period. The tabs are titled morning, afternoon, before exercise and after exercise.
 * Fragments are made once in the constructor, and position i pairs getInstance(i + 1) with title
 * i.
 */
package cn.dalmero.cucurbithealth.ui.adapter.monitor;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.ui.fragment.monitor.BloodPressureChartItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MonitorBloodPressureAdapter extends FragmentPagerAdapter {
    /**
     * getCount returns this value, so it must match the sizes of fragments and tabTitles.
     */
    private int PAGE_COUNT = 4;
    private Context context;
    private String[] tabTitles;
    private List<Fragment> fragments;

    public MonitorBloodPressureAdapter(FragmentManager fm, Context context) {
        super(fm);
        // With a null context the fragments and titles stay unset while getCount still reports 4,
        // so a context is required for the pager to get pages.
        if (context == null){
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(BloodPressureChartItemFragment.getInstance(1));
        fragments.add(BloodPressureChartItemFragment.getInstance(2));
        fragments.add(BloodPressureChartItemFragment.getInstance(3));
        fragments.add(BloodPressureChartItemFragment.getInstance(4));
        PAGE_COUNT = 4;
        tabTitles = new String[]{"上午", "下午", "运动前", "运动后"};
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same prebuilt instance on every call for a position.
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
