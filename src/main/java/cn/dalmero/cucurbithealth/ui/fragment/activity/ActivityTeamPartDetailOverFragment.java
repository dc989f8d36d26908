/*
 * Shows the ranking for an activity, either by team when index is 0 or by person for any other
 * index, using an ActivityDetail passed in through getInstance arguments. onCreateView reads those
 * arguments, builds unitBeanList from the comma-separated activity types, inflates and binds the
 * layout once, and sets the list click handler. onViewCreated then calls setData, which fills the
 * list adapter and the top-three podium or shows the no-data text instead. In team mode, tapping a
 * row opens the detail screen for that team. The host must be ActivityTeamPartDetailActivity,
 * because onCreate casts to it.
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
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamPartDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamPartDetailInfoActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamPartDetailOverSingleAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamPartDetailOverTeamAdapter;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;
import com.dalmero.library.view.ExpandListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityTeamPartDetailOverFragment extends Fragment {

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
    // bean
    private ActivityDetail activityDetail;
    /**
     * Column descriptors handed to both adapters: one entry of type 100 first, then one entry per
     * piece of the types string; it stays null when the detail is missing, its types string is
     * empty, or splitting yields no pieces (for example ",").
     */
    private List<UnitBean> unitBeanList;

    // view
    private View rootView;

    // adapter
    private ActivityTeamPartDetailOverSingleAdapter singleAdapter;
    private ActivityTeamPartDetailOverTeamAdapter teamAdapter;
    /**
     * Any value other than 0 is treated as individual, both in setData and in the row click
     * handler.
     */
    private int index = 1; // 0：集体； 1：个人
    private ActivityTeamPartDetailActivity activity;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the fragment is attached to any other activity; the reference is
        // passed to the adapters as their first argument.
        activity = (ActivityTeamPartDetailActivity) getActivity();
    }

    /**
     * Detail and mode travel as arguments under the keys "data" and "index", which onCreateView
     * reads back, so they survive the fragment being recreated.
     */
    public static ActivityTeamPartDetailOverFragment getInstance(ActivityDetail activityDetail, int index) {
        ActivityTeamPartDetailOverFragment fragment = new ActivityTeamPartDetailOverFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityDetail);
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
        // Arguments are reread on every onCreateView, so the fields match the arguments even when
        // rootView is reused.
        activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        index = getArguments().getInt("index");
        // For example, a types string "1,3" produces unitBeanList entries of type 100, 1 and 3,
        // each built with the current index.
        String types = ((activityDetail != null) && (!StringUtils.isEmpty(activityDetail.getActivityTypes()))) ? activityDetail.getActivityTypes() : null;
        if(types!=null){
            String[] type = types.split(",");
            if(type!=null&&type.length>0){
                unitBeanList = new ArrayList<>();
                UnitBean unitBeantotal = new UnitBean(index);
                unitBeantotal.setType(100);
                unitBeanList.add(unitBeantotal);
                for (int i = 0; i < type.length; i++) {
                    UnitBean bean = new UnitBean(index);
                    try {
                        // A piece that is not a number, such as "a", falls back to type 0; finally
                        // still adds the bean, so the list keeps one entry per split piece.
                        bean.setType(Integer.valueOf(type[i]));
                    } catch (Exception e) {
                        bean.setType(0);
                        e.printStackTrace();
                    }finally {
                        unitBeanList.add(bean);
                    }
                }
            }
        }
        // The layout is inflated and bound only on the first call; later calls reuse the same view
        // tree and bound fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_team_detail_over_fragment_layout, null);//创建并实例化fragment页面
            ButterKnife.bind(this, rootView);
        }
        // A reused rootView can still be attached to a previous container; removing it lets the
        // caller add it again, since a view with a parent cannot be added elsewhere.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every onCreateView, replacing the item click listener each time.
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filling runs here because every bound view already exists once onCreateView has
        // returned.
        setData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into teamRankList, the same list the team adapter was
                // built from in setData, so row and team match; rows in individual mode do
                // nothing.
                if ((index == 0) && (activityDetail != null) && (activityDetail.getRankInfo() != null) && (activityDetail.getRankInfo().getTeamRankList()) != null
                        && (activityDetail.getRankInfo().getTeamRankList()).size() > 0){
                    Intent intent = new Intent(getContext(), ActivityTeamPartDetailInfoActivity.class);
                    intent.putExtra("data", activityDetail);
                    intent.putExtra("data_team", (Serializable) activityDetail.getRankInfo().getTeamRankList().get(position));
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * 设置数据
     */
    private void setData() {
        prompt.setVisibility(View.GONE);
        // With no detail or no rank info, only the no-data text shows, and neither mode's list nor
        // podium is filled.
        if (activityDetail == null || (activityDetail.getRankInfo() == null)) {
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            prizeDeskItem.setVisibility(View.GONE);
            return;
        }
        if(index == 0){// 集体
            spaceItem.setVisibility(View.INVISIBLE);
            final List<ActivityTeamRank> teamRankList = activityDetail.getRankInfo().getTeamRankList();
            if (teamRankList != null && teamRankList.size() > 0) {
                // 列表数据
                noData.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                prizeDeskItem.setVisibility(View.VISIBLE);
                prizeDeskItem.setFocusable(true);
                prizeDeskItem.setFocusableInTouchMode(true);
                prizeDeskItem.requestFocus();
                // 设置adapter
                teamAdapter = new ActivityTeamPartDetailOverTeamAdapter(activity, teamRankList, unitBeanList, activityDetail.getTeamInfo());
                listView.setAdapter(teamAdapter);
                // 前三名
                for (ActivityTeamRank teamRank : teamRankList) {
                    if(teamRank.getRank()==1){
                        if (!StringUtils.isEmpty(teamRank.getNick())) {
                            nameFirst.setText(teamRank.getNick());
                        } else {
                            nameFirst.setText(teamRank.getName());
                        }
                        PicUtils.showTeamPic(teamRank.getGuidon(), headPicFirst);
                    }else if(teamRank.getRank()==2){
                        if (!StringUtils.isEmpty(teamRank.getNick())) {
                            nameSecond.setText(teamRank.getNick());
                        } else {
                            nameSecond.setText(teamRank.getName());
                        }
                        PicUtils.showTeamPic(teamRank.getGuidon(), headPicSecond);
                    } else if(teamRank.getRank()==3){
                        if (!StringUtils.isEmpty(teamRank.getNick())) {
                            nameThird.setText(teamRank.getNick());
                        } else {
                            nameThird.setText(teamRank.getName());
                        }
                        PicUtils.showTeamPic(teamRank.getGuidon(), headPicThird);
                    }
                }
                // The divider is hidden only when the first listed team has the same positive id
                // as getTeamInfo; for example, ids 7 and 7 hide it, while a team info id of 0
                // keeps it visible.
                if(activityDetail.getTeamInfo()!=null&&activityDetail.getTeamInfo().getId()>0&&teamRankList.get(0).getId()>0
                        &&teamRankList.get(0).getId() == activityDetail.getTeamInfo().getId()){
                    line.setVisibility(View.GONE);
                }else{
                    line.setVisibility(View.VISIBLE);
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                // Only the team branch replaces the no-data text; the individual branch keeps the
                // text from the layout.
                noData.setText("暂无数据，敬请期待");
                listView.setVisibility(View.GONE);
                prizeDeskItem.setVisibility(View.GONE);
            }
        }else{ // 个人
            spaceItem.setVisibility(View.INVISIBLE);
            final List<ActivityDetailRankDetail> totalRankList = activityDetail.getRankInfo().getTotalRankList();
            if (totalRankList != null && totalRankList.size() > 0) {
                // 列表数据
                noData.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                prompt.setVisibility(View.GONE);
                prizeDeskItem.setVisibility(View.VISIBLE);
                prizeDeskItem.setFocusable(true);
                prizeDeskItem.setFocusableInTouchMode(true);
                prizeDeskItem.requestFocus();
                // 设置adapter
                singleAdapter = new ActivityTeamPartDetailOverSingleAdapter(activity, totalRankList, unitBeanList);
                listView.setAdapter(singleAdapter);
                // 前三名
                for (ActivityDetailRankDetail rankDetail : totalRankList) {
                    if (rankDetail.getRank() == 1) {
                        nameFirst.setText(rankDetail.getUserName());
                        PicUtils.showPersonPic(rankDetail.getPicPath(), headPicFirst);
                    } else if (rankDetail.getRank() == 2) {
                        nameSecond.setText(rankDetail.getUserName());
                        PicUtils.showPersonPic(rankDetail.getPicPath(), headPicSecond);
                    } else if (rankDetail.getRank() == 3) {
                        nameThird.setText(rankDetail.getUserName());
                        PicUtils.showPersonPic(rankDetail.getPicPath(), headPicThird);
                    }
                }
                // The divider is hidden when the first listed entry's user id equals the user id
                // stored in the application's HTTP data preference.
                if(totalRankList.get(0).getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
                    line.setVisibility(View.GONE);
                }else{
                    line.setVisibility(View.VISIBLE);
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                prizeDeskItem.setVisibility(View.GONE);
            }
        }
    }
}
