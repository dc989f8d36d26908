/*
 * Lists the teams of one activity, with the user's own team first, and opens
 * TeamDetailInfoActivity for a tapped team. The list is fetched from the server in onCreate and
 * again in every onResume, so the first start sends two requests. The spinner and error layout
 * appear only while no list has been loaded; later reloads keep the old list on screen. A
 * successful result replaces the adapter's data and puts the count into the title.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamInfo;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityTeamListApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityTeamListActivity extends BaseTitleCompatActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.noDataLayout)
    TextView noData;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;

    /**
     * Intent key for the chosen team, shared with the screens that read it.
     */
    public static final String DATA = "info_data";

    private ActivityDetail activityDetail;
    private ActivityTeamListAdapter adapter;
    private List<ActivityTeamInfo> activityTeamInfos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each return shows changes made on the detail or edit screens.
        setData();
    }

    private void initData() {
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        setBackView();
        setTitleText("团队列表");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), TeamDetailInfoActivity.class);
                intent.putExtra("data", activityDetail);
                // position indexes activityTeamInfos, the same reordered list given to the
                // adapter, so the tapped row and the team sent match.
                intent.putExtra(DATA, (Serializable) activityTeamInfos.get(position));
                startActivity(intent);
            }
        });
    }

    private void setData() {
        // Without an activity detail from the intent, nothing is loaded.
        if(activityDetail == null) {
            return;
        }

        loadTeamList();
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View v) {
        loadTeamList();
    }

    private void loadTeamList() {
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.setActivityId(activityDetail.getActivityId());
        ActivityTeamListApi api = new ActivityTeamListApi(new HttpOnNextListener<List<ActivityTeamInfo>>() {

            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The spinner appears only on the first load; later reloads refresh quietly.
                if (activityTeamInfos == null) {
                    showLoadding();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Once a list has loaded, a failed reload keeps the old list instead of showing
                // the error layout.
                if(activityTeamInfos == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onSuccess(List<ActivityTeamInfo> teamInfos) {
                errorLayout.setVisibility(View.GONE);
                // A null or empty result shows the no-data text instead of the list.
                if (teamInfos != null && teamInfos.size() > 0) {
                    ArrayList<ActivityTeamInfo> teamInfos_s = new ArrayList<>();
                    // the user's own team goes first
                    for (ActivityTeamInfo activityTeamInfo : teamInfos) {
                        // Only the first team marked 1 moves to the front, so [A, B(mine), C]
                        // becomes [B, A, C]; the break also stops the for-each right after the
                        // removal, before its iterator advances.
                        if(activityTeamInfo.getIsMyTeam() == 1) {
                            teamInfos_s.add(activityTeamInfo);
                            teamInfos.remove(activityTeamInfo);
                            break;
                        }
                    }
                    // The remaining teams keep the server's order.
                    for (ActivityTeamInfo activityTeamInfo : teamInfos) {
                        teamInfos_s.add(activityTeamInfo);
                    }
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    // The adapter is created once and then only given new data.
                    if (adapter == null) {
                        adapter = new ActivityTeamListAdapter(getContext(), teamInfos_s);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.setActivityTeamInfos(teamInfos_s);
                    }
                    // For example, three teams set the title to "团队列表(3)".
                    titleText.setText("团队列表(" + teamInfos_s.size() + ")");
                    // Stored only on a non-empty result, so onStart and onError later see that a
                    // list has loaded.
                    activityTeamInfos = teamInfos_s;
                } else {
                    // An empty result hides the list but keeps activityTeamInfos at its earlier
                    // value.
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    titleText.setText("团队列表");
                }
            }
        }, this);
        api.addRequstBody(activityRequest);
        httpManager.doHttpDealF(api);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_list_layout;
    }
}
