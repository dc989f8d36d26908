/*
 * Shows a risk factor history passed in by the launching intent, with a side list built from the
 * first entry's classify list and a RecyclerView given the whole list. No request is made, because
 * the data arrives as a serializable extra. A full-screen guide overlay is shown only while the
 * app-wide RfFlag is false, and it stays up until tapped.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.content.Intent;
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
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.RiskFactorResult;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardRiskFactorHistoryLeftAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardRiskFactorHistoryRightAdapter;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullRefreshRecyclerView;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullToRefreshBase;

import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class RiskFactorHistoryActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key for the serializable List of RiskFactorResult; a missing extra leaves the
     * list null, and then no adapters are set.
     */
    public static final String DATA = "data";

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

    /**
     * Inner RecyclerView of the pull-to-refresh wrapper; it is set in initView, so setData must
     * run after initView.
     */
    private RecyclerView recyclerView;
    private List<RiskFactorResult> riskFactorResults;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_risk_factor_history_layout;
    }

    private void initData() {
        Intent intent = getIntent();
        // Unchecked cast: the extra must be a List of RiskFactorResult.
        riskFactorResults = (List<RiskFactorResult>) intent.getSerializableExtra(DATA);
    }

    private void initView() {
        setTitleText("危险因素");
        setBackView();

        // Adapters go on this inner view, not on the wrapper.
        recyclerView = refreshRecyclerView.getRefreshableView();
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel("右拉加载");
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中");
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多数据");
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

    private void setData() {
        if( riskFactorResults != null ){
            // The left list shows only the first record's classify list, while the right adapter
            // gets every record.
            listView.setAdapter(new CardRiskFactorHistoryLeftAdapter(getContext(), riskFactorResults.get(0).getClassifyList()));
            recyclerView.setAdapter(new CardRiskFactorHistoryRightAdapter(getContext(), riskFactorResults));
        }

        // The guide overlay is shown only the first time
        if (!CuApplication.getAppPrivicer().isRfFlag()) {
            guideLayout.setVisibility(View.VISIBLE);
        } else {
            guideLayout.setVisibility(View.GONE);
        }
        // The flag is set right after the check, so the overlay appears on this open only and
        // stays hidden on later ones, whether or not the user taps it.
        CuApplication.getAppPrivicer().setRfFlag(true);
    }

    @OnClick(R.id.guideLayout)
    public void guideLayout(View view) {
        // Tapping anywhere on the overlay dismisses it for this visit.
        guideLayout.setVisibility(View.GONE);
    }
}
