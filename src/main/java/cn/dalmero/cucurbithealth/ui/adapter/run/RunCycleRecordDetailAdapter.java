/*
 * Chooses the pages of a cycle-record detail screen from the record and the user type. A detail
 * page always comes first, a heart-rate page comes second when the record's heart-rate list has
 * entries, and a feedback page comes last unless the custom type is 1. The constructor fills
 * fragments and tabTitles in the same order and sets PAGE_COUNT to their length. The three
 * overrides simply index these values, so all three must change together.
 */
package cn.dalmero.cucurbithealth.ui.adapter.run;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainDetail;
import cn.dalmero.cucurbithealth.ui.fragment.sport.RunCycleRecordDetailDetailFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.RunCycleRecordDetailFeelFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.RunCycleRecordDetailHrHorFragment;

import java.util.ArrayList;
import java.util.List;

public class RunCycleRecordDetailAdapter extends FragmentPagerAdapter {
    /**
     * The initial 5 is always replaced by 1, 2 or 3. It stays 5 only when the context is null, and
     * then no pages or titles exist.
     */
    private int PAGE_COUNT = 5;
    private Context context;
    private String[] tabTitles;
    private List<Fragment> fragments;

    public RunCycleRecordDetailAdapter(FragmentManager fm, Context context, CycleTrainDetail detail) {
        super(fm);
        if (context == null){
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(new RunCycleRecordDetailDetailFragment());
        // A null detail, a null heart-rate list and an empty list all count as having no
        // heart-rate data.
        if (detail == null || detail.getHrList() == null || detail.getHrList().size() <= 0){
            // Without heart rate, custom type 1 gets the detail page alone. Any other type gets
            // detail followed by feedback.
            if (CuApplication.getUserInfoDataProvider().getCustomType() == 1){
                PAGE_COUNT = 1;
                tabTitles = new String[]{context.getString(R.string.detail_text)};
            } else {
                PAGE_COUNT = 2;
                fragments.add(new RunCycleRecordDetailFeelFragment());
                tabTitles = new String[]{context.getString(R.string.detail_text), context.getString(R.string.feedback_text)};
            }
        } else {
            // The heart-rate page always sits at index 1, directly after the detail page, to match
            // the titles below.
            fragments.add(new RunCycleRecordDetailHrHorFragment());
            // With heart rate, type 1 gets the detail and heart-rate pages, for a count of 2. Any
            // other type adds feedback for a count of 3, so such a user sees detail, heart rate
            // and then feedback.
            if (CuApplication.getUserInfoDataProvider().getCustomType() == 1){
                PAGE_COUNT = 2;
                tabTitles = new String[]{context.getString(R.string.detail_text), context.getString(R.string.hr_text)};
            } else {
                PAGE_COUNT = 3;
                fragments.add(new RunCycleRecordDetailFeelFragment());
                tabTitles = new String[]{context.getString(R.string.detail_text), context.getString(R.string.hr_text), context.getString(R.string.feedback_text)};
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the built list throws, so ViewPager must ask for no more than
        // getCount pages.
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
