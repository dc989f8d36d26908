/*
 * Connects each @BindView field of SchemeRecordDetailFragment to its view in the inflated layout,
 * and clears those fields again on unbind. ButterKnife.bind(fragment, rootView) creates it. The
 * constructor looks up every id under the given source view. If an id is missing or the view has
 * another type, Utils.findRequiredViewAsType throws, and the message names the affected field.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

import com.dalmero.library.view.ExpandListView;

public class SchemeRecordDetailFragment_ViewBinding implements Unbinder {
  private SchemeRecordDetailFragment target;

  @UiThread
  public SchemeRecordDetailFragment_ViewBinding(SchemeRecordDetailFragment target, View source) {
    this.target = target;

    // Ids are searched only inside the source view's subtree, so the source must be the fragment's
    // inflated root.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.durationTime = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationTime'", FontNumTextView.class);
    target.durationConsume = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'durationConsume'", FontNumTextView.class);
    target.trainTime = Utils.findRequiredViewAsType(source, R.id.trainTime, "field 'trainTime'", TextView.class);
    target.sectionNum = Utils.findRequiredViewAsType(source, R.id.actionNum, "field 'sectionNum'", FontNumTextView.class);
    target.rpePic = Utils.findRequiredViewAsType(source, R.id.rpePic, "field 'rpePic'", ImageView.class);
    target.rpeTxt = Utils.findRequiredViewAsType(source, R.id.rpeTxt, "field 'rpeTxt'", TextView.class);
    target.rpeItem = Utils.findRequiredViewAsType(source, R.id.rpeItem, "field 'rpeItem'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeRecordDetailFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind reaches this guard
    // instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets the fragment outlive its layout without holding on to it.
    target.name = null;
    target.durationTime = null;
    target.durationConsume = null;
    target.trainTime = null;
    target.sectionNum = null;
    target.rpePic = null;
    target.rpeTxt = null;
    target.rpeItem = null;
    target.listView = null;
  }
}
