/*
 * Builds the tab pages and titles of a run record's detail screen from one RunReport. Everything
 * is decided once, in the constructor: it fills an ordered fragment list, a matching title array
 * and a page count. Up to five pages can appear, always in this order: track, detail, pace, heart
 * rate, feedback. The three getters then serve the pager by position from that fixed state, so the
 * list, the titles and the count must stay the same length.
 */
package cn.dalmero.cucurbithealth.ui.adapter.run;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.ui.fragment.run.RunRecordDetailDetailFragment;
import cn.dalmero.cucurbithealth.ui.fragment.run.RunRecordDetailFeelFragment;
import cn.dalmero.cucurbithealth.ui.fragment.run.RunRecordDetailHrFragment;
import cn.dalmero.cucurbithealth.ui.fragment.run.RunRecordDetailPaceFragment;
import cn.dalmero.cucurbithealth.ui.fragment.run.RunRecordDetailTrackFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose page set is chosen from the report's run type, distance, pace list,
 * heart-rate list, the user's custom type and whether the report is local.
 */
public class RunRecordDetailAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] tabTitles;
    private Context context;

    /**
     * Starts at 5, but every branch of the constructor overwrites it with the number of fragments
     * it added, so it always equals fragments.size() and tabTitles.length once construction has
     * run past the context check.
     */
    private int PAGE_COUNT = 5;

    /**
     * Each optional page is tested in turn and appended, so a page's index depends on which
     * earlier pages exist. For example, run type 1 with 3000 m, a non-empty pace list, no
     * heart-rate samples, custom type 2 and a non-local report gives Track, Detail, Pace, Feedback
     * and a count of 4.
     */
    public RunRecordDetailAdapter(FragmentManager fragmentManager, Context context, RunReport runReport){
        super(fragmentManager);
        if(context == null) return;
        this.context = context;
        fragments = new ArrayList<>();
        // Run type 2 gets no track page, so its first tab is the detail page.
        if(runReport.getRunType() != 2){
            fragments.add(new RunRecordDetailTrackFragment());
        }
        // The detail page is the one page every report gets, so the minimum is one tab.
        fragments.add(new RunRecordDetailDetailFragment());
        // A pace page needs at least 995 m and at least one pace entry; 994 m, or a null or empty
        // list, skips it even if paces exist.
        if(runReport.getDistance() >= 995 && runReport.getPaceList() != null && runReport.getPaceList().size() > 0){
            fragments.add(new RunRecordDetailPaceFragment());
            // The heart-rate page is added only when the report holds a heart-rate record whose
            // list is non-null and non-empty.
            if(runReport != null && runReport.getHrRecord() != null && runReport.getHrRecord().getHrList() != null
                    && runReport.getHrRecord().getHrList().size() != 0){
                fragments.add(new RunRecordDetailHrFragment());
                if(runReport.getRunType() == 2){
                    // Feedback is left out when the user's custom type is 1 or the report is
                    // local; otherwise a feel fragment is appended last and gets the feedback
                    // title.
                    if(CuApplication.getUserInfoDataProvider().getCustomType() == 1 || runReport.isLocal()) {
                        PAGE_COUNT = 3;
                        tabTitles = new String[]{context.getString(R.string.detail_text), context.getString(R.string.pace_text), context.getString(R.string.hr_text)};
                    } else {
                        PAGE_COUNT = 4;
                        tabTitles = new String[]{context.getString(R.string.detail_text), context.getString(R.string.pace_text), context.getString(R.string.hr_text), context.getString(R.string.feedback_text)};
                        fragments.add(new RunRecordDetailFeelFragment());
                    }
                } else {
                    if(CuApplication.getUserInfoDataProvider().getCustomType() == 1 || runReport.isLocal()) {
                        PAGE_COUNT = 4;
                        tabTitles = new String[]{context.getString(R.string.track_text), context.getString(R.string.detail_text), context.getString(R.string.pace_text), context.getString(R.string.hr_text)};
                    } else {
                        PAGE_COUNT = 5;
                        tabTitles = new String[]{context.getString(R.string.track_text), context.getString(R.string.detail_text), context.getString(R.string.pace_text), context.getString(R.string.hr_text), context.getString(R.string.feedback_text)};
                        fragments.add(new RunRecordDetailFeelFragment());
                    }
                }
            } else {
                if(runReport.getRunType() == 2) {
                    if(CuApplication.getUserInfoDataProvider().getCustomType() == 1 || runReport.isLocal()) {
                        PAGE_COUNT = 2;
                        tabTitles = new String[]{context.getString(R.string.detail_text), context.getString(R.string.pace_text)};
                    } else {
                        PAGE_COUNT = 3;
                        tabTitles = new String[]{context.getString(R.string.detail_text), context.getString(R.string.pace_text), context.getString(R.string.feedback_text)};
                        fragments.add(new RunRecordDetailFeelFragment());
                    }
                } else {
                    if(CuApplication.getUserInfoDataProvider().getCustomType() == 1 || runReport.isLocal()) {
                        PAGE_COUNT = 3;
                        tabTitles = new String[]{context.getString(R.string.track_text), context.getString(R.string.detail_text), context.getString(R.string.pace_text)};
                    } else {
                        PAGE_COUNT = 4;
                        tabTitles = new String[]{context.getString(R.string.track_text), context.getString(R.string.detail_text), context.getString(R.string.pace_text), context.getString(R.string.feedback_text)};
                        fragments.add(new RunRecordDetailFeelFragment());
                    }
                }
            }
        } else {
            // Same heart-rate test as the pace branch, here for reports that get no pace page.
            if(runReport != null && runReport.getHrRecord() != null && runReport.getHrRecord().getHrList() != null
                    && runReport.getHrRecord().getHrList().size() != 0){
                fragments.add(new RunRecordDetailHrFragment());
                if(runReport.getRunType() == 2) {
                    if(CuApplication.getUserInfoDataProvider().getCustomType() == 1 || runReport.isLocal()) {
                        PAGE_COUNT = 2;
                        tabTitles = new String[]{context.getString(R.string.detail_text), context.getString(R.string.hr_text)};
                    } else {
                        PAGE_COUNT = 3;
                        tabTitles = new String[]{context.getString(R.string.detail_text), context.getString(R.string.hr_text), context.getString(R.string.feedback_text)};
                        fragments.add(new RunRecordDetailFeelFragment());
                    }
                } else {
                    if(CuApplication.getUserInfoDataProvider().getCustomType() == 1 || runReport.isLocal()) {
                        PAGE_COUNT = 3;
                        tabTitles = new String[]{context.getString(R.string.track_text), context.getString(R.string.detail_text), context.getString(R.string.hr_text)};
                    } else {
                        PAGE_COUNT = 4;
                        tabTitles = new String[]{context.getString(R.string.track_text), context.getString(R.string.detail_text), context.getString(R.string.hr_text), context.getString(R.string.feedback_text)};
                        fragments.add(new RunRecordDetailFeelFragment());
                    }
                }
            } else {
                // With neither pace nor heart rate, run type 2 ends with only the detail page, or
                // detail plus feedback.
                if(runReport.getRunType() == 2){
                    if(CuApplication.getUserInfoDataProvider().getCustomType() == 1 || runReport.isLocal()) {
                        PAGE_COUNT = 1;
                        tabTitles = new String[]{context.getString(R.string.detail_text)};
                    } else {
                        PAGE_COUNT = 2;
                        tabTitles = new String[]{context.getString(R.string.detail_text), context.getString(R.string.feedback_text)};
                        fragments.add(new RunRecordDetailFeelFragment());
                    }
                } else {
                    if(CuApplication.getUserInfoDataProvider().getCustomType() == 1 || runReport.isLocal()) {
                        PAGE_COUNT = 2;
                        tabTitles = new String[]{context.getString(R.string.track_text), context.getString(R.string.detail_text)};
                    } else {
                        PAGE_COUNT = 3;
                        tabTitles = new String[]{context.getString(R.string.track_text), context.getString(R.string.detail_text), context.getString(R.string.feedback_text)};
                        fragments.add(new RunRecordDetailFeelFragment());
                    }
                }
            }
        }
    }

    /**
     * Returns the fragment made in the constructor for that position, so the tab order matches the
     * title array.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The pager asks for exactly this many positions; it must not exceed the fragment list size or
     * getItem would index past the end.
     */
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * Titles are indexed the same way as the fragment list, built in the same branch.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }


}
