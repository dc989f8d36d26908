/*
 * Binds HabitListActivity's annotated fields to views found under a root view and routes clicks on
 * the retry button to btnRetryLoad. unbind() undoes both.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.dalmero.library.view.ExpandGridView;
import com.dalmero.library.view.ExpandListView;

public class HabitListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private HabitListActivity target;

  /**
   * Holds the retry button so unbind() can detach its click listener.
   */
  private View view2131296627;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  @UiThread
  public HabitListActivity_ViewBinding(HabitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Calls super first so the base class binds its own fields. Each required lookup throws if the
   * id is absent or the view has another type.
   */
  @UiThread
  public HabitListActivity_ViewBinding(final HabitListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ExpandGridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    target.btnRightImg = Utils.findRequiredViewAsType(source, R.id.btnRightImg, "field 'btnRightImg'", ImageView.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap starts only one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. After that, fields are nulled, the retry
   * listener is removed, and the base class unbinds last.
   */
  @Override
  public void unbind() {
    HabitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.listView = null;
    target.contentLayout = null;
    target.btnRightImg = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.topLayout = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    super.unbind();
  }
}
