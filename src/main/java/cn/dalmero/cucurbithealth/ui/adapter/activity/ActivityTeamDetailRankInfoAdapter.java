/*
 * Supplies the tabbed pages of a fragment pager for a team detail screen: a team info page
 * followed by one or two ranking pages. The constructor builds the fragment list, page count and
 * tab titles together from the activity status. getItem, getCount and getPageTitle read these by
 * the same position.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamDetailRankInfoDayFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamDetailRankInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityTeamDetailRankInfoAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * The initial 5 is replaced by 2 or 3 in the constructor whenever a context is given.
     */
    private int PAGE_COUNT = 5;
    private String tabTitles[];
    private List<Fragment> fragments;
    private ActivityDetail activityDetail;
    private ActivityTeamDetail activityTeamDetail;


    public ActivityTeamDetailRankInfoAdapter(FragmentManager fm, Context context, ActivityTeamDetail activityTeamDetail, ActivityDetail activityDetail) {
        super(fm);

        if (context == null) {
            return;
        }
        this.context = context;
        this.activityTeamDetail = activityTeamDetail;
        this.activityDetail = activityDetail;
        fragments = new ArrayList<>();
        fragments.add(ActivityTeamDetailRankInfoFragment.getInstance(this.activityTeamDetail, this.activityDetail));
        //添加日排行榜
        if (this.activityDetail.getStatus() != 6) {
            fragments.add(ActivityTeamDetailRankInfoDayFragment.getInstance(this.activityTeamDetail, 0));
        }
        fragments.add(ActivityTeamDetailRankInfoDayFragment.getInstance(this.activityTeamDetail, 1));


        // Count and titles follow the same status test as the fragment list so that the title at
        // position i labels fragments.get(i). For example, status 6 pairs the index-1 fragment
        // with the overall ranking title, while any other status puts the index-0 fragment under
        // the daily title and index 1 under the overall one.
        if (this.activityDetail.getStatus() == 6) {
            PAGE_COUNT = 2;
            tabTitles = new String[]{"团队信息", "总排行"};
        } else {
            PAGE_COUNT = 3;
            tabTitles = new String[]{"团队信息", "日排行", "总排行"};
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
}
