/*
 * Shows a list of InBody records handed over in the launching intent, using a pull-to-refresh
 * recycler view whose pull gesture ends up disabled, with a guide overlay on top. onCreate reads
 * the list, then configures the views, then attaches the adapter and sets the overlay's
 * visibility. Visibility comes from a flag read through CuApplication.getAppPrivicer(): the
 * overlay shows only while that flag is false, and setData then sets it to true. Tapping the
 * overlay hides it.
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
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.InBody;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryDetailMore7RightAdapter;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullRefreshRecyclerView;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullToRefreshBase;

import java.util.List;

/**
 * 查看更多
 */
public class StageSummaryDetailMore7Activity extends BaseTitleCompatActivity {
  /**
   * Intent extra key; its value is read back and cast to List<InBody>.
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

  @BindView(R.id.guideLayout)
  FrameLayout guideLayout;


  /**
   * Null when the intent carries no DATA extra; in that case no adapter is attached.
   */
  private List<InBody> fitnesses;
  /**
   * The inner RecyclerView inside refreshRecyclerView, assigned in initView and used by setData.
   */
  private RecyclerView recyclerView;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The order matters: setData needs fitnesses from initData and recyclerView from initView.
    initData();
    initView();
    setData();
  }

  private void setData() {
    if(fitnesses!=null){
      recyclerView.setAdapter(new CardStageSummaryDetailMore7RightAdapter(getContext(),fitnesses));
    }
    // If the flag is still false, the guide is shown; once true, it stays hidden.
    if(!CuApplication.getAppPrivicer().isSsdMore4Flag()){
      guideLayout.setVisibility(View.VISIBLE);
    }else{
      guideLayout.setVisibility(View.GONE);
    }
    // Set to true on every visit, so any setData call after the first reads true and hides the
    // overlay.
    CuApplication.getAppPrivicer().setSsdMore4Flag(true);
  }

  private void initData() {
    fitnesses = (List<InBody>) getIntent().getSerializableExtra(DATA);
  }

  /**
   * The labels set below belong to the end-side loading layout, which is why getLoadingLayoutProxy
   * gets false for start and true for end.
   */
  private void initView() {
    setTitleText("更多数据");
    setBackView();
    recyclerView= refreshRecyclerView.getRefreshableView();
    refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    refreshRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel("右拉加载");
    refreshRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中");
    refreshRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多数据");
    // The final mode is DISABLED, overriding PULL_FROM_END above, so no pull gesture starts either
    // refresh callback.
    refreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    refreshRecyclerView
            .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
              @Override
              public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

              }

              @Override
              public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

              }
            });
  }
  /**
   * The binding class wires this to clicks on the overlay; it hides the overlay without touching
   * the flag.
   */
  @OnClick(R.id.guideLayout)
  public void guideLayout(View view) {
    guideLayout.setVisibility(View.GONE);

  }
  @Override
  public int getLayoutId() {
    // The layout must contain every id that the binding looks up, or binding throws.
    return R.layout.card_stage_summary_detail_more7_layout;
  }
}
