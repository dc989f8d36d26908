/*
 * Shows the team ranking list for a team activity, or a no-data label when there is nothing to
 * rank. getInstance stores the team detail as the "data" argument. onCreateView reads it and
 * returns a cached root view that is bound once. onViewCreated then calls setData, which chooses
 * between the list and the label.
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
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamPartDetailInfoActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamPartDetailInfoRankAdapter;

public class ActivityTeamPartDetailInfoRankFragment extends Fragment{

    /**
     * Kept across view recreation; it is inflated and bound only on the first onCreateView.
     */
    private View rootView;
    private ActivityTeamPartDetailInfoActivity activity;
    private ActivityTeamDetail activityTeamDetail;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.noData)
    TextView noData;

    /**
     * Replaced by a new adapter every time setData finds ranks.
     */
    private ActivityTeamPartDetailInfoRankAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ActivityTeamPartDetailInfoActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires the arguments set through getInstance; without them getArguments() is null.
        activityTeamDetail = (ActivityTeamDetail) getArguments().getSerializable("data");
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_team_detail_rank_info_day_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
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
        // Called here rather than in onCreateView so the bound views exist, and it runs again on
        // each view creation.
        setData();
    }

    private void setData() {
        if (activityTeamDetail != null){
            // Needs rank info, its total rank list and at least one entry; a null at any level or
            // an empty list falls to the no-data branch.
            if (activityTeamDetail.getRankInfo() != null && activityTeamDetail.getRankInfo().getTotalRankList() != null && activityTeamDetail.getRankInfo().getTotalRankList().size() > 0){
                // The two views are toggled as a pair so that exactly one of them is visible.
                noData.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                adapter = new ActivityTeamPartDetailInfoRankAdapter(getContext(), activityTeamDetail.getRankInfo().getTotalRankList(), null);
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

    /**
     * Puts the team detail under the "data" key that onCreateView reads back.
     */
    public static ActivityTeamPartDetailInfoRankFragment getInstance(ActivityTeamDetail data) {
        ActivityTeamPartDetailInfoRankFragment fragment = new ActivityTeamPartDetailInfoRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
    }

}
