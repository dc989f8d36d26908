/*
 * Connects ThirdLoginCodeActivity's fields to views found by id and routes clicks on btnBind and
 * btnObtainCode to the matching target methods through debouncing listeners. The code, codePrompt
 * and countTime views are looked up but given no listener. The one-argument constructor searches
 * the window's decor view. unbind clears the fields and both stored listeners before the parent
 * unbind, and throws if it is called a second time.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.ClearEditText;

public class ThirdLoginCodeActivity_ViewBinding extends BaseAccountActivity_ViewBinding {
  private ThirdLoginCodeActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the target fields are
   * nulled.
   */
  private View btnBindView;
  private View btnObtainCodeView;

  @UiThread
  public ThirdLoginCodeActivity_ViewBinding(ThirdLoginCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLoginCodeActivity_ViewBinding(final ThirdLoginCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws when btnBind is missing from the layout; the message names both the field and its
    // click method.
    view = Utils.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'btnBind'");
    target.btnBind = Utils.castView(view, R.id.btnBind, "field 'btnBind'", TextView.class);
    btnBindView = view;
    // Repeated clicks are filtered before target.btnBind is called; btnObtainCode gets the same
    // wrapper below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnBind(clicked);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    target.codePrompt = Utils.findRequiredViewAsType(source, R.id.codePrompt, "field 'codePrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnObtainCode, "field 'btnObtainCode' and method 'btnObtainCode'");
    target.btnObtainCode = Utils.castView(view, R.id.btnObtainCode, "field 'btnObtainCode'", TextView.class);
    btnObtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnObtainCode(clicked);
      }
    });
    target.countTime = Utils.findRequiredViewAsType(source, R.id.countTime, "field 'countTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdLoginCodeActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBind = null;
    target.code = null;
    target.codePrompt = null;
    target.btnObtainCode = null;
    target.countTime = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    btnObtainCodeView.setOnClickListener(null);
    btnObtainCodeView = null;

    super.unbind();
  }
}
