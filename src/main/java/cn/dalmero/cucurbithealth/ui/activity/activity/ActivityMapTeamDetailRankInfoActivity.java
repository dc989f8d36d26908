/*
 * Shows one team's detail inside a map activity. It reads an activity detail and an optional team
 * rank from the launching Intent, then takes the title and team id from the rank if present, or
 * else from the activity's own team info. It then asks the server for that team's detail. The
 * request callbacks switch between the loading, error, no-data and content views, and a non-null
 * result builds a tab adapter over the view pager. Once a result has arrived, later reloads show
 * neither the spinner nor the error layout, so earlier content stays on screen. The retry button
 * runs the same request again.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamRank;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityTeamDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapTeamDetailRankInfoAdapter;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

public class ActivityMapTeamDetailRankInfoActivity extends BaseTitleCompatActivity {
    /**
     * Intent extra keys read in initData: DATA_TEAM must hold a Serializable ActivityTeamRank,
     * which may be absent, and DATA must hold a Serializable ActivityDetail.
     */
    public static final String DATA_TEAM = "data_team";
    public static final String DATA = "data";

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoSlideViewPager viewPager;

    private ActivityMapTeamDetailRankInfoAdapter adapter;
    /**
     * Last non-null server result; it stays null until the first successful load, and the
     * callbacks test it to decide whether to show the spinner and the error layout.
     */
    private ActivityTeamDetail activityTeamDetail;
    /**
     * Team picked from a rank list; when null, the team comes from activityDetail.getTeamInfo()
     * instead.
     */
    private ActivityTeamRank activityTeamRank;
    private ActivityDetail activityDetail;

    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;//加载中
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;//错误
    @BindView(R.id.noDataLayout)
    TextView noData;//无数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: setData reads the fields that initData fills.
        initData();
        initView();
        setData();
    }

    private void initData() {
        activityTeamRank = (ActivityTeamRank) getIntent().getSerializableExtra(DATA_TEAM);
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra(DATA);
    }

    private void initView() {
        setBackView();
    }

    private void setData() {
        // With no activity, or with neither a rank nor team info, nothing is loaded and the title
        // stays unset. Example: rank null and team info named "A" gives the title "A", and the id
        // comes from that team info.
        if(activityDetail == null || (activityTeamRank == null && activityDetail.getTeamInfo() == null) ) {
            return;
        }

        if(activityTeamRank != null) {
            setTitleText(activityTeamRank.getName());
        } else {
            setTitleText(activityDetail.getTeamInfo().getName());
        }
        loadTeamInfo();
    }

    private void setResultData() {
        // A result whose activity has no map info leaves the pager without an adapter, even though
        // onSuccess has already made the content layout visible.
        if(activityTeamDetail == null || activityDetail.getMapInfo() == null) {
            return;
        }

        // A new adapter is built on every successful load, including retries, and replaces the
        // previous one; an offscreen limit of 3 keeps up to three pages on each side of the
        // current one alive.
        adapter = new ActivityMapTeamDetailRankInfoAdapter(getSupportFragmentManager(), getContext(), activityTeamDetail, activityDetail);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);

    }

    /** 加载战队数据 */
    private void loadTeamInfo() {
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.setActivityId(activityDetail.getActivityId());
        // The team id is chosen by the same rule as the title in setData, so the title and the
        // loaded data refer to the same team.
        if(activityTeamRank != null){
            activityRequest.setTeamId(activityTeamRank.getId());
        } else {
            activityRequest.setTeamId(activityDetail.getTeamInfo().getId());
        }

        ActivityTeamDetailApi activityTeamDetailApi = new ActivityTeamDetailApi(new HttpOnNextListener<ActivityTeamDetail>() {

            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The spinner appears only on the first load; a retry after data is shown
                // refreshes in the background.
                if(activityTeamDetail == null) {
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The error layout appears only when nothing has been shown yet; after a failed
                // reload the earlier content stays visible.
                if(activityTeamDetail == null){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ActivityTeamDetail apiDetail) {
                errorLayout.setVisibility(View.GONE);
                // A null body counts as "no data": the content is hidden, the no-data text is
                // shown, and any earlier activityTeamDetail is kept.
                if(apiDetail != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    activityTeamDetail = apiDetail;
                    setResultData();
                } else {
                    contentLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }

            }
        }, this);
        // The body must be attached before doHttpDealF sends the request.
        activityTeamDetailApi.addRequstBody(activityRequest);

        httpManager.doHttpDealF(activityTeamDetailApi);
    }
    public ActivityTeamRank getActivityTeamRank() {
        return activityTeamRank;
    }

    /**
     * Setters only replace the field; they do not reload or retitle the screen.
     */
    public void setActivityTeamRank(ActivityTeamRank activityTeamRank) {
        this.activityTeamRank = activityTeamRank;
    }

    public ActivityDetail getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(ActivityDetail activityDetail) {
        this.activityDetail = activityDetail;
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view) {
        loadTeamInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_detail_rank_info_layout;
    }
}
