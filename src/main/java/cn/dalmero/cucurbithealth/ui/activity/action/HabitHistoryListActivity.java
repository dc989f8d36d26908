/*
 * Shows the user's habit check-in history as a paged list with pull-to-refresh and load-more.
 * onCreate runs loadHistoryList once, which builds a fresh paging request and replaces the
 * adapter's contents, while loadMoreHistoryList advances the same request and appends the next
 * page. The response field holds the last full load and is shared state. While it is null, the
 * first-load states are shown: the progress spinner, the error layout and the hidden list. Once it
 * is set, later refreshes and failures leave the visible list alone. Tapping a row opens the
 * history of that plan.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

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
import cn.dalmero.cucurbithealth.model.bean.action.MicroActHistoryListResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionHistoryListApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.model.http.request.sport.RxTemplateListRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.action.ActionHabitHistoyListAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HabitHistoryListActivity extends BaseTitleCompatActivity {

    private static final long FAST_CLICK_DELAY_TIME = 500; // 快速点击间隔
    /**
     * Holds the last click time, then the difference computed in the item click listener; zero
     * means no click yet.
     */
    private long recordTime = 0;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created empty in initView, so initView must run before any response can reach setData or
     * setMoreData.
     */
    private ActionHabitHistoyListAdapter adapter;
    /**
     * Shared paging state; loadHistoryList replaces it and loadMoreHistoryList moves its current
     * page forward.
     */
    private ListRequest request;
    /**
     * Non-null only after a load with at least one plan; its plan list is what row positions are
     * looked up in when a row is clicked.
     */
    private MicroActHistoryListResponse response;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    /**
     * Sets up the title bar, the adapter and listeners; the list views are bound before this runs,
     * so they are usable here.
     */
    private void initView() {
        setBackView();
        setTitleText("打卡记录");

        adapter = new ActionHabitHistoyListAdapter(getContext(), null);
        listView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreHistoryList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadHistoryList();
            }
        });

        // Opens a plan's history only when the click passes the fast-click check and a non-empty
        // plan list is loaded.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // On the first click recordTime is 0, so it becomes the current time, which is far
                // above 500 and lets the click through.
                recordTime = System.currentTimeMillis() - recordTime;
                if (recordTime == 0 || recordTime >= FAST_CLICK_DELAY_TIME) {
                    if (response != null && response.getPlanList() != null && response.getPlanList().size() > 0) {
                        // The tapped position is used directly as an index into the stored
                        // response's plan list.
                        MicroActPlanList plan = response.getPlanList().get(position);

                        Intent intent = new Intent(getContext(), HabitHistoryActivity.class);
                        // HabitHistoryActivity receives the plan as the "planId" and "name"
                        // extras.
                        intent.putExtra("planId", plan.getPlanId());
                        intent.putExtra("name", plan.getMicroActionName());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void setData() {
        loadHistoryList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A new RxTemplateListRequest is built on every refresh or retry, so paging starts over from
     * whatever that request starts with.
     */
    private void loadHistoryList() {
        request = new RxTemplateListRequest();
        MicroActionHistoryListApi trainLogListApi = new MicroActionHistoryListApi(new HttpOnNextListener<MicroActHistoryListResponse>() {

            @Override
            public void onStart() {
                super.onStart();
                // The full-screen loading state is used only for the first load, so a
                // pull-to-refresh over a visible list does not blank it.
                if (response == null) {
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.finishRefresh();
                hideLoadding();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // A failed refresh keeps the existing list on screen; the error layout with its
                // retry button appears only if nothing has loaded yet.
                if(response == null){
                    refreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(MicroActHistoryListResponse result) {
                // A null result, a null plan list or an empty plan list all count as "no data".
                if(result != null && result.getPlanList() != null && result.getPlanList().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    setData(result);
                }else{
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

        }, HabitHistoryListActivity.this);
        trainLogListApi.addRequstBody(request);
        httpManager.doHttpDealF(trainLogListApi);
    }

    /**
     * Stores the totals on the request so it can work out the page count. Load-more is switched
     * off when the current page is the last one, for example page 1 of 1.
     */
    private void setData(MicroActHistoryListResponse result) {
        request.setTotalSize(result.getTotalSize());
        request.setTotalPage();
        if(request.getCurrentPage() == request.getTotalPage()){
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }

        adapter.setActLists(result.getPlanList());
        // Assigned last, after the adapter already shows the new list.
        response = result;

    }

    private void loadMoreHistoryList() {
        // The page number is moved forward before the call is sent.
        request.setCurrentPage(request.getCurrentPage() + 1);
        // Keeps this exact request object so a failure rolls back the page it moved, even if a
        // refresh has replaced request since.
        final ListRequest pageRequest = request;
        MicroActionHistoryListApi trainLogListApi = new MicroActionHistoryListApi(new HttpOnNextListener<MicroActHistoryListResponse>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                pageRequest.setCurrentPage(pageRequest.getCurrentPage() - 1);
            }

            @Override
            public void onSuccess(MicroActHistoryListResponse result) {
                if(result == null){
                    return;
                }
                // An empty extra page returns without calling setMoreData, so the load-more
                // setting stays as it was.
                if(result.getPlanList() == null || result.getPlanList().size() <= 0) {
                    return;
                }
                setMoreData(result);
            }

        }, HabitHistoryListActivity.this);
        trainLogListApi.addRequstBody(request);
        httpManager.doHttpDealF(trainLogListApi);
    }

    /**
     * Runs on the same request whose page was just moved forward, so the last-page check sees the
     * page that was just loaded.
     */
    private void setMoreData(MicroActHistoryListResponse result) {
        if(result.getPlanList() != null && result.getPlanList() != null){
            if(request.getCurrentPage() == request.getTotalPage()){
                refreshLayout.setEnableLoadMore(false);
            }else{
                refreshLayout.setEnableLoadMore(true);
            }
            adapter.loadMore(result.getPlanList());
        }
        // Only the total size of the stored response is updated here; the rows from this page go
        // to the adapter.
        response.setTotalSize(result.getTotalSize());
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_habit_history_list_layout;
    }

    /**
     * Empty main-thread handler for EmptyEvent; it ignores the event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {

    }

    /**
     * Bound to the retry button inside the error layout; it runs the first-load path again.
     */
    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view){
        loadHistoryList();
    }

    private void initData() {
    }

}
