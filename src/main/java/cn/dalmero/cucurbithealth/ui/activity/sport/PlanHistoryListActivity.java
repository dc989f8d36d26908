/*
 * Shows a paged list of past sport plans inside a pull-to-refresh layout. Refresh and the retry
 * button call downLoadData, which starts a fresh ListRequest. Load-more advances the page on that
 * same request and appends the results. request holds the paging state, data records that a first
 * page has loaded, and mAdapter is replaced on each refresh. Tapping an item opens
 * PlanDetailHistoryActivity with the plan's id and entry.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.sport.SportPlanHistoryListEntity;
import cn.dalmero.cucurbithealth.model.http.api.sport.SportPlanHistoryListApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.sport.PlanHistoryListAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PlanHistoryListActivity extends BaseTitleCompatActivity {
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.aUPlanRLRv)
    RecyclerView mAUPlanRLRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cover)
    RelativeLayout mCover;

    private SportPlanHistoryListEntity data;
    private ListRequest request;
    private PlanHistoryListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners are registered before the first load starts.
        initView();
        initDate();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_plan_history_list;
    }

    private void initDate() {
        setTitleText("运动计划历史");
        setBackView();
    }

    private void initView() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                downLoadData();
            }
        });
    }

    private void setData() {
        downLoadData();
    }

    private void downLoadData() {
        // A new request resets paging to ListRequest's default page. Any page count from an
        // earlier refresh is discarded with the old object.
        request = new ListRequest();
        SportPlanHistoryListApi api = new SportPlanHistoryListApi(new HttpOnNextListener<SportPlanHistoryListEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                // The full-screen loader shows only until a first page has succeeded. Later
                // refreshes show only the refresh layout's own indicator.
                if(data == null) {
                    mRefreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // finishRefresh ends the pull-to-refresh indicator once the call completes.
                mRefreshLayout.finishRefresh();
                hideLoadding();
            }

            @Override
            public void onSuccess(SportPlanHistoryListEntity sportPlanHistoryListEntity) {
                if (sportPlanHistoryListEntity != null){
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    setData(sportPlanHistoryListEntity);
                }else{
                    // A null body hides the list and shows the no-data text.
                    mRefreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                errorLayout.setVisibility(View.VISIBLE);
            }
        },this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setData(SportPlanHistoryListEntity data) {
        // The page count is derived from the total size. If the current page equals the total page
        // count, load-more is disabled. For example, page 1 of 1 disables it, and page 1 of 3
        // enables it.
        request.setTotalSize(data.getTotalSize());
        request.setTotalPage();
        if(request.getCurrentPage() == request.getTotalPage()){
            mRefreshLayout.setEnableLoadMore(false);
        }else{
            mRefreshLayout.setEnableLoadMore(true);
        }
        List<SportPlanHistoryListEntity.ListBean> mList = data.getList();
        // A new adapter is built on every refresh, so the refreshed first page replaces the old
        // rows rather than merging with them.
        mAdapter = new PlanHistoryListAdapter(mList, R.layout.train_plan_history_item);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mAdapter.setOnItemClickListener(new MyBaseRAdapter.OnItemClickListener<SportPlanHistoryListEntity.ListBean>() {
            @Override
            public void click(View view, int position, SportPlanHistoryListEntity.ListBean entity) {
                //跳转到计划详情
                Intent intent = new Intent(PlanHistoryListActivity.this,PlanDetailHistoryActivity.class);
                intent.putExtra(PlanDetailHistoryActivity.ID, entity.getPlanId());
                // The entry is passed as a Serializable extra, which PlanDetailHistoryActivity
                // reads back with getSerializableExtra.
                intent.putExtra(PlanDetailHistoryActivity.DATA, entity);
                startActivity(intent);
            }
        });
        mAUPlanRLRv.setAdapter(mAdapter);
        mAUPlanRLRv.setLayoutManager(mLayoutManager);
        // data is stored last, so the next refresh's onStart skips the full loader.
        this.data = data;
    }

    private void loadMoreData(){
        // The page is advanced before the request is sent, for example from page 1 to page 2.
        request.setCurrentPage(request.getCurrentPage() + 1);
        // The captured reference makes the rollback in onError hit the request that was actually
        // sent, even if a refresh has replaced request in the meantime.
        final ListRequest pageRequest = request;
        // No onStart override here, and onError only steps the page back, so load-more shows
        // neither the loader nor the error layout.
        SportPlanHistoryListApi api = new SportPlanHistoryListApi(new HttpOnNextListener<SportPlanHistoryListEntity>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(SportPlanHistoryListEntity sportPlanHistoryListEntity) {
                // A null or empty page appends nothing and leaves the load-more flag as it was.
                if (sportPlanHistoryListEntity != null && sportPlanHistoryListEntity.getList() != null && sportPlanHistoryListEntity.getList().size() > 0){
                    setMoreData(sportPlanHistoryListEntity);
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // The page steps back, for example from 2 to 1, so the next load-more asks for the
                // same page again.
                pageRequest.setCurrentPage(pageRequest.getCurrentPage() - 1);
            }

        },this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setMoreData(SportPlanHistoryListEntity sportPlanHistoryListEntity){
        if(sportPlanHistoryListEntity.getList() != null){
            // The comparison uses the total page count set by the last refresh. setTotalPage is
            // not called here, so the total size stored below does not change the page count until
            // the next refresh.
            if(request.getCurrentPage() == request.getTotalPage()){
                mRefreshLayout.setEnableLoadMore(false);
            }else{
                mRefreshLayout.setEnableLoadMore(true);
            }
            // The rows are appended to the adapter built by the most recent refresh.
            mAdapter.loadMoreData(sportPlanHistoryListEntity.getList());
        }
        request.setTotalSize(sportPlanHistoryListEntity.getTotalSize());
    }

    @OnClick(R.id.btnRetryLoad)
    public void onViewClicked() {
        downLoadData();
    }
}
