/*
 * Loads one power-bike training detail by train id, then builds the tabbed pager from it. The
 * pager and tabs stay hidden until a detail arrives; a null detail shows the no-data text, and a
 * failed request shows the retry layout, whose button repeats the same request. The loaded detail
 * is kept for getCycleTrainDetail and posted on EventBus before the adapter is built.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainDetail;
import cn.dalmero.cucurbithealth.model.event.run.CycleRecordDetailEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.CycleTrainDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.run.RunRecyleRecordDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunCycleRecordDetailAdapter;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

import de.greenrobot.event.EventBus;

/**
 * 功率车(心率)训练记录：详情、心率、反馈三页。记录由 "run_record_data"(RunRecordResultItem) 给出，
 * 详情从 v2/cycle/train/detail 取得；页面从本页取得已加载的详情，晚到的详情由 CycleRecordDetailEvent 送达。
 */
public class CycleRecordDetailActivity extends BaseTitleCompatActivity {

    public static final String RUN_RECORD_DATA = "run_record_data";

    private TextView noDataLayout;
    private LinearLayout errorLayout;
    private FrameLayout tabLayouts;
    private SmartTabLayout tabLayout;
    private NoSlideViewPager viewPager;

    private RunRecordResultItem runRecordResultItem;
    private CycleTrainDetail cycleTrainDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noDataLayout = (TextView) findViewById(R.id.noDataLayout);
        errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
        tabLayouts = (FrameLayout) findViewById(R.id.tabLayouts);
        tabLayout = (SmartTabLayout) findViewById(R.id.tabLayout);
        viewPager = (NoSlideViewPager) findViewById(R.id.viewPager);
        findViewById(R.id.btnRetryLoad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCycleRecordDetail();
            }
        });
        setBackView();
        setTitleText("功率车记录");
        // Without this extra no request is made, and the pager stays as the layout sets it.
        runRecordResultItem = (RunRecordResultItem) getIntent().getSerializableExtra(RUN_RECORD_DATA);
        if (runRecordResultItem != null) {
            viewPager.setVisibility(View.GONE);
            tabLayouts.setVisibility(View.GONE);
            loadCycleRecordDetail();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.run_cycle_record_detail_layout;
    }

    private void loadCycleRecordDetail() {
        RunRecyleRecordDetailRequest request = new RunRecyleRecordDetailRequest();
        // Called from onCreate only when runRecordResultItem is non-null, since its train id keys
        // the request.
        request.setTrainId(runRecordResultItem.getTrainId());
        CycleTrainDetailApi api = new CycleTrainDetailApi(new HttpOnNextListener<CycleTrainDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                // Hiding the error layout at start lets a retry clear the previous failure before
                // the loading indicator shows.
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onSuccess(CycleTrainDetail detail) {
                if (detail != null) {
                    cycleTrainDetail = detail;
                    // The event is posted before the adapter exists and reaches only subscribers
                    // already registered, so pages created afterwards read the detail through
                    // getCycleTrainDetail instead.
                    EventBus.getDefault().post(new CycleRecordDetailEvent(detail));
                    setViewPagerData(detail);
                } else {
                    // A null detail shows the no-data text, and the pager and tabs stay hidden.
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
                errorLayout.setVisibility(View.VISIBLE);
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setViewPagerData(CycleTrainDetail detail) {
        viewPager.setVisibility(View.VISIBLE);
        // 定制用户(customType 1)只有详情页，不显示页签
        tabLayouts.setVisibility(CuApplication.getUserInfoDataProvider().getCustomType() == 1 ? View.GONE : View.VISIBLE);
        RunCycleRecordDetailAdapter adapter = new RunCycleRecordDetailAdapter(getSupportFragmentManager(), getContext(), detail);
        // An offscreen limit of 3 keeps every page of the three-page adapter alive, so switching
        // tabs doesn't recreate them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // tabLayout is bound after the adapter is set, since it reads its pages from the pager.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Null until a detail has loaded; callers must handle that and wait for
     * CycleRecordDetailEvent.
     */
    public CycleTrainDetail getCycleTrainDetail() {
        return cycleTrainDetail;
    }

    /**
     * Both getters return null when the activity was started without a record item.
     */
    public String getTrainId() {
        return runRecordResultItem == null ? null : runRecordResultItem.getTrainId();
    }

    public String getSchemeName() {
        return runRecordResultItem == null ? null : runRecordResultItem.getSchemeName();
    }
}
