/*
 * Connects SettingActivity to its layout: the constructor looks up the two text fields and the
 * eight clickable entries in the given source view, and attaches a debouncing click listener to
 * each entry that calls the matching activity handler. Each clickable view is also kept in a field
 * so that unbind can detach its listener. unbind must run once; afterwards the activity's bound
 * fields are null, and a second call throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
   */
  private SettingActivity target;

  /**
   * Each of the eight view fields holds one clickable view found in the constructor, so unbind can
   * remove its listener and release the reference.
   */
  private View view2131296592;

  private View view2131297299;

  private View view2131297310;

  private View view2131297336;

  private View view2131297357;

  private View view2131297364;

  private View view2131297394;

  private View view2131297395;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or is not a
    // TextView, rather than leaving the field null.
    target.totalSize = Utils.findRequiredViewAsType(source, R.id.totalSize, "field 'totalSize'", TextView.class);
    target.mTvMessageState = Utils.findRequiredViewAsType(source, R.id.tvMessageState, "field 'mTvMessageState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoMessageSetting, "method 'gotoMessageSetting'");
    view2131297336 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a double tap cannot open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessageSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoUserInfo, "method 'gotoUserInfo'");
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoClearCache, "method 'gotoClearCache'");
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoClearCache(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoUserAgreement, "method 'gotoUserAgreement'");
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserAgreement(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoPrivateClause, "method 'gotoPrivateClause'");
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPrivateClause(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoAbout, "method 'gotoAbout'");
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAbout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'gotoLogout'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLogout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoResetPassword, "method 'gotoResetPassword'");
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoResetPassword(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalSize = null;
    target.mTvMessageState = null;

    // Listeners are removed so the views no longer hold handlers that reference the activity.
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
