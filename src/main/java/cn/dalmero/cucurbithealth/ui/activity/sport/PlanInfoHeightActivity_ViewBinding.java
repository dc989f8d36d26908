/*
 * Connects PlanInfoHeightActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and routes clicks on btnFinish and btnLeftImg to the activity's
 * btnFinish and back methods. unbind reverses this: it clears the fields and listeners before the
 * base binding clears its own, and it may be called only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.account.BaseAccountActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;

public class PlanInfoHeightActivity_ViewBinding extends BaseAccountActivity_ViewBinding {
  private PlanInfoHeightActivity target;

  /**
   * Kept only so that unbind can detach the click listeners set in the constructor.
   */
  private View btnFinishView;
  private View btnLeftImgView;

  @UiThread
  public PlanInfoHeightActivity_ViewBinding(PlanInfoHeightActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanInfoHeightActivity_ViewBinding(final PlanInfoHeightActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, and
    // it names the field in the message.
    target.spaceItem = Utils.findRequiredView(source, R.id.spaceItem, "field 'spaceItem'");
    target.rulerHeight = Utils.findRequiredViewAsType(source, R.id.rulerHeight, "field 'rulerHeight'", HeightRulerView.class);
    target.valueHeight = Utils.findRequiredViewAsType(source, R.id.valueHeight, "field 'valueHeight'", TextView.class);
    target.rulerWeight = Utils.findRequiredViewAsType(source, R.id.rulerWeight, "field 'rulerWeight'", HeightRulerView.class);
    target.valueWeight = Utils.findRequiredViewAsType(source, R.id.valueWeight, "field 'valueWeight'", TextView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The same view serves both as the btnFinish field and as the click target.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'btnFinish'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", TextView.class);
    btnFinishView = view;
    // The debouncing listener ignores a further click on a bound view until the current frame has
    // passed, which guards against double taps starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnFinish(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'back'");
    btnLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlanInfoHeightActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceItem = null;
    target.rulerHeight = null;
    target.valueHeight = null;
    target.rulerWeight = null;
    target.valueWeight = null;
    target.loadLayout = null;
    target.progressBar = null;
    target.btnFinish = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnLeftImgView.setOnClickListener(null);
    btnLeftImgView = null;

    // Base-class bindings are released last, after this class's own.
    super.unbind();
  }
}
