/*
 * Binds InfoHeightActivity through ButterKnife, on top of BaseAccountActivity_ViewBinding. The
 * super constructor binds the base class's views first. This class then binds the spacer, both
 * rulers, both value labels and the finish button's click handler. unbind clears this level's
 * fields and listener before handing over to the base binding's unbind.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;

public class InfoHeightActivity_ViewBinding extends BaseAccountActivity_ViewBinding {
  private InfoHeightActivity target;

  private View btnFinishView;

  @UiThread
  public InfoHeightActivity_ViewBinding(InfoHeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoHeightActivity_ViewBinding(final InfoHeightActivity target, View source) {
    // The base binding must run first, so the inherited fields are set before this class fills its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // spaceItem is a plain View, so it needs no type check and uses findRequiredView.
    target.spaceItem = Utils.findRequiredView(source, R.id.spaceItem, "field 'spaceItem'");
    target.rulerHeight = Utils.findRequiredViewAsType(source, R.id.rulerHeight, "field 'rulerHeight'", HeightRulerView.class);
    target.valueHeight = Utils.findRequiredViewAsType(source, R.id.valueHeight, "field 'valueHeight'", TextView.class);
    target.rulerWeight = Utils.findRequiredViewAsType(source, R.id.rulerWeight, "field 'rulerWeight'", HeightRulerView.class);
    target.valueWeight = Utils.findRequiredViewAsType(source, R.id.valueWeight, "field 'valueWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'btnFinish'");
    btnFinishView = view;
    // The debounced listener keeps a double tap from sending two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFinish(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoHeightActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceItem = null;
    target.rulerHeight = null;
    target.valueHeight = null;
    target.rulerWeight = null;
    target.valueWeight = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;

    // The base unbind runs last, after this level has released its own references.
    super.unbind();
  }
}
