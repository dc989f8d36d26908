/*
 * Shows the ranking page of one activity: the team ranking when index is 0 and the personal
 * ranking for any other index, built from an ActivityDetail passed in the arguments. onCreateView
 * reads the arguments, turns the comma-separated activity types into unitBeanList, and inflates
 * and binds the layout once, caching it in rootView. onViewCreated then calls setData, which picks
 * the list adapter, fills the top-three podium and decides whether the divider line shows.
 * initView makes team rows open the team info screen. The host must be an
 * ActivityTeamPartDetailActivity, because onCreate casts to it.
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
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamPartDetailRankSingleAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamPartDetailRankTeamAdapter;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;
import com.dalmero.library.view.ExpandListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityTeamPartDetailRankFragment extends Fragment {

    private View rootView;

    private ActivityTeamPartDetailActivity activity;

    private ActivityDetail activityDetail;
    /**
     * The value here is overwritten from the arguments in onCreateView, so it only matters before
     * the view is created; setData treats 0 as team mode and every other value as personal mode.
     */
    private int index = 1; // 0:团队排名 1：个人排名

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

    private ActivityTeamPartDetailRankTeamAdapter teamAdapter;
    private ActivityTeamPartDetailRankSingleAdapter singleAdapter;

    /**
     * Shared by both adapters; it stays null when there is no detail or its type string is empty,
     * and null is then what the adapter receives.
     */
    private List<UnitBean> unitBeanList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if hosted by any other activity; the result is handed to the
        // adapters as their context.
        activity = (ActivityTeamPartDetailActivity) getActivity();
    }

    /**
     * The "data" and "index" keys must match the ones read in onCreateView; ActivityDetail is
     * stored with putSerializable, so it has to be Serializable.
     */
    public static ActivityTeamPartDetailRankFragment getInstance(ActivityDetail data, int index){
        ActivityTeamPartDetailRankFragment fragment = new ActivityTeamPartDetailRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        bundle.putInt("index",index);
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
        // Re-read every time the view is created, so the list and mode always follow the
        // arguments; getArguments() is only non-null when the fragment came from getInstance.
        activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        index = getArguments().getInt("index");

        // Example: "1,3" gives three entries of types 100, 1 and 3, and "1,x" gives 100, 1 and 0.
        // A bare "," splits into an empty array, so the length check leaves the list unset.
        if(activityDetail!=null&&!StringUtils.isEmpty(activityDetail.getActivityTypes())){
            String[] types = activityDetail.getActivityTypes().split(",");
            if(types!=null&&types.length>0){
                unitBeanList = new ArrayList<>();
                // This fixed entry of type 100 is always placed first, ahead of the parsed types.
                UnitBean unitBean = new UnitBean(index);
                unitBean.setType(100);
                unitBeanList.add(unitBean);
                for(int i=0;i<types.length;i++){
                    UnitBean unitBean1 = new UnitBean(index);
                    try {
                        // Integer.valueOf throws on text such as "x" or an empty piece from ",,";
                        // the catch then stores type 0.
                        unitBean1.setType(Integer.valueOf(types[i]));
                    }catch (Exception e){
                        unitBean1.setType(0);
                        e.printStackTrace();
                    }finally {
                        // Runs in finally, so every piece of the split adds exactly one entry,
                        // whether or not it parsed.
                        unitBeanList.add(unitBean1);
                    }
                }
            }
        }

        // The view is inflated and bound only once and is reused when the view is recreated;
        // binding again would repeat the view lookups for no gain.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.activity_team_detail_rank_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // A view can have only one parent; detaching the cached view from its old container stops
        // the framework throwing when it adds it to the new one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Must run after binding, since it uses listView.
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, and again every time the view is recreated.
        setData();
    }

    private void initView() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击队伍，查看队伍信息
                if(index==0&&activityDetail.getRankInfo()!=null&&activityDetail.getRankInfo().getTeamRankList()!=null
                        &&activityDetail.getRankInfo().getTeamRankList().size()>0){
                    Intent intent = new Intent(getContext(), ActivityTeamPartDetailInfoActivity.class);
                    intent.putExtra("data", activityDetail);
                    // The cast picks the Serializable overload of putExtra.
                    intent.putExtra("data_team", (Serializable) (activityDetail.getRankInfo().getTeamRankList().get(position)));
                    startActivity(intent);
                }

            }
        });
    }

    private void setData() {
        // The prompt is hidden in every branch, including the branches with no data.
        prompt.setVisibility(View.GONE);
        if(activityDetail!=null&&activityDetail.getRankInfo()!=null){ // 有数据
            if(index==0){ //团队排名

                List<ActivityTeamRank> rankList = activityDetail.getRankInfo().getTeamRankList();
                if(rankList != null && rankList.size()>0){
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    prizeDeskItem.setVisibility(View.VISIBLE);
                    prizeDeskItem.setFocusable(true);
                    prizeDeskItem.setFocusableInTouchMode(true);
                    prizeDeskItem.requestFocus();
                    // The team adapter also receives the user's own team info, unlike the personal
                    // adapter.
                    teamAdapter = new ActivityTeamPartDetailRankTeamAdapter(activity,rankList,unitBeanList,activityDetail.getTeamInfo());
                    listView.setAdapter(teamAdapter);

                    // The podium is filled by each entry's rank value, not by its list position,
                    // and entries ranked above 3 are skipped. A rank with no entry leaves its
                    // slot's text and picture untouched. The nick wins over the name unless it is
                    // empty.
                    for(ActivityTeamRank activityTeamRank : rankList){
                        if(activityTeamRank.getRank()==1){
                            if(!StringUtils.isEmpty(activityTeamRank.getNick())) {
                                nameFirst.setText(activityTeamRank.getNick());
                            }else {
                                nameFirst.setText(activityTeamRank.getName());
                            }
                            PicUtils.showTeamPic(activityTeamRank.getGuidon(), headPicFirst);
                        }
                        else if(activityTeamRank.getRank()==2){
                            if(!StringUtils.isEmpty(activityTeamRank.getNick())) {
                                nameSecond.setText(activityTeamRank.getNick());
                            }else {
                                nameSecond.setText(activityTeamRank.getName());
                            }
                            PicUtils.showTeamPic(activityTeamRank.getGuidon(), headPicSecond);
                        }
                        else if(activityTeamRank.getRank()==3){
                            if(!StringUtils.isEmpty(activityTeamRank.getNick())) {
                                nameThird.setText(activityTeamRank.getNick());
                            }else {
                                nameThird.setText(activityTeamRank.getName());
                            }
                            PicUtils.showTeamPic(activityTeamRank.getGuidon(), headPicThird);
                        }
                    }

                    //判断第一名是否是自己的队伍
                    if(activityDetail.getTeamInfo()!=null&&activityDetail.getTeamInfo().getId()>0&&rankList.get(0).getId()>0&&
                            rankList.get(0).getId()==activityDetail.getTeamInfo().getId()&&
                            (activityDetail.getTeamInfo().getRank()==0||activityDetail.getTeamInfo().getRank()>3)){
                        line.setVisibility(View.GONE);
                    }else {
                        line.setVisibility(View.VISIBLE);
                    }
                }else {
                    noData.setVisibility(View.VISIBLE);
                    // Only team mode sets this text; in personal mode noData keeps whatever text
                    // it already has.
                    noData.setText("暂无数据，敬请期待");
                    listView.setVisibility(View.GONE);
                    prizeDeskItem.setVisibility(View.GONE);
                }
            }else{ // 个人排名

                // Personal mode reads the total rank list, a different list from the team ranking.
                List<ActivityDetailRankDetail> rankList = activityDetail.getRankInfo().getTotalRankList();
                if(rankList != null && rankList.size()>0){
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    prompt.setVisibility(View.GONE);
                    prizeDeskItem.setVisibility(View.VISIBLE);
                    prizeDeskItem.setFocusable(true);
                    prizeDeskItem.setFocusableInTouchMode(true);
                    prizeDeskItem.requestFocus();
                    singleAdapter = new ActivityTeamPartDetailRankSingleAdapter(activity,rankList,unitBeanList);
                    listView.setAdapter(singleAdapter);
                    // The podium again matches on the rank value; names come straight from
                    // getUserName, and pictures go through the person loader instead of the team
                    // one.
                    for(ActivityDetailRankDetail activityDetailRankDetail : rankList){
                        if(activityDetailRankDetail.getRank()==1){
                            nameFirst.setText(activityDetailRankDetail.getUserName());
                            PicUtils.showPersonPic(activityDetailRankDetail.getPicPath(),headPicFirst);
                        }
                        else if(activityDetailRankDetail.getRank()==2){
                            nameSecond.setText(activityDetailRankDetail.getUserName());
                            PicUtils.showPersonPic(activityDetailRankDetail.getPicPath(),headPicSecond);
                        }
                        else if(activityDetailRankDetail.getRank()==3){
                            nameThird.setText(activityDetailRankDetail.getUserName());
                            PicUtils.showPersonPic(activityDetailRankDetail.getPicPath(),headPicThird);
                        }
                    }
                    // Hides the line when the first entry's user id equals the stored current user
                    // id.
                    if(rankList.get(0).getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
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
        }else { // 没有数据
            // Reached when there is no detail or no rank info at all: the list and podium are
            // hidden whatever the mode.
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            prizeDeskItem.setVisibility(View.GONE);
        }

    }

}
