/*
 * Shows the member list of one activity. The ActivityDetail passed in the "data" extra supplies
 * the activity id, loadMembers sends one request through httpManager, and the listener callbacks
 * switch between the loading bar, the error layout, the no-data text and the list. The field
 * activityDetailMembers stays null until the first non-empty result arrives. The callbacks use
 * that null to show the spinner and the error layout only while nothing has been displayed yet.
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

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailMember;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityUserListApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityDetailMembersAdapter;

import java.util.List;

public class ActivityMembersActivity extends BaseTitleCompatActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noData;
    private ActivityDetail activityDetail;
    private List<ActivityDetailMember> activityDetailMembers;
    private ActivityDetailMembersAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.activity_member_text);
        setBackView();
        // Without the extra no request is sent, and the screen keeps the layout's initial state.
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
        if (activityDetail != null) {
            loadMembers();
        }
    }

    private void loadMembers() {
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.setActivityId(activityDetail.getActivityId());
        // The anonymous listener reads and writes the activity's fields, so every callback works
        // on this screen's views and cached list.
        ActivityUserListApi activityUserListApi = new ActivityUserListApi(new HttpOnNextListener<List<ActivityDetailMember>>() {
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The spinner appears only on the first load; once a list has been shown, a later
                // load keeps it on screen instead.
                if (activityDetailMembers == null) {
                    showLoadding();
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // An error after a successful load leaves the existing list visible rather than
                // covering it with the error layout.
                if (activityDetailMembers == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hides the spinner that onStart may have shown.
                hideLoadding();
            }

            @Override
            public void onSuccess(List<ActivityDetailMember> activityDetailMembers) {
                errorLayout.setVisibility(View.GONE);
                if (activityDetailMembers != null && activityDetailMembers.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    // The adapter is built once and then given each new list, so repeated loads
                    // reuse the same ListView adapter.
                    if (adapter == null) {
                        adapter = new ActivityDetailMembersAdapter(getContext(), activityDetailMembers);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.setActivityDetailMembers(activityDetailMembers);
                    }
                    // The title shows the member count; for example, 3 members give the member
                    // text followed by "(3)".
                    setTitle(getString(R.string.activity_member_text) + "(" + activityDetailMembers.size() + ")");
                    ActivityMembersActivity.this.activityDetailMembers = activityDetailMembers;
                } else {
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    setTitle(getString(R.string.activity_member_text));
                }
            }
        }, this);
        activityUserListApi.addRequstBody(activityRequest);
        // Hands the request, with its body attached, to httpManager; the listener above receives
        // the callbacks.
        httpManager.doHttpDealF(activityUserListApi);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_members_layout;
    }
}
