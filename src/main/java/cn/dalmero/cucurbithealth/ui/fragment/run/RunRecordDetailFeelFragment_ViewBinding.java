/*
 * Binds the views of the run-record feel fragment's layout onto the fragment's fields and connects
 * three buttons to its click handlers. The constructor looks up every view by resource id under
 * the given root and casts it to the declared type. It must therefore run after the layout is
 * inflated and before any of those fields is read. unbind reverses all of it: it clears every
 * field, detaches the three listeners and drops the held fragment, and it may be called only once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.run;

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

public class RunRecordDetailFeelFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RunRecordDetailFeelFragment target;

  /**
   * Views that carry click listeners are kept here so unbind can still reach them to remove the
   * listeners after the fragment's fields are cleared.
   */
  private View btnAddPicView;

  private View btnSendView;

  private View btnDeleteView;

  @UiThread
  public RunRecordDetailFeelFragment_ViewBinding(final RunRecordDetailFeelFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, and the quoted text names the field in that error message.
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
    // This button is both stored in a field and given a click handler, so it is looked up once and
    // then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.btnAddPic, "field 'btnAddPic' and method 'btnAddPic'");
    target.btnAddPic = Utils.castView(view, R.id.btnAddPic, "field 'btnAddPic'", ImageView.class);
    btnAddPicView = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // re-enable step, so taps landing together call btnAddPic only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddPic(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSend(p0);
      }
    });
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    // btnDelete is bound only for its click handler; the fragment has no field for it, so this
    // view is reachable only through btnDeleteView.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'btnDelete'");
    btnDeleteView = view;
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
    // Copying to a local and nulling the field first makes a second call fail with
    // IllegalStateException instead of clearing already-cleared state.
    RunRecordDetailFeelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to its old view hierarchy once
    // unbound.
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

    // The anonymous listeners capture the fragment, so removing them breaks the link from the
    // views back to it.
    btnAddPicView.setOnClickListener(null);
    btnAddPicView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
