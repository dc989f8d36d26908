/*
 * Loads a user's energy records page by page into a list with load-more paging. initView sets the
 * adapter, turns off pull-to-refresh, connects load-more and requests the first page through
 * TreeUserActivity's httpManager. One ListRequest carries the paging state. A first-page load
 * replaces it; load-more moves to the next page and moves back if the request fails or the page is
 * empty. A non-null energyRecordList means content has already been shown, which stops later
 * first-page loads from bringing back the loading and error views.
 */
package cn.dalmero.cucurbithealth.ui.fragment.tree;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.tree.EnergyRecordList;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeEnergyRecordListApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeUserActivity;
import cn.dalmero.cucurbithealth.ui.adapter.tree.TreeUserEnergyAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TreeUserEnergyFragment extends BaseLoadFragment {

    private View rootView;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    private TreeUserActivity activity;
    /**
     * Paging state shared by both kinds of load. loadEnergyList replaces it, so a reload starts
     * again from a fresh request.
     */
    private ListRequest request;
    private TreeUserEnergyAdapter adapter;
    /**
     * Set by the first successful non-empty load. Load-more updates only its totalSize.
     */
    private EnergyRecordList energyRecordList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TreeUserActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.tree_user_fragment_energy_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null) {
            parent.removeView(rootView);
        }
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Runs on every onCreateView, so each new view gets a new adapter and starts a new first-page
     * load.
     */
    private void initView() {
        adapter = new TreeUserEnergyAdapter(getContext(), null);
        listView.setAdapter(adapter);
        // Only pulling up for more is allowed; pull-down refresh is turned off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreEnergyList();
            }
        });
        loadEnergyList();
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void loadEnergyList() {
        request = new ListRequest();
        TreeEnergyRecordListApi api = new TreeEnergyRecordListApi(new HttpOnNextListener<EnergyRecordList>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading and error views are shown only when no data has been displayed yet,
                // so a retry after content appears does not hide that content.
                if(energyRecordList == null) {
                    errorLayout.setVisibility(View.GONE);
                    showLoaddingFragment(rootView);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if(energyRecordList == null) {
                    contentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // On completion, both the refresh indicator and the loading overlay are removed.
                refreshLayout.finishRefresh();
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onSuccess(EnergyRecordList energyRecordList) {
                // A null result, a null list and an empty list all show the no-data view.
                if(energyRecordList == null || energyRecordList.getEnergyList() == null
                        || energyRecordList.getEnergyList().size() <= 0) {
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(energyRecordList);
                }
            }
        }, activity);
        // The request body carries the paging fields.
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    private void setData(EnergyRecordList energyRecordList) {
        // setTotalPage is called after setTotalSize so that it works from the size just received.
        request.setTotalSize(energyRecordList.getTotalSize());
        request.setTotalPage();
        // Load-more is turned off once the current page equals the total, for example page 3 of 3;
        // otherwise it stays on.
        if(request.getCurrentPage() == request.getTotalPage()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The first page replaces the adapter's contents.
        adapter.setEnergyLists(energyRecordList.getEnergyList());
        this.energyRecordList = energyRecordList;
    }

    private void loadMoreEnergyList() {
        // The old page is saved so it can be restored; for example, at page 2 the request asks for
        // page 3, and after a failure it goes back to 2 so the next load-more asks for page 3
        // again.
        final int prePage = request.getCurrentPage();
        request.setCurrentPage(prePage + 1);
        TreeEnergyRecordListApi api = new TreeEnergyRecordListApi(new HttpOnNextListener<EnergyRecordList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the load-more indicator once the request has completed.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                request.setCurrentPage(prePage);
            }

            @Override
            public void onSuccess(EnergyRecordList energyRecordList) {
                if(energyRecordList == null || energyRecordList.getEnergyList() == null
                        || energyRecordList.getEnergyList().size() <= 0) {
                    // An empty page moves the request back to the old page number.
                    request.setCurrentPage(prePage);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    setMoreData(energyRecordList);
                }
            }
        }, activity);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    private void setMoreData(EnergyRecordList energyRecordList) {
        // Uses the page number already advanced in loadMoreEnergyList and the total from the first
        // load; the total page count is not recalculated here.
        if(request.getCurrentPage() == request.getTotalPage()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Adds the new page after the existing rows.
        adapter.setMore(energyRecordList.getEnergyList());
        // Relies on this.energyRecordList having been set by setData.
        this.energyRecordList.setTotalSize(energyRecordList.getTotalSize());
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view) {
        loadEnergyList();
    }

    /**
     * Receives EmptyEvent on the main thread and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {}
}
