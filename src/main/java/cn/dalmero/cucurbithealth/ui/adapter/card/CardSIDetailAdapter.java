/*
 * Pages a detail screen into two fixed tabs built once in the constructor: a problem fragment and
 * a solution fragment, both created from the same InterveneSchemeDetailResult. getItem, getCount
 * and getPageTitle index the fragment list and the title array in the same order, so position 0 is
 * the problem page and position 1 the solution page.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.model.bean.card.InterveneSchemeDetailResult;
import cn.dalmero.cucurbithealth.ui.fragment.card.CardISDetailProblemFragment;
import cn.dalmero.cucurbithealth.ui.fragment.card.CardISDetailSolveFragment;

import java.util.ArrayList;
import java.util.List;

public class CardSIDetailAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * Must stay equal to the size of fragments and of tabTitles; a larger value would make getItem
     * or getPageTitle index past the end.
     */
    private int PAGE_COUNT = 2;
    private List<Fragment> fragments;
    private String tabTitles[];

    public CardSIDetailAdapter(FragmentManager fm, Context context, InterveneSchemeDetailResult interveneSchemeDetailResult) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(CardISDetailProblemFragment.getInstance(interveneSchemeDetailResult));
        fragments.add(CardISDetailSolveFragment.getInstance(interveneSchemeDetailResult));
        tabTitles = new String[]{"存在的问题","解决方案"};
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
