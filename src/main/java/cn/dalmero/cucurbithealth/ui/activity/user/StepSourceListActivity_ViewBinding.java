/*
 * ButterKnife view binding for StepSourceListActivity. The constructor finds each required view in
 * the source hierarchy, casts it and assigns it to the matching activity field. It also attaches
 * debounced click listeners that forward to showWechatBindInfo and reTryLoad. unbind undoes all of
 * this in reverse: it nulls the fields, detaches the listeners and then lets the superclass clear
 * its own bindings. The superclass constructor runs first, so the base activity's views are bound
 * before these.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class StepSourceListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; set to null on unbind, which also marks the
   * binding as used up.
   */
  private StepSourceListActivity target;

  /**
   * Holds the WeChat bind button so unbind can remove its click listener.
   */
  private View view2131298387;

  /**
   * Holds the retry button, which has no field on the activity, so unbind can still reach it and
   * detach its listener.
   */
  private View view2131296627;

  @UiThread
  public StepSourceListActivity_ViewBinding(StepSourceListActivity target) {
    // Binds against the window's decor view, so any view anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepSourceListActivity_ViewBinding(final StepSourceListActivity target, View source) {
    // Lets the base class bind its shared title views before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.mSsliTvPhoneSource = Utils.findRequiredViewAsType(source, R.id.ssliTvPhoneSource, "field 'mSsliTvPhoneSource'", TextView.class);
    target.mSsliTvPhoneTime = Utils.findRequiredViewAsType(source, R.id.ssliTvPhoneTime, "field 'mSsliTvPhoneTime'", TextView.class);
    target.mSsliTvPhoneStep = Utils.findRequiredViewAsType(source, R.id.ssliTvPhoneStep, "field 'mSsliTvPhoneStep'", TextView.class);
    target.mSsliLayoutPhone = Utils.findRequiredViewAsType(source, R.id.ssliLayoutPhone, "field 'mSsliLayoutPhone'", ConstraintLayout.class);
    target.mSsliTvBraceletSource = Utils.findRequiredViewAsType(source, R.id.ssliTvBraceletSource, "field 'mSsliTvBraceletSource'", TextView.class);
    target.mSsliTvBraceletTime = Utils.findRequiredViewAsType(source, R.id.ssliTvBraceletTime, "field 'mSsliTvBraceletTime'", TextView.class);
    target.mSsliTvBraceletStep = Utils.findRequiredViewAsType(source, R.id.ssliTvBraceletStep, "field 'mSsliTvBraceletStep'", TextView.class);
    target.mSsliLayoutBracelet = Utils.findRequiredViewAsType(source, R.id.ssliLayoutBracelet, "field 'mSsliLayoutBracelet'", ConstraintLayout.class);
    target.mSsliTvWechatSource = Utils.findRequiredViewAsType(source, R.id.ssliTvWechatSource, "field 'mSsliTvWechatSource'", TextView.class);
    target.mSsliTvWechatTime = Utils.findRequiredViewAsType(source, R.id.ssliTvWechatTime, "field 'mSsliTvWechatTime'", TextView.class);
    target.mSsliTvWechatStep = Utils.findRequiredViewAsType(source, R.id.ssliTvWechatStep, "field 'mSsliTvWechatStep'", TextView.class);
    target.mSsliTvWechatStepPcs = Utils.findRequiredViewAsType(source, R.id.ssliTvWechatStepPcs, "field 'mSsliTvWechatStepPcs'", TextView.class);
    // Both the field and the click method need this view, so it is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ssliBtnWechatBond, "field 'mSsliBtnWechatBond' and method 'showWechatBindInfo'");
    target.mSsliBtnWechatBond = Utils.castView(view, R.id.ssliBtnWechatBond, "field 'mSsliBtnWechatBond'", Button.class);
    view2131298387 = view;
    // A debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap opens the authorisation screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWechatBindInfo(p0);
      }
    });
    target.mSsliLayoutWechat = Utils.findRequiredViewAsType(source, R.id.ssliLayoutWechat, "field 'mSsliLayoutWechat'", ConstraintLayout.class);
    target.mSsliLayoutContent = Utils.findRequiredViewAsType(source, R.id.ssliLayoutContent, "field 'mSsliLayoutContent'", LinearLayout.class);
    // The retry button is looked up as a required view even though only a method uses it, so the
    // layout must contain btnRetryLoad.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reTryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reTryLoad();
      }
    });
  }

  @Override
  public void unbind() {
    StepSourceListActivity target = this.target;
    // A second unbind call fails fast here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.mSsliTvPhoneSource = null;
    target.mSsliTvPhoneTime = null;
    target.mSsliTvPhoneStep = null;
    target.mSsliLayoutPhone = null;
    target.mSsliTvBraceletSource = null;
    target.mSsliTvBraceletTime = null;
    target.mSsliTvBraceletStep = null;
    target.mSsliLayoutBracelet = null;
    target.mSsliTvWechatSource = null;
    target.mSsliTvWechatTime = null;
    target.mSsliTvWechatStep = null;
    target.mSsliTvWechatStepPcs = null;
    target.mSsliBtnWechatBond = null;
    target.mSsliLayoutWechat = null;
    target.mSsliLayoutContent = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the finished activity.
    view2131298387.setOnClickListener(null);
    view2131298387 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The superclass unbind runs last, after this class's fields have been cleared.
    super.unbind();
  }
}
