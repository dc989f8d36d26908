/*
 * Shows the blood pressure records held on the server, fetched in pages of 30 into a RecyclerView.
 * Pulling down to refresh is turned off, and more pages come only through load-more. onCreate runs
 * init, which sets up the list and its divider and starts the first load. loadData then sends a
 * ListRequest through httpManager. Its callbacks switch between the loading, error, empty and list
 * layouts and hand results to setData or setDataMore, followed by setCurrentPage. mBsData is null
 * until the first non-empty page arrives. After that it marks that content exists and holds the
 * page number the next load-more will follow.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.bloodsugardevice.bean.BloodSugarBean;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.device.BPListBean;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;
import cn.dalmero.cucurbithealth.model.http.api.device.BPReportListApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.device.DeviceBPRecordAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.device.MyDividerItemDecorationMarStart;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 血压测量记录
 */
public class DeviceBPRecordActivity extends BaseTitleCompatActivity {

    @BindView(R.id.device_bs_record_rv)
    RecyclerView mDeviceBsRecordRv;
    /**
     * Maps an upload time to how many beans share it, and is filled only by calcCount.
     */
    private Map<Long, Integer> countMap = new HashMap<>();
    /**
     * The one list instance the adapter is given, which is filled in place so the adapter and the
     * divider callback always see current data.
     */
    private ArrayList<BloodPressure> bloodPressureBeans = new ArrayList<>();
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.whiteLayout)
    FrameLayout mWhiteLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the first non-empty page's response, with its current page updated after each load.
     */
    private BPListBean mBsData;
    @BindView(R.id.device_bs_record_tv_no_more)
    TextView mDeviceBsRecordTvNoMore;

    private DeviceBPRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.device_bp_record;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
        init();
        initEvent();
    }


    private void init() {

            setTitleText("导入记录");
            setBackView();
            mDeviceBsRecordRv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new DeviceBPRecordAdapter(bloodPressureBeans, R.layout.device_bs_i_record);
            mDeviceBsRecordRv.setAdapter(adapter);
            mDeviceBsRecordRv.addItemDecoration(new MyDividerItemDecorationMarStart(getContext(),
                    DividerItemDecoration.VERTICAL, new MyDividerItemDecorationMarStart.ShowLineInterface() {
                @Override
                public boolean showLine(int position) {
                    // Reads the list size at draw time, so the divider is left off only the last
                    // row, even after more pages are appended.
                    return position != bloodPressureBeans.size() - 1;
                }
            }));
            mRefreshLayout.setEnableRefresh(false);
            // Load-more is the only way to fetch later pages; it passes true so results are
            // appended instead of replacing the list.
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    loadData(true);
                }
            });

            loadData(false);

    }


    private void calcCount(ArrayList<BloodSugarBean> bloodSugarBeans) {
        calcCount(bloodSugarBeans, false);
    }

    /**
     * Starts from an empty map unless more is true, then counts one per bean under its upload
     * time; two beans with upload time 3 leave {3=2}.
     */
    private void calcCount(ArrayList<BloodSugarBean> bloodSugarBeans, boolean more) {
        if (!more) {
            countMap.clear();
        }
        for (BloodSugarBean bloodSugarBean : bloodSugarBeans) {
            Integer integer = countMap.get(bloodSugarBean.getUploadTime());
            if (integer == null) {
                countMap.put(bloodSugarBean.getUploadTime(), 1);
            } else {
                countMap.put(bloodSugarBean.getUploadTime(), integer + 1);
            }
        }
    }

    /**
     * Builds 50 beans: 10 upload times (0 to 9), each with 5 values from 5 to 9. Passed to
     * calcCount, that yields 10 keys counting 5 each.
     */
    private ArrayList<BloodSugarBean> getBSData() {
        ArrayList<BloodSugarBean> bloodSugarBeans = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 5; j++) {
                BloodSugarBean bloodSugarBean = new BloodSugarBean();
                bloodSugarBean.setTime(10L);
                bloodSugarBean.setStatus(0);
                bloodSugarBean.setValue(5 + j);
                bloodSugarBean.setUploadTime(i);
                bloodSugarBeans.add(bloodSugarBean);
            }
        }
        return bloodSugarBeans;
    }


    private void loadData(final boolean more) {
        ListRequest request = new ListRequest();
        request.setPageSize(30);
        // Only a load-more after a successful first page moves the cursor. If mBsData is on page
        // 2, page 3 is requested; otherwise the request keeps the page ListRequest sets itself.
        if (more && mBsData != null) {
            int index = mBsData.getCurrentPage() + 1;
            request.setCurrentPage(index);
        }
        BPReportListApi bpReportListApi = new BPReportListApi(new HttpOnNextListener<BPListBean>() {
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The full-screen loading state is used only before anything is shown, so a
                // load-more does not blank the existing list.
                if (mBsData == null){
                    hideContent();
                    showLoadding();
                }
            }
            @Override
            public void onSuccess(BPListBean bpListBean) {
                errorLayout.setVisibility(View.GONE);
                // An empty page on the first load shows the no-data text. On a load-more it
                // changes nothing, and setCurrentPage is skipped, so the load-more state stays as
                // it was.
                if (bpListBean == null || bpListBean.getReportList() == null || bpListBean.getReportList().size() == 0) {
                    if (!more) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!more) {
                        showContent();
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        setData(bpListBean);
                    } else {
                        setDataMore(bpListBean);
                    }
                    // Runs only for non-empty pages, after setData has set mBsData, which
                    // setCurrentPage writes into.
                    setCurrentPage(bpListBean, request);
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // Once content exists, a failed request leaves the list visible instead of
                // switching to the error layout.
                if (mBsData == null)
                    errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Only a load-more has a footer animation to stop, and the null check guards
                // against the view being gone.
                if (more && mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
                // Runs after success or failure alike, so the loading indicator never stays up.
                hideLoadding();
            }
        }, this);
        bpReportListApi.addRequstBody(request);
        httpManager.doHttpDealF(bpReportListApi);
    }

    private void setData(BPListBean bpListBean) {
        // The list is cleared and refilled rather than replaced, keeping the instance the adapter
        // and divider hold.
        bloodPressureBeans.clear();
        bloodPressureBeans.addAll(bpListBean.getReportList());
        adapter.setDataList(bloodPressureBeans);
        adapter.notifyDataSetChanged();
        // Setting this marks that content is shown, which later turns off the full-screen loading
        // and error states.
        mBsData = bpListBean;
    }

    private void setDataMore(BPListBean data) {
        // mBsData is not replaced here, so it keeps the first page's object and only its page
        // number advances.
        bloodPressureBeans.addAll(data.getReportList());
        adapter.setDataList(bloodPressureBeans);
        adapter.notifyDataSetChanged();
    }

    private void setCurrentPage(BPListBean listResult, ListRequest request) {
        request.setTotalSize(listResult.getTotalSize());
        // setTotalPage is called after setTotalSize, so it works from the total in this response.
        request.setTotalPage();
        // Reaching the last page turns off load-more and shows the no-more text; any other page
        // turns it back on and hides the text.
        if (request.getCurrentPage() == request.getTotalPage()) {
            mRefreshLayout.setEnableLoadMore(false);
            mDeviceBsRecordTvNoMore.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mDeviceBsRecordTvNoMore.setVisibility(View.GONE);
        }
        mBsData.setCurrentPage(request.getCurrentPage());
    }


    // The error layout with this button is only shown while nothing has been loaded yet
    @OnClick(R.id.btnRetryLoad)
    public void reload(){
        loadData(false);
    }

    private void showContent() {
        // showContent and hideContent always switch these two views in opposite directions, so
        // exactly one of them is visible.
        mWhiteLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    private void hideContent() {
        mWhiteLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }
    private void initEvent() {
    }

    private void initDate() {
    }
}
