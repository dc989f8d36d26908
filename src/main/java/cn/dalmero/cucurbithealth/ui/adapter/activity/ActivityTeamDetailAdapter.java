/*
 * Builds the ViewPager pages for a team activity from the ActivityDetail status, and rebuilds them
 * in setActivityDetail. A null detail gives one "none" fragment, and statuses 1, 2, 3, 4 and 7
 * give one join fragment. Status 5 gives two rank fragments, and any other status gives two over
 * fragments, each pair created with indices 0 and 1. fragments and fragmentsUpdateFlag are
 * parallel lists. While a position's flag is false, instantiateItem swaps the fragment from the
 * FragmentManager for the one in fragments.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityDetailNoneFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamDetailJoinFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamDetailNoneFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamDetailOverFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamDetailRankFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityTeamDetailAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    private Context context;
    private ActivityDetail activityDetail;
    private List<Fragment> fragments;
    private List<Boolean> fragmentsUpdateFlag;
    /**
     * Each constructor branch overwrites this default with 1 or 2, and a null context sets it to
     * 0.
     */
    private int pageCount = 2;
    private String[] tabTitles;

    public ActivityTeamDetailAdapter(FragmentManager fm, Context context, ActivityDetail activityDetail) {
        super(fm);
        // With a null context, fragments, flags and tabTitles stay null, and the pager gets no
        // pages.
        if(context == null){
            pageCount = 0;
            return;
        }
        this.fm = fm;
        this.context = context;
        this.activityDetail = activityDetail;
        this.fragments = new ArrayList<>();
        this.fragmentsUpdateFlag = new ArrayList<>();
        if (activityDetail == null) {
            // Only reached when activityDetail is null, so getInstance receives null.
            fragments.add(ActivityTeamDetailNoneFragment.getInstance(activityDetail));
            this.fragmentsUpdateFlag.add(false);
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        }else if(activityDetail.getStatus() == 1
                || activityDetail.getStatus() == 2
                || activityDetail.getStatus() == 3
                || activityDetail.getStatus() == 4
                || activityDetail.getStatus() == 7) {
            fragments.add(ActivityTeamDetailJoinFragment.getInstance(activityDetail));
            this.fragmentsUpdateFlag.add(false);
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        } else if (activityDetail.getStatus() == 5) {
            // The second argument, 0 or 1, matches the position of the page and of its entry in
            // tabTitles.
            fragments.add(ActivityTeamDetailRankFragment.getInstance(activityDetail, 0));
            fragments.add(ActivityTeamDetailRankFragment.getInstance(activityDetail, 1));
            this.fragmentsUpdateFlag.add(false);
            this.fragmentsUpdateFlag.add(false);
            pageCount = 2;
            tabTitles = new String[]{"团队总排名", "个人总排名"};
        }else{
            fragments.add(ActivityTeamDetailOverFragment.getInstance(activityDetail, 0));
            fragments.add(ActivityTeamDetailOverFragment.getInstance(activityDetail, 1));
            this.fragmentsUpdateFlag.add(false);
            this.fragmentsUpdateFlag.add(false);
            pageCount = 2;
            tabTitles = new String[]{"团队总排名", "个人总排名"};
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // If getItem has not flagged this position, the fragment found by super is removed and the
        // one in fragments is added under the same tag and attached in one committed transaction.
        // Otherwise the fragment from super is returned as it is.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction ft = fm.beginTransaction();
        if (!fragmentsUpdateFlag.get(position)) {
            ft.remove(fragment);
            String fragmentTag = fragment.getTag();
            fragment = fragments.get(position);
            ft.add(container.getId(), fragment, fragmentTag);
            ft.attach(fragment);
            ft.commit();
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // add(position, true) inserts instead of overwriting, so the list grows and later flags
        // shift right. For [false, false], a call for position 0 gives [true, false, false].
        fragmentsUpdateFlag.add(position, true);
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // In every branch tabTitles has as many entries as pageCount, so position must be below
        // getCount.
        return tabTitles[position];
    }

    public ActivityDetail getActivityDetail() {
        return activityDetail;
    }

    /**
     * The tab titles here differ from the ones set in the constructor.
     */
    public void setActivityDetail(ActivityDetail activityDetail) {
        // Needs the lists and context created by a constructor call with a non-null context, since
        // it clears and reuses them.
        this.activityDetail = activityDetail;
        // Both lists are emptied, and the flags are rebuilt after the branch with one per new
        // fragment, so the two lists stay the same length.
        this.fragments.clear();
        this.fragmentsUpdateFlag.clear();
        if (activityDetail == null) {
            // The null-detail page here uses ActivityDetailNoneFragment, while the constructor
            // uses ActivityTeamDetailNoneFragment.
            this.fragments.add(ActivityDetailNoneFragment.getInstance(activityDetail));
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        }else if(activityDetail.getStatus() == 1
                || activityDetail.getStatus() == 2
                || activityDetail.getStatus() == 3
                || activityDetail.getStatus() == 4
                || activityDetail.getStatus() == 7) {
            this.fragments.add(ActivityTeamDetailJoinFragment.getInstance(activityDetail));
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        } else if (activityDetail.getStatus() == 5) {
            this.fragments.add(ActivityTeamDetailRankFragment.getInstance(activityDetail, 0));
            this.fragments.add(ActivityTeamDetailRankFragment.getInstance(activityDetail, 1));
            pageCount = 2;
            tabTitles = new String[]{"团队排名", "个人排名"};
        }else{
            this.fragments.add(ActivityTeamDetailOverFragment.getInstance(activityDetail, 0));
            this.fragments.add(ActivityTeamDetailOverFragment.getInstance(activityDetail, 1));
            pageCount = 2;
            tabTitles = new String[]{"团队排名", "个人排名"};
        }
        // One false flag per fragment makes instantiateItem put in each new fragment. Status 5,
        // for example, yields two pages and two false flags.
        for (int i = 0; i < this.fragments.size(); i++) {
            this.fragmentsUpdateFlag.add(false);
        }
        notifyDataSetChanged();
    }

}
