/*
 * Pager adapter that serves two fixed fragments, an energy fragment and a seed fragment, under two
 * tab titles. Both fragments are created once in the constructor and returned by position from
 * getItem.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserEnergyFragment;
import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserSeedFragment;

import java.util.ArrayList;
import java.util.List;

public class TreeMainTaskTabAdapter extends FragmentPagerAdapter {
    private int PAGE_COUNT = 4;
    private List<Fragment> fragments;
    private String tabTitles[];
    private Context context;

    public TreeMainTaskTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        // With a null context the constructor returns before creating the fragments or titles.
        if (context == null) {
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();

        fragments.add(new TreeUserEnergyFragment());
        fragments.add(new TreeUserSeedFragment());
        // Replaces the initial count so that it matches the two fragments and two titles built
        // above.
        PAGE_COUNT = 2;
        tabTitles = new String[] {"日常任务", "额外任务"};
    }
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
