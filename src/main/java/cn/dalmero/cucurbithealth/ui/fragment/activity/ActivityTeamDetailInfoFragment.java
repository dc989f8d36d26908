/*
 * Shows the member list of one team in an activity, fetched over HTTP each time the fragment
 * resumes. getInstance packs an ActivityDetail and an optional ActivityTeamInfo into the
 * arguments, and onCreateView reads them back and inflates the layout only once per instance.
 * onResume calls setData, which either starts loadTeamInfo or shows the no-data state. The request
 * callbacks switch between the progress, error, empty and list views. The activityTeamCustomers
 * field keeps the last non-empty result, so later reloads skip the loading overlay and keep the
 * old list on error. The host must be a TeamDetailInfoActivity, whose httpManager runs the
 * request.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamCustomer;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamInfo;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityTeamUserListApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityRequest;
import cn.dalmero.cucurbithealth.ui.activity.activity.TeamDetailInfoActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamDetailInfoItemAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;

import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class ActivityTeamDetailInfoFragment extends BaseLoadFragment {
    /**
     * Set in onCreate by casting the host, so a different host class throws ClassCastException. It
     * is the adapter's context, is checked before the list is updated, and supplies httpManager.
     */
    private TeamDetailInfoActivity activity;
    private View rootView;
    private ActivityDetail activityDetail;

    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noData;
    @BindView(R.id.teamCount)
    TextView teamCount;
    @BindView(R.id.topItem)
    LinearLayout topItem;
    @BindView(R.id.listView)
    ExpandListView listView;

    /**
     * Null until the first non-empty response, and also while only empty lists have come back. It
     * decides whether a load shows the overlay and whether an error replaces the content.
     */
    private List<ActivityTeamCustomer> activityTeamCustomers;
    private ActivityTeamInfo activityTeamInfo;
    private ActivityTeamDetailInfoItemAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TeamDetailInfoActivity) getActivity();
    }

    /**
     * The two values are stored under "data" and "info_data". A null "data", or no team in either,
     * shows the no-data view instead of loading.
     */
    public static ActivityTeamDetailInfoFragment getInstance(ActivityDetail activityDetail, ActivityTeamInfo activityTeamInfo){
        ActivityTeamDetailInfoFragment fragment = new ActivityTeamDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityDetail);
        bundle.putSerializable("info_data", activityTeamInfo);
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
        // Arguments are read again each time the view is created, so a recreated view picks up the
        // same values.
        this.activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        this.activityTeamInfo = (ActivityTeamInfo) getArguments().getSerializable("info_data");
        // The view is inflated and bound only once; later calls reuse the cached rootView and its
        // bound fields.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.activity_team_detail_info_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // A cached rootView may still be attached to its previous container, and a view can have
        // only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        initView();
        return rootView;
    }

    private void initView() {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the members when the user comes back from another
        // screen.
        setData();
    }

    private void setData() {
        // A load needs the activity plus a team from either source. For example, a null
        // activityTeamInfo with a team inside activityDetail still loads, but a null
        // activityDetail always shows the empty state.
        if(activityDetail != null && (activityTeamInfo != null || activityDetail.getTeamInfo() != null)){
             loadTeamInfo();
        }else {
            noData.setVisibility(View.VISIBLE);
            topItem.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }

    private void loadTeamInfo(){
        final ActivityRequest request = new ActivityRequest();
        request.setActivityId(activityDetail.getActivityId());
        // The explicitly passed team wins over the team embedded in the activity detail.
        if(activityTeamInfo != null){
            request.setTeamId(activityTeamInfo.getId());
        }else {
            request.setTeamId(activityDetail.getTeamInfo().getId());
        }
        ActivityTeamUserListApi api = new ActivityTeamUserListApi(new HttpOnNextListener<List<ActivityTeamCustomer>>() {
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The overlay and spinner appear only when nothing has been shown yet, so a
                // refresh over an existing list does not blank it.
                if (activityTeamCustomers == null){
                    showLoaddingFragment((View) listView.getParent());
                    progreeLoad.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // With a list already on screen, a failed refresh keeps it and leaves the error
                // view hidden.
                if (activityTeamCustomers == null){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs after every request, so the overlay and spinner are always cleared.
                hideLoaddingFragment((View) listView.getParent());
                progreeLoad.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<ActivityTeamCustomer> customers) {
                errorLayout.setVisibility(View.GONE);
                // The list is touched only when there is data and the host is still alive. An
                // empty or null list, or a finishing host, falls to the empty-state branch.
                if (customers != null && customers.size() > 0
                        && getContext() != null
                        && activity != null
                        && !activity.isDestroyed()
                        && !activity.isFinishing()) {
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    topItem.setVisibility(View.VISIBLE);
                    // The first success creates the adapter and later ones hand it the new list,
                    // so the ListView keeps one adapter.
                    if (adapter == null){
                        adapter = new ActivityTeamDetailInfoItemAdapter(activity, customers);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.setActivityTeamCustomers(customers);
                    }
                    // With 5 members the header reads "团队成员(5人)".
                    teamCount.setText("团队成员("+customers.size()+"人)");
                    activityTeamCustomers = customers;

                }else {
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    topItem.setVisibility(View.GONE);
                }
            }
        }, activity);
        api.addRequstBody(request);
        // The request goes through the host's shared httpManager, with this callback as the
        // listener.
        activity.httpManager.doHttpDealF(api);
    }


    /**
     * Calls loadTeamInfo directly and skips setData's checks, so activityDetail and one team
     * source must be non-null here.
     */
    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view){
        loadTeamInfo();
    }
}
