/*
 * Connects FindPwActivity's fields and click handlers to views found under a root view, on top of
 * the base binding for the back arrow and subItem. The constructor finds each required view and
 * casts it to its field type. Clickable views get a debounced listener that calls the matching
 * activity method. btnConfirm and btnConfirmLayout both call btnConfirm, while btnLogin and
 * btnRegister get listeners but no fields. unbind clears this class's fields and listeners, then
 * runs the base unbind.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.ClearEditText;

public class FindPwActivity_ViewBinding extends BaseAccountActivity_ViewBinding {
  /**
   * A typed target of its own, separate from the base class's private one; each unbind clears its
   * own copy.
   */
  private FindPwActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the activity's fields are
   * nulled; btnLogin and btnRegister exist only here.
   */
  private View btnConfirmView;
  private View btnPwShowView;
  private View btnObtainCodeView;
  private View btnConfirmLayoutView;
  private View btnLoginView;
  private View btnRegisterView;

  @UiThread
  public FindPwActivity_ViewBinding(FindPwActivity target) {
    // The window's decor view is the default root, as in the base binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwActivity_ViewBinding(final FindPwActivity target, View source) {
    // The base fields btnBack and subItem are bound before any field of this class.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method from the
    // description string.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirm(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    target.codePrompt = Utils.findRequiredViewAsType(source, R.id.codePrompt, "field 'codePrompt'", TextView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnPwShow, "field 'btnPwShow' and method 'btnPwShow'");
    target.btnPwShow = Utils.castView(view, R.id.btnPwShow, "field 'btnPwShow'", CheckBox.class);
    btnPwShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPwShow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnObtainCode, "field 'btnObtainCode' and method 'btnObtainCode'");
    target.btnObtainCode = Utils.castView(view, R.id.btnObtainCode, "field 'btnObtainCode'", TextView.class);
    btnObtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnObtainCode(p0);
      }
    });
    target.countTime = Utils.findRequiredViewAsType(source, R.id.countTime, "field 'countTime'", TextView.class);
    target.mPBLoadding = Utils.findRequiredViewAsType(source, R.id.PBLoadding, "field 'mPBLoadding'", ProgressBar.class);
    target.mTvConfirmInLayout = Utils.findRequiredViewAsType(source, R.id.tvConfirmInLayout, "field 'mTvConfirmInLayout'", TextView.class);
    // The layout reuses the btnConfirm handler. The activity later swaps in its own listeners
    // here, and unbind still clears whichever one is set.
    view = Utils.findRequiredView(source, R.id.btnConfirmLayout, "field 'mBtnConfirmLayout' and method 'btnConfirm'");
    target.mBtnConfirmLayout = Utils.castView(view, R.id.btnConfirmLayout, "field 'mBtnConfirmLayout'", LinearLayout.class);
    btnConfirmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirm(p0);
      }
    });
    // No field receives this view; it only forwards clicks to btnLogin.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin(p0);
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
    FindPwActivity target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.phone = null;
    target.code = null;
    target.codePrompt = null;
    target.newPassword = null;
    target.btnPwShow = null;
    target.btnObtainCode = null;
    target.countTime = null;
    target.mPBLoadding = null;
    target.mTvConfirmInLayout = null;
    target.mBtnConfirmLayout = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnPwShowView.setOnClickListener(null);
    btnPwShowView = null;
    btnObtainCodeView.setOnClickListener(null);
    btnObtainCodeView = null;
    btnConfirmLayoutView.setOnClickListener(null);
    btnConfirmLayoutView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    // The base unbind runs last, as its @CallSuper requires, and clears btnBack, subItem and the
    // back listener.
    super.unbind();
  }
}
