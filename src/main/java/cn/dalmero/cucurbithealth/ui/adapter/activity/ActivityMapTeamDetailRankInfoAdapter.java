/*
 * Supplies the pages of a tabbed team-detail view, all built once in the constructor from the team
 * detail and the activity detail. A team info page and a total-ranking page are always built, and
 * a daily-ranking page sits between them unless the activity status is 6. getItem, getCount and
 * getPageTitle all index the same order, so the fragment list, PAGE_COUNT and tabTitles must stay
 * in step.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityMapTeamDetailRankInfoDayFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityMapTeamDetailRankInfoFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityMapTeamDetailRankInfoTotalFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityMapTeamDetailRankInfoAdapter extends FragmentPagerAdapter {

    /**
     * The starting value is overwritten in the constructor with 2 or 3 to match the pages built.
     */
    private int PAGE_COUNT = 5;

    private Context context;
    private List<Fragment> fragments;
    private ActivityDetail activityDetail;
    private ActivityTeamDetail activityTeamDetail;


    private String[] tabTitles;

    public ActivityMapTeamDetailRankInfoAdapter(FragmentManager fm, Context context, ActivityTeamDetail activityTeamDetail, ActivityDetail activityDetail){
        super(fm);
        if(context == null){
            return;
        }
        this.context = context;
        this.activityTeamDetail = activityTeamDetail;
        this.activityDetail = activityDetail;
        fragments = new ArrayList<>();
        fragments.add(ActivityMapTeamDetailRankInfoFragment.getInstance(this.activityTeamDetail, this.activityDetail));
        // Dereferences the activity detail, and its map info for the pages that follow, so both
        // must be non-null.
        if(this.activityDetail.getStatus() != 6){
            fragments.add(ActivityMapTeamDetailRankInfoDayFragment.getInstance(this.activityTeamDetail, activityDetail.getMapInfo().getType()));
        }
        fragments.add(ActivityMapTeamDetailRankInfoTotalFragment.getInstance(this.activityTeamDetail, activityDetail.getMapInfo()));
        // Status 6 gives two pages and any other status gives three, matching the fragments added
        // above.
        if(this.activityDetail.getStatus() == 6){
            PAGE_COUNT = 2;
            tabTitles = new String[]{"团队信息","总排行"};
        }else {
            PAGE_COUNT = 3;
            tabTitles = new String[]{"团队信息","日排行","总排行"};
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
    /**
     * The title index matches getItem's fragment index. For example, position 1 is 日排行 unless the
     * status is 6, when it is 总排行.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

}
