/*
 * Shows a list of training records for one sport type, picked from a drop-down popup under the
 * title, and lets the user open or delete a record. For types 0–3 it fetches a page from the
 * server, then setRunData marks local RunReport rows that match server records, merges the rest
 * (filtered by type and distance) into the list, and adds their distances to the per-month totals;
 * later pages go through loadMoreRunRecordList and setMoreRunData. For type 4 it uses a separate
 * loader that pages by itself, builds a sorted copy of the items, and feeds it to
 * RunCycleRecordAdapter. The month-totals map is one live instance shared with both adapters. Each
 * full reload (onResume, pull-to-refresh, type switch, successful delete) first nulls the cached
 * results, and those null checks decide the page and whether the spinner shows.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordList;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordMonthDistance;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.model.http.api.run.RunTrainDeleteApi;
import cn.dalmero.cucurbithealth.model.http.api.run.RunTrainListApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.CycleTrainListApi;
import cn.dalmero.cucurbithealth.model.http.request.run.RunRecordListRequest;
import cn.dalmero.cucurbithealth.model.http.request.run.RunTrainDeleteRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.CycleRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayActivity;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunCycleRecordAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunRecordAdapter;
import cn.dalmero.cucurbithealth.ui.view.swipe.SwipeListView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.dalmero.library.dialog.CBDialogBuilder;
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
 * Desc: 记录(跑步记录 功率车记录)
 */
public class RunRecordActivity extends BaseTitleCompatActivity implements RunRecordAdapter.MonthDurations {

    /**
     * Both adapters are shown here; the click and delete handlers take position / 2 as the record
     * index, so any change to how the adapters lay out rows must keep that mapping.
     */
    @BindView(R.id.listView)
    SwipeListView listView;
    /**
     * Hidden when a load starts and shown by the error callbacks; the ergo-cycle path shows it
     * only while firstFlag is true.
     */
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    /**
     * A TextView rather than a layout; the ergo-cycle path replaces its text with its own
     * empty-state message.
     */
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    /**
     * A CheckBox used as the title; its checked state tracks the popup, set true in showPopWindow
     * and false in the dismiss listener.
     */
    @BindView(R.id.titleText)
    CheckBox titleText;
    /**
     * Overlay shown only while the type popup is open.
     */
    @BindView(R.id.cover)
    RelativeLayout cover;
    /**
     * Visible only while runType is 1, as set in initView, initPopWindow and the popup buttons.
     */
    @BindView(R.id.btnRightTxt)
    TextView btnRightTxt;
    /**
     * Pull-to-refresh reloads from the first page and load-more fetches the next one; type
     * switches hide it until a successful load shows it again.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PopupWindow popupWindow;
    private View popView;
    /**
     * Adapter for types 0–3; it gets this activity as its MonthDurations source and receives its
     * items in setRunData.
     */
    private RunRecordAdapter runRecordAdapter;
    /**
     * Adapter for type 4; its items come from runRecordResultItemsShow through setData in the
     * ergo-cycle loader.
     */
    private RunCycleRecordAdapter cycleRecordAdapter;
    /**
     * Paging state for the run path: loadRunRecordList replaces it, and loadMoreRunRecordList
     * increments its page, so a load-more needs an earlier loadRunRecordList. The ergo-cycle
     * loader uses its own local request and leaves this one alone.
     */
    private RunRecordListRequest runRecordListRequest;

    /**
     * Last loaded result. Null means nothing is loaded yet: the run path then shows the spinner
     * and the ergo-cycle path asks for page 1.
     */
    private RunRecordList runRecordList;

    /**
     * Filled from the ergo-cycle result and nulled on each reload.
     */
    private List<RunRecordMonthDistance> monthDistances;

    /**
     * Distance total per month key. setRunData clears and rebuilds it from the server totals plus
     * local-only records. The ergo-cycle path only puts keys into it. The same instance is handed
     * to both adapters, so updates reach them without being passed again.
     */
    private Map<String, Integer> monthDistancesMap = new HashMap<String, Integer>();
    /**
     * Per-month sums of local-only records from the last setRunData, kept so setMoreRunData can
     * add them back onto server totals from later pages.
     */
    private Map<String, Integer> monthDistancesMapLocal = new HashMap<String, Integer>();

    /**
     * Ergo-cycle items gathered across pages; when null or empty, the next non-empty page replaces
     * it instead of appending.
     */
    private List<RunRecordResultItem> runRecordResultItems;
    /**
     * Sorted copy of runRecordResultItems given to the cycle adapter. After its first creation the
     * same instance is cleared and refilled, never replaced.
     */
    private List<RunRecordResultItem> runRecordResultItemsShow;


    /**
     * Click gate: it holds either the last timestamp or the last difference. Taps at 10,000 and
     * then 10,300 give 10,000 (opens) and 300 (ignored); a tap at 10,400 then gives 10,100 and
     * opens.
     */
    private long recordTime = 0;
    /**
     * True after a type switch; the ergo-cycle path shows the spinner and error view only while it
     * is true, and clears it after the first non-empty page. onResume does not reset it.
     */
    private boolean firstFlag = true;

    /**
     * 0 全部
     * 1 跑步
     * 2 健走
     * 3 骑行
     * 4 功率车
     */
    private int runType = 0;

    /**
     * initData must run before initView, which reads runType to choose the adapter, title and
     * popup highlight; the first data load happens in onResume.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackView();
        initData();
        initView();
    }

    private void initData() {
        // The intent code is shifted onto runType: 1 and 2 both give 1, 3 gives 2, 4 gives 3, 5
        // gives 4, and anything else, including a missing extra, gives 1, so "all" (0) is reached
        // only from the popup.
        int type = getIntent().getIntExtra("run_type", 1);
        switch (type) {
            case 1:
                runType = 1;
                break;
            case 2:
                runType = 1;
                break;
            case 3:
                runType = 2;
                break;
            case 4:
                runType = 3;
                break;
            case 5:
                runType = 4;
                break;
            default:
                runType = 1;
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.run_record_layout;
    }

    @Override
    public Map<String, Integer> getMonthDurations() {
        return monthDistancesMap;
    }

    private void initView() {
        /**
         * 设置弹出框
         **/
        initPopWindow();
        // Built before any load, so runRecordResultItemsShow is still null here; real data arrives
        // through setData.
        cycleRecordAdapter = new RunCycleRecordAdapter(getContext(), monthDistancesMap, runRecordResultItemsShow);
        runRecordAdapter = new RunRecordAdapter(this, null);

        // The first adapter follows the initial type; the loaders set the adapter again when their
        // data arrives, which also handles a later type switch.
        if (runType == 4) {
            listView.setAdapter(cycleRecordAdapter);
        }else{
            listView.setAdapter(runRecordAdapter);
        }
        cover.setVisibility(View.GONE);
        // No default branch; runType is 0–4 after initData.
        switch (runType) {
            case 0:
                setTitleText("全部");
                btnRightTxt.setVisibility(View.GONE);
                break;
            case 1:
                setTitleText("跑步");
                btnRightTxt.setVisibility(View.VISIBLE);
                break;
            case 2:
                setTitleText("健走");
                btnRightTxt.setVisibility(View.GONE);
                break;
            case 3:
                setTitleText("骑行");
                btnRightTxt.setVisibility(View.GONE);
                break;
            case 4:
                setTitleText("功率车");
                btnRightTxt.setVisibility(View.GONE);
                break;
        }


        // Nulling the cached results makes the run path show its spinner and start from the
        // default page, and makes the ergo-cycle path ask for page 1 and replace its accumulated
        // items.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                runRecordList = null;
                runRecordResultItems = null;
                monthDistances = null;
                if (runType == 4) {
                    loadErgoCycleRecordList();
                } else {
                    loadRunRecordList();
                }
            }
        });
        // The ergo-cycle loader works out the next page from runRecordList by itself, so load-more
        // reuses it; the run path instead advances the shared request.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (runType == 4) {
                    loadErgoCycleRecordList();
                } else {
                    loadMoreRunRecordList();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // For example, after an allowed tap at time T, a tap 200 ms later yields 200 and
                // is dropped.
                recordTime = System.currentTimeMillis() - recordTime;
                if (recordTime == 0 || recordTime >= 500) {
                    // The run path reads runRecordList.getList(), the list handed to the adapter
                    // in setRunData, so its order must match the adapter's rows.
                    RunRecordResultItem runRecordResultItem = runType == 4 ? runRecordResultItemsShow.get(position / 2) : runRecordList.getList().get(position / 2);
                    if (runType == 4) {
                        Intent intent = new Intent(getContext(), CycleRecordDetailActivity.class);
                        intent.putExtra("run_record_data", runRecordResultItem);
                        getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), RunRecordDetailActivity.class);
                        // Items built from local database rows in setRunData carry their
                        // RunReport, so only those pass the local report id along.
                        if (runRecordResultItem != null && runRecordResultItem.getRunReport() != null) {
                            intent.putExtra("run_report_id", runRecordResultItem.getRunReport().getId());
                        }
                        intent.putExtra("run_record_data", runRecordResultItem);
                        intent.putExtra(TrainPlayActivity.PLAY_TYPE, TrainPlayActivity.SCHEME);
                        getContext().startActivity(intent);
                    }

                }
            }
        });

        // Reads from the adapter's own list, which after load-more holds the appended pages as
        // well.
        runRecordAdapter.setDeleteListener(new RunRecordAdapter.DeleteListener() {
            @Override
            public void onDelete(int position) {
                RunRecordResultItem runRecordResultItem = runRecordAdapter.getRunRecordResultItems().get(position / 2);
                // For local-only records the train id is the report's schedule id, copied in
                // setRunData.
                showDeleteDietDialog(runRecordResultItem.getTrainId());
            }
        });
        cycleRecordAdapter.setDeleteListener(new RunCycleRecordAdapter.DeleteListener() {
            @Override
            public void onDelete(int position) {
                // Uses the sorted show list, the same order the cycle adapter displays.
                RunRecordResultItem runRecordResultItem = runRecordResultItemsShow.get(position / 2);
                showDeleteDietDialog(runRecordResultItem.getTrainId());
            }
        });
    }


    /**
     * Reloads from scratch each time the screen comes back, for example after a detail screen, so
     * edits elsewhere appear; firstFlag is left as it was.
     */
    @Override
    protected void onResume() {
        super.onResume();
        runRecordList = null;
        runRecordResultItems = null;
        monthDistances = null;
        if (runType == 4) {
            loadErgoCycleRecordList();
        } else {
            loadRunRecordList();
        }
    }

    /****
     * 设置弹出框
     ****/
    private void initPopWindow() {
        // Built once; the listeners below capture runType and the views, so the popup stays valid
        // across type switches.
        popView = LayoutInflater.from(this).inflate(R.layout.run_record_popwindow_layout, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable lets the platform's PopupWindow dismiss on an outside
        // touch.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.SlideFromTopPopupWindowAnimation);

        final TextView btnAll = (TextView) popView.findViewById(R.id.btnAll);
        final TextView btnRun = (TextView) popView.findViewById(R.id.btnRun);
        final TextView btnRiding = (TextView) popView.findViewById(R.id.btnRiding);
        final TextView btnWalk = (TextView) popView.findViewById(R.id.btnWalk);
        final TextView btnErgoCycle = (TextView) popView.findViewById(R.id.btnErgoCycle);

        /**根据当前选择的运动类型来设置选中的颜色**/
        switch (runType) {
            // The selected type gets title_right_text_sub_normal_color and the rest text_color;
            // the right button visibility matches the rule in initView.
            case 0:
                btnRightTxt.setVisibility(View.GONE);
                btnAll.setTextColor(ContextCompat.getColor(getContext(), R.color.title_right_text_sub_normal_color));
                btnRun.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRiding.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnWalk.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnErgoCycle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                break;
            case 1:
                btnRightTxt.setVisibility(View.VISIBLE);
                btnAll.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRun.setTextColor(ContextCompat.getColor(getContext(), R.color.title_right_text_sub_normal_color));
                btnRiding.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnWalk.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnErgoCycle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                break;
            case 2:
                btnRightTxt.setVisibility(View.GONE);
                btnAll.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRun.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRiding.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnWalk.setTextColor(ContextCompat.getColor(getContext(), R.color.title_right_text_sub_normal_color));
                btnErgoCycle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                break;
            case 3:
                btnRightTxt.setVisibility(View.GONE);
                btnAll.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRun.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRiding.setTextColor(ContextCompat.getColor(getContext(), R.color.title_right_text_sub_normal_color));
                btnWalk.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnErgoCycle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                break;
            case 4:
                btnRightTxt.setVisibility(View.GONE);
                btnAll.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRun.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRiding.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnWalk.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnErgoCycle.setTextColor(ContextCompat.getColor(getContext(), R.color.title_right_text_sub_normal_color));
                break;
        }

        /**全部点击事件**/
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the dismiss listener hide the cover and uncheck the title
                // even when the user picks the current type and the handler returns early.
                popupWindow.dismiss();
                if (runType == 0) {
                    return;
                }
                titleText.setText("全部");
                btnRightTxt.setVisibility(View.GONE);
                btnAll.setTextColor(ContextCompat.getColor(getContext(), R.color.title_right_text_sub_normal_color));
                btnRun.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRiding.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnWalk.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnErgoCycle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                // The list is hidden and the run adapter emptied so old records don't show under
                // the new title; onSuccess shows the list again only when records come back.
                refreshLayout.setVisibility(View.GONE);
                runRecordAdapter.setRunRecordResultItems(new ArrayList<RunRecordResultItem>());
                // runType must be set before loadRunRecordList, because the request reads it;
                // nulling runRecordList makes onStart show the spinner.
                runType = 0;
                firstFlag = true;
                runRecordList = null;
                runRecordResultItems = null;
                // If the list was showing the cycle adapter, it stays until setRunData installs
                // the run adapter, which happens only for a non-empty result.
                loadRunRecordList();
            }
        });

        /**跑步点击事件**/
        btnRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (runType == 1) {
                    return;
                }
                titleText.setText("跑步");
                btnRightTxt.setVisibility(View.VISIBLE);
                btnAll.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRun.setTextColor(ContextCompat.getColor(getContext(), R.color.title_right_text_sub_normal_color));
                btnRiding.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnWalk.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnErgoCycle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                refreshLayout.setVisibility(View.GONE);
                runRecordAdapter.setRunRecordResultItems(new ArrayList<RunRecordResultItem>());
                // Popup "run" maps to runType 1, the only type that shows the right-hand button.
                runType = 1;
                firstFlag = true;
                runRecordList = null;
                runRecordResultItems = null;
                loadRunRecordList();
            }
        });

        /**骑行点击事件**/
        btnRiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (runType == 3) {
                    return;
                }
                titleText.setText("骑行");
                btnRightTxt.setVisibility(View.GONE);
                btnAll.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRun.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRiding.setTextColor(ContextCompat.getColor(getContext(), R.color.title_right_text_sub_normal_color));
                btnWalk.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnErgoCycle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                refreshLayout.setVisibility(View.GONE);
                runRecordAdapter.setRunRecordResultItems(new ArrayList<RunRecordResultItem>());
                // The riding button sets runType 3, while walking sets 2; the button order in the
                // popup differs from the numbering.
                runType = 3;
                firstFlag = true;
                runRecordList = null;
                runRecordResultItems = null;
                loadRunRecordList();
            }
        });

        /**健走点击事件**/
        btnWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (runType == 2) {
                    return;
                }
                titleText.setText("健走");
                btnRightTxt.setVisibility(View.GONE);
                btnAll.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRun.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRiding.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnWalk.setTextColor(ContextCompat.getColor(getContext(), R.color.title_right_text_sub_normal_color));
                btnErgoCycle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                refreshLayout.setVisibility(View.GONE);
                runRecordAdapter.setRunRecordResultItems(new ArrayList<RunRecordResultItem>());
                runType = 2;
                firstFlag = true;
                runRecordList = null;
                runRecordResultItems = null;
                loadRunRecordList();
            }
        });
        /**功率车点击事件**/
        btnErgoCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (runType == 4) {
                    return;
                }
                titleText.setText("功率车");
                btnRightTxt.setVisibility(View.GONE);
                btnAll.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRun.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnRiding.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnWalk.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnErgoCycle.setTextColor(ContextCompat.getColor(getContext(), R.color.title_right_text_sub_normal_color));
                refreshLayout.setVisibility(View.GONE);
                // Clears the cycle adapter; with runRecordList and runRecordResultItems nulled,
                // the loader fetches page 1 and replaces the items.
                cycleRecordAdapter.setData(null, null);
                runType = 4;
                firstFlag = true;
                runRecordList = null;
                runRecordResultItems = null;
                loadErgoCycleRecordList();
            }
        });

        /**弹出框消失事件**/
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes what showPopWindow sets, whether the popup closes by a button, an outside
                // touch or the back key.
                cover.setVisibility(View.GONE);
                titleText.setChecked(false);
            }
        });
    }

    @OnClick(R.id.titleText)
    public void showPopWindow(final View view) {
        // Focus and touch are set before showing so the popup takes taps and the back key.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Offset = (title width − 212dp in pixels) / 2. A 600 px title with 212dp = 424 px gives
        // 88 px; a title narrower than 212dp gives a negative offset, shifting left.
        final int xLocation = (view.getWidth() - DisplayUtil.dip2px(CuApplication.getContext(), 212)) / 2;
        //在标题下方水平居中显示弹出框
        popupWindow.showAsDropDown(view, xLocation, DisplayUtil.dip2px(CuApplication.getContext(), 12));
        // Set after showing, so update() is needed to apply the changed flag to the window already
        // on screen.
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        cover.setVisibility(View.VISIBLE);
        titleText.setChecked(true);
    }

    /**
     * 跑步列表
     **/
    private void loadRunRecordList() {
        // A fresh request each time resets paging to the request's defaults; type 0 is sent for
        // "all".
        runRecordListRequest = new RunRecordListRequest();
        runRecordListRequest.setType(runType);

        RunTrainListApi runTrainListApi = new RunTrainListApi(new HttpOnNextListener<RunRecordList>() {
            @Override
            public void onStart() {
                super.onStart();

                // The spinner shows only when nothing is cached, which each full reload ensures by
                // nulling runRecordList first.
                if (runRecordList == null) {
                    errorLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
                // Ends the pull-to-refresh animation after any outcome, including a load started
                // by onResume or a type switch.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The error view stays visible until the next load starts and hides it.
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(RunRecordList result) {
                // Local records are merged inside setRunData, so the no-data view is shown only
                // when neither the server nor the local database gives any record.
                if (result != null) {
                    /**设置数据**/
                    setRunData(result);
                }
                // When result is null, setRunData is skipped and runRecordList stays null, so the
                // next load shows the spinner again.
                if (result != null && result.getList() != null && result.getList().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }
        }, this);
        runTrainListApi.addRequstBody(runRecordListRequest);

        httpManager.doHttpDealF(runTrainListApi);
    }

    private void setRunData(RunRecordList result) {
        // Both maps are rebuilt from this page, so totals from an earlier type or load don't carry
        // over.
        monthDistancesMap.clear();
        monthDistancesMapLocal.clear();
        // First pass: every local report whose start time equals a server record's start time
        // exactly is marked data type 4.
        if (result.getList() != null && result.getList().size() > 0) {
            RunReportDao runReportDao = new RunReportDao(this.getContext());
            for (RunRecordResultItem item : result.getList()) {
                List<RunReport> runReportList = runReportDao.getStartTimeRunReport(item.getStartTime());
                if (runReportList != null && runReportList.size() > 0) {
                    for (RunReport runReport : runReportList) {
                        runReport.setRunDataType(4);
                        runReportDao.update(runReport);
                    }
                }
            }
        }
        // Server month totals are set first; local-only distances are added on top further down.
        if (result.getMonthDistanceList() != null && result.getMonthDistanceList().size() > 0) {
            for (RunRecordMonthDistance monthDistance : result.getMonthDistanceList()) {
                monthDistancesMap.put(monthDistance.getMonth(), monthDistance.getTotalDistance());
            }
        }
        List<RunReport> runReportList = new RunReportDao(this.getContext()).getRunRecordList();
        if (runReportList != null && runReportList.size() > 0) {
            List<RunRecordResultItem> list = new ArrayList<RunRecordResultItem>();
            for (RunReport localRunReport : runReportList) {
                // Reports under 100 in distance are marked type 4 and skipped, so they are neither
                // listed nor counted in the totals.
                if (localRunReport.getDistance() < 100) {
                    localRunReport.setRunDataType(4);
                    new RunReportDao(this.getContext()).update(localRunReport);
                    continue;
                }
                // Local run types are one step off from this screen: runType 1 keeps local types 1
                // and 2, runType 2 keeps local 3, runType 3 keeps local 4, and 0 keeps all. For a
                // local type 2 under runType 1: 1 != 2 is true, but 1 != 2 − 1 is false, so it is
                // kept.
                if (runType == 1 && runType != localRunReport.getRunType() && runType != localRunReport.getRunType() - 1) {
                    continue;
                }
                if (runType == 2 && runType + 1 != localRunReport.getRunType()) {
                    continue;
                }
                if (runType == 3 && runType + 1 != localRunReport.getRunType()) {
                    continue;
                }
                // Local rows are copied into the server item shape so the adapter and detail
                // screen treat them alike; the attached RunReport lets the click handler pass its
                // id.
                RunRecordResultItem runRecordResultItem = new RunRecordResultItem();
                runRecordResultItem.setRunReport(localRunReport);
                runRecordResultItem.setUserId(localRunReport.getUserId());
                runRecordResultItem.setAvgPace(localRunReport.getAvgPace());
                runRecordResultItem.setAvgSpeed(localRunReport.getAvgSpeed());
                runRecordResultItem.setCadence(localRunReport.getCadence());
                runRecordResultItem.setCalorie(localRunReport.getCalorie());
                runRecordResultItem.setDuration(localRunReport.getDuration());
                runRecordResultItem.setDistance(localRunReport.getDistance());
                runRecordResultItem.setEndTime(localRunReport.getEndTime());
                runRecordResultItem.setStartTime(localRunReport.getStartTime());
                runRecordResultItem.setStepNumber(localRunReport.getStepNumber());
                runRecordResultItem.setStride(localRunReport.getStride());
                runRecordResultItem.setRunType(localRunReport.getRunType());
                runRecordResultItem.setTrainId(localRunReport.getScheduleId());
                // Local distances are summed under this "yyyy-MM" key, which merges with a server
                // total only if the server uses the same key text.
                String month = DateUtils.getStringByFormat(localRunReport.getStartTime(), "yyyy-MM");
                // With no server records, every local report that passes the filters is
                // local-only; type 1 is reset to 0 before counting.
                if (result == null || result.getList() == null || result.getList().size() <= 0) {
                    //数据都不存在云端,只能用本地数据
                    if (localRunReport.getRunDataType() == 1) {
                        localRunReport.setRunDataType(0);
                        new RunReportDao(this.getContext()).update(localRunReport);
                    }
                    // The first record of a month sets the total and later ones add to it: 3000
                    // then 2000 gives 5000.
                    monthDistancesMap.put(month, monthDistancesMap.get(month) == null ? localRunReport.getDistance() : monthDistancesMap.get(month) + localRunReport.getDistance());
                    monthDistancesMapLocal.put(month, monthDistancesMapLocal.get(month) == null ? localRunReport.getDistance() : monthDistancesMapLocal.get(month) + localRunReport.getDistance());
                } else {
                    // Second pass: the local start time is cut to whole seconds before comparing,
                    // e.g. 12,345,678 ms becomes 12,345,000. A match is marked 4 and skipped, so
                    // that record is listed once, from the server copy.
                    boolean bool = false;
                    int k = 0;
                    for (RunRecordResultItem item : result.getList()) {
                        //开始时间按秒取整后与云端记录比对
                        if (localRunReport.getStartTime() / 1000L * 1000L == item.getStartTime()) {
                            localRunReport.setRunDataType(4);
                            new RunReportDao(this.getContext()).update(localRunReport);
                            bool = true;
                            break;
                        }
                        k++;
                    }
                    if (bool) {
                        continue;
                    }
                    // k counts the server items compared; it equals the list size when the loop
                    // ended without a match.
                    if (k == result.getList().size() && localRunReport.getRunDataType() == 1) {
                        localRunReport.setRunDataType(0);
                        new RunReportDao(this.getContext()).update(localRunReport);
                    }
                    monthDistancesMap.put(month, monthDistancesMap.get(month) == null ? localRunReport.getDistance() : monthDistancesMap.get(month) + localRunReport.getDistance());
                    monthDistancesMapLocal.put(month, monthDistancesMapLocal.get(month) == null ? localRunReport.getDistance() : monthDistancesMapLocal.get(month) + localRunReport.getDistance());
                }
                // Local-only items are appended after the server page and not re-sorted here.
                list.add(runRecordResultItem);
                LogUtil.e("runRecordList-->","localRunReport-->"+localRunReport.getStartTime());
            }
            if (result.getList() != null) {
                result.getList().addAll(list);
            } else {
                result.setList(list);
            }
        }
        // Page count comes from the server's totalNum inside the request; local-only items don't
        // change it. Load-more is disabled once the current page equals the page count.
        if (result.getList() != null && result.getList().size() > 0) {
            runRecordListRequest.setTotalSize(result.getTotalNum());
            runRecordListRequest.setTotalPage();
            if (runRecordListRequest.getCurrentPage() == runRecordListRequest.getTotalPage()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

            // runRecordAdapter is assigned in initView, so the second branch runs; setting the
            // adapter again also replaces a cycle adapter left from type 4.
            if (runRecordAdapter == null) {
                listView.setAdapter(runRecordAdapter);
            } else {
                runRecordAdapter.setRunRecordResultItems(result.getList());
                listView.setAdapter(runRecordAdapter);
            }
        }
        // Stored even when empty, so later loads skip the spinner until the next reset.
        runRecordList = result;
    }

    private void loadMoreRunRecordList() {
        // The page is advanced on the shared request before the call is sent.
        runRecordListRequest.setCurrentPage(runRecordListRequest.getCurrentPage() + 1);

        RunTrainListApi runTrainListApi = new RunTrainListApi(new HttpOnNextListener<RunRecordList>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the load-more animation whatever the outcome.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(RunRecordList result) {
                if (result != null) {
                    setMoreRunData(result);
                }
            }
        }, this);
        runTrainListApi.addRequstBody(runRecordListRequest);

        httpManager.doHttpDealF(runTrainListApi);
    }

    private void setMoreRunData(RunRecordList result) {
        // Same exact-start-time marking as setRunData; local records are not merged again on later
        // pages.
        if (result.getList() != null && result.getList().size() > 0) {
            RunReportDao runReportDao = new RunReportDao(this.getContext());
            for (RunRecordResultItem item : result.getList()) {
                List<RunReport> runReportList = runReportDao.getStartTimeRunReport(item.getStartTime());
                if (runReportList != null && runReportList.size() > 0) {
                    for (RunReport runReport : runReportList) {
                        runReport.setRunDataType(4);
                        runReportDao.update(runReport);
                    }
                }
            }
        }
        if (result.getMonthDistanceList() != null && result.getMonthDistanceList().size() > 0) {
            for (RunRecordMonthDistance monthDistance : result.getMonthDistanceList()) {
                // Month total = this page's server total + the local-only sum saved by setRunData.
                // For example, a local 2000 and a server 8000 give 10000.
                monthDistancesMap.put(monthDistance.getMonth(), monthDistancesMapLocal.get(monthDistance.getMonth()) == null ? monthDistance.getTotalDistance() : (monthDistancesMapLocal.get(monthDistance.getMonth()) + monthDistance.getTotalDistance()));
            }
        }
        if (result.getList() != null && result.getList().size() > 0) {
            // Compares against the page count worked out from the first page in setRunData.
            if (runRecordListRequest.getCurrentPage() == runRecordListRequest.getTotalPage()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            runRecordAdapter.loadMore(result.getList());
        }
        // Keeps the cached result's train list in step with everything the adapter now holds.
        runRecordList.setTrainList(runRecordAdapter.getRunRecordResultItems());
    }

    private void loadErgoCycleRecordList() {
        // A local request, separate from the run path's paging field. No cache gives page 1;
        // otherwise the next page up to the last. Current 2 of 3 asks for 3, and current 3 of 3
        // asks for 3 again.
        final RunRecordListRequest runRecordListRequest = new RunRecordListRequest();
        if (runRecordList != null) {
            if (runRecordList.getCurrentPage() < runRecordList.getTotalPage()) {
                runRecordListRequest.setCurrentPage(runRecordList.getCurrentPage() + 1);
            } else {
                runRecordListRequest.setCurrentPage(runRecordList.getCurrentPage());
            }
        } else {
            runRecordListRequest.setCurrentPage(1);
        }
        CycleTrainListApi cycleRecordListApi = new CycleTrainListApi(new HttpOnNextListener<RunRecordList>() {
            @Override
            public void onStart() {
                // Stale error and empty views are hidden on every call, but the spinner shows only
                // while firstFlag is true.
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                if (firstFlag) {
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // After data has loaded once, a failed page leaves the list on screen instead of
                // the error view.
                if (firstFlag) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(RunRecordList result) {

                if (result != null && result.getTrainList() != null && result.getTrainList().size() > 0) {
                    /**设置数据**/
                    firstFlag = false;
                    errorLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Page count = totalNum / page size + 1 with integer division: 25 records at
                    // 10 per page gives 3, and 20 records also gives 3.
                    result.setTotalPage(result.getTotalNum() / runRecordListRequest.getPageSize() + 1);
                    // The page number is set here rather than taken from the server: 1 for the
                    // first load, otherwise the previous page + 1.
                    if (runRecordList == null) {
                        result.setCurrentPage(1);
                    } else {
                        result.setCurrentPage(runRecordList.getCurrentPage() + 1);
                    }
                    if (result.getCurrentPage() == result.getTotalPage()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    // The first page's list object becomes the accumulator and later pages are
                    // appended to it.
                    if (runRecordResultItems == null || runRecordResultItems.size() == 0) {
                        runRecordResultItems = result.getTrainList();
                    } else {
                        runRecordResultItems.addAll(result.getTrainList());
                    }

                    // Month totals are put by key without clearing the map, so keys from earlier
                    // pages or types remain.
                    monthDistances = result.getMonthDistanceList();
                    if (monthDistances != null && monthDistances.size() > 0) {
                        for (RunRecordMonthDistance monthDistance : monthDistances) {
                            monthDistancesMap.put(monthDistance.getMonth(), monthDistance.getTotalDistance());
                        }
                    }

                    runRecordList = result;


                } else {
                    // An empty or failed-to-parse page stops further load-more; items already
                    // gathered are still shown below.
                    refreshLayout.setEnableLoadMore(false);
                }
                // Reusing one instance keeps the cycle adapter's list reference valid across
                // pages.
                if (runRecordResultItemsShow == null) {
                    runRecordResultItemsShow = new ArrayList<>();
                } else {
                    runRecordResultItemsShow.clear();
                }
                if (runRecordResultItems != null && runRecordResultItems.size() > 0) {
                    runRecordResultItemsShow.addAll(runRecordResultItems);
                }

                if (runRecordResultItemsShow != null && runRecordResultItemsShow.size() > 0) {
                    //按开始时间倒序
                    Collections.sort(runRecordResultItemsShow, new Comparator<RunRecordResultItem>() {
                        @Override
                        public int compare(RunRecordResultItem o1, RunRecordResultItem o2) {
                            if (o1.getStartTime() > o2.getStartTime()) {
                                return -1;
                            } else if (o1.getStartTime() == o2.getStartTime()) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    });
                    // cycleRecordAdapter is created in initView, so the second branch runs;
                    // setting the adapter again replaces the run adapter after a type switch.
                    if (cycleRecordAdapter == null) {
                        cycleRecordAdapter = new RunCycleRecordAdapter(getContext(), monthDistancesMap, runRecordResultItemsShow);
                        listView.setAdapter(cycleRecordAdapter);
                    } else {
                        cycleRecordAdapter.setData(monthDistancesMap, runRecordResultItemsShow);
                        listView.setAdapter(cycleRecordAdapter);
                    }

                } else {
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    // Also shown when a reload returns nothing and no items were gathered.
                    noDataLayout.setText("您还没有功率车训练记录");
                }
            }
        }, this);
        cycleRecordListApi.addRequstBody(runRecordListRequest);
        httpManager.doHttpDealF(cycleRecordListApi);

    }


    @OnClick(R.id.btnRightTxt)
    public void gotoRunStatistics(View view) {
    }

    @OnClick(R.id.btnLoadAgain)
    public void retryLoad(View view) {
        // Retries without resetting caches: the run path starts a new first-page request, and the
        // ergo-cycle path works out its page from runRecordList.
        if (runType == 4) {
            loadErgoCycleRecordList();
        } else {
            loadRunRecordList();
        }
    }

    /**
     * 删除训练记录
     */
    private void loadRunTrainDelete(String trainId) {
        RunTrainDeleteRequest runTrainDeleteRequest = new RunTrainDeleteRequest();
        // The id comes from the record the user swiped, which for local-only records is the
        // schedule id.
        runTrainDeleteRequest.setTrainId(trainId);

        RunTrainDeleteApi runTrainDeleteApi = new RunTrainDeleteApi(new HttpOnNextListener<String>() {

            @Override
            public void onSuccess(String result) {
                // After a delete the list and totals are reloaded from page 1 so the removed
                // record and its distance disappear.
                runRecordList = null;
                runRecordResultItems = null;
                monthDistances = null;
                if (runType == 4) {
                    loadErgoCycleRecordList();
                } else {
                    loadRunRecordList();
                }
            }
        }, this);
        runTrainDeleteApi.addRequstBody(runTrainDeleteRequest);
        httpManager.doHttpDealF(runTrainDeleteApi);
    }

    /**
     * 删除确认弹出框
     */
    public void showDeleteDietDialog(final String trainId) {
        // Touching outside does not cancel it, so the user must press confirm or cancel.
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(this);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(false);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        content.setText("确定删除吗？");
        final TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) dialogView.findViewById(R.id.btnConfirm);

        dialogBuilder.setView(dialogView);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        // Dismissing before the request keeps a second confirm tap from reaching a closed dialog.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loadRunTrainDelete(trainId);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the first back press only, ignoring key repeats, and still passes the event
        // on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same live map instance that getMonthDurations returns.
     */
    public Map<String, Integer> getMonthDistancesMap() {
        return monthDistancesMap;
    }
}
