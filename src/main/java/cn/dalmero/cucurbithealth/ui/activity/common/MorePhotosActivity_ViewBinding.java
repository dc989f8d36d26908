/*
 * Binds MorePhotosActivity's grid and right-hand button through ButterKnife and routes a tap on
 * that button to finishAc. The constructor finds each view by id under a root view, and unbind
 * clears the fields and the listener so the activity can be released.
 */
package cn.dalmero.cucurbithealth.ui.activity.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class MorePhotosActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private MorePhotosActivity target;

  private View finishView;

  @UiThread
  public MorePhotosActivity_ViewBinding(MorePhotosActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePhotosActivity_ViewBinding(final MorePhotosActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife throws if the view is missing or has the wrong type, so the layout must contain
    // both ids.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.otherPhotosGridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnRightTxt' and method 'finishAc'");
    target.btnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'btnRightTxt'", TextView.class);
    finishView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap sets the result and
    // finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishAc(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MorePhotosActivity target = this.target;
    // A second unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.btnRightTxt = null;

    // Drops the listener so the button no longer holds a reference back to the activity.
    finishView.setOnClickListener(null);
    finishView = null;

    super.unbind();
  }
}
