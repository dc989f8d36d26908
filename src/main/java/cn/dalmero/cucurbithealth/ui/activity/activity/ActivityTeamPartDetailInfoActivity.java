/*
 * Shows one team's details within an activity. It reads an ActivityDetail and an optional
 * ActivityTeamRank from the intent extras. It picks the team from the rank entry if there is one,
 * otherwise from the detail's team info, and uses that team for the title and for an
 * ActivityTeamDetailApi request sent through httpManager. The request callbacks switch between the
 * loading, error, no-data and content views. A successful result fills a fixed-mode tab bar and a
 * pager. onCreate must read the extras before setData uses them, and the retry button reissues the
 * same request.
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
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamPartDetailInfoAdapter;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

/**
 * 团队详情
 */
public class ActivityTeamPartDetailInfoActivity extends BaseTitleCompatActivity {

    //传值
    public static final String DATA = "data";
    /**
     * Optional extra. When it is absent, the team comes from the ActivityDetail's getTeamInfo.
     */
    public static final String DATA_TEAM = "data_team";
    private ActivityTeamRank activityTeamRank;
    private ActivityDetail activityDetail;

    private ActivityTeamPartDetailInfoAdapter adapter;
    /**
     * Holds the last successful result. While it is non-null, later requests neither show the
     * spinner nor show the error layout over content already on screen.
     */
    private ActivityTeamDetail activityTeamDetail;

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoSlideViewPager viewPager;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because setData and loadTeamInfo read the fields it fills from
        // the intent.
        initData();
        initView();
        setData();
    }

    private void initData(){
        activityTeamRank = (ActivityTeamRank)getIntent().getSerializableExtra(DATA_TEAM);
        activityDetail = (ActivityDetail)getIntent().getSerializableExtra(DATA);
    }

    private void initView(){
        setBackView();
    }

    private void setData(){
        // Returns without any request when there is no team source. For example, with DATA
        // present, DATA_TEAM absent and a null getTeamInfo, nothing loads, and the title keeps
        // whatever the layout gives it.
        if(activityDetail==null || (activityTeamRank==null && activityDetail.getTeamInfo()==null)) {
            return;
        }

        // The rank entry wins over teamInfo. loadTeamInfo uses the same order for the team id, so
        // the title and the data describe the same team.
        if(activityTeamRank!=null) {
            setTitleText(activityTeamRank.getName());
        } else {
            setTitleText(activityDetail.getTeamInfo().getName());
        }
        loadTeamInfo();
    }

    private void setResultData(){
        if(activityTeamDetail==null) {
            return;
        }
        // A new adapter is built on every successful load, so a retry after success replaces the
        // pages with fresh ones from the new result.
        adapter = new ActivityTeamPartDetailInfoAdapter(getSupportFragmentManager(), getContext(), activityTeamDetail);
        // Keeps up to 3 pages on each side of the current one alive instead of recreating them
        // when tabs switch.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // fixed tab mode
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }

    /**
     * Dereferences activityDetail and, when there is no rank entry, getTeamInfo without checks. It
     * relies on the guard in setData having passed.
     */
    private void loadTeamInfo(){
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.setActivityId(activityDetail.getActivityId());
        if(activityTeamRank!=null) {
            activityRequest.setTeamId(activityTeamRank.getId());
        } else {
            activityRequest.setTeamId(activityDetail.getTeamInfo().getId());
        }

        ActivityTeamDetailApi activityCheckRankingApi = new ActivityTeamDetailApi(new HttpOnNextListener<ActivityTeamDetail>() {

            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The spinner shows only when no result has loaded yet. A retry after success
                // refreshes without it.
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
            public void onError(String e) {
                super.onError(e);
                // A failure after an earlier success keeps the old content visible instead of
                // covering it with the error layout.
                if(activityTeamDetail==null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ActivityTeamDetail activityTeamDetailResult) {
                errorLayout.setVisibility(View.GONE);
                // A null body counts as success with no data. The content is hidden and the
                // no-data text is shown, and the stored result is left as it was.
                if(activityTeamDetailResult !=null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    activityTeamDetail = activityTeamDetailResult;
                    setResultData();
                } else {
                    contentLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        activityCheckRankingApi.addRequstBody(activityRequest);
        httpManager.doHttpDealF(activityCheckRankingApi);
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view){
        loadTeamInfo();
    }

    public ActivityTeamRank getActivityTeamRank() {
        return activityTeamRank;
    }

    /**
     * Only replaces the field. The title is not updated, and the new team is used only when
     * loadTeamInfo next runs, for example through retryLoad.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_part_detail_info_layout;
    }
}
