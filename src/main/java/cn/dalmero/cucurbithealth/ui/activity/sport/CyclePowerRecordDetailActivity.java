/*
 * Shows the detail of one power-cycle training record. initData reads a RunRecordResultItem from
 * the intent under RUN_RECORD_DATA, keeps its train id, hides the tabs and pager, and asks
 * CycleTrainConstantDetailApi for the detail through httpManager. A non-null result is stored,
 * posted on EventBus as a CyclePowerRecordDetailEvent and handed to a
 * RunCyclePowerRecordDetailAdapter in the view pager. A null result shows the no-data view, and an
 * error shows the error layout, whose retry button runs the same request again.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.model.bean.sport.CyclePowerDetail;
import cn.dalmero.cucurbithealth.model.event.run.CyclePowerRecordDetailEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.CycleTrainConstantDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.run.RunRecyleRecordDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunCyclePowerRecordDetailAdapter;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

import de.greenrobot.event.EventBus;

/**
 * 功率车记录
 */

public class CyclePowerRecordDetailActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key; the caller must put a serializable RunRecordResultItem under it.
     */
    public static final String RUN_RECORD_DATA = "run_record_data";

    @BindView(R.id.shadeItem)
    View shadeItem;

    RunCyclePowerRecordDetailAdapter runRecordDetailAdapter;
    //跑步数据item
    private RunRecordResultItem runRecordResultItem;

    private boolean isRun = false;
    private CyclePowerDetail cyclePowerDetail;

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.tabLayouts)
    FrameLayout tabLayouts;
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoSlideViewPager viewPager;

    /**
     * Copied from the intent's record in initData and exposed through getTrainId and setTrainId.
     */
    private String trainId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views must already be set here, because initData hides viewPager and tabLayout
        // before any request is made.
        initData();
        initView();
    }
    private void initData(){
        // getSerializableExtra returns null when the extra is absent; then no request is made and
        // the page shows only its title.
        runRecordResultItem = (RunRecordResultItem) getIntent().getSerializableExtra(RUN_RECORD_DATA);
        if(runRecordResultItem != null){
            trainId = runRecordResultItem.getTrainId();
            // The pager and tabs stay hidden until onSuccess gets a non-null detail and makes them
            // visible.
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            loadCycleRecordDetail();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.run_cycle_record_detail_layout;
    }

    private void initView(){
        setBackView();
        setTitleText("功率车记录");
    }

    public boolean isRun() {
        return isRun;
    }

    private void setViewPagerData(CyclePowerDetail cyclePowerDetail){
        // A user whose custom type is 1 gets no tab strip container; any other value shows it. The
        // pager is filled either way.
        if(CuApplication.getUserInfoDataProvider().getCustomType() == 1){
            tabLayouts.setVisibility(View.GONE);
        }else {
            tabLayouts.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on each successful load, so a second load replaces the pages of
        // the first.
        runRecordDetailAdapter = new RunCyclePowerRecordDetailAdapter(getSupportFragmentManager(),getContext(),cyclePowerDetail);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(runRecordDetailAdapter);

        // The tab strip takes its tabs from the pager's adapter, so this has to follow setAdapter.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key finishes the activity; repeats from holding
        // the key go only to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadCycleRecordDetail(){
        RunRecyleRecordDetailRequest request = new RunRecyleRecordDetailRequest();
        // runRecordResultItem is non-null here: initData calls this only after its null check, and
        // retry is offered only after such a request failed.
        request.setTrainId(runRecordResultItem.getTrainId());
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener<CyclePowerDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onSuccess(CyclePowerDetail cyclePowerDetail) {
                if(cyclePowerDetail != null ){
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    // The detail is stored before the event is posted, so a subscriber that reads
                    // getCyclePowerDetail during the post sees the new value.
                    setCyclePowerDetail(cyclePowerDetail);
                    EventBus.getDefault().post(new CyclePowerRecordDetailEvent(cyclePowerDetail));
                    setViewPagerData(cyclePowerDetail);
                }else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The error layout holds the retry button; onStart hides it again when the next
                // attempt begins.
                errorLayout.setVisibility(View.VISIBLE);
            }
        };
        CycleTrainConstantDetailApi api = new CycleTrainConstantDetailApi(httpOnNextListener,this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    public View getShadeItem() {
        return shadeItem;
    }

    public void setShadeItem(View shadeItem) {
        this.shadeItem = shadeItem;
    }

    public CyclePowerDetail getCyclePowerDetail() {
        return cyclePowerDetail;
    }

    public void setCyclePowerDetail(CyclePowerDetail cyclePowerDetail) {
        this.cyclePowerDetail = cyclePowerDetail;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    /**
     * Retry re-sends the request for the same record.
     */
    @OnClick(R.id.btnRetryLoad)
    public void onViewClicked() {
        loadCycleRecordDetail();
    }
}
