/*
 * Shows the blood sugar meter's records as a list grouped by report time, loaded from the server
 * one page at a time. loadData sends a ListRequest through BSReportListApi. onSuccess either
 * replaces the list on a first load or appends to it on load more. parseData flattens each
 * report's records into BloodSugarBean items, and calcCount keeps countMap in step with the list
 * so each sticky group header can show its record count. mBsData stays null until a first page
 * arrives, and that null check decides whether the loading and error states cover the screen;
 * setCurrentPage stores the page reached and turns load more off at the last page.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.dalmero.cucurbithealth.model.bean.device.BSListBean;
import cn.dalmero.cucurbithealth.model.http.api.device.BSReportListApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.device.DeviceBSRecordAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.device.MyDividerItemDecorationMarStart;
import cn.dalmero.cucurbithealth.ui.adapter.device.StickyItemDecoration;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**血糖仪我的记录
 */
public class DeviceBsRecordActivity extends BaseTitleCompatActivity {

    @BindView(R.id.device_bs_record_rv)
    RecyclerView mDeviceBsRecordRv;

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;//网络加载失败Layout
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;//没有数据显示Layout
    @BindView(R.id.whiteLayout)
    FrameLayout mWhiteLayout;//白色背景布局
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.device_bs_record_tv_no_more)
    TextView mDeviceBsRecordTvNoMore;

    /**
     * Number of records per uploadTime value across every item now in bloodSugarBeans; the sticky
     * header reads it to show a group's count.
     */
    private Map<Long,Integer> countMap = new HashMap<>();
    private DeviceBSRecordAdapter adapter;
    /**
     * Backing list shared with the adapter and both decorations, which index it by adapter
     * position, so it must change only together with countMap and a notify call.
     */
    private ArrayList<BloodSugarBean> bloodSugarBeans = new ArrayList<>();
    /**
     * First page response; null means nothing has loaded yet. Its current page is overwritten
     * after each successful load, so the next load more asks for the page after it.
     */
    private BSListBean mBsData;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads the @BindView fields, so they must already be bound when it runs.
        init();
        initDate();
        initEvent();
    }

    private void init() {
        setTitleText("我的血糖仪");
        setBackView();
        mDeviceBsRecordRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceBSRecordAdapter(bloodSugarBeans, R.layout.device_bs_i_record);
        // The list is still empty here, so this call only clears countMap.
        calcCount(bloodSugarBeans);
        mDeviceBsRecordRv.setAdapter(adapter);
        // Groups are keyed by the exact uploadTime value, not by the formatted date, so two
        // reports on the same day with different times get separate headers.
        mDeviceBsRecordRv.addItemDecoration(new StickyItemDecoration(new StickyItemDecoration.OnTagListener() {
            @Override
            public String getGroupName(int position) {
                return DateUtils.getStringByFormat(bloodSugarBeans.get(position).getUploadTime(), "yyyy年MM月dd日");
            }

            @Override
            public String getGroupCount(int position) {
                long time = bloodSugarBeans.get(position).getUploadTime();
                Integer number = countMap.get(time);
                // A time missing from countMap is shown as "0条".
                String count = number == null ? "0" : (number + "");
                return count + "条";
            }

            @Override
            public boolean isGroupFirst(int position) {
                if (position == 0) {
                    return true;
                }
                // An item starts a group when its time differs from the previous item's; for
                // example, times 5, 5, 7 start groups at positions 0 and 2.
                return bloodSugarBeans.get(position).getUploadTime() != bloodSugarBeans.get(position - 1).getUploadTime();
            }

            @Override
            public long getMajorKey(int position) {
                return bloodSugarBeans.get(position).getUploadTime();
            }

        }));

        mDeviceBsRecordRv.addItemDecoration(new MyDividerItemDecorationMarStart(getContext(), LinearLayoutManager.VERTICAL, new MyDividerItemDecorationMarStart.ShowLineInterface() {
            @Override
            public boolean showLine(int position) {
                // The last row gets no divider, which also keeps position + 1 below in range.
                if(position == bloodSugarBeans.size() - 1){
                    return false;
                }
                // A divider is drawn only between two rows of the same group, so none sits
                // directly above the next group's header.
                if(bloodSugarBeans.get(position).getUploadTime() == bloodSugarBeans.get(position + 1).getUploadTime()){
                    return true;
                }else {
                    return false;
                }
            }
        }));

        // Pull-down refresh is off; new data comes only from pulling up to load the next page.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });

        // First page request; append false means the result replaces the list.
        loadData(false);
    }

    private void calcCount(ArrayList<BloodSugarBean> bloodSugarBeans) {
        calcCount(bloodSugarBeans, false);
    }

    /**
     * With notClear false the map is rebuilt from this list alone; with true the list's items are
     * added on top of the existing counts, which appended pages need. For example, if countMap
     * holds {T:3} and the next page brings two more records with time T, the header for T then
     * shows 5条.
     */
    private void calcCount(ArrayList<BloodSugarBean> bloodSugarBeans, boolean notClear) {
        if(!notClear){
            countMap.clear();
        }
        for(BloodSugarBean bloodSugarBean : bloodSugarBeans){
            Integer integer = countMap.get(bloodSugarBean.getUploadTime());
            if(integer == null){
                countMap.put(bloodSugarBean.getUploadTime(), 1);
            }else {
                countMap.put(bloodSugarBean.getUploadTime(), integer + 1);
            }
        }
    }

    private ArrayList<BloodSugarBean> getBSData() {
        ArrayList<BloodSugarBean> bloodSugarBeans = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 5; j++){
                BloodSugarBean bloodSugarBean = new BloodSugarBean();
                bloodSugarBean.setTime(10L);
                bloodSugarBean.setStatus(0);
                bloodSugarBean.setValue(5+j);

                bloodSugarBean.setUploadTime(i);

                bloodSugarBeans.add(bloodSugarBean);
            }
        }
        return bloodSugarBeans;
    }

    private void loadData(final boolean append){
        final ListRequest request = new ListRequest();
        // Without append, or before any page is stored, the request keeps ListRequest's default
        // page; with append it asks for the page after the one recorded in mBsData.
        if(append && mBsData != null){
            request.setCurrentPage(mBsData.getCurrentPage() + 1);
        }
        BSReportListApi api = new BSReportListApi(new HttpOnNextListener<BSListBean>() {
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The full-screen loading state appears only while nothing has loaded; during load
                // more the list stays visible.
                if(mBsData == null){
                    hideContent();
                    showLoadding();
                }

            }

            @Override
            public void onSuccess(BSListBean listBean) {
                errorLayout.setVisibility(View.GONE);
                if(listBean == null || listBean.getReportList() == null
                        || listBean.getReportList().size() == 0){//没有数据
                    // An empty page while appending leaves the list unchanged and skips
                    // setCurrentPage, so the page is not advanced and load more stays enabled.
                    if(!append) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                if(!append) {
                    showContent();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    setData(listBean);//插入数据
                }else {
                    setDataMore(listBean);//追加数据
                }

                setCurrentPage(listBean, request);//设置当前页标记
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                // A failed load more keeps the list on screen and shows no error layout.
                if(mBsData == null){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Only an append request comes from the load-more footer, so only then is its
                // loading state finished.
                if(append && mRefreshLayout != null){
                    mRefreshLayout.finishLoadMore();
                }
                hideLoadding();
            }
        }, this);

        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * 解析返回数据（加入 List<BloodSugarBean>）
     */
    private List<BloodSugarBean> parseData(BSListBean bsData) {
        List<BloodSugarBean> bloodSugarBeans = new ArrayList<>();
        // Each record takes its report's reportTime as uploadTime, so all records of one report
        // form one group; reports with a null record list add nothing.
        for(BSListBean.ReportListBean reportListBean : bsData.getReportList()){
            List<BSListBean.ReportListBean.RecordListBean> records = reportListBean.getRecordList();
            if(null != records){
                for(BSListBean.ReportListBean.RecordListBean recordListBean : records){
                    BloodSugarBean bloodSugarBean = new BloodSugarBean();
                    bloodSugarBean.setUploadTime(reportListBean.getReportTime());
                    bloodSugarBean.setValue(recordListBean.getIndexValue());
                    bloodSugarBean.setStatus(recordListBean.getMealPoint());
                    bloodSugarBean.setNetPoint(recordListBean.getMonitorPoint());
                    bloodSugarBean.setNetResult(recordListBean.getResult());
                    bloodSugarBean.setTime(recordListBean.getDataTime());
                    bloodSugarBeans.add(bloodSugarBean);
                }
            }
        }
        return bloodSugarBeans;
    }

    private void setData(BSListBean bsData) {
        // calcCount below clears countMap without notClear, which matches this cleared list.
        bloodSugarBeans.clear();
        List<BloodSugarBean> result = parseData(bsData);
        // The cast holds because parseData builds an ArrayList.
        calcCount((ArrayList<BloodSugarBean>) result);
        bloodSugarBeans.addAll(result);
        adapter.setDataList(bloodSugarBeans);
        adapter.notifyDataSetChanged();
        // Stored only on a replacing load; appends keep this object and only update its page in
        // setCurrentPage.
        mBsData = bsData;
    }

    private void setDataMore(BSListBean bsData) {
        List<BloodSugarBean> result = parseData(bsData);
        // notClear true adds this page's counts onto those of the pages already shown.
        calcCount((ArrayList<BloodSugarBean>) result, true);
        bloodSugarBeans.addAll(result);
        adapter.setDataList(bloodSugarBeans);
        adapter.notifyDataSetChanged();
    }

    private void setCurrentPage(BSListBean bsData, final ListRequest request) {
        // The total size from the response lets ListRequest work out the page count.
        request.setTotalSize(bsData.getTotalSize());
        request.setTotalPage();
        // Reaching the last page disables load more and shows the no-more text; for example, with
        // three pages in total, loading page 2 keeps load more on and loading page 3 turns it off.
        if(request.getCurrentPage() == request.getTotalPage()){
            mRefreshLayout.setEnableLoadMore(false);
            mDeviceBsRecordTvNoMore.setVisibility(View.VISIBLE);
        }else {
            mRefreshLayout.setEnableLoadMore(true);
            mDeviceBsRecordTvNoMore.setVisibility(View.GONE);
        }
        // Saves the page just loaded so the next append asks for the one after it.
        mBsData.setCurrentPage(request.getCurrentPage());
    }

    // 重试只在首次加载失败（mBsData 为空）时出现，重新走首次加载
    @OnClick(R.id.btnRetryLoad)
    public void reload(){
        loadData(false);
    }

    /**
     * showContent and hideContent swap the white cover layout and the list, one visible at a time.
     */
    private void showContent() {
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

    @Override
    public int getLayoutId() {
        return R.layout.device_bs_record;
    }
}
