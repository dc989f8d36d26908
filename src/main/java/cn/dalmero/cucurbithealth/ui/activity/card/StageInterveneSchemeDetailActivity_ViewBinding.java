/*
 * Connects a StageInterveneSchemeDetailActivity to its views through ButterKnife helpers. The
 * constructor looks up twelve views by resource id, stores each in a field of the activity, and
 * routes clicks on the retry button to the activity's retryLoad method. unbind undoes all of this.
 * The parent binding runs first in the constructor and last in unbind, so title-bar views bound by
 * BaseTitleCompatActivity_ViewBinding are ready while this class binds and are released only after
 * this class's own fields.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

public class StageInterveneSchemeDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private StageInterveneSchemeDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the retry button, which has no matching
   * field on the activity.
   */
  private View view2131296627;

  @UiThread
  public StageInterveneSchemeDetailActivity_ViewBinding(StageInterveneSchemeDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageInterveneSchemeDetailActivity_ViewBinding(final StageInterveneSchemeDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.subTitleText, "field 'mTvSubTitle'", TextView.class);
    target.mStageISDTvName = Utils.findRequiredViewAsType(source, R.id.stageISDTvName, "field 'mStageISDTvName'", TextView.class);
    target.mStageISDTvDate = Utils.findRequiredViewAsType(source, R.id.stageISDTvDate, "field 'mStageISDTvDate'", TextView.class);
    target.mStageISDIv = Utils.findRequiredViewAsType(source, R.id.stageISDIv, "field 'mStageISDIv'", ImageView.class);
    target.mStageISDTvSpot = Utils.findRequiredViewAsType(source, R.id.stageISDTvSpot, "field 'mStageISDTvSpot'", TextView.class);
    target.mStageISDTvDiet = Utils.findRequiredViewAsType(source, R.id.stageISDTvDiet, "field 'mStageISDTvDiet'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'contentLayout'", StickyNavLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps do
    // not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StageInterveneSchemeDetailActivity target = this.target;
    // Clearing target before nulling the fields means a second unbind call fails here instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.mTvSubTitle = null;
    target.mStageISDTvName = null;
    target.mStageISDTvDate = null;
    target.mStageISDIv = null;
    target.mStageISDTvSpot = null;
    target.mStageISDTvDiet = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.contentLayout = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // activity.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    super.unbind();
  }
}
