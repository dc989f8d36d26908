/*
 * Supplies a two-page pager: an attention list fragment and an effect list fragment, both created
 * once in the constructor and returned by index. Tab titles carry the counts passed in, and
 * setTabTitles lets the caller swap them later.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserFriAttentionFragment;
import cn.dalmero.cucurbithealth.ui.fragment.tree.TreeUserFriEffectFragment;

import java.util.ArrayList;
import java.util.List;

public class TreeUserFriTabAdapter extends FragmentPagerAdapter {

    private Context context;
    private String[] tabTitles;
    private List<Fragment> fragments;
    /**
     * getCount returns this value, so it has to match the sizes of fragments and tabTitles.
     */
    private int PAGE_COUNT = 2;

    public TreeUserFriTabAdapter(FragmentManager fm, Context context, int focus, int effect) {
        super(fm);
        if (context == null) {
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();
        TreeUserFriAttentionFragment fragment1 = new TreeUserFriAttentionFragment();
        fragments.add(fragment1);
        TreeUserFriEffectFragment fragment2 = new TreeUserFriEffectFragment();
        fragments.add(fragment2);
        PAGE_COUNT = 2;
        // A count appears in parentheses only when it is above zero; for focus 3 and effect 0 the
        // titles become "关注的人(3)" and "影响的圈子".
        if (focus > 0 && effect > 0) {
            tabTitles = new String[]{"关注的人(" + focus + ")", "影响的圈子(" + effect + ")"};
        } else if (focus > 0) {
            tabTitles = new String[]{"关注的人(" + focus + ")", "影响的圈子"};
        } else if (effect > 0) {
            tabTitles = new String[]{"关注的人", "影响的圈子(" + effect + ")"};
        } else {
            tabTitles = new String[]{"关注的人", "影响的圈子"};
        }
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

    /**
     * Replaces the titles and notifies the pager's observers so the tabs read them again through
     * getPageTitle; the array needs at least two entries.
     */
    public void setTabTitles(String[] tabTitles) {
        this.tabTitles = tabTitles;
        this.notifyDataSetChanged();
    }
}
