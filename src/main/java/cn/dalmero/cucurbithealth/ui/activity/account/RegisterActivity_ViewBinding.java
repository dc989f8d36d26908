/*
 * Binds RegisterActivity's layout views to its fields and routes their clicks to its @OnClick
 * methods through debouncing listeners. The constructor first lets the base binding run, then
 * looks up each required view by id, casts it to the field type, and for clickable views keeps the
 * view so its listener can be removed. Both btnRegister and btnRegisterLayout forward to
 * target.btnRegister. unbind clears the fields, detaches the listeners and ends with the base
 * unbind; a second call throws.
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

public class RegisterActivity_ViewBinding extends BaseAccountActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View btnRegisterClick;
  private View btnPwShowClick;
  private View btnObtainCodeClick;
  private View mBtnRegisterLayoutClick;
  private View gotoAgreementClick;
  private View gotoPrivateClauseClick;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so the layout
    // must contain every view bound here.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'btnRegister'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    btnRegisterClick = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // does not call btnRegister twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegister(p0);
      }
    });
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitationCode, "field 'invitationCode'", ClearEditText.class);
    target.invitationCodeLayout = Utils.findRequiredViewAsType(source, R.id.invitationCodeLayout, "field 'invitationCodeLayout'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnPwShow, "field 'btnPwShow' and method 'btnPwShow'");
    target.btnPwShow = Utils.castView(view, R.id.btnPwShow, "field 'btnPwShow'", CheckBox.class);
    btnPwShowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPwShow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnObtainCode, "field 'btnObtainCode' and method 'btnObtainCode'");
    target.btnObtainCode = Utils.castView(view, R.id.btnObtainCode, "field 'btnObtainCode'", TextView.class);
    btnObtainCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnObtainCode(p0);
      }
    });
    target.countTime = Utils.findRequiredViewAsType(source, R.id.countTime, "field 'countTime'", TextView.class);
    target.codePrompt = Utils.findRequiredViewAsType(source, R.id.codePrompt, "field 'codePrompt'", TextView.class);
    target.mPBLoadding = Utils.findRequiredViewAsType(source, R.id.PBLoadding, "field 'mPBLoadding'", ProgressBar.class);
    target.mTvRegisterInLayout = Utils.findRequiredViewAsType(source, R.id.tvRegisterInLayout, "field 'mTvRegisterInLayout'", TextView.class);
    // The layout's listener set here is later replaced by showRegistering and hideRegistering in
    // the activity.
    view = Utils.findRequiredView(source, R.id.btnRegisterLayout, "field 'mBtnRegisterLayout' and method 'btnRegister'");
    target.mBtnRegisterLayout = Utils.castView(view, R.id.btnRegisterLayout, "field 'mBtnRegisterLayout'", LinearLayout.class);
    mBtnRegisterLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegister(p0);
      }
    });
    // gotoAgreement and gotoPrivateClause have click handlers but no field.
    view = Utils.findRequiredView(source, R.id.gotoAgreement, "method 'gotoAgreement'");
    gotoAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAgreement(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoPrivateClause, "method 'gotoPrivateClause'");
    gotoPrivateClauseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPrivateClause(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Rejects a second unbind so fields and listeners are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds views from the unbound layout.
    target.btnRegister = null;
    target.invitationCode = null;
    target.invitationCodeLayout = null;
    target.code = null;
    target.password = null;
    target.btnPwShow = null;
    target.btnObtainCode = null;
    target.countTime = null;
    target.codePrompt = null;
    target.mPBLoadding = null;
    target.mTvRegisterInLayout = null;
    target.mBtnRegisterLayout = null;

    // Removing each listener drops the views' references to the target activity.
    btnRegisterClick.setOnClickListener(null);
    btnRegisterClick = null;
    btnPwShowClick.setOnClickListener(null);
    btnPwShowClick = null;
    btnObtainCodeClick.setOnClickListener(null);
    btnObtainCodeClick = null;
    mBtnRegisterLayoutClick.setOnClickListener(null);
    mBtnRegisterLayoutClick = null;
    gotoAgreementClick.setOnClickListener(null);
    gotoAgreementClick = null;
    gotoPrivateClauseClick.setOnClickListener(null);
    gotoPrivateClauseClick = null;

    // The base binding is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
