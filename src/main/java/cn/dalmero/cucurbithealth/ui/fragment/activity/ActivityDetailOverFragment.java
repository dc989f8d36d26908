/*
 * Shows an activity detail's overall ranking, either as a simple list or as a table that scrolls
 * sideways. onCreateView reads the serialized detail and builds the column list from its
 * comma-separated activity types. It then returns the root view, inflated and bound only once.
 * onViewCreated calls setData, which chooses between the no-data text, the list and the table, and
 * fills the user's own rank line. The table has a horizontal title row, a fixed left column and a
 * horizontal content area; the title row and content area copy each other's horizontal scroll.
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
import cn.dalmero.cucurbithealth.model.bean.activity.UnitBean;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityDetailActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityDetailOverAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityDetailOverTableContentAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityDetailOverTableLeftAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityDetailOverTableTitleAdapter;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class ActivityDetailOverFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView. setData keeps exactly one of noData, listView or
     * the pair of table layouts visible, and topItem holds the myRank line.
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
    /**
     * Kept across onCreateView calls so the views are inflated and bound only once.
     */
    private View rootView;
    private ActivityDetail activityDetail;
    private ActivityDetailOverAdapter overAdapter;
    private ActivityDetailOverTableTitleAdapter tableTitleAdapter;
    private ActivityDetailOverTableContentAdapter tableContentAdapter;
    private ActivityDetailOverTableLeftAdapter tableLeftAdapter;
    /**
     * Column descriptors: two fixed ones (types 100 and 101), then one per parsed activity type.
     * Stays null when the types string yields no tokens.
     */
    private List<UnitBean> unitBeanList;
    /**
     * Fixed at 1 in this class; it is passed unchanged to the table content adapter, and the fixed
     * columns are also built with 1.
     */
    private int index = 1;

    /**
     * The cast requires the host to be an ActivityDetailActivity; any other host throws
     * ClassCastException here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ActivityDetailActivity) getActivity();
    }

    /**
     * Stores the detail under "data", where onCreateView reads it back. A fragment built without
     * this factory has null arguments and fails there.
     */
    public static ActivityDetailOverFragment getInstance(ActivityDetail detail){
        ActivityDetailOverFragment fragment = new ActivityDetailOverFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", detail);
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
        if(activityDetail != null && !StringUtils.isEmpty(activityDetail.getActivityTypes())){
            // String.split drops trailing empty tokens, so "," alone gives a zero-length array and
            // the list stays null. An inner empty token, as in "1,,2", is kept and fails to parse.
            String[] strs = activityDetail.getActivityTypes().split(",");
            if(strs != null && strs.length > 0){
                unitBeanList = new ArrayList<>();
                // With two leading fixed columns the list always has two more entries than there
                // are tokens; "1,2" gives types [100, 101, 1, 2].
                UnitBean beanTime = new UnitBean(1);
                beanTime.setType(100);
                UnitBean beanRank = new UnitBean(1);
                beanRank.setType(101);
                unitBeanList.add(beanTime);
                unitBeanList.add(beanRank);
                for (int i = 0; i < strs.length; i++){
                    UnitBean bean = new UnitBean(1);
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
            rootView = inflater.inflate(R.layout.activity_detail_over_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // A reused view may still be attached to the container from an earlier pass. addView
        // throws IllegalStateException for a child that already has a parent, so it is detached
        // before being returned.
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
     * No detail, or no total rank entries, shows noData. With entries, at most one activity type
     * uses the simple list and two or more use the table. The rank line appears only when hasJoin
     * is 1 and the total list is non-empty.
     */
    private void setData(){
        if(activityDetail != null){
            if(activityDetail.getRankInfo() == null
                    || activityDetail.getRankInfo().getTotalRankList() == null
                    || activityDetail.getRankInfo().getTotalRankList().size() <= 0){
                noData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                tableContentLayout.setVisibility(View.GONE);
                tableTitleLayout.setVisibility(View.GONE);
            }else {
                // Size 3 is the two fixed columns plus one type. So "5" gives the list while "5,6"
                // (size 4) gives the table; a null list reaches the list adapter as null.
                if(unitBeanList == null || unitBeanList.size() <= 3){
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    tableContentLayout.setVisibility(View.GONE);
                    tableTitleLayout.setVisibility(View.GONE);
                    overAdapter = new ActivityDetailOverAdapter(getContext(), activityDetail.getRankInfo().getTotalRankList(),
                            unitBeanList);
                    listView.setAdapter(overAdapter);
                }else {
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    tableContentLayout.setVisibility(View.VISIBLE);
                    tableTitleLayout.setVisibility(View.VISIBLE);

                    tableTitleAdapter = new ActivityDetailOverTableTitleAdapter(getContext(), unitBeanList);
                    // The title row and the content area each get their own horizontal manager,
                    // because a LayoutManager can be attached to only one RecyclerView.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    tableTitle.setLayoutManager(layoutManager);
                    tableTitle.setAdapter(tableTitleAdapter);

                    tableLeftAdapter = new ActivityDetailOverTableLeftAdapter(getContext(), activityDetail.getRankInfo().getTotalRankList());
                    leftListView.setAdapter(tableLeftAdapter);

                    tableContentAdapter = new ActivityDetailOverTableContentAdapter(getContext(), unitBeanList,
                            activityDetail.getRankInfo().getTotalRankList(),index);
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
                    layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    tableContent.setLayoutManager(layoutManager1);
                    tableContent.setAdapter(tableContentAdapter);

                    // Clearing first keeps repeated setData calls on the reused views from
                    // stacking listeners that would scroll the partner several times per move.
                    tableTitle.clearOnScrollListeners();
                    tableContent.clearOnScrollListeners();
                    tableTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // Copies the scroll only while this list is not idle (state 0). This
                            // keeps the partner's onScrolled, fired by scrollBy, from sending the
                            // motion back.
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
            }
            if(activityDetail.getHasJoin() == 1
                    && activityDetail.getRankInfo() != null
                    && activityDetail.getRankInfo().getTotalRankList() != null
                    && activityDetail.getRankInfo().getTotalRankList().size() > 0) {
                // The my_rank_sub_text string is followed by totalRank/currentNum; totalRank 5 and
                // currentNum 120 end the text in "5/120".
                myRank.setText(getString(R.string.my_rank_sub_text) + activityDetail.getRankInfo().getTotalRank() + "/" + activityDetail.getCurrentNum());
                topItem.setVisibility(View.VISIBLE);
            }else {
                topItem.setVisibility(View.GONE);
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
