/*
 * Supplies the three pages of a tabbed pager (energy, seed and friends-circle fragments) with
 * fixed titles. The fragments are built once in the constructor and getItem returns them by index,
 * so each position always maps to the same instance.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserEnergyFragment;
import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserFriFragment;
import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserSeedFragment;

import java.util.ArrayList;
import java.util.List;

public class TreeUserTabAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * getCount returns this value, so it must stay equal to the number of fragments and titles.
     */
    private int PAGE_COUNT = 3;
    private String[] tabTitles;
    private List<Fragment> fragments;

    public TreeUserTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        if (context == null) {
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();
        TreeUserEnergyFragment fragment1 = new TreeUserEnergyFragment();
        fragments.add(fragment1);
        TreeUserSeedFragment fragment2 = new TreeUserSeedFragment();
        fragments.add(fragment2);
        TreeUserFriFragment fragment3 = new TreeUserFriFragment();
        fragments.add(fragment3);
        PAGE_COUNT = 3;
        tabTitles = new String[]{"总能量", "种子", "健康朋友圈"};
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
