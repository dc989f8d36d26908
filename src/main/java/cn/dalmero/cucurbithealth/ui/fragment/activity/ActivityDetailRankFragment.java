/*
 * Shows one ranking of an activity detail, as a simple list or as a table that scrolls sideways.
 * An index argument of 0 selects the daily ranking; any other value selects the total ranking.
 * onCreateView reads the detail and index, builds the column list from the comma-separated
 * activity types and returns the cached, bound root view. onViewCreated then calls setData to
 * choose what is shown and to fill the user's rank line. In the table, the horizontal title row
 * and content area copy each other's scroll.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.UnitBean;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityDetailActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityDetailOverTableContentAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityDetailOverTableLeftAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityDetailOverTableTitleAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityDetailRankAdapter;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class ActivityDetailRankFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView. setData shows exactly one of noData, listView or
     * the table layouts.
     */
    @BindView(R.id.tableTitle)
    RecyclerView tableTitle;
    @BindView(R.id.leftListView)
    ExpandListView leftListView;
    @BindView(R.id.tableContent)
    RecyclerView tableContent;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.tableTitleLayout)
    LinearLayout tableTitleLayout;
    @BindView(R.id.tableContentLayout)
    LinearLayout tableContentLayout;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.myRank)
    TextView myRank;
    @BindView(R.id.topItem)
    LinearLayout topItem;

    private ActivityDetailActivity activity;
    private View rootView;
    private ActivityDetail activityDetail;
    private ActivityDetailRankAdapter overAdapter;
    private ActivityDetailOverTableTitleAdapter tableTitleAdapter;
    private ActivityDetailOverTableContentAdapter tableContentAdapter;
    private ActivityDetailOverTableLeftAdapter tableLeftAdapter;
    /**
     * One fixed column (type 100), then one per parsed activity type. Null when the types string
     * yields no tokens.
     */
    private List<UnitBean> unitBeanList;
    /**
     * Read from the arguments in onCreateView. It selects the day or total list and rank, and is
     * also passed to every UnitBean and to the table content adapter.
     */
    private int index = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host to be an ActivityDetailActivity; any other host throws
        // ClassCastException.
        activity = (ActivityDetailActivity) getActivity();
    }

    /**
     * Stores the detail and index in the arguments. A missing "index" key would read back as 0,
     * which selects the day ranking.
     */
    public static ActivityDetailRankFragment getInstance(ActivityDetail detail, int index){
        ActivityDetailRankFragment fragment = new ActivityDetailRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", detail);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        index = getArguments().getInt("index");
        if(activityDetail != null && !StringUtils.isEmpty(activityDetail.getActivityTypes())){
            // A value of just "," splits to zero tokens, leaving the list null. An inner empty
            // token, as in "3,,5", fails to parse.
            String[] strs = activityDetail.getActivityTypes().split(",");
            if(strs != null && strs.length > 0){
                unitBeanList = new ArrayList<>();
                // Only one fixed column here, so "3,5" gives types [100, 3, 5].
                UnitBean beanRank = new UnitBean(index);
                beanRank.setType(100);
                unitBeanList.add(beanRank);
                for (int i = 0; i < strs.length; i++){
                    UnitBean bean = new UnitBean(index);
                    try {
                        bean.setType(Integer.valueOf(strs[i]));
                    }catch (Exception e){
                        bean.setType(0);
                        e.printStackTrace();
                    }
                    unitBeanList.add(bean);
                }
            }
        }
        if(rootView == null){
            rootView = inflater.inflate(R.layout.activity_detail_rank_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // A reused root may still have a parent from an earlier pass. addView would throw
        // IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    /**
     * Hides everything but noData when there is no detail, no rank info or an empty selected list.
     * Otherwise at most one activity type uses the simple list and more use the table. The rank
     * line then follows hasJoin.
     */
    private void setData(){
        if(activityDetail != null){
            if(activityDetail.getRankInfo() == null){
                topItem.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                tableContentLayout.setVisibility(View.GONE);
                tableTitleLayout.setVisibility(View.GONE);
                return;
            }
            // With index 0, an empty day list shows noData even when the total list has entries.
            List<ActivityDetailRankDetail> rankDetailList = index == 0
                    ? activityDetail.getRankInfo().getDayRankList()
                    : activityDetail.getRankInfo().getTotalRankList();

            if(rankDetailList == null || rankDetailList.size() <= 0){
                topItem.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                tableContentLayout.setVisibility(View.GONE);
                tableTitleLayout.setVisibility(View.GONE);
            }else {
                // Size 2 is the fixed column plus one type: "3" uses the list, "3,5" (size 3) the
                // table. A null list reaches the list adapter as null.
                if(unitBeanList == null || unitBeanList.size() <= 2){
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    tableContentLayout.setVisibility(View.GONE);
                    tableTitleLayout.setVisibility(View.GONE);
                    overAdapter = new ActivityDetailRankAdapter(getContext(), rankDetailList,
                            unitBeanList);
                    listView.setAdapter(overAdapter);
                }else {
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    tableContentLayout.setVisibility(View.VISIBLE);
                    tableTitleLayout.setVisibility(View.VISIBLE);

                    tableTitleAdapter = new ActivityDetailOverTableTitleAdapter(getContext(), unitBeanList);
                    // Each horizontal RecyclerView needs its own LayoutManager; one manager cannot
                    // be attached to two views.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    tableTitle.setLayoutManager(layoutManager);
                    tableTitle.setAdapter(tableTitleAdapter);

                    tableLeftAdapter = new ActivityDetailOverTableLeftAdapter(getContext(), rankDetailList);
                    leftListView.setAdapter(tableLeftAdapter);

                    tableContentAdapter = new ActivityDetailOverTableContentAdapter(getContext(), unitBeanList,
                            rankDetailList, index);
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
                    layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    tableContent.setLayoutManager(layoutManager1);
                    tableContent.setAdapter(tableContentAdapter);

                    // Clears old listeners first, so repeated setData calls on the reused views
                    // don't add duplicates that would scroll the partner more than once.
                    tableTitle.clearOnScrollListeners();
                    tableContent.clearOnScrollListeners();
                    tableTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // Copies only scrolls made while this list is not idle (state 0), so
                            // the partner's onScrolled from scrollBy does not bounce back.
                            if(recyclerView.getScrollState() != 0 ) {
                                tableContent.scrollBy(dx, dy);
                            }
                        }
                    });

                    tableContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if(recyclerView.getScrollState() != 0 ) {
                                tableTitle.scrollBy(dx, dy);
                            }
                        }
                    });
                }
                // Overridden just below: hasJoin 0 hides both topItem and myRank, and any other
                // value shows them.
                topItem.setVisibility(View.VISIBLE);

                if(activityDetail.getHasJoin() == 0){
                    myRank.setVisibility(View.GONE);
                }else {
                    myRank.setVisibility(View.VISIBLE);
                }
                if(activityDetail.getHasJoin() == 0){
                    topItem.setVisibility(View.GONE);
                }else {
                    topItem.setVisibility(View.VISIBLE);
                    // The rank matches the chosen list: index 0, dayRank 3 and currentNum 50 end
                    // the text in "3/50"; otherwise totalRank is used.
                    if(index == 0){
                        myRank.setText(getString(R.string.my_rank_sub_text)
                                + activityDetail.getRankInfo().getDayRank() + "/" + activityDetail.getCurrentNum());
                    }else {
                        myRank.setText(getString(R.string.my_rank_sub_text)
                                + activityDetail.getRankInfo().getTotalRank() + "/" + activityDetail.getCurrentNum());
                    }
                }
            }

        }else {
            noData.setVisibility(View.VISIBLE);
            topItem.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            tableContentLayout.setVisibility(View.GONE);
            tableTitleLayout.setVisibility(View.GONE);
        }

    }

    private void initView() {
    }

}
