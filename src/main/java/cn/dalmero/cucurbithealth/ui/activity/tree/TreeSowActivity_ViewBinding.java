/*
 * Attaches a debounced click listener to the gotoSow view that calls TreeSowActivity.gotoSow, and
 * removes that listener on unbind. Construction fails if the gotoSow view is missing from the
 * root.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class TreeSowActivity_ViewBinding implements Unbinder {
  private TreeSowActivity target;

  private View view2131297374;

  @UiThread
  public TreeSowActivity_ViewBinding(TreeSowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeSowActivity_ViewBinding(final TreeSowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gotoSow, "method 'gotoSow'");
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws because target is cleared on the first call. The view field is kept
    // until then so that its listener can be removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
