/*
 * Shows an activity's ranking either by team (index 0) or by individual (any other index), with a
 * podium for the first three and a full list below. getInstance packs the ActivityDetail and index
 * into arguments. onCreateView reads them, builds the ranking-type list, inflates and binds the
 * layout once, registers on EventBus and wires listeners, and onViewCreated then fills the views
 * through setData. Pull-to-refresh posts an ActivityRankRefreshEvent, and an ActivityDetail
 * received on the bus replaces the data, rebuilds the type list and runs setData again.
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
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapRankRankSingleAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class ActivityMapRankRankFragment extends Fragment{

    /**
     * Host activity, cast in onCreate and passed to both adapters.
     */
    private ActivityMapRankActivity activity;
    /**
     * Inflated once and kept, so later onCreateView calls reuse the same view tree instead of
     * inflating again.
     */
    private View rootView;

    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.listView)
    ExpandListView listView;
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
    @BindView(R.id.prizeDeskItem)
    LinearLayout prizeDeskItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ActivityDetail activityDetail;
    private ActivityMapRankRankTeamAdapter teamAdapter;
    private ActivityMapRankRankSingleAdapter singleAdapter;

    //排名类型参数
    private List<UnitBean> unitBeanList;
    /**
     * Selects the ranking mode: 0 for teams, anything else for individuals. It is overwritten from
     * the arguments in onCreateView, so the default of 1 only holds before that.
     */
    private int index = 1;

    public ActivityMapRankRankFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host to be ActivityMapRankActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (ActivityMapRankActivity) getActivity();
    }

    /**
     * The detail goes under "data" and the mode under "index", the keys onCreateView reads back.
     * Arguments survive the framework re-creating the fragment, which constructor parameters would
     * not.
     */
    public static ActivityMapRankRankFragment getInstance(ActivityDetail activityDetail, int index) {
        ActivityMapRankRankFragment fragment = new ActivityMapRankRankFragment();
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
        // getArguments() is dereferenced without a check, so the fragment has to be created
        // through getInstance.
        activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        index = getArguments().getInt("index");
        // Builds unitBeanList: a first entry of type 100, then one entry per comma-separated
        // activity type, each made with index. For "1,3" the types are 100, 1, 3. For "1,x" they
        // are 100, 1, 0, because the catch sets 0 and finally still adds the bean. A string of
        // only commas splits to no elements and leaves unitBeanList as it was (null on first
        // creation).
        if (activityDetail != null && !StringUtils.isEmpty(activityDetail.getActivityTypes())) {
            String[] strings = activityDetail.getActivityTypes().split(",");
            if (strings != null && strings.length > 0) {
                unitBeanList = new ArrayList<>();
                UnitBean unitBean = new UnitBean(index);
                unitBean.setType(100);
                unitBeanList.add(unitBean);
                for (int i = 0; i < strings.length; i++) {
                    UnitBean unitBean1 = new UnitBean(index);
                    try {
                        unitBean1.setType(Integer.valueOf(strings[i]));
                    } catch (Exception e) {
                        unitBean1.setType(0);
                        e.printStackTrace();
                    } finally {
                        unitBeanList.add(unitBean1);
                    }
                }
            }
        }

        // Inflates and binds only on the first call; later calls reuse the bound views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_team_detail_rank_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // Registered on each view creation and undone in onDestroyView, so refreshActivityDetail
        // only receives events while a view exists.
        EventBus.getDefault().register(this);
        // A view can have only one parent. A cached rootView still attached to an old container
        // must be detached before the framework adds it again, or adding it throws.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs before setData (called from onViewCreated), so listeners and border colors are in
        // place before any data is shown.
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    /**
     * The listeners read the fields when an event fires, so they use whatever activityDetail
     * refreshActivityDetail last stored.
     */
    private void initView() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only team mode opens a detail page. The clicked position indexes teamRankList
                // directly, so list rows must stay in the same order as that list.
                if (index == 0 && activityDetail.getRankInfo() != null && activityDetail.getRankInfo().getTeamRankList() != null && activityDetail.getRankInfo().getTeamRankList().size() > 0) {
                    Intent intent = new Intent(getContext(), ActivityMapTeamDetailRankInfoActivity.class);
                    intent.putExtra("data", activityDetail);
                    intent.putExtra("data_team", activityDetail.getRankInfo().getTeamRankList().get(position));
                    startActivity(intent);
                }
            }
        });

        headPicFirst.setBorderColor(ContextCompat.getColor(getContext(), R.color.rank_one_color));
        headPicSecond.setBorderColor(ContextCompat.getColor(getContext(), R.color.rank_two_color));
        headPicThird.setBorderColor(ContextCompat.getColor(getContext(), R.color.rank_three_color));

        // Only pull-to-refresh is used; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner keeps running until refreshActivityDetail calls finishRefresh when
                // an ActivityDetail arrives on the bus.
                EventBus.getDefault().post(new ActivityRankRefreshEvent());
            }
        });
    }

    /**
     * Picks one of three outcomes. Missing detail or rank info shows noData. Team mode fills from
     * getTeamRankList, and other modes fill from getTotalRankList. In either mode a null or empty
     * list also shows noData and hides the list and podium.
     */
    private void setData() {
        prompt.setVisibility(View.GONE);
        if (activityDetail != null && activityDetail.getRankInfo() != null) {
            if (index == 0) {
                List<ActivityTeamRank> teamRankList = activityDetail.getRankInfo().getTeamRankList();
                if (teamRankList != null && teamRankList.size() > 0) {
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    prizeDeskItem.setVisibility(View.VISIBLE);
                    // Moves focus to the podium block once the new adapter is set.
                    prizeDeskItem.setFocusable(true);
                    prizeDeskItem.setFocusableInTouchMode(true);
                    prizeDeskItem.requestFocus();
                    teamAdapter = new ActivityMapRankRankTeamAdapter(activity, teamRankList, unitBeanList, activityDetail.getMapInfo());
                    listView.setAdapter(teamAdapter);

                    // Fills the podium by scanning every row for ranks 1 to 3. A repeated rank
                    // leaves the last matching row shown, and a missing rank leaves whatever text
                    // and picture were already there. A team's nick is used when non-empty,
                    // otherwise its name.
                    for (ActivityTeamRank activityTeamRank : teamRankList) {
                        if (activityTeamRank.getRank() == 1) {
                            if (!StringUtils.isEmpty(activityTeamRank.getNick())) {
                                nameFirst.setText(activityTeamRank.getNick());
                            } else {
                                nameFirst.setText(activityTeamRank.getName());
                            }
                            PicUtils.showTeamPic(activityTeamRank.getGuidon(), headPicFirst);
                        } else if (activityTeamRank.getRank() == 2) {
                            if (!StringUtils.isEmpty(activityTeamRank.getNick())) {
                                nameSecond.setText(activityTeamRank.getNick());
                            } else {
                                nameSecond.setText(activityTeamRank.getName());
                            }
                            PicUtils.showTeamPic(activityTeamRank.getGuidon(), headPicSecond);
                        } else if (activityTeamRank.getRank() == 3) {
                            if (!StringUtils.isEmpty(activityTeamRank.getNick())) {
                                nameThird.setText(activityTeamRank.getNick());
                            } else {
                                nameThird.setText(activityTeamRank.getName());
                            }
                            PicUtils.showTeamPic(activityTeamRank.getGuidon(), headPicThird);
                        }
                    }

                    // Hides the divider only when the first row is the team from getTeamInfo (both
                    // ids positive and equal) and that team's rank is 0 or above 3. For example,
                    // team id 7, first row id 7 and rank 5 hide it, while rank 2 shows it.
                    if (activityDetail.getTeamInfo() != null && activityDetail.getTeamInfo().getId() > 0
                            && teamRankList.get(0).getId() > 0 && teamRankList.get(0).getId() == activityDetail.getTeamInfo().getId()
                            && (activityDetail.getTeamInfo().getRank() == 0 || activityDetail.getTeamInfo().getRank() > 3)) {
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
                List<ActivityDetailRankDetail> rankDetailList = activityDetail.getRankInfo().getTotalRankList();
                if (rankDetailList != null && rankDetailList.size() > 0) {
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    prompt.setVisibility(View.GONE);
                    prizeDeskItem.setVisibility(View.VISIBLE);
                    prizeDeskItem.setFocusable(true);
                    prizeDeskItem.setFocusableInTouchMode(true);
                    prizeDeskItem.requestFocus();
                    singleAdapter = new ActivityMapRankRankSingleAdapter(activity, rankDetailList, unitBeanList, activityDetail.getMapInfo());
                    listView.setAdapter(singleAdapter);

                    // Same podium scan as team mode, using user names and personal pictures.
                    for (ActivityDetailRankDetail activityDetailRankDetail : rankDetailList) {
                        if (activityDetailRankDetail.getRank() == 1) {
                            nameFirst.setText(activityDetailRankDetail.getUserName());
                            PicUtils.showPersonPic(activityDetailRankDetail.getPicPath(), headPicFirst);
                        } else if (activityDetailRankDetail.getRank() == 2) {
                            nameSecond.setText(activityDetailRankDetail.getUserName());
                            PicUtils.showPersonPic(activityDetailRankDetail.getPicPath(), headPicSecond);
                        } else if (activityDetailRankDetail.getRank() == 3) {
                            nameThird.setText(activityDetailRankDetail.getUserName());
                            PicUtils.showPersonPic(activityDetailRankDetail.getPicPath(), headPicThird);
                        }
                    }

                    // Hides the divider only when the first row's user id equals the one held in
                    // the app's stored preferences and that row's rank is 0 or above 3. A null
                    // first-row user id always shows it.
                    if (rankDetailList.get(0).getUserId() != null && rankDetailList.get(0).getUserId().equals(CuApplication.getHttpDataPreference().getUserId())
                            && (rankDetailList.get(0).getRank() == 0 || rankDetailList.get(0).getRank() > 3)) {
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

    /**
     * Delivered on the main thread, so views are updated here directly. Stops the refresh spinner
     * first. For a non-null detail it then replaces activityDetail, rebuilds unitBeanList exactly
     * as onCreateView does, and redraws with setData, which creates new adapters in place of the
     * old ones.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshActivityDetail(ActivityDetail activityDetail) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (activityDetail != null) {
            this.activityDetail = activityDetail;
            if (activityDetail != null && !StringUtils.isEmpty(activityDetail.getActivityTypes())) {
                String[] strings = activityDetail.getActivityTypes().split(",");
                if (strings != null && strings.length > 0) {
                    unitBeanList = new ArrayList<>();
                    UnitBean unitBean = new UnitBean(index);
                    unitBean.setType(100);
                    unitBeanList.add(unitBean);
                    for (int i = 0; i < strings.length; i++) {
                        UnitBean unitBean1 = new UnitBean(index);
                        try {
                            unitBean1.setType(Integer.valueOf(strings[i]));
                        } catch (Exception e) {
                            unitBean1.setType(0);
                            e.printStackTrace();
                        } finally {
                            unitBeanList.add(unitBean1);
                        }
                    }
                }
            }
            setData();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView; without it the bus would keep calling this
        // fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
