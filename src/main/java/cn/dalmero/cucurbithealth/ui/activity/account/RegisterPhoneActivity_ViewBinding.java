/*
 * Connects RegisterPhoneActivity's annotated fields to views found by id in a source view. Clicks
 * on btnNext and btnNextLayout are routed to target.btnNext through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the source. unbind clears the
 * fields and both listeners and then calls the parent unbind; a second call throws
 * IllegalStateException.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.ClearEditText;

public class RegisterPhoneActivity_ViewBinding extends BaseAccountActivity_ViewBinding {
  private RegisterPhoneActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the target fields
   * are cleared.
   */
  private View btnNextView;
  private View btnNextLayoutView;

  @UiThread
  public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
    // Uses the whole window as the search root, so every bound id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // Repeated clicks are filtered before target.btnNext is called; the same wrapper is used for
    // the layout below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnNext(clicked);
      }
    });
    target.mPBLoadding = Utils.findRequiredViewAsType(source, R.id.PBLoadding, "field 'mPBLoadding'", ProgressBar.class);
    target.mTvNextInLayout = Utils.findRequiredViewAsType(source, R.id.tvNextInLayout, "field 'mTvNextInLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNextLayout, "field 'mBtnNextLayout' and method 'btnNext'");
    target.mBtnNextLayout = Utils.castView(view, R.id.btnNextLayout, "field 'mBtnNextLayout'", LinearLayout.class);
    btnNextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnNext(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPhoneActivity target = this.target;
    // A null target means unbind has already run, because the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.btnNext = null;
    target.mPBLoadding = null;
    target.mTvNextInLayout = null;
    target.mBtnNextLayout = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnNextLayoutView.setOnClickListener(null);
    btnNextLayoutView = null;

    // The parent unbind runs last, after this class has dropped its own references.
    super.unbind();
  }
}
