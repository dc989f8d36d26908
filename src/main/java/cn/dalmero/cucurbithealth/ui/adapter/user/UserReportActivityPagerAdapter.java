/*
 * Supplies a ViewPager with one UserReportActivityDetailStepFragment per WeekDatafomat entry,
 * passing each page the shared type and its own index. Only the three-argument constructor sets
 * the list that getCount and getItem read.
 */
package cn.dalmero.cucurbithealth.ui.adapter.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.dalmero.cucurbithealth.model.bean.user.WeekDatafomat;
import cn.dalmero.cucurbithealth.ui.fragment.user.UserReportActivityDetailStepFragment;

import java.util.List;

public class UserReportActivityPagerAdapter extends FragmentStatePagerAdapter {
    private List<WeekDatafomat> mdayDatafomatList;

    private int type;

    public UserReportActivityPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public UserReportActivityPagerAdapter(FragmentManager fm, List<WeekDatafomat> mdayDatafomatList, int type) {
        super(fm);
        this.mdayDatafomatList = mdayDatafomatList;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page receives its entry, the adapter-wide type and its index; for example, page 2
        // gets mdayDatafomatList.get(2), type and 2.
        return UserReportActivityDetailStepFragment.newInstance(mdayDatafomatList.get(position), type, position);
    }

    @Override
    public int getCount() {
        return mdayDatafomatList.size();
    }
}
