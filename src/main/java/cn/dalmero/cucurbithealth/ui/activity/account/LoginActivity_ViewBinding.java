/*
 * Binds the login screen's views to the activity's fields and routes their clicks to its handler
 * methods. The constructor lets the base binding run first, then looks up each view under the
 * source root and stores it on the target. It wraps each clickable view in a debouncing listener
 * that calls the matching target method, and keeps that view in a field of its own. unbind() must
 * come after construction and only once: it clears the target's fields, detaches every listener,
 * and then hands off to the base binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.ClearEditText;

/**
 * Adds the login-specific bindings on top of those done by BaseAccountActivity_ViewBinding.
 */
public class LoginActivity_ViewBinding extends BaseAccountActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(); null means the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * These keep the clickable views so unbind() can detach their listeners. That includes
   * btnForgetPw and btnRegister, which have no field on the activity.
   */
  private View btnPwShowView;
  private View btnLoginView;
  private View btnWXLoginView;
  private View btnQQLoginView;
  private View btnWBLoginView;
  private View btnLoginLayoutView;
  private View btnForgetPwView;
  private View btnRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base class binds its own fields first, so the base-class views are already in place
    // before the login views below are bound.
    super(target, source);

    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    // findRequiredView throws if the id is absent, and the description string becomes part of that
    // error. castView then also requires the view to be a CheckBox.
    view = Utils.findRequiredView(source, R.id.btnPwShow, "field 'btnPwShow' and method 'btnPwShow'");
    target.btnPwShow = Utils.castView(view, R.id.btnPwShow, "field 'btnPwShow'", CheckBox.class);
    btnPwShowView = view;
    // The debouncing listener ignores further clicks until the main looper re-enables it, so a
    // rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPwShow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'btnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWXLogin, "field 'btnWXLogin' and method 'btnWXLogin'");
    target.btnWXLogin = Utils.castView(view, R.id.btnWXLogin, "field 'btnWXLogin'", ImageView.class);
    btnWXLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnWXLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQQLogin, "field 'btnQQLogin' and method 'btnQQLogin'");
    target.btnQQLogin = Utils.castView(view, R.id.btnQQLogin, "field 'btnQQLogin'", ImageView.class);
    btnQQLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnQQLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWBLogin, "field 'btnWBLogin' and method 'btnWBLogin'");
    target.btnWBLogin = Utils.castView(view, R.id.btnWBLogin, "field 'btnWBLogin'", ImageView.class);
    btnWBLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnWBLogin(p0);
      }
    });
    // The progress bar and the label inside the login layout are bound without listeners; they are
    // display-only.
    target.mPBLoadding = Utils.findRequiredViewAsType(source, R.id.PBLoadding, "field 'mPBLoadding'", ProgressBar.class);
    target.mTvLoginInLayout = Utils.findRequiredViewAsType(source, R.id.tvLoginInLayout, "field 'mTvLoginInLayout'", TextView.class);
    // A second view bound to the same btnLogin handler, so a tap here or on btnLogin takes the
    // same path.
    view = Utils.findRequiredView(source, R.id.btnLoginLayout, "field 'mBtnLoginLayout' and method 'btnLogin'");
    target.mBtnLoginLayout = Utils.castView(view, R.id.btnLoginLayout, "field 'mBtnLoginLayout'", LinearLayout.class);
    btnLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin(p0);
      }
    });
    target.mThirdLayout = Utils.findRequiredViewAsType(source, R.id.thirdLayout, "field 'mThirdLayout'", LinearLayout.class);
    target.mIvThirdBg = Utils.findRequiredViewAsType(source, R.id.ivThirdBg, "field 'mIvThirdBg'", ImageView.class);
    // Bound only for its click; the activity has no field for this view, so only the local copy is
    // kept for unbind().
    view = Utils.findRequiredView(source, R.id.btnForgetPw, "method 'btnForgetPw'");
    btnForgetPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnForgetPw(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'btnRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegister(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it stops holding views after unbinding.
    target.phone = null;
    target.password = null;
    target.btnPwShow = null;
    target.btnLogin = null;
    target.btnWXLogin = null;
    target.btnQQLogin = null;
    target.btnWBLogin = null;
    target.mPBLoadding = null;
    target.mTvLoginInLayout = null;
    target.mBtnLoginLayout = null;
    target.mThirdLayout = null;
    target.mIvThirdBg = null;

    // The anonymous listeners capture the final target. Removing them ends the views' hold on the
    // activity.
    btnPwShowView.setOnClickListener(null);
    btnPwShowView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnWXLoginView.setOnClickListener(null);
    btnWXLoginView = null;
    btnQQLoginView.setOnClickListener(null);
    btnQQLoginView = null;
    btnWBLoginView.setOnClickListener(null);
    btnWBLoginView = null;
    btnLoginLayoutView.setOnClickListener(null);
    btnLoginLayoutView = null;
    btnForgetPwView.setOnClickListener(null);
    btnForgetPwView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    // The base binding is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
