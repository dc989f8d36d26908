/*
 * Feeds a ViewPager with one page that shows an ActivityTeamDetailInfoFragment built from an
 * ActivityDetail and an ActivityTeamInfo. fragments and fragmentsUpdateFlag are parallel lists by
 * page position: getItem marks a position, and instantiateItem replaces the FragmentManager's
 * fragment with the one in fragments while the mark is absent. setActivityDetail swaps in a new
 * fragment, clears its flag and calls notifyDataSetChanged. Because getItemPosition returns
 * POSITION_NONE, the page is then instantiated again and shows the new data.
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
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamInfo;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamDetailInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityTeamDetailInfoAdapter extends FragmentPagerAdapter {

    /**
     * Used for the transactions in instantiateItem, and left null when the constructor sees a null
     * context.
     */
    private FragmentManager fm;
    private Context context;
    private ActivityDetail activityDetail;
    private ActivityTeamInfo activityTeamInfo;
    private List<Fragment> fragments;
    /**
     * A false entry means the fragment in fragments at that position has yet to replace the one
     * the FragmentManager returns.
     */
    private List<Boolean> fragmentsUpdateFlag;
    private int pageCount = 1;
    private String[] tabTitles;

    public ActivityTeamDetailInfoAdapter(FragmentManager fm, Context context, ActivityDetail activityDetail, ActivityTeamInfo activityTeamInfo) {
        super(fm);
        // With a null context, fragments, flags and titles stay null, and the pager gets no pages.
        if(context == null){
            pageCount = 0;
            return;
        }
        this.fm = fm;
        this.context = context;
        this.activityDetail = activityDetail;
        this.activityTeamInfo = activityTeamInfo;
        this.fragments = new ArrayList<>();
        this.fragmentsUpdateFlag = new ArrayList<>();
        // Exactly one fragment and one false flag are added, which matches pageCount 1 and the
        // single title.
        fragments.add(ActivityTeamDetailInfoFragment.getInstance(activityDetail, activityTeamInfo));
        this.fragmentsUpdateFlag.add(false);
        pageCount = 1;
        tabTitles = new String[]{context.getString(R.string.none)};
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // If getItem has not flagged this position, the fragment found by super is removed. The
        // one in fragments is added in its place under the removed fragment's tag.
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
        // add(position, true) inserts rather than overwrites. With the initial [false], a call for
        // position 0 gives [true, false], so instantiateItem sees true at index 0.
        fragmentsUpdateFlag.add(position, true);
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every object is reported as gone, so notifyDataSetChanged makes the pager destroy and
        // instantiate the page again.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles holds one entry, so only position 0 is valid.
        return tabTitles[position];
    }

    public ActivityDetail getActivityDetail() {
        return activityDetail;
    }

    /**
     * Replaces the single page's fragment and clears its flag, then resets the count and title.
     * It needs the non-null context from construction.
     */
    public void setActivityDetail(ActivityDetail activityDetail, ActivityTeamInfo activityTeamInfo) {
        this.activityDetail = activityDetail;
        this.activityTeamInfo = activityTeamInfo;
        this.fragments.set(0, ActivityTeamDetailInfoFragment.getInstance(activityDetail, activityTeamInfo));
        this.fragmentsUpdateFlag.set(0, false);
        pageCount = 1;
        tabTitles = new String[]{context.getString(R.string.none)};
        notifyDataSetChanged();
    }
}
