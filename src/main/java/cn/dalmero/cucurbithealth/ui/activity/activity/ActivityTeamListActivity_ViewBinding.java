/*
 * Binds the team list screen's spinner, error layout, empty-state text and list view, and wires
 * the retry button to retryLoad. The one-argument constructor uses the window's decor view as the
 * root view. unbind clears every bound field and the retry listener, and a second call throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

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

public class ActivityTeamListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ActivityTeamListActivity target;

  /**
   * Held so that unbind can detach the retry button's listener.
   */
  private View view2131296627;

  @UiThread
  public ActivityTeamListActivity_ViewBinding(ActivityTeamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTeamListActivity_ViewBinding(final ActivityTeamListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    // The field noData is bound to the id noDataLayout, and that view must be a TextView.
    target.noData = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noData'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap starts only one reload.
    view2131296627.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityTeamListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progreeLoad = null;
    target.errorLayout = null;
    target.noData = null;
    target.listView = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base binding is released after this class's own references.
    super.unbind();
  }
}
