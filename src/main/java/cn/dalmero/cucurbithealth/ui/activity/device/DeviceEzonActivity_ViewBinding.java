/*
 * Butter Knife binding for the bracelet screen. The constructor binds the base class first, then
 * looks up four views into the activity's fields and attaches debounced click listeners to eight
 * views, each forwarding to the matching handler method; it keeps those eight views. unbind clears
 * the activity's fields and removes the listeners, and it can run only once, since the target is
 * nulled.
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

public class DeviceEzonActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private DeviceEzonActivity target;

  /**
   * These click views are kept only so that unbind can detach their listeners.
   */
  private View gotoUploadDataView;
  private View gotoHeartControlView;
  private View gotoActivityRemindView;
  private View gotoMessageRemindView;
  private View gotoCallRemindView;
  private View gotoRemoveBindView;
  private View gotoGestureCourseView;
  private View btnRetryLoadView;

  @UiThread
  public DeviceEzonActivity_ViewBinding(DeviceEzonActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceEzonActivity_ViewBinding(final DeviceEzonActivity target, View source) {
    // The base binding runs first, binding the views the base class needs.
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong type makes Butter Knife throw, naming the field from this
    // description string.
    target.switchPhoneRemind = Utils.findRequiredViewAsType(source, R.id.switchPhoneRemind, "field 'switchPhoneRemind'", TextView.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.scrollBong = Utils.findRequiredViewAsType(source, R.id.scrollBong, "field 'scrollBong'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.gotoUploadData, "method 'gotoUploadData'");
    gotoUploadDataView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUploadData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoHeartControl, "method 'gotoHeartControl'");
    gotoHeartControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHeartControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoActivityRemind, "method 'gotoActivityRemind'");
    gotoActivityRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoActivityRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoMessageRemind, "method 'gotoMessageRemind'");
    gotoMessageRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessageRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoCallRemind, "method 'gotoCallRemind'");
    gotoCallRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCallRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoRemoveBind, "method 'gotoRemoveBind'");
    gotoRemoveBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRemoveBind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoGestureCourse, "method 'gotoGestureCourse'");
    gotoGestureCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGestureCourse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    btnRetryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceEzonActivity target = this.target;
    // A second call fails here, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so they no longer refer to the views after unbind.
    target.switchPhoneRemind = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.scrollBong = null;

    gotoUploadDataView.setOnClickListener(null);
    gotoUploadDataView = null;
    gotoHeartControlView.setOnClickListener(null);
    gotoHeartControlView = null;
    gotoActivityRemindView.setOnClickListener(null);
    gotoActivityRemindView = null;
    gotoMessageRemindView.setOnClickListener(null);
    gotoMessageRemindView = null;
    gotoCallRemindView.setOnClickListener(null);
    gotoCallRemindView = null;
    gotoRemoveBindView.setOnClickListener(null);
    gotoRemoveBindView = null;
    gotoGestureCourseView.setOnClickListener(null);
    gotoGestureCourseView = null;
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
