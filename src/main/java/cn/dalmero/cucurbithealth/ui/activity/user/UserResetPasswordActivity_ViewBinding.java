/*
 * Binds the three password fields and the submit button of UserResetPasswordActivity. Clicks on
 * the submit button go to its public submit(View), which calls the private submit(). unbind clears
 * the four fields, detaches the one listener it kept and then lets the base binding clean up.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.ClearEditText;

public class UserResetPasswordActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Cleared at the start of unbind; a null here makes any later unbind throw.
   */
  private UserResetPasswordActivity target;

  /**
   * Kept only so unbind can detach the submit listener, since the activity's btnSubmit field is
   * nulled first.
   */
  private View view2131296656;

  @UiThread
  public UserResetPasswordActivity_ViewBinding(UserResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserResetPasswordActivity_ViewBinding(final UserResetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", ClearEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", ClearEditText.class);
    target.rePassword = Utils.findRequiredViewAsType(source, R.id.rePassword, "field 'rePassword'", ClearEditText.class);
    // The click target must be the public one-argument submit, because the private no-argument
    // overload cannot be called from this class.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserResetPasswordActivity target = this.target;
    // Throws on a second unbind, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.rePassword = null;
    target.btnSubmit = null;

    view2131296656.setOnClickListener(null);
    view2131296656 = null;

    super.unbind();
  }
}
