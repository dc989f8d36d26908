/*
 * Binds InfoFinishActivity to its layout through ButterKnife. The constructor looks up the three
 * label TextViews by id, assigns them to the activity's fields and routes clicks on the finish
 * button to btnFinish. unbind undoes all of this and can run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class InfoFinishActivity_ViewBinding implements Unbinder {
  private InfoFinishActivity target;

  private View btnFinishView;

  @UiThread
  public InfoFinishActivity_ViewBinding(InfoFinishActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoFinishActivity_ViewBinding(final InfoFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout mismatch fails at bind time.
    target.weightDesc = Utils.findRequiredViewAsType(source, R.id.weightDesc, "field 'weightDesc'", TextView.class);
    target.sexDesc = Utils.findRequiredViewAsType(source, R.id.sexDesc, "field 'sexDesc'", TextView.class);
    target.ageDesc = Utils.findRequiredViewAsType(source, R.id.ageDesc, "field 'ageDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'btnFinish'");
    btnFinishView = view;
    // DebouncingOnClickListener drops a rapid second click, so MainActivity is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFinish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the IllegalStateException above.
    this.target = null;

    target.weightDesc = null;
    target.sexDesc = null;
    target.ageDesc = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
