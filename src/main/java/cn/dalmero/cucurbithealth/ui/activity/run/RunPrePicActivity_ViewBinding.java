/*
 * Binds the picture preview's delete text, back text and zoomable image view into the activity's
 * fields, and clears them again on unbind. It implements Unbinder directly with no base binding
 * and attaches no listeners, because the activity sets its own click handlers.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.TouchImageView;

public class RunPrePicActivity_ViewBinding implements Unbinder {
  private RunPrePicActivity target;

  @UiThread
  public RunPrePicActivity_ViewBinding(RunPrePicActivity target) {
    // Searches the whole window content, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunPrePicActivity_ViewBinding(RunPrePicActivity target, View source) {
    // Each lookup throws IllegalStateException when an id is missing or the view has a different
    // class.
    this.target = target;

    target.tv_delelPic = Utils.findRequiredViewAsType(source, R.id.tv_delelPic, "field 'tv_delelPic'", TextView.class);
    target.tv_goback = Utils.findRequiredViewAsType(source, R.id.tv_goback, "field 'tv_goback'", TextView.class);
    target.touchImageView = Utils.findRequiredViewAsType(source, R.id.touchImageView, "field 'touchImageView'", TouchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunPrePicActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delelPic = null;
    target.tv_goback = null;
    target.touchImageView = null;
  }
}
