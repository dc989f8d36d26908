/*
 * Supplies three fixed fragment pages with tab titles for a pager. All fragments are built once in
 * the constructor and are returned by position from a list.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.ui.fragment.card.CardPhysicalFitnessReportFragment;

import java.util.ArrayList;
import java.util.List;

public class CardFitnessListAdapter extends FragmentPagerAdapter {
    /**
     * The value 2 is replaced by 3 in the constructor before any page count is read.
     */
    private int PAGE_COUNT = 2;

    private Context context;
    private String tabTitles[];
    private List<Fragment> fragments;

    public CardFitnessListAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
        PAGE_COUNT = 3;
        // The constructor arguments 1, 3, 2 follow tab order, so page i pairs with tabTitles[i];
        // reordering one list without the other mismatches tabs and pages.
        fragments.add(new CardPhysicalFitnessReportFragment(1));
        fragments.add(new CardPhysicalFitnessReportFragment(3));
        fragments.add(new CardPhysicalFitnessReportFragment(2));
        tabTitles = new String[]{"健康体适能", "人体成分", "体姿体态"};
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
