/*
 * Fills RecordBodyDataItem's annotated view fields with the children found by id in a source view,
 * and sets those fields back to null on unbind.
 */
package cn.dalmero.cucurbithealth.ui.view.composition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class RecordBodyDataItem_ViewBinding implements Unbinder {
  private RecordBodyDataItem target;

  @UiThread
  public RecordBodyDataItem_ViewBinding(RecordBodyDataItem target) {
    // The item is itself a View, so it serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public RecordBodyDataItem_ViewBinding(RecordBodyDataItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
    target.bodyDataItem = Utils.findRequiredViewAsType(source, R.id.bodyDataItem, "field 'bodyDataItem'", RelativeLayout.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.unitName = Utils.findRequiredViewAsType(source, R.id.unitname, "field 'unitName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordBodyDataItem target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks this binder as used, and the resets below drop the item's references
    // to its child views.
    this.target = null;

    target.btnAdd = null;
    target.bodyDataItem = null;
    target.prompt = null;
    target.unitName = null;
    target.name = null;
    target.unit = null;
  }
}
