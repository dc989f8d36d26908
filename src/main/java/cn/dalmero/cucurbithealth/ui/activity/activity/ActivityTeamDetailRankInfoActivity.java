/*
 * Shows one activity team's detail in tabbed pages. It reads the activity and, optionally, a team
 * rank from the launching intent, titles the screen with the team's name and requests the team's
 * detail from the server. On success it builds the pager adapter from the result. The rank passed
 * in takes priority over the activity's own team info for both the title and the team id. Error
 * and empty results swap the content for an error layout or a no-data text, and the retry button
 * reruns the same request.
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
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamDetailRankInfoAdapter;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

public class ActivityTeamDetailRankInfoActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra keys: DATA_TEAM carries an ActivityTeamRank and DATA an ActivityDetail, both
     * read as Serializable in initData.
     */
    public static final String DATA_TEAM = "data_team";
    public static final String DATA = "data";
    @BindView(R.id.viewPager)
    NoSlideViewPager viewPager;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;

    private ActivityTeamDetailRankInfoAdapter adapter;

    private ActivityTeamRank activityTeamRank;
    private ActivityDetail activityDetail;
    /**
     * Null until the first successful non-empty response; the load callbacks check it to decide
     * whether to show the spinner or the error layout.
     */
    private ActivityTeamDetail activityTeamDetail;

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_detail_rank_info_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras must be read before setData, which uses them to pick the title and build the
        // request.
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
        // Needs the activity detail plus a team from either source; otherwise the screen is left
        // untitled and nothing is loaded.
        if (activityDetail == null || (activityTeamRank == null && activityDetail.getTeamInfo() == null)) {
            return;
        }
        if (activityTeamRank != null) {
            setTitleText(activityTeamRank.getName());
        } else {
            setTitleText(activityDetail.getTeamInfo().getName());
        }
        loadTeamInfo();
    }

    private void setResultData() {
        if (activityTeamDetail == null) {
            return;
        }

        // A new adapter is built on every successful load, replacing the previous one on the
        // pager.
        adapter = new ActivityTeamDetailRankInfoAdapter(getSupportFragmentManager(), getContext(), activityTeamDetail, activityDetail);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }

    private void loadTeamInfo() {
        ActivityRequest request = new ActivityRequest();
        request.setActivityId(activityDetail.getActivityId());
        // For example, when a rank was passed in, its id is sent. Without one, the team id inside
        // the activity detail is used.
        if (activityTeamRank != null) {
            request.setTeamId(activityTeamRank.getId());
        } else {
            request.setTeamId(activityDetail.getTeamInfo().getId());
        }
        ActivityTeamDetailApi activityTeamDetailApi = new ActivityTeamDetailApi(new HttpOnNextListener<ActivityTeamDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The spinner appears only while nothing has loaded yet; a reload after data is
                // shown runs without it.
                if (activityTeamDetail == null) {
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
                // An error after data has loaded leaves the existing pages visible instead of
                // showing the error layout.
                if (activityTeamDetail == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ActivityTeamDetail activityTeamDetail) {
                errorLayout.setVisibility(View.GONE);
                // A successful but empty response shows the no-data text instead of the content.
                if (activityTeamDetail != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    ActivityTeamDetailRankInfoActivity.this.activityTeamDetail = activityTeamDetail;
                    setResultData();
                } else {
                    contentLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
            }
        }, ActivityTeamDetailRankInfoActivity.this);
        activityTeamDetailApi.addRequstBody(request);
        httpManager.doHttpDealF(activityTeamDetailApi);
    }

    public ActivityTeamRank getActivityTeamRank() {
        return activityTeamRank;
    }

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

}
