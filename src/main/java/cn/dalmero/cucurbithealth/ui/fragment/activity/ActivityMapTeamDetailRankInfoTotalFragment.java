/*
 * Builds the list of team members' cumulative totals for a map-based activity and labels each
 * entry with the map station it has reached. getInstance packs the team detail and map info into
 * the arguments. onCreateView unpacks them and inflates the layout once, reusing it on later
 * calls. onViewCreated then runs setData, which compares each entry's step, running or cycling
 * total against the stations' arrive values and then binds the list adapter. The station fields
 * are written onto the rank entry objects themselves, so the adapter sees them through the
 * original total rank list.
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
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapData;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapInfo;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapTeamDetailRankInfoActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapRankRankSingleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityMapTeamDetailRankInfoTotalFragment extends Fragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.noData)
    TextView noData;
    private ActivityMapRankRankSingleAdapter adapter;
    private ActivityMapTeamDetailRankInfoActivity activity;
    private ActivityTeamDetail activityTeamDetail;
    private ActivityMapInfo mapInfo;
    private List<ActivityMapData> mapDataList;
    private int index=0;
    private List<ActivityDetailRankDetail> detailRankDetails;
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an ActivityMapTeamDetailRankInfoActivity, or this cast throws
        // ClassCastException.
        activity = (ActivityMapTeamDetailRankInfoActivity)getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityTeamDetail = (ActivityTeamDetail) getArguments().getSerializable("data");
        // The "index" key carries the map info object, not a number, and must match the key
        // written in getInstance.
        mapInfo = (ActivityMapInfo) getArguments().getSerializable("index");
        // The view is inflated and bound only on the first call, so the bound fields keep pointing
        // at the same cached views afterwards.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.activity_team_detail_rank_info_day_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }

        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent != null){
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

    private void initView() {
    }

    private void setData() {
/**
 * 地图类型：2 => 步数，4 => 跑步距离，5 => 骑行距离
 */
        if(activityTeamDetail == null||activityTeamDetail.getRankInfo() == null||activityTeamDetail.getRankInfo().getTotalRankList() == null||activityTeamDetail.getRankInfo().getTotalRankList().size() <= 0){
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            // When there are rank entries but no stations, neither branch runs, so no adapter is
            // set and both views keep their current visibility.
            if (mapInfo != null && mapInfo.getMapDataList() != null && mapInfo.getMapDataList().size() > 0) {
                mapDataList = new ArrayList<>(mapInfo.getMapDataList());
                // The copy holds the same entry objects as the rank list, so setting station
                // fields on it also changes the entries the adapter is given later.
                detailRankDetails = new ArrayList<>(activityTeamDetail.getRankInfo().getTotalRankList());
                Collections.reverse(detailRankDetails);
                int stationIndex = 0;
                for (ActivityMapData mapData : mapDataList) {
                    // Station 0 is skipped because each pass checks the range between the previous
                    // station and this one, so with only one station nothing is assigned.
                    if (!(stationIndex == 0) && detailRankDetails != null && detailRankDetails.size() > 0) {
                        for (ActivityDetailRankDetail detail : detailRankDetails) {
                            int value = 0;
                            // Any map type other than 2, 4 or 5 leaves value at 0.
                            switch (mapInfo.getType()) {
                                case 2:
                                    value = detail.getSteps();
                                    break;
                                case 4:
                                    value = detail.getDistance();
                                    break;
                                case 5:
                                    value = detail.getCycleDistance();
                                    break;
                            }
                            // An entry whose total lies in the range from the previous station's
                            // arrive value (inclusive) to this station's arrive value (exclusive)
                            // gets station number stationIndex and the previous station's name.
                            // For example, with arrive values 0, 1000 and 5000, a total of 3000
                            // matches at index 2 and gets number 2 with the name of station 1.
                            if (value >= mapDataList.get(stationIndex - 1).getArriveValue() && value < mapData.getArriveValue()) {
                                detail.setStationNum(stationIndex);
                                detail.setStationName(mapDataList.get(stationIndex - 1).getName());
                            }
                            // At the last station, entries still without a positive number are
                            // those that fell outside every range. A total at or beyond the final
                            // arrive value, such as 6000 with the values above, becomes number 3
                            // with the last station's name; any other total falls back to number 1
                            // with the first station's name.
                            if (stationIndex == mapDataList.size() - 1 && detail.getStationNum() <= 0) {
                                if (value >= mapData.getArriveValue()) {
                                    detail.setStationName(mapDataList.get(stationIndex).getName());
                                    detail.setStationNum(stationIndex + 1);
                                } else {
                                    detail.setStationName(mapDataList.get(0).getName());
                                    detail.setStationNum(1);
                                }
                            }
                        }
                    }
                    stationIndex++;
                }
                // Puts the copy back into the original order after the pass.
                Collections.reverse(detailRankDetails);
                adapter = new ActivityMapRankRankSingleAdapter(getContext(), activityTeamDetail.getRankInfo().getTotalRankList(), null,mapInfo);
                listView.setAdapter(adapter);
                noData.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both objects are stored as Serializable arguments, so they are available again when Android
     * recreates the fragment.
     */
    public static ActivityMapTeamDetailRankInfoTotalFragment getInstance(ActivityTeamDetail activityTeamDetail, ActivityMapInfo mapInfo){
        ActivityMapTeamDetailRankInfoTotalFragment fragment = new ActivityMapTeamDetailRankInfoTotalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityTeamDetail);
        bundle.putSerializable("index", mapInfo);
        fragment.setArguments(bundle);
        return fragment;
    }
}
