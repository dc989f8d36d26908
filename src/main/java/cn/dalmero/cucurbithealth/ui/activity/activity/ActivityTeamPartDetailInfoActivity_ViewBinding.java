/*
 * Binds the six views of ActivityTeamPartDetailInfoActivity into its fields and sends clicks on
 * the retry button to retryLoad, after the base title binding has run. unbind nulls those fields,
 * detaches the retry listener and then calls the base unbind. It throws if called a second time.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

public class ActivityTeamPartDetailInfoActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ActivityTeamPartDetailInfoActivity target;

  /**
   * Kept only so unbind can detach the retry listener. No field on the activity receives this
   * view.
   */
  private View retryClickView;

  @UiThread
  public ActivityTeamPartDetailInfoActivity_ViewBinding(ActivityTeamPartDetailInfoActivity target) {
    // Looks up ids from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTeamPartDetailInfoActivity_ViewBinding(
      final ActivityTeamPartDetailInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    // The layout's viewPager must be a NoSlideViewPager, or the typed lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSlideViewPager.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    retryClickView = view;
    // The debounced listener ignores a second tap until the main thread re-enables clicks, so one
    // burst of taps starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryLoad(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityTeamPartDetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noData = null;

    // The anonymous listener captures target, so removing it cuts the button's reference back to
    // the activity.
    retryClickView.setOnClickListener(null);
    retryClickView = null;

    super.unbind();
  }
}
