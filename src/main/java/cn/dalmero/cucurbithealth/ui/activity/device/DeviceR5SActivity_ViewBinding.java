/*
 * Connects a DeviceR5SActivity to its layout. The constructor looks up six views and stores them
 * in the activity's fields. It then finds eight clickable views and sends each click to a matching
 * activity method, passing the clicked view along. Each clickable view is also kept in a field of
 * this object so unbind can later detach its listener. unbind may run only once, after
 * construction: it clears the activity's fields and the listeners, then lets the base binding
 * clean up its own part.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceR5SActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private DeviceR5SActivity target;

  /**
   * The clickable view found for R.id.gotoActivityRemind, kept only so unbind can remove its click
   * listener. The other View fields below hold the remaining clickable views in the same way.
   */
  private View view2131297301;

  private View view2131297335;

  private View view2131297308;

  private View view2131297325;

  private View view2131297319;

  private View view2131297363;

  private View view2131297321;

  private View view2131296627;

  @UiThread
  public DeviceR5SActivity_ViewBinding(DeviceR5SActivity target) {
    // With no source view given, lookups search the activity window's decor view, so every id must
    // be found somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceR5SActivity_ViewBinding(final DeviceR5SActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted text
    // names the field in that error message.
    target.switchPhoneRemind = Utils.findRequiredViewAsType(source, R.id.switchPhoneRemind, "field 'switchPhoneRemind'", TextView.class);
    target.switchHandRemind = Utils.findRequiredViewAsType(source, R.id.switchHandRemind, "field 'switchHandRemind'", TextView.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.scrollBong = Utils.findRequiredViewAsType(source, R.id.scrollBong, "field 'scrollBong'", ScrollView.class);
    target.callRemindPrompt = Utils.findRequiredViewAsType(source, R.id.callRemindPrompt, "field 'callRemindPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoActivityRemind, "method 'gotoActivityRemind'");
    view2131297301 = view;
    // The debouncing listener ignores further clicks until its re-enable, posted on the main
    // thread, has run. Clicks delivered in the same burst therefore call gotoActivityRemind only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoActivityRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoMessageRemind, "method 'gotoMessageRemind'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessageRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoCallRemind, "method 'gotoCallRemind'");
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCallRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoHandRemind, "method 'gotoHandRemind'");
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHandRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoFunSet, "method 'gotoFunSet'");
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFunSet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoRemoveBind, "method 'gotoRemoveBind'");
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRemoveBind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoGestureCourse, "method 'gotoGestureCourse'");
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGestureCourse(p0);
      }
    });
    // The retry button calls retryLoad, unlike the other buttons, whose handler names match their
    // ids.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceR5SActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind throws here instead of failing
    // later on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer refers to views from this layout once
    // unbinding is done.
    target.switchPhoneRemind = null;
    target.switchHandRemind = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.scrollBong = null;
    target.callRemindPrompt = null;

    // Each listener is removed before its reference is dropped, so the view stops calling into the
    // activity.
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base binding is released last, after this class's own bindings are gone.
    super.unbind();
  }
}
