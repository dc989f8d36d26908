/*
 * Pager adapter for the find page, serving a single MainFindActivityFragment as its only page.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.ui.fragment.find.MainFindActivityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页adapter
 */
public class MainFindAdapter extends FragmentPagerAdapter {

    // 页数
    private int PAGE_COUNT = 1;

    // 标题内容
    private String tabTitles[];

    // 界面集合
    private List<Fragment> fragments;

    private Context context;

    public MainFindAdapter(FragmentManager fm, Context context) {
        super(fm);
        if(context == null){
            return;
        }
        this.context = context;
        fragments = new ArrayList<Fragment>();
        // getItem indexes this list directly, so PAGE_COUNT must not exceed its size or the pager
        // would ask for a missing page.
        fragments.add(new MainFindActivityFragment());

        PAGE_COUNT = 1;
        // Two titles exist, but with a count of 1 the pager asks only for index 0, "线上活动".
        tabTitles = new String[] { "线上活动", "成功故事" };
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
