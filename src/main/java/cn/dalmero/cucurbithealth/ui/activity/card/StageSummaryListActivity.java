/*
 * Loads the user's stage summary list from the server and shows it in a ListView inside a
 * SmartRefreshLayout, with loading, empty and error states. Tapping a row opens
 * StageSummaryDetailActivity for that item. Initial load, pull-down refresh and the retry button
 * all run loadStageSummaryList, whose callback toggles the state views. The stageSummaryResults
 * field holds the last non-empty result; while it is null, a load hides the list and shows the
 * full-screen loading indicator.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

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
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.StageSummaryResult;
import cn.dalmero.cucurbithealth.model.http.api.card.StageSummaryListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryListAdapter;

import com.dalmero.library.utils.common.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 阶段小节列表
 */
public class StageSummaryListActivity extends BaseTitleCompatActivity {

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;

    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.a_ds_list_srl)
    SmartRefreshLayout refreshLayout;

    /**
     * Created on the first non-empty result and reused afterwards, so the ListView keeps one
     * adapter.
     */
    private CardStageSummaryListAdapter adapter;

    /**
     * Stays null until a non-empty load succeeds; an empty response does not overwrite it.
     */
    private List<StageSummaryResult> stageSummaryResults;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        // Only pull-down refresh is enabled; pulling up does nothing.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadStageSummaryList();
            }
        });
    }

    private void initView() {
        setBackView();
        setTitleText("阶段小结");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), StageSummaryDetailActivity.class);
                // The tapped item is sent under the key "CHALLENGR_TYPE"; the Serializable cast
                // throws if StageSummaryResult does not implement it.
                if (stageSummaryResults!=null&&stageSummaryResults.size()>0) {
                    intent.putExtra("CHALLENGR_TYPE", (Serializable) stageSummaryResults.get(position));
                }
                startActivity(intent);

                // Hides the row's new-message marker right away, without changing the adapter's
                // data.
                View tvNewMessage = ViewHolder.get(view,R.id.tvNewMessage);
                if(tvNewMessage!=null){
                    tvNewMessage.setVisibility(View.GONE);
                }

            }
        });
    }

    private void setData() {
        loadStageSummaryList();
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadStageSummaryList();
    }

    private void loadStageSummaryList() {
        // The request is sent with no fields set on it.
        final UserRequest request = new UserRequest();

        StageSummaryListApi stageSummaryListApi = new StageSummaryListApi(new HttpOnNextListener<List<StageSummaryResult>>() {
            @Override
            public void onStart() {
                // Only the first load swaps the list for the loading indicator; on a refresh the
                // list stays visible under the refresh header.
                if(stageSummaryResults == null) {
                    refreshLayout.setVisibility(View.GONE);
                    showLoadding();
                }
                noDataLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<StageSummaryResult> stageSummaryResults) {
                if(stageSummaryResults!=null&&stageSummaryResults.size()>0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(stageSummaryResults);
                }else{
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                // unbind sets the bound fields to null, so a response that arrives after the
                // screen is torn down must not touch them.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                hideLoadding();
            }

            @Override
            public void onError(String e) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    // The error layout appears on top of whatever state onStart left; the list's
                    // visibility is not changed here.
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        // The request body is attached before dispatch through the inherited httpManager; the Api
        // is given this activity as its second argument.
        stageSummaryListApi.addRequstBody(request);
        httpManager.doHttpDealF(stageSummaryListApi);
    }

    /**
     * Example: the first non-empty load of 3 items creates the adapter; a later load of 5 hands
     * the new list to the same adapter. The field is updated either way so row clicks index into
     * the current list.
     */
    private void setData(List<StageSummaryResult> stageSummaryResults) {
        if (adapter == null) {
            adapter = new CardStageSummaryListAdapter(getContext(), stageSummaryResults);
            listView.setAdapter(adapter);
        } else {
            adapter.setStageSummaryResults(stageSummaryResults);
        }
        this.stageSummaryResults = stageSummaryResults;
    }


    @Override
    public int getLayoutId() {
        return R.layout.stage_summary_list_layout;
    }
}
