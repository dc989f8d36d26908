/*
 * Shows an activity's final ranking as a top-three podium above a full list: team ranking when the
 * "index" argument is 0, individual ranking for any other value. getInstance puts the
 * ActivityDetail and the mode into the arguments. onCreateView reads them, builds the unit list
 * handed to the adapters, inflates and binds the view once, and registers with EventBus, and
 * onViewCreated then fills the views through setData. Pull-to-refresh posts an
 * ActivityRankRefreshEvent, and an ActivityDetail delivered back through EventBus replaces the
 * data and reruns setData.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamRank;
import cn.dalmero.cucurbithealth.model.bean.activity.UnitBean;
import cn.dalmero.cucurbithealth.model.event.activity.ActivityRankRefreshEvent;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapRankActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapTeamDetailRankInfoActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapRankOverSingleAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapRankRankTeamAdapter;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;
import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityMapRankOverFragment extends Fragment {
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.prizeDeskItem)
    LinearLayout prizeDeskItem;
    @BindView(R.id.nameSecond)
    TextView nameSecond;
    @BindView(R.id.headPicSecond)
    CircularImageView headPicSecond;
    @BindView(R.id.nameFirst)
    TextView nameFirst;
    @BindView(R.id.headPicFirst)
    CircularImageView headPicFirst;
    @BindView(R.id.nameThird)
    TextView nameThird;
    @BindView(R.id.headPicThird)
    CircularImageView headPicThird;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.spaceItem)
    TextView spaceItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Detail currently shown; set from the arguments in onCreateView and replaced by each non-null
     * ActivityDetail event.
     */
    private ActivityDetail activityDetail;

    /**
     * Host cast in onCreate and passed to whichever adapter setData builds; a host of any other
     * class fails the cast.
     */
    private ActivityMapRankActivity activity;

    private ActivityMapRankOverSingleAdapter singleAdapter;
    private ActivityMapRankRankTeamAdapter teamAdapter;

    /**
     * Inflated once per fragment instance and reused each time onCreateView runs again, so the
     * ButterKnife fields keep pointing at this same tree.
     */
    private View rootView;

    /**
     * Descriptors passed to both adapters: a type-100 entry first, then one entry per
     * comma-separated activity type. Stays null while the detail has no activity types.
     */
    private List<UnitBean> unitBeanList;

    /**
     * 0 selects team ranking and anything else selects individual ranking; overwritten from the
     * arguments, where a missing key reads as 0.
     */
    private int index = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ActivityMapRankActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Arguments rather than constructor fields carry the data, so the platform can pass them again
     * when it recreates the fragment.
     */
    public static ActivityMapRankOverFragment getInstance(ActivityDetail activityDetail, int index){
        ActivityMapRankOverFragment mapRankOverFragment = new ActivityMapRankOverFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",activityDetail);
        bundle.putInt("index",index);
        mapRankOverFragment.setArguments(bundle);
        return mapRankOverFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        // Bundle.getInt yields 0 when the key is absent, which puts the fragment in team mode.
        index = getArguments().getInt("index");
        if(activityDetail != null){
            if(!StringUtils.isEmpty(activityDetail.getActivityTypes())){
                // For example, "1,3,x" gives unit types [100, 1, 3, 0]: the fixed 100 entry, two
                // parsed values, and 0 for the entry that is not an integer.
                String[] typeArray = activityDetail.getActivityTypes().split(",");
                if(typeArray != null && typeArray.length > 0){
                    unitBeanList = new ArrayList<>();
                    UnitBean time = new UnitBean(index);
                    time.setType(100);
                    unitBeanList.add(time);
                    for(int i=0; i<typeArray.length;i++){
                        UnitBean center = new UnitBean(index);
                        try {
                            center.setType(Integer.valueOf(typeArray[i]));
                        }catch (Exception e){
                            center.setType(0);
                            e.printStackTrace();
                        }finally {
                            unitBeanList.add(center);
                        }
                    }
                }
            }
        }
        // On later calls the cached view is reused as is, so state such as text set earlier in the
        // podium views carries over.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.activity_team_detail_over_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // Paired with the unregister in onDestroyView; EventBus rejects a second register of the
        // same subscriber, so the two calls must stay matched per view lifecycle.
        EventBus.getDefault().register(this);
        // A view can belong to only one parent, so the cached view is detached from the old
        // container before it is returned for the new one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        // Runs on every onCreateView, replacing the listeners on the reused views rather than
        // adding more.
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filling the views here means it happens after onCreateView has bound them.
        setData();
    }

    private void initView(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only team mode opens details. The clicked position indexes teamRankList
                // directly, the same list the team adapter is built from.
                if(index == 0){
                    if(activityDetail != null && activityDetail.getRankInfo() != null &&
                            activityDetail.getRankInfo().getTeamRankList() != null && activityDetail.getRankInfo().getTeamRankList().size() > 0){
                        Intent intent = new Intent(getContext(), ActivityMapTeamDetailRankInfoActivity.class);
                        intent.putExtra("data",activityDetail);
                        intent.putExtra("data_team",(Serializable) activityDetail.getRankInfo().getTeamRankList().get(position));
                        startActivity(intent);
                    }
                }
            }
        });
        headPicFirst.setBorderColor(ContextCompat.getColor(getContext(), R.color.rank_one_color));
        headPicSecond.setBorderColor(ContextCompat.getColor(getContext(),R.color.rank_two_color));
        headPicThird.setBorderColor(ContextCompat.getColor(getContext(),R.color.rank_three_color));
        // Only pull-down refresh is offered; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reply arrives as an ActivityDetail in refreshActivityDetail, which also ends
                // the refresh animation.
                EventBus.getDefault().post(new ActivityRankRefreshEvent());
            }
        });
    }

    private void setData(){
        // The prompt stays hidden in every branch.
        prompt.setVisibility(View.GONE);
        if(activityDetail != null && activityDetail.getRankInfo() != null){
            if(index == 0){
                spaceItem.setVisibility(View.GONE);
                List<ActivityTeamRank> teamRanks = activityDetail.getRankInfo().getTeamRankList();
                if(teamRanks != null && teamRanks.size() > 0){
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    prizeDeskItem.setVisibility(View.VISIBLE);
                    prizeDeskItem.setFocusable(true);
                    prizeDeskItem.setFocusableInTouchMode(true);
                    prizeDeskItem.requestFocus();
                    teamAdapter = new ActivityMapRankRankTeamAdapter(activity, teamRanks, unitBeanList,activityDetail.getMapInfo());
                    listView.setAdapter(teamAdapter);
                    // Entries with ranks 1 to 3 fill the matching podium slots, preferring the
                    // nickname over the name. A later entry with the same rank overwrites an
                    // earlier one, and a slot with no matching rank keeps its previous text and
                    // picture.
                    for(ActivityTeamRank teamRankDetail : teamRanks){
                        if(teamRankDetail.getRank() == 1){
                            if(!StringUtils.isEmpty(teamRankDetail.getNick())){
                                nameFirst.setText(teamRankDetail.getNick());
                            } else {
                                nameFirst.setText(teamRankDetail.getName());
                            }
                            PicUtils.showTeamPic(teamRankDetail.getGuidon(), headPicFirst);
                        } else if(teamRankDetail.getRank() == 2){
                            if(!StringUtils.isEmpty(teamRankDetail.getNick())){
                                nameSecond.setText(teamRankDetail.getNick());
                            } else {
                                nameSecond.setText(teamRankDetail.getName());
                            }
                            PicUtils.showTeamPic(teamRankDetail.getGuidon(), headPicSecond);
                        } else if(teamRankDetail.getRank() == 3){
                            if(!StringUtils.isEmpty(teamRankDetail.getNick())){
                                nameThird.setText(teamRankDetail.getNick());
                            } else {
                                nameThird.setText(teamRankDetail.getName());
                            }
                            PicUtils.showTeamPic(teamRankDetail.getGuidon(), headPicThird);
                        }
                    }
                    // The first list entry, not the rank-1 entry, is compared with the user's
                    // team, and both ids must be positive. For example, a team id of 7 with a
                    // first entry id of 7 hides the line, while a team id of 0 always shows it.
                    if(activityDetail.getTeamInfo() != null && activityDetail.getTeamInfo().getId() > 0 && teamRanks.get(0).getId() > 0 &&
                            teamRanks.get(0).getId() == activityDetail.getTeamInfo().getId()){
                        line.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                    }

                } else {
                    noData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    prizeDeskItem.setVisibility(View.GONE);
                }
            } else {
                // Individual mode builds the same layout from totalRankList with the single-person
                // adapter.
                spaceItem.setVisibility(View.GONE);
                List<ActivityDetailRankDetail> singleRanks = activityDetail.getRankInfo().getTotalRankList();
                if(singleRanks != null && singleRanks.size() > 0){
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    prompt.setVisibility(View.GONE);
                    prizeDeskItem.setVisibility(View.VISIBLE);
                    prizeDeskItem.setFocusable(true);
                    prizeDeskItem.setFocusableInTouchMode(true);
                    prizeDeskItem.requestFocus();
                    singleAdapter = new ActivityMapRankOverSingleAdapter(activity, singleRanks, unitBeanList,activityDetail.getMapInfo());
                    listView.setAdapter(singleAdapter);
                    // Individual entries have no nickname fallback; the user name is always used,
                    // with a person picture in place of a team picture.
                    for(ActivityDetailRankDetail singleRankDetail : singleRanks){
                        if(singleRankDetail.getRank() == 1){
                            nameFirst.setText(singleRankDetail.getUserName());
                            PicUtils.showPersonPic(singleRankDetail.getPicPath(), headPicFirst);
                        } else if(singleRankDetail.getRank() == 2){
                            nameSecond.setText(singleRankDetail.getUserName());
                            PicUtils.showPersonPic(singleRankDetail.getPicPath(), headPicSecond);
                        } else if(singleRankDetail.getRank() == 3){
                            nameThird.setText(singleRankDetail.getUserName());
                            PicUtils.showPersonPic(singleRankDetail.getPicPath(), headPicThird);
                        }
                    }
                    // Compares the first entry's user id with the stored current user id; a null
                    // id on the first entry always shows the line.
                    if(singleRanks.get(0).getUserId() != null && singleRanks.get(0).getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
                        line.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    prizeDeskItem.setVisibility(View.GONE);
                }
            }
        } else {
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            prizeDeskItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away stops events from reaching views that are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because the handler updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshActivityDetail(ActivityDetail activityDetail){
        // Ends the pull-to-refresh even when the event carries no detail; skipped while the view
        // field is unset.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        if(activityDetail != null){
            this.activityDetail = activityDetail;
            if(activityDetail != null){
                // The unit list is rebuilt only when the new detail has activity types; otherwise
                // the previous list, possibly null, is kept.
                if(!StringUtils.isEmpty(activityDetail.getActivityTypes())){
                    String[] typeArray = activityDetail.getActivityTypes().split(",");
                    if(typeArray != null && typeArray.length > 0){
                        unitBeanList = new ArrayList<>();
                        UnitBean time = new UnitBean(index);
                        time.setType(100);
                        unitBeanList.add(time);
                        for(int i=0; i<typeArray.length;i++){
                            UnitBean center = new UnitBean(index);
                            try {
                                center.setType(Integer.valueOf(typeArray[i]));
                            }catch (Exception e){
                                center.setType(0);
                                e.printStackTrace();
                            }finally {
                                unitBeanList.add(center);
                            }
                        }
                    }
                }
            }
            // Builds a new adapter from the replaced detail rather than updating the existing one.
            setData();
        }
    }
}
