/*
 * Wires the risk factor screen's fields to views by id and makes the guide overlay both a field
 * and a click target that calls guideLayout. Views are found under the window's decor view unless
 * another root is given. unbind clears every field and the overlay's listener, and it throws if
 * the bindings were already cleared.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullRefreshRecyclerView;

import com.dalmero.library.view.ExpandListView;

public class RiskFactorHistoryActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private RiskFactorHistoryActivity target;

  /**
   * The same view as target.guideLayout, kept here so unbind can detach its listener after the
   * field is nulled.
   */
  private View guideLayoutView;

  @UiThread
  public RiskFactorHistoryActivity_ViewBinding(RiskFactorHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskFactorHistoryActivity_ViewBinding(final RiskFactorHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pRecycleView, "field 'refreshRecyclerView'", PullRefreshRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    // The overlay is found once as a plain View and then cast to FrameLayout for the field, so one
    // lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.guideLayout, "field 'guideLayout' and method 'guideLayout'");
    target.guideLayout = Utils.castView(view, R.id.guideLayout, "field 'guideLayout'", FrameLayout.class);
    guideLayoutView = view;
    // Repeat taps in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.guideLayout(v);
      }
    });
  }

  @Override
  public void unbind() {
    RiskFactorHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the exception above.
    this.target = null;

    target.refreshRecyclerView = null;
    target.scrollView = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.listView = null;
    target.guideLayout = null;

    // Removing the listener stops the overlay view from holding the activity through the click
    // handler.
    guideLayoutView.setOnClickListener(null);
    guideLayoutView = null;

    super.unbind();
  }
}
