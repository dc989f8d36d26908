/*
 * Lists a team's per-day ranking inside ActivityMapTeamDetailRankInfoActivity, or shows a no-data
 * label when there is nothing to list. getInstance stores the ActivityTeamDetail and an index in
 * the arguments. onCreateView reads them and inflates and binds the layout once, and onViewCreated
 * then calls setData to choose between the list and the label. The index is handed to the adapter
 * unchanged.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapTeamDetailRankInfoActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapTeamDetailRankInfoDayFragmentAdapter;

public class ActivityMapTeamDetailRankInfoDayFragment extends Fragment {

    /**
     * Cast in onCreate; a host of any other type throws ClassCastException.
     */
    private ActivityMapTeamDetailRankInfoActivity activity;
    private View rootView;

    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.listView)
    ListView listView;

    private ActivityTeamDetail activityTeamDetail;
    private ActivityMapTeamDetailRankInfoDayFragmentAdapter adapter;
    /**
     * Overwritten from the arguments in onCreateView before setData reads it.
     */
    private int index = 0;

    public ActivityMapTeamDetailRankInfoDayFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ActivityMapTeamDetailRankInfoActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityTeamDetail = (ActivityTeamDetail) getArguments().getSerializable("data");
        index = getArguments().getInt("index");
        // Reuses the view tree across view recreations. It is detached from any old parent below,
        // since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_team_detail_rank_info_day_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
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

    private void setData() {
        // noData is shown when the detail, its rank info or its day list is missing, or the list
        // is empty; only a non-empty day list gets an adapter.
        if (activityTeamDetail != null) {
            if (activityTeamDetail.getRankInfo() != null && activityTeamDetail.getRankInfo().getDayRankList() != null
                    && activityTeamDetail.getRankInfo().getDayRankList().size() > 0) {
                noData.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                adapter = new ActivityMapTeamDetailRankInfoDayFragmentAdapter(getContext(), activityTeamDetail.getRankInfo().getDayRankList(), null, index);
                listView.setAdapter(adapter);
            } else {
                noData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else {
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    private void initView() {
    }

    /**
     * The keys "data" and "index" must match those read in onCreateView. Arguments are kept when
     * the framework re-creates the fragment.
     */
    public static ActivityMapTeamDetailRankInfoDayFragment getInstance(ActivityTeamDetail activityTeamDetail, int index) {
        ActivityMapTeamDetailRankInfoDayFragment fragment = new ActivityMapTeamDetailRankInfoDayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityTeamDetail);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }
}
