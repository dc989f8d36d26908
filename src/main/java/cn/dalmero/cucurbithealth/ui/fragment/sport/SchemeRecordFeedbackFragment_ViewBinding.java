/*
 * Connects the views of a SchemeRecordFeedbackFragment layout to that fragment's fields and sends
 * clicks on three buttons to its handler methods. unbind undoes all of it. The constructor looks
 * up each view by id under source using Butter Knife's Utils, which throws if a required view is
 * missing or has the wrong type. The three views that take clicks are also kept in private fields
 * so that unbind can remove their listeners. unbind may run only once per instance; a second call
 * throws because target is already null.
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

public class SchemeRecordFeedbackFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set to null in unbind, which marks the bindings
   * as cleared.
   */
  private SchemeRecordFeedbackFragment target;

  /**
   * The btnAddPic view, kept only so that unbind can remove its click listener.
   */
  private View view2131296526;

  /**
   * The btnSend view, kept only so that unbind can remove its click listener.
   */
  private View view2131296642;

  /**
   * The btnDelete view. It is kept for unbind even though the fragment has no field for it.
   */
  private View view2131296558;

  @UiThread
  public SchemeRecordFeedbackFragment_ViewBinding(final SchemeRecordFeedbackFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs a click listener, so one reference can be cast into a field
    // and also given a listener.
    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", FontNumTextView.class);
    target.heartFlag = Utils.findRequiredViewAsType(source, R.id.heartFlag, "field 'heartFlag'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'feedbackLayout'", LinearLayout.class);
    target.feedbackNum = Utils.findRequiredViewAsType(source, R.id.feedbackNum, "field 'feedbackNum'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", RelativeLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    // The description names both the field and the method, so the error message says which binding
    // failed if the view is absent.
    view = Utils.findRequiredView(source, R.id.btnAddPic, "field 'btnAddPic' and method 'btnAddPic'");
    target.btnAddPic = Utils.castView(view, R.id.btnAddPic, "field 'btnAddPic'", ImageView.class);
    view2131296526 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap adds one picture request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddPic(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // Looked up the same way as btnAddPic: cast into the field, then kept for its listener.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", TextView.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSend(p0);
      }
    });
    // btnDelete has only a method binding, so there is no cast and no field assignment, just the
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
    // Copied into a local before this.target is cleared, so the lines below still reach the
    // fragment.
    SchemeRecordFeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding views after they are gone.
    target.time = null;
    target.value = null;
    target.heartFlag = null;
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

    // Removing each listener drops the anonymous listener's reference to the fragment.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
  }
}
