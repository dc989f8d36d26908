/*
 * Connects the feedback screen's views to UserFeedbackActivity. The constructor finds each
 * required view under a root view, assigns it to the activity's fields and wires two click
 * handlers, and unbind undoes all of that. The base class binding runs first in the constructor
 * and last in unbind, so its views are bound before these and released after them. unbind may
 * succeed only once per binding instance.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.dalmero.library.view.ExpandGridView;

public class UserFeedbackActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind, which uses it to detect a second call.
   */
  private UserFeedbackActivity target;

  /**
   * Kept so unbind can detach the submit button's listener after the activity's own field has been
   * nulled.
   */
  private View view2131296656;

  private View view2131297061;

  @UiThread
  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    // With no explicit root, the view search starts at the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.feedbackPicGridview = Utils.findRequiredViewAsType(source, R.id.feedbackPicGridview, "field 'feedbackPicGridview'", ExpandGridView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.etFeedback, "field 'etFeedback'", EditText.class);
    // Fetched as a plain View because the same reference is stored for unbind and cast for the
    // field; the cast fails with an exception if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit(p0);
      }
    });
    // Same pattern as the submit button: the view goes into the activity field, is kept here for
    // unbind, and its taps go to delete_complete.
    view = Utils.findRequiredView(source, R.id.delete_complete, "field 'delete_complete' and method 'delete_complete'");
    target.delete_complete = Utils.castView(view, R.id.delete_complete, "field 'delete_complete'", TextView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_complete(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackPicGridview = null;
    target.etFeedback = null;
    target.btnSubmit = null;
    target.delete_complete = null;

    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;

    super.unbind();
  }
}
