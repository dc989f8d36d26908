/*
 * Supplies a ViewPager with one UserReportVitalityDetailStepFragment per WeekDatafomat entry,
 * passing each page the shared type and its own index. Only the three-argument constructor sets
 * the list that getCount and getItem read.
 */
package cn.dalmero.cucurbithealth.ui.adapter.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.dalmero.cucurbithealth.model.bean.user.WeekDatafomat;
import cn.dalmero.cucurbithealth.ui.fragment.user.UserReportVitalityDetailStepFragment;

import java.util.List;

public class UserReportVitalityPagerAdapter extends FragmentStatePagerAdapter {
    private List<WeekDatafomat> mdayDatafomatList;

    private int type;

    public UserReportVitalityPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public UserReportVitalityPagerAdapter(FragmentManager fm, List<WeekDatafomat> mdayDatafomatList, int type) {
        super(fm);
        this.mdayDatafomatList = mdayDatafomatList;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page receives its entry, the adapter-wide type and its index; for example, page 0
        // gets mdayDatafomatList.get(0), type and 0.
        return UserReportVitalityDetailStepFragment.newInstance(mdayDatafomatList.get(position), type, position);
    }

    @Override
    public int getCount() {
        return mdayDatafomatList.size();
    }
}
