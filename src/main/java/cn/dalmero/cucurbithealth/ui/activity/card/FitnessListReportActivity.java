/*
 * Shows the fitness reports as swipeable pages with a tab strip, opening on the page chosen by the
 * caller. initData reads the start index from the intent, initView attaches the adapter and tabs,
 * and setData then moves the pager to that index. That order matters, because the index must be
 * read before setData uses it.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardFitnessListAdapter;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

public class FitnessListReportActivity extends BaseTitleCompatActivity {

    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Intent extra key for the start page; callers pass one of the INDEX constants below.
     */
    public final static String CURRENT_INDEX = "CurrentIndex";

    /**
     * Page positions: 0 fitness, 1 body, 2 posture. INDEX_FITNESS is also the default when the key
     * or the extras are missing.
     */
    public final static int INDEX_FITNESS = 0;
    public final static int INDEX_BODY = 1;
    public final static int INDEX_POSTURE = 2;

    /**
     * Stays 0 when the intent has no extras, so the first page is shown.
     */
    private int currentIndex = 0;
    private CardFitnessListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            currentIndex = bundle.getInt(CURRENT_INDEX, INDEX_FITNESS);
        }
    }

    private void initView() {
        setBackView();
        // The title is the Chinese text for "physical fitness report".
        setTitleText("体适能报告");
        if(adapter == null) {
            adapter = new CardFitnessListAdapter(getSupportFragmentManager(), getContext());
            // Keeps up to two pages on each side of the current page alive, so moving among
            // positions 0 to 2 does not rebuild those pages.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(adapter);
            // Called after setAdapter, because the tab strip builds its tabs from the pager's
            // adapter.
            tabLayout.setViewPager(viewPager);
        }
    }

    private void setData() {
        // ViewPager limits the index to the pages it has: an index of 5 with three pages opens
        // page 2.
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public int getLayoutId(){
        return R.layout.card_fitness_list_report_layout;
    }
}
