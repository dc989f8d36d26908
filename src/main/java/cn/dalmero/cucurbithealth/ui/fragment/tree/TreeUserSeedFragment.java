/*
 * Shows a paged list of seed records inside a TreeUserActivity, using the activity's httpManager
 * to run TreeSeedRecordListApi calls. loadSeedList starts a fresh ListRequest, and its listener
 * switches between the loading, error, empty and content views; on a non-empty result setData
 * works out the page count and fills the adapter. loadMoreSeedList advances the page on that same
 * request and appends the result through setMoreData. The seedRecordList field is null until a
 * first page has been shown, and the listeners check it so that a reload never hides an existing
 * list behind the loading or error view. The fragment registers with EventBus when its view is
 * created and unregisters in onDestroy.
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
import cn.dalmero.cucurbithealth.model.bean.tree.SeedRecord;
import cn.dalmero.cucurbithealth.model.bean.tree.SeedRecordList;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeSeedRecordListApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeUserActivity;
import cn.dalmero.cucurbithealth.ui.adapter.tree.TreeUserSeedAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TreeUserSeedFragment extends BaseLoadFragment {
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
    /**
     * Host activity, set in onCreate; its httpManager runs every request, so loads are skipped by
     * setUserVisibleHint while it or its httpManager is still null.
     */
    private TreeUserActivity activity;
    private View rootView;

    private TreeUserSeedAdapter adapter;
    public static int defaultPageSize;
    /**
     * Paging state shared by the first-page load and load-more; loadSeedList replaces it, which
     * resets the current page.
     */
    private ListRequest request;
    /**
     * Null until setData stores a non-empty first page; onStart and onError test it to decide
     * whether to touch the loading and error views.
     */
    private SeedRecordList seedRecordList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (TreeUserActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation and detached from its previous parent
        // before being returned, because Android refuses to add a view that still has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tree_user_fragment_seed_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // onCreateView can run more than once for the same instance, and EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding and initView run on every onCreateView, so each re-created view gets a new
        // adapter and issues a new first-page load.
        ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    private void initView() {
        adapter = new TreeUserSeedAdapter(getContext(), null);
        listView.setAdapter(adapter);
        // Pull-to-refresh is turned off; only the load-more gesture at the bottom of the list
        // fetches data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                loadMoreSeedList();
            }
        });

        loadSeedList();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Every time the fragment becomes visible the first page is fetched again with a new request,
     * which also resets paging.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (activity != null && activity.httpManager != null) {
                loadSeedList();
            }
        }
    }

    private void loadSeedList() {
        request = new ListRequest();
        HttpOnNextListener<SeedRecordList> httpOnNextListener = new HttpOnNextListener<SeedRecordList>() {
            @Override
            public void onStart() {
                super.onStart();
                // Only when nothing has been shown yet; on a reload the current list stays visible
                // instead of being replaced by the loading view.
                if (seedRecordList == null) {
                    errorLayout.setVisibility(View.GONE);
                    showLoaddingFragment(rootView);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // With data already shown, a failed reload leaves the old list in place and shows
                // no error view.
                if (seedRecordList == null) {
                    refreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.finishRefresh();
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onSuccess(SeedRecordList data) {
                // An empty or null result shows the no-data view and leaves seedRecordList
                // untouched, so a later reload still shows the loading view.
                if (data != null && data.getRecordList() != null && data.getRecordList().size() > 0) {
                    contentLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(data);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        };

        TreeSeedRecordListApi treeSeedRecordListApi = new TreeSeedRecordListApi(httpOnNextListener, activity);
        treeSeedRecordListApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(treeSeedRecordListApi);
    }

    /**
     * Stores the total size, lets the request derive its page count, and disables load-more on the
     * last page: with current page 1 and total page 1 load-more is off, with total page 3 it is
     * on.
     */
    private void setData(SeedRecordList data) {
        request.setTotalSize(data.getTotalSize());
        request.setTotalPage();
        if (request.getCurrentPage() == request.getTotalPage()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        SeedRecord seedRecord = data.getRecordList().get(0);
        SeedRecord tempSeedRecord = new SeedRecord();
        tempSeedRecord.setDataTime(seedRecord.getDataTime());
        tempSeedRecord.setRemark("" + seedRecord.getRemark());
        tempSeedRecord.setType(seedRecord.getType());
        tempSeedRecord.setUseWay(seedRecord.getUseWay());

        // Replaces the adapter's contents rather than appending; seedRecordList is set after this,
        // which marks the list as shown.
        adapter.setSeedRecords(data.getRecordList());
        seedRecordList = data;
    }


    /**
     * The page is advanced before the request is sent; prePage is kept so that onError can restore
     * it and the next load-more asks for the same page again, e.g. page 2 becomes 3 and a failure
     * sets it back to 2.
     */
    private void loadMoreSeedList() {
        int prePage = request.getCurrentPage();
        request.setCurrentPage(prePage + 1);
        HttpOnNextListener<SeedRecordList> httpOnNextListener = new HttpOnNextListener<SeedRecordList>() {
            @Override
            public void onStart() {
                super.onStart();
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the load-more footer on both success and error.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                request.setCurrentPage(prePage);
            }

            @Override
            public void onSuccess(SeedRecordList data) {
                if (data != null && data.getRecordList() != null && data.getRecordList().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    setMoreData(data);
                } else {
                    // An empty page is taken as the end of the data and switches load-more off.
                    refreshLayout.setEnableLoadMore(false);
                }

            }
        };

        TreeSeedRecordListApi treeSeedRecordListApi = new TreeSeedRecordListApi(httpOnNextListener, activity);
        treeSeedRecordListApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(treeSeedRecordListApi);
    }

    /**
     * Uses the total page worked out by setData for the first page; only seedRecordList's total
     * size is updated here, so the page count is not recomputed. Relies on setData having set
     * seedRecordList.
     */
    private void setMoreData(SeedRecordList data) {
        if (request.getCurrentPage() == request.getTotalPage()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        adapter.setMore(data.getRecordList());
        seedRecordList.setTotalSize(data.getTotalSize());
    }


    /**
     * Handles EmptyEvent on the main thread by doing nothing; it is the only subscriber method in
     * this class.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent emptyEvent) {

    }

    /**
     * Bound to the retry button in the error view and reruns the first-page load with a fresh
     * request.
     */
    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view) {
        loadSeedList();
    }

}
