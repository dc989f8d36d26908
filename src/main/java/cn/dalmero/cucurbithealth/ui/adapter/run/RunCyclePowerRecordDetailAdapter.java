/*
 * Builds the pages of a cycle-power record detail screen for a ViewPager. A detail page is always
 * first, and a feedback page follows unless the user's custom type is 1. Pages and titles are
 * chosen once in the constructor, so getItem and getPageTitle index the same fixed arrays whose
 * length getCount reports.
 */
package cn.dalmero.cucurbithealth.ui.adapter.run;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.CyclePowerDetail;
import cn.dalmero.cucurbithealth.ui.fragment.sport.RunCyclePowerRecordDetailDetailFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.RunCyclePowerRecordDetailFeelFragment;

import java.util.ArrayList;
import java.util.List;

public class RunCyclePowerRecordDetailAdapter extends FragmentPagerAdapter {
    /**
     * The initial 5 is replaced by 1 or 2 in the constructor. It stays 5 only when the context is
     * null, and then fragments and tabTitles remain unset.
     */
    private int PAGE_COUNT = 5;
    private Context context;
    private String[] tabTitles;
    private List<Fragment> fragments;

    public RunCyclePowerRecordDetailAdapter(FragmentManager fm, Context context, CyclePowerDetail detail) {
        super(fm);
        if (context == null){
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(new RunCyclePowerRecordDetailDetailFragment());
        // Custom type 1 gets only the detail page, for a count of 1. Any other type gets detail
        // and then feedback, for a count of 2, with titles in the same order.
        if (CuApplication.getUserInfoDataProvider().getCustomType() == 1){
            PAGE_COUNT = 1;
            tabTitles = new String[]{context.getString(R.string.detail_text)};
        } else {
            PAGE_COUNT = 2;
            fragments.add(new RunCyclePowerRecordDetailFeelFragment());
            tabTitles = new String[]{context.getString(R.string.detail_text), context.getString(R.string.feedback_text)};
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
