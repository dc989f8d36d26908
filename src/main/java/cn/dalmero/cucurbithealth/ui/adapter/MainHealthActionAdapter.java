/*
 * Pager adapter for the health action screen, serving four fragments in a fixed order: today's
 * action, self-selected schemes, aerobic exercise and micro actions.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.ui.fragment.sport.MainAerobicExerciseFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.MainMicActionFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.MainSelfProjectFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.MainTodayActionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康行动adapter
 */
public class MainHealthActionAdapter extends FragmentPagerAdapter {

    // 页数
    private int PAGE_COUNT = 4;

    // 标题内容
    private String tabTitles[];

    // 界面集合
    private List<Fragment> fragments;

    private Context context;

    public MainHealthActionAdapter(FragmentManager fm, Context context) {
        super(fm);
        if(context == null){
            return;
        }
        this.context = context;
        fragments = new ArrayList<Fragment>();
        // This order must match tabTitles, since getItem and getPageTitle use the same position;
        // page 0 is MainTodayActionFragment titled "今日行动".
        fragments.add(new MainTodayActionFragment());
        fragments.add(new MainSelfProjectFragment());
        fragments.add(new MainAerobicExerciseFragment());
        fragments.add(new MainMicActionFragment());

        // Kept equal to the number of fragments added above, so the pager never asks for a missing
        // page.
        PAGE_COUNT = 4;
        tabTitles = new String[] { "今日行动", "自选方案", "有氧运动", "健康习惯" };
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
