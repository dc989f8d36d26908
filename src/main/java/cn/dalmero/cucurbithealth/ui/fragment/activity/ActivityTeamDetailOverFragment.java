/*
 * Shows an activity's statistics either per team or per person, chosen by the index argument, as a
 * list with a three-place podium above it. getInstance stores the ActivityDetail and the index in
 * the arguments. onCreateView reads them, builds the unit-type list the adapters share, inflates
 * and binds the layout once, and wires the row-click handler. onViewCreated then calls setData,
 * which fills the adapter and podium or shows the no-data text. setData relies on onCreateView
 * having run first, because it reads the fields and bound views set there. In team mode a row tap
 * opens the team's ranking detail screen.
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
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamDetailOverSingleAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamDetailOverTeamAdapter;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;
import com.dalmero.library.view.ExpandListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 团队统计
 */
public class ActivityTeamDetailOverFragment extends Fragment {

    /**
     * Bound by ButterKnife.bind in onCreateView through the matching binding class; every view
     * field stays null until then, so initView and setData must run after that bind.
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
    @BindView(R.id.spaceItem)
    TextView spaceItem;

    /**
     * Host activity, cast in onCreate and handed to both adapters as their context.
     */
    private ActivityTeamDetailActivity activity;
    /**
     * Inflated layout kept across onCreateView calls, so the view hierarchy is built and bound
     * only once per fragment instance.
     */
    private View rootView;
    private ActivityDetail activityDetail;
    private ActivityTeamDetailOverTeamAdapter teamAdapter;
    private ActivityTeamDetailOverSingleAdapter singleAdapter;
    private int index = 1; // 0-团队 1-个人
    /**
     * Shared by whichever adapter setData creates: one leading entry of type 100, then one entry
     * per comma-separated value of activityTypes, each built with the current index; left null
     * when the detail or its activityTypes is empty.
     */
    private List<UnitBean> unitBeanList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is cast directly, so hosting this fragment in any other activity throws
        // ClassCastException here.
        activity = (ActivityTeamDetailActivity) getActivity();
    }

    /**
     * Packs the detail under "data" and the mode under "index"; onCreateView reads the same keys,
     * so the strings must stay in step. The framework keeps the arguments, so the values survive
     * the fragment being recreated.
     */
    public static ActivityTeamDetailOverFragment getInstance(ActivityDetail activityDetail, int index){
        ActivityTeamDetailOverFragment teamDetailOverFragment = new ActivityTeamDetailOverFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityDetail);
        bundle.putInt("index", index);
        teamDetailOverFragment.setArguments(bundle);
        return teamDetailOverFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        index = getArguments().getInt("index");
        // Example: activityTypes "3,5,x" gives unit types [100, 3, 5, 0], because "x" fails to
        // parse and falls back to 0.
        if (activityDetail != null && ! StringUtils.isEmpty(activityDetail.getActivityTypes())) {
            String[] temp = activityDetail.getActivityTypes().split(",");
            if (temp != null && temp.length > 0){
                unitBeanList = new ArrayList<>();
                UnitBean unitBean = new UnitBean(index);
                unitBean.setType(100);
                unitBeanList.add(unitBean);
                for (int i = 0; i < temp.length; i++) {
                    UnitBean itemBean = new UnitBean(index);
                    try {
                        itemBean.setType(Integer.valueOf(temp[i]));
                    } catch (Exception e) {
                        // Any unparsable value, such as " 5" with a leading space, becomes type 0
                        // instead of stopping the loop.
                        itemBean.setType(0);
                        e.printStackTrace();
                    }finally {
                        // Added in finally, so the entry is kept whether parsing worked or not;
                        // this gives exactly one entry per split value after the leading one.
                        unitBeanList.add(itemBean);
                    }
                }
            }
        }
        // Inflate and bind only on the first call; later calls reuse the bound views as they are.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_team_detail_over_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // A View may have only one parent, so a reused rootView still attached to its old
        // container must be detached, or returning it for a new container fails with
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Must follow the bind above, since it uses listView.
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
                // Taps act only in team mode with a non-empty team list; in individual mode they
                // are ignored.
                if (index == 0 && activityDetail != null && activityDetail.getRankInfo() != null && activityDetail.getRankInfo().getTeamRankList() != null
                        && activityDetail.getRankInfo().getTeamRankList().size() > 0){
                    Intent intent = new Intent(getContext(), ActivityTeamDetailRankInfoActivity.class);
                    intent.putExtra("data", activityDetail);
                    // position indexes straight into teamRankList, the same list the team adapter
                    // displays; the cast selects the Serializable overload of putExtra.
                    intent.putExtra("data_team", (Serializable) activityDetail.getRankInfo().getTeamRankList().get(position));
                    startActivity(intent);
                }
            }
        });
    }

    private void setData(){
        // Hidden by default; only the individual branch with data shows it again.
        prompt.setVisibility(View.GONE);
        if (activityDetail != null && activityDetail.getRankInfo() != null) {
            if (index == 0){
                // INVISIBLE rather than GONE keeps the space this view takes in the layout.
                spaceItem.setVisibility(View.INVISIBLE);
                List<ActivityTeamRank> teamRankList = activityDetail.getRankInfo().getTeamRankList();
                if (teamRankList != null && teamRankList.size() > 0) {
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    prizeDeskItem.setVisibility(View.VISIBLE);
                    // In touch mode requestFocus succeeds only on a view that is focusable in
                    // touch mode, so both flags are set first.
                    prizeDeskItem.setFocusable(true);
                    prizeDeskItem.setFocusableInTouchMode(true);
                    prizeDeskItem.requestFocus();
                    teamAdapter = new ActivityTeamDetailOverTeamAdapter(activity, teamRankList, unitBeanList, activityDetail.getTeamInfo());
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
                        }else if (temp.getRank() == 2){
                            if (! StringUtils.isEmpty(temp.getNick())){
                                nameSecond.setText(temp.getNick());
                            }else {
                                nameSecond.setText(temp.getName());
                            }
                            PicUtils.showTeamPic(temp.getGuidon(), headPicSecond);
                        }else if (temp.getRank() == 3){
                            if (! StringUtils.isEmpty(temp.getNick())){
                                nameThird.setText(temp.getNick());
                            }else {
                                nameThird.setText(temp.getName());
                            }
                            PicUtils.showTeamPic(temp.getGuidon(), headPicThird);
                        }
                    }
                    // Hides line only when teamInfo and the first entry have the same positive id.
                    // For example, both being 7 hides it, while a 0 id on either side or differing
                    // ids show it.
                    if ((activityDetail.getTeamInfo() != null && activityDetail.getTeamInfo().getId() > 0 && teamRankList.get(0).getId() > 0)
                            && teamRankList.get(0).getId() == activityDetail.getTeamInfo().getId()) {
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
                spaceItem.setVisibility(View.INVISIBLE);
                // Any index other than 0 lands here and reads totalRankList.
                List<ActivityDetailRankDetail> singleRankList = activityDetail.getRankInfo().getTotalRankList();
                if (singleRankList != null && singleRankList.size() > 0){
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    prompt.setVisibility(View.VISIBLE);
                    prizeDeskItem.setVisibility(View.VISIBLE);
                    prizeDeskItem.setFocusable(true);
                    prizeDeskItem.setFocusableInTouchMode(true);
                    prizeDeskItem.requestFocus();
                    singleAdapter = new ActivityTeamDetailOverSingleAdapter(activity, singleRankList, unitBeanList);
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
                    // line is hidden when the first entry's userId equals the user id from
                    // CuApplication's http data preference, and shown otherwise.
                    if (singleRankList.get(0).getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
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
            // Without a detail or rank info, both modes fall back to the no-data text.
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            prizeDeskItem.setVisibility(View.GONE);
        }
    }

}
