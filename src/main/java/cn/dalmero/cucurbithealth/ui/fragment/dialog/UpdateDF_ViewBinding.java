/*
 * Binds an UpdateDF's views from a given root view into its fields and attaches click handlers.
 * Tapping the confirm text calls onMDfUpdateTvConfirmClicked, and tapping the close image calls
 * onMDfUpdateTvCancelClicked. The constructor does every lookup and listener setup at once. unbind
 * undoes this by nulling the fields and detaching both listeners, and it may run only once per
 * instance.
 */
package cn.dalmero.cucurbithealth.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class UpdateDF_ViewBinding implements Unbinder {
  private UpdateDF target;

  /**
   * Keeps the confirm view so unbind can remove its click listener later.
   */
  private View view2131297086;

  private View view2131297082;

  @UiThread
  public UpdateDF_ViewBinding(final UpdateDF target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view has another type,
    // so a layout mismatch fails at bind time.
    target.mDfUpdateTvTitle = Utils.findRequiredViewAsType(source, R.id.df_update_tv_title, "field 'mDfUpdateTvTitle'", TextView.class);
    target.mDfUpdateRvContent = Utils.findRequiredViewAsType(source, R.id.df_update_rv_content, "field 'mDfUpdateRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.df_update_tv_confirm, "field 'mDfUpdateTvConfirm' and method 'onMDfUpdateTvConfirmClicked'");
    target.mDfUpdateTvConfirm = Utils.castView(view, R.id.df_update_tv_confirm, "field 'mDfUpdateTvConfirm'", TextView.class);
    view2131297086 = view;
    // The debouncing listener ignores rapid repeat clicks, so one quick double tap confirms only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDfUpdateTvConfirmClicked();
      }
    });
    target.mDfUpdateTvCancel = Utils.findRequiredViewAsType(source, R.id.df_update_tv_cancel, "field 'mDfUpdateTvCancel'", TextView.class);
    // The close image is wired to the cancel method, so tapping it behaves as cancel.
    view = Utils.findRequiredView(source, R.id.df_update_iv_close, "field 'mDfUpdateIvClose' and method 'onMDfUpdateTvCancelClicked'");
    target.mDfUpdateIvClose = Utils.castView(view, R.id.df_update_iv_close, "field 'mDfUpdateIvClose'", ImageView.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDfUpdateTvCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDF target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDfUpdateTvTitle = null;
    target.mDfUpdateRvContent = null;
    target.mDfUpdateTvConfirm = null;
    target.mDfUpdateTvCancel = null;
    target.mDfUpdateIvClose = null;

    // Detaching the listeners stops the views from holding references to the target after
    // unbinding.
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
  }
}
