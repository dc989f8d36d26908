/*
 * Binds the data-upload screen's views into fields of DeviceEzonUploadDataActivity and connects
 * six clickable views to that activity's handler methods. Each lookup goes through Butter Knife's
 * Utils, so a missing view or one of the wrong type fails the constructor with an exception. Two
 * of the clickable views also fill activity fields, while four exist only as click sources and are
 * kept only in this class's private fields. unbind clears every activity field, detaches all six
 * listeners and then unbinds the superclass, and it throws if called twice.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.CircleTextDeviceProgressbar;

public class DeviceEzonUploadDataActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind, which uses the null to reject a repeat
   * call.
   */
  private DeviceEzonUploadDataActivity target;

  private View view2131297381;

  private View view2131297382;

  private View view2131297380;

  private View view2131297383;

  /**
   * Like the other view fields here, held only so unbind can remove the listener set in the
   * constructor.
   */
  private View view2131297330;

  private View view2131296627;

  @UiThread
  public DeviceEzonUploadDataActivity_ViewBinding(DeviceEzonUploadDataActivity target) {
    // Searches the whole window's decor view, so this form works only after the activity's content
    // layout is attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceEzonUploadDataActivity_ViewBinding(final DeviceEzonUploadDataActivity target,
      View source) {
    // The superclass binds its own views first from the same root.
    super(target, source);

    this.target = target;

    View view;
    // These lookups bind fields only; a view that is missing or not a FrameLayout, ProgressBar and
    // so on makes the constructor throw with the given description.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.startLayoutItem = Utils.findRequiredViewAsType(source, R.id.startItem, "field 'startLayoutItem'", ConstraintLayout.class);
    target.unsynDataCount = Utils.findRequiredViewAsType(source, R.id.unsynDataCount, "field 'unsynDataCount'", TextView.class);
    target.errorItem = Utils.findRequiredViewAsType(source, R.id.errorItem, "field 'errorItem'", ConstraintLayout.class);
    target.noDataItem = Utils.findRequiredViewAsType(source, R.id.noDataItem, "field 'noDataItem'", ConstraintLayout.class);
    target.loadingItem = Utils.findRequiredViewAsType(source, R.id.loadingItem, "field 'loadingItem'", ConstraintLayout.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    // The cast is checked against the custom CircleTextDeviceProgressbar class, so the layout must
    // declare that exact view type or a subclass.
    target.uploadDataPro = Utils.findRequiredViewAsType(source, R.id.uploadDataPro, "field 'uploadDataPro'", CircleTextDeviceProgressbar.class);
    target.resultItem = Utils.findRequiredViewAsType(source, R.id.resultItem, "field 'resultItem'", ConstraintLayout.class);
    target.resultTitle = Utils.findRequiredViewAsType(source, R.id.resultTitle, "field 'resultTitle'", TextView.class);
    // This view both fills gotoSynAgain and receives clicks, hence a single lookup whose
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.gotoSynAgain, "field 'gotoSynAgain' and method 'gotoSynAgain'");
    target.gotoSynAgain = Utils.castView(view, R.id.gotoSynAgain, "field 'gotoSynAgain'", TextView.class);
    view2131297381 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables on the main
    // thread, so one tap starts at most one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSynAgain(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.startGpsLayout = Utils.findRequiredViewAsType(source, R.id.startGpsLayout, "field 'startGpsLayout'", ConstraintLayout.class);
    target.synGpsTitle = Utils.findRequiredViewAsType(source, R.id.synGpsTitle, "field 'synGpsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoSynGps, "field 'gotoSynGps' and method 'gotoSynGps'");
    target.gotoSynGps = Utils.castView(view, R.id.gotoSynGps, "field 'gotoSynGps'", TextView.class);
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSynGps(p0);
      }
    });
    // Method-only bindings start here: the view is stored nowhere on the activity, so the private
    // field is the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.gotoSyn, "method 'gotoSyn'");
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSyn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoSynRetry, "method 'gotoSynRetry'");
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSynRetry(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoIKnow, "method 'gotoIKnow'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoIKnow(p0);
      }
    });
    // The retry button's click goes to btnRetryLoad.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceEzonUploadDataActivity target = this.target;
    // The check runs before target is cleared, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding its views after unbind.
    target.contentLayout = null;
    target.progressLoad = null;
    target.errorLayout = null;
    target.startLayoutItem = null;
    target.unsynDataCount = null;
    target.errorItem = null;
    target.noDataItem = null;
    target.loadingItem = null;
    target.loadingText = null;
    target.uploadDataPro = null;
    target.resultItem = null;
    target.resultTitle = null;
    target.gotoSynAgain = null;
    target.listView = null;
    target.startGpsLayout = null;
    target.synGpsTitle = null;
    target.gotoSynGps = null;

    // The listeners capture target, so detaching them cuts the link from each view back to the
    // activity; the method-only views are reachable only through these fields.
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // Base bindings are released last, in reverse of the constructor's order.
    super.unbind();
  }
}
