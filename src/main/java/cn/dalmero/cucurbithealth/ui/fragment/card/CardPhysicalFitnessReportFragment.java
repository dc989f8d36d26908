/*
 * Shows one page of fitness reports, with pagerType selecting which reports are requested.
 * onCreate restores pagerType and takes the host FitnessListReportActivity, onCreateView inflates
 * or reuses the root view and wires pull-to-refresh, and onViewCreated starts the first load. Each
 * load sends a FitnessListRequest through the activity's httpManager, and the callbacks switch
 * between the loading, error, empty and list states. A non-empty result goes to setData, and
 * tapping a row opens a detail activity chosen by that row's type.
 */
package cn.dalmero.cucurbithealth.ui.fragment.card;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.dalmero.cucurbithealth.model.bean.card.FitnessResult;
import cn.dalmero.cucurbithealth.model.http.api.card.FitnessListApi;
import cn.dalmero.cucurbithealth.model.http.request.card.FitnessListRequest;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessAcmewayActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessAdultActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessCompositionActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessPostureActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.FitnessListReportActivity;
import cn.dalmero.cucurbithealth.ui.adapter.user.UserPhysicalFinessReportAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmero.library.utils.common.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 体能报告
 */
public class CardPhysicalFitnessReportFragment extends BaseLoadFragment {

    @BindView(R.id.listView) RecyclerView listView;
    @BindView(R.id.errorLayout) LinearLayout errorLayout;
    @BindView(R.id.noDataLayout) TextView noDataLayout;
    @BindView(R.id.progressLoad) ProgressBar progressLoad;
    @BindView(R.id.a_pf_list_srl) SmartRefreshLayout refreshLayout;

    private FitnessListReportActivity activity;
    /**
     * Request type for this page, sent as the type of every FitnessListRequest.
     */
    private int pagerType;
    /**
     * Last non-empty list shown. It stays null until the first non-empty success, and onStart uses
     * that null to decide whether to hide the list and call showLoaddingFragment.
     */
    private List<FitnessResult> fitnessResults;
    private UserPhysicalFinessReportAdapter adapter;

    private View rootView;

    /**
     * Lint flags fragments with non-default constructors. The value is also put into the arguments
     * because a recreated fragment is built with the no-argument constructor and only the
     * arguments are carried over.
     */
    @SuppressLint("ValidFragment")
    public CardPhysicalFitnessReportFragment(int pagerType) {
        this.pagerType = pagerType;
        Bundle bundle = new Bundle();
        bundle.putInt("pagerType", pagerType);
        setArguments(bundle);
    }

    /**
     * The framework uses this constructor when it recreates the fragment. pagerType is then read
     * back from the arguments in onCreate.
     */
    public CardPhysicalFitnessReportFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both constructors rely on this line. A host other than FitnessListReportActivity makes
        // the cast throw ClassCastException, and loadFitnessList needs that activity for its
        // httpManager.
        pagerType = getArguments().getInt("pagerType");
        activity = (FitnessListReportActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.card_physical_finessreport_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Only pull-to-refresh is used. Only a type is set on the request, so each refresh reloads
        // the whole list for pagerType.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadFitnessList();
            }
        });
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    private void setData() {
        loadFitnessList();
    }

    private void loadFitnessList() {
        FitnessListRequest request = new FitnessListRequest();
        request.setType(pagerType);
        FitnessListApi api = new FitnessListApi(new HttpOnNextListener<List<FitnessResult>>() {
            @Override
            public void onStart() {
                super.onStart();
                // On the first load, or after earlier loads returned nothing, the list area is
                // hidden and showLoaddingFragment is called. Later refreshes keep the list visible
                // under the refresh header. The error and no-data views are hidden on every start,
                // which is how a retry clears them.
                if (fitnessResults == null) {
                    refreshLayout.setVisibility(View.GONE);
                    showLoaddingFragment(rootView);
                }
                errorLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // On failure the list is hidden and errorLayout is shown, even if an earlier list
                // was on screen. btnRetryLoad then runs reTryLoad.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(List<FitnessResult> fitnessResults) {
                // The parameter shadows the field. An empty or null list shows noDataLayout and
                // leaves the field unchanged, so if the first load returns zero items, the next
                // load again hides the list and calls showLoaddingFragment.
                if (fitnessResults != null && fitnessResults.size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(fitnessResults);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, activity);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    private void setData(List<FitnessResult> fitnessResults) {
        // The adapter and its click listener are set up only on the first non-empty result. Later
        // calls put the new list into the adapter.
        if (adapter == null) {
            adapter = new UserPhysicalFinessReportAdapter(R.layout.card_fitnesslist_item_layout, fitnessResults);
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FitnessResult fitnessResult1 = (FitnessResult) adapter.getData().get(position);
                    // The row's type picks the detail screen. Types 1, 2, 5 and 6 each open their
                    // own activity with the tapped FitnessResult as the "fitnessResult" extra, and
                    // any other type opens nothing.
                    switch (fitnessResult1.getType()) {
                        case 1:
                            Intent intent1 = new Intent(getContext(), CustomFitnessAcmewayActivity.class);
                            intent1.putExtra("fitnessResult", fitnessResult1);
                            startActivity(intent1);
                            break;
                        case 2:
                            Intent intent2 = new Intent(getContext(), CustomFitnessAdultActivity.class);
                            intent2.putExtra("fitnessResult", fitnessResult1);
                            startActivity(intent2);
                            break;
                        case 5:
                            Intent intent5 = new Intent(getContext(), CustomFitnessPostureActivity.class);
                            intent5.putExtra("fitnessResult", fitnessResult1);
                            startActivity(intent5);
                            break;
                        case 6:
                            Intent intent6 = new Intent(getContext(), CustomFitnessCompositionActivity.class);
                            intent6.putExtra("fitnessResult", fitnessResult1);
                            startActivity(intent6);
                            break;
                    }
                    // Runs whatever the type: the tvNewMessage view in the tapped row is hidden
                    // when present.
                    View tvNewMessage = ViewHolder.get(view, R.id.tvNewMessage);
                    if (tvNewMessage != null) {
                        tvNewMessage.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Clearing and refilling the adapter's own data list, then calling
            // notifyDataSetChanged, redraws the rows with the new results.
            adapter.getData().clear();
            adapter.getData().addAll(fitnessResults);
            adapter.notifyDataSetChanged();
        }
        this.fitnessResults = fitnessResults;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btnRetryLoad)
    public void reTryLoad(View view) {
        loadFitnessList();
    }
}
