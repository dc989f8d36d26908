/*
 * Supplies two fixed pages to a fragment pager: an info fragment and a rank fragment. Both are
 * built once in the constructor from the same team detail, with tab titles in the same order and
 * no later update path.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamPartDetailInfoFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamPartDetailInfoRankFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityTeamPartDetailInfoAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private int PAGE_COUNT = 5;
    private String[] tabTitles;

    private ActivityTeamDetail activityTeamDetail;

    public ActivityTeamPartDetailInfoAdapter(FragmentManager fm, Context context, ActivityTeamDetail activityTeamDetail){
        super(fm);
        if(context == null)
            return;
        this.context = context;
        this.activityTeamDetail = activityTeamDetail;
        fragments = new ArrayList<Fragment>();

        fragments.add(ActivityTeamPartDetailInfoFragment.getInstance(activityTeamDetail));
        fragments.add(ActivityTeamPartDetailInfoRankFragment.getInstance(activityTeamDetail));
        // Overrides the initial 5 so the count matches the two fragments and the two titles.
        PAGE_COUNT = 2;

        tabTitles = new String[]{"团队信息", "总排行"};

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
