/*
 * Lists the user's exam reports, fetched by loadCruxList from the server on start, on
 * pull-to-refresh and on retry. A successful non-empty response goes to setData, which feeds the
 * adapter and keeps the list in archivesCruxLists. That field is used by the row-click handler,
 * which passes the tapped report to the detail activity. It also decides whether a load shows the
 * full-screen spinner. The title bar's right button opens the comparison activity.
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
import cn.dalmero.cucurbithealth.model.bean.card.ArchivesCruxList;
import cn.dalmero.cucurbithealth.model.http.api.card.ArchivesCrusListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardCruxListAdapter;

import com.dalmero.library.utils.common.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

public class CruxListActivity extends BaseTitleCompatActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.a_crux_list_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnRightTxt)
    TextView btnRightTxt;

    private CardCruxListAdapter adapter;
    /**
     * Null until the first non-empty load. Empty responses later leave the previous list here.
     */
    private List<ArchivesCruxList> archivesCruxLists;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        // Only pull-down refresh is on; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reruns the same load. onStart skips the spinner once data exists, so
                // the list stays visible while refreshing.
                loadCruxList();
            }
        });
    }

    private void initView() {
        setBackView();
        setTitleText("体检报告");
        btnRightTxt.setVisibility(View.VISIBLE);
        btnRightTxt.setText("报告对比");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), CruxIndexInfoActivity.class);
                // position indexes archivesCruxLists, the same list the adapter was given in
                // setData. The extra is added only when that list is non-empty, and the cast needs
                // each ArchivesCruxList to be Serializable at runtime.
                if (archivesCruxLists != null && archivesCruxLists.size() > 0) {
                    intent.putExtra("CHALLENGR_TYPE", (Serializable) archivesCruxLists.get(position));
                }
                startActivity(intent);
                // Hides the row's new-message badge right away, if the row has one.
                View newMessage = ViewHolder.get(view, R.id.tvNewMessage);
                if (newMessage != null) {
                    newMessage.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setData() {
        loadCruxList();
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadCruxList();
    }

    /**
     * 加载体检列表
     */
    private void loadCruxList() {
        UserRequest offlineRunningRequest = new UserRequest();
        ArchivesCrusListApi offlineRunningListApi = new ArchivesCrusListApi(new HttpOnNextListener<List<ArchivesCruxList>>() {
            @Override
            public void onStart() {
                // The full-screen spinner is shown only on the first load; later loads rely on the
                // refresh indicator.
                if (archivesCruxLists == null) {
                    refreshLayout.setVisibility(View.GONE);
                    showLoadding();
                }
                noDataLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<ArchivesCruxList> data) {
                // An empty or null response hides the list and shows the no-data text, without
                // calling setData.
                if (data != null && data.size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(data);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                if (refreshLayout != null) {
                    // Ends the pull indicator whether the load succeeded or failed.
                    refreshLayout.finishRefresh();
                }
                hideLoadding();
            }


            @Override
            public void onError(String e) {
                if (refreshLayout != null) {
                    // The error layout is shown only when refreshLayout is present; the list's
                    // visibility is left as it was.
                    refreshLayout.finishRefresh();
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        offlineRunningListApi.addRequstBody(offlineRunningRequest);
        httpManager.doHttpDealF(offlineRunningListApi);
    }

    /**
     * 设置数据
     */
    private void setData(List<ArchivesCruxList> data) {
        // The adapter is created on the first load; later loads replace its data through its
        // setter.
        if (adapter == null) {
            adapter = new CardCruxListAdapter(getContext(), data);
            listView.setAdapter(adapter);
        } else {
            adapter.setArchivesCruxLists(data);
        }
        // Stored after the adapter update so that row clicks index the same list the adapter
        // shows.
        archivesCruxLists = data;
    }

    @OnClick(R.id.btnRightTxt)
    public void gotoCruxindexHistory(View view) {
        // Starts the comparison screen without extras; it loads its own data.
        startActivity(new Intent(this, CruxIndexInfoHistoryActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_crux_list_layout;
    }
}
