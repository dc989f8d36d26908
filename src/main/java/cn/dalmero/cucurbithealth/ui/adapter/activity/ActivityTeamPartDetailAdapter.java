/*
 * Builds the pages of a fragment pager from an activity detail. A null detail, or a status of 1,
 * 2, 3, 4 or 7, gives a single page; status 5 or any other status gives two pages. The constructor
 * and setActivityDetail fill the fragments list, a parallel list of flags and the tab titles.
 * instantiateItem uses the flags to swap the listed fragments in. getItemPosition makes the pager
 * rebuild every page after setActivityDetail calls notifyDataSetChanged.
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
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamPartDetailJoinFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamPartDetailNoneFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamPartDetailOverFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamPartDetailRankFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityTeamPartDetailAdapter extends FragmentPagerAdapter{

    private FragmentManager fm;
    private Context context;
    private List<Fragment> fragments;
    /**
     * Holds one flag per fragment. False means instantiateItem must replace whatever fragment the
     * manager returns for that position with the listed one; getItem sets the flag to true.
     */
    private List<Boolean> fragmentsUpdateFlag;
    /**
     * Starts at 2, but every constructor path and setActivityDetail overwrite it.
     */
    private int pageCount = 2;
    private String[] tabTitles;
    private ActivityDetail activityDetail;

    public ActivityTeamPartDetailAdapter(FragmentManager fm, Context context,
                                         ActivityDetail activityDetail){
        super(fm);
        // With a null context the constructor returns before the lists exist, so fragments,
        // fragmentsUpdateFlag and tabTitles stay null, and the pager gets no pages.
        if(context == null) {
            pageCount = 0;
            return;
        }
        this.fm = fm;
        this.context = context;
        this.activityDetail = activityDetail;
        fragments = new ArrayList<Fragment>();
        fragmentsUpdateFlag = new ArrayList<Boolean>();

        // A null detail still gets one page, built from the null detail and titled with the none
        // string.
        if(activityDetail == null){
            fragments.add(ActivityTeamPartDetailNoneFragment.getInstance(activityDetail));
            fragmentsUpdateFlag.add(false);
            pageCount = 1;

            tabTitles = new String[]{context.getString(R.string.none)};
        }else{
            // These five statuses share one join page. The same split is repeated in
            // setActivityDetail, so both places must change together.
            if(activityDetail.getStatus() == 1 || activityDetail.getStatus() == 2 ||
                    activityDetail.getStatus() == 3 || activityDetail.getStatus() == 4
                    || activityDetail.getStatus() == 7){
                fragments.add(ActivityTeamPartDetailJoinFragment.getInstance(activityDetail));
                fragmentsUpdateFlag.add(false);
                pageCount = 1;

                tabTitles = new String[]{context.getString(R.string.none)};
            } else if(activityDetail.getStatus() == 5){
                // Status 5 gives two rank fragments, told apart by the second argument 0 and 1, in
                // the same order as the two tab titles.
                fragments.add(ActivityTeamPartDetailRankFragment.getInstance(activityDetail, 0));
                fragments.add(ActivityTeamPartDetailRankFragment.getInstance(activityDetail, 1));
                fragmentsUpdateFlag.add(false);
                fragmentsUpdateFlag.add(false);
                pageCount = 2;

                tabTitles = new String[]{"团队情况", "个人排名"};
            }else{
                // Any status not matched above, including values outside 1 to 7, falls through to
                // two Over fragments with indexes 0 and 1.
                fragments.add(ActivityTeamPartDetailOverFragment.getInstance(activityDetail, 0));
                fragments.add(ActivityTeamPartDetailOverFragment.getInstance(activityDetail, 1));
                fragmentsUpdateFlag.add(false);
                fragmentsUpdateFlag.add(false);
                pageCount = 2;

                tabTitles = new String[]{"团队情况", "个人排名"};
            }

        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The manager's fragment for this position is removed and the listed fragment is added
        // under the removed fragment's tag. The transaction is committed right away.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction ft = fm.beginTransaction();
        // A fragment that getItem created during this call is already flagged true and is returned
        // unchanged. A fragment the manager found by tag is flagged false, so it is replaced by
        // the listed one.
        if(!fragmentsUpdateFlag.get(position)){
            ft.remove(fragment);
            String tag = fragment.getTag();
            fragment = fragments.get(position);
            ft.add(container.getId(), fragment, tag);
            ft.attach(fragment);
            ft.commit();
        }
        // When the swap ran, this is the listed fragment, so the pager tracks it rather than the
        // removed one.
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Puts true at this position so the instantiateItem check skips the swap.
        // FragmentPagerAdapter calls getItem only when no fragment with that position's tag exists
        // yet.
        fragmentsUpdateFlag.add(position, true);
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged. The detached fragments are then found by tag, and because their
        // flags are false, the new listed fragments are swapped in.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The position must stay below pageCount, since tabTitles always has exactly pageCount
        // entries once built.
        return tabTitles[position];
    }

    public ActivityDetail getActivityDetail() {
        return activityDetail;
    }

    /**
     * The existing lists are cleared and filled with the new pages. pageCount and
     * tabTitles are replaced, and getItem reads from index 0.
     */
    public void setActivityDetail(ActivityDetail activityDetail) {
        // Needs the lists and context set by a constructor call that had a non-null context.
        this.activityDetail = activityDetail;
        fragments.clear();
        fragmentsUpdateFlag.clear();
        if(activityDetail == null){
            fragments.add(ActivityTeamPartDetailNoneFragment.getInstance(activityDetail));
            fragmentsUpdateFlag.add(false);
            pageCount = 1;

            tabTitles = new String[]{context.getString(R.string.none)};
        }else{
            if(activityDetail.getStatus() == 1 || activityDetail.getStatus() == 2 ||
                    activityDetail.getStatus() == 3 || activityDetail.getStatus() == 4
                    || activityDetail.getStatus() == 7){
                fragments.add(ActivityTeamPartDetailJoinFragment.getInstance(activityDetail));
                fragmentsUpdateFlag.add(false);
                pageCount = 1;

                tabTitles = new String[]{context.getString(R.string.none)};
            } else if(activityDetail.getStatus() == 5){
                fragments.add(ActivityTeamPartDetailRankFragment.getInstance(activityDetail, 0));
                fragments.add(ActivityTeamPartDetailRankFragment.getInstance(activityDetail, 1));
                fragmentsUpdateFlag.add(false);
                fragmentsUpdateFlag.add(false);
                pageCount = 2;

                tabTitles = new String[]{"团队情况", "个人排名"};
            }else{
                fragments.add(ActivityTeamPartDetailOverFragment.getInstance(activityDetail, 0));
                fragments.add(ActivityTeamPartDetailOverFragment.getInstance(activityDetail, 1));
                fragmentsUpdateFlag.add(false);
                fragmentsUpdateFlag.add(false);
                pageCount = 2;

                tabTitles = new String[]{"团队情况", "个人排名"};
            }

        }
        // Combined with POSITION_NONE, this redraw makes instantiateItem run again for each page
        // and replace it with the new fragments, whose flags are all false.
        notifyDataSetChanged();
    }
}
