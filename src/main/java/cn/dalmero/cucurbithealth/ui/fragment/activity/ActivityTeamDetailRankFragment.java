/*
 * Shows an activity's leaderboard, by team when index is 0 and by person otherwise, as a list with
 * a three-place podium above it. getInstance stores the ActivityDetail and the mode in the
 * arguments. onCreateView reads them, builds the unit-type list, inflates and binds the layout
 * once, and installs the row-click handler. onViewCreated then runs setData to fill the adapter
 * and podium or show the no-data text. Compared with the statistics fragment, it uses the ranking
 * adapters and layout, keeps the prompt hidden in both modes, and adds a rank test before hiding
 * line.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamDetailRankInfoActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamDetailRankSingleAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamDetailRankTeamAdapter;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;
import com.dalmero.library.view.ExpandListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 排行榜
 */
public class ActivityTeamDetailRankFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before it, so nothing that touches these
     * views may run earlier.
     */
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

    /**
     * Host activity from onCreate, used as the adapters' context.
     */
    private ActivityTeamDetailActivity activity;
    /**
     * Kept after the first inflate, so later onCreateView calls return the same, already bound
     * hierarchy.
     */
    private View rootView;
    private ActivityDetail activityDetail;
    private ActivityTeamDetailRankTeamAdapter teamAdapter;
    private ActivityTeamDetailRankSingleAdapter singleAdapter;
    private int index = 1; // 0-团队 1-个人
    /**
     * Built in onCreateView from activityTypes and given to both adapters; null if the detail or
     * its activityTypes is empty.
     */
    private List<UnitBean> unitBeanList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is not an ActivityTeamDetailActivity.
        activity = (ActivityTeamDetailActivity) getActivity();
    }

    /**
     * The keys "data" and "index" written here are the ones onCreateView reads back.
     */
    public static ActivityTeamDetailRankFragment getInstance(ActivityDetail activityDetail, int index){
        ActivityTeamDetailRankFragment teamDetailRankFragment = new ActivityTeamDetailRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityDetail);
        bundle.putInt("index", index);
        teamDetailRankFragment.setArguments(bundle);
        return teamDetailRankFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        // getInt yields 0 when no index was stored, which selects team mode and overrides the
        // field's initial 1.
        index = getArguments().getInt("index");
        // Example: "2,4" yields unit types [100, 2, 4]; an empty activityTypes skips this block
        // and leaves unitBeanList as it was.
        if (activityDetail != null && ! StringUtils.isEmpty(activityDetail.getActivityTypes())) {
            String[] temp = activityDetail.getActivityTypes().split(",");
            if (temp != null && temp.length > 0){
                unitBeanList = new ArrayList<>();
                UnitBean unitBean = new UnitBean(index);
                // The fixed type-100 entry always comes first, ahead of the parsed values.
                unitBean.setType(100);
                unitBeanList.add(unitBean);
                for (int i = 0; i < temp.length; i++) {
                    UnitBean itemBean = new UnitBean(index);
                    try {
                        itemBean.setType(Integer.valueOf(temp[i]));
                    } catch (Exception e) {
                        // A value Integer.valueOf rejects, such as the empty piece from "2,,4",
                        // becomes type 0; the finally block still adds it, so the entries stay
                        // aligned with the split values.
                        itemBean.setType(0);
                        e.printStackTrace();
                    }finally {
                        unitBeanList.add(itemBean);
                    }
                }
            }
        }
        // Inflate and bind happen only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_team_detail_rank_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // Detach a reused root from its previous container, since a view that already has a parent
        // cannot be added to another.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs each time a view is returned, replacing any earlier listener on the same listView.
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    private void initView() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only team mode with a non-empty team list reacts to taps; the tapped row's
                // position picks the team from teamRankList.
                if (index == 0 && activityDetail.getRankInfo() != null && activityDetail.getRankInfo().getTeamRankList() != null
                        && activityDetail.getRankInfo().getTeamRankList().size() > 0){
                    Intent intent = new Intent(getContext(), ActivityTeamDetailRankInfoActivity.class);
                    intent.putExtra("data", activityDetail);
                    // The whole detail goes under "data" and the tapped team under "data_team",
                    // cast so putExtra takes it as Serializable.
                    intent.putExtra("data_team", (Serializable) activityDetail.getRankInfo().getTeamRankList().get(position));
                    startActivity(intent);
                }
            }
        });
    }

    private void setData(){
        // prompt starts hidden, and no branch in this fragment shows it again.
        prompt.setVisibility(View.GONE);
        if (activityDetail != null && activityDetail.getRankInfo() != null) {
            if (index == 0){
                List<ActivityTeamRank> teamRankList = activityDetail.getRankInfo().getTeamRankList();
                if (teamRankList != null && teamRankList.size() > 0) {
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    prizeDeskItem.setVisibility(View.VISIBLE);
                    // Making the podium focusable in touch mode first is what lets requestFocus
                    // succeed on a touch device.
                    prizeDeskItem.setFocusable(true);
                    prizeDeskItem.setFocusableInTouchMode(true);
                    prizeDeskItem.requestFocus();
                    teamAdapter = new ActivityTeamDetailRankTeamAdapter(activity, teamRankList, unitBeanList, activityDetail.getTeamInfo());
                    listView.setAdapter(teamAdapter);
                    // 设置领奖台数据
                    for (ActivityTeamRank temp : teamRankList){
                        if (temp.getRank() == 1){
                            if (! StringUtils.isEmpty(temp.getNick())){
                                nameFirst.setText(temp.getNick());
                            }else {
                                nameFirst.setText(temp.getName());
                            }
                            PicUtils.showTeamPic(temp.getGuidon(), headPicFirst);
                        }else if(temp.getRank() == 2){
                            if (! StringUtils.isEmpty(temp.getNick())){
                                nameSecond.setText(temp.getNick());
                            }else {
                                nameSecond.setText(temp.getName());
                            }
                            PicUtils.showTeamPic(temp.getGuidon(), headPicSecond);
                        }else if(temp.getRank() == 3){
                            if (! StringUtils.isEmpty(temp.getNick())){
                                nameThird.setText(temp.getNick());
                            }else {
                                nameThird.setText(temp.getName());
                            }
                            PicUtils.showTeamPic(temp.getGuidon(), headPicThird);
                        }
                    }
                    // Hides line only when the first entry and teamInfo share a positive id and
                    // teamInfo's rank is 0 or above 3. For example, rank 5 hides it, while rank 2
                    // shows it.
                    if ((activityDetail.getTeamInfo() != null && activityDetail.getTeamInfo().getId() > 0 && teamRankList.get(0).getId() > 0)
                            && (teamRankList.get(0).getId() == activityDetail.getTeamInfo().getId() && (activityDetail.getTeamInfo().getRank() == 0 || activityDetail.getTeamInfo().getRank() > 3))) {
                        line.setVisibility(View.GONE);
                    }else {
                        line.setVisibility(View.VISIBLE);
                    }
                }else {
                    noData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    prizeDeskItem.setVisibility(View.GONE);
                }
            }else {
                // Any index other than 0 uses totalRankList for the person ranking.
                List<ActivityDetailRankDetail> singleRankList = activityDetail.getRankInfo().getTotalRankList();
                if (singleRankList != null && singleRankList.size() > 0){
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Unlike the statistics view, prompt stays hidden even when data exists.
                    prompt.setVisibility(View.GONE);
                    prizeDeskItem.setVisibility(View.VISIBLE);
                    prizeDeskItem.setFocusable(true);
                    prizeDeskItem.setFocusableInTouchMode(true);
                    prizeDeskItem.requestFocus();
                    singleAdapter = new ActivityTeamDetailRankSingleAdapter(activity, singleRankList, unitBeanList);
                    listView.setAdapter(singleAdapter);
                    // 设置领奖台数据
                    for (ActivityDetailRankDetail temp : singleRankList){
                        if (temp.getRank() == 1){
                            nameFirst.setText(temp.getUserName());
                            PicUtils.showPersonPic(temp.getPicPath(), headPicFirst);
                        }else if (temp.getRank() == 2){
                            nameSecond.setText(temp.getUserName());
                            PicUtils.showPersonPic(temp.getPicPath(), headPicSecond);
                        }else if (temp.getRank() == 3){
                            nameThird.setText(temp.getUserName());
                            PicUtils.showPersonPic(temp.getPicPath(), headPicThird);
                        }
                    }
                    // Hidden only when the first entry's userId equals the stored user id and that
                    // entry's rank is 0 or above 3; a first entry ranked 1 that matches the user
                    // keeps line visible.
                    if (singleRankList.get(0).getUserId().equals(CuApplication.getHttpDataPreference().getUserId())
                            && (singleRankList.get(0).getRank() == 0 || singleRankList.get(0).getRank() > 3)){
                        line.setVisibility(View.GONE);
                    }else {
                        line.setVisibility(View.VISIBLE);
                    }
                }else {
                    noData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    prizeDeskItem.setVisibility(View.GONE);
                }
            }
        }else {
            // No detail or rank info: show the no-data text in either mode.
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            prizeDeskItem.setVisibility(View.GONE);
        }
    }

}
