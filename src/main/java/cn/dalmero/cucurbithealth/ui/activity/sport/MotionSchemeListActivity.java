/*
 * Lists training scheme templates in a paged list with pull-to-refresh and load-more, optionally
 * filtered by a class type passed in the intent. onResume, a refresh and a retry each build a
 * fresh request and reload the list through setData. setData stores the total size, derives the
 * page count from it, and turns load-more off on the last page. loadMoreRxTemplateList advances
 * the same request by one page and appends the rows through setMoreData, rolling the page back on
 * error. rxTemplateList holds the last full load and also acts as a "content shown" flag: the
 * spinner and the error layout replace the list only while it is null. Tapping an item opens
 * MotionSchemeDetailActivity, at most once per 500 ms.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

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
import cn.dalmero.cucurbithealth.model.bean.train.ClassTypeList;
import cn.dalmero.cucurbithealth.model.bean.train.RxTemplateList;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.sport.CloseAcvitityEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.RxTemplateListApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.RxTemplateListRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainMotionSchemeAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;

public class MotionSchemeListActivity extends BaseTitleCompatActivity {
    /**
     * Intent extra key for the ClassTypeList. Without it the title falls back to a fixed string
     * and the request carries no type id.
     */
    public static final String CLASS_DATA = "class_data";

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TrainMotionSchemeAdapter adapter;
    /**
     * Null when the screen is opened without a class type; item taps then also post a close event
     * for the training screen.
     */
    private ClassTypeList classTypeList;
    /**
     * Replaced on every full reload; load-more changes only its current page.
     */
    private RxTemplateListRequest request;
    /**
     * Stays null until the first successful, non-empty full load, and the loading and error views
     * depend on that.
     */
    private RxTemplateList rxTemplateList;
    /**
     * Time of the last accepted tap; starting at 0 lets the first tap through, because now minus 0
     * is far above 500.
     */
    private long recordTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initView reads classTypeList to choose the
        // title.
        initData();
        initView();
        setData();
    }

    private void initData() {
        classTypeList = (ClassTypeList) getIntent().getSerializableExtra(CLASS_DATA);
    }

    private void initView() {
        if (classTypeList != null) {
            setTitleText(classTypeList.getTypeName());
        } else {
            setTitleText(R.string.motion_scheme_text);
        }
        setBackView();
        // The adapter starts with no rows; setData fills it after the first load.
        adapter = new TrainMotionSchemeAdapter(getContext(), null);
        listView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreRxTemplateList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadRxTemplateList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (classTypeList == null) { //处理跳过来的页面，如果进入训练，则关闭原有训练页面
                    EventBus.getDefault().post(new CloseAcvitityEvent("train"));
                }
                // ignore repeated taps within 500 ms
                long now = System.currentTimeMillis();
                // For example, taps at 1000 ms and 1300 ms: the second is ignored because 300 is
                // less than 500, while a tap at 1600 ms is accepted.
                if (now - recordTime >= 500) {
                    recordTime = now;
                    Intent intent = new Intent(getContext(), MotionSchemeDetailActivity.class);
                    // The item is looked up by position in rxTemplateList's list and sent under
                    // "rx_data", the key the detail screens read.
                    intent.putExtra("rx_data", (Serializable) rxTemplateList.getList().get(position));
                    intent.putExtra(TrainPlayActivity.PLAY_TYPE, TrainPlayActivity.SCHEME);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads every time the screen returns to the foreground. Once rxTemplateList is
        // set, the list stays visible during the reload instead of showing the spinner.
        loadRxTemplateList();
    }

    private void loadRxTemplateList() {
        // A new request object each time, so the page advanced by earlier load-more calls does not
        // carry over.
        request = new RxTemplateListRequest();
        if (classTypeList != null) {
            request.setTypeId(classTypeList.getTypeId());
        }
        RxTemplateListApi rxTemplateListApi = new RxTemplateListApi(new HttpOnNextListener<RxTemplateList>() {
            @Override
            public void onStart() {
                super.onStart();
                // Only while nothing has been loaded does the screen swap to the spinner; a
                // refresh over existing data keeps the list on screen.
                if (rxTemplateList == null) {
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
            public void onError(String message) {
                super.onError(message);
                // An error replaces the screen only when there is no earlier data; otherwise the
                // old list stays up.
                if (rxTemplateList == null) {
                    refreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(RxTemplateList data) {
                // A null or empty result shows the no-data text, and rxTemplateList keeps its
                // previous value.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(data);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        rxTemplateListApi.addRequstBody(request);
        httpManager.doHttpDealF(rxTemplateListApi);
    }

    /**
     * @Function:设置数据
     */
    private void setData(RxTemplateList data) {
        // setTotalPage works from the total size set just before it, so these two calls must stay
        // in this order. With a computed total of 1 page on page 1, load-more is turned off.
        request.setTotalSize(data.getTotalSize());
        request.setTotalPage();
        if (request.getCurrentPage() == request.getTotalPage()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        adapter.setRxes(data.getList());
        // Assigned last, so rxTemplateList becomes non-null only after the adapter holds the same
        // rows.
        rxTemplateList = data;
    }

    private void loadMoreRxTemplateList() {
        // The page is advanced before sending; onError steps it back, so the next pull retries the
        // same page.
        request.setCurrentPage(request.getCurrentPage() + 1);
        RxTemplateListApi rxTemplateListApi = new RxTemplateListApi(new HttpOnNextListener<RxTemplateList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the load-more animation whatever the outcome.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                request.setCurrentPage(request.getCurrentPage() - 1);
            }

            @Override
            public void onSuccess(RxTemplateList data) {
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    setMoreData(data);
                } else {
                    // An empty page hides the whole refresh layout, including the rows loaded
                    // before it.
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        }, this);
        rxTemplateListApi.addRequstBody(request);
        httpManager.doHttpDealF(rxTemplateListApi);
    }

    /**
     * @Function:设置过多页数据
     */
    private void setMoreData(RxTemplateList data) {
        // Compares against the total page count computed by the last setData, because setTotalPage
        // is not called here.
        if (data.getList() != null && data.getList() != null) {
            if (request.getCurrentPage() == request.getTotalPage()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            adapter.loadMore(data.getList());
        }
        // Only the page number and total size are copied into rxTemplateList; the appended rows
        // live in the adapter.
        rxTemplateList.setCurrentPage(data.getCurrentPage());
        rxTemplateList.setTotalSize(data.getTotalSize());
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view) {
        // A retry performs a full reload; since rxTemplateList is still null after a failed first
        // load, the spinner shows again.
        loadRxTemplateList();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent emptyEvent) {
    }

    /**
     * Called from onCreate but does nothing; the first load actually happens in onResume.
     */
    private void setData() {
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that the base activity inflates, which must contain every id bound
        // above.
        return R.layout.train_motion_scheme_list_layout;
    }
}
