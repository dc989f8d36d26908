/*
 * Builds both pages once in the constructor from the same ActivityDetail and serves them by index.
 * The order of the two add calls decides which page is which, so it must match the radio buttons
 * that switch pages.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamPartDetailRunFragment;
import cn.dalmero.cucurbithealth.ui.fragment.activity.ActivityTeamPartDetailTrainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队参与活动头部的两页：训练（第 0 页，trainRadio）和跑步（第 1 页，runRadio）。
 */
public class ActivityTeamPartDetailTopAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>();

    public ActivityTeamPartDetailTopAdapter(FragmentManager fm, Context context, ActivityDetail activityDetail) {
        super(fm);
        // Index 0 must stay the train page and index 1 the run page.
        fragments.add(ActivityTeamPartDetailTrainFragment.getInstance(activityDetail));
        fragments.add(ActivityTeamPartDetailRunFragment.getInstance(activityDetail));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Always two, since the list is filled only in the constructor.
        return fragments.size();
    }
}
