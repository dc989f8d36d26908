/*
 * Binds the team rank screen's views from a root view onto the activity's fields and wires the
 * retry button to the activity's retryLoad method. unbind then undoes all of this. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * lets the base binding bind its views first. unbind may run only once, because a second call
 * throws IllegalStateException.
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

public class ActivityTeamDetailRankInfoActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ActivityTeamDetailRankInfoActivity target;

  /**
   * Kept in a field only so that unbind can detach the click listener from the retry button.
   */
  private View view2131296627;

  @UiThread
  public ActivityTeamDetailRankInfoActivity_ViewBinding(ActivityTeamDetailRankInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTeamDetailRankInfoActivity_ViewBinding(final ActivityTeamDetailRankInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // class, and the quoted text names the field in that error.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSlideViewPager.class);
    // The field progreeLoad is bound to the view whose id is progressLoad; the two names differ by
    // design of the activity's field.
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a double tap triggers only one retryLoad.
    view2131296627.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityTeamDetailRankInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noData = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
