/*
 * Connects the detail screen's fields to views found by id and routes clicks on the retry button
 * to its retryLoad method. The one-argument constructor searches the window's decor view, while
 * the two-argument form searches under any given root. unbind reverses this work once, clearing
 * the fields and the click listener, and throws if called again.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

public class InterveneSchemeDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private InterveneSchemeDetailActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View retryLoadView;

  @UiThread
  public InterveneSchemeDetailActivity_ViewBinding(InterveneSchemeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterveneSchemeDetailActivity_ViewBinding(final InterveneSchemeDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'contentLayout'", StickyNavLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    retryLoadView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap starts one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryLoad(v);
      }
    });
  }

  @Override
  public void unbind() {
    InterveneSchemeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above instead of running twice.
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    retryLoadView.setOnClickListener(null);
    retryLoadView = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
