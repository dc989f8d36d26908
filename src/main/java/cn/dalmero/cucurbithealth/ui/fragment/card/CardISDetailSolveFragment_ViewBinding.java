/*
 * Binds the view fields of CardISDetailSolveFragment to views in its inflated layout and later
 * clears them. The constructor looks up each id in the source view and assigns it to the matching
 * field of the target. unbind drops those references and the link to the target, and it can run
 * only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.fragment.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.view.ExpandGridView;
import com.dalmero.library.view.ExpandListView;

public class CardISDetailSolveFragment_ViewBinding implements Unbinder {
  private CardISDetailSolveFragment target;

  /**
   * Must run on the UI thread. Each lookup fails with an exception naming the field when its id is
   * missing from the source view or the view has a different type. So every id listed here must
   * exist in the layout the fragment inflates.
   */
  @UiThread
  public CardISDetailSolveFragment_ViewBinding(CardISDetailSolveFragment target, View source) {
    this.target = target;

    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout11 = Utils.findRequiredViewAsType(source, R.id.layout11, "field 'layout11'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.layout31 = Utils.findRequiredViewAsType(source, R.id.layout31, "field 'layout31'", LinearLayout.class);
    target.layout32 = Utils.findRequiredViewAsType(source, R.id.layout32, "field 'layout32'", LinearLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", LinearLayout.class);
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", ExpandListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", ExpandListView.class);
    target.listView3 = Utils.findRequiredViewAsType(source, R.id.listView3, "field 'listView3'", ExpandListView.class);
    target.listView4 = Utils.findRequiredViewAsType(source, R.id.listView4, "field 'listView4'", ExpandListView.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", ExpandGridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", ExpandGridView.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // second call finds null and throws instead of clearing twice. After unbind, the fragment's
    // view fields stay null until it is bound again.
    CardISDetailSolveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout1 = null;
    target.layout11 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout31 = null;
    target.layout32 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.listView1 = null;
    target.listView2 = null;
    target.listView3 = null;
    target.listView4 = null;
    target.gridView1 = null;
    target.gridView2 = null;
    target.value1 = null;
  }
}
