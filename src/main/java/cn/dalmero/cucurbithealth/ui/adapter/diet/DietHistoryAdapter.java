/*
 * Supplies the three diet-history pages to a ViewPager. The fragments are created once in the
 * constructor and returned by index, and each tab title comes from the same index. For example,
 * position 1 is DietHistoryEvalFragment titled 管理师点评.
 */
package cn.dalmero.cucurbithealth.ui.adapter.diet;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.ui.fragment.diet.DietHistoryEvalFragment;
import cn.dalmero.cucurbithealth.ui.fragment.diet.DietHistoryFeelFragment;
import cn.dalmero.cucurbithealth.ui.fragment.diet.DietHistoryListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食记录页adapter：饮食记录、管理师点评、反馈三页，
 * 下标与 DietHistoryActivity.INDEX_COMMENT(1)、INDEX_FEEDBACK(2) 对应
 */
public class DietHistoryAdapter extends FragmentPagerAdapter {

    // 标题内容
    private String tabTitles[] = new String[] { "饮食记录", "管理师点评", "反馈" };

    // 界面集合
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The order of adding fixes each page's index and must match tabTitles.
     */
    public DietHistoryAdapter(FragmentManager fm, Context context) {
        super(fm);
        fragments.add(new DietHistoryListFragment());
        fragments.add(new DietHistoryEvalFragment());
        fragments.add(new DietHistoryFeelFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 throw from the array.
        return tabTitles[position];
    }
}
