/*
 * Stores each view field of the fragment after finding it by id under the given root. It also
 * hooks three clickable views to the fragment's methods of the same names. Each clickable view is
 * also kept in a private field of this binding, so unbind can remove its listener after the
 * fragment's fields are nulled. Construction and unbind pair up, and unbind runs once per binding.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

import com.dalmero.library.view.ExpandListView;

/**
 * Binds the fragment's views by id and wires the btnAddPic, btnSend and btnDelete clicks to its
 * methods.
 */
public class RunCycleRecordDetailFeelFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind reads it to know which fragment to clear.
   */
  private RunCycleRecordDetailFeelFragment target;

  /**
   * The btnAddPic view, kept so unbind can detach its listener.
   */
  private View view2131296526;

  /**
   * The btnDelete view. It has no fragment field, so this is the only reference the binding holds
   * to it.
   */
  private View view2131296558;

  /**
   * The btnSend view.
   */
  private View view2131296642;

  @UiThread
  public RunCycleRecordDetailFeelFragment_ViewBinding(final RunCycleRecordDetailFeelFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view. It is first found as a plain View and then cast for its
    // field, so the error text can name both the field and the method.
    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the field, so
    // layout and fields must stay in step.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", FontNumTextView.class);
    target.heartFlag = Utils.findRequiredViewAsType(source, R.id.heartFlag, "field 'heartFlag'", ImageView.class);
    target.picIcon = Utils.findRequiredViewAsType(source, R.id.picIcon, "field 'picIcon'", ImageView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'feedbackLayout'", LinearLayout.class);
    target.feedbackNum = Utils.findRequiredViewAsType(source, R.id.feedbackNum, "field 'feedbackNum'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", RelativeLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    // Splitting lookup from the type check lets one found view serve both the btnAddPic field and
    // its click listener. A wrong view type fails in castView with the field name.
    view = Utils.findRequiredView(source, R.id.btnAddPic, "field 'btnAddPic' and method 'btnAddPic'");
    target.btnAddPic = Utils.castView(view, R.id.btnAddPic, "field 'btnAddPic'", ImageView.class);
    view2131296526 = view;
    // Debounced: further clicks are ignored until the main thread has handled this one, so one
    // fast double tap cannot start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view and is passed on to the fragment method unchanged.
        target.btnAddPic(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", TextView.class);
    view2131296642 = view;
    // The debounce flag is shared by all DebouncingOnClickListener instances. A tap on btnSend in
    // the same main-thread pass as a tap on any other debounced view is therefore dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSend(p0);
      }
    });
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    // btnDelete has no field, only a click method. The view is still kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'btnDelete'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDelete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the rest of the method still
    // reaches the fragment.
    RunCycleRecordDetailFeelFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, fragment code that reads any of these fields sees null.
    target.time = null;
    target.value = null;
    target.heartFlag = null;
    target.picIcon = null;
    target.icon1 = null;
    target.icon2 = null;
    target.unit = null;
    target.name1 = null;
    target.name2 = null;
    target.feedbackLayout = null;
    target.feedbackNum = null;
    target.listView = null;
    target.picLayout = null;
    target.pic = null;
    target.btnAddPic = null;
    target.content = null;
    target.btnSend = null;
    target.typeName = null;

    // Clearing the listeners stops the views from holding the fragment after unbind.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
  }
}
