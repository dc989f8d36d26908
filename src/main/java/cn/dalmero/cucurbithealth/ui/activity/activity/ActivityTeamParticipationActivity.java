/*
 * Shows a team's average participation rate and a list of per-member participation records for one
 * activity. onCreate reads teamId, activityId and a serialized ActivityTeamDetail from the Intent,
 * sets the title, writes the rate as a rounded percentage, and then requests the list through
 * ActivityTeamParListApi only if both ids are usable. The listener callbacks switch between the
 * spinner, the error layout, the empty-state text and the list. The last non-empty list is kept in
 * a field so that a reload from the retry button does not cover content that is already shown.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamParticipation;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityTeamParListApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamParticipationAdapter;

import com.dalmero.library.utils.common.StringUtils;

import java.util.List;

/**
 * Describe: 活动组参与情况
 */
public class ActivityTeamParticipationActivity extends BaseTitleCompatActivity{

    @BindView(R.id.avgParticipationRate)
    TextView avgParticipationRate;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noData;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    private ActivityTeamParticipationAdapter adapter;
    /**
     * Zero when the extra is absent, which setData treats as "no team" and skips loading.
     */
    private int teamId;
    private String activityId;
    private ActivityTeamDetail activityTeamDetail;
    /**
     * Null until the first non-empty result arrives; the listener uses it as the flag that content
     * is on screen.
     */
    private List<ActivityTeamParticipation> activityTeamParticipations;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because setData and loadList read the fields it fills from the
        // Intent.
        initData();
        initView();
        setData();
    }

    private void initData() {
        teamId = getIntent().getIntExtra("teamId", 0);
        activityId = getIntent().getStringExtra("activityId");
        activityTeamDetail = (ActivityTeamDetail) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        setBackView();
        setTitleText("参与率");
    }

    private void setData() {
        if(activityTeamDetail != null){
            if(activityTeamDetail.getTotalData() != null){
                // The rate is a fraction scaled to a percentage, for example 0.456 * 100 = 45.6,
                // which Math.round turns into 46, giving "46%".
                avgParticipationRate.setText(Math.round(activityTeamDetail.getTotalData().getAvgParticipationRate() * 100) + "%");
            }
        }
        // A teamId of zero or below, or a null or empty activityId, means no request, and the list
        // area keeps its layout defaults.
        if(teamId > 0 && !StringUtils.isEmpty(activityId)){
            loadList();
        }
    }

    /**
     * 加载数据
     */
    private void loadList() {
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.setActivityId(activityId);
        activityRequest.setTeamId(teamId);
        ActivityTeamParListApi activityTeamParListApi = new ActivityTeamParListApi(new HttpOnNextListener<List<ActivityTeamParticipation>>() {

            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The spinner appears only on the first load; a reload after data is shown leaves
                // the old list visible.
                if(activityTeamParticipations == null) {
                    showLoadding();
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // The error layout is shown only if nothing has been displayed yet, so a failed
                // reload keeps the previous list on screen.
                if(activityTeamParticipations == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted () {
                super.onCompleted();
                // Hides the spinner that onStart may have shown.
                hideLoadding();
            }

            @Override
            public void onSuccess(List<ActivityTeamParticipation> activityTeamParticipationList) {
                errorLayout.setVisibility(View.GONE);
                // A null or empty list shows the empty-state message instead of the list.
                if(activityTeamParticipationList != null && activityTeamParticipationList.size() > 0){
                    contentLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    // The adapter is created once and bound to the ListView; later results are
                    // handed to that same adapter.
                    if(adapter == null) {
                        adapter = new ActivityTeamParticipationAdapter(getContext(), activityTeamParticipationList);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.setActivityTeamParticipations(activityTeamParticipationList);
                    }
                    // An empty result does not set this field, so a later failure still shows the
                    // error layout.
                    activityTeamParticipations = activityTeamParticipationList;
                } else {
                    contentLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    noData.setText("该团队很懒，还没人参与");
                }
            }
        }, this);
        activityTeamParListApi.addRequstBody(activityRequest);
        // The request body must be attached before the call is dispatched.
        httpManager.doHttpDealF(activityTeamParListApi);
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view){
        // Retry reuses the stored teamId and activityId without the guard in setData.
        loadList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_participation_layout;
    }
}
