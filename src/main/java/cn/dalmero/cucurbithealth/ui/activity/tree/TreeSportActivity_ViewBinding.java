/*
 * Binds TreeSportActivity's loading spinner, empty-state text, error layout and list to the views
 * in its layout, and routes clicks on the retry button to the activity's btnRetryLoad. The
 * constructor fills the activity's fields and installs the listener. unbind reverses both: it
 * clears the fields and the listener, then releases the base binding. It can run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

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

public class TreeSportActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private TreeSportActivity target;

  /**
   * Keeps the retry button so unbind can detach its click listener, because the activity has no
   * field for that view.
   */
  private View view2131296627;

  @UiThread
  public TreeSportActivity_ViewBinding(TreeSportActivity target) {
    // With no explicit root, the whole window decor view is searched, so the layout must already
    // be inflated into the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeSportActivity_ViewBinding(final TreeSportActivity target, View source) {
    // The base binding runs first, so inherited views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type makes construction fail
    // instead of leaving a null field.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap calls btnRetryLoad once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TreeSportActivity target = this.target;
    // A null target means unbind already ran, and a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.listView = null;

    // Removing the listener drops the view's path back to the activity through the anonymous
    // listener.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base binding is released last, after this class's own references are gone.
    super.unbind();
  }
}
