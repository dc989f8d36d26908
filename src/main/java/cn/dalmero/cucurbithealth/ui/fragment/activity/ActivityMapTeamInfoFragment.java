/*
 * Loads a team's ranking for a map-based activity each time the fragment resumes, and shows each
 * member with the station they have reached. getInstance stores the activity detail and team info
 * as arguments, and onCreateView reads them and inflates the layout once. onResume calls setData,
 * which either shows the empty state or starts loadTeamInfo through the host activity's
 * httpManager. A successful response is kept in activityTeamDetail and posted as an
 * ActivityMapEvent on EventBus. It is then passed to setResultData, which assigns stations from
 * the map's arrive values and binds the adapter. Whether a load has already succeeded decides if
 * the progress bar and error layout appear.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapData;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamInfo;
import cn.dalmero.cucurbithealth.model.event.activity.ActivityMapEvent;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityTeamDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityRequest;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapTeamInfoActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapRankRankSingleAdapter;

import com.dalmero.library.view.ExpandListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityMapTeamInfoFragment extends Fragment {
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.topItem)
    LinearLayout topItem;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.noBankData)
    TextView noBankData;
    /**
     * Holds the last successful response and stays null until the first load succeeds; onStart and
     * onError check it to tell a first load from a refresh.
     */
    private ActivityTeamDetail activityTeamDetail;
    private ActivityMapTeamInfoActivity activity;
    private ActivityDetail activityDetail;
    private View rootView;
    private List<ActivityMapData> mapDataList;
    private List<ActivityDetailRankDetail> detailRankDetails;
    private ActivityMapRankRankSingleAdapter singleAdapter;
    private ActivityTeamInfo activityTeamInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an ActivityMapTeamInfoActivity, because loadTeamInfo sends its request
        // through that activity's httpManager.
        activity = (ActivityMapTeamInfoActivity)getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        activityTeamInfo = (ActivityTeamInfo) getArguments().getSerializable("teamInfo");
        // The view is inflated and bound only on the first call, so the ButterKnife fields stay
        // tied to the cached view.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.activity_map_team_info_fragment_layout, null);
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

    public static ActivityMapTeamInfoFragment getInstance(ActivityDetail activityDetail, ActivityTeamInfo activityTeamInfo){
        ActivityMapTeamInfoFragment fragment = new ActivityMapTeamInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityDetail);
        bundle.putSerializable("teamInfo", activityTeamInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the load starts here, the ranking is fetched again every time the fragment
        // returns to the foreground, not just once.
        setData();
    }

    private void initView() {
    }

    private void setData() {
        // activityTeamInfo is only checked for null here; the request takes its team id from
        // activityDetail's own team info.
        if(activityDetail == null||activityTeamInfo == null){
            noData.setVisibility(View.VISIBLE);
            topItem.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }else {
            loadTeamInfo();
        }
    }

    /**
     * Bound to the retry button in the error layout, this sends the same request again without
     * re-checking the arguments.
     */
    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view) {
        loadTeamInfo();
    }

    private void loadTeamInfo() {
        ActivityRequest request = new ActivityRequest();
        request.setActivityId(activityDetail.getActivityId());
        // Requires activityDetail and its team info to be non-null.
        request.setTeamId(activityDetail.getTeamInfo().getId());

        ActivityTeamDetailApi activityTeamDetailApi = new ActivityTeamDetailApi(new HttpOnNextListener<ActivityTeamDetail>() {

            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                noBankData.setVisibility(View.GONE);
                // The spinner appears only on the first load; on a refresh the previous list stays
                // visible instead.
                if(activityTeamDetail == null){
                    progreeLoad.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                progreeLoad.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // An error after an earlier success is not shown, so the old ranking stays on
                // screen.
                if(activityTeamDetail == null){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ActivityTeamDetail data) {
                errorLayout.setVisibility(View.GONE);
                // A missing or empty total rank list hides the list and shows noBankData, leaving
                // activityTeamDetail unchanged.
                if(data == null||data.getRankInfo() == null||data.getRankInfo().getTotalRankList() == null||data.getRankInfo().getTotalRankList().size() <= 0){
                    listView.setVisibility(View.GONE);
                    noBankData.setVisibility(View.VISIBLE);
                }else {
                    listView.setVisibility(View.VISIBLE);
                    topItem.setVisibility(View.VISIBLE);
                    noBankData.setVisibility(View.GONE);
                    activityTeamDetail = data;
                    // Subscribers receive this same data object, and the event is posted before
                    // setResultData writes station fields onto its rank entries.
                    EventBus.getDefault().post(new ActivityMapEvent(data));
                    setResultData();
                }
            }
        }, activity);
        activityTeamDetailApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(activityTeamDetailApi);
    }

    private void setResultData() {
        //排名数据
        if(activityDetail == null || activityDetail.getMapInfo() == null || activityDetail.getMapInfo().getMapDataList() == null || activityDetail.getMapInfo().getMapDataList().size() <= 0){
            return;
        }
        mapDataList = new ArrayList<>(activityDetail.getMapInfo().getMapDataList());
        if(activityTeamDetail.getRankInfo() != null) {
            // This copies the list but not its entries, so the station fields set below also land
            // on the objects inside activityTeamDetail.
            detailRankDetails = new ArrayList<>(activityTeamDetail.getRankInfo().getTotalRankList());
            Collections.reverse(detailRankDetails);
        }
        int index = 0;
        for (ActivityMapData mapData : mapDataList) {
            // 下标为0、排名集合为空或活动状态不大于4的时候，不进行循环判断
            if (!(index == 0) && detailRankDetails != null && detailRankDetails.size() > 0 && activityDetail.getStatus() > 4) {
                for (ActivityDetailRankDetail activityTeamDetailRankInfo : detailRankDetails) {
                    // 地图类型：2 步数，4 跑步距离，5 骑行距离
                    int value = 0;
                    switch (activityDetail.getMapInfo().getType()){
                        case 2: value = activityTeamDetailRankInfo.getSteps(); break;
                        case 4: value = activityTeamDetailRankInfo.getDistance(); break;
                        case 5: value = activityTeamDetailRankInfo.getCycleDistance(); break;
                    }
                    // Uses the same range rule as the total-rank fragment: a total of 3000 against
                    // arrive values 0, 1000 and 5000 matches at index 2 and gets number 2 with
                    // station 1's name.
                    if (value >= mapDataList.get(index-1).getArriveValue() && value < mapData.getArriveValue()){
                        activityTeamDetailRankInfo.setStationNum(index);
                        activityTeamDetailRankInfo.setStationName(mapDataList.get(index-1).getName());
                    }
                    // Entries that never matched a range get the last station's name and number
                    // index+1 when their total is at or beyond the final arrive value; otherwise
                    // they get number 1 and the first station's name.
                    if (index == mapDataList.size()-1&&activityTeamDetailRankInfo.getStationNum() <= 0){
                        if(value >= mapData.getArriveValue()){
                            activityTeamDetailRankInfo.setStationName(mapDataList.get(index).getName());
                            activityTeamDetailRankInfo.setStationNum(index+1);
                        }else {
                            activityTeamDetailRankInfo.setStationName(mapDataList.get(0).getName());
                            activityTeamDetailRankInfo.setStationNum(1);
                        }
                    }
                }
            }
            index++;
        }

        // onSuccess calls this method only after confirming that the total rank list is non-empty,
        // so detailRankDetails has at least one entry here.
        Collections.reverse(detailRankDetails);
        // The separator line is hidden when the first entry's user id equals the one stored in the
        // HTTP data preference and that entry's rank is 0 or above 3; in every other case it is
        // shown.
        if(detailRankDetails.get(0).getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && (detailRankDetails.get(0).getRank()==0||detailRankDetails.get(0).getRank() > 3)){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
        // The adapter gets the copy, which is back in the response's order after the second
        // reverse.
        singleAdapter = new ActivityMapRankRankSingleAdapter(activity, detailRankDetails, activityDetail.getMapInfo());
        listView.setAdapter(singleAdapter);
    }

}
