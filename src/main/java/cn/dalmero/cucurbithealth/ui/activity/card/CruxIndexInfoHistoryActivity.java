/*
 * Shows a comparison table of exam indices across test occasions. loadHistoryData sends one
 * request, and its callbacks switch between the loading, error, no-data and content states. On
 * success, setData drops indices that have no measured value. It then fills a left list of index
 * names and a right grid with one column per occasion, aligned to the index with the most entries.
 * A one-time guide overlay is shown on the first load, depending on a flag held by the
 * application.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.CruIndexItemModel;
import cn.dalmero.cucurbithealth.model.bean.card.CruxIndexInfoHistory;
import cn.dalmero.cucurbithealth.model.http.api.card.ArchivesCruxCompareApi;
import cn.dalmero.cucurbithealth.model.http.request.card.ArchivesCruxCompareRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardCruxHistoryLeftAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardCruxHistoryRightAdapter;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullRefreshRecyclerView;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullToRefreshBase;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：体检 - 报告对比
 */

public class CruxIndexInfoHistoryActivity extends BaseTitleCompatActivity {

    @BindView(R.id.pRecycleView)
    PullRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.guideLayout)
    FrameLayout guideLayout;

    private RecyclerView recyclerView;
    private ArchivesCruxCompareRequest request;
    private CardCruxHistoryRightAdapter cardCruxHistoryAdapter;
    /**
     * While false, setData filters out indices whose entries all have empty values; nothing shown
     * here sets it to true.
     */
    private boolean showNoValueView = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        setData();
    }

    private void setData() {
        loadHistoryData();
    }

    private void initView() {
        setTitleText("报告对比");
        setBackView();
        recyclerView = refreshRecyclerView.getRefreshableView();
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel("右拉加载");// 刚下拉时，显示的提示
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中");// 刷新时
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多数据");// 下来达到一定距离时，显示的提示
        // The last setMode wins, so the list starts with pulling turned off.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
    }

    private void initData() {

    }

    private void loadHistoryData() {
        // A new empty request is built on every load, retries included.
        request = new ArchivesCruxCompareRequest();
        ArchivesCruxCompareApi offlineRunningListApi = new ArchivesCruxCompareApi(new HttpOnNextListener<List<CruxIndexInfoHistory>>() {
            @Override
            public void onStart() {
                super.onStart();
                // Content and error views are hidden before the spinner, so a retry starts from a
                // clean loading state.
                scrollView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
                // Ends any refresh indicator; visibility set by onError or onSuccess is left as it
                // is.
                refreshRecyclerView.onRefreshComplete(true);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // Only the error layout is shown; the scroll view stays hidden from onStart.
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<CruxIndexInfoHistory> data) {
                errorLayout.setVisibility(View.GONE);
                // A null or empty list shows the no-data text instead of the table.
                if (data != null && data.size() > 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(data);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }
        }, this);
        offlineRunningListApi.addRequstBody(request);
        httpManager.doHttpDealF(offlineRunningListApi);
    }

    private void setData(List<CruxIndexInfoHistory> data) {
        //  去除所有没有测量值的体检指标 例如：红细胞沉降率
        if (!showNoValueView) {
            // An index is kept if at least one entry has a non-empty value. For example, values
            // "", "", "5.1" keep it, and all-empty values drop it. Each index's entry list must be
            // non-null here, because size is called on it.
            List<CruxIndexInfoHistory> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                CruxIndexInfoHistory current = data.get(i);
                List<CruIndexItemModel> indexItemModelList = current.getIndexDataList();
                boolean allValuesEmpty = true;
                for (int j = 0; j < indexItemModelList.size(); j++) {
                    CruIndexItemModel itemModel = indexItemModelList.get(j);
                    if (!StringUtils.isEmpty(itemModel.getIndexValue())) {
                        allValuesEmpty = false;
                        break;
                    }
                }
                if (!allValuesEmpty) {
                    list.add(current);
                }
            }
            data = list;
        }

        // The two label rows come first, so index k sits at row k + 2 of the left list.
        List<CruxIndexInfoHistory> leftData = new ArrayList<>();
        CruxIndexInfoHistory cruxIndexInfoHistory = new CruxIndexInfoHistory("指标");
        leftData.add(cruxIndexInfoHistory);
        cruxIndexInfoHistory = new CruxIndexInfoHistory("数据来源");
        leftData.add(cruxIndexInfoHistory);
        leftData.addAll(data);
        CardCruxHistoryLeftAdapter cardCruxHistoryLeftAdapter = new CardCruxHistoryLeftAdapter(getContext(), leftData);
        listView.setAdapter(cardCruxHistoryLeftAdapter);
        // Finds the first index with the most entries. For example, sizes 2, 4, 4 give index = 4
        // and position = 1. If data is empty, index stays 0 and the grid gets no columns.
        int index = 0;
        int current_position = 0;
        int position = 0;
        for (CruxIndexInfoHistory current : data) {
            if (current.getIndexDataList() != null && current.getIndexDataList().size() > index) {
                index = current.getIndexDataList().size();
                position = current_position;
            }
            current_position++;
        }
        List<List<CruIndexItemModel>> rightData = new ArrayList<>();
        // Column i takes entry i of every index. Entry i of the longest index supplies the
        // column's date, cut to the day, and the date and source for padding cells.
        for (int i = 0; i < index; i++) {
            List<CruIndexItemModel> indexItemModels = new ArrayList<>();
            CruIndexItemModel reference = data.get(position).getIndexDataList().get(i);
            String dateDes = DateUtils.getStringByFormat(reference.getTestDate(), "yyyy-MM-dd");
            for (CruxIndexInfoHistory current : data) {
                // An index with fewer than i + 1 entries adds an empty cell to column i, so that
                // column keeps one cell per index. The cell keeps the column's date and source,
                // which the column's header rows show when it is the first cell.
                if (i >= current.getIndexDataList().size()) {
                    CruIndexItemModel empty = new CruIndexItemModel();
                    empty.setTestDate(reference.getTestDate());
                    empty.setAgencyName(reference.getAgencyName());
                    indexItemModels.add(empty);
                    continue;
                }
                CruIndexItemModel itemModel = current.getIndexDataList().get(i);
                // Copies the index name onto the entry model itself, so the adapter can read it
                // from the cell.
                itemModel.setIndexName(current.getIndexName());
                String date = DateUtils.getStringByFormat(itemModel.getTestDate(), "yyyy-MM-dd");
                // An entry whose day differs from the column's day is replaced by a blank model
                // with no date or source. For example, if index B's entry 0 is from another day
                // than the reference entry 0, B's cell in column 0 is blank, and that entry
                // appears in no other column.
                if (!dateDes.equals(date)) {
                    indexItemModels.add(new CruIndexItemModel());
                } else {
                    indexItemModels.add(itemModel);
                }
            }
            rightData.add(indexItemModels);
        }
        // The adapter is created on the first load only. Later loads, such as a retry, go through
        // setData.
        if (cardCruxHistoryAdapter == null) {
            cardCruxHistoryAdapter = new CardCruxHistoryRightAdapter(getContext(), rightData);
            recyclerView.setAdapter(cardCruxHistoryAdapter);
        } else {
            cardCruxHistoryAdapter.setData(rightData);
        }
        //  判断 提示 是否显示
        if (!CuApplication.getAppPrivicer().isCiFlag()) {
            // The guide shows only while the flag is false. The flag is set to true right after,
            // so later calls hide the guide.
            guideLayout.setVisibility(View.VISIBLE);
        } else {
            guideLayout.setVisibility(View.GONE);
        }
        CuApplication.getAppPrivicer().setCiFlag(true);
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view) {
        // Reruns the full load; onStart resets the views before the request goes out.
        loadHistoryData();
    }

    @OnClick(R.id.guideLayout)
    public void guideLayout(View view) {
        // Tapping the guide only hides it, because setData has already set the flag.
        guideLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_crux_index_history_layout;
    }
}
