/*
 * Binds the medication list screen's loading bar, no-data text, error layout and list view to the
 * activity's fields, and sends retry-button clicks to btnRetryLoad. The constructor runs the base
 * binding first and then looks up each view. unbind() must be called only once: it clears the
 * fields, detaches the click listener, then clears the base binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DrugSituationListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Set to null by unbind(), and that null marks the binding as already cleared.
   */
  private DrugSituationListActivity target;

  /**
   * The retry button is kept only here so that its listener can be removed in unbind().
   */
  private View view7f090173;

  /**
   * Uses the whole window's decor view as the root for every lookup.
   */
  @UiThread
  public DrugSituationListActivity_ViewBinding(DrugSituationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugSituationListActivity_ViewBinding(final DrugSituationListActivity target, View source
      ) {
    // The base binding first binds the shared title views on the same root.
    super(target, source);

    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Required lookup: a layout without this id throws at bind time. The debouncing listener
    // ignores a second tap that comes in before the first has been handled.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  /**
   * Clears the activity's four view fields, then the retry listener, and calls the base binding
   * last.
   */
  @Override
  public void unbind() {
    DrugSituationListActivity target = this.target;
    // A second unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.listView = null;

    // The anonymous listener holds the activity, so it is detached before the view reference is
    // dropped.
    view7f090173.setOnClickListener(null);
    view7f090173 = null;

    super.unbind();
  }
}
