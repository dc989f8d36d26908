/*
 * Builds the ranking pages of a map activity for a ViewPager, choosing them from the activity's
 * status. A null activity or status 1, 2, 3, 4 or 7 gives a single "none" page; status 5 gives
 * live team and personal ranking pages, and every other status gives final team and personal
 * pages. fragments and fragmentsUpdateFlag are kept index for index. instantiateItem replaces
 * whatever fragment the FragmentManager restores with the prebuilt one the first time each
 * position is shown after a build. setActivityDetail repeats the constructor's choice and
 * refreshes the pager.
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
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityMapRankNoneFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityMapRankOverFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityMapRankRankFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityMapRankAdapter extends FragmentPagerAdapter {
    private Context context;
    private FragmentManager fm;
    // 标题
    private String[] tabTitles;
    // 页数
    private int pageCount = 2;

    private List<Fragment> fragments;
    /**
     * false at an index means the prebuilt fragment there has not yet been swapped into the
     * container since the last build; instantiateItem sets it to true after the swap.
     */
    private List<Boolean> fragmentsUpdateFlag;
    private ActivityDetail activityDetail;

    /**
     * A null context sets the page count to 0 and leaves the lists, titles and fm unset, so the
     * pager shows nothing; setActivityDetail depends on a constructor call with a non-null
     * context.
     */
    public ActivityMapRankAdapter(FragmentManager fm, Context context,ActivityDetail activityDetail){
        super(fm);
        if(context == null){
            pageCount = 0;
            return;
        }
        this.fm = fm;
        this.context = context;
        this.activityDetail = activityDetail;
        fragments = new ArrayList<Fragment>();
        fragmentsUpdateFlag = new ArrayList<>();

        if(activityDetail == null){
            fragments.add(ActivityMapRankNoneFragment.getInstance(activityDetail));
            fragmentsUpdateFlag.add(false);
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
            return;
        }

        // Any of these five statuses yields one "none" page whose title comes from R.string.none.
        if(activityDetail.getStatus() == 1 || activityDetail.getStatus() == 2 || activityDetail.getStatus() == 3 || activityDetail.getStatus() == 4 || activityDetail.getStatus() == 7) {
            //还没有开始，那么排行就是没有
            fragments.add(ActivityMapRankNoneFragment.getInstance(activityDetail));
            fragmentsUpdateFlag.add(false);
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        } else {
            // Only status 5 picks the live ranking fragments; any other remaining status, such as
            // 6, picks the final ones, and index 0 or 1 matches the title order of team first,
            // then personal.
            if(activityDetail.getStatus() == 5){
                //行进中
                fragments.add(ActivityMapRankRankFragment.getInstance(activityDetail, 0));
                fragments.add(ActivityMapRankRankFragment.getInstance(activityDetail, 1));
                fragmentsUpdateFlag.add(false);
                fragmentsUpdateFlag.add(false);
                pageCount = 2;
                tabTitles = new String[]{"团队排名","个人排名"};
            } else {
                //已经结束
                fragments.add(ActivityMapRankOverFragment.getInstance(activityDetail, 0));
                fragments.add(ActivityMapRankOverFragment.getInstance(activityDetail, 1));
                fragmentsUpdateFlag.add(false);
                fragmentsUpdateFlag.add(false);
                pageCount = 2;
                tabTitles = new String[]{"团队排名","个人排名"};
            }

        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment it already holds under this position's tag. On
        // the first visit since a build, that fragment is removed and the prebuilt one is added
        // under the same tag, so later lookups find the new page; the flag then stops further
        // swaps.
        Fragment fragment = (Fragment) super.instantiateItem(container,position);
        FragmentTransaction transaction = fm.beginTransaction();

        if(!fragmentsUpdateFlag.get(position)){
            String tag = fragment.getTag();
            transaction.remove(fragment);
            fragment = fragments.get(position);
            transaction.add(container.getId(),fragment, tag);
            transaction.attach(fragment);
            transaction.commit();
            fragmentsUpdateFlag.set(position, true);
            return fragment;
        } else {
            // 保持原来的frament即可
            return fragment;
        }


    }

    /**
     * Reached through super.instantiateItem only when the FragmentManager holds no fragment under
     * this position's tag; it hands back the prebuilt fragment rather than creating a new one.
     */
    @Override
    public Fragment getItem(int position) {
        //在这里将要显示的fragment标记为true
        fragmentsUpdateFlag.add(position, true);
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // pageCount is 0, 1 or 2 and always matches the tabTitles length set in the same branch,
        // so getPageTitle never indexes past the array.
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    public ActivityDetail getActivityDetail() {
        return activityDetail;
    }

    /**
     * Clears both lists and rebuilds them with every flag false, so each page is swapped in again
     * the next time instantiateItem runs for it; a null detail falls back to the single "none"
     * page.
     */
    public void setActivityDetail(ActivityDetail activityDetail ) {
        this.activityDetail = activityDetail;
        fragments.clear();
        fragmentsUpdateFlag.clear();
        if(activityDetail == null){
            fragments.add(ActivityMapRankNoneFragment.getInstance(activityDetail));
            fragmentsUpdateFlag.add(false);
            pageCount = 1;
            tabTitles = new String[]{context.getString(R.string.none)};
        } else {
            if (activityDetail.getStatus() == 1 || activityDetail.getStatus() == 2 || activityDetail.getStatus() == 3 || activityDetail.getStatus() == 4  || activityDetail.getStatus() == 7) {
                //还没有开始，那么排行就是没有
                fragments.add(ActivityMapRankNoneFragment.getInstance(activityDetail));
                fragmentsUpdateFlag.add(false);
                pageCount = 1;
                tabTitles = new String[]{context.getString(R.string.none)};
            } else {
                if (activityDetail.getStatus() == 5) {
                    //行进中
                    fragments.add(ActivityMapRankRankFragment.getInstance(activityDetail, 0));
                    fragments.add(ActivityMapRankRankFragment.getInstance(activityDetail, 1));
                    fragmentsUpdateFlag.add(false);
                    fragmentsUpdateFlag.add(false);
                    pageCount = 2;
                    tabTitles = new String[]{"团队排名","个人排名"};
                } else {
                    //已经结束
                    fragments.add(ActivityMapRankOverFragment.getInstance(activityDetail, 0));
                    fragments.add(ActivityMapRankOverFragment.getInstance(activityDetail, 1));
                    fragmentsUpdateFlag.add(false);
                    fragmentsUpdateFlag.add(false);
                    pageCount = 2;
                    tabTitles = new String[]{"团队排名","个人排名"};
                }
            }
        }
        // Makes the pager re-read getCount and the titles after the page set may have grown from
        // one to two pages or shrunk back.
        notifyDataSetChanged();
    }
}
