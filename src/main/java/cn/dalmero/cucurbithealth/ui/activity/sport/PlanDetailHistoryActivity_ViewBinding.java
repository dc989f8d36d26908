/*
 * Binds five fields of PlanDetailHistoryActivity from one root view and wires its retry button to
 * btnRetryLoad through a debounced listener. Unlike the PlanDetailActivity binding, the right
 * title image gets only a field and no click handler. unbind clears the fields and the listener
 * once, and then calls the superclass.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class PlanDetailHistoryActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private PlanDetailHistoryActivity target;

  private View btnRetryLoadView;

  @UiThread
  public PlanDetailHistoryActivity_ViewBinding(PlanDetailHistoryActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailHistoryActivity_ViewBinding(final PlanDetailHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnRightImg, "field 'btnMore'", ImageView.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    // The view is kept because the target has no field for the retry button, and unbind needs it
    // to detach the listener.
    btnRetryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanDetailHistoryActivity target = this.target;
    // The second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.listView = null;

    // Removing the listener drops the last reference from the button to the activity through this
    // binding.
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    super.unbind();
  }
}
