/*
 * Lists the user's power-cycle training records page by page. Each onResume and each
 * pull-to-refresh resets the paging state and loads page 1; load-more asks for the next page.
 * Every non-empty response is appended to runRecordResultItems and its monthly totals go into
 * monthDistancesMap. After each response the displayed list is rebuilt from all loaded records,
 * sorted newest first and handed to the adapter. Tapping a row opens CycleRecordDetailActivity for
 * that record, and rows of view type 1 get a swipe delete item.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordList;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordMonthDistance;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.model.http.api.sport.CycleTrainListApi;
import cn.dalmero.cucurbithealth.model.http.request.run.RunRecordListRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunCycleRecordAdapter;
import cn.dalmero.cucurbithealth.ui.view.swipemenu.SwipeMenu;
import cn.dalmero.cucurbithealth.ui.view.swipemenu.SwipeMenuCreator;
import cn.dalmero.cucurbithealth.ui.view.swipemenu.SwipeMenuItem;
import cn.dalmero.cucurbithealth.ui.view.swipemenu.SwipeMenuListView;

import com.dalmero.library.utils.common.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:功率车记录页面
 */

public class CycleRecordActivity extends BaseTitleCompatActivity{

    @BindView(R.id.listView)
    SwipeMenuListView listView;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noData)
    TextView noData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RunCycleRecordAdapter adapter;

    private RunRecordList runRecordList;
    /**
     * Records from all loaded pages in arrival order; null after a reset until the first non-empty
     * page arrives.
     */
    private List<RunRecordResultItem> runRecordResultItems;
    //显示在列表上的数据集合，按开始时间倒序
    private List<RunRecordResultItem> runRecordResultItemsShow;
    private List<RunRecordMonthDistance> monthDistances;
    //最新时间戳
    private long recordTime = 0;
    /**
     * Month key to total distance, filled from each page's month list; a later page's value for
     * the same month replaces the earlier one, and refresh does not empty the map.
     */
    private Map<String,Integer> monthDistancesMap;

    /**
     * Stays true until the first non-empty page; while true, loads show the full-screen spinner
     * and failures show the error layout.
     */
    private boolean firstFlag = true;//首次加载标志

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackView();

        initData();

        initView();
    }
    private void initData(){
        monthDistancesMap = new HashMap<>();
    }
    private void initView(){
        setTitleText("功率车");
        // At this point runRecordResultItems is still null; setData gives the adapter its data
        // after each load.
        adapter = new RunCycleRecordAdapter(getContext(),monthDistancesMap, runRecordResultItems);
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the paging state makes the next request ask for page 1 and makes the
                // results replace, rather than extend, the list.
                runRecordList = null;
                runRecordResultItems = null;
                monthDistances = null;
                loadRunRecordList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The paging state is kept here, so loadRunRecordList asks for the page after the
                // last one loaded.
                loadRunRecordList();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long now = System.currentTimeMillis();
                // Clicks less than 500 ms after the last accepted one are ignored; with clicks at
                // 1000, 1300 and 1600 ms, the first and third open the detail.
                if(now - recordTime >= 500){//防止连续点击事件
                    recordTime = now;
                    // The list position is halved to index the sorted records, so positions 4 and
                    // 5 both open record 2.
                    RunRecordResultItem resultItem = runRecordResultItemsShow.get((position / 2));
                    Intent intent = new Intent(getContext(),CycleRecordDetailActivity.class);
                    intent.putExtra("run_record_data",resultItem);
                    getContext().startActivity(intent);
                }
            }
        });

        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Only rows of view type 1 get a swipe menu: one 60 dp orange delete item with
                // white 16-size text.
                if (menu.getViewType() == 1) {
                    SwipeMenuItem oneItem = new SwipeMenuItem(getContext());
                    oneItem.setBackground(new ColorDrawable(Color.rgb(255, 85, 0)));
                    oneItem.setWidth(DisplayUtil.dip2px(getContext(), 60));
                    oneItem.setTitle(R.string.delete_text);
                    oneItem.setTitleColor(Color.WHITE);
                    oneItem.setTitleSize(16);
                    menu.addMenuItem(oneItem);
                }
            }
        };
        listView.setMenuCreator(menuCreator);

        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a detail page, so the list is reloaded
        // from page 1 each time.
        runRecordList = null;
        runRecordResultItems = null;
        monthDistances = null;
        loadRunRecordList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.run_cycle_record_layout;
    }

    private void loadRunRecordList(){

        RunRecordListRequest request = new RunRecordListRequest();

        // Asks for the next page while one remains, else the same page again: current 2 of 3 asks
        // for 3, current 3 of 3 asks for 3.
        if(runRecordList != null){
            if(runRecordList.getCurrentPage() < runRecordList.getTotalPage()){
                request.setCurrentPage(runRecordList.getCurrentPage() + 1);
            }else {
                request.setCurrentPage(runRecordList.getCurrentPage());
            }
        }else {
            request.setCurrentPage(1);
        }


        HttpOnNextListener httpOnNextListener = new HttpOnNextListener<RunRecordList>(){
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);
                // After the first load, refreshes and load-more show only the refresh layout's own
                // header and footer, not the spinner.
                if (firstFlag == true){
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
                // Both are finished because the same listener serves refresh and load-more and
                // cannot tell which started the request.
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // A failure after data has been shown leaves the list in place instead of covering
                // it.
                if(firstFlag == true){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(RunRecordList list) {
                // A null or empty page turns off load-more, keeps the loaded records and still
                // rebuilds the display below.
                if(list != null && list.getTrainList() != null && list.getTrainList().size() > 0){
                    firstFlag = false;
                    errorLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);

                    // The page count comes from the total count and the request's page size; 25
                    // records with a page size of 10 give 25 / 10 + 1 = 3 pages.
                    list.setTotalPage(list.getTotalNum() / request.getPageSize() + 1);
                    // Page numbers are counted locally: the first page after a reset is 1, each
                    // later one is the previous number plus 1.
                    if(runRecordList == null){
                        list.setCurrentPage(1);
                    }else {
                        list.setCurrentPage(runRecordList.getCurrentPage() + 1);
                    }

                    // Load-more turns off once the counted page reaches the counted total.
                    if(list.getCurrentPage() == list.getTotalPage()){//最后一页
                        refreshLayout.setEnableLoadMore(false);
                    }else {
                        refreshLayout.setEnableLoadMore(true);
                    }

                    // The first page's list object is adopted as the store; later pages are
                    // appended to it.
                    if(runRecordResultItems == null || runRecordResultItems.size() == 0){
                        runRecordResultItems = list.getTrainList();
                    }else {
                        runRecordResultItems.addAll(list.getTrainList());
                    }

                    monthDistances = list.getMonthDistanceList();
                    if(monthDistances != null && monthDistances.size() > 0){
                        for(RunRecordMonthDistance monthDistance : monthDistances){
                            monthDistancesMap.put(monthDistance.getMonth(),monthDistance.getTotalDistance());
                        }
                    }
                    // Saved as the paging state only for non-empty pages, so an empty reply does
                    // not move the page number.
                    runRecordList = list;
                }else {
                    refreshLayout.setEnableLoadMore(false);
                }

                // The display list is rebuilt from scratch, so the sort below covers records from
                // every page.
                if(runRecordResultItemsShow == null){
                    runRecordResultItemsShow = new ArrayList<>();
                }else {
                    runRecordResultItemsShow.clear();
                }
                if(runRecordResultItems != null && runRecordResultItems.size() > 0){
                    runRecordResultItemsShow.addAll(runRecordResultItems);
                }

                if(runRecordResultItemsShow != null && runRecordResultItemsShow.size() > 0){
                    // Sorts by start time, largest first, so a record starting at 300 comes before
                    // one at 200; equal times keep their order, since Collections.sort is stable.
                    Collections.sort(runRecordResultItemsShow, new Comparator<RunRecordResultItem>() {
                        @Override
                        public int compare(RunRecordResultItem o1, RunRecordResultItem o2) {
                            if(o1.getStartTime() > o2.getStartTime())
                                return -1;
                            else if(o1.getStartTime() == o2.getStartTime())
                                return 0;
                            else
                                return 1;
                        }
                    });
                    // The adapter gets this same list instance, which is cleared and refilled by
                    // the next response.
                    adapter.setData(monthDistancesMap,runRecordResultItemsShow);
                }else {
                    // No records at all: the list is hidden and a message tells the user there are
                    // no power-cycle records yet.
                    refreshLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    noData.setText("您还没有功率车训练记录");
                }
            }
        };
        CycleTrainListApi api = new CycleTrainListApi(httpOnNextListener,this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view){
        // Retry reuses the current paging state, so after a first-load failure it asks for page 1
        // again.
        loadRunRecordList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key finishes the activity; repeats go only to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
