/*
 * Presents a list of MachineFitness records received through the Intent in one RecyclerView pulled
 * from a pull-to-refresh wrapper, and covers it with a guide overlay. onCreate must keep its
 * order: initData stores the list, initView obtains the inner RecyclerView, and setData needs
 * both. The guide's visibility comes from isSsdMore4Flag, the same setting the More4 and More5
 * screens read and set. The overlay therefore appears only while that shared flag is still false,
 * and tapping it hides it.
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
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.MachineFitness;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryDetailMore6RightAdapter;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullRefreshRecyclerView;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullToRefreshBase;

import java.util.List;

public class StageSummaryDetailMore6Activity extends BaseTitleCompatActivity {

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

    @BindView(R.id.guideLayout)
    FrameLayout guideLayout;

    private RecyclerView recyclerView;

    /**
     * Stays null if the launching Intent lacks the DATA extra, in which case no adapter is set.
     */
    private List<MachineFitness> fitnesses;

    /**
     * Intent extra key for the Serializable List<MachineFitness>.
     */
    public static final String DATA = "data";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        initData();
        initView();
        setData();
    }

    private void setData() {
        if (fitnesses != null) {
            // All records go to a single adapter; an empty non-null list still gets one.
            recyclerView.setAdapter(new CardStageSummaryDetailMore6RightAdapter(getContext(), fitnesses));
        }

        // The stored flag is checked and then set to true on both paths, so the overlay is shown
        // at most once while the flag remains stored.
        if (!CuApplication.getAppPrivicer().isSsdMore4Flag()) {
            guideLayout.setVisibility(View.VISIBLE);
        } else {
            guideLayout.setVisibility(View.GONE);
        }
        CuApplication.getAppPrivicer().setSsdMore4Flag(true);
    }

    private void initData() {
        // Unchecked cast; an extra that is not a List throws ClassCastException at this point.
        fitnesses = (List<MachineFitness>) getIntent().getSerializableExtra(DATA);
    }

    private void initView() {
        setTitleText("更多数据");
        setBackView();

        // The inner RecyclerView obtained here is the one setData fills.
        recyclerView = refreshRecyclerView.getRefreshableView();

        // The end-pull labels are configured under PULL_FROM_END, but the following switch to
        // DISABLED is the mode left in effect.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel("右拉加载");// 刚下拉时，显示的提示
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中");// 刷新时
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多数据");// 下来达到一定距离时，显示的提示

        // Pulling is off, matching the empty callbacks in the listener attached next.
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


    @Override
    public int getLayoutId() {
        // Layout resource returned to the base activity through this override.
        return R.layout.card_stage_summary_detail_more6_layout;
    }

    @OnClick(R.id.guideLayout)
    public void guideLayout(View view) {
        // Only hides the overlay; the seen flag was already written in setData.
        guideLayout.setVisibility(View.GONE);
    }
}
