/*
 * Shows a list of CruxIndex records passed in through the launching Intent. The list is split
 * between a left-hand ExpandListView, which gets the first record, and a right-hand RecyclerView,
 * which gets the whole list. onCreate must call initData, then initView, then setData, because
 * setData reads the list stored by initData and the RecyclerView that initView takes out of the
 * pull-to-refresh wrapper. A guide overlay appears only while the shared isSsdMore4Flag setting is
 * false, and tapping it hides it.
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
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.CruxIndex;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryDetailMore4LeftAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryDetailMore4RightAdapter;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullRefreshRecyclerView;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullToRefreshBase;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class StageSummaryDetailMore4Activity extends BaseTitleCompatActivity {

    @BindView(R.id.listView)
    ExpandListView listView;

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
     * Null when the Intent carries no DATA extra; setData then skips both adapters and the lists
     * stay empty.
     */
    private List<CruxIndex> riskFactorResults;

    /**
     * Extra key under which callers place the Serializable List<CruxIndex>.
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
        // Longest non-empty remark, passed to both adapters
        String remark = "";
        if(riskFactorResults != null) {
            for(CruxIndex cruxIndex: riskFactorResults) {
                String tRemark = cruxIndex.getRemark();
                // Remarks for which StringUtils.isEmpty is true are skipped, and the strict
                // greater-than keeps the first of equally long remarks. For remarks "ab", null,
                // "abcd", "wxyz" the result is "abcd". If no remark qualifies, remark stays as the
                // empty string it started with.
                if (!StringUtils.isEmpty(tRemark) && tRemark.length() > remark.length()) {
                    remark = tRemark;
                }
            }
        }

        if (riskFactorResults != null) {
            // The left adapter gets only the first record and the right adapter gets the full
            // list, but both get the same remark text.
            listView.setAdapter(new CardStageSummaryDetailMore4LeftAdapter(getContext(), riskFactorResults.get(0), remark));
            recyclerView.setAdapter(new CardStageSummaryDetailMore4RightAdapter(getContext(), riskFactorResults, remark));
        }

        // Shows the guide only while the stored flag is false, then sets the flag to true in
        // either case. Later openings of this screen, or of the More5 and More6 screens that use
        // the same flag, therefore keep the guide hidden.
        if (!CuApplication.getAppPrivicer().isSsdMore4Flag()) {
            guideLayout.setVisibility(View.VISIBLE);
        } else {
            guideLayout.setVisibility(View.GONE);
        }
        CuApplication.getAppPrivicer().setSsdMore4Flag(true);
    }

    private void initData() {
        // Unchecked cast: a non-List extra fails here with ClassCastException, while a List of
        // another element type fails only when its elements are read.
        riskFactorResults = (List<CruxIndex>) getIntent().getSerializableExtra(DATA);
    }

    private void initView() {
        setTitleText("更多数据");
        setBackView();

        // The setAdapter call in setData goes to this inner RecyclerView, not to the wrapper.
        recyclerView = refreshRecyclerView.getRefreshableView();

        // The end-loading labels are set while the mode allows pulling from the end. The mode is
        // then switched to DISABLED, which is the mode the screen keeps.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel("右拉加载");// 刚下拉时，显示的提示
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中");// 刷新时
        refreshRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多数据");// 下来达到一定距离时，显示的提示

        // With pulling turned off, the listener registered next has empty callbacks for both
        // directions.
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
        // Layout resource that the base activity requests through this override.
        return R.layout.card_stage_summary_detail_more4_layout;
    }

    @OnClick(R.id.guideLayout)
    public void guideLayout(View view) {
        // Only hides the overlay; setData already stored the seen flag.
        guideLayout.setVisibility(View.GONE);
    }
}
