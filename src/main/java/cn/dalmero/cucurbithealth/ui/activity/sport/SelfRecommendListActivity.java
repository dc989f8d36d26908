/*
 * Shows a paged list of training templates fetched from the server, with pull-to-refresh and
 * load-more. onCreate binds the list and starts the first request; a refresh clears the saved
 * response so the next request asks for page 1, while load-more asks for the page after the last
 * one received. Each successful response recomputes the page count from the total size and page
 * size, appends or replaces the rows, and turns load-more on or off. Tapping a row opens the
 * detail screen with that row's Rx.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.Rx;
import cn.dalmero.cucurbithealth.model.bean.train.RxTemplateList;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.RxTemplateListApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.RxTemplateListRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainSelfRecommendListAdapter;

import com.dalmero.library.dialog.pnikosis.materialishprogress.ProgressWheel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.List;

/**
 * 自建推荐训练列表
 */

public class SelfRecommendListActivity extends BaseTitleCompatActivity {

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressLoad)
    ProgressWheel progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int currentPage=1;
    /**
     * Page count taken from the latest response; it only limits which page the next request asks
     * for.
     */
    private int totalPage = 1;

    private List<Rx> rxs; //训练的动作组
    private TrainSelfRecommendListAdapter adapter;
    /**
     * The last page response received; null means nothing is loaded yet, which selects page 1,
     * shows the full-screen loading wheel and lets a failure show the error layout.
     */
    private RxTemplateList rxTemplateList;

    @Override
    public int getLayoutId() {
        return R.layout.train_self_recommend_list_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadRxTemplateList();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent emptyEvent) {
    }

    private void initView() {
        titleText.setText(R.string.app_name);

        // rxs is still null here; rows reach the adapter through setRxes after each successful
        // response.
        adapter = new TrainSelfRecommendListAdapter(getContext(), rxs);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from the first page.
                rxTemplateList = null;
                loadRxTemplateList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRxTemplateList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), TrainDetailActivity.class);
                // The position indexes rxs, the same list handed to the adapter, and the cast
                // relies on Rx being Serializable so it can travel in the Intent.
                intent.putExtra("rx_data", (Serializable) rxs.get(position));
                getContext().startActivity(intent);
            }
        });
    }

    private void loadRxTemplateList() {
        final RxTemplateListRequest request = new RxTemplateListRequest();
        if (rxTemplateList != null) {
            // With last page 2 of 3, page 3 is requested; with page 3 of 3, page 3 is requested
            // again rather than a page past the end.
            if (rxTemplateList.getCurrentPage() < totalPage) {
                request.setCurrentPage(rxTemplateList.getCurrentPage()+1);
            } else {
                request.setCurrentPage(rxTemplateList.getCurrentPage());
            }
        } else {
            request.setCurrentPage(1);
        }
        RxTemplateListApi api = new RxTemplateListApi(new HttpOnNextListener<RxTemplateList>() {
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // Only the first load shows the wheel; later pages use the refresh layout's own
                // indicator.
                if (rxTemplateList == null) {
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
                // Both are finished because the same callback serves a refresh and a load-more,
                // and either could have started this request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // A failed later page leaves the rows already shown in place instead of covering
                // them with the error layout.
                if (rxTemplateList == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(RxTemplateList models) {
                if (models != null) {
                    errorLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Ceiling division: a total size of 25 with a page size of 10 gives (25 + 9) /
                    // 10 = 3 pages.
                    models.setTotalPage((models.getTotalSize() + request.getPageSize() - 1) / request.getPageSize());
                    // Load-more is switched off once the response is the last page, so the footer
                    // stops asking for more.
                    if (models.getCurrentPage() == models.getTotalPage()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    // A later page adds to the rows shown; the first page replaces them.
                    if (rxTemplateList != null) {
                        rxs.addAll(models.getList());
                    } else {
                        rxs = models.getList();
                    }
                    adapter.setRxes(rxs);
                    totalPage = models.getTotalPage();
                    // Stored last so the next call derives the following page number from this
                    // response.
                    rxTemplateList = models;
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view) {
        // After a failed first load rxTemplateList is still null, so a retry asks for page 1
        // again.
        loadRxTemplateList();
    }
}
