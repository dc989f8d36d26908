/*
 * Binds and releases BottomProgressBar's inner ProgressBar. The constructor looks up
 * R.id.progressBar in the source view and stores it in the progressbar field, and unbind clears
 * both that field and the target.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class BottomProgressBar_ViewBinding implements Unbinder {
  private BottomProgressBar target;

  @UiThread
  public BottomProgressBar_ViewBinding(BottomProgressBar target) {
    this(target, target);
  }

  @UiThread
  public BottomProgressBar_ViewBinding(BottomProgressBar target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ProgressBar, instead of leaving the field null.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomProgressBar target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
  }
}
