/*
 * Connects UserPrePicFragment's touchImageView field and its finishpager click handler to the view
 * under a given root. unbind clears the field and removes the listener, and a second call throws.
 */
package cn.dalmero.cucurbithealth.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class UserPrePicFragment_ViewBinding implements Unbinder {
  private UserPrePicFragment target;

  private View view2131298809;

  @UiThread
  public UserPrePicFragment_ViewBinding(final UserPrePicFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.touchImageView, "field 'touchImageView' and method 'finishpager'");
    target.touchImageView = Utils.castView(view, R.id.touchImageView, "field 'touchImageView'", ImageView.class);
    view2131298809 = view;
    // Repeated quick taps are debounced, so finishpager runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finishpager(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPrePicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touchImageView = null;

    view2131298809.setOnClickListener(null);
    view2131298809 = null;
  }
}
