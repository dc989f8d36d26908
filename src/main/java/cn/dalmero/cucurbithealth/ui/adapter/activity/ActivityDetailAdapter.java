/*
 * Builds the pages of an activity detail ViewPager from the activity's status. A missing detail
 * gives one none page. Status 1, 2, 3, 4 or 7 gives one join page, and status 5 gives a day rank
 * page and a total rank page. Any other status gives one over page. The constructor and
 * setActivityDetail fill the fragments list, the flag list and the tab titles together, so all
 * three match pageCount. instantiateItem checks the flags to decide whether the fragment
 * FragmentManager hands back is kept or replaced by the one in the list, which is how newly built
 * pages reach the screen.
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
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityDetailJoinFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityDetailNoneFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityDetailOverFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityDetailRankFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动详情的adapter
 */

public class ActivityDetailAdapter extends FragmentPagerAdapter {


    /**
     * Kept for instantiateItem, which opens its own transactions to swap fragments.
     */
    private FragmentManager fm;
    private int pageCount = 2;
    private List<Fragment> fragments;
    /**
     * Parallel to fragments: false means the fragment at that position still has to be put in
     * place by instantiateItem, and true keeps whatever the superclass returns.
     */
    private List<Boolean> fragmentsUpdateFlag;
    private ActivityDetail activityDetail;
    private Context context;
    private String[] tabTitles;

    public ActivityDetailAdapter(FragmentManager fm, Context context, ActivityDetail activityDetail) {
        super(fm);

        // Without a context no titles can be loaded, so the pager shows no pages and the lists
        // stay null.
        if (context == null) {
            pageCount = 0;
            return;
        }
        this.fm = fm;
        this.context = context;
        this.activityDetail = activityDetail;
        fragments = new ArrayList<Fragment>();
        fragmentsUpdateFlag = new ArrayList<Boolean>();
        // A missing detail still yields one page, and the none fragment receives the null detail
        // itself.
        if (activityDetail == null) {
            fragments.add(ActivityDetailNoneFragment.getInstance(activityDetail));
            fragmentsUpdateFlag.add(false);
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        } else if (activityDetail.getStatus() == 1 ||
                activityDetail.getStatus() == 2 ||
                activityDetail.getStatus() == 3 ||
                activityDetail.getStatus() == 4 ||
                activityDetail.getStatus() == 7) {
            fragments.add(ActivityDetailJoinFragment.getInstance(activityDetail));
            fragmentsUpdateFlag.add(false);
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        } else if (activityDetail.getStatus() == 5) {
            // The second argument 0 selects the day rank page and 1 the total rank page, in the
            // same order as the titles below.
            fragments.add(ActivityDetailRankFragment.getInstance(activityDetail, 0));
            fragments.add(ActivityDetailRankFragment.getInstance(activityDetail, 1));
            fragmentsUpdateFlag.add(false);
            fragmentsUpdateFlag.add(false);
            pageCount = 2;
            tabTitles = new String[]{context.getString(R.string.day_rank_text), context.getString(R.string.total_rank_text)};
        }else {
            fragments.add(ActivityDetailOverFragment.getInstance(activityDetail));
            fragmentsUpdateFlag.add(false);
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment already in the FragmentManager under this position's
        // tag, or calls getItem to make one.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // A false flag means the list holds a fragment that should replace the one returned. The
        // old tag is reused so the superclass finds the new fragment under it next time.
        if (!fragmentsUpdateFlag.get(position)) {
            fragmentTransaction.remove(fragment);
            String tag = fragment.getTag();
            fragment = fragments.get(position);
            fragmentTransaction.add(container.getId(), fragment, tag);
            fragmentTransaction.attach(fragment);
            // Committed here, in a transaction separate from the one the superclass manages.
            fragmentTransaction.commit();
            return fragment;
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // add inserts rather than sets, so a true flag goes in at position and later flags shift
        // right. For example, flags [false] become [true, false] after getItem(0), so the check in
        // instantiateItem then sees true.
        fragmentsUpdateFlag.add(position, true);
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every branch builds tabTitles with pageCount entries, so each position the pager asks
        // for exists.
        return tabTitles[position];
    }

    public ActivityDetail getActivityDetail() {
        return activityDetail;
    }

    /**
     * Rebuilds the pages for a new detail with the constructor's status rules and resets every
     * flag to false, so instantiateItem swaps in the new fragments. It needs the adapter to have
     * been built with a context, because otherwise fragments and context are null.
     */
    public void setActivityDetail(ActivityDetail activityDetail) {
        this.activityDetail = activityDetail;
        fragments.clear();
        fragmentsUpdateFlag.clear();
        if (activityDetail == null) {
            fragments.add(ActivityDetailNoneFragment.getInstance(activityDetail));
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        } else if (activityDetail.getStatus() == 1 ||
                activityDetail.getStatus() == 2 ||
                activityDetail.getStatus() == 3 ||
                activityDetail.getStatus() == 4 ||
                activityDetail.getStatus() == 7) {
            fragments.add(ActivityDetailJoinFragment.getInstance(activityDetail));
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        }else if (activityDetail.getStatus() == 5) {
            fragments.add(ActivityDetailRankFragment.getInstance(activityDetail, 0));
            fragments.add(ActivityDetailRankFragment.getInstance(activityDetail, 1));
            pageCount = 2;
            tabTitles = new String[]{context.getString(R.string.day_rank_text), context.getString(R.string.total_rank_text)};
        }else {
            fragments.add(ActivityDetailOverFragment.getInstance(activityDetail));
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        }
        // Flags are added after the branch so their count follows fragments.size(), which is one
        // or two.
        for (int i = 0; i < fragments.size(); i++) {
            fragmentsUpdateFlag.add(false);
        }
        notifyDataSetChanged();
    }
}
