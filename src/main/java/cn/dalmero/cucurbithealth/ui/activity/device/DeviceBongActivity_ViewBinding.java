/*
 * Wires the device-settings screen's views to fields of DeviceBongActivity and routes taps on ten
 * views to its handler methods, each through ButterKnife's DebouncingOnClickListener. The
 * constructor looks up each view by id under the source view, stores it on the activity or in a
 * private field, and attaches a listener. unbind reverses this: it nulls the activity's fields,
 * detaches each listener and then calls the base unbind. unbind must come after construction and
 * may run only once, because a second call finds target already null and throws.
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

public class DeviceBongActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private DeviceBongActivity target;

  /**
   * Keeps the view whose listener is set in the constructor so unbind can detach it; the nine
   * fields below do the same for the other clickable views.
   */
  private View view2131298583;

  private View view2131297301;

  private View view2131297335;

  private View view2131297308;

  private View view2131298435;

  private View view2131297190;

  private View view2131297365;

  private View view2131297363;

  private View view2131297321;

  private View view2131296627;

  @UiThread
  public DeviceBongActivity_ViewBinding(DeviceBongActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set and
    // must contain every required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBongActivity_ViewBinding(final DeviceBongActivity target, View source) {
    // The base binding handles its own views before this class adds the device-screen ones.
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both as the switchDisturbRemind field and as a click target, and the view
    // is kept for unbind; findRequiredView throws if the id is absent, and castView throws if the
    // view is not a TextView.
    target.switchDisturbRemind = Utils.castView(view = Utils.findRequiredView(source, R.id.switchDisturbRemind, "field 'switchDisturbRemind' and method 'switchDisturbRemind'"), R.id.switchDisturbRemind, "field 'switchDisturbRemind'", TextView.class);
    view2131298583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing base ignores a tap that follows right after one it has just passed on, so
        // a quick double tap reaches the handler once.
        target.switchDisturbRemind(p0);
      }
    });
    // These fields are only looked up and given no listener; each call throws if the id is missing
    // or the view has the wrong type.
    target.timePicLayout = Utils.findRequiredViewAsType(source, R.id.timePicLayout, "field 'timePicLayout'", LinearLayout.class);
    target.tv_startDisturbTime = Utils.findRequiredViewAsType(source, R.id.tv_startDisturbTime, "field 'tv_startDisturbTime'", TextView.class);
    target.tv_endDisturbTime = Utils.findRequiredViewAsType(source, R.id.tv_endDisturbTime, "field 'tv_endDisturbTime'", TextView.class);
    target.switchPhoneRemind = Utils.findRequiredViewAsType(source, R.id.switchPhoneRemind, "field 'switchPhoneRemind'", TextView.class);
    // The field progreeLoad is found under the id progressLoad, so renaming either one needs this
    // line changed too.
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.scrollBong = Utils.findRequiredViewAsType(source, R.id.scrollBong, "field 'scrollBong'", ScrollView.class);
    target.callRemindPrompt = Utils.findRequiredViewAsType(source, R.id.callRemindPrompt, "field 'callRemindPrompt'", TextView.class);
    // Fetched as a plain View with no cast, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // From here on, views are bound for clicks only: each is stored in its private field, not on
    // the activity, and forwards the tapped view to the matching handler.
    view = Utils.findRequiredView(source, R.id.gotoActivityRemind, "method 'gotoActivityRemind'");
    view2131297301 = view;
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
    // The startDisturbTime and endDisturbTime ids are separate from the tv_startDisturbTime and
    // tv_endDisturbTime text fields bound above; taps go to startRemindTime and endRemindTime.
    view = Utils.findRequiredView(source, R.id.startDisturbTime, "method 'startRemindTime'");
    view2131298435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRemindTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endDisturbTime, "method 'endRemindTime'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endRemindTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoRestart, "method 'gotoRestart'");
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRestart(p0);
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
    DeviceBongActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity afterwards.
    this.target = null;

    target.switchDisturbRemind = null;
    target.timePicLayout = null;
    target.tv_startDisturbTime = null;
    target.tv_endDisturbTime = null;
    target.switchPhoneRemind = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.scrollBong = null;
    target.callRemindPrompt = null;
    target.line = null;

    // Each anonymous listener captures the activity, so it is detached before the reference is
    // dropped; otherwise the view would keep the activity reachable.
    view2131298583.setOnClickListener(null);
    view2131298583 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131298435.setOnClickListener(null);
    view2131298435 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // Base cleanup runs last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
