/*
 * Supplies the tab pages for one training record. The detail page is always present; a heart-rate
 * page is added when the record has a non-empty heart-rate list; a feedback page is added when the
 * user's custom type is 2 and the record is not uploaded. The page count and tab titles are worked
 * out from the same two conditions, so each title lines up with the fragment at the same index.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResult;
import cn.dalmero.cucurbithealth.ui.fragment.sport.SchemeRecordDetailFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.SchemeRecordFeedbackFragment;
import cn.dalmero.cucurbithealth.ui.fragment.sport.SchemeRecordHeartFragment;

import java.util.ArrayList;
import java.util.List;

public class TrainSchemeRecordAdapter extends FragmentPagerAdapter{

    // Tab标签
    private String [] tabTitles ;

    // Tab个数
    private int PAGE_COUNT = 4;

    /**
     * Fragments are stored in display order: detail, then heart rate, then feedback, for whichever
     * pages apply.
     */
    private List<Fragment> fragments;

    private TrainResult trainResult;

    private Context context;

    public TrainSchemeRecordAdapter(FragmentManager fm, Context context, TrainResult trainResult) {
        super(fm);
        // With a null context the constructor returns before any pages or titles are built.
        if(context == null){
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(new SchemeRecordDetailFragment());
        if(trainResult.getHrRecord() != null && trainResult.getHrRecord().getHrList() != null && trainResult.getHrRecord().getHrList().size() > 0){
            fragments.add(new SchemeRecordHeartFragment());
        }
        if(CuApplication.getUserInfoDataProvider().getCustomType() == 2 && !trainResult.isUploadFlag()){
            fragments.add(new SchemeRecordFeedbackFragment());
        }

        // The two conditions give four outcomes. For example, heart-rate data plus the feedback
        // condition gives 3 pages titled 详情, 心率, 反馈, while neither gives a single 详情 page.
        if(trainResult.getHrRecord() != null && trainResult.getHrRecord().getHrList() != null && trainResult.getHrRecord().getHrList().size() > 0) {
            if(CuApplication.getUserInfoDataProvider().getCustomType() == 2 && !trainResult.isUploadFlag()){
                PAGE_COUNT = 3;
                tabTitles = new String[] {"详情", "心率", "反馈"};
            } else {
                PAGE_COUNT = 2;
                tabTitles = new String[] {"详情", "心率"};
            }
        } else {
            if(CuApplication.getUserInfoDataProvider().getCustomType() == 2 && !trainResult.isUploadFlag()){
                PAGE_COUNT = 2;
                tabTitles = new String[] {"详情", "反馈"};
            } else {
                PAGE_COUNT = 1;
                tabTitles = new String[] {"详情"};
            }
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
        // Titles are indexed the same way as fragments, so position must be below PAGE_COUNT.
        return tabTitles[position];
    }

}
