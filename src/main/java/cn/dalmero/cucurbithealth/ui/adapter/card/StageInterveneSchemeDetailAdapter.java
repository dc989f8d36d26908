/*
 * Supplies a two-page fragment pager for a stage scheme detail. Page 0 is the sport intervention
 * fragment and page 1 the diet intervention fragment, each built from the matching part of the
 * StageInterveneSchemeDetail passed in. Tab titles come from tabTitles at the same index.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.model.bean.card.StageInterveneSchemeDetail;
import cn.dalmero.cucurbithealth.ui.fragment.card.StageInterveneSchemeDietFragment;
import cn.dalmero.cucurbithealth.ui.fragment.card.StageInterveneSchemeSportFragment;

import java.util.ArrayList;
import java.util.List;

public class StageInterveneSchemeDetailAdapter extends FragmentPagerAdapter {
    /**
     * Fixed at 2 to match the sizes of fragments and tabTitles; a larger value would make getItem
     * and getPageTitle index past their ends.
     */
    private int PAGE_COUNT = 2;
    private List<Fragment> fragments;;
    private String[] tabTitles;;
    private Context context;

    public StageInterveneSchemeDetailAdapter(FragmentManager fm, Context context, StageInterveneSchemeDetail stageInterveneSchemeDetail) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(StageInterveneSchemeSportFragment.getInstance(stageInterveneSchemeDetail.getSportInterveneScheme()));
        fragments.add(StageInterveneSchemeDietFragment.getInstance(stageInterveneSchemeDetail.getDietInterveneScheme()));

        tabTitles = new String[] { "运动干预原则", "营养干预原则" };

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
