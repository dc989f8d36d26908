/*
 * Shows a team ranking list, either the total ranking or the daily ranking, as chosen by an index
 * argument. getInstance stores the team detail and index in the arguments, and onCreateView reads
 * them back. The layout is inflated and bound once per fragment and then reused; onViewCreated
 * then calls setData, which shows either the list or the no-data text. onCreate casts the host, so
 * the fragment must sit in an ActivityTeamDetailRankInfoActivity.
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
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamDetailRankInfoActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamDetailRankInfoDayFragmentAdapter;

public class ActivityTeamDetailRankInfoDayFragment extends Fragment {

    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Re-read from the arguments on every onCreateView, so it always reflects what getInstance
     * stored.
     */
    private ActivityTeamDetail activityTeamDetail;
    private ActivityTeamDetailRankInfoDayFragmentAdapter adapter;
    /**
     * The cast in onCreate throws ClassCastException if the fragment is attached to any other
     * host.
     */
    private ActivityTeamDetailRankInfoActivity activity;
    /**
     * Cached across view recreation, so inflation and ButterKnife binding happen only on the first
     * onCreateView.
     */
    private View rootView;
    //标识是第几个
    private int index = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ActivityTeamDetailRankInfoActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The keys "data" and "index" must match those written by getInstance.
        activityTeamDetail = (ActivityTeamDetail)getArguments().getSerializable("data");
        index = getArguments().getInt("index");
        if(rootView == null){
            // Inflated with no parent; the parent check below detaches it when it is reused.
            rootView = inflater.inflate(R.layout.activity_team_detail_rank_info_day_fragment_layout, null);
            ButterKnife.bind(this,rootView);
        }
        //判断缓存布局是否有父亲，有的话删除，否则重新载入的时候会抛异常
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent!=null){
            parent.removeView(rootView);
        }

        // initView has an empty body, so this call has no effect.
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    private void setData(){
        if(activityTeamDetail!=null){
            //判断是总的，还是某一天的排行
            if(index == 1){
                // Index 1 selects the total list; any other value, such as 0 or 2, falls to the
                // daily list below. A list is shown only when rank info exists and the list holds
                // at least one entry.
                if(activityTeamDetail.getRankInfo()!=null&&activityTeamDetail.getRankInfo().getTotalRankList()!=null&&activityTeamDetail.getRankInfo().getTotalRankList().size()>0){
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // The adapter receives the index, so it knows which mode it renders; its third
                    // argument is null.
                    adapter = new ActivityTeamDetailRankInfoDayFragmentAdapter(getContext(), activityTeamDetail.getRankInfo().getTotalRankList(),null,index);
                    listView.setAdapter(adapter);
                }else{
                    //没有排行，显示没有排行提示
                    noData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }else{
                // Same null and size checks as the total branch, applied to the daily list.
                if(activityTeamDetail.getRankInfo()!=null&&activityTeamDetail.getRankInfo().getDayRankList()!=null&&activityTeamDetail.getRankInfo().getDayRankList().size()>0){
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    adapter = new ActivityTeamDetailRankInfoDayFragmentAdapter(getContext(), activityTeamDetail.getRankInfo().getDayRankList(),null,index);
                    listView.setAdapter(adapter);
                }else{
                    //没有排行，显示没有排行提示
                    noData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }else{
            // With no team detail at all, the no-data text is shown.
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Packs both values into the arguments rather than into fields, so they are available again
     * when the system recreates the fragment.
     */
    public static ActivityTeamDetailRankInfoDayFragment getInstance(ActivityTeamDetail activityTeamDetail,int index){
        ActivityTeamDetailRankInfoDayFragment fragment = new ActivityTeamDetailRankInfoDayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",activityTeamDetail);
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView(){

    }
}
